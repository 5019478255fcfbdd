/*
 * Binds the views of WorkListActivity's layout to its package-visible fields and clears them
 * again. bind looks up each view by id in the given source, casts it to the field's declared type
 * and assigns it. unbind sets the same fields back to null. The activity calls
 * ButterKnife.bind(this) right after setContentView, so the layout must already be inflated when
 * bind runs, and every field must be assigned before the activity's init methods touch it.
 */
package com.belvalin.smartcampus.teacher.ui.activity.weekwork;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class WorkListActivity$$ViewBinder<T extends WorkListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_refresh, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.week_work_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.week_work_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.layout_week_classify, "field 'weekClassifyLay'");
    target.weekClassifyLay = finder.castView(view, R.id.layout_week_classify, "field 'weekClassifyLay'");
    view = finder.findRequiredView(source, R.id.layout_week, "field 'weekLay'");
    target.weekLay = finder.castView(view, R.id.layout_week, "field 'weekLay'");
    view = finder.findRequiredView(source, R.id.layout_departments, "field 'departmentsLay'");
    target.departmentsLay = finder.castView(view, R.id.layout_departments, "field 'departmentsLay'");
    view = finder.findRequiredView(source, R.id.layout_all_day, "field 'allDayLay'");
    target.allDayLay = finder.castView(view, R.id.layout_all_day, "field 'allDayLay'");
    view = finder.findRequiredView(source, R.id.layout_all, "field 'allLay'");
    target.allLay = finder.castView(view, R.id.layout_all, "field 'allLay'");
    view = finder.findRequiredView(source, R.id.textview_week, "field 'weekView'");
    target.weekView = finder.castView(view, R.id.textview_week, "field 'weekView'");
    view = finder.findRequiredView(source, R.id.textview_departments, "field 'departmentsView'");
    target.departmentsView = finder.castView(view, R.id.textview_departments, "field 'departmentsView'");
    view = finder.findRequiredView(source, R.id.textview_all_day, "field 'allDayView'");
    target.allDayView = finder.castView(view, R.id.textview_all_day, "field 'allDayView'");
    view = finder.findRequiredView(source, R.id.textview_all, "field 'allView'");
    target.allView = finder.castView(view, R.id.textview_all, "field 'allView'");
    view = finder.findRequiredView(source, R.id.text_view_time_value, "field 'timeValue'");
    target.timeValue = finder.castView(view, R.id.text_view_time_value, "field 'timeValue'");
    view = finder.findRequiredView(source, R.id.text_view_current_time, "field 'currentWeekTimeView'");
    target.currentWeekTimeView = finder.castView(view, R.id.text_view_current_time, "field 'currentWeekTimeView'");
    view = finder.findRequiredView(source, R.id.image_week, "field 'weekImg'");
    target.weekImg = finder.castView(view, R.id.image_week, "field 'weekImg'");
    view = finder.findRequiredView(source, R.id.image_departments, "field 'departmentsImg'");
    target.departmentsImg = finder.castView(view, R.id.image_departments, "field 'departmentsImg'");
    view = finder.findRequiredView(source, R.id.image_all_day, "field 'allDayImg'");
    target.allDayImg = finder.castView(view, R.id.image_all_day, "field 'allDayImg'");
    view = finder.findRequiredView(source, R.id.image_all, "field 'allImg'");
    target.allImg = finder.castView(view, R.id.image_all, "field 'allImg'");
    view = finder.findRequiredView(source, R.id.text_view_add_work, "field 'addWork'");
    target.addWork = finder.castView(view, R.id.text_view_add_work, "field 'addWork'");
    view = finder.findRequiredView(source, R.id.image_last_week_time, "field 'lastTimeImg'");
    target.lastTimeImg = finder.castView(view, R.id.image_last_week_time, "field 'lastTimeImg'");
    view = finder.findRequiredView(source, R.id.image_next_week_time, "field 'nextTimeImg'");
    target.nextTimeImg = finder.castView(view, R.id.image_next_week_time, "field 'nextTimeImg'");
    view = finder.findRequiredView(source, R.id.include_reload, "field 'reloadLay'");
    target.reloadLay = finder.castView(view, R.id.include_reload, "field 'reloadLay'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
    target.weekClassifyLay = null;
    target.weekLay = null;
    target.departmentsLay = null;
    target.allDayLay = null;
    target.allLay = null;
    target.weekView = null;
    target.departmentsView = null;
    target.allDayView = null;
    target.allView = null;
    target.timeValue = null;
    target.currentWeekTimeView = null;
    target.weekImg = null;
    target.departmentsImg = null;
    target.allDayImg = null;
    target.allImg = null;
    target.addWork = null;
    target.lastTimeImg = null;
    target.nextTimeImg = null;
    target.reloadLay = null;
  }
}
