/*
 * Binds each view of the car-application screen to its field on the activity, and later detaches
 * those views again. bind looks up every id in source with findRequiredView, casts it to the
 * field's type and stores it on target. The start-time and back-time rows also get a debouncing
 * click listener that passes the clicked view to onViewClicked, so a single handler can branch on
 * the view id. unbind nulls the same fields, so bind must run once the layout has been inflated
 * and unbind only after the views are no longer used.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

/**
 * The type parameter accepts ApplyCarActivity or any subclass, so the same binder fills the fields
 * declared on it.
 */
public class ApplyCarActivity$$ViewBinder<T extends ApplyCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides whether source is an activity or a view. The quoted text names the field or
   * method and ends up in the error ButterKnife raises when an id is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for each lookup: every pair of lines finds a required view and then
    // casts it into the matching field.
    view = finder.findRequiredView(source, R.id.toolbar_car, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_car, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.start_time, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    // The description names both the field and the method because this row is stored on the
    // activity and also gets a click listener.
    view = finder.findRequiredView(source, R.id.rlyt_start_time, "field 'rlytStartTime' and method 'onViewClicked'");
    target.rlytStartTime = finder.castView(view, R.id.rlyt_start_time, "field 'rlytStartTime'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled, so a quick double tap opens only one time picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can tell the start-time row from the
        // back-time row by its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_site, "field 'startSite'");
    target.startSite = finder.castView(view, R.id.start_site, "field 'startSite'");
    view = finder.findRequiredView(source, R.id.et_start_site, "field 'etStartSite'");
    target.etStartSite = finder.castView(view, R.id.et_start_site, "field 'etStartSite'");
    view = finder.findRequiredView(source, R.id.back_time, "field 'backTime'");
    target.backTime = finder.castView(view, R.id.back_time, "field 'backTime'");
    view = finder.findRequiredView(source, R.id.tv_back_time, "field 'tvBackTime'");
    target.tvBackTime = finder.castView(view, R.id.tv_back_time, "field 'tvBackTime'");
    // The back-time row uses the same pattern and routes to the same onViewClicked method as the
    // start-time row.
    view = finder.findRequiredView(source, R.id.rlyt_back_time, "field 'rlytBackTime' and method 'onViewClicked'");
    target.rlytBackTime = finder.castView(view, R.id.rlyt_back_time, "field 'rlytBackTime'");
    // A separate listener instance is made per row, and each forwards its own view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_site, "field 'backSite'");
    target.backSite = finder.castView(view, R.id.back_site, "field 'backSite'");
    view = finder.findRequiredView(source, R.id.et_back_site, "field 'etBackSite'");
    target.etBackSite = finder.castView(view, R.id.et_back_site, "field 'etBackSite'");
    view = finder.findRequiredView(source, R.id.passenger_number, "field 'passengerNumber'");
    target.passengerNumber = finder.castView(view, R.id.passenger_number, "field 'passengerNumber'");
    view = finder.findRequiredView(source, R.id.et_passenger_number, "field 'etPassengerNumber'");
    target.etPassengerNumber = finder.castView(view, R.id.et_passenger_number, "field 'etPassengerNumber'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_journey, "field 'tvJourney'");
    target.tvJourney = finder.castView(view, R.id.tv_journey, "field 'tvJourney'");
    view = finder.findRequiredView(source, R.id.et_journey, "field 'etJourney'");
    target.etJourney = finder.castView(view, R.id.et_journey, "field 'etJourney'");
    // btnApply is only stored as a field; no click listener is attached to it here.
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply'");
    target.btnApply = finder.castView(view, R.id.btn_apply, "field 'btnApply'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // This list holds the car rows that the activity fills through CarInfoAdapter.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Clears every field that bind set. Listeners attached in bind stay on the views themselves, but
   * the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.appBarLayout = null;
    target.startTime = null;
    target.tvStartTime = null;
    target.rlytStartTime = null;
    target.startSite = null;
    target.etStartSite = null;
    target.backTime = null;
    target.tvBackTime = null;
    target.rlytBackTime = null;
    target.backSite = null;
    target.etBackSite = null;
    target.passengerNumber = null;
    target.etPassengerNumber = null;
    target.tvRemark = null;
    target.etRemark = null;
    target.tvJourney = null;
    target.etJourney = null;
    target.btnApply = null;
    target.tvCount = null;
    target.recyclerView = null;
  }
}
