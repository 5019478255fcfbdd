/*
 * Attaches ten views to CarOrderListActivity's fields and sends clicks on five views to its single
 * onViewClicked method. Those five are the create button, the date text, the previous-day and
 * next-day views and title_right. title_right gets a click listener but no field. unbind clears
 * the fields but leaves the listeners on the views.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

public class CarOrderListActivity$$ViewBinder<T extends CarOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar field is taken from the id toolbar_car, not toolbar, so the layout must use that
    // id.
    view = finder.findRequiredView(source, R.id.toolbar_car, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_car, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The description names both the field and the method, so an error for a missing view mentions
    // both uses.
    view = finder.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = finder.castView(view, R.id.btn_create, "field 'btnCreate'");
    // The debouncing listener ignores a click that arrives before an earlier accepted click has
    // been handled. This keeps a double tap from opening two screens or moving the date twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view is passed on, and onViewClicked tells the sources apart by its id.
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_calendar, "field 'ivCalendar'");
    target.ivCalendar = finder.castView(view, R.id.iv_calendar, "field 'ivCalendar'");
    view = finder.findRequiredView(source, R.id.last_day, "field 'lastDay' and method 'onViewClicked'");
    target.lastDay = finder.castView(view, R.id.last_day, "field 'lastDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_day, "field 'nextDay' and method 'onViewClicked'");
    target.nextDay = finder.castView(view, R.id.next_day, "field 'nextDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clyt, "field 'clyt'");
    target.clyt = finder.castView(view, R.id.clyt, "field 'clyt'");
    view = finder.findRequiredView(source, R.id.tv_remain, "field 'tvRemain'");
    target.tvRemain = finder.castView(view, R.id.tv_remain, "field 'tvRemain'");
    // title_right is looked up only to attach the listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are released here; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.btnCreate = null;
    target.tvDate = null;
    target.ivCalendar = null;
    target.lastDay = null;
    target.nextDay = null;
    target.clyt = null;
    target.tvRemain = null;
  }
}
