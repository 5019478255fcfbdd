/*
 * Implements the create binding. mapBindings fills nine slots: slot 0 is the LinearLayout root,
 * kept as mboundView0, and slots 1 to 8 come from the id table. The constructor casts these and
 * passes them in the base class's parameter order. After that, only a dirty flag changes:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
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
public class ActivityHomeworkCreateBindingImpl extends ActivityHomeworkCreateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 8. With slot 0 for the root, that gives the 9 passed to mapBindings;
        // a new id needs both a larger count and a new cast.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.linear_classes, 2);
        sViewsWithIds.put(R.id.edit_homework_content, 3);
        sViewsWithIds.put(R.id.recycler_view_images, 4);
        sViewsWithIds.put(R.id.recycler_view_time, 5);
        sViewsWithIds.put(R.id.text_time, 6);
        sViewsWithIds.put(R.id.btn_preview, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityHomeworkCreateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHomeworkCreateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btn_preview is slot 7, so bindings[7] becomes btnPreview, the first view
        // argument. recycler_view_images (slot 4) and recycler_view_time (slot 5) have the same
        // type, so only their slot numbers keep them apart.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // Clears the root's layout tag; setRootTag then records this binding on the root so it can
        // be found from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping under the lock keeps a concurrent invalidateAll from being lost. The copy is
        // unused because nothing is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
