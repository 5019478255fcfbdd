/*
 * Binds the single image field of an ImageViewItem to the image_view_repairs view under the given
 * source, and nulls it on unbind.
 */
package com.belvalin.smartcampus.teacher.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ImageViewItem$$ViewBinder<T extends com.belvalin.smartcampus.teacher.view.ImageViewItem> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Binding stops with an error naming mImage if that id is absent.
        view = finder.findRequiredView(source, R.id.image_view_repairs, "field 'mImage'");
        target.mImage = finder.castView(view, R.id.image_view_repairs, "field 'mImage'");
    }

    @Override
    public void unbind(T target) {
        target.mImage = null;
    }
}
