/*
 * Binds ThumbnailActivity's toolbar, app bar and image fields from its layout and sends taps on
 * the image to onViewClicked; unbind sets the three fields back to null.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

public class ThumbnailActivity$$ViewBinder<T extends ThumbnailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_car, "field 'toolbarCar'");
        target.toolbarCar = finder.castView(view, R.id.toolbar_car, "field 'toolbarCar'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
        // One lookup serves both the field and the click listener, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.iv_content, "field 'ivContent' and method 'onViewClicked'");
        target.ivContent = finder.castView(view, R.id.iv_content, "field 'ivContent'");
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still
        // pending, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbarCar = null;
        target.appBarLayout = null;
        target.ivContent = null;
    }
}
