/*
 * Binds the image view and play icon of an image display cell by resource id, and unbind clears
 * both.
 */
package com.belvalin.smartcampus.teacher.adapter.homework;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ImageShowAdapter$ImageShowViewHolder$$ViewBinder<T extends ImageShowAdapter.ImageShowViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Both ids are required, so the display layout must define image_view_repairs and
        // image_play.
        target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.image_view_repairs, "field 'imageView'"), R.id.image_view_repairs, "field 'imageView'");
        target.image_play = finder.castView((View) finder.findRequiredView(source, R.id.image_play, "field 'image_play'"), R.id.image_play, "field 'image_play'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder release the views.
        target.imageView = null;
        target.image_play = null;
    }
}
