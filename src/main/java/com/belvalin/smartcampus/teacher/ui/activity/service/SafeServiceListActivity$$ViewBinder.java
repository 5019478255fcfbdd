/*
 * Connects SafeServiceListActivity to its layout. bind finds the refreshable list, the toolbar and
 * the history text view by id and stores each in the target's field; unbind clears all three.
 */
package com.belvalin.smartcampus.teacher.ui.activity.service;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class SafeServiceListActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.service.SafeServiceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // missing view is reported at bind time instead of as a later null.
    view = finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_refresh, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_view_history, "field 'historyView'");
    target.historyView = finder.castView(view, R.id.text_view_history, "field 'historyView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
    target.historyView = null;
  }
}
