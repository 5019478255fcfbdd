/*
 * Fills the calendarView field of a LeaveTimeAdapter.CalendarViewHolder with the view whose id is
 * text_view_calendar inside the given source, and sets it back to null on unbind.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.leave;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class LeaveTimeAdapter$CalendarViewHolder$$ViewBinder<T extends LeaveTimeAdapter.CalendarViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes this lookup fail, and the quoted field description names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.text_view_calendar, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.text_view_calendar, "field 'calendarView'");
  }

  @Override
  public void unbind(T target) {
    target.calendarView = null;
  }
}
