/*
 * Generated ButterKnife binder that sets the name and number text views of CarOrderInfoAdapter's
 * holder and clears them on unbind; a missing id fails at bind time and names the field.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class CarOrderInfoAdapter$CarViewHolder$$ViewBinder<T extends CarOrderInfoAdapter.CarViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvNumber = null;
  }
}
