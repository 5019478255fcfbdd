/*
 * Binds the thirteen views of the maintenance-handling screen into the matching fields of the
 * target activity, and later clears them. bind looks up each view in the source by its resource
 * id, casts it to the field's declared type and assigns it. unbind sets the same thirteen fields
 * to null. bind has to run before the activity reads any of these fields. The quoted field name
 * passed with each lookup is the text ButterKnife reports when a required id is missing from the
 * inflated layout.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.maintain;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

/**
 * The type bound lets one binder serve the activity and any subclass, because it writes the
 * target's package-private fields directly.
 */
public class MaintainTreatActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.educational.maintain.MaintainTreatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused: each view is fetched as a plain View, then cast before it is stored.
    View view;
    // castView returns a generic type, so the cast target comes from the field being assigned; a
    // layout view of another class fails here rather than later in the activity.
    view = finder.findRequiredView(source, R.id.repair_detail_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.repair_detail_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.flow_lay_repairs_detail, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_lay_repairs_detail, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.image_add_repairs, "field 'addImg'");
    target.addImg = finder.castView(view, R.id.image_add_repairs, "field 'addImg'");
    view = finder.findRequiredView(source, R.id.image_scan_code, "field 'scanCodeImg'");
    target.scanCodeImg = finder.castView(view, R.id.image_scan_code, "field 'scanCodeImg'");
    view = finder.findRequiredView(source, R.id.text_view_scan_code, "field 'scanCodeView'");
    target.scanCodeView = finder.castView(view, R.id.text_view_scan_code, "field 'scanCodeView'");
    view = finder.findRequiredView(source, R.id.text_view_equipment_name, "field 'equipmentNameView'");
    target.equipmentNameView = finder.castView(view, R.id.text_view_equipment_name, "field 'equipmentNameView'");
    view = finder.findRequiredView(source, R.id.text_view_address, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.text_view_address, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.text_view_time, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.text_view_time, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.text_view_repairs_detail, "field 'repairsDetailView'");
    target.repairsDetailView = finder.castView(view, R.id.text_view_repairs_detail, "field 'repairsDetailView'");
    view = finder.findRequiredView(source, R.id.button_repair_done, "field 'repairDoneBtn'");
    target.repairDoneBtn = finder.castView(view, R.id.button_repair_done, "field 'repairDoneBtn'");
    view = finder.findRequiredView(source, R.id.button_repair_unable, "field 'repairUnableBtn'");
    target.repairUnableBtn = finder.castView(view, R.id.button_repair_unable, "field 'repairUnableBtn'");
    view = finder.findRequiredView(source, R.id.text_view_user_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.text_view_user_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.edit_text_detail, "field 'detailEdit'");
    target.detailEdit = finder.castView(view, R.id.edit_text_detail, "field 'detailEdit'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, any later use of these fields in the target gets null, so unbind belongs
    // after the activity no longer touches its views.
    target.toolbar = null;
    target.flowLayout = null;
    target.addImg = null;
    target.scanCodeImg = null;
    target.scanCodeView = null;
    target.equipmentNameView = null;
    target.addressView = null;
    target.timeView = null;
    target.repairsDetailView = null;
    target.repairDoneBtn = null;
    target.repairUnableBtn = null;
    target.nameView = null;
    target.detailEdit = null;
  }
}
