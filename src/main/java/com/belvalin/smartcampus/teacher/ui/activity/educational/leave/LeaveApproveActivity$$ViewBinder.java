/*
 * Binds the leave approval screen's views to the fields of a LeaveApproveActivity. bind looks up
 * each view by its layout id in the given source and casts it to the field's type. unbind sets
 * those same fields back to null.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.leave;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

/**
 * Each of the ten fields assigned in bind is cleared again in unbind, so a field added to one
 * method must be added to the other.
 */
public class LeaveApproveActivity$$ViewBinder<T extends LeaveApproveActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if no view with this id exists in the source. The quoted field
        // description goes into that error message, so every id here must exist in the layout
        // being bound. castView then narrows the found view to the field's declared type, such as
        // Toolbar, Button, TextView or EditText.
        view = finder.findRequiredView(source, R.id.leave_detail_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.leave_detail_toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.button_agree, "field 'agreeBtn'");
        target.agreeBtn = finder.castView(view, R.id.button_agree, "field 'agreeBtn'");
        view = finder.findRequiredView(source, R.id.button_agree2, "field 'agreeBtn2'");
        target.agreeBtn2 = finder.castView(view, R.id.button_agree2, "field 'agreeBtn2'");
        view = finder.findRequiredView(source, R.id.button_dis_agree, "field 'disAgreeBtn'");
        target.disAgreeBtn = finder.castView(view, R.id.button_dis_agree, "field 'disAgreeBtn'");
        view = finder.findRequiredView(source, R.id.text_view_user_name, "field 'userNameView'");
        target.userNameView = finder.castView(view, R.id.text_view_user_name, "field 'userNameView'");
        view = finder.findRequiredView(source, R.id.text_view_leave_type, "field 'leaveTypeView'");
        target.leaveTypeView = finder.castView(view, R.id.text_view_leave_type, "field 'leaveTypeView'");
        view = finder.findRequiredView(source, R.id.text_view_leave_day, "field 'leaveDayView'");
        target.leaveDayView = finder.castView(view, R.id.text_view_leave_day, "field 'leaveDayView'");
        view = finder.findRequiredView(source, R.id.text_view_leave_detail, "field 'detailView'");
        target.detailView = finder.castView(view, R.id.text_view_leave_detail, "field 'detailView'");
        view = finder.findRequiredView(source, R.id.text_view_time, "field 'dateView'");
        target.dateView = finder.castView(view, R.id.text_view_time, "field 'dateView'");
        view = finder.findRequiredView(source, R.id.edit_text_approve_idea, "field 'approveIdeaEdit'");
        target.approveIdeaEdit = finder.castView(view, R.id.edit_text_approve_idea, "field 'approveIdeaEdit'");
    }

    /**
     * Nulling the fields releases the view references, so the target no longer holds the view
     * hierarchy after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.agreeBtn = null;
        target.agreeBtn2 = null;
        target.disAgreeBtn = null;
        target.userNameView = null;
        target.leaveTypeView = null;
        target.leaveDayView = null;
        target.detailView = null;
        target.dateView = null;
        target.approveIdeaEdit = null;
    }
}
