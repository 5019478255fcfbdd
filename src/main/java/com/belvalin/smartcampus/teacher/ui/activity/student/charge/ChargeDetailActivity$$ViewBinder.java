/*
 * Connects ChargeDetailActivity's annotated view fields to views in its inflated layout, and later
 * releases them. bind looks up each required view by resource id through the ButterKnife finder
 * and casts it to the field's declared type. unbind nulls the same eight fields so the target no
 * longer holds the views.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.charge;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ChargeDetailActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.student.charge.ChargeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a field description that the finder uses to name the field if the view is
   * missing or has the wrong type. The cast type is inferred from the target field, for example
   * RecyclerView for recyclerView and ImageView for mealIcon.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_refresh, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_payment, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_payment, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_view_meals_content, "field 'mealContentView'");
    target.mealContentView = finder.castView(view, R.id.text_view_meals_content, "field 'mealContentView'");
    view = finder.findRequiredView(source, R.id.text_view_owe_charge, "field 'oweView'");
    target.oweView = finder.castView(view, R.id.text_view_owe_charge, "field 'oweView'");
    view = finder.findRequiredView(source, R.id.text_view_already_charge, "field 'chargedView'");
    target.chargedView = finder.castView(view, R.id.text_view_already_charge, "field 'chargedView'");
    view = finder.findRequiredView(source, R.id.text_view_class, "field 'classView'");
    target.classView = finder.castView(view, R.id.text_view_class, "field 'classView'");
    view = finder.findRequiredView(source, R.id.text_view_date, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.text_view_date, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.image_view_meals_icon, "field 'mealIcon'");
    target.mealIcon = finder.castView(view, R.id.image_view_meals_icon, "field 'mealIcon'");
  }

  /**
   * Clears exactly the fields assigned in bind, so a field added to one method must also be added
   * to the other.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
    target.mealContentView = null;
    target.oweView = null;
    target.chargedView = null;
    target.classView = null;
    target.dateView = null;
    target.mealIcon = null;
  }
}
