/*
 * Binds the index, image, name and description views of a LeaveItemAdapter row by id into the
 * holder, and nulls all four on unbind so the holder drops the row's views.
 */
package com.belvalin.smartcampus.teacher.adapter.student;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.views.CircleImageView;
import com.belvalin.smartcampus.teacher.R;

public class LeaveItemAdapter$ViewHolder$$ViewBinder<T extends LeaveItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so an absent id or a view not castable to the field's type,
    // including CircleImageView for imageItem, fails with the quoted field name.
    view = (View) finder.findRequiredView(source, R.id.text_index, "field 'textIndex'");
    target.textIndex = (TextView) finder.castView(view, R.id.text_index, "field 'textIndex'");
    view = (View) finder.findRequiredView(source, R.id.image_item, "field 'imageItem'");
    target.imageItem = (CircleImageView) finder.castView(view, R.id.image_item, "field 'imageItem'");
    view = (View) finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) finder.castView(view, R.id.text_name, "field 'textName'");
    view = (View) finder.findRequiredView(source, R.id.text_des, "field 'textDes'");
    target.textDes = (TextView) finder.castView(view, R.id.text_des, "field 'textDes'");
  }

  @Override
  public void unbind(T target) {
    target.textIndex = null;
    target.imageItem = null;
    target.textName = null;
    target.textDes = null;
  }
}
