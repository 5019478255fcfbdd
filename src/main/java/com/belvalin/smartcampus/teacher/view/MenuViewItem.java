/*
 * A LinearLayout that inflates the item_home_menu layout into itself and binds its image and text
 * child views to fields. Callers fill in the icon and label through the getters.
 */
package com.belvalin.smartcampus.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class MenuViewItem extends LinearLayout {

    @Bind(R.id.image_relate_info)
    ImageView relateImg;
    @Bind(R.id.text_view_relate_info)
    TextView relateView;

    /**
     * Both shorter constructors chain down to the three-argument one, so every creation path
     * inflates and binds.
     */
    public MenuViewItem(Context context) {
        this(context, null);
    }

    public MenuViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // With attachToRoot true the inflated children are added to this item, and the returned
        // view is this item itself, so binding searches inside it.
        View view = mInflater.inflate(R.layout.item_home_menu, this, true);
        ButterKnife.bind(this, view);
    }

    public ImageView getRelateImg() {
        return relateImg;
    }

    /**
     * The setters only replace the field reference; the view already placed in the layout stays
     * where it is.
     */
    public void setRelateImg(ImageView relateImg) {
        this.relateImg = relateImg;
    }

    public TextView getRelateView() {
        return relateView;
    }

    public void setRelateView(TextView relateView) {
        this.relateView = relateView;
    }
}
