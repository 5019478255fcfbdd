/*
 * Gives typed access to the item_access_control_record layout through four public view fields and
 * one bindable record model. Callers get an instance from the static inflate or bind methods,
 * which pass the layout id to DataBindingUtil and cast the result. The concrete subclass
 * implements setRecordModel and keeps the views in step with the model. Overloads without a
 * DataBindingComponent use the library's default component.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemAccessControlRecordBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout layoutRecord;
    @NonNull
    public final android.widget.TextView textViewRecordName;
    @NonNull
    public final android.widget.TextView textViewRecordTime;
    @NonNull
    public final android.widget.TextView textViewState;
    // variables
    @Bindable
    protected com.belvalin.smartcampus.teacher.model.access.AccessApplyRecordModel.RecordBody.VoListBody mRecordModel;

    /**
     * Only stores the views it is given; the subclass decides which mapped view fills each slot.
     * localFieldCount tells the base class how many observed fields to track.
     */
    protected ItemAccessControlRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout layoutRecord
        , android.widget.TextView textViewRecordName
        , android.widget.TextView textViewRecordTime
        , android.widget.TextView textViewState
        ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRecord = layoutRecord;
        this.textViewRecordName = textViewRecordName;
        this.textViewRecordTime = textViewRecordTime;
        this.textViewState = textViewState;
    }
    /**
     * The implementation stores the model, registers a listener on it and schedules a rebind.
     * Setting the field alone would not refresh any view.
     */
    public abstract void setRecordModel(@Nullable com.belvalin.smartcampus.teacher.model.access.AccessApplyRecordModel.RecordBody.VoListBody RecordModel);
    @Nullable
    public com.belvalin.smartcampus.teacher.model.access.AccessApplyRecordModel.RecordBody.VoListBody getRecordModel() {
        // Returns the last value set, which may be null; nothing is read back from the views.
        return mRecordModel;
    }

    @NonNull
    public static com.belvalin.smartcampus.teacher.databinding.ItemAccessControlRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but with the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.belvalin.smartcampus.teacher.databinding.ItemAccessControlRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return android.databinding.DataBindingUtil.<com.belvalin.smartcampus.teacher.databinding.ItemAccessControlRecordBinding>inflate(inflater, com.belvalin.smartcampus.teacher.R.layout.item_access_control_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.belvalin.smartcampus.teacher.databinding.ItemAccessControlRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.belvalin.smartcampus.teacher.databinding.ItemAccessControlRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent is null and attach is false, so the returned root view has no parent and no
        // parent layout parameters.
        return android.databinding.DataBindingUtil.<com.belvalin.smartcampus.teacher.databinding.ItemAccessControlRecordBinding>inflate(inflater, com.belvalin.smartcampus.teacher.R.layout.item_access_control_record, null, false, bindingComponent);
    }
    public static com.belvalin.smartcampus.teacher.databinding.ItemAccessControlRecordBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was already inflated; the cast relies on the view coming from
     * item_access_control_record.
     */
    public static com.belvalin.smartcampus.teacher.databinding.ItemAccessControlRecordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.belvalin.smartcampus.teacher.databinding.ItemAccessControlRecordBinding) bind(bindingComponent, view, com.belvalin.smartcampus.teacher.R.layout.item_access_control_record);
    }
}
