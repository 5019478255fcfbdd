/*
 * Binds the three image views of an image-choose cell by resource id, and unbind clears them.
 */
package com.belvalin.smartcampus.teacher.adapter.homework;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ImageChooseAdapter$ImageChooseViewHolder$$ViewBinder<T extends ImageChooseAdapter.ImageChooseViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with a message naming the field when the id is absent from the
        // inflated layout, so the cell layout must contain all three ids.
        target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.image_view_repairs, "field 'imageView'"), R.id.image_view_repairs, "field 'imageView'");
        target.image_view_close = finder.castView((View) finder.findRequiredView(source, R.id.image_view_close, "field 'image_view_close'"), R.id.image_view_close, "field 'image_view_close'");
        target.image_play = finder.castView((View) finder.findRequiredView(source, R.id.image_play, "field 'image_play'"), R.id.image_play, "field 'image_play'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the holder drop its references to the views.
        target.imageView = null;
        target.image_view_close = null;
        target.image_play = null;
    }
}
