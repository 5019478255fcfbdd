/*
 * Wires a CoverFlowAdapter.ViewHolder to its layout. bind looks up each of the four required views
 * by resource id and casts it into the matching field, and unbind clears those fields so the
 * holder no longer references the views.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class CoverFlowAdapter$ViewHolder$$ViewBinder<T extends CoverFlowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted field description, when the id is absent from the
    // inflated item, so a layout without this view cannot bind.
    view = finder.findRequiredView(source, R.id.image_cover_flow, "field 'coverImg'");
    target.coverImg = (ImageView) finder.castView(view, R.id.image_cover_flow, "field 'coverImg'");
    view = finder.findRequiredView(source, R.id.text_view_course_type, "field 'courseTypeView'");
    target.courseTypeView = (TextView) finder.castView(view, R.id.text_view_course_type, "field 'courseTypeView'");
    view = finder.findRequiredView(source, R.id.text_view_course_time, "field 'timeView'");
    target.timeView = (TextView) finder.castView(view, R.id.text_view_course_time, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.text_view_course_address, "field 'courseAddressView'");
    target.courseAddressView = (TextView) finder.castView(view, R.id.text_view_course_address, "field 'courseAddressView'");
  }

  @Override
  public void unbind(T target) {
    target.coverImg = null;
    target.courseTypeView = null;
    target.timeView = null;
    target.courseAddressView = null;
  }
}
