/*
 * Attaches every view field of the issue detail activity to the view with the matching id under
 * `source`, and routes the OK and cancel buttons' clicks to `onViewClicked`. Each field is found
 * with `findRequiredView` and then cast to its declared widget type with `castView`, and the
 * quoted description is the text used in the error when a lookup or cast fails. `bind` has to run
 * after the layout is inflated and before any field is read. `unbind` clears the same twenty
 * fields.
 */
package com.belvalin.smartcampus.teacher.ui.activity.logistics;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

/**
 * The type parameter allows this binder to fill an instance of the activity or of any subclass of
 * it.
 */
public class PendingIssueDetailActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.logistics.PendingIssueDetailActivity> implements ViewBinder<T> {
  /**
   * `source` is the object the views are looked up in. Because every lookup here is required, a
   * layout that lacks any of these ids makes `bind` fail instead of leaving a null field.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.articleNameLay = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_article_name, "field 'articleNameLay'"), R.id.layout_article_name, "field 'articleNameLay'");
    target.toolbar = (android.support.v7.widget.Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.append_consumable_toolbar, "field 'toolbar'"), R.id.append_consumable_toolbar, "field 'toolbar'");
    target.appBarLayout = (android.support.design.widget.AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
    target.textName = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
    target.textTime = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_time, "field 'textTime'"), R.id.text_time, "field 'textTime'");
    target.editTextArticleContent = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_text_article_content, "field 'editTextArticleContent'"), R.id.edit_text_article_content, "field 'editTextArticleContent'");
    // The two buttons each need a field and a click listener, so the found view is held in this
    // variable and reused rather than looked up twice.
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = (android.widget.Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // `DebouncingOnClickListener` ignores further clicks until it re-enables itself on the next
    // main-thread message. A quick double tap therefore reaches `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cancel button gets the same target method, and `onViewClicked` tells the two buttons
    // apart by view id.
    view = (View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = (android.widget.Button) finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining fields are plain bindings with no listener, done in the same find-then-cast
    // way.
    target.textState = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_state, "field 'textState'"), R.id.text_state, "field 'textState'");
    target.textArticleContent = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_article_content, "field 'textArticleContent'"), R.id.text_article_content, "field 'textArticleContent'");
    target.linearBtm = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_btm, "field 'linearBtm'"), R.id.linear_btm, "field 'linearBtm'");
    target.line1 = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.line1, "field 'line1'"), R.id.line1, "field 'line1'");
    target.textReviewPeople = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_review_people, "field 'textReviewPeople'"), R.id.text_review_people, "field 'textReviewPeople'");
    target.linearReviewPeople = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_review_people, "field 'linearReviewPeople'"), R.id.linear_review_people, "field 'linearReviewPeople'");
    target.line2 = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.line2, "field 'line2'"), R.id.line2, "field 'line2'");
    target.textReviewDate = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_review_date, "field 'textReviewDate'"), R.id.text_review_date, "field 'textReviewDate'");
    target.linearReviewTime = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_review_time, "field 'linearReviewTime'"), R.id.linear_review_time, "field 'linearReviewTime'");
    target.textApplyContent = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_apply_content, "field 'textApplyContent'"), R.id.text_apply_content, "field 'textApplyContent'");
    target.linearApplyContent = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_apply_content, "field 'linearApplyContent'"), R.id.linear_apply_content, "field 'linearApplyContent'");
    target.linearReview = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_review, "field 'linearReview'"), R.id.linear_review, "field 'linearReview'");
  }

  /**
   * Only the field references are cleared here. The click listeners set in `bind` stay attached to
   * the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.articleNameLay = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.textName = null;
    target.textTime = null;
    target.editTextArticleContent = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.textState = null;
    target.textArticleContent = null;
    target.linearBtm = null;
    target.line1 = null;
    target.textReviewPeople = null;
    target.linearReviewPeople = null;
    target.line2 = null;
    target.textReviewDate = null;
    target.linearReviewTime = null;
    target.textApplyContent = null;
    target.linearApplyContent = null;
    target.linearReview = null;
  }
}
