/*
 * Holds typed, non-null references to the app bar, pinned-header expandable list, textOk view and
 * toolbar of the activity_add_member2 layout, and offers static factories to inflate that layout
 * or bind an already inflated one. Inflation goes through DataBindingUtil.inflate with this
 * layout's id, and binding goes through ViewDataBinding's bind. Overloads without a component
 * argument fall back to DataBindingUtil's default component.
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
import com.belvalin.smartcampus.teacher.view.PinnedHeaderExpandableListView;

public abstract class ActivityAddMember2Binding extends ViewDataBinding{
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final PinnedHeaderExpandableListView expandableListView;

    @NonNull
    public final TextView textOk;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the views a subclass has already located; localFieldCount is handed to
     * ViewDataBinding as the count of observed fields.
     */
    protected ActivityAddMember2Binding(DataBindingComponent _bindingComponent,View root,int localFieldCount,final AppBarLayout appBarLayout,
    final PinnedHeaderExpandableListView expandableListView,final TextView textOk,final Toolbar toolbar){
        super(_bindingComponent,root,localFieldCount);
        this.appBarLayout=appBarLayout;
        this.expandableListView=expandableListView;
        this.textOk=textOk;
        this.toolbar=toolbar;
    }

    @NonNull
    public static ActivityAddMember2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddMember2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable DataBindingComponent component){
        // When attachToRoot is false, root only lends layout params and the new tree is not added
        // to it.
        return DataBindingUtil.<ActivityAddMember2Binding>inflate(inflater, R.layout.activity_add_member2, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddMember2Binding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater,DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddMember2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component){
        // No parent and no attachment, so the inflated root has no container layout params yet.
        return DataBindingUtil.<ActivityAddMember2Binding>inflate(inflater,R.layout.activity_add_member2,null,false,component);
    }

    public static ActivityAddMember2Binding bind(@NonNull View view){
        return bind(view,DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddMember2Binding bind(@NonNull View view, @Nullable DataBindingComponent component){
        // The view must be the root of an inflated activity_add_member2 layout; the result is cast
        // to this type.
        return (ActivityAddMember2Binding)bind(component,view,R.layout.activity_add_member2);
    }
}
