/*
 * Finds the required text_view child of a travel row and casts it into the holder's textView
 * field. unbind sets that field back to null so the holder stops referencing the view.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class TravelAdapter$TravelViewHolder$$ViewBinder<T extends TravelAdapter.TravelViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_view, "field 'textView'");
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
  }
}
