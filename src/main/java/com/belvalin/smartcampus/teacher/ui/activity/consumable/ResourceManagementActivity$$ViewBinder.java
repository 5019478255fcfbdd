/*
 * Links the fields of ResourceManagementActivity to views found by id in its layout, and routes
 * clicks on the manager label to onViewClicked. bind fills the four fields, and unbind clears the
 * same four.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

public class ResourceManagementActivity$$ViewBinder<T extends ResourceManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent. The description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.text_view_manager, "field 'textViewManager' and method 'onViewClicked'");
    target.textViewManager = finder.castView(view, R.id.text_view_manager, "field 'textViewManager'");
    // The debouncing listener drops rapid repeat clicks before forwarding a tap to the activity's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from holding on to the old view tree after unbinding.
    target.textViewManager = null;
    target.toolbar = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
