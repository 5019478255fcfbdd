/*
 * Fills the six view fields of a StudentNotesAdapter.NotesViewHolder from the row passed as
 * source. Each view is found by its id, checked to exist and cast to the field's declared type,
 * one after another. The first missing or mismatched view therefore stops binding, and the fields
 * after it stay unset. unbind nulls all six, so the holder drops every view reference it took.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.leave;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class StudentNotesAdapter$NotesViewHolder$$ViewBinder<T extends com.belvalin.smartcampus.teacher.adapter.educational.leave.StudentNotesAdapter.NotesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_leave_detail, "field 'leaveDetailView'");
    target.leaveDetailView = finder.castView(view, R.id.text_view_leave_detail, "field 'leaveDetailView'");
    // This linear_item is found inside one row and belongs to the holder, separate from the
    // adapter-level binder that looks up the same id.
    view = finder.findRequiredView(source, R.id.linear_item, "field 'linearItem'");
    target.linearItem = finder.castView(view, R.id.linear_item, "field 'linearItem'");
    view = finder.findRequiredView(source, R.id.text_view_leave_day, "field 'leaveDayView'");
    target.leaveDayView = finder.castView(view, R.id.text_view_leave_day, "field 'leaveDayView'");
    view = finder.findRequiredView(source, R.id.text_view_leave_type, "field 'leaveTypeView'");
    target.leaveTypeView = finder.castView(view, R.id.text_view_leave_type, "field 'leaveTypeView'");
    view = finder.findRequiredView(source, R.id.text_view_leave_date, "field 'leaveDateView'");
    target.leaveDateView = finder.castView(view, R.id.text_view_leave_date, "field 'leaveDateView'");
    view = finder.findRequiredView(source, R.id.text_view_leave_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.text_view_leave_name, "field 'nameView'");
  }

  @Override
  public void unbind(T target) {
    // The nulling order does not matter, because each field is cleared on its own.
    target.leaveDetailView = null;
    target.linearItem = null;
    target.leaveDayView = null;
    target.leaveTypeView = null;
    target.leaveDateView = null;
    target.nameView = null;
  }
}
