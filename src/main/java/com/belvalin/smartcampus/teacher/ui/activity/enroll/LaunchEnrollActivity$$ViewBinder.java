/*
 * Binds the launch-enrollment screen's layout views into the matching fields of the activity and
 * wires four of those views to its click handler. bind runs once over the view tree. It looks up
 * each id, casts it to the field's declared type and assigns it straight into the target's field.
 * unbind later clears every one of those fields. The field names and ids here must stay in step
 * with the @Bind and @OnClick annotations on the activity. Each assignment also needs those fields
 * to stay non-private in the same package.
 */
package com.belvalin.smartcampus.teacher.ui.activity.enroll;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

/**
 * Butter Knife finds this binder by the activity's class name plus "$$ViewBinder". The type bound
 * keeps the direct field writes type-checked against that activity.
 */
public class LaunchEnrollActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.enroll.LaunchEnrollActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception if the id is absent from the source. The
   * quoted description names the field, and method if any, in that error, so a layout without an
   * expected id crashes at bind time rather than later. castView likewise fails if the view's
   * class does not match the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.et_activity_name, "field 'etActivityName'");
    target.etActivityName = finder.castView(view, R.id.et_activity_name, "field 'etActivityName'");
    view = finder.findRequiredView(source, R.id.llyt, "field 'llyt'");
    target.llyt = finder.castView(view, R.id.llyt, "field 'llyt'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The four divider fields are declared as plain View, so the found view is assigned without a
    // castView step.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_enroll_obj, "field 'tvEnrollObj'");
    target.tvEnrollObj = finder.castView(view, R.id.tv_enroll_obj, "field 'tvEnrollObj'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.rlyt_choose, "field 'rlytChoose'");
    target.rlytChoose = finder.castView(view, R.id.rlyt_choose, "field 'rlytChoose'");
    view = finder.findRequiredView(source, R.id.activity_time, "field 'activityTime'");
    target.activityTime = finder.castView(view, R.id.activity_time, "field 'activityTime'");
    view = finder.findRequiredView(source, R.id.tv_activity_time, "field 'tvActivityTime'");
    target.tvActivityTime = finder.castView(view, R.id.tv_activity_time, "field 'tvActivityTime'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    // This description mentions both the field and onViewClicked because the same id serves as a
    // bound field and as a click source.
    view = finder.findRequiredView(source, R.id.rlyt_activity_time, "field 'rlytActivityTime' and method 'onViewClicked'");
    target.rlytActivityTime = finder.castView(view, R.id.rlyt_activity_time, "field 'rlytActivityTime'");
    // A debouncing listener suppresses rapid repeat taps, so a quick double tap opens one date
    // picker, not two. Every one of the four click bindings forwards the tapped view, so
    // onViewClicked must tell them apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.end_time, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.iv_arrow1, "field 'ivArrow1'");
    target.ivArrow1 = finder.castView(view, R.id.iv_arrow1, "field 'ivArrow1'");
    view = finder.findRequiredView(source, R.id.rlyt_end_time, "field 'rlytEndTime' and method 'onViewClicked'");
    target.rlytEndTime = finder.castView(view, R.id.rlyt_end_time, "field 'rlytEndTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line4 = view;
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.llyt1, "field 'llyt1'");
    target.llyt1 = finder.castView(view, R.id.llyt1, "field 'llyt1'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.et_introduce, "field 'etIntroduce'");
    target.etIntroduce = finder.castView(view, R.id.et_introduce, "field 'etIntroduce'");
    view = finder.findRequiredView(source, R.id.rlyt_introduce, "field 'rlytIntroduce'");
    target.rlytIntroduce = finder.castView(view, R.id.rlyt_introduce, "field 'rlytIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile'");
    target.tvUploadFile = finder.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'");
    view = finder.findRequiredView(source, R.id.iv_upload, "field 'ivUpload'");
    target.ivUpload = finder.castView(view, R.id.iv_upload, "field 'ivUpload'");
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    // The upload row's click leads to the file chooser. The listener is attached to the found
    // view, not to the cast field, though both refer to the same object.
    view = finder.findRequiredView(source, R.id.rlyt_btn_upload, "field 'rlytBtnUpload' and method 'onViewClicked'");
    target.rlytBtnUpload = finder.castView(view, R.id.rlyt_btn_upload, "field 'rlytBtnUpload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rlyt_upload, "field 'rlytUpload'");
    target.rlytUpload = finder.castView(view, R.id.rlyt_upload, "field 'rlytUpload'");
    // The create button uses the same shared handler, which routes R.id.btn_create to the submit
    // path.
    view = finder.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = finder.castView(view, R.id.btn_create, "field 'btnCreate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_doc, "field 'ivDoc'");
    target.ivDoc = finder.castView(view, R.id.iv_doc, "field 'ivDoc'");
    view = finder.findRequiredView(source, R.id.tv_doc, "field 'tvDoc'");
    target.tvDoc = finder.castView(view, R.id.tv_doc, "field 'tvDoc'");
  }

  /**
   * Nulls every field that bind assigned, so the activity stops referencing the view tree. The
   * click listeners set in bind are left on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.appBarLayout = null;
    target.etActivityName = null;
    target.llyt = null;
    target.line = null;
    target.tvEnrollObj = null;
    target.recyclerView = null;
    target.line2 = null;
    target.rlytChoose = null;
    target.activityTime = null;
    target.tvActivityTime = null;
    target.ivArrow = null;
    target.rlytActivityTime = null;
    target.line3 = null;
    target.endTime = null;
    target.tvEndTime = null;
    target.ivArrow1 = null;
    target.rlytEndTime = null;
    target.line4 = null;
    target.etAddress = null;
    target.llyt1 = null;
    target.tvIntroduce = null;
    target.etIntroduce = null;
    target.rlytIntroduce = null;
    target.tvUploadFile = null;
    target.ivUpload = null;
    target.tvUpload = null;
    target.rlytBtnUpload = null;
    target.rlytUpload = null;
    target.btnCreate = null;
    target.ivDoc = null;
    target.tvDoc = null;
  }
}
