/*
 * Copies each view the leave screen needs from a source into the matching field on the activity,
 * and clears those same fields again. bind looks up each view by layout id and casts it to the
 * field's type. The finder fails if an id is absent. unbind sets all twelve fields back to null so
 * the target no longer holds the views.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.leave;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

/**
 * The bound on T limits this binder to the leave activity or its subclasses, whose package-visible
 * view fields it writes directly.
 */
public class TeacherLeaveActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.educational.leave.TeacherLeaveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the view, with the quoted text naming the field in any
   * error, and then casts it to the declared field type. A layout that lacks an id or holds the
   * wrong widget type therefore fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leave_detail_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.leave_detail_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.image_add_leave, "field 'addImg'");
    target.addImg = finder.castView(view, R.id.image_add_leave, "field 'addImg'");
    view = finder.findRequiredView(source, R.id.flow_lay_leave_detail, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_lay_leave_detail, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.text_view_choose_leave_type, "field 'leaveTypeView'");
    target.leaveTypeView = finder.castView(view, R.id.text_view_choose_leave_type, "field 'leaveTypeView'");
    view = finder.findRequiredView(source, R.id.text_view_choose_approve, "field 'approveView'");
    target.approveView = finder.castView(view, R.id.text_view_choose_approve, "field 'approveView'");
    view = finder.findRequiredView(source, R.id.button_leave_submit, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.button_leave_submit, "field 'submitBtn'");
    view = finder.findRequiredView(source, R.id.text_leave_date_value, "field 'startDateView'");
    target.startDateView = finder.castView(view, R.id.text_leave_date_value, "field 'startDateView'");
    view = finder.findRequiredView(source, R.id.text_leave_date_end_value, "field 'endDateView'");
    target.endDateView = finder.castView(view, R.id.text_leave_date_end_value, "field 'endDateView'");
    view = finder.findRequiredView(source, R.id.text_leave_start_time_value, "field 'startTimeView'");
    target.startTimeView = finder.castView(view, R.id.text_leave_start_time_value, "field 'startTimeView'");
    view = finder.findRequiredView(source, R.id.text_leave_time_end_value, "field 'endTimeView'");
    target.endTimeView = finder.castView(view, R.id.text_leave_time_end_value, "field 'endTimeView'");
    view = finder.findRequiredView(source, R.id.text_view_repairs_detail, "field 'detailEdit'");
    target.detailEdit = finder.castView(view, R.id.text_view_repairs_detail, "field 'detailEdit'");
    view = finder.findRequiredView(source, R.id.text_view_leave_teacher, "field 'leaveTeacherView'");
    target.leaveTeacherView = finder.castView(view, R.id.text_view_leave_teacher, "field 'leaveTeacherView'");
  }

  /**
   * Nulls exactly the fields that bind filled, in the same order; after this the activity must not
   * touch its views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.addImg = null;
    target.flowLayout = null;
    target.leaveTypeView = null;
    target.approveView = null;
    target.submitBtn = null;
    target.startDateView = null;
    target.endDateView = null;
    target.startTimeView = null;
    target.endTimeView = null;
    target.detailEdit = null;
    target.leaveTeacherView = null;
  }
}
