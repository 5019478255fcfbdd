/*
 * Binds the class-picker layout's views to the matching fields of a StudentReceiverActivity and
 * routes clicks on the title-right view to its onViewClicked method. bind looks up each view by id
 * with findRequiredView, casts it to the field's declared type and stores it in the field; unbind
 * clears those same fields. bind must run after the content view is set, or the lookups cannot
 * find the ids.
 */
package com.belvalin.smartcampus.teacher.ui.activity.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

public class StudentReceiverActivity$$ViewBinder<T extends StudentReceiverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The description names both the field and the click method, so a missing id produces an error
    // that reports both uses.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    // The debouncing listener drops further clicks until the main thread resets it, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view_choosed, "field 'recyclerViewChoosed'");
    target.recyclerViewChoosed = finder.castView(view, R.id.recycler_view_choosed, "field 'recyclerViewChoosed'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.titleRight = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.recyclerViewChoosed = null;
    target.etSearch = null;
    target.recyclerView = null;
  }
}
