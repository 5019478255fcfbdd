/*
 * Fills NewsSystemActivity's toolbar and refreshable list fields from its layout. bind finds each
 * required id in the source, casts it to the field type and assigns it, throwing when an id is
 * absent. unbind clears both fields.
 */
package com.belvalin.smartcampus.teacher.ui.activity.news;

import android.view.View;

import com.belvalin.smartcampus.teacher.R;

public class NewsSystemActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.news.NewsSystemActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_refresh, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
  }
}
