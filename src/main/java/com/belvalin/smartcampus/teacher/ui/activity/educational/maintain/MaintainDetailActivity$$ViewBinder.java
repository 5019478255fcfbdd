/*
 * Binds each of the detail screen's fifteen view fields to its layout view by resource id, and
 * clears those same fields again on unbind. bind looks up every view in the given source and casts
 * it to the type of the field it fills. unbind sets each of those fields back to null.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.maintain;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

/**
 * The type parameter is the activity class itself, so the binder can assign its package-private
 * view fields directly. ButterKnife.bind(this) in the activity's onCreate ends up calling bind
 * here.
 */
public class MaintainDetailActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.educational.maintain.MaintainDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.repair_detail_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.repair_detail_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.flow_lay_repairs_detail, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_lay_repairs_detail, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.flow_lay_maintain_detail, "field 'maintainFlowLayout'");
    target.maintainFlowLayout = finder.castView(view, R.id.flow_lay_maintain_detail, "field 'maintainFlowLayout'");
    view = finder.findRequiredView(source, R.id.layout_maintain_detail, "field 'maintainLay'");
    target.maintainLay = finder.castView(view, R.id.layout_maintain_detail, "field 'maintainLay'");
    view = finder.findRequiredView(source, R.id.text_view_equipment_name, "field 'equipmentNameView'");
    target.equipmentNameView = finder.castView(view, R.id.text_view_equipment_name, "field 'equipmentNameView'");
    view = finder.findRequiredView(source, R.id.text_view_address, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.text_view_address, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.text_view_time, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.text_view_time, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.text_view_repairs_detail, "field 'repairsDetailView'");
    target.repairsDetailView = finder.castView(view, R.id.text_view_repairs_detail, "field 'repairsDetailView'");
    view = finder.findRequiredView(source, R.id.image_reparis_state, "field 'stateImg'");
    target.stateImg = finder.castView(view, R.id.image_reparis_state, "field 'stateImg'");
    view = finder.findRequiredView(source, R.id.text_view_reparis_state, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.text_view_reparis_state, "field 'stateView'");
    view = finder.findRequiredView(source, R.id.text_view_user_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.text_view_user_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.text_view_maintain_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.text_view_maintain_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.text_view_maintain_user_name, "field 'maintainNameView'");
    target.maintainNameView = finder.castView(view, R.id.text_view_maintain_user_name, "field 'maintainNameView'");
    view = finder.findRequiredView(source, R.id.text_view_maintain_state, "field 'maintainDetailView'");
    target.maintainDetailView = finder.castView(view, R.id.text_view_maintain_state, "field 'maintainDetailView'");
    view = finder.findRequiredView(source, R.id.text_view_scan_code_value, "field 'barcodeView'");
    target.barcodeView = finder.castView(view, R.id.text_view_scan_code_value, "field 'barcodeView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.flowLayout = null;
    target.maintainFlowLayout = null;
    target.maintainLay = null;
    target.equipmentNameView = null;
    target.addressView = null;
    target.timeView = null;
    target.repairsDetailView = null;
    target.stateImg = null;
    target.stateView = null;
    target.nameView = null;
    target.endTime = null;
    target.maintainNameView = null;
    target.maintainDetailView = null;
    target.barcodeView = null;
  }
}
