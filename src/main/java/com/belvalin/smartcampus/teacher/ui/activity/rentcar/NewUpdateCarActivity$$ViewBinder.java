/*
 * Binds every field of the car order change screen to its view in the inflated layout, and wires
 * the tappable rows and buttons to the screen's single click handler. bind runs once after the
 * layout is set. For each of the 49 fields it looks up the required view by id, casts it to the
 * field's type and stores it. For seven of those views it also installs a click listener that
 * forwards to onViewClicked, which then dispatches on the view id. unbind later clears every field
 * again, so the screen no longer refers to its views.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

/**
 * Generic over the screen type, so the same binder serves NewUpdateCarActivity and any subclass of
 * it; ButterKnife locates it by the $$ViewBinder name suffix when the screen calls
 * ButterKnife.bind.
 */
public class NewUpdateCarActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.rentcar.NewUpdateCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Because the screen calls ButterKnife.bind(this), source is the activity itself. The steps run
   * in field order, and every lookup reuses the one view variable.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the current lookup result between finding a view and, for the clickable ones,
    // attaching its listener.
    View view;
    // findRequiredView fails with an error that names the quoted field when the id is absent from
    // the layout, so a layout without toolbar_car stops binding at this first step.
    view = finder.findRequiredView(source, R.id.toolbar_car, "field 'toolbar'");
    // castView casts the found view to the field's declared type; a view of another type makes it
    // fail with the same quoted description.
    target.toolbar = finder.castView(view, R.id.toolbar_car, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    // Label and value fields like this one are bound only, with no listener; their contents are
    // set and read by the activity.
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
    // The description names both the field and onViewClicked because this view serves as a field
    // and as a click target; a missing view then reports both uses.
    view = finder.findRequiredView(source, R.id.rlyt_activity_type, "field 'rlytActivityType' and method 'onViewClicked'");
    target.rlytActivityType = finder.castView(view, R.id.rlyt_activity_type, "field 'rlytActivityType'");
    // The debouncing listener collapses quick repeated taps and passes the tapped view to
    // onViewClicked. The activity tells the rows apart by getId, so all seven clickable views
    // share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Holds the scene list that the activity fills when an activity with scenes is picked; bound
    // without a listener.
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
    view = finder.findRequiredView(source, R.id.rlyt_use_time, "field 'rlytUseTime' and method 'onViewClicked'");
    target.rlytUseTime = finder.castView(view, R.id.rlyt_use_time, "field 'rlytUseTime'");
    // Same forwarding as the activity type row; for this id onViewClicked opens the start date
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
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
    // Departure time row; onViewClicked opens a picker down to minutes for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.down_site, "field 'downSite'");
    target.downSite = finder.castView(view, R.id.down_site, "field 'downSite'");
    view = finder.findRequiredView(source, R.id.et_down_site, "field 'etDownSite'");
    target.etDownSite = finder.castView(view, R.id.et_down_site, "field 'etDownSite'");
    view = finder.findRequiredView(source, R.id.recycler_view_destination, "field 'recyclerViewDestination'");
    target.recyclerViewDestination = finder.castView(view, R.id.recycler_view_destination, "field 'recyclerViewDestination'");
    // The add-destination button is also both a field and a click target, so its description again
    // names the method.
    view = finder.findRequiredView(source, R.id.btn_add_destination, "field 'btnAddDestination' and method 'onViewClicked'");
    target.btnAddDestination = finder.castView(view, R.id.btn_add_destination, "field 'btnAddDestination'");
    // Adding a destination goes through the shared handler, which appends an empty row to the
    // destination list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Car list; its adapter reports plus and minus taps to the activity directly, not through this
    // binder.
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
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = finder.castView(view, R.id.btn_apply, "field 'btnApply'");
    // The submit button forwards to onViewClicked as well, which runs the form checks and then the
    // update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Empty-state text that the activity shows in place of the car list when no car type has cars
    // left.
    view = finder.findRequiredView(source, R.id.tv_no_car, "field 'tvNoCar'");
    target.tvNoCar = finder.castView(view, R.id.tv_no_car, "field 'tvNoCar'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");
    view = finder.findRequiredView(source, R.id.tv_school_contact, "field 'tvSchoolContact'");
    target.tvSchoolContact = finder.castView(view, R.id.tv_school_contact, "field 'tvSchoolContact'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.rlyt_end_time, "field 'rlytEndTime' and method 'onViewClicked'");
    target.rlytEndTime = finder.castView(view, R.id.rlyt_end_time, "field 'rlytEndTime'");
    // End date row; the date picked here updates the day count and may fetch the car list again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Label beside the computed day count; it gets no listener because the count is derived from
    // the picked dates, not tapped.
    view = finder.findRequiredView(source, R.id.count_time, "field 'countTime'");
    target.countTime = finder.castView(view, R.id.count_time, "field 'countTime'");
    view = finder.findRequiredView(source, R.id.rlyt_count_time, "field 'rlytCountTime'");
    target.rlytCountTime = finder.castView(view, R.id.rlyt_count_time, "field 'rlytCountTime'");
    view = finder.findRequiredView(source, R.id.scene_contact, "field 'sceneContact'");
    target.sceneContact = finder.castView(view, R.id.scene_contact, "field 'sceneContact'");
    view = finder.findRequiredView(source, R.id.scene_contact_phone, "field 'sceneContactPhone'");
    target.sceneContactPhone = finder.castView(view, R.id.scene_contact_phone, "field 'sceneContactPhone'");
    view = finder.findRequiredView(source, R.id.back_time, "field 'backTime'");
    target.backTime = finder.castView(view, R.id.back_time, "field 'backTime'");
    view = finder.findRequiredView(source, R.id.rlyt_back_time, "field 'rlytBackTime' and method 'onViewClicked'");
    target.rlytBackTime = finder.castView(view, R.id.rlyt_back_time, "field 'rlytBackTime'");
    // Return time row, the last of the seven clickable views; as with the others, the field is
    // stored before the listener is attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field set in bind, in the same order. The listeners already set on the views stay
   * attached.
   */
  @Override
  public void unbind(T target) {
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
    target.tvSchool = null;
    target.tvSchoolContact = null;
    target.endTime = null;
    target.rlytEndTime = null;
    target.countTime = null;
    target.rlytCountTime = null;
    target.sceneContact = null;
    target.sceneContactPhone = null;
    target.backTime = null;
    // After this the screen must not use these fields, since each access would yield null.
    target.rlytBackTime = null;
  }
}
