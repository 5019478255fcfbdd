/*
 * Binds a ChooseImageItem's two image fields to the image_view_repairs and image_view_close views
 * under the source, and clears them on unbind.
 */
package com.belvalin.smartcampus.teacher.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ChooseImageItem$$ViewBinder<T extends com.belvalin.smartcampus.teacher.view.ChooseImageItem> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id ends binding with an error naming the field, so both ids must exist in the
        // bound layout.
        view = finder.findRequiredView(source, R.id.image_view_repairs, "field 'mImage'");
        target.mImage = finder.castView(view, R.id.image_view_repairs, "field 'mImage'");
        view = finder.findRequiredView(source, R.id.image_view_close, "field 'mImgClose'");
        target.mImgClose = finder.castView(view, R.id.image_view_close, "field 'mImgClose'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields drops the target's hold on the views.
        target.mImage = null;
        target.mImgClose = null;
    }
}
