/*
 * Gives typed, non-null handles on the views of the homework-check layout, and creates or attaches
 * such a binding. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_homework_check and casts the result. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent, and those without a parent inflate detached. bind wraps
 * a view tree that was already inflated. ActivityHomeworkCheckBindingImpl finds the views and
 * passes them through the protected constructor, which stores them in final fields.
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
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;

/**
 * Typed access to the views in activity_homework_check that carry ids: the two page tabs, the
 * toolbar's right-hand action text and the pager.
 */
public abstract class ActivityHomeworkCheckBinding extends ViewDataBinding {
    @NonNull
    public final TextView textEnd;

    @NonNull
    public final TextView textNoEnd;

    @NonNull
    public final TextView textViewRight;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Views arrive already cast by the subclass. The int is the number of observable fields the
     * binding tracks, passed straight to ViewDataBinding.
     */
    protected ActivityHomeworkCheckBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , TextView textEnd
        , TextView textNoEnd
        , TextView textViewRight
        , Toolbar toolbar
        , ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textEnd = textEnd;
        this.textNoEnd = textNoEnd;
        this.textViewRight = textViewRight;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @NonNull
    public static ActivityHomeworkCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout parameters for the inflated view. When attachToRoot is true, root also
     * becomes the view's parent.
     */
    @NonNull
    public static ActivityHomeworkCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkCheckBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_homework_check, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeworkCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must put getRoot() into the
     * view hierarchy itself.
     */
    @NonNull
    public static ActivityHomeworkCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkCheckBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_homework_check, null, false, bindingComponent);
    }
    public static ActivityHomeworkCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of a tree inflated from activity_homework_check, since the result is
     * cast to this type.
     */
    public static ActivityHomeworkCheckBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkCheckBinding)bind(bindingComponent, view, R.layout.activity_homework_check);
    }
}
