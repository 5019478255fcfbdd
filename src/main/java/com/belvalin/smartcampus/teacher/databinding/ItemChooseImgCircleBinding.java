/*
 * Gives typed access to the three views of the item_choose_img_circle layout: a circular image, a
 * close icon and a name text. The class declares no bindable variables, so it only holds view
 * references, and callers set the image and name on these fields themselves. The static inflate
 * and bind overloads pass the layout id to DataBindingUtil and cast the result, using the default
 * component when none is given.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemChooseImgCircleBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final com.johnson.commonlibs.common_utils.views.CircleImageView imageView;
    @NonNull
    public final android.widget.ImageView imageViewClose;
    @NonNull
    public final android.widget.TextView textName;

    /**
     * Stores the three views chosen by the subclass, and passes localFieldCount on to the base
     * class.
     */
    protected ItemChooseImgCircleBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.johnson.commonlibs.common_utils.views.CircleImageView imageView
        , android.widget.ImageView imageViewClose
        , android.widget.TextView textName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.imageViewClose = imageViewClose;
        this.textName = textName;
    }

    @NonNull
    public static com.belvalin.smartcampus.teacher.databinding.ItemChooseImgCircleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.belvalin.smartcampus.teacher.databinding.ItemChooseImgCircleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters; the item is not added to
        // it.
        return android.databinding.DataBindingUtil.<com.belvalin.smartcampus.teacher.databinding.ItemChooseImgCircleBinding>inflate(inflater, com.belvalin.smartcampus.teacher.R.layout.item_choose_img_circle, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.belvalin.smartcampus.teacher.databinding.ItemChooseImgCircleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.belvalin.smartcampus.teacher.databinding.ItemChooseImgCircleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root has no parent layout parameters until it
        // is added somewhere.
        return android.databinding.DataBindingUtil.<com.belvalin.smartcampus.teacher.databinding.ItemChooseImgCircleBinding>inflate(inflater, com.belvalin.smartcampus.teacher.R.layout.item_choose_img_circle, null, false, bindingComponent);
    }
    public static com.belvalin.smartcampus.teacher.databinding.ItemChooseImgCircleBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.belvalin.smartcampus.teacher.databinding.ItemChooseImgCircleBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an already inflated view; the cast relies on that view coming from
        // item_choose_img_circle.
        return (com.belvalin.smartcampus.teacher.databinding.ItemChooseImgCircleBinding) bind(bindingComponent, view, com.belvalin.smartcampus.teacher.R.layout.item_choose_img_circle);
    }
}
