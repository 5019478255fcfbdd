/*
 * Attaches the four views that CarOrderFlowActivity uses to its fields when the activity binds
 * itself. It clears those fields again on unbind.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class CarOrderFlowActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.rentcar.CarOrderFlowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in source and then cast to the field's declared type.
   * findRequiredView fails when an id is missing, so the layout must contain all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'");
    target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Releases the view references held by the target. The fields must not be used after this until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.appBarLayout = null;
    target.ivBanner = null;
    target.recyclerView = null;
  }
}
