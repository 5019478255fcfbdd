/*
 * Connects ResourceManagerActivity's three view fields to the layout and sends clicks on the add
 * label to onViewClicked. bind looks up each view by id, requires it to exist, and casts it into
 * the matching field. unbind clears those same fields.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

public class ResourceManagerActivity$$ViewBinder<T extends ResourceManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_add, "field 'textViewAdd' and method 'onViewClicked'");
    target.textViewAdd = finder.castView(view, R.id.text_view_add, "field 'textViewAdd'");
    // The debouncing listener collapses rapid repeat taps on the add label into one call of
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Clears exactly the fields bind set, so after unbinding the activity holds none of these views.
   */
  @Override public void unbind(T target) {
    target.textViewAdd = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
