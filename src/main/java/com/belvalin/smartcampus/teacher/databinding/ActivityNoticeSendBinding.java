/*
 * Exposes the seven identified views of the notice sending screen as final fields and offers the
 * static ways to get a binding for them. Every inflate overload ends in DataBindingUtil.inflate
 * with activity_notice_send. Both bind overloads go through the base class's bind with the same
 * layout id. When the caller passes no component, DataBindingUtil's default component is used.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;

/**
 * Binding of activity_notice_send: the toolbar with the history link, the notice types, the title
 * and text, and the publish button. No variables are bound.
 */
public abstract class ActivityNoticeSendBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Button btnPublish;
    @NonNull
    public final EditText editContent;
    @NonNull
    public final EditText editTitle;
    @NonNull
    public final RadioGroup radioGroupType;
    @NonNull
    public final TextView textHistory;
    @NonNull
    public final Toolbar toolbar;

    protected ActivityNoticeSendBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount, AppBarLayout appBarLayout, Button btnPublish, EditText editContent,
        EditText editTitle, RadioGroup radioGroupType, TextView textHistory, Toolbar toolbar) {
        // The base constructor runs first; the views are then stored once in final fields, so a
        // binding always refers to the views it was built with.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnPublish = btnPublish;
        this.editContent = editContent;
        this.editTitle = editTitle;
        this.radioGroupType = radioGroupType;
        this.textHistory = textHistory;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityNoticeSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this overload and the four-argument one differ
        // only in where the component comes from.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoticeSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The library chooses the binding class from the layout id, and that choice is what the
        // downcast here relies on.
        return (ActivityNoticeSendBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_notice_send, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNoticeSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoticeSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false: the root view comes back unattached, for the caller to
        // place.
        return (ActivityNoticeSendBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_notice_send, null, false, bindingComponent);
    }
    public static ActivityNoticeSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoticeSendBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if view is the root of an inflated activity_notice_send layout.
        return (ActivityNoticeSendBinding)bind(bindingComponent, view, R.layout.activity_notice_send);
    }
}
