/*
 * Connects each field of EnrollAdapter.EnrollViewHolder to its view in an item layout, and clears
 * the fields again on unbind.
 */
package com.belvalin.smartcampus.teacher.adapter.enroll;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class EnrollAdapter$EnrollViewHolder$$ViewBinder<T extends EnrollAdapter.EnrollViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required view is looked up by id in source and cast to the field's declared type. The
    // quoted field name is the description findRequiredView reports when that id is absent from
    // the layout.
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_enroll_obj, "field 'tvEnrollObj'");
    target.tvEnrollObj = finder.castView(view, R.id.tv_enroll_obj, "field 'tvEnrollObj'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so the found view is stored without castView.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_statu, "field 'tvStatu'");
    target.tvStatu = finder.castView(view, R.id.tv_statu, "field 'tvStatu'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
  }

  @Override
  public void unbind(T target) {
    // Every bound field is set back to null, so the holder stops referring to the item's views.
    target.tvName = null;
    target.tvEnrollObj = null;
    target.tvTime = null;
    target.viewLine = null;
    target.tvStatu = null;
    target.tvNumber = null;
    target.ivArrow = null;
  }
}
