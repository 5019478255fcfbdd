/*
 * Binds the single image view of a linear image row by resource id, and unbind clears it.
 */
package com.belvalin.smartcampus.teacher.adapter.homework;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ImageLinearAdapter$ImageShowViewHolder$$ViewBinder<T extends ImageLinearAdapter.ImageShowViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The row layout must contain image_view, since findRequiredView fails with the field name
        // otherwise.
        target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.image_view, "field 'imageView'"), R.id.image_view, "field 'imageView'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
    }
}
