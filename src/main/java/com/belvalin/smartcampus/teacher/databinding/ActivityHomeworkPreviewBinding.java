/*
 * Gives typed, non-null handles on the two views with ids in the homework-preview layout: the
 * container for class rows and the toolbar. Each inflate overload calls DataBindingUtil.inflate
 * with R.layout.activity_homework_preview and casts the result. Overloads without a component use
 * DataBindingUtil.getDefaultComponent, and those without a parent inflate detached. bind wraps a
 * tree that is already inflated. A subclass finds the views and passes them through the protected
 * constructor into final fields.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvalin.smartcampus.teacher.R;

/**
 * Typed access to the views in activity_homework_preview that carry ids. linearClasses receives
 * one row per chosen class.
 */
public abstract class ActivityHomeworkPreviewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearClasses;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes the count of observable fields, then the two views in alphabetical order of field
     * name.
     */
    protected ActivityHomeworkPreviewBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , LinearLayout linearClasses
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearClasses = linearClasses;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityHomeworkPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout parameters for the inflated view. When attachToRoot is true, root also
     * becomes the view's parent.
     */
    @NonNull
    public static ActivityHomeworkPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkPreviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_homework_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeworkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityHomeworkPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkPreviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_homework_preview, null, false, bindingComponent);
    }
    public static ActivityHomeworkPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of a tree inflated from activity_homework_preview, since the result is
     * cast to this type.
     */
    public static ActivityHomeworkPreviewBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkPreviewBinding)bind(bindingComponent, view, R.layout.activity_homework_preview);
    }
}
