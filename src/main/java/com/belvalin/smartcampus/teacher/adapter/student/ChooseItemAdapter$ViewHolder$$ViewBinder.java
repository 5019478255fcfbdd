/*
 * Binds the single text view of a ChooseItemAdapter row by id, failing with the quoted field name
 * if it is missing or not a TextView, and nulls it on unbind.
 */
package com.belvalin.smartcampus.teacher.adapter.student;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ChooseItemAdapter$ViewHolder$$ViewBinder<T extends ChooseItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.text_view_article_view, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.text_view_article_view, "field 'textView'");
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
  }
}
