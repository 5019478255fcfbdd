/*
 * Binds the six view fields of LeaveNotesAdapter.NotesViewHolder from its row view and clears them
 * again. The holder's constructor calls ButterKnife.bind(this, view), which runs bind with the row
 * view as source. unbind nulls the same six fields.
 */
package com.belvalin.smartcampus.teacher.adapter.student;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class LeaveNotesAdapter$NotesViewHolder$$ViewBinder<T extends LeaveNotesAdapter.NotesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps. findRequiredView looks up the id in source and fails with the
    // quoted field name if the view is absent. castView then casts it to the field's type and
    // reports the same name if the view is of another type.
    view = finder.findRequiredView(source, R.id.text_view_leave_detail, "field 'leaveDetailView'");
    target.leaveDetailView = (TextView) finder.castView(view, R.id.text_view_leave_detail, "field 'leaveDetailView'");
    view = finder.findRequiredView(source, R.id.linear_item, "field 'linearItem'");
    target.linearItem = (LinearLayout) finder.castView(view, R.id.linear_item, "field 'linearItem'");
    view = finder.findRequiredView(source, R.id.text_view_leave_day, "field 'leaveDayView'");
    target.leaveDayView = (TextView) finder.castView(view, R.id.text_view_leave_day, "field 'leaveDayView'");
    view = finder.findRequiredView(source, R.id.text_view_leave_type, "field 'leaveTypeView'");
    target.leaveTypeView = (TextView) finder.castView(view, R.id.text_view_leave_type, "field 'leaveTypeView'");
    view = finder.findRequiredView(source, R.id.text_view_leave_date, "field 'leaveDateView'");
    target.leaveDateView = (TextView) finder.castView(view, R.id.text_view_leave_date, "field 'leaveDateView'");
    view = finder.findRequiredView(source, R.id.text_view_leave_name, "field 'nameView'");
    target.nameView = (TextView) finder.castView(view, R.id.text_view_leave_name, "field 'nameView'");
  }

  @Override public void unbind(T target) {
    target.leaveDetailView = null;
    target.linearItem = null;
    target.leaveDayView = null;
    target.leaveTypeView = null;
    target.leaveDateView = null;
    target.nameView = null;
  }
}
