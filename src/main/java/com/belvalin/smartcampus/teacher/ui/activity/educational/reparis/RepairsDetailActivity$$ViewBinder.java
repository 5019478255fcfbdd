/*
 * Binds the ten views of RepairsDetailActivity into its fields: toolbar, image flow container,
 * state icon and label, and the text fields for user, equipment code and name, address, time and
 * description. bind resolves each id in the source, fails with the quoted field name when a view
 * is missing, and casts the view to the field's declared type. unbind sets all ten fields back to
 * null, so the activity must not use them after unbinding.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.reparis;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class RepairsDetailActivity$$ViewBinder<T extends RepairsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter. Each pair of lines finds one view and assigns it, so
   * adding a view means adding a pair here and a null line in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.repair_detail_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.repair_detail_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.flow_lay_repairs_detail, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_lay_repairs_detail, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.image_reparis_state, "field 'stateImg'");
    target.stateImg = finder.castView(view, R.id.image_reparis_state, "field 'stateImg'");
    view = finder.findRequiredView(source, R.id.text_view_reparis_state, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.text_view_reparis_state, "field 'stateView'");
    view = finder.findRequiredView(source, R.id.text_view_user_name, "field 'userNameView'");
    target.userNameView = finder.castView(view, R.id.text_view_user_name, "field 'userNameView'");
    view = finder.findRequiredView(source, R.id.text_view_equipment_code, "field 'equipmentCodeView'");
    target.equipmentCodeView = finder.castView(view, R.id.text_view_equipment_code, "field 'equipmentCodeView'");
    view = finder.findRequiredView(source, R.id.text_view_equipment_name, "field 'equipmentNameView'");
    target.equipmentNameView = finder.castView(view, R.id.text_view_equipment_name, "field 'equipmentNameView'");
    view = finder.findRequiredView(source, R.id.text_view_address, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.text_view_address, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.text_view_time, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.text_view_time, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.text_view_repairs_detail, "field 'repairsDetailView'");
    target.repairsDetailView = finder.castView(view, R.id.text_view_repairs_detail, "field 'repairsDetailView'");
  }

  /**
   * Mirrors bind field for field. A field bound above but not cleared here would keep its view
   * referenced.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.flowLayout = null;
    target.stateImg = null;
    target.stateView = null;
    target.userNameView = null;
    target.equipmentCodeView = null;
    target.equipmentNameView = null;
    target.addressView = null;
    target.timeView = null;
    target.repairsDetailView = null;
  }
}
