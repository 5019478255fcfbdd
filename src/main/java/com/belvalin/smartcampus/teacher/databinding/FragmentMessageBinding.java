/*
 * Gives typed, non-null handles to the toolbar, the three text views and the ViewPager of the
 * fragment_message layout, each found once when the binding is built. Callers get an instance from
 * an inflate overload, which creates the view tree, or from bind, which wraps an existing root.
 * Overloads without a DataBindingComponent substitute DataBindingUtil.getDefaultComponent(). Each
 * route returns the subclass registered for this layout id, cast to this type.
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
 * Typed access to the views in fragment_message that carry ids: the three page tabs and the
 * pager.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView textGroup;

    @NonNull
    public final TextView textReceive;

    @NonNull
    public final TextView textSend;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Each view argument is stored in the field of the same name; the subclass supplies the views
     * already located in the tree.
     */
    protected FragmentMessageBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , TextView textGroup
        , TextView textReceive
        , TextView textSend
        , Toolbar toolbar
        , ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textGroup = textGroup;
        this.textReceive = textReceive;
        this.textSend = textSend;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    /**
     * When root is non-null it lends layout parameters, and the new view joins it only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMessageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root to a
     * container.
     */
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMessageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_message, null, false, bindingComponent);
    }
    public static FragmentMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated fragment_message layout.
     */
    public static FragmentMessageBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMessageBinding)bind(bindingComponent, view, R.layout.fragment_message);
    }
}
