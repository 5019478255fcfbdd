/*
 * Binds each view field of a GuardCardApplyingActivity to its view by layout id, and later clears
 * those fields. bind looks up every required view in the source, casts it to the field's declared
 * type and stores it on the target. Three views also get a click listener that forwards to the
 * target's onClick. The activity must be bound before any of its code touches these fields; after
 * unbind the fields are null again and must not be used.
 */
package com.belvalin.smartcampus.teacher.ui.activity.laboratory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

/**
 * ButterKnife uses this binder for any subclass of GuardCardApplyingActivity, so bind and unbind
 * run on the subclass instance with the same fields.
 */
public class GuardCardApplyingActivity$$ViewBinder<T extends GuardCardApplyingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind call. Each lookup searches source, which for an activity bound with
     * ButterKnife.bind(this) is the activity's own view hierarchy. The quoted strings only name
     * the field, or the field and method, for the error raised when a required view is missing. No
     * step checks for null, so one missing id stops the bind part-way and leaves later fields
     * unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds a looked-up view for the ids that need both a field and a click listener, so each
        // is searched for only once.
        View view;
        // castView converts the found View to the field's declared type, here Toolbar. If the
        // layout's view under that id has a different class, the cast fails and reports the same
        // field description.
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.imageStatus = finder.castView((View) finder.findRequiredView(source, R.id.image_status, "field 'imageStatus'"), R.id.image_status, "field 'imageStatus'");
        target.textStatusMsg = finder.castView((View) finder.findRequiredView(source, R.id.text_status_msg, "field 'textStatusMsg'"), R.id.text_status_msg, "field 'textStatusMsg'");
        target.linearApplyStatus = finder.castView((View) finder.findRequiredView(source, R.id.linear_apply_status, "field 'linearApplyStatus'"), R.id.linear_apply_status, "field 'linearApplyStatus'");
        target.textName = finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.textGender = finder.castView((View) finder.findRequiredView(source, R.id.text_gender, "field 'textGender'"), R.id.text_gender, "field 'textGender'");
        target.textOldDepartment = finder.castView((View) finder.findRequiredView(source, R.id.text_old_department, "field 'textOldDepartment'"), R.id.text_old_department, "field 'textOldDepartment'");
        target.textIdentity = finder.castView((View) finder.findRequiredView(source, R.id.text_identity, "field 'textIdentity'"), R.id.text_identity, "field 'textIdentity'");
        target.editTutor = finder.castView((View) finder.findRequiredView(source, R.id.edit_tutor, "field 'editTutor'"), R.id.edit_tutor, "field 'editTutor'");
        target.textNameDepartment = finder.castView((View) finder.findRequiredView(source, R.id.text_name_department, "field 'textNameDepartment'"), R.id.text_name_department, "field 'textNameDepartment'");
        target.textTimeStart = finder.castView((View) finder.findRequiredView(source, R.id.text_time_start, "field 'textTimeStart'"), R.id.text_time_start, "field 'textTimeStart'");
        target.textTimeEnd = finder.castView((View) finder.findRequiredView(source, R.id.text_time_end, "field 'textTimeEnd'"), R.id.text_time_end, "field 'textTimeEnd'");
        target.editCause = finder.castView((View) finder.findRequiredView(source, R.id.edit_cause, "field 'editCause'"), R.id.edit_cause, "field 'editCause'");
        target.textImageName = finder.castView((View) finder.findRequiredView(source, R.id.text_image_name, "field 'textImageName'"), R.id.text_image_name, "field 'textImageName'");
        // This lookup's description names the onClick method as well as the field, because the
        // same view is also wired to a listener below.
        view = (View) finder.findRequiredView(source, R.id.text_image_see, "field 'textImageSee' and method 'onClick'");
        target.textImageSee = finder.castView(view, R.id.text_image_see, "field 'textImageSee'");
        // DebouncingOnClickListener ignores repeat clicks that come in a quick burst and passes
        // the rest to doClick. doClick hands the clicked view to target.onClick, which picks the
        // action from view.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.relativeImage = finder.castView((View) finder.findRequiredView(source, R.id.relative_image, "field 'relativeImage'"), R.id.relative_image, "field 'relativeImage'");
        target.linearUndertaking = finder.castView((View) finder.findRequiredView(source, R.id.linear_undertaking, "field 'linearUndertaking'"), R.id.linear_undertaking, "field 'linearUndertaking'");
        target.textReceiveTutor = finder.castView((View) finder.findRequiredView(source, R.id.text_receive_tutor, "field 'textReceiveTutor'"), R.id.text_receive_tutor, "field 'textReceiveTutor'");
        target.relativeReceiveTutor = finder.castView((View) finder.findRequiredView(source, R.id.relative_receive_tutor, "field 'relativeReceiveTutor'"), R.id.relative_receive_tutor, "field 'relativeReceiveTutor'");
        target.textApply1 = finder.castView((View) finder.findRequiredView(source, R.id.text_apply1, "field 'textApply1'"), R.id.text_apply1, "field 'textApply1'");
        target.textApply2 = finder.castView((View) finder.findRequiredView(source, R.id.text_apply2, "field 'textApply2'"), R.id.text_apply2, "field 'textApply2'");
        target.textApply3 = finder.castView((View) finder.findRequiredView(source, R.id.text_apply3, "field 'textApply3'"), R.id.text_apply3, "field 'textApply3'");
        target.textApply4 = finder.castView((View) finder.findRequiredView(source, R.id.text_apply4, "field 'textApply4'"), R.id.text_apply4, "field 'textApply4'");
        view = (View) finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onClick'");
        target.buttonSubmit = finder.castView(view, R.id.button_submit, "field 'buttonSubmit'");
        // This listener stays on buttonSubmit only until the activity calls setOnClickListener on
        // it. Steps 2 and 3 and every rejection branch in setApplyDetailModel replace it. Until
        // then a tap reaches onClick, where the button_submit case does nothing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textStatus = finder.castView((View) finder.findRequiredView(source, R.id.text_status, "field 'textStatus'"), R.id.text_status, "field 'textStatus'");
        target.imageHead = finder.castView((View) finder.findRequiredView(source, R.id.image_head, "field 'imageHead'"), R.id.image_head, "field 'imageHead'");
        target.relativeHead = finder.castView((View) finder.findRequiredView(source, R.id.relative_head, "field 'relativeHead'"), R.id.relative_head, "field 'relativeHead'");
        // line1 is declared as a plain View, so it is assigned without a cast.
        target.line1 = (View) finder.findRequiredView(source, R.id.line1, "field 'line1'");
        target.textRemind = finder.castView((View) finder.findRequiredView(source, R.id.text_remind, "field 'textRemind'"), R.id.text_remind, "field 'textRemind'");
        target.linearRemind = finder.castView((View) finder.findRequiredView(source, R.id.linear_remind, "field 'linearRemind'"), R.id.linear_remind, "field 'linearRemind'");
        target.textNameReceiveT = finder.castView((View) finder.findRequiredView(source, R.id.text_name_receive_t, "field 'textNameReceiveT'"), R.id.text_name_receive_t, "field 'textNameReceiveT'");
        target.ivColStatu = finder.castView((View) finder.findRequiredView(source, R.id.iv_col_statu, "field 'ivColStatu'"), R.id.iv_col_statu, "field 'ivColStatu'");
        // A tap on rl_base_info reaches onClick, which shows or hides llytCollapse in turn.
        view = (View) finder.findRequiredView(source, R.id.rl_base_info, "field 'rlBaseInfo' and method 'onClick'");
        target.rlBaseInfo = finder.castView(view, R.id.rl_base_info, "field 'rlBaseInfo'");
        // Same forwarding as the other two listeners. onClick tells the three ids apart by
        // view.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llytCollapse = finder.castView((View) finder.findRequiredView(source, R.id.llyt_collapse, "field 'llytCollapse'"), R.id.llyt_collapse, "field 'llytCollapse'");
        target.tvExamHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_exam_hint, "field 'tvExamHint'"), R.id.tv_exam_hint, "field 'tvExamHint'");
        target.tvQueryHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_query_hint, "field 'tvQueryHint'"), R.id.tv_query_hint, "field 'tvQueryHint'");
        target.etWorkNo = finder.castView((View) finder.findRequiredView(source, R.id.et_workNo, "field 'etWorkNo'"), R.id.et_workNo, "field 'etWorkNo'");
        target.rlytWorkNo = finder.castView((View) finder.findRequiredView(source, R.id.rlyt_workNo, "field 'rlytWorkNo'"), R.id.rlyt_workNo, "field 'rlytWorkNo'");
        target.buttonQuery = finder.castView((View) finder.findRequiredView(source, R.id.button_query, "field 'buttonQuery'"), R.id.button_query, "field 'buttonQuery'");
        target.linearQuery = finder.castView((View) finder.findRequiredView(source, R.id.linear_query, "field 'linearQuery'"), R.id.linear_query, "field 'linearQuery'");
        target.textApply0 = finder.castView((View) finder.findRequiredView(source, R.id.text_apply0, "field 'textApply0'"), R.id.text_apply0, "field 'textApply0'");
        target.textApply = finder.castView((View) finder.findRequiredView(source, R.id.text_apply, "field 'textApply'"), R.id.text_apply, "field 'textApply'");
        target.textApply5 = finder.castView((View) finder.findRequiredView(source, R.id.text_apply5, "field 'textApply5'"), R.id.text_apply5, "field 'textApply5'");
        // The field name does not follow the id here: button_submit_again is stored in
        // againButton. Renaming either side needs the matching change in the activity's @Bind
        // annotation.
        target.againButton = finder.castView((View) finder.findRequiredView(source, R.id.button_submit_again, "field 'againButton'"), R.id.button_submit_again, "field 'againButton'");
        target.processPic = finder.castView((View) finder.findRequiredView(source, R.id.process_pic, "field 'processPic'"), R.id.process_pic, "field 'processPic'");
        target.timeText = finder.castView((View) finder.findRequiredView(source, R.id.text_validity, "field 'timeText'"), R.id.text_validity, "field 'timeText'");
        // linear_state is stored in the field past. setApplyDetailModel makes it visible when the
        // apply state is 3.
        target.past = finder.castView((View) finder.findRequiredView(source, R.id.linear_state, "field 'past'"), R.id.linear_state, "field 'past'");
    }

    /**
     * Drops the activity's references to its views so they can be released after the activity is
     * gone.
     */
    @Override
    public void unbind(T target) {
        // Only the fields are set to null here. The click listeners stay on the views, and each
        // still holds the target through its anonymous class.
        target.toolbar = null;
        target.imageStatus = null;
        target.textStatusMsg = null;
        target.linearApplyStatus = null;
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
        target.buttonSubmit = null;
        target.textStatus = null;
        target.imageHead = null;
        target.relativeHead = null;
        target.line1 = null;
        target.textRemind = null;
        target.linearRemind = null;
        target.textNameReceiveT = null;
        target.ivColStatu = null;
        target.rlBaseInfo = null;
        target.llytCollapse = null;
        target.tvExamHint = null;
        target.tvQueryHint = null;
        target.etWorkNo = null;
        target.rlytWorkNo = null;
        target.buttonQuery = null;
        target.linearQuery = null;
        target.textApply0 = null;
        target.textApply = null;
        target.textApply5 = null;
        target.againButton = null;
        target.processPic = null;
        target.timeText = null;
        target.past = null;
    }
}
