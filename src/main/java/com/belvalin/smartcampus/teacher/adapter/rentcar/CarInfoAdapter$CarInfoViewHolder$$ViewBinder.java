/*
 * Generated ButterKnife binder that sets the six views of CarInfoAdapter's row holder from the
 * item layout and clears them on unbind.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class CarInfoAdapter$CarInfoViewHolder$$ViewBinder<T extends CarInfoAdapter.CarInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and cast to its field type; a missing id raises an error
   * naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_remain, "field 'tvRemain'");
    target.tvRemain = finder.castView(view, R.id.tv_remain, "field 'tvRemain'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_subtract, "field 'ivSubtract'");
    target.ivSubtract = finder.castView(view, R.id.iv_subtract, "field 'ivSubtract'");
    // The tvNumber field is filled from the view with id tv_choose, matching the @Bind annotation
    // on that field in CarInfoAdapter.
    view = finder.findRequiredView(source, R.id.tv_choose, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_choose, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
  }

  /**
   * Nulls the six fields so the holder drops its views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvRemain = null;
    target.tvPrice = null;
    target.ivSubtract = null;
    target.tvNumber = null;
    target.ivAdd = null;
  }
}
