/*
 * Implements the single-check binding. mapBindings walks the layout once and fills 17 slots: slot
 * 0 is the RelativeLayout root and slots 1 to 16 come from the id table. The constructor casts
 * these and passes them up in the base class's parameter order. Afterwards only a dirty flag
 * changes: invalidateAll sets it and requests a rebind, and executeBindings clears it.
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
public class ActivityHomeworkCheckOneBindingImpl extends ActivityHomeworkCheckOneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets its own slot from 1 to 16. Together with slot 0 for the root, that makes
        // the 17 passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.text_student_name, 2);
        sViewsWithIds.put(R.id.text_classes_name, 3);
        sViewsWithIds.put(R.id.text_time, 4);
        sViewsWithIds.put(R.id.text_homework_content, 5);
        sViewsWithIds.put(R.id.frame_video, 6);
        sViewsWithIds.put(R.id.image_view_video, 7);
        sViewsWithIds.put(R.id.image_play, 8);
        sViewsWithIds.put(R.id.linear_images, 9);
        sViewsWithIds.put(R.id.image_choose_a, 10);
        sViewsWithIds.put(R.id.image_choose_b, 11);
        sViewsWithIds.put(R.id.image_choose_c, 12);
        sViewsWithIds.put(R.id.image_choose_d, 13);
        sViewsWithIds.put(R.id.image_choose_e, 14);
        sViewsWithIds.put(R.id.edit_homework_comment, 15);
        sViewsWithIds.put(R.id.btn_submit, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * -1L sets every bit, so hasPendingBindings is true from the start. invalidateAll then narrows
     * the flag to 0x1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeworkCheckOneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityHomeworkCheckOneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go by slot, while arguments follow the base class's order. For example,
        // image_choose_a is slot 10, so bindings[10] is passed fourth as imageChooseA, after
        // btnSubmit, editHomeworkComment and frameVideo. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[15]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // Clears the root's layout tag; setRootTag then stores this object on the root so the
        // binding can be found from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
        // The flags are swapped under the lock so an invalidateAll that races with a rebind is not
        // lost. The copy is unused because no expressions are bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
