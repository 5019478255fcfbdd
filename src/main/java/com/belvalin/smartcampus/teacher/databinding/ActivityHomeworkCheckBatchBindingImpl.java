/*
 * Turns an inflated batch-check layout into a binding object. At construction, mapBindings walks
 * the view tree once and fills a 13-slot array: slot 0 is the root and slots 1 to 12 come from the
 * id table. The private constructor then casts each slot to its view type and hands it to the base
 * class. After that, the object only tracks a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belvalin.smartcampus.teacher.R;

/**
 * No variables are declared, so a rebind only clears flags. The root is held by the base
 * field activityHomeworkCheckOne.
 */
public class ActivityHomeworkCheckBatchBindingImpl extends ActivityHomeworkCheckBatchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to an array slot. Slot 0 is kept for the root, which is why 13 is
        // passed to mapBindings; a new id here needs a new slot, a larger count and a matching
        // cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler_view_h, 3);
        sViewsWithIds.put(R.id.recycler_view_v, 4);
        sViewsWithIds.put(R.id.linear_check, 5);
        sViewsWithIds.put(R.id.image_choose_a, 6);
        sViewsWithIds.put(R.id.image_choose_b, 7);
        sViewsWithIds.put(R.id.image_choose_c, 8);
        sViewsWithIds.put(R.id.image_choose_d, 9);
        sViewsWithIds.put(R.id.image_choose_e, 10);
        sViewsWithIds.put(R.id.edit_homework_comment, 11);
        sViewsWithIds.put(R.id.btn_submit, 12);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeworkCheckBatchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHomeworkCheckBatchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not slot order. For example,
        // R.id.btn_submit maps to slot 12, so bindings[12] is cast to Button and passed as the
        // third view. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        // Clears the root's layout tag; setRootTag then stores this binding on the root so it can
        // be looked up from the view.
        this.activityHomeworkCheckOne.setTag(null);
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
        // Reading and zeroing the flags under the lock keeps an invalidateAll from another thread
        // from being lost. The copy itself is unused because nothing is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
