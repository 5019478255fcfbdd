/*
 * Binds an ExamineCountAdapter.ViewHolder by finding the required name and count text views by id
 * and casting them into its fields; unbind clears both fields.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ExamineCountAdapter$ViewHolder$$ViewBinder<T extends ExamineCountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) finder.castView(view, R.id.text_name, "field 'textName'");
    // A missing text_count id makes bind throw, naming the field 'textCount'.
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = (TextView) finder.castView(view, R.id.text_count, "field 'textCount'");
  }

  @Override
  public void unbind(T target) {
    target.textName = null;
    target.textCount = null;
  }
}
