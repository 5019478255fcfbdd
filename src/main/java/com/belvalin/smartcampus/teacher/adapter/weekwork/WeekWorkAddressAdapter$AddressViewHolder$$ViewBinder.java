/*
 * Binds the one textView field of WeekWorkAddressAdapter.AddressViewHolder to the view with id
 * text_view_address. The lookup fails with the field name in its message if that view is missing
 * or is not a TextView. unbind sets the field back to null.
 */
package com.belvalin.smartcampus.teacher.adapter.weekwork;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class WeekWorkAddressAdapter$AddressViewHolder$$ViewBinder<T extends WeekWorkAddressAdapter.AddressViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.text_view_address, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.text_view_address, "field 'textView'");
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
  }
}
