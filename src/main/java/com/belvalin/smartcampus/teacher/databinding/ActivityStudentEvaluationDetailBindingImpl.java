/*
 * Fills the eight text views of the evaluation detail layout from the EvaDetail held in
 * mEvaDetail. A caller sets the value through setEvaDetail, or through setVariable with id 10;
 * either path records the change in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the flags under the lock, calls the eight getters only when a relevant bit is set,
 * and writes the results to the views. mDirtyFlags is the state shared between the setters and the
 * rebind, and after construction it is read and written only inside synchronized(this).
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belvalin.smartcampus.teacher.model.studyEvaluation.EvaDetail;

/**
 * Shows the eight texts of evaDetail in mboundView1 to mboundView8. EvaDetail is not observable,
 * so only setEvaDetail and invalidateAll rebind. Dirty bits: 0x1 evaDetail set, 0x2 full
 * invalidation.
 */
public class ActivityStudentEvaluationDetailBindingImpl extends ActivityStudentEvaluationDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    private long mDirtyFlags = -1L;

    public ActivityStudentEvaluationDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root and the eight text views, matching mboundView0 to mboundView8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityStudentEvaluationDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // This call sets 0x2, so the first executeBindings fills the views even if setEvaDetail is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending 0x1 is dropped, which loses nothing because
                // 0x2 also passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // variable id 10 is evaDetail
        if (10 == variableId) {
            setEvaDetail((EvaDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvaDetail(@Nullable EvaDetail EvaDetail) {
        this.mEvaDetail = EvaDetail;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 survives; for example, flags of 0x2 become 0x3, and
            // a clean binding's 0 becomes 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Tells the property-change listeners registered on this binding that evaDetail changed.
        notifyPropertyChanged(10);
        // Requests the pass that applies the value; several calls made before that pass leave one
        // combined set of flags for it to clear.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits, which a later pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String evaDetailRealName = null;
        java.lang.String evaDetailClassesName = null;
        java.lang.String evaDetailSubjectName = null;
        java.lang.String evaDetailDimensionName = null;
        java.lang.String evaDetailVipointName = null;
        java.lang.String evaDetailSelfEvaluation = null;
        java.lang.String evaDetailParentEvaluation = null;
        java.lang.String evaDetailTeacherEvaluation = null;
        // Read once into a local, so every getter below works on the same object even if the field
        // is replaced in the meantime.
        EvaDetail evaDetail = mEvaDetail;

        // 0x3 covers both bits, so either a new evaDetail or a full invalidation rereads all eight
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null evaDetail leaves every text null, which clears the views.
                if (evaDetail != null) {
                    evaDetailRealName = evaDetail.getRealName();
                    evaDetailClassesName = evaDetail.getClassesName();
                    evaDetailSubjectName = evaDetail.getSubjectName();
                    evaDetailDimensionName = evaDetail.getDimensionName();
                    evaDetailVipointName = evaDetail.getVipointName();
                    evaDetailSelfEvaluation = evaDetail.getSelfEvaluation();
                    evaDetailParentEvaluation = evaDetail.getParentEvaluation();
                    evaDetailTeacherEvaluation = evaDetail.getTeacherEvaluation();
                }
        }
        // Trace: after setEvaDetail on a clean binding, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so
        // mboundView1 gets getRealName() and mboundView8 gets getTeacherEvaluation(). With
        // dirtyFlags 0, neither block runs and the views keep their text.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, evaDetailRealName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, evaDetailClassesName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, evaDetailSubjectName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, evaDetailDimensionName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, evaDetailVipointName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, evaDetailSelfEvaluation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, evaDetailParentEvaluation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, evaDetailTeacherEvaluation);
        }
    }
}
