/*
 * Connects the rental order detail layout's views to the activity's fields and sends its clickable
 * views to one handler. bind looks up each id in source through the finder, casts the view to the
 * field's widget type and stores it on target. For seven ids it also attaches a debouncing click
 * listener that passes the clicked view to target.onViewClicked. unbind later clears the same
 * fields. bind must run after the layout is inflated, because every lookup is required.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

/**
 * Typed on T so the binder serves the activity or any subclass of it. It writes the activity's
 * fields directly from the same package, so those fields cannot be private.
 */
public class CarOrderPreSuccessDetailActivity$$ViewBinder<T extends CarOrderPreSuccessDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused only for views that need both a field and a listener, so the same found view can
        // be cast and then given its click handler.
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = (ImageView) finder.castView(view, R.id.title_right, "field 'titleRight'");
        // The debouncing listener ignores a repeat click that comes before the previous one has
        // been released on the main thread, so a double tap does not start two screens or send two
        // requests. doClick hands the raw view on, and onViewClicked picks the action by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found, cast and assigned in one expression. The
        // two-step title_right pattern is needed only where a listener is attached as well.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_car, "field 'toolbar'"), R.id.toolbar_car, "field 'toolbar'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.tvStartTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'");
        target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        target.tvActivityName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_name, "field 'tvActivityName'"), R.id.tv_activity_name, "field 'tvActivityName'");
        target.tvDeparturePoint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_departure_point, "field 'tvDeparturePoint'"), R.id.tv_departure_point, "field 'tvDeparturePoint'");
        target.tvDepartureDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_departure_date, "field 'tvDepartureDate'"), R.id.tv_departure_date, "field 'tvDepartureDate'");
        target.tvDropPoint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_drop_point, "field 'tvDropPoint'"), R.id.tv_drop_point, "field 'tvDropPoint'");
        target.viewCard = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_card, "field 'viewCard'"), R.id.view_card, "field 'viewCard'");
        target.recyclerViewDestination = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_destination, "field 'recyclerViewDestination'"), R.id.recycler_view_destination, "field 'recyclerViewDestination'");
        target.tvNote = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'"), R.id.tv_note, "field 'tvNote'");
        target.tvJourney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_journey, "field 'tvJourney'"), R.id.tv_journey, "field 'tvJourney'");
        target.tvContact = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'"), R.id.tv_contact, "field 'tvContact'");
        target.tvContactMobile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_contact_mobile, "field 'tvContactMobile'"), R.id.tv_contact_mobile, "field 'tvContactMobile'");
        target.tvSeatNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_seat_number, "field 'tvSeatNumber'"), R.id.tv_seat_number, "field 'tvSeatNumber'");
        target.recyclerViewCars = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_cars, "field 'recyclerViewCars'"), R.id.recycler_view_cars, "field 'recyclerViewCars'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvStatu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_statu, "field 'tvStatu'"), R.id.tv_statu, "field 'tvStatu'");
        // tv_diaodu, tv_officer, btn_download, btn_apply_change and btn_evaluation repeat the
        // title_right pattern. All of them share the one onViewClicked entry point, so their
        // behaviour differs only by the id switch there.
        view = (View) finder.findRequiredView(source, R.id.tv_diaodu, "field 'tvDiaodu' and method 'onViewClicked'");
        target.tvDiaodu = (TextView) finder.castView(view, R.id.tv_diaodu, "field 'tvDiaodu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_officer, "field 'tvOfficer' and method 'onViewClicked'");
        target.tvOfficer = (TextView) finder.castView(view, R.id.tv_officer, "field 'tvOfficer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClicked'");
        target.btnDownload = (Button) finder.castView(view, R.id.btn_download, "field 'btnDownload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_apply_change, "field 'btnApplyChange' and method 'onViewClicked'");
        target.btnApplyChange = (Button) finder.castView(view, R.id.btn_apply_change, "field 'btnApplyChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // clyt_root and iv_bills are stored as fields only; clicks on them are not handled here.
        target.clytRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.clyt_root, "field 'clytRoot'"), R.id.clyt_root, "field 'clytRoot'");
        target.ivBills = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bills, "field 'ivBills'"), R.id.iv_bills, "field 'ivBills'");
        view = (View) finder.findRequiredView(source, R.id.btn_evaluation, "field 'btnEvaluation' and method 'onViewClicked'");
        target.btnEvaluation = (Button) finder.castView(view, R.id.btn_evaluation, "field 'btnEvaluation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvKickbackDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_kickback_date, "field 'tvKickbackDate'"), R.id.tv_kickback_date, "field 'tvKickbackDate'");
        target.tvFieldContact = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_field_contact, "field 'tvFieldContact'"), R.id.tv_field_contact, "field 'tvFieldContact'");
        target.tvFieldContactMobile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_field_contact_mobile, "field 'tvFieldContactMobile'"), R.id.tv_field_contact_mobile, "field 'tvFieldContactMobile'");
        // iv_feedback gets a listener but has no field, so it is looked up only to attach the
        // click handler and is never cast or stored.
        view = (View) finder.findRequiredView(source, R.id.iv_feedback, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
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
