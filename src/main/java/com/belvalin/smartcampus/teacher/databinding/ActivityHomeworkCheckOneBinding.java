/*
 * Holds typed, non-null handles on the sixteen views with ids in the single-check layout, and
 * offers the usual ways to obtain the binding. The inflate overloads pass
 * R.layout.activity_homework_check_one to DataBindingUtil.inflate and cast the result; the bind
 * overloads wrap a tree that is already inflated. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent, and those without a parent inflate detached. The subclass
 * finds the views and passes them through the protected constructor, which stores each one in a
 * final field.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;

/**
 * Typed access to the views in activity_homework_check_one that carry ids: the handed-in work
 * (text, images or video), the five choice images A to E and the comment.
 */
public abstract class ActivityHomeworkCheckOneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText editHomeworkComment;

    @NonNull
    public final FrameLayout frameVideo;

    /**
     * The five choice images are separate fields rather than an array, so any code that handles
     * them as a group has to name all five.
     */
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

    /**
     * imagePlay and imageViewVideo are both ImageView, so the subclass must match them by slot: 8
     * and 7 respectively.
     */
    @NonNull
    public final ImageView imagePlay;

    @NonNull
    public final ImageView imageViewVideo;

    @NonNull
    public final LinearLayout linearImages;

    @NonNull
    public final TextView textClassesName;

    @NonNull
    public final TextView textHomeworkContent;

    @NonNull
    public final TextView textStudentName;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters are in alphabetical order of field name, not layout order. The caller must put
     * each view in the right position, because swapping two views of the same type, such as two
     * ImageViews, would still compile.
     */
    protected ActivityHomeworkCheckOneBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount
        , Button btnSubmit
        , EditText editHomeworkComment
        , FrameLayout frameVideo
        , ImageView imageChooseA
        , ImageView imageChooseB
        , ImageView imageChooseC
        , ImageView imageChooseD
        , ImageView imageChooseE
        , ImageView imagePlay
        , ImageView imageViewVideo
        , LinearLayout linearImages
        , TextView textClassesName
        , TextView textHomeworkContent
        , TextView textStudentName
        , TextView textTime
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.editHomeworkComment = editHomeworkComment;
        this.frameVideo = frameVideo;
        this.imageChooseA = imageChooseA;
        this.imageChooseB = imageChooseB;
        this.imageChooseC = imageChooseC;
        this.imageChooseD = imageChooseD;
        this.imageChooseE = imageChooseE;
        this.imagePlay = imagePlay;
        this.imageViewVideo = imageViewVideo;
        this.linearImages = linearImages;
        this.textClassesName = textClassesName;
        this.textHomeworkContent = textHomeworkContent;
        this.textStudentName = textStudentName;
        this.textTime = textTime;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityHomeworkCheckOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout parameters for the inflated view. When attachToRoot is true, root also
     * becomes the view's parent.
     */
    @NonNull
    public static ActivityHomeworkCheckOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkCheckOneBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_homework_check_one, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeworkCheckOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() into the
     * hierarchy.
     */
    @NonNull
    public static ActivityHomeworkCheckOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkCheckOneBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_homework_check_one, null, false, bindingComponent);
    }
    public static ActivityHomeworkCheckOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of a tree inflated from activity_homework_check_one, since the result
     * is cast to this type.
     */
    public static ActivityHomeworkCheckOneBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeworkCheckOneBinding)bind(bindingComponent, view, R.layout.activity_homework_check_one);
    }
}
