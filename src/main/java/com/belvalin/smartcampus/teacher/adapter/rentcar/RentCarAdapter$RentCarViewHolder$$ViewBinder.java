/*
 * Binds the seven views of a car order row to RentCarAdapter.RentCarViewHolder by id, and unbind
 * clears them again. ButterKnife.bind in the holder's constructor finds this class by its name.
 * Each lookup fails with the quoted field name when the id is absent from the layout.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class RentCarAdapter$RentCarViewHolder$$ViewBinder<T extends RentCarAdapter.RentCarViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so the found view is assigned without castView, and
    // any view type with this id is accepted.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_statu, "field 'tvStatu'");
    target.tvStatu = finder.castView(view, R.id.tv_statu, "field 'tvStatu'");
  }

  /**
   * After unbind, the holder's fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvOrderId = null;
    target.tvTime = null;
    target.ivPhone = null;
    target.tvPhone = null;
    target.viewLine = null;
    target.tvStatu = null;
  }
}
