/*
 * Concrete binding for activity_avatar_collection. It finds the root and the three id-mapped views
 * in a single pass during construction and hands them to the superclass. It tracks pending work
 * with a single dirty flag. No variables or observable fields are handled here, so executeBindings
 * only reads and clears the flag, and setVariable ignores its argument.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belvalin.smartcampus.teacher.R;

public class ActivityAvatarCollectionBindingImpl extends ActivityAvatarCollectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots in the bindings array filled by mapBindings. Slot 0 is
        // reserved for the root, so the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.avatar_collection_toolbar, 2);
        sViewsWithIds.put(R.id.recycler_view_avatar_collection, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L has every bit set, so the binding reports pending work until the first executeBindings
     * call. The constructor narrows this to 0x1L through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityAvatarCollectionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: root slot 0 plus indices 1 to 3. It must stay one larger than
        // the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAvatarCollectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (com.belvalin.smartcampus.teacher.view.RefreshRecyclerView) bindings[3]
            );
        // The root LinearLayout comes from slot 0. Clearing its tag removes the marker that
        // mapBindings used to locate it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later bind or getBinding calls on that view
        // return the same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock because requestRebind can cause
                // executeBindings to run on the UI thread, which clears it concurrently.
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
            // The flags are read and reset in one locked step, so an invalidation that happens
            // after this point schedules another pass. There are no expressions to evaluate, so
            // dirtyFlags is not used afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so returning false tells the base class that no rebind is
        // needed.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
