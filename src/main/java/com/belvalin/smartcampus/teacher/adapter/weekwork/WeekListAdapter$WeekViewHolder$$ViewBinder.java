/*
 * Fills the five TextView fields of a WeekListAdapter.WeekViewHolder from its item view, and
 * clears them again. bind looks up each view by its resource id with findRequiredView, then casts
 * it to TextView with castView. The quoted field name goes with each call so that a failed lookup
 * or cast can name the field. unbind sets the same five fields to null, so the holder keeps no
 * view references afterwards.
 */
package com.belvalin.smartcampus.teacher.adapter.weekwork;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class WeekListAdapter$WeekViewHolder$$ViewBinder<T extends WeekListAdapter.WeekViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.text_view_work_name, "field 'wrokNameView'");
    target.wrokNameView = (TextView) finder.castView(view, R.id.text_view_work_name, "field 'wrokNameView'");
    view = (View) finder.findRequiredView(source, R.id.text_view_department, "field 'departmentView'");
    target.departmentView = (TextView) finder.castView(view, R.id.text_view_department, "field 'departmentView'");
    view = (View) finder.findRequiredView(source, R.id.text_view_describe_detail, "field 'describeDetailView'");
    target.describeDetailView = (TextView) finder.castView(view, R.id.text_view_describe_detail, "field 'describeDetailView'");
    view = (View) finder.findRequiredView(source, R.id.text_view_work_address, "field 'addressView'");
    target.addressView = (TextView) finder.castView(view, R.id.text_view_work_address, "field 'addressView'");
    view = (View) finder.findRequiredView(source, R.id.text_view_work_time, "field 'wrokTimeView'");
    target.wrokTimeView = (TextView) finder.castView(view, R.id.text_view_work_time, "field 'wrokTimeView'");
  }

  @Override
  public void unbind(T target) {
    // Must null the same fields that bind sets; a field bound above but left out here keeps its
    // view.
    target.wrokNameView = null;
    target.departmentView = null;
    target.describeDetailView = null;
    target.addressView = null;
    target.wrokTimeView = null;
  }
}
