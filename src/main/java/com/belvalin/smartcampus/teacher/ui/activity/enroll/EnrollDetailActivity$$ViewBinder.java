/*
 * Binds each view of the enrollment detail screen to its matching field on the target, and sends
 * clicks on three buttons to the target's one click handler. bind has to run after the target's
 * layout is set, because every lookup is required and throws if the id is missing from the source.
 * Those three buttons each get a debouncing listener that calls onViewClicked with the clicked
 * view. unbind clears the same fields that bind assigned.
 */
package com.belvalin.smartcampus.teacher.ui.activity.enroll;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

/**
 * The type bound T ties the binder to the detail activity, so the target's fields can be assigned
 * directly by name.
 */
public class EnrollDetailActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.enroll.EnrollDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable holds each found view before the cast. For the three buttons it also
    // stays in use long enough to attach the click listener.
    View view;
    // The quoted text is only a description for the error message. findRequiredView uses it when
    // the id is absent, and castView uses it when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.tv_statu, "field 'tvStatu'");
    target.tvStatu = finder.castView(view, R.id.tv_statu, "field 'tvStatu'");
    view = finder.findRequiredView(source, R.id.tv_objects, "field 'tvObjects'");
    target.tvObjects = finder.castView(view, R.id.tv_objects, "field 'tvObjects'");
    view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher'");
    target.tvTeacher = finder.castView(view, R.id.tv_teacher, "field 'tvTeacher'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile'");
    target.tvUploadFile = finder.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'");
    view = finder.findRequiredView(source, R.id.iv_doc, "field 'ivDoc'");
    target.ivDoc = finder.castView(view, R.id.iv_doc, "field 'ivDoc'");
    view = finder.findRequiredView(source, R.id.tv_doc, "field 'tvDoc'");
    target.tvDoc = finder.castView(view, R.id.tv_doc, "field 'tvDoc'");
    // Both the field and the method are named here, because this view is assigned to btnCheck and
    // also wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = finder.castView(view, R.id.btn_check, "field 'btnCheck'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive right after a handled
    // one. A quick double tap therefore calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view and tells the buttons apart by its id, so each of
        // the three listeners can call the same method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlyt_btn_upload, "field 'rlytBtnUpload'");
    target.rlytBtnUpload = finder.castView(view, R.id.rlyt_btn_upload, "field 'rlytBtnUpload'");
    view = finder.findRequiredView(source, R.id.rlyt_upload, "field 'rlytUpload'");
    target.rlytUpload = finder.castView(view, R.id.rlyt_upload, "field 'rlytUpload'");
    view = finder.findRequiredView(source, R.id.tv_enroll_obj, "field 'tvEnrollObj'");
    target.tvEnrollObj = finder.castView(view, R.id.tv_enroll_obj, "field 'tvEnrollObj'");
    view = finder.findRequiredView(source, R.id.rlyt_objects, "field 'rlytObjects'");
    target.rlytObjects = finder.castView(view, R.id.rlyt_objects, "field 'rlytObjects'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.llyt_operation, "field 'llytOperation'");
    target.llytOperation = finder.castView(view, R.id.llyt_operation, "field 'llytOperation'");
    // Same field-plus-click pattern as btnCheck: the view is cast into btnDelete, then given its
    // own debouncing listener.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The stop button follows the same pattern and also ends up in onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'onViewClicked'");
    target.btnStop = finder.castView(view, R.id.btn_stop, "field 'btnStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind so the target no longer holds the views. The click listeners set
   * in bind remain attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.appBarLayout = null;
    target.tvStatu = null;
    target.tvObjects = null;
    target.tvTeacher = null;
    target.tvTime = null;
    target.tvLocation = null;
    target.tv1 = null;
    target.tvIntroduce = null;
    target.tvUploadFile = null;
    target.ivDoc = null;
    target.tvDoc = null;
    target.btnCheck = null;
    target.rlytBtnUpload = null;
    target.rlytUpload = null;
    target.tvEnrollObj = null;
    target.rlytObjects = null;
    target.recyclerView = null;
    target.llytOperation = null;
    target.btnDelete = null;
    target.btnStop = null;
  }
}
