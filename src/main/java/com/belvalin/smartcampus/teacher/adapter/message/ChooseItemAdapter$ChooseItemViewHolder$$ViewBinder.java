/*
 * Binds a chosen-item row. Each of its three views is looked up by resource id in the source view
 * and stored in the matching holder field. unbind sets those fields back to null, so the holder no
 * longer refers to the row's views.
 */
package com.belvalin.smartcampus.teacher.adapter.message;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ChooseItemAdapter$ChooseItemViewHolder$$ViewBinder<T extends ChooseItemAdapter.ChooseItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the row has no view with this id, and the quoted field name
        // is used in that error.
        view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.image_view_close, "field 'imageViewClose'");
        target.imageViewClose = finder.castView(view, R.id.image_view_close, "field 'imageViewClose'");
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.imageViewClose = null;
        target.textName = null;
    }
}
