/*
 * Binds the three views of RepairsAddressActivity from the layout into its fields and later clears
 * them. bind resolves each id in the source, fails with the quoted field name when a required view
 * is missing, and casts it to the field's type. unbind nulls the same fields.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.reparis;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class RepairsAddressActivity$$ViewBinder<T extends RepairsAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines handles one field, so a new view needs a pair here and a null line in
    // unbind.
    view = finder.findRequiredView(source, R.id.repair_view_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.repair_view_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view_address, "field 'addressRecyclerView'");
    target.addressRecyclerView = finder.castView(view, R.id.recycler_view_address, "field 'addressRecyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view_address_detail, "field 'addressDetailRecyclerView'");
    target.addressDetailRecyclerView = finder.castView(view, R.id.recycler_view_address_detail, "field 'addressDetailRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.addressRecyclerView = null;
    target.addressDetailRecyclerView = null;
  }
}
