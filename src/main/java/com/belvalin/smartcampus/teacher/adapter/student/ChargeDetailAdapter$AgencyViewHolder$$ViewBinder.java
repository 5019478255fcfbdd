/*
 * Binds one ImageView and four TextViews of a charge row by id into the ChargeDetailAdapter
 * holder's fields, and nulls all five again on unbind so the holder drops its references to the
 * row's views.
 */
package com.belvalin.smartcampus.teacher.adapter.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ChargeDetailAdapter$AgencyViewHolder$$ViewBinder<T extends ChargeDetailAdapter.AgencyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field name if the id is absent from the inflated
    // row or the view cannot be cast, so the adapter can dereference these fields without null
    // checks.
    view = (View) finder.findRequiredView(source, R.id.image_view_user, "field 'headImg'");
    target.headImg = (ImageView) finder.castView(view, R.id.image_view_user, "field 'headImg'");
    view = (View) finder.findRequiredView(source, R.id.text_view_user_name, "field 'nameView'");
    target.nameView = (TextView) finder.castView(view, R.id.text_view_user_name, "field 'nameView'");
    view = (View) finder.findRequiredView(source, R.id.text_view_owe_charge, "field 'chargeView'");
    target.chargeView = (TextView) finder.castView(view, R.id.text_view_owe_charge, "field 'chargeView'");
    view = (View) finder.findRequiredView(source, R.id.text_view_charge_state, "field 'chargeStateView'");
    target.chargeStateView = (TextView) finder.castView(view, R.id.text_view_charge_state, "field 'chargeStateView'");
    view = (View) finder.findRequiredView(source, R.id.text_view_charge_state_event, "field 'chargeEventView'");
    target.chargeEventView = (TextView) finder.castView(view, R.id.text_view_charge_state_event, "field 'chargeEventView'");
  }

  /**
   * Unbind only clears the fields and leaves alone any listeners the adapter set on the views.
   */
  @Override
  public void unbind(T target) {
    target.headImg = null;
    target.nameView = null;
    target.chargeView = null;
    target.chargeStateView = null;
    target.chargeEventView = null;
  }
}
