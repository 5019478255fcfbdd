/*
 * Gives a typed, non-null handle to the refreshable list in the fragment_homework_list layout,
 * found once when the binding is built. Callers get an instance from the inflate overloads, which
 * create the view tree, or from bind, which wraps a root that is already inflated. Overloads
 * without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() instead. Each one
 * returns the subclass created for this layout id, cast back to this type.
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

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

/**
 * Typed access to the list in fragment_homework_list.
 */
public abstract class FragmentHomeworkListBinding extends ViewDataBinding {
    @NonNull
    public final RefreshRecyclerView recyclerViewRefresh;

    /**
     * recyclerViewRefresh is the view the subclass found in the inflated tree; _localFieldCount is
     * how many observable fields the base class tracks.
     */
    protected FragmentHomeworkListBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , RefreshRecyclerView recyclerViewRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewRefresh = recyclerViewRefresh;
    }

    /**
     * When root is given it supplies layout parameters, and the new view is added to it only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeworkListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_homework_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Has no parent and does not attach, so the caller places the returned root.
        return (FragmentHomeworkListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_homework_list, null, false, bindingComponent);
    }
    public static FragmentHomeworkListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeworkListBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an inflated fragment_homework_list layout.
        return (FragmentHomeworkListBinding)bind(bindingComponent, view, R.layout.fragment_homework_list);
    }
}
