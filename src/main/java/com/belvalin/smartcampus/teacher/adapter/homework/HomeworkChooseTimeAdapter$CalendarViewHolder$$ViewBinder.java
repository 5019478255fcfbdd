/*
 * Binds the calendar holder's calendarView to the view with id text_view_calendar, failing when
 * that view is absent, and clears the field again on unbind.
 */
package com.belvalin.smartcampus.teacher.adapter.homework;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class HomeworkChooseTimeAdapter$CalendarViewHolder$$ViewBinder<T extends HomeworkChooseTimeAdapter.CalendarViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_calendar, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.text_view_calendar, "field 'calendarView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field drops the holder's reference to the view.
    target.calendarView = null;
  }
}
