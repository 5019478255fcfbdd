/*
 * Finds the TextView for a received message in a ChatAdapter row and stores it in the holder's
 * receiveView, clearing that field again on unbind.
 */
package com.belvalin.smartcampus.teacher.adapter.news;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ChatAdapter$ReceiveViewHolder$$ViewBinder<T extends ChatAdapter.ReceiveViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without this id fails here, naming the quoted field.
    view = finder.findRequiredView(source, R.id.text_view_receive, "field 'receiveView'");
    target.receiveView = finder.castView(view, R.id.text_view_receive, "field 'receiveView'");
  }

  @Override
  public void unbind(T target) {
    target.receiveView = null;
  }
}
