/*
 * Connects NoticeInfoActivity's view fields to the views of its inflated layout, and routes clicks
 * on four of those views to the activity's onViewClicked. bind looks up each id in source, casts
 * the view to the field's declared type and stores it on target. unbind later sets the same ten
 * fields back to null, so bind must run before the activity touches any of them.
 */
package com.belvalin.smartcampus.teacher.ui.activity.message;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

/**
 * T is bounded by NoticeInfoActivity, so bind and unbind can write that activity's package-private
 * fields directly.
 */
public class NoticeInfoActivity$$ViewBinder<T extends NoticeInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent, and castView
        // fails when the view is not a TextView; the quoted field text only labels that error.
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.arrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.arrow, "field 'arrow'"), R.id.arrow, "field 'arrow'");
        View view;
        // One lookup serves both the field and the click listener, so the description names both.
        // The same pattern repeats for image_view, image_view_close and btn_submit.
        view = (View) finder.findRequiredView(source, R.id.rlyt_receive, "field 'rlytReceive' and method 'onViewClicked'");
        target.rlytReceive = (RelativeLayout) finder.castView(view, R.id.rlyt_receive, "field 'rlytReceive'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not run the handler twice. All four listeners
        // forward to the one onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.editContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_content, "field 'editContent'"), R.id.edit_content, "field 'editContent'");
        view = (View) finder.findRequiredView(source, R.id.image_view, "field 'imageView' and method 'onViewClicked'");
        target.imageView = (ImageView) finder.castView(view, R.id.image_view, "field 'imageView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_view_close, "field 'imageViewClose' and method 'onViewClicked'");
        target.imageViewClose = (ImageView) finder.castView(view, R.id.image_view_close, "field 'imageViewClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llyt = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llyt, "field 'llyt'"), R.id.llyt, "field 'llyt'");
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Clears only the ten fields; the click listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.arrow = null;
        target.rlytReceive = null;
        target.editContent = null;
        target.imageView = null;
        target.imageViewClose = null;
        target.llyt = null;
        target.btnSubmit = null;
    }
}
