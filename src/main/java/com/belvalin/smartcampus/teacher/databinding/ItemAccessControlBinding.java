/*
 * Gives typed, non-null handles to the image and the state text of the item_access_control layout.
 * It also holds the AccessApplySystemModel.SystemModelBody the layout displays, kept in the
 * protected mSystemModel. setSystemModel is left to the subclass, and getSystemModel returns
 * whatever mSystemModel holds. Callers obtain an instance from an inflate overload or wrap an
 * existing root with bind. Overloads without a DataBindingComponent fall back to
 * DataBindingUtil.getDefaultComponent(), and each returns the subclass for this layout id, cast to
 * this type.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.access.AccessApplySystemModel;

/**
 * Typed access to the views in item_access_control that carry ids, and the system entry the row
 * shows (systemModel).
 */
public abstract class ItemAccessControlBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageAccess;

    @NonNull
    public final TextView textViewState;

    @Bindable
    protected AccessApplySystemModel.SystemModelBody mSystemModel;

    /**
     * Both view arguments are stored in the fields of the same name; _localFieldCount is how many
     * observable fields the base class tracks.
     */
    protected ItemAccessControlBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , ImageView imageAccess
        , TextView textViewState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAccess = imageAccess;
        this.textViewState = textViewState;
    }

    public abstract void setSystemModel(@Nullable AccessApplySystemModel.SystemModelBody SystemModel);

    /**
     * Returns the stored model as it is, or null if none has been stored.
     */
    @Nullable
    public AccessApplySystemModel.SystemModelBody getSystemModel() {
        return mSystemModel;
    }

    @NonNull
    public static ItemAccessControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root lends layout parameters when non-null, and the new view is attached to it only if
     * attachToRoot is true.
     */
    @NonNull
    public static ItemAccessControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemAccessControlBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_access_control, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAccessControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Has no parent and does not attach, so the caller places the returned root.
     */
    @NonNull
    public static ItemAccessControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemAccessControlBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_access_control, null, false, bindingComponent);
    }
    public static ItemAccessControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated item_access_control layout.
     */
    public static ItemAccessControlBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemAccessControlBinding)bind(bindingComponent, view, R.layout.item_access_control);
    }
}
