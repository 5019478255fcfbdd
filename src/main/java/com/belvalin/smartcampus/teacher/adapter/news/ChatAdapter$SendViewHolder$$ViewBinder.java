/*
 * Finds the TextView for a sent message in a ChatAdapter row, stores it in the holder's sendView,
 * and sets that field back to null on unbind.
 */
package com.belvalin.smartcampus.teacher.adapter.news;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ChatAdapter$SendViewHolder$$ViewBinder<T extends ChatAdapter.SendViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_send, "field 'sendView'");
    target.sendView = finder.castView(view, R.id.text_view_send, "field 'sendView'");
  }

  @Override
  public void unbind(T target) {
    target.sendView = null;
  }
}
