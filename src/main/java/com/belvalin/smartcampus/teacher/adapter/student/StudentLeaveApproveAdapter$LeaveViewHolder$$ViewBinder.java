/*
 * Binds the ten view fields of StudentLeaveApproveAdapter.LeaveViewHolder from the leave row: one
 * FlowLayout for the attachment images and nine TextViews. The holder's constructor calls
 * ButterKnife.bind, which runs bind before the holder registers itself as the row's click
 * listener, so every field is set first. A missing id, or a view of another type, fails with the
 * quoted field name.
 */
package com.belvalin.smartcampus.teacher.adapter.student;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.views.FlowLayout;
import com.belvalin.smartcampus.teacher.R;

public class StudentLeaveApproveAdapter$LeaveViewHolder$$ViewBinder<T extends StudentLeaveApproveAdapter.LeaveViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // FlowLayout comes from the common utils library; castView checks that the view found is of
    // that class.
    view = finder.findRequiredView(source, R.id.flow_lay_describe_img, "field 'flowLayout'");
    target.flowLayout = (FlowLayout) finder.castView(view, R.id.flow_lay_describe_img, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.text_view_treat_leave, "field 'treateLeaveView'");
    target.treateLeaveView = (TextView) finder.castView(view, R.id.text_view_treat_leave, "field 'treateLeaveView'");
    // approveView is bound here even though the adapter only ever hides it.
    view = finder.findRequiredView(source, R.id.text_view_approve, "field 'approveView'");
    target.approveView = (TextView) finder.castView(view, R.id.text_view_approve, "field 'approveView'");
    view = finder.findRequiredView(source, R.id.text_view_leave_name, "field 'userNameView'");
    target.userNameView = (TextView) finder.castView(view, R.id.text_view_leave_name, "field 'userNameView'");
    view = finder.findRequiredView(source, R.id.text_view_leave_day, "field 'dayView'");
    target.dayView = (TextView) finder.castView(view, R.id.text_view_leave_day, "field 'dayView'");
    view = finder.findRequiredView(source, R.id.text_view_describe_detail, "field 'describeView'");
    target.describeView = (TextView) finder.castView(view, R.id.text_view_describe_detail, "field 'describeView'");
    view = finder.findRequiredView(source, R.id.text_view_approve_person, "field 'approvePersonView'");
    target.approvePersonView = (TextView) finder.castView(view, R.id.text_view_approve_person, "field 'approvePersonView'");
    view = finder.findRequiredView(source, R.id.text_view_time, "field 'timeView'");
    target.timeView = (TextView) finder.castView(view, R.id.text_view_time, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.text_view_leave, "field 'leaveView'");
    target.leaveView = (TextView) finder.castView(view, R.id.text_view_leave, "field 'leaveView'");
    view = finder.findRequiredView(source, R.id.text_view_review_detail, "field 'textViewReviewDetail'");
    target.textViewReviewDetail = (TextView) finder.castView(view, R.id.text_view_review_detail, "field 'textViewReviewDetail'");
  }

  /**
   * unbind nulls all ten fields, in the same order they were bound.
   */
  @Override public void unbind(T target) {
    target.flowLayout = null;
    target.treateLeaveView = null;
    target.approveView = null;
    target.userNameView = null;
    target.dayView = null;
    target.describeView = null;
    target.approvePersonView = null;
    target.timeView = null;
    target.leaveView = null;
    target.textViewReviewDetail = null;
  }
}
