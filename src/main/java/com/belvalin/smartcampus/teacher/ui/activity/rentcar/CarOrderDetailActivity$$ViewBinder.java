/*
 * Connects CarOrderDetailActivity's view fields to the views of its inflated layout through
 * ButterKnife, and releases them again. bind looks up each view by resource id in the source,
 * casts it to the field's type and stores it in the target. Three of those views also get a click
 * listener that forwards to the target's single onViewClicked handler. unbind sets each field
 * bound here back to null, so bind must run before any field is read, and unbind only once the
 * views are no longer needed.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

public class CarOrderDetailActivity$$ViewBinder<T extends CarOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through the finder, which resolves ids against source. findRequiredView fails
   * when the id is absent from the layout, castView fails when the view is not of the field's
   * type, and the quoted description names the field in that error. Fields are filled in this
   * order, so a failure part way through leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    // The debouncing listener drops a repeat click that lands before the previous one has been
    // handled, so a double tap on the title icon starts the flow screen once. The clicked view is
    // passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_car, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_car, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_departure_point, "field 'tvDeparturePoint'");
    target.tvDeparturePoint = finder.castView(view, R.id.tv_departure_point, "field 'tvDeparturePoint'");
    view = finder.findRequiredView(source, R.id.tv_departure_date, "field 'tvDepartureDate'");
    target.tvDepartureDate = finder.castView(view, R.id.tv_departure_date, "field 'tvDepartureDate'");
    view = finder.findRequiredView(source, R.id.tv_kickback_date, "field 'tvKickbackDate'");
    target.tvKickbackDate = finder.castView(view, R.id.tv_kickback_date, "field 'tvKickbackDate'");
    view = finder.findRequiredView(source, R.id.tv_drop_point, "field 'tvDropPoint'");
    target.tvDropPoint = finder.castView(view, R.id.tv_drop_point, "field 'tvDropPoint'");
    view = finder.findRequiredView(source, R.id.view_card, "field 'viewCard'");
    target.viewCard = finder.castView(view, R.id.view_card, "field 'viewCard'");
    view = finder.findRequiredView(source, R.id.recycler_view_destination, "field 'recyclerViewDestination'");
    target.recyclerViewDestination = finder.castView(view, R.id.recycler_view_destination, "field 'recyclerViewDestination'");
    view = finder.findRequiredView(source, R.id.tv_journey, "field 'tvJourney'");
    target.tvJourney = finder.castView(view, R.id.tv_journey, "field 'tvJourney'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_contact_mobile, "field 'tvContactMobile'");
    target.tvContactMobile = finder.castView(view, R.id.tv_contact_mobile, "field 'tvContactMobile'");
    view = finder.findRequiredView(source, R.id.tv_field_contact, "field 'tvFieldContact'");
    target.tvFieldContact = finder.castView(view, R.id.tv_field_contact, "field 'tvFieldContact'");
    view = finder.findRequiredView(source, R.id.tv_field_contact_mobile, "field 'tvFieldContactMobile'");
    target.tvFieldContactMobile = finder.castView(view, R.id.tv_field_contact_mobile, "field 'tvFieldContactMobile'");
    view = finder.findRequiredView(source, R.id.tv_seat_number, "field 'tvSeatNumber'");
    target.tvSeatNumber = finder.castView(view, R.id.tv_seat_number, "field 'tvSeatNumber'");
    view = finder.findRequiredView(source, R.id.recycler_view_cars, "field 'recyclerViewCars'");
    target.recyclerViewCars = finder.castView(view, R.id.recycler_view_cars, "field 'recyclerViewCars'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.clyt_root, "field 'clytRoot'");
    target.clytRoot = finder.castView(view, R.id.clyt_root, "field 'clytRoot'");
    view = finder.findRequiredView(source, R.id.tv_activity_name, "field 'tvActivityName'");
    target.tvActivityName = finder.castView(view, R.id.tv_activity_name, "field 'tvActivityName'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
    // The cancel and change buttons share the title icon's handler; only the id differs, and
    // onViewClicked tells the three apart.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    // Debouncing here drops a second tap that arrives before the first click is processed, which
    // keeps a quick double tap from posting the cancel request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = finder.castView(view, R.id.btn_change, "field 'btnChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears all 24 fields that bind set, so the activity no longer holds the views after unbinding
   * and any field read afterwards is null. The click listeners are not removed and stay attached
   * to the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleRight = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.tvStartTime = null;
    target.tvNumber = null;
    target.tvDeparturePoint = null;
    target.tvDepartureDate = null;
    target.tvKickbackDate = null;
    target.tvDropPoint = null;
    target.viewCard = null;
    target.recyclerViewDestination = null;
    target.tvJourney = null;
    target.tvContact = null;
    target.tvContactMobile = null;
    target.tvFieldContact = null;
    target.tvFieldContactMobile = null;
    target.tvSeatNumber = null;
    target.recyclerViewCars = null;
    target.tvPrice = null;
    target.clytRoot = null;
    target.tvActivityName = null;
    target.tvNote = null;
    target.btnCancel = null;
    target.btnChange = null;
  }
}
