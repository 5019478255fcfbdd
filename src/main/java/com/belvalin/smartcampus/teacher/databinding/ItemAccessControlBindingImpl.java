/*
 * Binds one access-control list item by reading a SystemModelBody and writing its icon, name,
 * apply text and apply state into four views. The setter and the model's change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * then refreshes only the views whose mask matches. Bit 0x1 marks a new model, 0x2 and 0x4 mark
 * single-property changes, and 0x8 marks a full invalidation, so every mask tested includes 0x1
 * and 0x8. All reads and writes of the flags happen under the object's lock.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemAccessControlBindingImpl extends ItemAccessControlBinding  {

    /**
     * Both tables stay null, so mapBindings below gets no included layouts and no extra
     * id-to-index entries.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the view that shows the model name; unlike imageAccess and textViewState, it is
     * private to this class.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAccessControlBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four bound views into an array by index, and the
        // private constructor picks them out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAccessControlBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and only slot 0 (the model) is used. Array
        // index 1 becomes imageAccess and index 3 becomes textViewState.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.imageAccess.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textViewState.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // pass, so every view gets written once even before a model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x8 is part of every mask in
                // executeBindings, so the next pass refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter call or change callback until executeBindings takes and
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and leaves the binding unchanged; an object of the wrong
        // type for id 4 fails on the cast.
        boolean variableSet = true;
        // variable id 4 is systemModel
        if (4 == variableId) {
            setSystemModel((com.belvalin.smartcampus.teacher.model.access.AccessApplySystemModel.SystemModelBody) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSystemModel(@Nullable com.belvalin.smartcampus.teacher.model.access.AccessApplySystemModel.SystemModelBody SystemModel) {
        // Moves the change listener at local slot 0 from the previous model to this one, so the
        // model's later property changes arrive in onFieldChange.
        updateRegistration(0, SystemModel);
        this.mSystemModel = SystemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding itself and then schedules a pass; bit 0x1 makes that
        // pass refresh every view.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSystemModel((com.belvalin.smartcampus.teacher.model.access.AccessApplySystemModel.SystemModelBody) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the model into a dirty bit. Returning false for any other id
     * tells the caller that nothing shown here changed.
     */
    private boolean onChangeSystemModel(com.belvalin.smartcampus.teacher.model.access.AccessApplySystemModel.SystemModelBody SystemModel, int fieldId) {
        // field id 0 means every property of the model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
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
        // Copying and clearing in one locked step means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String systemModelGetApplyValue = null;
        java.lang.String systemModelIconUrl = null;
        java.lang.String systemModelGetName = null;
        int systemModelApplyState = 0;
        // The field is read once into a local, so every getter in this pass uses the same model.
        // With a null model the defaults above are used: null texts, a null icon URL and state 0.
        com.belvalin.smartcampus.teacher.model.access.AccessApplySystemModel.SystemModelBody systemModel = mSystemModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (systemModel != null) {
                        // read systemModel.getName()
                        systemModelGetName = systemModel.getName();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (systemModel != null) {
                        // read systemModel.getApplyValue()
                        systemModelGetApplyValue = systemModel.getApplyValue();
                    }
            }
            // Icon and state are refreshed only for a new model (0x1) or a full invalidation
            // (0x8); a single-property change skips them.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (systemModel != null) {
                        systemModelIconUrl = systemModel.getIconUrl();
                        // read systemModel.applyState
                        systemModelApplyState = systemModel.getApplyState();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.belvalin.smartcampus.teacher.adapter.access.AvatarCollectionAdapter.setSrc(this.imageAccess, systemModelIconUrl);
            // The same integer state sets textViewState's background, while that view's text comes
            // from getApplyValue further down, under a different mask.
            com.belvalin.smartcampus.teacher.adapter.access.AccessControlRecordAdapter.setBackground(this.textViewState, systemModelApplyState);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, systemModelGetName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewState, systemModelGetApplyValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
