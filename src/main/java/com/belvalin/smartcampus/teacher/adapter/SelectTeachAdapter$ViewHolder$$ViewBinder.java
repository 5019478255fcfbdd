/*
 * Binds SelectTeachAdapter's holder to the row's calendar text view by id and clears it on unbind.
 * The lookup is required, so a row layout lacking that id fails at bind.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class SelectTeachAdapter$ViewHolder$$ViewBinder<T extends SelectTeachAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_calendar, "field 'calendarView'");
    target.calendarView = (TextView) finder.castView(view, R.id.text_view_calendar, "field 'calendarView'");
  }

  @Override
  public void unbind(T target) {
    target.calendarView = null;
  }
}
