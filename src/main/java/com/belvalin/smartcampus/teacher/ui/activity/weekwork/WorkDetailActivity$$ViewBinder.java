/*
 * Links each annotated view field of a WorkDetailActivity to its view in the layout through
 * ButterKnife's finder, and later sets those fields back to null. bind expects the layout to be in
 * place already, since every lookup is required.
 */
package com.belvalin.smartcampus.teacher.ui.activity.weekwork;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class WorkDetailActivity$$ViewBinder<T extends WorkDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks up the id in source and castView converts it to the
   * field's type. The quoted field text goes into the error ButterKnife raises when the view is
   * missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.work_detail_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.work_detail_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_view_work_name, "field 'workNameView'");
    target.workNameView = finder.castView(view, R.id.text_view_work_name, "field 'workNameView'");
    view = finder.findRequiredView(source, R.id.text_view_department, "field 'departmentView'");
    target.departmentView = finder.castView(view, R.id.text_view_department, "field 'departmentView'");
    view = finder.findRequiredView(source, R.id.text_view_address, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.text_view_address, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.text_view_time, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.text_view_time, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.text_view_work_detail, "field 'wrokDetailView'");
    target.wrokDetailView = finder.castView(view, R.id.text_view_work_detail, "field 'wrokDetailView'");
    view = finder.findRequiredView(source, R.id.layout_member, "field 'addMemberLay'");
    target.addMemberLay = finder.castView(view, R.id.layout_member, "field 'addMemberLay'");
    view = finder.findRequiredView(source, R.id.button_delete_work, "field 'deleteWorkBtn'");
    target.deleteWorkBtn = finder.castView(view, R.id.button_delete_work, "field 'deleteWorkBtn'");
  }

  /**
   * Resets the same eight fields that bind fills, so a field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.workNameView = null;
    target.departmentView = null;
    target.addressView = null;
    target.timeView = null;
    target.wrokDetailView = null;
    target.addMemberLay = null;
    target.deleteWorkBtn = null;
  }
}
