/*
 * Binds the header holder of ExamineEndAdapter: bind finds the count text view and the
 * relative_head container by id and casts them into fields, and unbind clears both.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ExamineEndAdapter$ViewHolderHead$$ViewBinder<T extends ExamineEndAdapter.ViewHolderHead> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_number, "field 'textNumber'");
    target.textNumber = (TextView) finder.castView(view, R.id.text_number, "field 'textNumber'");
    // relativeHead must be non-null after binding, because the header constructor sets its click
    // listener next.
    view = finder.findRequiredView(source, R.id.relative_head, "field 'relativeHead'");
    target.relativeHead = (RelativeLayout) finder.castView(view, R.id.relative_head, "field 'relativeHead'");
  }

  @Override
  public void unbind(T target) {
    target.textNumber = null;
    target.relativeHead = null;
  }
}
