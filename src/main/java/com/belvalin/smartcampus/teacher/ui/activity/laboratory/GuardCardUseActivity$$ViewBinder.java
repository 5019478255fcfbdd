/*
 * Connects each view field of a GuardCardUseActivity to the view with the matching resource id
 * inside the given source, and clears those references again on unbind. bind looks up every id
 * with findRequiredView, casts the result to the field's declared type and assigns it. The quoted
 * string passed with each lookup names the field, and for text_image_see also the click method, so
 * that a missing or wrongly typed view raises an error saying which binding failed. Only
 * text_image_see gets a listener, and it forwards clicks to the activity's onClick. unbind sets
 * every field that bind assigned back to null.
 */
package com.belvalin.smartcampus.teacher.ui.activity.laboratory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

/**
 * The type parameter lets one binder serve GuardCardUseActivity or any subclass, because it only
 * writes fields declared on GuardCardUseActivity.
 */
public class GuardCardUseActivity$$ViewBinder<T extends GuardCardUseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so if any id is absent from the current layout findRequiredView
     * throws instead of leaving the field null. The layout must therefore be set on the activity
     * before bind runs, and it must contain all of these ids.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, and it is only read right after being
        // assigned.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.text_time_validity, "field 'textTimeValidity'");
        target.textTimeValidity = finder.castView(view, R.id.text_time_validity, "field 'textTimeValidity'");
        view = finder.findRequiredView(source, R.id.text_state, "field 'textState'");
        target.textState = finder.castView(view, R.id.text_state, "field 'textState'");
        view = finder.findRequiredView(source, R.id.text_validity, "field 'textValidity'");
        target.textValidity = finder.castView(view, R.id.text_validity, "field 'textValidity'");
        view = finder.findRequiredView(source, R.id.linear_state, "field 'linearState'");
        target.linearState = finder.castView(view, R.id.linear_state, "field 'linearState'");
        view = finder.findRequiredView(source, R.id.image_head, "field 'imageHead'");
        target.imageHead = finder.castView(view, R.id.image_head, "field 'imageHead'");
        view = finder.findRequiredView(source, R.id.relative_head, "field 'relativeHead'");
        target.relativeHead = finder.castView(view, R.id.relative_head, "field 'relativeHead'");
        // line1 is declared as a plain View, so the found view is assigned directly without a
        // castView step.
        view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line1 = view;
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.text_gender, "field 'textGender'");
        target.textGender = finder.castView(view, R.id.text_gender, "field 'textGender'");
        view = finder.findRequiredView(source, R.id.text_old_department, "field 'textOldDepartment'");
        target.textOldDepartment = finder.castView(view, R.id.text_old_department, "field 'textOldDepartment'");
        view = finder.findRequiredView(source, R.id.text_identity, "field 'textIdentity'");
        target.textIdentity = finder.castView(view, R.id.text_identity, "field 'textIdentity'");
        view = finder.findRequiredView(source, R.id.edit_tutor, "field 'editTutor'");
        target.editTutor = finder.castView(view, R.id.edit_tutor, "field 'editTutor'");
        view = finder.findRequiredView(source, R.id.text_name_department, "field 'textNameDepartment'");
        target.textNameDepartment = finder.castView(view, R.id.text_name_department, "field 'textNameDepartment'");
        view = finder.findRequiredView(source, R.id.text_time_start, "field 'textTimeStart'");
        target.textTimeStart = finder.castView(view, R.id.text_time_start, "field 'textTimeStart'");
        view = finder.findRequiredView(source, R.id.text_time_end, "field 'textTimeEnd'");
        target.textTimeEnd = finder.castView(view, R.id.text_time_end, "field 'textTimeEnd'");
        view = finder.findRequiredView(source, R.id.edit_cause, "field 'editCause'");
        target.editCause = finder.castView(view, R.id.edit_cause, "field 'editCause'");
        view = finder.findRequiredView(source, R.id.text_image_name, "field 'textImageName'");
        target.textImageName = finder.castView(view, R.id.text_image_name, "field 'textImageName'");
        // The description names both the field and the method because this one view is both stored
        // and used as the click target, so a missing view reports both.
        view = finder.findRequiredView(source, R.id.text_image_see, "field 'textImageSee' and method 'onClick'");
        target.textImageSee = finder.castView(view, R.id.text_image_see, "field 'textImageSee'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap opens the image dialog once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // The clicked view is passed through so that the activity's onClick can tell which
                // id fired by checking it.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.relative_image, "field 'relativeImage'");
        target.relativeImage = finder.castView(view, R.id.relative_image, "field 'relativeImage'");
        view = finder.findRequiredView(source, R.id.linear_undertaking, "field 'linearUndertaking'");
        target.linearUndertaking = finder.castView(view, R.id.linear_undertaking, "field 'linearUndertaking'");
        view = finder.findRequiredView(source, R.id.text_receive_tutor, "field 'textReceiveTutor'");
        target.textReceiveTutor = finder.castView(view, R.id.text_receive_tutor, "field 'textReceiveTutor'");
        view = finder.findRequiredView(source, R.id.relative_receive_tutor, "field 'relativeReceiveTutor'");
        target.relativeReceiveTutor = finder.castView(view, R.id.relative_receive_tutor, "field 'relativeReceiveTutor'");
        view = finder.findRequiredView(source, R.id.text_apply1, "field 'textApply1'");
        target.textApply1 = finder.castView(view, R.id.text_apply1, "field 'textApply1'");
        view = finder.findRequiredView(source, R.id.text_apply2, "field 'textApply2'");
        target.textApply2 = finder.castView(view, R.id.text_apply2, "field 'textApply2'");
        view = finder.findRequiredView(source, R.id.text_apply3, "field 'textApply3'");
        target.textApply3 = finder.castView(view, R.id.text_apply3, "field 'textApply3'");
        view = finder.findRequiredView(source, R.id.text_apply4, "field 'textApply4'");
        target.textApply4 = finder.castView(view, R.id.text_apply4, "field 'textApply4'");
        view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
        target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
        view = finder.findRequiredView(source, R.id.ll_btm, "field 'llBtm'");
        target.llBtm = finder.castView(view, R.id.ll_btm, "field 'llBtm'");
        // The quoted description always uses the Java field name, which is why it differs from the
        // resource id process_pic here and in the next few bindings.
        view = finder.findRequiredView(source, R.id.process_pic, "field 'proccessPic'");
        target.proccessPic = finder.castView(view, R.id.process_pic, "field 'proccessPic'");
        view = finder.findRequiredView(source, R.id.process_pic2, "field 'proccessPic2'");
        target.proccessPic2 = finder.castView(view, R.id.process_pic2, "field 'proccessPic2'");
        // The layout id llyt_collapse becomes hideData, which is the panel the activity shows and
        // hides when the base-info header is tapped.
        view = finder.findRequiredView(source, R.id.llyt_collapse, "field 'hideData'");
        target.hideData = finder.castView(view, R.id.llyt_collapse, "field 'hideData'");
        view = finder.findRequiredView(source, R.id.rl_base_info, "field 'baseInfo'");
        target.baseInfo = finder.castView(view, R.id.rl_base_info, "field 'baseInfo'");
        // iv_col_statu becomes arrow, whose image the activity swaps whenever that panel opens or
        // closes.
        view = finder.findRequiredView(source, R.id.iv_col_statu, "field 'arrow'");
        target.arrow = finder.castView(view, R.id.iv_col_statu, "field 'arrow'");
    }

    /**
     * Clears the same fields bind set, in the same order, so the target keeps no references to the
     * unbound views. The click listener stays attached to the view itself.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.textTimeValidity = null;
        target.textState = null;
        target.textValidity = null;
        target.linearState = null;
        target.imageHead = null;
        target.relativeHead = null;
        target.line1 = null;
        target.textName = null;
        target.textGender = null;
        target.textOldDepartment = null;
        target.textIdentity = null;
        target.editTutor = null;
        target.textNameDepartment = null;
        target.textTimeStart = null;
        target.textTimeEnd = null;
        target.editCause = null;
        target.textImageName = null;
        target.textImageSee = null;
        target.relativeImage = null;
        target.linearUndertaking = null;
        target.textReceiveTutor = null;
        target.relativeReceiveTutor = null;
        target.textApply1 = null;
        target.textApply2 = null;
        target.textApply3 = null;
        target.textApply4 = null;
        target.rlTime = null;
        target.llBtm = null;
        target.proccessPic = null;
        target.proccessPic2 = null;
        target.hideData = null;
        target.baseInfo = null;
        target.arrow = null;
    }
}
