/*
 * Binds the one textView field of WeekWorkAddressDetailAdapter.AddressViewHolder to the view with
 * id text_view_address_detail. The lookup fails with the field name in its message if that view is
 * missing or not a TextView. unbind clears the field to null.
 */
package com.belvalin.smartcampus.teacher.adapter.weekwork;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class WeekWorkAddressDetailAdapter$AddressViewHolder$$ViewBinder<T extends WeekWorkAddressDetailAdapter.AddressViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.text_view_address_detail, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.text_view_address_detail, "field 'textView'");
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
  }
}
