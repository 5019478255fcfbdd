/*
 * Holds typed references to the identified views of the individual binding screen, plus one
 * bindable account value that the layout's expressions read. The static inflate and bind methods
 * create the binding from activity_individual_bind and use the default component when none is
 * given. The constructor only stores the fourteen views. Writing the account goes through the
 * abstract setter that a concrete subclass implements, while the getter just returns the stored
 * field.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.access.MedicalSchoolAccount;

/**
 * Typed access to the views in activity_individual_bind that carry ids, and the account whose
 * values the layout shows (accountMode).
 */
public abstract class ActivityIndividualBindBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView headImg;

    @NonNull
    public final LinearLayout llytSchoolNo;

    /**
     * The only EditText among these views; every other field is a text, image, container or
     * toolbar view.
     */
    @NonNull
    public final EditText mentorText;

    @NonNull
    public final TextView textViewEmail;

    @NonNull
    public final TextView textViewGender;

    @NonNull
    public final TextView textViewIdentityNumber;

    @NonNull
    public final TextView textViewJobNum;

    @NonNull
    public final TextView textViewOriginalUnit;

    @NonNull
    public final TextView textViewRecord;

    @NonNull
    public final TextView textViewTrueName;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvLine1;

    @Bindable
    protected MedicalSchoolAccount.AccountBody mAccountMode;

    protected ActivityIndividualBindBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , AppBarLayout appBarLayout
        , ImageView headImg
        , LinearLayout llytSchoolNo
        , EditText mentorText
        , TextView textViewEmail
        , TextView textViewGender
        , TextView textViewIdentityNumber
        , TextView textViewJobNum
        , TextView textViewOriginalUnit
        , TextView textViewRecord
        , TextView textViewTrueName
        , Toolbar toolbar
        , TextView toolbarTitle
        , TextView tvLine1) {
        // _localFieldCount is the number of observable fields the base class tracks for this
        // layout's expressions.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.headImg = headImg;
        this.llytSchoolNo = llytSchoolNo;
        this.mentorText = mentorText;
        this.textViewEmail = textViewEmail;
        this.textViewGender = textViewGender;
        this.textViewIdentityNumber = textViewIdentityNumber;
        this.textViewJobNum = textViewJobNum;
        this.textViewOriginalUnit = textViewOriginalUnit;
        this.textViewRecord = textViewRecord;
        this.textViewTrueName = textViewTrueName;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvLine1 = tvLine1;
    }

    /**
     * The field is protected, so code outside this package and outside subclasses can change the
     * account only through this setter.
     */
    public abstract void setAccountMode(@Nullable MedicalSchoolAccount.AccountBody AccountMode);

    @Nullable
    public MedicalSchoolAccount.AccountBody getAccountMode() {
        return mAccountMode;
    }

    @NonNull
    public static ActivityIndividualBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null, to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIndividualBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; the binding is returned in
        // both cases.
        return (ActivityIndividualBindBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_individual_bind, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIndividualBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIndividualBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the root view.
        return (ActivityIndividualBindBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_individual_bind, null, false, bindingComponent);
    }
    public static ActivityIndividualBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIndividualBindBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes that view was inflated from activity_individual_bind.
        return (ActivityIndividualBindBinding)bind(bindingComponent, view, R.layout.activity_individual_bind);
    }
}
