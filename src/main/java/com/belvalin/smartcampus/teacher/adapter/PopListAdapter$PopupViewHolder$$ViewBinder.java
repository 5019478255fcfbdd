/*
 * Wires PopListAdapter's nested holder to its popup text view: bind finds the view by id and casts
 * it, and unbind drops the reference.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class PopListAdapter$PopupViewHolder$$ViewBinder<T extends PopListAdapter.PopupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // This is a required lookup, so a row layout without this id fails here, and the error names
    // the field.
    view = finder.findRequiredView(source, R.id.text_view_popup_content, "field 'popupContentView'");
    target.popupContentView = (TextView) finder.castView(view, R.id.text_view_popup_content, "field 'popupContentView'");
  }

  @Override
  public void unbind(T target) {
    target.popupContentView = null;
  }
}
