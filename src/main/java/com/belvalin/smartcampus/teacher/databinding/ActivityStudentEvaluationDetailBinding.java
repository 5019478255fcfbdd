/*
 * Base type for the student evaluation detail binding. It carries one bindable EvaDetail value and
 * the static inflate and bind entry points for activity_student_evaluation_detail. The constructor
 * passes only the component, root and local field count, since no view is exposed as a field.
 * Reading goes through getEvaDetail, and writing goes through the abstract setEvaDetail that the
 * concrete binding implements.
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

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.EvaDetail;

/**
 * Binding of activity_student_evaluation_detail: the layout shows the evaluation given as
 * evaDetail; none of its views carry ids.
 */
public abstract class ActivityStudentEvaluationDetailBinding extends ViewDataBinding {
    @Bindable
    protected EvaDetail mEvaDetail;

    protected ActivityStudentEvaluationDetailBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete binding must store the value and flag a rebind here;
     * ActivityStudentEvaluationDetailBindingImpl does both and also notifies property listeners.
     */
    public abstract void setEvaDetail(@Nullable EvaDetail EvaDetail);

    @Nullable
    public EvaDetail getEvaDetail() {
        return mEvaDetail;
    }

    @NonNull
    public static ActivityStudentEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStudentEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Every inflate overload ends either here or in the parentless variant below, both with
        // the detail layout id.
        return (ActivityStudentEvaluationDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_student_evaluation_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStudentEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStudentEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityStudentEvaluationDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_student_evaluation_detail, null, false, bindingComponent);
    }
    public static ActivityStudentEvaluationDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStudentEvaluationDetailBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast requires view to come from activity_student_evaluation_detail.
        return (ActivityStudentEvaluationDetailBinding)bind(bindingComponent, view, R.layout.activity_student_evaluation_detail);
    }
}
