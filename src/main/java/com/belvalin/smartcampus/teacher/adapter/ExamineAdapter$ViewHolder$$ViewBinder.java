/*
 * Binds an ExamineAdapter.ViewHolder: bind finds each of the four required text views by id and
 * casts it into its field, and unbind nulls those fields.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ExamineAdapter$ViewHolder$$ViewBinder<T extends ExamineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) finder.castView(view, R.id.text_name, "field 'textName'");
    // text_but must be bound here, because the holder constructor attaches its click listener
    // right after binding and would fail on a null field.
    view = finder.findRequiredView(source, R.id.text_but, "field 'textBut'");
    target.textBut = (TextView) finder.castView(view, R.id.text_but, "field 'textBut'");
    view = finder.findRequiredView(source, R.id.text_number, "field 'textNumber'");
    target.textNumber = (TextView) finder.castView(view, R.id.text_number, "field 'textNumber'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = (TextView) finder.castView(view, R.id.text_time, "field 'textTime'");
  }

  @Override
  public void unbind(T target) {
    target.textName = null;
    target.textBut = null;
    target.textNumber = null;
    target.textTime = null;
  }
}
