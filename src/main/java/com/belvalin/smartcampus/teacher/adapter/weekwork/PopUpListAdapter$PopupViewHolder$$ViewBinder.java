/*
 * Binds a popup row's content text view and state image from their ids, casting each to the holder
 * field's type, and unbind resets both fields to null. The quoted field names only label the error
 * raised if a view is absent or of another type.
 */
package com.belvalin.smartcampus.teacher.adapter.weekwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class PopUpListAdapter$PopupViewHolder$$ViewBinder<T extends PopUpListAdapter.PopupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_popup_content, "field 'popupContentView'");
    target.popupContentView = finder.castView(view, R.id.text_view_popup_content, "field 'popupContentView'");
    view = finder.findRequiredView(source, R.id.image_popup_state, "field 'stateImg'");
    target.stateImg = finder.castView(view, R.id.image_popup_state, "field 'stateImg'");
  }

  @Override public void unbind(T target) {
    target.popupContentView = null;
    target.stateImg = null;
  }
}
