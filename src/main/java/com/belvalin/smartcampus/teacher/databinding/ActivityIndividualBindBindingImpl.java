/*
 * Shows a MedicalSchoolAccount.AccountBody in the text views of its layout. Each string field is
 * shown as is, or replaced by the body's getNullValue() placeholder when that field is null.
 * setAccountMode observes the body as local field 0, sets dirty bit 0x1 and requests a rebind.
 * Later property changes come back through onFieldChange, which maps field ids 0, 3 and 11 to bits
 * 0x1, 0x2 and 0x4, while invalidateAll sets 0x8. executeBindings takes and clears mDirtyFlags
 * under the lock and recomputes only the groups those bits select: the eight plain fields on mask
 * 0x9, gender on 0xb and identity on 0xd.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.access.MedicalSchoolAccount;
import com.belvalin.smartcampus.teacher.ui.activity.individual.MedicalSchoolIndividualActivity;

public class ActivityIndividualBindBindingImpl extends ActivityIndividualBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have ids but no bound expression their slots, 11 to 17, in the 18-slot
     * array from mapBindings. Slots 0 to 10 hold the root and the views that receive values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.toolbar_title, 13);
        sViewsWithIds.put(R.id.text_view_record, 14);
        sViewsWithIds.put(R.id.headImg, 15);
        sViewsWithIds.put(R.id.llyt_schoolNo, 16);
        sViewsWithIds.put(R.id.tv_line1, 17);
    }
    /**
     * The root and three views without ids are kept here rather than in the base class. Slot 6
     * shows the tutor, 7 the identity and 8 the mobile number.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x8 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityIndividualBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityIndividualBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed object, the account body registered
        // at index 0 in setAccountMode.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[11]
                , (ImageView) bindings[15]
                , (LinearLayout) bindings[16]
                , (EditText) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[1]
                , (Toolbar) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[17]
        );
        // Each view located by mapBindings gets its tag reset to null. setRootTag then attaches
        // this binding to the root view so it can be found from that view again.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mentorText.setTag(null);
        this.textViewEmail.setTag(null);
        this.textViewGender.setTag(null);
        this.textViewIdentityNumber.setTag(null);
        this.textViewJobNum.setTag(null);
        this.textViewOriginalUnit.setTag(null);
        this.textViewTrueName.setTag(null);
        setRootTag(root);
        // Schedules a full first pass, so the views are filled, with nulls if no body has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside every group mask (0x9, 0xb and 0xd), so the next executeBindings
            // recomputes everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the same variable id that setAccountMode announces through notifyPropertyChanged.
        // Any other id leaves the binding unchanged and returns false.
        if (8 == variableId) {
            setAccountMode((MedicalSchoolAccount.AccountBody) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccountMode(@Nullable MedicalSchoolAccount.AccountBody AccountMode) {
        // Moves observer slot 0 onto the new body, so its property changes reach onFieldChange
        // with localFieldId 0. Passing null leaves nothing observed.
        updateRegistration(0, AccountMode);
        this.mAccountMode = AccountMode;
        synchronized (this) {
            // Bit 0x1 is in all three group masks, so replacing the body rereads every field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; an unknown id reports no change and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeAccountMode((MedicalSchoolAccount.AccountBody) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAccountMode(MedicalSchoolAccount.AccountBody AccountMode, int fieldId) {
        // Field id 0 dirties everything via 0x1. Id 3 sets 0x2, which only the gender mask 0xb
        // reads, and id 11 sets 0x4, which only the identity mask 0xd reads. Any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared in one locked step. A change that arrives during
        // this pass then sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountModeTutor = null;
        java.lang.String accountModeEmail = null;
        java.lang.String accountModeOriginalUnit = null;
        java.lang.String accountModeRealName = null;
        java.lang.String accountModeCertNo = null;
        java.lang.String accountModeWorkNo = null;
        java.lang.String accountModeMobile = null;
        java.lang.String accountModeOriginalTutor = null;
        java.lang.String accountModeGender = null;
        java.lang.String accountModeNullValue = null;
        boolean accountModeTutorJavaLangObjectNull = false;
        boolean accountModeEmailJavaLangObjectNull = false;
        boolean accountModeOriginalUnitJavaLangObjectNull = false;
        boolean accountModeRealNameJavaLangObjectNull = false;
        boolean accountModeCertNoJavaLangObjectNull = false;
        boolean accountModeWorkNoJavaLangObjectNull = false;
        boolean accountModeMobileJavaLangObjectNull = false;
        boolean accountModeOriginalTutorJavaLangObjectNull = false;
        boolean accountModeGenderJavaLangObjectNull = false;
        // Stays 0 when the body is null or when bits 0x1, 0x4 and 0x8 are all clear.
        int accountModeIdentity = 0;
        java.lang.String tutorText = null;
        java.lang.String emailText = null;
        java.lang.String originalUnitText = null;
        java.lang.String realNameText = null;
        java.lang.String certNoText = null;
        java.lang.String workNoText = null;
        java.lang.String mobileText = null;
        java.lang.String originalTutorText = null;
        java.lang.String genderText = null;

        // Read once, so the whole pass uses one body even if setAccountMode runs meanwhile.
        MedicalSchoolAccount.AccountBody accountMode = mAccountMode;

        // Each field marks one of two dirty bits depending on whether it is null;
        // the null placeholder is only read when at least one field is null.
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: after setAccountMode the snapshot is 0x1, so 0x1 & 0x9 is nonzero and the
            // eight getters run. With a null body they are skipped and every value stays null.
            if ((dirtyFlags & 0x9L) != 0) {
                if (accountMode != null) {
                    accountModeTutor = accountMode.getTutor();
                    accountModeEmail = accountMode.getEmail();
                    accountModeOriginalUnit = accountMode.getOriginalUnit();
                    accountModeRealName = accountMode.getRealName();
                    accountModeCertNo = accountMode.getCertNo();
                    accountModeWorkNo = accountMode.getWorkNo();
                    accountModeMobile = accountMode.getMobile();
                    accountModeOriginalTutor = accountMode.getOriginalTutor();
                }

                // Computed even for a null body, so every flag becomes true and every field takes
                // the placeholder path.
                accountModeTutorJavaLangObjectNull = accountModeTutor == null;
                accountModeEmailJavaLangObjectNull = accountModeEmail == null;
                accountModeOriginalUnitJavaLangObjectNull = accountModeOriginalUnit == null;
                accountModeRealNameJavaLangObjectNull = accountModeRealName == null;
                accountModeCertNoJavaLangObjectNull = accountModeCertNo == null;
                accountModeWorkNoJavaLangObjectNull = accountModeWorkNo == null;
                accountModeMobileJavaLangObjectNull = accountModeMobile == null;
                accountModeOriginalTutorJavaLangObjectNull = accountModeOriginalTutor == null;

                if ((dirtyFlags & 0x9L) != 0) {
                    if (accountModeTutorJavaLangObjectNull) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (accountModeEmailJavaLangObjectNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (accountModeOriginalUnitJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (accountModeRealNameJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (accountModeCertNoJavaLangObjectNull) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (accountModeWorkNoJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (accountModeMobileJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (accountModeOriginalTutorJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
            // Gender is reread on 0x1, 0x8, or 0x2 alone; the last is set when field id 3 changes.
            if ((dirtyFlags & 0xbL) != 0) {
                accountModeGender = (accountMode != null) ? accountMode.getGender() : null;

                accountModeGenderJavaLangObjectNull = accountModeGender == null;
                if ((dirtyFlags & 0xbL) != 0) {
                    if (accountModeGenderJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            // Identity is reread on 0x1, 0x8, or 0x4 alone; the last is set when field id 11
            // changes.
            if ((dirtyFlags & 0xdL) != 0) {
                if (accountMode != null) {
                    accountModeIdentity = accountMode.getIdentity();
                }
            }
        }

        // 0x2aaaa0 is the union of the nine "field is null" bits set above, so getNullValue is
        // called only if some field needs the placeholder. Example: tutor null sets 0x200000,
        // which this mask catches. With a null body, the placeholder itself is null and the views
        // are cleared.
        if ((dirtyFlags & 0x2aaaa0L) != 0) {
            accountModeNullValue = (accountMode != null) ? accountMode.getNullValue() : null;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Each text is the field's own value, or the shared placeholder when that field was
            // null.
            tutorText = accountModeTutorJavaLangObjectNull ? accountModeNullValue : accountModeTutor;
            emailText = accountModeEmailJavaLangObjectNull ? accountModeNullValue : accountModeEmail;
            originalUnitText = accountModeOriginalUnitJavaLangObjectNull ? accountModeNullValue : accountModeOriginalUnit;
            realNameText = accountModeRealNameJavaLangObjectNull ? accountModeNullValue : accountModeRealName;
            certNoText = accountModeCertNoJavaLangObjectNull ? accountModeNullValue : accountModeCertNo;
            workNoText = accountModeWorkNoJavaLangObjectNull ? accountModeNullValue : accountModeWorkNo;
            mobileText = accountModeMobileJavaLangObjectNull ? accountModeNullValue : accountModeMobile;
            originalTutorText = accountModeOriginalTutorJavaLangObjectNull ? accountModeNullValue : accountModeOriginalTutor;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            genderText = accountModeGenderJavaLangObjectNull ? accountModeNullValue : accountModeGender;
        }

        // Writes the eight plain fields together, only when the body was replaced or everything
        // was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, tutorText);
            TextViewBindingAdapter.setText(this.mboundView8, mobileText);
            TextViewBindingAdapter.setText(this.mentorText, originalTutorText);
            TextViewBindingAdapter.setText(this.textViewEmail, emailText);
            TextViewBindingAdapter.setText(this.textViewIdentityNumber, certNoText);
            TextViewBindingAdapter.setText(this.textViewJobNum, workNoText);
            TextViewBindingAdapter.setText(this.textViewOriginalUnit, originalUnitText);
            TextViewBindingAdapter.setText(this.textViewTrueName, realNameText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Identity is an int, so it is passed to the activity's static setText rather than to
            // TextViewBindingAdapter.
            MedicalSchoolIndividualActivity.setText(this.mboundView7, accountModeIdentity);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Reached on 0x2 as well, so a change to field id 3 updates only this view.
            TextViewBindingAdapter.setText(this.textViewGender, genderText);
        }
    }
}
