/*
 * Gives typed access to the views of the activity_homework_call_batch layout: the root
 * RelativeLayout, an app bar with its toolbar, a LinearLayout, a submit Button and two
 * RecyclerViews (recyclerViewH and recyclerViewV). It also provides static factories to inflate or
 * bind that layout. All inflate overloads call DataBindingUtil.inflate with
 * R.layout.activity_homework_call_batch and cast the result. The bind overloads use
 * ViewDataBinding.bind with the same id. Calls without a DataBindingComponent fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvalin.smartcampus.teacher.R;

public abstract class ActivityHomeworkCallBatchBinding extends ViewDataBinding {
    /**
     * This field holds the root view of the layout. The subclass passes array slot 0 here, so it
     * is the same view as getRoot().
     */
    @NonNull
    public final RelativeLayout activityHomeworkCheckOne;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final LinearLayout linearCheck;

    @NonNull
    public final RecyclerView recyclerViewH;

    @NonNull
    public final RecyclerView recyclerViewV;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The two RecyclerView parameters have the same type, so swapping them would compile but
     * exchange recyclerViewH and recyclerViewV.
     */
    protected ActivityHomeworkCallBatchBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount, RelativeLayout activityHomeworkCheckOne, AppBarLayout appBarLayout
        , Button btnSubmit, LinearLayout linearCheck, RecyclerView recyclerViewH
        , RecyclerView recyclerViewV, Toolbar toolbar) {
        // The base constructor receives the root and the count of observed local fields before any
        // view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityHomeworkCheckOne = activityHomeworkCheckOne;
        this.appBarLayout = appBarLayout;
        this.btnSubmit = btnSubmit;
        this.linearCheck = linearCheck;
        this.recyclerViewH = recyclerViewH;
        this.recyclerViewV = recyclerViewV;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityHomeworkCallBatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeworkCallBatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on R.layout.activity_homework_call_batch mapping to a subclass of this
        // type.
        return (ActivityHomeworkCallBatchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_homework_call_batch, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeworkCallBatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeworkCallBatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout detached, with a null parent and attachToRoot false. The caller is
        // responsible for attaching the root.
        return (ActivityHomeworkCallBatchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_homework_call_batch, null, false, bindingComponent);
    }
    public static ActivityHomeworkCallBatchBinding bind(@NonNull View view) {
        // Delegates using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeworkCallBatchBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Attaches to a view that is already inflated from this layout.
        return (ActivityHomeworkCallBatchBinding)bind(bindingComponent, view, R.layout.activity_homework_call_batch);
    }
}
