/*
 * Gives typed access to the three identified views of the activity_avatar_collection layout and
 * offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_avatar_collection and casts the result, so callers receive whichever subclass
 * the data binding library maps to that layout. The bind overloads follow the same pattern through
 * ViewDataBinding.bind. Overloads without a DataBindingComponent argument use
 * DataBindingUtil.getDefaultComponent().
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

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

public abstract class ActivityAvatarCollectionBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Toolbar avatarCollectionToolbar;

    @NonNull
    public final RefreshRecyclerView recyclerViewAvatarCollection;

    /**
     * The view fields are assigned exactly once here, after the base constructor runs, and they
     * are final. The concrete subclass supplies the views it found by id, in this parameter order.
     */
    protected ActivityAvatarCollectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, Toolbar avatarCollectionToolbar, RefreshRecyclerView recyclerViewAvatarCollection
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.avatarCollectionToolbar = avatarCollectionToolbar;
        this.recyclerViewAvatarCollection = recyclerViewAvatarCollection;
    }

    @NonNull
    public static ActivityAvatarCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAvatarCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only because this layout id maps to a subclass of this type.
        return (ActivityAvatarCollectionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_avatar_collection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAvatarCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAvatarCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the inflated tree is detached and
        // gets no layout params from a parent.
        return (ActivityAvatarCollectionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_avatar_collection, null, false, bindingComponent);
    }
    public static ActivityAvatarCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAvatarCollectionBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Fetches or creates the binding for a view that has already been inflated from this
        // layout, using the same layout id as the inflate path.
        return (ActivityAvatarCollectionBinding)bind(bindingComponent, view, R.layout.activity_avatar_collection);
    }
}
