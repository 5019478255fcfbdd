/*
 * Binds the eleven annotated view fields of a StudentLeaveDetail to views found by id in the given
 * source, and clears them again. bind pairs each lookup with a cast into the field's declared
 * type, passing a description that names the field for error messages. unbind sets the same eleven
 * fields back to null. The ids and field names here must match the @Bind annotations on the
 * activity.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.leave;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.views.FlowLayout;
import com.belvalin.smartcampus.teacher.R;

public class StudentLeaveDetail$$ViewBinder<T extends StudentLeaveDetail> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail
     * with an error naming the field instead of leaving it null. castView then assigns the view
     * with the field's type, so a view of a different class also fails here.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single local view is reused for every lookup, and each value is consumed by the
        // following cast before the next lookup overwrites it.
        view = finder.findRequiredView(source, R.id.leave_detail_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.leave_detail_toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.flow_lay_leave_img, "field 'flowLayout'");
        target.flowLayout = finder.castView(view, R.id.flow_lay_leave_img, "field 'flowLayout'");
        view = finder.findRequiredView(source, R.id.image_leave_state, "field 'leaveStateImg'");
        target.leaveStateImg = finder.castView(view, R.id.image_leave_state, "field 'leaveStateImg'");
        view = finder.findRequiredView(source, R.id.text_view_leave_state, "field 'leaveStateView'");
        target.leaveStateView = finder.castView(view, R.id.text_view_leave_state, "field 'leaveStateView'");
        view = finder.findRequiredView(source, R.id.text_view_user_name, "field 'userNameView'");
        target.userNameView = finder.castView(view, R.id.text_view_user_name, "field 'userNameView'");
        view = finder.findRequiredView(source, R.id.text_view_leave_day, "field 'leaveDayView'");
        target.leaveDayView = finder.castView(view, R.id.text_view_leave_day, "field 'leaveDayView'");
        view = finder.findRequiredView(source, R.id.text_view_leave_type, "field 'leaveTypeView'");
        target.leaveTypeView = finder.castView(view, R.id.text_view_leave_type, "field 'leaveTypeView'");
        view = finder.findRequiredView(source, R.id.text_view_leave_detail, "field 'detailView'");
        target.detailView = finder.castView(view, R.id.text_view_leave_detail, "field 'detailView'");
        view = finder.findRequiredView(source, R.id.text_view_leave_meal, "field 'leaveMealView'");
        target.leaveMealView = finder.castView(view, R.id.text_view_leave_meal, "field 'leaveMealView'");
        view = finder.findRequiredView(source, R.id.text_view_leave_time, "field 'timeView'");
        target.timeView = finder.castView(view, R.id.text_view_leave_time, "field 'timeView'");
        view = finder.findRequiredView(source, R.id.text_view_review_detail, "field 'textViewReviewDetail'");
        target.textViewReviewDetail = finder.castView(view, R.id.text_view_review_detail, "field 'textViewReviewDetail'");
    }

    /**
     * Releases the target's references to the bound views, nulling them in the same order they
     * were bound; a later bind assigns them again.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.flowLayout = null;
        target.leaveStateImg = null;
        target.leaveStateView = null;
        target.userNameView = null;
        target.leaveDayView = null;
        target.leaveTypeView = null;
        target.detailView = null;
        target.leaveMealView = null;
        target.timeView = null;
        target.textViewReviewDetail = null;
    }
}
