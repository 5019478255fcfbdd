/*
 * Binds the three text views of an order-detail destination row to
 * DestinationShowAdapter.DestinationViewHolder by id in bind, failing on a missing or wrongly
 * typed view, and nulls the same three fields in unbind. The holder's constructor reaches this
 * class through ButterKnife.bind, which depends on this class name matching the holder.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class DestinationShowAdapter$DestinationViewHolder$$ViewBinder<T extends DestinationShowAdapter.DestinationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_departure_point, "field 'tvDeparturePoint'");
    target.tvDeparturePoint = finder.castView(view, R.id.tv_departure_point, "field 'tvDeparturePoint'");
    view = finder.findRequiredView(source, R.id.tv_drop_point, "field 'tvDropPoint'");
    target.tvDropPoint = finder.castView(view, R.id.tv_drop_point, "field 'tvDropPoint'");
    view = finder.findRequiredView(source, R.id.tv_destination_name, "field 'tvDestinationName'");
    target.tvDestinationName = finder.castView(view, R.id.tv_destination_name, "field 'tvDestinationName'");
  }

  @Override public void unbind(T target) {
    target.tvDeparturePoint = null;
    target.tvDropPoint = null;
    target.tvDestinationName = null;
  }
}
