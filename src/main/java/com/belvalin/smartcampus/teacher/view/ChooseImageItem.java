/*
 * A LinearLayout tile inflated from item_choose_img that exposes a main image and a second image,
 * found by the close id, through getters and setters. All constructors pass through the
 * three-argument one, so the layout is inflated into this view and both fields are bound at
 * creation.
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

public class ChooseImageItem extends LinearLayout {

    public ChooseImageItem(Context context) {
        this(context, null);
    }

    public ChooseImageItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is added as children of this view; its ids must match the two the binder
        // requires.
        View view = inflater.inflate(R.layout.item_choose_img, this, true);
        ButterKnife.bind(this,view);
    }

    @Bind(R.id.image_view_repairs)
    ImageView mImage;
    @Bind(R.id.image_view_close)
    ImageView mImgClose;

    public ImageView getmImage() {
        return mImage;
    }

    /**
     * Only the field changes; the displayed image view stays in the hierarchy.
     */
    public void setmImage(ImageView mImage) {
        this.mImage = mImage;
    }

    public ImageView getmImgClose() {
        return mImgClose;
    }

    public void setmImgClose(ImageView mImgClose) {
        this.mImgClose = mImgClose;
    }
}
