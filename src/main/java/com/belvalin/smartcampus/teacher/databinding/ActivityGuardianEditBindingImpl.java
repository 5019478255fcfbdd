/*
 * Concrete binding for activity_guardian_edit. A static table maps fifteen view ids to array
 * slots. During construction, mapBindings fills a 16-slot array from the root in one pass, and the
 * constructor passes the slots to the superclass in alphabetical field order. A single dirty flag
 * tracks pending work. executeBindings only clears that flag, because no variables or observed
 * fields are handled.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belvalin.smartcampus.teacher.R;

public class ActivityGuardianEditBindingImpl extends ActivityGuardianEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers follow view order in the layout, while the superclass constructor takes
        // fields alphabetically. For example, image_bg goes into slot 13 here, and bindings[13] is
        // then passed as the fourth view argument, imageBg.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.linear_btm, 5);
        sViewsWithIds.put(R.id.edit_name, 6);
        sViewsWithIds.put(R.id.linear_relationship, 7);
        sViewsWithIds.put(R.id.text_relationship, 8);
        sViewsWithIds.put(R.id.ll_shot, 9);
        sViewsWithIds.put(R.id.image_shot, 10);
        sViewsWithIds.put(R.id.texture_view, 11);
        sViewsWithIds.put(R.id.image_photo, 12);
        sViewsWithIds.put(R.id.image_bg, 13);
        sViewsWithIds.put(R.id.image_reset, 14);
        sViewsWithIds.put(R.id.text_des, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityGuardianEditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is root slot 0 plus ids 1 to 15. It must be one more than the highest index in
        // sViewsWithIds, or mapBindings would write past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityGuardianEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.view.TextureView) bindings[11]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The RelativeLayout root has no public field. It is kept privately and its binding tag is
        // cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so it cannot race with executeBindings clearing the flag.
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
            // The value is captured and reset together, so any invalidation that arrives later is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and returns true without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so every change notification is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
