/*
 * Binds StudentChargeActivity's refreshable list, toolbar and reload layout by resource id,
 * casting each to its field type; unbind clears those three fields again.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.charge;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class StudentChargeActivity$$ViewBinder<T extends StudentChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_refresh, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.pay_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.pay_toolbar, "field 'toolbar'");
    // The included reload layout's root view is cast to LinearLayout, the type of reloadLay.
    view = finder.findRequiredView(source, R.id.include_reload, "field 'reloadLay'");
    target.reloadLay = finder.castView(view, R.id.include_reload, "field 'reloadLay'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
    target.reloadLay = null;
  }
}
