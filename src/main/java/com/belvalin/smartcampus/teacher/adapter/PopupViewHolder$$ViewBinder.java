/*
 * Attaches the shared PopupViewHolder to its row: bind finds the text view and the divider line by
 * id, casting only the text view, and unbind clears both fields.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class PopupViewHolder$$ViewBinder<T extends PopupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_popup_content, "field 'popupContentView'");
    target.popupContentView = (TextView) finder.castView(view, R.id.text_view_popup_content, "field 'popupContentView'");
    // The divider field is a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    target.popupContentView = null;
    target.line = null;
  }
}
