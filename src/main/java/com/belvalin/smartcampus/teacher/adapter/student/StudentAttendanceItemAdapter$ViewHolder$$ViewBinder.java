/*
 * Binds StudentAttendanceItemAdapter.ViewHolder's name text, attendance text and line image from
 * the row view. Each lookup fails with the quoted field name when the id is missing or the view
 * has another type.
 */
package com.belvalin.smartcampus.teacher.adapter.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class StudentAttendanceItemAdapter$ViewHolder$$ViewBinder<T extends StudentAttendanceItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_attend, "field 'textAttend'");
    target.textAttend = (TextView) finder.castView(view, R.id.text_attend, "field 'textAttend'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = (ImageView) finder.castView(view, R.id.line, "field 'line'");
  }

  /**
   * unbind nulls the same three fields, so the holder keeps no references to its row views.
   */
  @Override public void unbind(T target) {
    target.textName = null;
    target.textAttend = null;
    target.line = null;
  }
}
