/*
 * Connects TravelCarOrderListActivity to its layout. bind looks up the toolbar, app bar, list and
 * create button by id, casts each into the matching field of the target, and wires clicks on the
 * title_right view to onViewClicked. unbind sets those fields back to null.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

public class TravelCarOrderListActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.rentcar.TravelCarOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so a renamed id is reported at bind time instead of as a later null.
    view = finder.findRequiredView(source, R.id.toolbar_car, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_car, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_create, "field 'btnCreate'");
    target.btnCreate = finder.castView(view, R.id.btn_create, "field 'btnCreate'");
    view = finder.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
    // The debouncing listener suppresses rapid repeat clicks, and unbind does not remove it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View clickedView) {
          target.onViewClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.btnCreate = null;
  }
}
