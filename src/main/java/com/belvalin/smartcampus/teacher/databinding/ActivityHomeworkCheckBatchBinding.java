/*
 * Gives typed access to the thirteen identified views of the activity_homework_check_batch layout,
 * plus static factories to inflate or bind it. The views include the root RelativeLayout, a
 * toolbar, a comment EditText, five ImageViews (imageChooseA to imageChooseE), a LinearLayout, a
 * submit Button and two RecyclerViews. All inflate overloads end in DataBindingUtil.inflate with
 * R.layout.activity_homework_check_batch and cast to this type. The bind overloads use
 * ViewDataBinding.bind with the same id. Calls without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent().
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvalin.smartcampus.teacher.R;

public abstract class ActivityHomeworkCheckBatchBinding extends ViewDataBinding {
    /**
     * The field shares its name with the root field of ActivityHomeworkCallBatchBinding, but it
     * belongs to a different layout and a different class.
     */
    @NonNull
    public final RelativeLayout activityHomeworkCheckOne;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText editHomeworkComment;

    @NonNull
    public final ImageView imageChooseA;

    @NonNull
    public final ImageView imageChooseB;

    @NonNull
    public final ImageView imageChooseC;

    @NonNull
    public final ImageView imageChooseD;

    @NonNull
    public final ImageView imageChooseE;

    @NonNull
    public final LinearLayout linearCheck;

    @NonNull
    public final RecyclerView recyclerViewH;

    @NonNull
    public final RecyclerView recyclerViewV;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameters are in alphabetical field order. The five imageChoose ImageViews and the two
     * RecyclerViews share types, so passing them in a shifted order compiles but binds the wrong
     * views. For example, swapping imageChooseA and imageChooseB exchanges those two fields.
     */
    protected ActivityHomeworkCheckBatchBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount, RelativeLayout activityHomeworkCheckOne, AppBarLayout appBarLayout
        , Button btnSubmit, EditText editHomeworkComment, ImageView imageChooseA
        , ImageView imageChooseB, ImageView imageChooseC, ImageView imageChooseD
        , ImageView imageChooseE, LinearLayout linearCheck, RecyclerView recyclerViewH
        , RecyclerView recyclerViewV, Toolbar toolbar) {
        // The base constructor receives the root and the observed local field count before the
        // fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityHomeworkCheckOne = activityHomeworkCheckOne;
        this.appBarLayout = appBarLayout;
        this.btnSubmit = btnSubmit;
        this.editHomeworkComment = editHomeworkComment;
        this.imageChooseA = imageChooseA;
        this.imageChooseB = imageChooseB;
        this.imageChooseC = imageChooseC;
        this.imageChooseD = imageChooseD;
        this.imageChooseE = imageChooseE;
        this.linearCheck = linearCheck;
        this.recyclerViewH = recyclerViewH;
        this.recyclerViewV = recyclerViewV;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityHomeworkCheckBatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeworkCheckBatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only because this layout id maps to a subclass of this type.
        return (ActivityHomeworkCheckBatchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_homework_check_batch, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeworkCheckBatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeworkCheckBatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it. The caller must add the
        // root to a container.
        return (ActivityHomeworkCheckBatchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_homework_check_batch, null, false, bindingComponent);
    }
    public static ActivityHomeworkCheckBatchBinding bind(@NonNull View view) {
        // Delegates using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeworkCheckBatchBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated from activity_homework_check_batch, and casts to
        // this type.
        return (ActivityHomeworkCheckBatchBinding)bind(bindingComponent, view, R.layout.activity_homework_check_batch);
    }
}
