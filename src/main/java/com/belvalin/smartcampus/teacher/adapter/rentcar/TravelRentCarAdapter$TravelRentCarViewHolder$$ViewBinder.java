/*
 * Fills all ten view fields of a car rental order row by resource id, and fails with the quoted
 * field description when a required view is missing. Text views, buttons and the phone icon are
 * cast to their declared field types. unbind nulls every field bound here so the holder drops its
 * references to the row's views.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class TravelRentCarAdapter$TravelRentCarViewHolder$$ViewBinder<T extends TravelRentCarAdapter.TravelRentCarViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_contact_unit, "field 'tvContactUnit'");
    target.tvContactUnit = finder.castView(view, R.id.tv_contact_unit, "field 'tvContactUnit'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The divider fields are declared as plain View, so the found view is stored without a cast;
    // viewLine2 below is handled the same way.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_activity_name, "field 'tvActivityName'");
    target.tvActivityName = finder.castView(view, R.id.tv_activity_name, "field 'tvActivityName'");
    view = finder.findRequiredView(source, R.id.tv_statu, "field 'tvStatu'");
    target.tvStatu = finder.castView(view, R.id.tv_statu, "field 'tvStatu'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.viewLine2 = view;
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // Both buttons are cast to Button, so a view of another class at these ids fails the cast
    // instead of being stored.
    view = finder.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim'");
    target.btnConfrim = finder.castView(view, R.id.btn_confrim, "field 'btnConfrim'");
    view = finder.findRequiredView(source, R.id.btn_detail, "field 'btnDetail'");
    target.btnDetail = finder.castView(view, R.id.btn_detail, "field 'btnDetail'");
  }

  @Override
  public void unbind(T target) {
    target.tvContactUnit = null;
    target.viewLine = null;
    target.tvActivityName = null;
    target.tvStatu = null;
    target.tvOrderId = null;
    target.viewLine2 = null;
    target.ivPhone = null;
    target.tvPhone = null;
    target.btnConfrim = null;
    target.btnDetail = null;
  }
}
