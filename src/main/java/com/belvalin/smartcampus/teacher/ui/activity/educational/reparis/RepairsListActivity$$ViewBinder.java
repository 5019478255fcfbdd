package com.belvalin.smartcampus.teacher.ui.activity.educational.reparis;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

/**
 * Fills the tab layout, pager, toolbar and add button fields. Each id is required, so a missing or
 * wrongly typed view fails binding with an error naming the field.
 */
public class RepairsListActivity$$ViewBinder<T extends RepairsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout_train, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout_train, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager_tablayout_train, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager_tablayout_train, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.repair_view_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.repair_view_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_view_add_repairs, "field 'addImg'");
    target.addImg = finder.castView(view, R.id.text_view_add_repairs, "field 'addImg'");
  }

  /**
   * Clears the four fields so the views are not held after unbinding.
   */
  @Override public void unbind(T target) {
    target.tablayout = null;
    target.mViewPager = null;
    target.toolbar = null;
    target.addImg = null;
  }
}
