/*
 * Gives typed, non-null handles on the toolbar, the tab strip, the pager and an action button of
 * the homework-list layout. Each inflate overload calls DataBindingUtil.inflate with
 * R.layout.activity_homework_list and casts the result. Overloads without a component use the
 * default one, and those without a parent inflate detached. bind wraps a tree that is already
 * inflated. The subclass finds the views and passes them through the protected constructor into
 * final fields.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.johnson.commonlibs.common_utils.views.tabs.SlidingTabLayout;

import com.belvalin.smartcampus.teacher.R;

/**
 * Typed access to the views in activity_homework_list that carry ids: one tab per class over the
 * pager, and the button that opens the create screen.
 */
public abstract class ActivityHomeworkListBinding extends ViewDataBinding {
    @NonNull
    public final Button actionBtn;

    /**
     * The subclass casts slot 2 to this library class, so the layout must use SlidingTabLayout for
     * sliding_tabs or construction fails with a cast error.
     */
    @NonNull
    public final SlidingTabLayout slidingTabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewpager;

    /**
     * The views are ordered alphabetically by field name, after the count of observable fields.
     */
    protected ActivityHomeworkListBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , Button actionBtn
        , SlidingTabLayout slidingTabs
        , Toolbar toolbar
        , ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBtn = actionBtn;
        this.slidingTabs = slidingTabs;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @NonNull
    public static ActivityHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout parameters for the inflated view. When attachToRoot is true, root also
     * becomes the view's parent.
     */
    @NonNull
    public static ActivityHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_homework_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_homework_list, null, false, bindingComponent);
    }
    public static ActivityHomeworkListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of a tree inflated from activity_homework_list, since the result is
     * cast to this type.
     */
    public static ActivityHomeworkListBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkListBinding)bind(bindingComponent, view, R.layout.activity_homework_list);
    }
}
