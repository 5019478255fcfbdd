/*
 * Connects the inflated CarOrderSuccessDetailActivity layout to the activity's view fields and
 * click handler, in the form of a ButterKnife generated binder. bind looks up each id in the
 * source, casts the view to the field's declared type and stores it on the target. Seven clickable
 * views route their clicks through one shared onViewClicked method, including the feedback image,
 * which has no field. unbind clears the stored fields so the activity no longer holds its views,
 * but it leaves the click listeners attached to them.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

/**
 * Generic over T so that a subclass of the activity can reuse the same binding. ButterKnife.bind
 * finds this class from the target's class name plus the $$ViewBinder suffix.
 */
public class CarOrderSuccessDetailActivity$$ViewBinder<T extends CarOrderSuccessDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the views that need both a field and a listener, so one lookup can be cast and
        // also given a click handler.
        View view;
        // The description string only feeds the error message. It names both the field and the
        // handler because this one view serves both.
        view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
        // DebouncingOnClickListener ignores a further click that arrives before the main thread
        // has finished with the first. A double tap therefore cannot start two screens or send two
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view to the same method, which tells the
                // actions apart by view id.
                target.onViewClicked(p0);
            }
        });
        // castView casts to the field's declared type. Changing a view's class in the layout
        // therefore has to stay compatible with the field's type in the activity.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar_car, "field 'toolbar'"), R.id.toolbar_car, "field 'toolbar'");
        target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.tvStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'");
        target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        target.tvActivityName = finder.castView(finder.findRequiredView(source, R.id.tv_activity_name, "field 'tvActivityName'"), R.id.tv_activity_name, "field 'tvActivityName'");
        target.tvDeparturePoint = finder.castView(finder.findRequiredView(source, R.id.tv_departure_point, "field 'tvDeparturePoint'"), R.id.tv_departure_point, "field 'tvDeparturePoint'");
        target.tvDepartureDate = finder.castView(finder.findRequiredView(source, R.id.tv_departure_date, "field 'tvDepartureDate'"), R.id.tv_departure_date, "field 'tvDepartureDate'");
        target.tvDropPoint = finder.castView(finder.findRequiredView(source, R.id.tv_drop_point, "field 'tvDropPoint'"), R.id.tv_drop_point, "field 'tvDropPoint'");
        target.viewCard = finder.castView(finder.findRequiredView(source, R.id.view_card, "field 'viewCard'"), R.id.view_card, "field 'viewCard'");
        target.recyclerViewDestination = finder.castView(finder.findRequiredView(source, R.id.recycler_view_destination, "field 'recyclerViewDestination'"), R.id.recycler_view_destination, "field 'recyclerViewDestination'");
        target.tvNote = finder.castView(finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'"), R.id.tv_note, "field 'tvNote'");
        target.tvJourney = finder.castView(finder.findRequiredView(source, R.id.tv_journey, "field 'tvJourney'"), R.id.tv_journey, "field 'tvJourney'");
        target.tvContact = finder.castView(finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'"), R.id.tv_contact, "field 'tvContact'");
        target.tvContactMobile = finder.castView(finder.findRequiredView(source, R.id.tv_contact_mobile, "field 'tvContactMobile'"), R.id.tv_contact_mobile, "field 'tvContactMobile'");
        target.tvSeatNumber = finder.castView(finder.findRequiredView(source, R.id.tv_seat_number, "field 'tvSeatNumber'"), R.id.tv_seat_number, "field 'tvSeatNumber'");
        target.recyclerViewCars = finder.castView(finder.findRequiredView(source, R.id.recycler_view_cars, "field 'recyclerViewCars'"), R.id.recycler_view_cars, "field 'recyclerViewCars'");
        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvStatu = finder.castView(finder.findRequiredView(source, R.id.tv_statu, "field 'tvStatu'"), R.id.tv_statu, "field 'tvStatu'");
        view = finder.findRequiredView(source, R.id.tv_diaodu, "field 'tvDiaodu' and method 'onViewClicked'");
        target.tvDiaodu = finder.castView(view, R.id.tv_diaodu, "field 'tvDiaodu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_officer, "field 'tvOfficer' and method 'onViewClicked'");
        target.tvOfficer = finder.castView(view, R.id.tv_officer, "field 'tvOfficer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClicked'");
        target.btnDownload = finder.castView(view, R.id.btn_download, "field 'btnDownload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_apply_change, "field 'btnApplyChange' and method 'onViewClicked'");
        target.btnApplyChange = finder.castView(view, R.id.btn_apply_change, "field 'btnApplyChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clytRoot = finder.castView(finder.findRequiredView(source, R.id.clyt_root, "field 'clytRoot'"), R.id.clyt_root, "field 'clytRoot'");
        target.ivBills = finder.castView(finder.findRequiredView(source, R.id.iv_bills, "field 'ivBills'"), R.id.iv_bills, "field 'ivBills'");
        view = finder.findRequiredView(source, R.id.btn_evaluation, "field 'btnEvaluation' and method 'onViewClicked'");
        target.btnEvaluation = finder.castView(view, R.id.btn_evaluation, "field 'btnEvaluation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvKickbackDate = finder.castView(finder.findRequiredView(source, R.id.tv_kickback_date, "field 'tvKickbackDate'"), R.id.tv_kickback_date, "field 'tvKickbackDate'");
        target.tvFieldContact = finder.castView(finder.findRequiredView(source, R.id.tv_field_contact, "field 'tvFieldContact'"), R.id.tv_field_contact, "field 'tvFieldContact'");
        target.tvFieldContactMobile = finder.castView(finder.findRequiredView(source, R.id.tv_field_contact_mobile, "field 'tvFieldContactMobile'"), R.id.tv_field_contact_mobile, "field 'tvFieldContactMobile'");
        // Only the listener is wired here. The feedback image has no field, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.iv_feedback, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleRight = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.tvStartTime = null;
        target.tvNumber = null;
        target.tvActivityName = null;
        target.tvDeparturePoint = null;
        target.tvDepartureDate = null;
        target.tvDropPoint = null;
        target.viewCard = null;
        target.recyclerViewDestination = null;
        target.tvNote = null;
        target.tvJourney = null;
        target.tvContact = null;
        target.tvContactMobile = null;
        target.tvSeatNumber = null;
        target.recyclerViewCars = null;
        target.tvPrice = null;
        target.tvStatu = null;
        target.tvDiaodu = null;
        target.tvOfficer = null;
        target.btnDownload = null;
        target.btnApplyChange = null;
        target.clytRoot = null;
        target.ivBills = null;
        target.btnEvaluation = null;
        target.tvKickbackDate = null;
        target.tvFieldContact = null;
        target.tvFieldContactMobile = null;
    }
}
