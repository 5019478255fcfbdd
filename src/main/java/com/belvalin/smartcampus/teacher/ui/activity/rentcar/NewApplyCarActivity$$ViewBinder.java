/*
 * Connects NewApplyCarActivity's layout to its fields and its click handler. bind looks up each
 * required view by id in source, casts it to the type of the matching field on target and stores
 * it. For seven of the views it also installs a debounced click listener that forwards the clicked
 * view to target.onViewClicked, which switches on the view id. unbind clears the same fields
 * afterwards, so bind must run first (the activity calls it from onCreate after setContentView),
 * and the fields should not be used after unbind.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

/**
 * Generic over T so the same binder can bind NewApplyCarActivity or a subclass of it. Every field
 * it writes must be reachable from this package, which is why the activity declares them without
 * private.
 */
public class NewApplyCarActivity$$ViewBinder<T extends NewApplyCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder hides where views are looked up, and source is the object it searches. findRequiredView
   * fails with the quoted description when an id is missing, so every id listed here must exist in
   * the inflated layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached before the next
    // lookup overwrites it.
    View view;
    // castView performs the cast to the field's declared type; a view of another type makes it
    // fail with the id and description in the message.
    view = finder.findRequiredView(source, R.id.toolbar_car, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_car, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.car_type, "field 'carType'");
    target.carType = finder.castView(view, R.id.car_type, "field 'carType'");
    view = finder.findRequiredView(source, R.id.radiobtn_area, "field 'radiobtnArea'");
    target.radiobtnArea = finder.castView(view, R.id.radiobtn_area, "field 'radiobtnArea'");
    view = finder.findRequiredView(source, R.id.radiobtn_school, "field 'radiobtnSchool'");
    target.radiobtnSchool = finder.castView(view, R.id.radiobtn_school, "field 'radiobtnSchool'");
    view = finder.findRequiredView(source, R.id.radio_group_cars, "field 'radioGroupCars'");
    target.radioGroupCars = finder.castView(view, R.id.radio_group_cars, "field 'radioGroupCars'");
    view = finder.findRequiredView(source, R.id.rlyt_car_type, "field 'rlytCarType'");
    target.rlytCarType = finder.castView(view, R.id.rlyt_car_type, "field 'rlytCarType'");
    view = finder.findRequiredView(source, R.id.activity_type, "field 'activityType'");
    target.activityType = finder.castView(view, R.id.activity_type, "field 'activityType'");
    view = finder.findRequiredView(source, R.id.tv_activity_type, "field 'tvActivityType'");
    target.tvActivityType = finder.castView(view, R.id.tv_activity_type, "field 'tvActivityType'");
    // The description names both the field and the handler because this view is stored and also
    // wired for clicks.
    view = finder.findRequiredView(source, R.id.rlyt_activity_type, "field 'rlytActivityType' and method 'onViewClicked'");
    target.rlytActivityType = finder.castView(view, R.id.rlyt_activity_type, "field 'rlytActivityType'");
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled, then passes the view on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view_childplay, "field 'recyclerViewChildplay'");
    target.recyclerViewChildplay = finder.castView(view, R.id.recycler_view_childplay, "field 'recyclerViewChildplay'");
    view = finder.findRequiredView(source, R.id.llyt_childplay, "field 'llytChildplay'");
    target.llytChildplay = finder.castView(view, R.id.llyt_childplay, "field 'llytChildplay'");
    view = finder.findRequiredView(source, R.id.use_time, "field 'useTime'");
    target.useTime = finder.castView(view, R.id.use_time, "field 'useTime'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
    target.tvUseTime = finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_count_time, "field 'tvCountTime'");
    target.tvCountTime = finder.castView(view, R.id.tv_count_time, "field 'tvCountTime'");
    // Same forwarding as above; onViewClicked tells the rows apart by view.getId(), so all seven
    // listeners can share one method.
    view = finder.findRequiredView(source, R.id.rlyt_use_time, "field 'rlytUseTime' and method 'onViewClicked'");
    target.rlytUseTime = finder.castView(view, R.id.rlyt_use_time, "field 'rlytUseTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.passenger_number, "field 'passengerNumber'");
    target.passengerNumber = finder.castView(view, R.id.passenger_number, "field 'passengerNumber'");
    view = finder.findRequiredView(source, R.id.et_passenger_number, "field 'etPassengerNumber'");
    target.etPassengerNumber = finder.castView(view, R.id.et_passenger_number, "field 'etPassengerNumber'");
    view = finder.findRequiredView(source, R.id.et_scene_contact, "field 'etSceneContact'");
    target.etSceneContact = finder.castView(view, R.id.et_scene_contact, "field 'etSceneContact'");
    view = finder.findRequiredView(source, R.id.et_scene_contact_phone, "field 'etSceneContactPhone'");
    target.etSceneContactPhone = finder.castView(view, R.id.et_scene_contact_phone, "field 'etSceneContactPhone'");
    view = finder.findRequiredView(source, R.id.start_site, "field 'startSite'");
    target.startSite = finder.castView(view, R.id.start_site, "field 'startSite'");
    view = finder.findRequiredView(source, R.id.et_start_site, "field 'etStartSite'");
    target.etStartSite = finder.castView(view, R.id.et_start_site, "field 'etStartSite'");
    view = finder.findRequiredView(source, R.id.oncar_time, "field 'oncarTime'");
    target.oncarTime = finder.castView(view, R.id.oncar_time, "field 'oncarTime'");
    view = finder.findRequiredView(source, R.id.tv_oncar_time, "field 'tvOncarTime'");
    target.tvOncarTime = finder.castView(view, R.id.tv_oncar_time, "field 'tvOncarTime'");
    view = finder.findRequiredView(source, R.id.tv_back_time, "field 'tvBackTime'");
    target.tvBackTime = finder.castView(view, R.id.tv_back_time, "field 'tvBackTime'");
    view = finder.findRequiredView(source, R.id.rlyt_oncar_time, "field 'rlytOncarTime' and method 'onViewClicked'");
    target.rlytOncarTime = finder.castView(view, R.id.rlyt_oncar_time, "field 'rlytOncarTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.down_site, "field 'downSite'");
    target.downSite = finder.castView(view, R.id.down_site, "field 'downSite'");
    view = finder.findRequiredView(source, R.id.et_down_site, "field 'etDownSite'");
    target.etDownSite = finder.castView(view, R.id.et_down_site, "field 'etDownSite'");
    view = finder.findRequiredView(source, R.id.recycler_view_destination, "field 'recyclerViewDestination'");
    target.recyclerViewDestination = finder.castView(view, R.id.recycler_view_destination, "field 'recyclerViewDestination'");
    // Add-destination button: each click appends one empty destination row in the activity.
    view = finder.findRequiredView(source, R.id.btn_add_destination, "field 'btnAddDestination' and method 'onViewClicked'");
    target.btnAddDestination = finder.castView(view, R.id.btn_add_destination, "field 'btnAddDestination'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView holds the car rows, whose plus and minus icons report to the activity's
    // onClick(View, int) rather than through this binder.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // tvCount is rewritten by the activity whenever the chosen car totals change or a new car list
    // arrives.
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_journey, "field 'tvJourney'");
    target.tvJourney = finder.castView(view, R.id.tv_journey, "field 'tvJourney'");
    view = finder.findRequiredView(source, R.id.et_journey, "field 'etJourney'");
    target.etJourney = finder.castView(view, R.id.et_journey, "field 'etJourney'");
    // Submit button: a click runs the activity's field checks and, if they pass, its order
    // request.
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = finder.castView(view, R.id.btn_apply, "field 'btnApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNoCar is the message the activity shows in place of recyclerView when a car query finds no
    // spare cars.
    view = finder.findRequiredView(source, R.id.tv_no_car, "field 'tvNoCar'");
    target.tvNoCar = finder.castView(view, R.id.tv_no_car, "field 'tvNoCar'");
    // rlyt_end_time and rlyt_back_time have no field on the activity, so only a listener is
    // attached and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rlyt_end_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The handler for this row reads the departure time text, so it needs the departure picker to
    // have been used first.
    view = finder.findRequiredView(source, R.id.rlyt_back_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind stored, 39 in all, so the activity no longer refers to the views.
   * The click listeners stay on the views, because nothing here removes them.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the order they were bound; the order has no effect, but any field read
    // after this is null.
    target.toolbar = null;
    target.appBarLayout = null;
    target.carType = null;
    target.radiobtnArea = null;
    target.radiobtnSchool = null;
    target.radioGroupCars = null;
    target.rlytCarType = null;
    target.activityType = null;
    target.tvActivityType = null;
    target.rlytActivityType = null;
    target.recyclerViewChildplay = null;
    target.llytChildplay = null;
    target.useTime = null;
    target.tvUseTime = null;
    target.tvEndTime = null;
    target.tvCountTime = null;
    target.rlytUseTime = null;
    target.passengerNumber = null;
    target.etPassengerNumber = null;
    target.etSceneContact = null;
    target.etSceneContactPhone = null;
    target.startSite = null;
    target.etStartSite = null;
    target.oncarTime = null;
    target.tvOncarTime = null;
    target.tvBackTime = null;
    target.rlytOncarTime = null;
    target.downSite = null;
    target.etDownSite = null;
    target.recyclerViewDestination = null;
    target.btnAddDestination = null;
    target.recyclerView = null;
    target.tvCount = null;
    target.tvRemark = null;
    target.etRemark = null;
    target.tvJourney = null;
    target.etJourney = null;
    target.btnApply = null;
    target.tvNoCar = null;
  }
}
