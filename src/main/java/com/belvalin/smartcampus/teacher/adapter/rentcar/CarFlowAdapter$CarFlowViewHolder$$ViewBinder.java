/*
 * Generated ButterKnife binder for CarFlowAdapter's row holder, assigning the status icon and the
 * four text views from the row layout and nulling them on unbind.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class CarFlowAdapter$CarFlowViewHolder$$ViewBinder<T extends CarFlowAdapter.CarFlowViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout without one of these ids fails during binding and
   * names the field, instead of leaving a null field that would fail later in onBindViewHolder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_statu, "field 'ivStatu'");
    target.ivStatu = finder.castView(view, R.id.iv_statu, "field 'ivStatu'");
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
  }

  /**
   * Clears all five references set in bind, so the holder keeps no views afterwards.
   */
  @Override public void unbind(T target) {
    target.ivStatu = null;
    target.tvHour = null;
    target.tvDay = null;
    target.tvDesc = null;
    target.tvAuthor = null;
  }
}
