/*
 * Gives typed access to fifteen identified views of the activity_guardian_edit layout, plus static
 * factories for inflating or binding it. The views include a camera TextureView, several
 * ImageViews, a name EditText and toolbar pieces. The inflate overloads all end in
 * DataBindingUtil.inflate with R.layout.activity_guardian_edit and cast to this type. The bind
 * overloads go through ViewDataBinding.bind with the same id. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent().
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;

public abstract class ActivityGuardianEditBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final EditText editName;

    @NonNull
    public final ImageView imageBg;

    @NonNull
    public final ImageView imagePhoto;

    @NonNull
    public final ImageView imageReset;

    @NonNull
    public final ImageView imageShot;

    @NonNull
    public final LinearLayout linearBtm;

    @NonNull
    public final LinearLayout linearRelationship;

    @NonNull
    public final LinearLayout llShot;

    @NonNull
    public final TextView textDes;

    @NonNull
    public final TextView textRelationship;

    @NonNull
    public final TextureView textureView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * The parameters are in alphabetical order by field name, not in layout order. Several
     * parameters share a type: four ImageViews, three LinearLayouts and three TextViews. Because
     * of that, passing views in the wrong order still compiles but silently wires the wrong view
     * into a field. For example, swapping imageBg and imagePhoto would make each field refer to
     * the other's view.
     */
    protected ActivityGuardianEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, Button button, EditText editName, ImageView imageBg
        , ImageView imagePhoto, ImageView imageReset, ImageView imageShot, LinearLayout linearBtm
        , LinearLayout linearRelationship, LinearLayout llShot, TextView textDes, TextView textRelationship
        , TextureView textureView, Toolbar toolbar, TextView toolbarTitle) {
        // The base constructor must run before the fields are set. The local field count passed
        // here is the one the subclass reports.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.button = button;
        this.editName = editName;
        this.imageBg = imageBg;
        this.imagePhoto = imagePhoto;
        this.imageReset = imageReset;
        this.imageShot = imageShot;
        this.linearBtm = linearBtm;
        this.linearRelationship = linearRelationship;
        this.llShot = llShot;
        this.textDes = textDes;
        this.textRelationship = textRelationship;
        this.textureView = textureView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ActivityGuardianEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGuardianEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent only when attachToRoot is true. Otherwise root is used
        // only for layout params.
        return (ActivityGuardianEditBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_guardian_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGuardianEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGuardianEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment. The caller must add the returned root
        // view to a parent itself.
        return (ActivityGuardianEditBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_guardian_edit, null, false, bindingComponent);
    }
    public static ActivityGuardianEditBinding bind(@NonNull View view) {
        // Delegates using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuardianEditBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated. The cast depends on
        // R.layout.activity_guardian_edit mapping to a subclass of this type.
        return (ActivityGuardianEditBinding)bind(bindingComponent, view, R.layout.activity_guardian_edit);
    }
}
