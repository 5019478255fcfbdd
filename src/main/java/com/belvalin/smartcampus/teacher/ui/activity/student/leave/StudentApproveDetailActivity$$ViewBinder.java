/*
 * Connects the leave-review screen's fields to the views in its layout and releases them again,
 * for use by ButterKnife. bind looks up each view by its resource id in the given source, casts it
 * to the field's type and stores it on the target. unbind sets the same eleven fields back to
 * null. The quoted field text passed with each lookup is used only to name the field in any error
 * message.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.leave;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class StudentApproveDetailActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.student.leave.StudentApproveDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each view between its lookup and its cast. findRequiredView fails at
    // once if the id is not in the source, so a layout missing any of these views stops binding
    // early. The field leaveMealView is bound to the text_view_leave_state id.
    View view;
    view = finder.findRequiredView(source, R.id.leave_detail_toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.leave_detail_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.button_agree, "field 'agreeBtn'");
    target.agreeBtn = (Button) finder.castView(view, R.id.button_agree, "field 'agreeBtn'");
    view = finder.findRequiredView(source, R.id.button_agree2, "field 'agreeBtn2'");
    target.agreeBtn2 = (Button) finder.castView(view, R.id.button_agree2, "field 'agreeBtn2'");
    view = finder.findRequiredView(source, R.id.button_dis_agree, "field 'disAgreeBtn'");
    target.disAgreeBtn = (Button) finder.castView(view, R.id.button_dis_agree, "field 'disAgreeBtn'");
    view = finder.findRequiredView(source, R.id.text_view_user_name, "field 'userNameView'");
    target.userNameView = (TextView) finder.castView(view, R.id.text_view_user_name, "field 'userNameView'");
    view = finder.findRequiredView(source, R.id.text_view_leave_type, "field 'leaveTypeView'");
    target.leaveTypeView = (TextView) finder.castView(view, R.id.text_view_leave_type, "field 'leaveTypeView'");
    view = finder.findRequiredView(source, R.id.text_view_leave_day, "field 'leaveDayView'");
    target.leaveDayView = (TextView) finder.castView(view, R.id.text_view_leave_day, "field 'leaveDayView'");
    view = finder.findRequiredView(source, R.id.text_view_leave_detail, "field 'detailView'");
    target.detailView = (TextView) finder.castView(view, R.id.text_view_leave_detail, "field 'detailView'");
    view = finder.findRequiredView(source, R.id.text_view_time, "field 'timeView'");
    target.timeView = (TextView) finder.castView(view, R.id.text_view_time, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.text_view_leave_state, "field 'leaveMealView'");
    target.leaveMealView = (TextView) finder.castView(view, R.id.text_view_leave_state, "field 'leaveMealView'");
    view = finder.findRequiredView(source, R.id.edit_leave_approve, "field 'approveIdeaEdit'");
    target.approveIdeaEdit = (EditText) finder.castView(view, R.id.edit_leave_approve, "field 'approveIdeaEdit'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind set is cleared here, so the activity keeps no references to the views
    // after unbinding.
    target.toolbar = null;
    target.agreeBtn = null;
    target.agreeBtn2 = null;
    target.disAgreeBtn = null;
    target.userNameView = null;
    target.leaveTypeView = null;
    target.leaveDayView = null;
    target.detailView = null;
    target.timeView = null;
    target.leaveMealView = null;
    target.approveIdeaEdit = null;
  }
}
