/*
 * Binds the leave detail screen's views to the fields of a LeaveDetailActivity. bind resolves each
 * view by layout id from the given source and casts it to the declared field type. unbind drops
 * the same references afterwards.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.leave;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.views.FlowLayout;
import com.belvalin.smartcampus.teacher.R;

/**
 * bind assigns eleven fields, and unbind clears exactly those eleven. Any field added to bind
 * needs a matching null assignment in unbind.
 */
public class LeaveDetailActivity$$ViewBinder<T extends LeaveDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the source, and reports the quoted
        // field description in its error. castView then narrows the result to the field's type.
        // That covers the toolbar, a FlowLayout for attachment images, an ImageView for the state
        // icon, and several TextViews.
        view = finder.findRequiredView(source, R.id.leave_detail_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.leave_detail_toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.flow_lay_leave_img, "field 'flowLayout'");
        target.flowLayout = finder.castView(view, R.id.flow_lay_leave_img, "field 'flowLayout'");
        view = finder.findRequiredView(source, R.id.image_leave_state, "field 'leaveStateImg'");
        target.leaveStateImg = finder.castView(view, R.id.image_leave_state, "field 'leaveStateImg'");
        view = finder.findRequiredView(source, R.id.text_view_leave_state, "field 'leaveStateView'");
        target.leaveStateView = finder.castView(view, R.id.text_view_leave_state, "field 'leaveStateView'");
        view = finder.findRequiredView(source, R.id.text_view_user_name, "field 'userNameView'");
        target.userNameView = finder.castView(view, R.id.text_view_user_name, "field 'userNameView'");
        view = finder.findRequiredView(source, R.id.text_view_leave_day, "field 'leaveDayView'");
        target.leaveDayView = finder.castView(view, R.id.text_view_leave_day, "field 'leaveDayView'");
        view = finder.findRequiredView(source, R.id.text_view_leave_type, "field 'leaveTypeView'");
        target.leaveTypeView = finder.castView(view, R.id.text_view_leave_type, "field 'leaveTypeView'");
        view = finder.findRequiredView(source, R.id.text_view_leave_time, "field 'timeView'");
        target.timeView = finder.castView(view, R.id.text_view_leave_time, "field 'timeView'");
        view = finder.findRequiredView(source, R.id.text_view_leave_detail, "field 'detailView'");
        target.detailView = finder.castView(view, R.id.text_view_leave_detail, "field 'detailView'");
        view = finder.findRequiredView(source, R.id.text_view_approve_person, "field 'approvePersonView'");
        target.approvePersonView = finder.castView(view, R.id.text_view_approve_person, "field 'approvePersonView'");
        view = finder.findRequiredView(source, R.id.text_view_review_detail, "field 'textViewReviewDetail'");
        target.textViewReviewDetail = finder.castView(view, R.id.text_view_review_detail, "field 'textViewReviewDetail'");
    }

    /**
     * Clearing the fields stops the target from holding views of a hierarchy that is no longer in
     * use.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.flowLayout = null;
        target.leaveStateImg = null;
        target.leaveStateView = null;
        target.userNameView = null;
        target.leaveDayView = null;
        target.leaveTypeView = null;
        target.timeView = null;
        target.detailView = null;
        target.approvePersonView = null;
        target.textViewReviewDetail = null;
    }
}
