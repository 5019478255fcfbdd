/*
 * Binds the image and text views of a relate-info row into a HomeRelateAdapter.HomeViewHolder by
 * id, casts each to its field type and names the field for lookup errors. unbind sets both fields
 * to null, so the holder drops its view references.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class HomeRelateAdapter$HomeViewHolder$$ViewBinder<T extends HomeRelateAdapter.HomeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_relate_info, "field 'infoImg'");
    target.infoImg = (ImageView) finder.castView(view, R.id.image_relate_info, "field 'infoImg'");
    view = finder.findRequiredView(source, R.id.text_view_relate_info, "field 'infoView'");
    target.infoView = (TextView) finder.castView(view, R.id.text_view_relate_info, "field 'infoView'");
  }

  @Override public void unbind(T target) {
    target.infoImg = null;
    target.infoView = null;
  }
}
