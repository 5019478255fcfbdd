/*
 * Wires TravelApplyCarActivity's view fields and click handling to its inflated layout. bind looks
 * up each resource id in source through the Finder and casts the result into the matching field of
 * target. For eight ids it also attaches a debouncing click listener, and every one of these
 * listeners forwards the click to target.onViewClicked, which branches on the view id. unbind
 * undoes only the field half by nulling each field bind assigned, so it belongs after bind, and
 * the click listeners stay on the views.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

/**
 * T is bounded by TravelApplyCarActivity, so a subclass instance can be bound as well. The binder
 * writes the activity's fields directly, which only compiles because they are package-visible and
 * this class sits in the same package.
 */
public class TravelApplyCarActivity$$ViewBinder<T extends TravelApplyCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches; for an activity bind it is the activity itself. The
   * single local view is reused for every lookup, so each castView must run before the next
   * findRequiredView overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id cannot be found, so every id
    // listed here must exist in the layout the activity inflates. castView then checks the view
    // against the field's declared type; for example, toolbar_car must really be a Toolbar.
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
    // This view is both stored in a field and given a click listener, so the failure description
    // names both uses.
    view = finder.findRequiredView(source, R.id.rlyt_activity_type, "field 'rlytActivityType' and method 'onViewClicked'");
    target.rlytActivityType = finder.castView(view, R.id.rlyt_activity_type, "field 'rlytActivityType'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // doClick receives the clicked view itself, and onViewClicked switches on its id. That is
      // why all eight listeners can share one target method without knowing which row they belong
      // to.
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerViewChildplay and its container llytChildplay are bound even though the activity may
    // keep them hidden. The activity only toggles the container's visibility, so both ids must
    // still be present in the layout.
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
    // The use-time row is stored for the activity and also opens the start-date picker through the
    // shared click path.
    view = finder.findRequiredView(source, R.id.rlyt_use_time, "field 'rlytUseTime' and method 'onViewClicked'");
    target.rlytUseTime = finder.castView(view, R.id.rlyt_use_time, "field 'rlytUseTime'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.down_site, "field 'downSite'");
    target.downSite = finder.castView(view, R.id.down_site, "field 'downSite'");
    view = finder.findRequiredView(source, R.id.et_down_site, "field 'etDownSite'");
    target.etDownSite = finder.castView(view, R.id.et_down_site, "field 'etDownSite'");
    view = finder.findRequiredView(source, R.id.recycler_view_destination, "field 'recyclerViewDestination'");
    target.recyclerViewDestination = finder.castView(view, R.id.recycler_view_destination, "field 'recyclerViewDestination'");
    // The add-destination button routes to the same onViewClicked as the rows above. The
    // activity's switch, not this binder, decides that this id appends a blank destination row.
    view = finder.findRequiredView(source, R.id.btn_add_destination, "field 'btnAddDestination' and method 'onViewClicked'");
    target.btnAddDestination = finder.castView(view, R.id.btn_add_destination, "field 'btnAddDestination'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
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
    // btn_apply reaches onViewClicked, which sends it to the activity's field-by-field validation
    // and the order submission.
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = finder.castView(view, R.id.btn_apply, "field 'btnApply'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_school_contact, "field 'tvSchoolContact'");
    target.tvSchoolContact = finder.castView(view, R.id.tv_school_contact, "field 'tvSchoolContact'");
    view = finder.findRequiredView(source, R.id.tv_no_car, "field 'tvNoCar'");
    target.tvNoCar = finder.castView(view, R.id.tv_no_car, "field 'tvNoCar'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");
    // The title-bar image is stored so the activity can make it visible, and its click is also
    // forwarded to onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlyt_end_time and rlyt_back_time get a listener but no field. The activity therefore holds
    // no reference to them, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rlyt_end_time, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlyt_back_time, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Each field that bind assigned is nulled here in the same order. Any field added to bind needs
   * a matching line here, or the activity keeps a reference to that view after unbinding.
   */
  @Override public void unbind(T target) {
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
    target.tvSchoolContact = null;
    target.tvNoCar = null;
    target.tvSchool = null;
    target.ivTitleRight = null;
  }
}
