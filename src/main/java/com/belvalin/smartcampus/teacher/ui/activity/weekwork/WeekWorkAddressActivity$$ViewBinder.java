/*
 * Looks up WeekWorkAddressActivity's toolbar and two address lists by layout id and assigns them
 * to its fields, and unbind sets those three fields back to null. Each lookup fails with the
 * quoted field description if the id is missing from the layout or the view has a different type.
 */
package com.belvalin.smartcampus.teacher.ui.activity.weekwork;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class WeekWorkAddressActivity$$ViewBinder<T extends WeekWorkAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.repair_view_toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.repair_view_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view_address, "field 'addressRecyclerView'");
    target.addressRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view_address, "field 'addressRecyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view_address_detail, "field 'addressDetailRecyclerView'");
    target.addressDetailRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view_address_detail, "field 'addressDetailRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.addressRecyclerView = null;
    target.addressDetailRecyclerView = null;
  }
}
