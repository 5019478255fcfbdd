/*
 * Connects each of the activity's eight bound view fields to its view in the inflated layout, and
 * clears them again when unbound.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.leave;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

public class TeacherLeaveNotesActivity$$ViewBinder<T extends TeacherLeaveNotesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up and then cast to the field's declared type; findRequiredView throws if
   * a layout lacks the id, so all eight ids must exist in the layout. The quoted field name is
   * only used in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_notes, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_notes, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.leave_detail_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.leave_detail_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.radiobtn_month, "field 'monthRadioBtn'");
    target.monthRadioBtn = finder.castView(view, R.id.radiobtn_month, "field 'monthRadioBtn'");
    view = finder.findRequiredView(source, R.id.radiobtn_week, "field 'weekRadioBtn'");
    target.weekRadioBtn = finder.castView(view, R.id.radiobtn_week, "field 'weekRadioBtn'");
    view = finder.findRequiredView(source, R.id.radiobtn_today, "field 'todayRadioBtn'");
    target.todayRadioBtn = finder.castView(view, R.id.radiobtn_today, "field 'todayRadioBtn'");
    view = finder.findRequiredView(source, R.id.text_leave_date_value, "field 'startValueView'");
    target.startValueView = finder.castView(view, R.id.text_leave_date_value, "field 'startValueView'");
    view = finder.findRequiredView(source, R.id.text_leave_date_end_value, "field 'endValueView'");
    target.endValueView = finder.castView(view, R.id.text_leave_date_end_value, "field 'endValueView'");
    view = finder.findRequiredView(source, R.id.include_reload, "field 'reloadLay'");
    target.reloadLay = finder.castView(view, R.id.include_reload, "field 'reloadLay'");
  }

  /**
   * Sets every field filled by bind back to null, so the activity no longer holds the views;
   * touching them after this throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
    target.monthRadioBtn = null;
    target.weekRadioBtn = null;
    target.todayRadioBtn = null;
    target.startValueView = null;
    target.endValueView = null;
    target.reloadLay = null;
  }
}
