/*
 * Exposes the check box and name text of one item_student_choose row as final fields, and builds
 * such a binding by inflating the layout or by wrapping a view already inflated from it. The
 * inflate overloads all end in DataBindingUtil.inflate with this layout's id, and the bind
 * overloads end in ViewDataBinding.bind. Those without a DataBindingComponent use
 * DataBindingUtil's default one. The result is cast from ViewDataBinding to this abstract type,
 * whose concrete subclass supplies the two views through the protected constructor.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;

/**
 * Typed access to the views in item_student_choose that carry ids: a student's name and its
 * check box.
 */
public abstract class ItemStudentChooseBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView textViewName;

    /**
     * The view arguments come checkbox first, even though the subclass finds the check box in slot
     * 2 and the name in slot 1 of its bindings array.
     */
    protected ItemStudentChooseBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , CheckBox checkbox
        , TextView textViewName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.textViewName = textViewName;
    }

    @NonNull
    public static ItemStudentChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStudentChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemStudentChooseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_student_choose, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStudentChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the row is inflated detached and without parent layout params, so the caller
     * must add it to a container.
     */
    @NonNull
    public static ItemStudentChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemStudentChooseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_student_choose, null, false, bindingComponent);
    }
    public static ItemStudentChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemStudentChooseBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemStudentChooseBinding)bind(bindingComponent, view, R.layout.item_student_choose);
    }
}
