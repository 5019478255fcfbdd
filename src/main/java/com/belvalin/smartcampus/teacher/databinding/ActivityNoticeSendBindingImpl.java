/*
 * Builds the concrete binding for the notice sending layout. It maps the root and seven
 * id-carrying views into slots and hands them to ActivityNoticeSendBinding's constructor. Its only
 * state is a dirty-flag word guarded by the binding's monitor: invalidateAll sets it and schedules
 * a rebind, and hasPendingBindings reads it. executeBindings clears it without touching any view,
 * since the layout binds no expressions.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belvalin.smartcampus.teacher.R;

/**
 * No variables are declared, so a rebind only clears flags.
 */
public class ActivityNoticeSendBindingImpl extends ActivityNoticeSendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.text_history, 3);
        sViewsWithIds.put(R.id.radio_group_type, 4);
        sViewsWithIds.put(R.id.edit_title, 5);
        sViewsWithIds.put(R.id.edit_content, 6);
        // Slot numbers give the bindings[] index that each view is read from; for instance,
        // editTitle comes from slot 5 and editContent from slot 6.
        sViewsWithIds.put(R.id.btn_publish, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityNoticeSendBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 for the root and 1 to 7 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNoticeSendBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, so the first rebind is requested only after all fields are
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing that can change, so this reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
