/*
 * Gives typed, non-null handles on the views of the homework-create layout: two buttons, the
 * content text field, the class container, two lists, the time text and the toolbar. Each inflate
 * overload calls DataBindingUtil.inflate with R.layout.activity_homework_create and casts the
 * result. Overloads without a component use the default one, and those without a parent inflate
 * detached. bind wraps a tree that is already inflated. The subclass finds the views and passes
 * them through the protected constructor into final fields.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;

/**
 * Typed access to the views in activity_homework_create that carry ids.
 */
public abstract class ActivityHomeworkCreateBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPreview;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText editHomeworkContent;

    @NonNull
    public final LinearLayout linearClasses;

    /**
     * recyclerViewImages and recyclerViewTime share a type, so swapping them in the subclass would
     * compile; they must be matched to their own slots.
     */
    @NonNull
    public final RecyclerView recyclerViewImages;

    @NonNull
    public final RecyclerView recyclerViewTime;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The eight views are ordered alphabetically by field name, after the count of observable
     * fields the binding tracks.
     */
    protected ActivityHomeworkCreateBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , Button btnPreview
        , Button btnSubmit
        , EditText editHomeworkContent
        , LinearLayout linearClasses
        , RecyclerView recyclerViewImages
        , RecyclerView recyclerViewTime
        , TextView textTime
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPreview = btnPreview;
        this.btnSubmit = btnSubmit;
        this.editHomeworkContent = editHomeworkContent;
        this.linearClasses = linearClasses;
        this.recyclerViewImages = recyclerViewImages;
        this.recyclerViewTime = recyclerViewTime;
        this.textTime = textTime;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityHomeworkCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout parameters for the inflated view. When attachToRoot is true, root also
     * becomes the view's parent.
     */
    @NonNull
    public static ActivityHomeworkCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkCreateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_homework_create, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeworkCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityHomeworkCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkCreateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_homework_create, null, false, bindingComponent);
    }
    public static ActivityHomeworkCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of a tree inflated from activity_homework_create, since the result is
     * cast to this type.
     */
    public static ActivityHomeworkCreateBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkCreateBinding)bind(bindingComponent, view, R.layout.activity_homework_create);
    }
}
