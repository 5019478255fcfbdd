/*
 * Wires the six views of a destination row into a DestinationAdapter.DestinationViewHolder: bind
 * looks up each view by id in the source and assigns it to the matching holder field, and unbind
 * clears all six fields again. ButterKnife.bind in the holder's constructor reaches this class
 * through its name, so the holder and this binder must keep matching names and fields.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class DestinationAdapter$DestinationViewHolder$$ViewBinder<T extends DestinationAdapter.DestinationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the row
    // layout, and castView fails when the view does not fit the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.tv_destination_name, "field 'tvDestinationName'");
    target.tvDestinationName = finder.castView(view, R.id.tv_destination_name, "field 'tvDestinationName'");
    view = finder.findRequiredView(source, R.id.up_site, "field 'upSite'");
    target.upSite = finder.castView(view, R.id.up_site, "field 'upSite'");
    view = finder.findRequiredView(source, R.id.et_up_site, "field 'etUpSite'");
    target.etUpSite = finder.castView(view, R.id.et_up_site, "field 'etUpSite'");
    view = finder.findRequiredView(source, R.id.down_site, "field 'downSite'");
    target.downSite = finder.castView(view, R.id.down_site, "field 'downSite'");
    view = finder.findRequiredView(source, R.id.et_down_site, "field 'etDownSite'");
    target.etDownSite = finder.castView(view, R.id.et_down_site, "field 'etDownSite'");
  }

  @Override public void unbind(T target) {
    target.tvDelete = null;
    target.tvDestinationName = null;
    target.upSite = null;
    target.etUpSite = null;
    target.downSite = null;
    target.etDownSite = null;
  }
}
