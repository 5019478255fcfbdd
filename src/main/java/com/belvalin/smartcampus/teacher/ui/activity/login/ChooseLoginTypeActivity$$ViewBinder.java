/*
 * Binds seven view fields of ChooseLoginTypeActivity by resource id and routes clicks on four of
 * them to the activity's onViewClicked. findRequiredView makes bind fail if any id is missing from
 * the layout. unbind clears the fields but leaves the click listeners on the views.
 */
package com.belvalin.smartcampus.teacher.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ChooseLoginTypeActivity$$ViewBinder<T extends ChooseLoginTypeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv1 = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.tv_1, "field 'tv1'"), R.id.tv_1, "field 'tv1'");
        // For each clickable view the found view stays in this local, so the same instance is cast
        // into the field and given a listener; the message names both the field and the method for
        // a missing-view error.
        View view;
        view = finder.findRequiredView(source, R.id.button_inside_login, "field 'buttonInsideLogin' and method 'onViewClicked'");
        target.buttonInsideLogin = finder.castView((android.widget.RelativeLayout) view, R.id.button_inside_login, "field 'buttonInsideLogin'");
        // DebouncingOnClickListener ignores clicks arriving too soon after one it has just
        // handled, so a quick double tap does not start two screens; each listener forwards the
        // view to onViewClicked, which switches on its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.button_outside_login, "field 'buttonOutsideLogin' and method 'onViewClicked'");
        target.buttonOutsideLogin = finder.castView((android.widget.RelativeLayout) view, R.id.button_outside_login, "field 'buttonOutsideLogin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onViewClicked'");
        target.tvRegist = finder.castView((android.widget.TextView) view, R.id.tv_regist, "field 'tvRegist'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.textview_forget_pwd, "field 'textviewForgetPwd' and method 'onViewClicked'");
        target.textviewForgetPwd = finder.castView((android.widget.TextView) view, R.id.textview_forget_pwd, "field 'textviewForgetPwd'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClicked(view);
            }
        });
        // rlyt1 and activityLogin are only bound, with no listener.
        target.rlyt1 = finder.castView((android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rlyt_1, "field 'rlyt1'"), R.id.rlyt_1, "field 'rlyt1'");
        target.activityLogin = finder.castView((android.support.constraint.ConstraintLayout) finder.findRequiredView(source, R.id.activity_login, "field 'activityLogin'"), R.id.activity_login, "field 'activityLogin'");
    }

    /**
     * Nulls all seven fields; the listeners set in bind stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.tv1 = null;
        target.buttonInsideLogin = null;
        target.buttonOutsideLogin = null;
        target.tvRegist = null;
        target.textviewForgetPwd = null;
        target.rlyt1 = null;
        target.activityLogin = null;
    }
}
