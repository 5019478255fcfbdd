/*
 * Fills the nine view fields of LeaveApproveListAdapter's row holder from the inflated row layout,
 * and clears them again. ButterKnife.bind in the holder's constructor locates this class by its
 * name and calls bind with the row view as source. unbind nulls the same nine fields so the holder
 * stops referencing the views.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.leave;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.views.FlowLayout;
import com.belvalin.smartcampus.teacher.R;

public class LeaveApproveListAdapter$LeaveViewHolder$$ViewBinder<T extends LeaveApproveListAdapter.LeaveViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by its resource id under source. findRequiredView fails with a message
   * naming the field when the id is absent from the layout, and castView reports a type mismatch
   * the same way. So item_leave_list must hold all nine ids, each with the widget type declared
   * here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.flowLayout = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_lay_describe_img, "field 'flowLayout'"), R.id.flow_lay_describe_img, "field 'flowLayout'");
    target.treateLeaveView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_treat_leave, "field 'treateLeaveView'"), R.id.text_view_treat_leave, "field 'treateLeaveView'");
    target.approveView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_approve, "field 'approveView'"), R.id.text_view_approve, "field 'approveView'");
    target.userNameView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_leave_name, "field 'userNameView'"), R.id.text_view_leave_name, "field 'userNameView'");
    target.dayView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_leave_day, "field 'dayView'"), R.id.text_view_leave_day, "field 'dayView'");
    target.describeView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_describe_detail, "field 'describeView'"), R.id.text_view_describe_detail, "field 'describeView'");
    target.approvePersonView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_approve_person, "field 'approvePersonView'"), R.id.text_view_approve_person, "field 'approvePersonView'");
    target.timeView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_time, "field 'timeView'"), R.id.text_view_time, "field 'timeView'");
    target.leaveView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_leave, "field 'leaveView'"), R.id.text_view_leave, "field 'leaveView'");
  }

  /**
   * Nulls exactly the fields bind set, so a field added to bind needs a matching line here.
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
  }
}
