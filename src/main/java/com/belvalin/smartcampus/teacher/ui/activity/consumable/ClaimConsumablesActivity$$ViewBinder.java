/*
 * Connects ClaimConsumablesActivity's annotated fields to views in its inflated layout and routes
 * the confirm button's clicks to onViewClicked. bind looks each view up by id and casts it to the
 * field's type. unbind clears those three fields but leaves the click listener attached to the
 * button.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

public class ClaimConsumablesActivity$$ViewBinder<T extends ClaimConsumablesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field if the id is absent from the
    // layout, so the layout must keep all three ids.
    view = finder.findRequiredView(source, R.id.recycler_view_consumable, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_consumable, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.append_consumable_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.append_consumable_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.button_sure, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = finder.castView(view, R.id.button_sure, "field 'sureBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
    target.sureBtn = null;
  }
}
