/*
 * Binds an ItemArticle's name and count text views to text_view_article_name and
 * text_view_article_count under the source, and clears them on unbind.
 */
package com.belvalin.smartcampus.teacher.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ItemArticle$$ViewBinder<T extends com.belvalin.smartcampus.teacher.view.ItemArticle> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run name first, then count; a missing id stops binding with an error naming the
        // field.
        view = finder.findRequiredView(source, R.id.text_view_article_name, "field 'articleNameView'");
        target.articleNameView = finder.castView(view, R.id.text_view_article_name, "field 'articleNameView'");
        view = finder.findRequiredView(source, R.id.text_view_article_count, "field 'articleCountView'");
        target.articleCountView = finder.castView(view, R.id.text_view_article_count, "field 'articleCountView'");
    }

    @Override
    public void unbind(T target) {
        // After this the target's text view fields are null until bound again, so its builder
        // setters would fail on them.
        target.articleNameView = null;
        target.articleCountView = null;
    }

}
