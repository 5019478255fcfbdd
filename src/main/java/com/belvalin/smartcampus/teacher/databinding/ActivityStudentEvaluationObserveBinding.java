/*
 * Gives typed, non-null handles to the toolbar, the two text selectors and the refreshable list of
 * the activity_student_evaluation_observe layout, each found once when the binding is built.
 * Callers get an instance in one of two ways: the inflate overloads create the view tree, and bind
 * wraps a root that is already inflated. Both ways are keyed by the layout id. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent() on to the fuller overload, so
 * each route ends in one of two calls.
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
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

/**
 * Typed access to the views in activity_student_evaluation_observe that carry ids: the class
 * and subject selectors and the list.
 */
public abstract class ActivityStudentEvaluationObserveBinding extends ViewDataBinding {
    @NonNull
    public final RefreshRecyclerView recyclerView;

    @NonNull
    public final TextView textClasses;

    @NonNull
    public final TextView textCourses;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Subclasses pass views they have already located in the inflated tree, and each is stored in
     * the field of the same name; _localFieldCount is how many observable fields the base class
     * tracks.
     */
    protected ActivityStudentEvaluationObserveBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , RefreshRecyclerView recyclerView
        , TextView textClasses
        , TextView textCourses
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textClasses = textClasses;
        this.textCourses = textCourses;
        this.toolbar = toolbar;
    }

    /**
     * When root is non-null it lends layout parameters, and the new view is added to it only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityStudentEvaluationObserveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStudentEvaluationObserveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the binding created for this layout id being a subclass of this type.
        return (ActivityStudentEvaluationObserveBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_student_evaluation_observe, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStudentEvaluationObserveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStudentEvaluationObserveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a container itself.
        return (ActivityStudentEvaluationObserveBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_student_evaluation_observe, null, false, bindingComponent);
    }
    public static ActivityStudentEvaluationObserveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStudentEvaluationObserveBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an inflated activity_student_evaluation_observe layout.
        return (ActivityStudentEvaluationObserveBinding)bind(bindingComponent, view, R.layout.activity_student_evaluation_observe);
    }
}
