package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalin.smartcampus.teacher.R;

/**
 * Binding of activity_notice_send. The layout has no views with ids yet.
 */
public abstract class ActivityNoticeSendBinding extends ViewDataBinding {
    protected ActivityNoticeSendBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityNoticeSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoticeSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNoticeSendBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_notice_send, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNoticeSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoticeSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNoticeSendBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_notice_send, null, false, bindingComponent);
    }
    public static ActivityNoticeSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoticeSendBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNoticeSendBinding)bind(bindingComponent, view, R.layout.activity_notice_send);
    }
}
