/*
 * Connects ArticleAdapter's row holder to its layout. bind finds the required views
 * text_view_article_view and layout_article_view in the source and stores them in the holder's
 * textView and layoutArticle. unbind sets both fields back to null.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.repairs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ArticleAdapter$ArticleViewHolder$$ViewBinder<T extends ArticleAdapter.ArticleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView throws when an id is missing, and castView converts the found view to
        // the field's declared type, TextView here and LinearLayout on the next line.
        target.textView = finder.castView((View) finder.findRequiredView(source, R.id.text_view_article_view, "field 'textView'"), R.id.text_view_article_view, "field 'textView'");
        target.layoutArticle = finder.castView((View) finder.findRequiredView(source, R.id.layout_article_view, "field 'layoutArticle'"), R.id.layout_article_view, "field 'layoutArticle'");
    }

    @Override
    public void unbind(T target) {
        target.textView = null;
        target.layoutArticle = null;
    }
}
