/*
 * Binds five views of the leave-approval list screen onto the activity's fields, and clears them
 * again. bind looks up each view by its resource id in the source and assigns it to the matching
 * field; unbind sets those same fields back to null.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.leave;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class StudentLeaveApproveListActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.student.leave.StudentLeaveApproveListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and castView casts to the
    // field's declared type, so a layout and field type that disagree fail here instead of later.
    view = finder.findRequiredView(source, R.id.recycler_view_approve, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_approve, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.leave_view_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.leave_view_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_view_notes, "field 'notesView'");
    target.notesView = finder.castView(view, R.id.text_view_notes, "field 'notesView'");
    view = finder.findRequiredView(source, R.id.include_reload, "field 'reloadLay'");
    target.reloadLay = finder.castView(view, R.id.include_reload, "field 'reloadLay'");
    view = finder.findRequiredView(source, R.id.text_view_leave_day, "field 'leaveDescView'");
    target.leaveDescView = finder.castView(view, R.id.text_view_leave_day, "field 'leaveDescView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field bound in bind means the activity stops referencing its views after
    // unbinding.
    target.recyclerView = null;
    target.toolbar = null;
    target.notesView = null;
    target.reloadLay = null;
    target.leaveDescView = null;
  }
}
