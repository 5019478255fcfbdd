/*
 * Binds the detail activity's ten view fields to their layout views: the toolbar, the review
 * section, the refusal reason box, the item container, the reviewer and applicant texts, and the
 * status icon and label. No click listeners are attached, so the screen is display only. bind must
 * run after setContentView, because each required lookup fails when its id is missing. unbind
 * nulls the same ten fields.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ConsumableDetailActivity$$ViewBinder<T extends ConsumableDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The toolbar field is looked up under the append_consumable_toolbar id, so the detail layout
    // must contain a view with that id.
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.append_consumable_toolbar, "field 'toolbar'"), R.id.append_consumable_toolbar, "field 'toolbar'");
    target.reviewDetailLay = finder.castView(finder.findRequiredView(source, R.id.layout_review_detail, "field 'reviewDetailLay'"), R.id.layout_review_detail, "field 'reviewDetailLay'");
    target.refuseReasonEdit = finder.castView(finder.findRequiredView(source, R.id.edit_text_refuse_reason, "field 'refuseReasonEdit'"), R.id.edit_text_refuse_reason, "field 'refuseReasonEdit'");
    target.articleNameLay = finder.castView(finder.findRequiredView(source, R.id.layout_article_name, "field 'articleNameLay'"), R.id.layout_article_name, "field 'articleNameLay'");
    target.reviewPeopleView = finder.castView(finder.findRequiredView(source, R.id.textview_review_people, "field 'reviewPeopleView'"), R.id.textview_review_people, "field 'reviewPeopleView'");
    target.reviewDateView = finder.castView(finder.findRequiredView(source, R.id.textview_review_date, "field 'reviewDateView'"), R.id.textview_review_date, "field 'reviewDateView'");
    target.applicanDateView = finder.castView(finder.findRequiredView(source, R.id.textview_applican_date, "field 'applicanDateView'"), R.id.textview_applican_date, "field 'applicanDateView'");
    target.applicanPeopleView = finder.castView(finder.findRequiredView(source, R.id.textview_applican_people, "field 'applicanPeopleView'"), R.id.textview_applican_people, "field 'applicanPeopleView'");
    // The status icon and its label are bound separately, and showConsumableBody sets both from
    // the record's state.
    target.useImg = finder.castView(finder.findRequiredView(source, R.id.image_view_use_schedule, "field 'useImg'"), R.id.image_view_use_schedule, "field 'useImg'");
    // The useView field is cast to a TextView under the image_view_use_value id. The view in the
    // layout with that id must therefore be a TextView.
    target.useView = finder.castView(finder.findRequiredView(source, R.id.image_view_use_value, "field 'useView'"), R.id.image_view_use_value, "field 'useView'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field assigned in bind, in the same order.
    target.toolbar = null;
    target.reviewDetailLay = null;
    target.refuseReasonEdit = null;
    target.articleNameLay = null;
    target.reviewPeopleView = null;
    target.reviewDateView = null;
    target.applicanDateView = null;
    target.applicanPeopleView = null;
    target.useImg = null;
    target.useView = null;
  }
}
