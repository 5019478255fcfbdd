/*
 * Gives typed access to the item_avatar_collection layout through one public button and one
 * bindable avatar-collection value. The static inflate and bind overloads pass that layout id to
 * DataBindingUtil and cast the result, using the default component when none is given. The
 * subclass implements setAvatarCollection and decides how the value reaches the views.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemAvatarCollectionBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.Button avatarBtn;
    // variables
    @Bindable
    protected com.belvalin.smartcampus.teacher.model.access.AvatarCollectionModel.AvatarCollectionBody.AvatarCollectionBodyValue mAvatarCollection;

    /**
     * Stores the button handed over by the subclass; localFieldCount is passed on to the base
     * class, which tracks that many observed fields.
     */
    protected ItemAvatarCollectionBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button avatarBtn
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarBtn = avatarBtn;
    }
    /**
     * The implementation stores the value, observes it and schedules a rebind, so the views follow
     * its later changes.
     */
    public abstract void setAvatarCollection(@Nullable com.belvalin.smartcampus.teacher.model.access.AvatarCollectionModel.AvatarCollectionBody.AvatarCollectionBodyValue AvatarCollection);
    @Nullable
    public com.belvalin.smartcampus.teacher.model.access.AvatarCollectionModel.AvatarCollectionBody.AvatarCollectionBodyValue getAvatarCollection() {
        // Returns the stored value, which may be null; the views are not read.
        return mAvatarCollection;
    }

    @NonNull
    public static com.belvalin.smartcampus.teacher.databinding.ItemAvatarCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.belvalin.smartcampus.teacher.databinding.ItemAvatarCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the view is returned
        // unattached.
        return android.databinding.DataBindingUtil.<com.belvalin.smartcampus.teacher.databinding.ItemAvatarCollectionBinding>inflate(inflater, com.belvalin.smartcampus.teacher.R.layout.item_avatar_collection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.belvalin.smartcampus.teacher.databinding.ItemAvatarCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.belvalin.smartcampus.teacher.databinding.ItemAvatarCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent at all, so the caller adds the root view wherever it is needed.
        return android.databinding.DataBindingUtil.<com.belvalin.smartcampus.teacher.databinding.ItemAvatarCollectionBinding>inflate(inflater, com.belvalin.smartcampus.teacher.R.layout.item_avatar_collection, null, false, bindingComponent);
    }
    public static com.belvalin.smartcampus.teacher.databinding.ItemAvatarCollectionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.belvalin.smartcampus.teacher.databinding.ItemAvatarCollectionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view; the cast relies on it having been inflated from
        // item_avatar_collection.
        return (com.belvalin.smartcampus.teacher.databinding.ItemAvatarCollectionBinding) bind(bindingComponent, view, com.belvalin.smartcampus.teacher.R.layout.item_avatar_collection);
    }
}
