/*
 * Gives typed, non-null references to the toolbar, app bar, refreshing recycler view and two text
 * views of the activity_access_control layout, plus static factories that inflate that layout or
 * bind one already inflated. Every inflate overload ends in DataBindingUtil.inflate with this
 * layout's id, and both bind overloads go through ViewDataBinding's bind. The overloads without a
 * component argument pass DataBindingUtil's default component. A concrete subclass supplies the
 * view references through the protected constructor.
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

public abstract class ActivityAccessControlBinding extends ViewDataBinding{
    @NonNull
    public final Toolbar accessControlToolbar;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RefreshRecyclerView recyclerViewAccessControl;

    @NonNull
    public final TextView textViewRecord;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * The views arrive already located. localFieldCount is the number of observable fields the
     * subclass tracks, and it is handed straight to ViewDataBinding.
     */
    protected ActivityAccessControlBinding(DataBindingComponent _bindingComponent,View root,int localFieldCount,final Toolbar accessControlToolbar,
    final AppBarLayout appBarLayout,final RefreshRecyclerView recyclerViewAccessControl,final TextView textViewRecord,final TextView toolbarTitle){
        super(_bindingComponent,root,localFieldCount);
        this.accessControlToolbar=accessControlToolbar;
        this.appBarLayout=appBarLayout;
        this.recyclerViewAccessControl=recyclerViewAccessControl;
        this.textViewRecord=textViewRecord;
        this.toolbarTitle=toolbarTitle;
    }

    @NonNull
    public static ActivityAccessControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Passes the default component, so one installed with DataBindingUtil.setDefaultComponent
        // applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccessControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the inflated views are added to root; when false, root only
        // supplies layout params.
        return DataBindingUtil.<ActivityAccessControlBinding>inflate(inflater, R.layout.activity_access_control, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccessControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccessControlBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the root gets no container layout
        // params until it is added somewhere.
        return DataBindingUtil.<ActivityAccessControlBinding>inflate(inflater, R.layout.activity_access_control, null, false, component);
    }

    public static ActivityAccessControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccessControlBinding bind(@NonNull View view,
                                                    @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated activity_access_control layout; the returned
        // binding is cast to this type.
        return (ActivityAccessControlBinding)bind(component, view, R.layout.activity_access_control);
    }
}
