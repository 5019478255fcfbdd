/*
 * Binds one access-request record item: the department name, date, state text and a state-based
 * background come from a VoListBody. Changes are collected as bits in mDirtyFlags, and
 * executeBindings applies them later. Bit 0x1 marks a new model, 0x2 and 0x4 mark single-property
 * changes, and 0x8 marks a full refresh. Each view group refreshes only when the taken flags meet
 * its mask, so one property change touches only the views that depend on it.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemAccessControlRecordBindingImpl extends ItemAccessControlRecordBinding  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no id-only view table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAccessControlRecordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views out of the root into an array indexed by their binding position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAccessControlRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from field order: slot 3 becomes textViewRecordTime and slot 2
        // becomes textViewState. Swapping them would put the date and state on the wrong views.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutRecord.setTag(null);
        this.textViewRecordName.setTag(null);
        this.textViewRecordTime.setTag(null);
        this.textViewState.setTag(null);
        // The tags are cleared once the views are held, setRootTag links the root to this binding,
        // and invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in masks 0xb, 0xd and 0x9, so setting it alone refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 13 returns false and changes nothing.
        boolean variableSet = true;
        // variable id 13 is recordModel
        if (13 == variableId) {
            setRecordModel((com.belvalin.smartcampus.teacher.model.access.AccessApplyRecordModel.RecordBody.VoListBody) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordModel(@Nullable com.belvalin.smartcampus.teacher.model.access.AccessApplyRecordModel.RecordBody.VoListBody RecordModel) {
        // Moves the slot-0 listener to the new model, so its later property notifications reach
        // onFieldChange.
        updateRegistration(0, RecordModel);
        this.mRecordModel = RecordModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is in every mask, so replacing the model redraws all four views on the next
        // pass.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecordModel((com.belvalin.smartcampus.teacher.model.access.AccessApplyRecordModel.RecordBody.VoListBody) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into one dirty bit; returning false for other ids means no rebind
     * is needed.
     */
    private boolean onChangeRecordModel(com.belvalin.smartcampus.teacher.model.access.AccessApplyRecordModel.RecordBody.VoListBody RecordModel, int fieldId) {
        // field id 0 means every property of the model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock, so a change made while the views are being
        // written is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordModelDate = null;
        java.lang.String recordModelDepartmentName = null;
        java.lang.String recordModelGetApplyStateValue = null;
        int recordModelApplyState = 0;
        // The model is read once into a local. If it is null, the views get null texts and state
        // 0.
        com.belvalin.smartcampus.teacher.model.access.AccessApplyRecordModel.RecordBody.VoListBody recordModel = mRecordModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (recordModel != null) {
                        // read recordModel.getApplyStateValue()
                        recordModelGetApplyStateValue = recordModel.getApplyStateValue();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (recordModel != null) {
                        // read recordModel.getDate()
                        recordModelDate = recordModel.getDate();
                    }
            }
            // The department name and apply state follow only a new model or a full refresh (0x9).
            if ((dirtyFlags & 0x9L) != 0) {

                    if (recordModel != null) {
                        // read recordModel.applyState
                        recordModelApplyState = recordModel.getApplyState();
                        // read recordModel.getDepartmentName()
                        recordModelDepartmentName = recordModel.getDepartmentName();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewRecordName, recordModelDepartmentName);
            // The integer state picks textViewState's background, and its text is set separately
            // under mask 0xb.
            com.belvalin.smartcampus.teacher.adapter.access.AccessControlRecordAdapter.setBackground(this.textViewState, recordModelApplyState);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewRecordTime, recordModelDate);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewState, recordModelGetApplyStateValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
