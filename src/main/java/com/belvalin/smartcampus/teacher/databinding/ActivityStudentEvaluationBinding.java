/*
 * Declares final fields for the eight identified views of the student evaluation screen and the
 * static factory methods that inflate or bind activity_student_evaluation. Inflation and binding
 * go through DataBindingUtil and the base class. Overloads that omit the component fall back to
 * the default one. The protected constructor only records the views it receives.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

/**
 * Typed access to the views in activity_student_evaluation that carry ids: the four selectors
 * (class, subject, dimension, viewpoint), the two toolbar images and the list.
 */
public abstract class ActivityStudentEvaluationBinding extends ViewDataBinding {
    /**
     * imageMore and imageObserve have the same type, so the constructor's parameter order
     * (imageMore first) is all that keeps the subclass from swapping them.
     */
    @NonNull
    public final ImageView imageMore;

    @NonNull
    public final ImageView imageObserve;

    /**
     * Typed as the project's RefreshRecyclerView, so callers can use that class's methods without
     * a cast.
     */
    @NonNull
    public final RefreshRecyclerView recyclerView;

    @NonNull
    public final TextView textClasses;

    @NonNull
    public final TextView textCourses;

    @NonNull
    public final TextView textDimension;

    @NonNull
    public final TextView textObserve;

    @NonNull
    public final Toolbar toolbar;

    protected ActivityStudentEvaluationBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , ImageView imageMore
        , ImageView imageObserve
        , RefreshRecyclerView recyclerView
        , TextView textClasses
        , TextView textCourses
        , TextView textDimension
        , TextView textObserve
        , Toolbar toolbar) {
        // _localFieldCount is how many observable fields the base class will watch;
        // ActivityStudentEvaluationBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageMore = imageMore;
        this.imageObserve = imageObserve;
        this.recyclerView = recyclerView;
        this.textClasses = textClasses;
        this.textCourses = textCourses;
        this.textDimension = textDimension;
        this.textObserve = textObserve;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityStudentEvaluationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStudentEvaluationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the new tree is added to root; otherwise root, if given, only
        // supplies layout parameters.
        return (ActivityStudentEvaluationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_student_evaluation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStudentEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStudentEvaluationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached and has no parent-derived
        // layout parameters.
        return (ActivityStudentEvaluationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_student_evaluation, null, false, bindingComponent);
    }
    public static ActivityStudentEvaluationBinding bind(@NonNull View view) {
        // For a view that already exists; nothing is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStudentEvaluationBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The downcast holds only when the view's layout is activity_student_evaluation.
        return (ActivityStudentEvaluationBinding)bind(bindingComponent, view, R.layout.activity_student_evaluation);
    }
}
