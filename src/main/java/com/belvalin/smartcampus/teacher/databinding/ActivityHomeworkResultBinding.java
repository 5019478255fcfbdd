/*
 * Declares the typed view fields for the homework result screen and the static entry points that
 * create or attach its binding. The four inflate overloads all lead to DataBindingUtil.inflate
 * with the activity_homework_result layout, filling in the default component when none is passed.
 * The two bind overloads do the same for a view that is already inflated. The subclass constructor
 * supplies the views, which are stored in final fields and never reassigned.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;

/**
 * Typed access to the views in activity_homework_result that carry ids.
 */
public abstract class ActivityHomeworkResultBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextView textClasses;

    @NonNull
    public final TextView textTimeEnd;

    @NonNull
    public final Toolbar toolbar;

    protected ActivityHomeworkResultBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , Button btnSubmit
        , TextView textClasses
        , TextView textTimeEnd
        , Toolbar toolbar) {
        // _localFieldCount tells the base class how many observable fields to track;
        // ActivityHomeworkResultBindingImpl passes 0 for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.textClasses = textClasses;
        this.textTimeEnd = textTimeEnd;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityHomeworkResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeworkResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkResultBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_homework_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeworkResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeworkResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view tree comes back detached, and no
        // parent-derived layout parameters are applied.
        return (ActivityHomeworkResultBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_homework_result, null, false, bindingComponent);
    }
    public static ActivityHomeworkResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeworkResultBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes that view is the root of an activity_homework_result layout.
        return (ActivityHomeworkResultBinding)bind(bindingComponent, view, R.layout.activity_homework_result);
    }
}
