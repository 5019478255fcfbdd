/*
 * A LinearLayout that inflates item_repairs_img into itself and binds its one image view,
 * reachable through a getter and setter. The one- and two-argument constructors delegate with null
 * attributes and style 0.
 */
package com.belvalin.smartcampus.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ImageViewItem extends LinearLayout {

    public ImageViewItem(Context context) {
        this(context, null);
    }

    public ImageViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflated content becomes children of this view, which is where the bind below looks.
        View view = inflater.inflate(R.layout.item_repairs_img, this, true);
        ButterKnife.bind(this,view);
    }

    @Bind(R.id.image_view_repairs)
    ImageView mImage;

    public ImageView getmImage() {
        return mImage;
    }

    /**
     * Setting the field does not alter the view tree.
     */
    public void setmImage(ImageView mImage) {
        this.mImage = mImage;
    }
}
