/*
 * Concrete binding for activity_homework_call_batch. It collects the root and six id-mapped views
 * into a 7-slot array during construction and passes them to the superclass. A single dirty flag
 * tracks pending work. executeBindings only clears it, since no variables or observed fields
 * exist.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belvalin.smartcampus.teacher.R;

public class ActivityHomeworkCallBatchBindingImpl extends ActivityHomeworkCallBatchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is not listed here. mapBindings places it in slot 0 on its own, and this table
        // starts at 1.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.linear_check, 3);
        sViewsWithIds.put(R.id.btn_submit, 4);
        sViewsWithIds.put(R.id.recycler_view_h, 5);
        sViewsWithIds.put(R.id.recycler_view_v, 6);
    }
    /**
     * All bits are set so that the binding counts as pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeworkCallBatchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: root slot 0 plus indices 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHomeworkCallBatchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes the public activityHomeworkCheckOne field, so there is no
        // separate private root field in this class.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        // The tag is cleared through the inherited field. This only works after the superclass
        // constructor has assigned it.
        this.activityHomeworkCheckOne.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1L and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so it does not race with executeBindings, which reads and
                // clears the flag.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset atomically. With no expressions to evaluate, the local
            // copy goes unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so change notifications never trigger a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
