/*
 * Binds an ExamineEndAdapter.ViewHolder for a reviewed record row. bind looks up six required text
 * views by id and casts each into its field, and unbind nulls all six so the holder drops its view
 * references.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ExamineEndAdapter$ViewHolder$$ViewBinder<T extends ExamineEndAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) finder.castView(view, R.id.text_name, "field 'textName'");
    // textBut gets a click listener in the holder constructor, so it must be bound before that
    // runs.
    view = finder.findRequiredView(source, R.id.text_but, "field 'textBut'");
    target.textBut = (TextView) finder.castView(view, R.id.text_but, "field 'textBut'");
    view = finder.findRequiredView(source, R.id.text_number, "field 'textNumber'");
    target.textNumber = (TextView) finder.castView(view, R.id.text_number, "field 'textNumber'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = (TextView) finder.castView(view, R.id.text_time, "field 'textTime'");
    // A layout lacking either of the two review view ids makes bind throw with that field's
    // description.
    view = finder.findRequiredView(source, R.id.text_examine_name, "field 'textExamineName'");
    target.textExamineName = (TextView) finder.castView(view, R.id.text_examine_name, "field 'textExamineName'");
    view = finder.findRequiredView(source, R.id.text_examine_time, "field 'textExamineTime'");
    target.textExamineTime = (TextView) finder.castView(view, R.id.text_examine_time, "field 'textExamineTime'");
  }

  @Override
  public void unbind(T target) {
    target.textName = null;
    target.textBut = null;
    target.textNumber = null;
    target.textTime = null;
    target.textExamineName = null;
    target.textExamineTime = null;
  }
}
