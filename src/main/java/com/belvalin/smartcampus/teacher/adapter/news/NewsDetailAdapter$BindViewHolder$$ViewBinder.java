/*
 * Binds a NewsDetailAdapter row: finds the name text, item image, time text and description text
 * by resource id, casts each to its field's type and stores it in the holder, then sets all four
 * back to null on unbind.
 */
package com.belvalin.smartcampus.teacher.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class NewsDetailAdapter$BindViewHolder$$ViewBinder<T extends NewsDetailAdapter.BindViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required; a layout without one of these ids fails with the quoted field
    // name.
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view = finder.findRequiredView(source, R.id.image_item, "field 'image_item'");
    target.image_item = finder.castView(view, R.id.image_item, "field 'image_item'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'text_time'");
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findRequiredView(source, R.id.text_des, "field 'text_des'");
    target.text_des = finder.castView(view, R.id.text_des, "field 'text_des'");
  }

  @Override
  public void unbind(T target) {
    target.text_name = null;
    target.image_item = null;
    target.text_time = null;
    target.text_des = null;
  }
}
