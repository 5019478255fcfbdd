/*
 * Connects SafeServiceHistoryActivity to its layout. bind finds the refreshable list and the
 * toolbar by id and stores each in the target's field, failing with the quoted description if
 * either is missing. unbind sets both fields back to null.
 */
package com.belvalin.smartcampus.teacher.ui.activity.service;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class SafeServiceHistoryActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.service.SafeServiceHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_refresh, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
  }
}
