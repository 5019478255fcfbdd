/*
 * Holds typed, non-null references to the app bar, toolbar, title text and refreshing recycler
 * view of the activity_access_control_record layout, with static factories to inflate that layout
 * or bind an existing view tree to it. The inflate overloads delegate to DataBindingUtil.inflate
 * with this layout's id, and the bind overloads delegate to ViewDataBinding's bind. Variants
 * without a component argument use DataBindingUtil's default component. A concrete subclass passes
 * the located views in through the protected constructor.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

public abstract class ActivityAccessControlRecordBinding extends ViewDataBinding{
    @NonNull
    public final Toolbar accessControlToolbar;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RefreshRecyclerView recyclerViewAccessControlRecord;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass watches; the four views are stored as given.
     */
    protected ActivityAccessControlRecordBinding(DataBindingComponent _bindingComponent, View root, int localFieldCount,
    final Toolbar accessControlToolbar, final AppBarLayout appBarLayout, final RefreshRecyclerView recyclerViewAccessControlRecord,
                                                 final TextView toolbarTitle){
        super(_bindingComponent,root,localFieldCount);
        this.accessControlToolbar=accessControlToolbar;
        this.appBarLayout=appBarLayout;
        this.recyclerViewAccessControlRecord=recyclerViewAccessControlRecord;
        this.toolbarTitle=toolbarTitle;
    }

    @NonNull
    public static ActivityAccessControlRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Supplies the default component, so a component set with
        // DataBindingUtil.setDefaultComponent is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccessControlRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only provides layout params and the inflated tree stays
        // detached.
        return DataBindingUtil.<ActivityAccessControlRecordBinding>inflate(inflater, R.layout.activity_access_control_record, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccessControlRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccessControlRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable DataBindingComponent component) {
        // Inflates with neither a parent nor attachment, so the root carries no container layout
        // params until it is added.
        return DataBindingUtil.<ActivityAccessControlRecordBinding>inflate(inflater, R.layout.activity_access_control_record, null, false, component);
    }

    public static ActivityAccessControlRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccessControlRecordBinding bind(@NonNull View view,
                                                    @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated activity_access_control_record layout; the
        // binding that comes back is cast to this type.
        return (ActivityAccessControlRecordBinding)bind(component, view, R.layout.activity_access_control_record);
    }
}
