/*
 * Fills a consumable holder's tick box and its name and count text views from the row view by id,
 * and sets them back to null on unbind. The holder's constructor triggers bind through
 * ButterKnife.bind.
 */
package com.belvalin.smartcampus.teacher.adapter.consumable;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ClaimConsumableAdapter$ConsumableHolder$$ViewBinder<T extends ClaimConsumableAdapter.ConsumableHolder> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every view here is required, so a row layout without one of these ids stops binding
        // here, and the missing field's name appears in the error.
        view = finder.findRequiredView(source, R.id.checkbox_select_article, "field 'checkboxArticle'");
        target.checkboxArticle = finder.castView(view, R.id.checkbox_select_article, "field 'checkboxArticle'");
        view = finder.findRequiredView(source, R.id.text_view_article_name, "field 'articleNameView'");
        target.articleNameView = finder.castView(view, R.id.text_view_article_name, "field 'articleNameView'");
        view = finder.findRequiredView(source, R.id.text_view_article_count, "field 'articleCountView'");
        target.articleCountView = finder.castView(view, R.id.text_view_article_count, "field 'articleCountView'");
    }

    @Override
    public void unbind(T target) {
        target.checkboxArticle = null;
        target.articleNameView = null;
        target.articleCountView = null;
    }
}
