/*
 * Gives typed, non-null handles to the root LinearLayout and the refreshable list of the
 * fragment_receive_message layout. Callers get an instance from the inflate overloads, which
 * create the tree, or from bind, which wraps an existing root. Overloads that lack a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(). Each route returns the subclass
 * created for this layout id, cast to this type.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

/**
 * Typed access to the views in fragment_receive_message that carry ids. linearFragment is the
 * layout root itself.
 */
public abstract class FragmentReceiveMessageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearFragment;

    @NonNull
    public final RefreshRecyclerView recyclerViewRefresh;

    /**
     * The subclass passes its root view as linearFragment and the list it found in the tree;
     * _localFieldCount is how many observable fields the base class tracks.
     */
    protected FragmentReceiveMessageBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , LinearLayout linearFragment
        , RefreshRecyclerView recyclerViewRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearFragment = linearFragment;
        this.recyclerViewRefresh = recyclerViewRefresh;
    }

    /**
     * root lends layout parameters when non-null, and the new view is added to it only if
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentReceiveMessageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_receive_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentReceiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Has no parent and does not attach, so the caller must add the returned root itself.
     */
    @NonNull
    public static FragmentReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentReceiveMessageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_receive_message, null, false, bindingComponent);
    }
    public static FragmentReceiveMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated fragment_receive_message layout.
     */
    public static FragmentReceiveMessageBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentReceiveMessageBinding)bind(bindingComponent, view, R.layout.fragment_receive_message);
    }
}
