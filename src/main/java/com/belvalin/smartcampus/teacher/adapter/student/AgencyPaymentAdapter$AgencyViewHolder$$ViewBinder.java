/*
 * Looks up the three views of a payment row by id and stores them in the holder's fields, then
 * nulls them again on unbind; ButterKnife.bind in the holder constructor reaches this class and
 * calls bind with the row view as source.
 */
package com.belvalin.smartcampus.teacher.adapter.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class AgencyPaymentAdapter$AgencyViewHolder$$ViewBinder<T extends AgencyPaymentAdapter.AgencyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of another widget type, makes these required lookups fail with the
    // quoted field name, so the holder never ends up with a null field.
    view = (View) finder.findRequiredView(source, R.id.image_view_meals_icon, "field 'mealsIcon'");
    target.mealsIcon = (ImageView) finder.castView(view, R.id.image_view_meals_icon, "field 'mealsIcon'");
    view = (View) finder.findRequiredView(source, R.id.text_view_meals_content, "field 'mealsContent'");
    target.mealsContent = (TextView) finder.castView(view, R.id.text_view_meals_content, "field 'mealsContent'");
    view = (View) finder.findRequiredView(source, R.id.text_view_meals_detail, "field 'mealsDetail'");
    target.mealsDetail = (TextView) finder.castView(view, R.id.text_view_meals_detail, "field 'mealsDetail'");
  }

  @Override
  public void unbind(T target) {
    target.mealsIcon = null;
    target.mealsContent = null;
    target.mealsDetail = null;
  }
}
