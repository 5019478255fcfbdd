/*
 * Looks up the seven views that MaintainEquipmentFinishAdapter.MaintainViewHolder's fields need,
 * by resource id in the inflated row, casts each one and stores it on the holder. unbind clears
 * the same fields again. ButterKnife.bind(this, view) in the holder's constructor leads here, so
 * the fields are set before onBindViewHolder reads them.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.maintain;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class MaintainEquipmentFinishAdapter$MaintainViewHolder$$ViewBinder<T extends MaintainEquipmentFinishAdapter.MaintainViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup-and-cast pair fails through ButterKnife if the id is absent from source or the
   * view cannot be cast to the field's type. The quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flow_lay_repairs_detail, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_lay_repairs_detail, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.text_view_maintain, "field 'maintainView'");
    target.maintainView = finder.castView(view, R.id.text_view_maintain, "field 'maintainView'");
    view = finder.findRequiredView(source, R.id.text_view_reparis, "field 'reparisView'");
    target.reparisView = finder.castView(view, R.id.text_view_reparis, "field 'reparisView'");
    view = finder.findRequiredView(source, R.id.text_view_equipment_name, "field 'equipmentName'");
    target.equipmentName = finder.castView(view, R.id.text_view_equipment_name, "field 'equipmentName'");
    view = finder.findRequiredView(source, R.id.text_view_repairs_detail, "field 'repairsDetailView'");
    target.repairsDetailView = finder.castView(view, R.id.text_view_repairs_detail, "field 'repairsDetailView'");
    view = finder.findRequiredView(source, R.id.text_view_address, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.text_view_address, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.text_view_time, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.text_view_time, "field 'timeView'");
  }

  /**
   * Nulls the same seven fields in the same order, so the holder stops referencing the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.flowLayout = null;
    target.maintainView = null;
    target.reparisView = null;
    target.equipmentName = null;
    target.repairsDetailView = null;
    target.addressView = null;
    target.timeView = null;
  }
}
