/*
 * Binds one avatar item by writing a person's real name, department and identity into three text
 * views and loading a portrait URL into an image. A show flag switches the layout between the
 * button and the portrait. The setter and change callbacks set bits in mDirtyFlags (0x1 for a new
 * value, 0x2 for one property, 0x4 for a full refresh). executeBindings takes those bits and
 * updates the visibility group under mask 0x7 and the text and portrait group under mask 0x5.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemAvatarCollectionBindingImpl extends ItemAvatarCollectionBinding  {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-only view table.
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
     * mboundView1 to mboundView3 receive the real name, department and identity, in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the portrait image and is visible only when show is false.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ItemAvatarCollectionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bound views are mapped out of the root by binding index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAvatarCollectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only index 4 (the button) is passed to the base class; indexes 0, 1, 2, 3 and 5 are kept
        // as private fields here.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            );
        this.avatarBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Clears each captured view's tag, links the root to this binding and schedules the first
        // full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x7 and 0x5, so this refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 6 returns false and leaves the binding as it was.
        boolean variableSet = true;
        // variable id 6 is avatarCollection
        if (6 == variableId) {
            setAvatarCollection((com.belvalin.smartcampus.teacher.model.access.AvatarCollectionModel.AvatarCollectionBody.AvatarCollectionBodyValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarCollection(@Nullable com.belvalin.smartcampus.teacher.model.access.AvatarCollectionModel.AvatarCollectionBody.AvatarCollectionBodyValue AvatarCollection) {
        // Moves the slot-0 listener to the new value, so its property notifications reach
        // onFieldChange.
        updateRegistration(0, AvatarCollection);
        this.mAvatarCollection = AvatarCollection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 meets both masks, so a new value redraws the texts, the portrait and both
        // visibilities.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAvatarCollection((com.belvalin.smartcampus.teacher.model.access.AvatarCollectionModel.AvatarCollectionBody.AvatarCollectionBodyValue) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into a dirty bit. Field 5 sets 0x2, which meets only mask 0x7, so that
     * change updates the two visibilities and leaves the texts and portrait alone.
     */
    private boolean onChangeAvatarCollection(com.belvalin.smartcampus.teacher.model.access.AvatarCollectionModel.AvatarCollectionBody.AvatarCollectionBodyValue AvatarCollection, int fieldId) {
        // field id 0 means every property of the model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change made during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarCollectionIdentity = null;
        java.lang.String avatarCollectionDepartmentName = null;
        boolean avatarCollectionShow = false;
        com.belvalin.smartcampus.teacher.model.access.AvatarCollectionModel.AvatarCollectionBody.AvatarCollectionBodyValue avatarCollection = mAvatarCollection;
        int avatarBtnAndroidVisibilityAvatarCollectionShowViewVISIBLEViewGONE = 0;
        int mboundView5AndroidVisibilityAvatarCollectionShowViewGONEViewVISIBLE = 0;
        java.lang.String avatarCollectionPortraitUrl = null;
        java.lang.String avatarCollectionRealName = null;

        // Any dirty bit enters this block, because 0x7 covers all three bits.
        if ((dirtyFlags & 0x7L) != 0) {


            // The texts and portrait follow only a new value (0x1) or a full refresh (0x4).
            if ((dirtyFlags & 0x5L) != 0) {

                    if (avatarCollection != null) {
                        // read avatarCollection.getIdentity()
                        avatarCollectionIdentity = avatarCollection.getIdentity();
                        // read avatarCollection.getDepartmentName()
                        avatarCollectionDepartmentName = avatarCollection.getDepartmentName();
                        // read avatarCollection.portraitUrl
                        avatarCollectionPortraitUrl = avatarCollection.getPortraitUrl();
                        // read avatarCollection.getRealName()
                        avatarCollectionRealName = avatarCollection.getRealName();
                    }
            }
            // show is read for every pass that reaches this block. A null value leaves it false,
            // so the button is hidden and the portrait image is shown.
            if (avatarCollection != null) {
                // read avatarCollection.show
                avatarCollectionShow = avatarCollection.isShow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(avatarCollectionShow) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read avatarCollection.show ? View.VISIBLE : View.GONE
            avatarBtnAndroidVisibilityAvatarCollectionShowViewVISIBLEViewGONE = ((avatarCollectionShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read avatarCollection.show ? View.GONE : View.VISIBLE
            mboundView5AndroidVisibilityAvatarCollectionShowViewGONEViewVISIBLE = ((avatarCollectionShow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: if show is true, avatarBtn is VISIBLE and mboundView5 is GONE; if it is false,
        // the two swap, so exactly one of them is visible.
        if ((dirtyFlags & 0x7L) != 0) {

            this.avatarBtn.setVisibility(avatarBtnAndroidVisibilityAvatarCollectionShowViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(mboundView5AndroidVisibilityAvatarCollectionShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, avatarCollectionRealName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, avatarCollectionDepartmentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, avatarCollectionIdentity);
            // The portrait is loaded through the same setSrc adapter that the access-control item
            // uses for its icon; a null value passes a null URL.
            com.belvalin.smartcampus.teacher.adapter.access.AvatarCollectionAdapter.setSrc(this.mboundView5, avatarCollectionPortraitUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
