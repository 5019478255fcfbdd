/*
 * Binds the evaluation screen's toolbar, app bar, commit button, four rating bars and comment box
 * to the activity's fields. The commit button also gets a debouncing click listener that calls the
 * no-argument onViewClicked, and unbind nulls the same eight fields.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

/**
 * The type parameter accepts CarEvaluationActivity or a subclass, so the same binder fills the
 * fields declared on it.
 */
public class CarEvaluationActivity$$ViewBinder<T extends CarEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_car, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_car, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    // The commit button is the only view here with a listener, which is why onViewClicked needs no
    // view argument.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // Debouncing drops repeated taps while one is being handled, so a quick double tap does not
    // submit the evaluation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each rating bar is cast to AppCompatRatingBar, so the layout must use that type at these
    // ids.
    view = finder.findRequiredView(source, R.id.rb_punctuality, "field 'rbPunctuality'");
    target.rbPunctuality = finder.castView(view, R.id.rb_punctuality, "field 'rbPunctuality'");
    view = finder.findRequiredView(source, R.id.rb_ride_comfort, "field 'rbRideComfort'");
    target.rbRideComfort = finder.castView(view, R.id.rb_ride_comfort, "field 'rbRideComfort'");
    view = finder.findRequiredView(source, R.id.rb_driver_service, "field 'rbDriverService'");
    target.rbDriverService = finder.castView(view, R.id.rb_driver_service, "field 'rbDriverService'");
    view = finder.findRequiredView(source, R.id.rb_communication_satisfaction, "field 'rbCommunicationSatisfaction'");
    target.rbCommunicationSatisfaction = finder.castView(view, R.id.rb_communication_satisfaction, "field 'rbCommunicationSatisfaction'");
    view = finder.findRequiredView(source, R.id.et_appraise, "field 'etAppraise'");
    target.etAppraise = finder.castView(view, R.id.et_appraise, "field 'etAppraise'");
  }

  /**
   * Releases every field set in bind; the commit listener stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.appBarLayout = null;
    target.btnCommit = null;
    target.rbPunctuality = null;
    target.rbRideComfort = null;
    target.rbDriverService = null;
    target.rbCommunicationSatisfaction = null;
    target.etAppraise = null;
  }
}
