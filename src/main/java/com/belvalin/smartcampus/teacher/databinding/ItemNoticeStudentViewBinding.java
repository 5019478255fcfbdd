/*
 * Exposes the round head image and name text of one item_notice_student_view row as final fields,
 * and builds such a binding either by inflating the layout or by wrapping a view already inflated
 * from it. Every inflate overload ends in DataBindingUtil.inflate with this layout's id, and every
 * bind overload ends in ViewDataBinding.bind. The overloads without a DataBindingComponent pass
 * DataBindingUtil's default one. Each result is cast down from ViewDataBinding to this abstract
 * type, whose concrete subclass supplies the two views through the protected constructor.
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
import android.widget.TextView;

import com.johnson.commonlibs.common_utils.views.CircleImageView;

import com.belvalin.smartcampus.teacher.R;

/**
 * Typed access to the views in item_notice_student_view that carry ids: a student's head icon
 * and name.
 */
public abstract class ItemNoticeStudentViewBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view found under id image_item and never
     * reassigned.
     */
    @NonNull
    public final CircleImageView imageItem;

    @NonNull
    public final TextView textStudentName;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged; it is the number of observed
     * fields, and the subclass passes 0.
     */
    protected ItemNoticeStudentViewBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , CircleImageView imageItem
        , TextView textStudentName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageItem = imageItem;
        this.textStudentName = textStudentName;
    }

    @NonNull
    public static ItemNoticeStudentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When root is non-null it supplies the row's layout params, and attachToRoot decides whether
     * the row is also added to it.
     */
    @NonNull
    public static ItemNoticeStudentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemNoticeStudentViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_notice_student_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNoticeStudentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNoticeStudentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemNoticeStudentViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_notice_student_view, null, false, bindingComponent);
    }
    public static ItemNoticeStudentViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNoticeStudentViewBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemNoticeStudentViewBinding)bind(bindingComponent, view, R.layout.item_notice_student_view);
    }
}
