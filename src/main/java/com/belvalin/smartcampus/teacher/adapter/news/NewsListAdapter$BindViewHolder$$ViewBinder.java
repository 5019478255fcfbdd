/*
 * Looks up five views in a news-list row through ButterKnife's Finder, stores them on the holder's
 * fields, and clears them again on unbind. bind must run before the holder reads these fields.
 */
package com.belvalin.smartcampus.teacher.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class NewsListAdapter$BindViewHolder$$ViewBinder<T extends NewsListAdapter.BindViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails, naming the quoted field, if the id is missing from the source
        // layout. castView then converts the view to the field's type, reporting the same name if
        // the cast fails.
        target.newsImg = (ImageView) finder.castView((View) finder.findRequiredView
                (source, R.id.image_view_news_icon, "field 'newsImg'"), R.id.image_view_news_icon, "field 'newsImg'");
        target.styleTitleView = (TextView) finder.castView((View) finder.findRequiredView
                (source, R.id.text_view_news_style_title, "field 'styleTitleView'"), R.id.text_view_news_style_title, "field 'styleTitleView'");
        target.timeVIew = (TextView) finder.castView((View) finder.findRequiredView
                (source, R.id.text_view_news_time, "field 'timeVIew'"), R.id.text_view_news_time, "field 'timeVIew'");
        target.newsContentView = (TextView) finder.castView((View) finder.findRequiredView
                (source, R.id.text_view_news_content, "field 'newsContentView'"), R.id.text_view_news_content, "field 'newsContentView'");
        target.newsCountView = (TextView) finder.castView((View) finder.findRequiredView
                (source,R.id.text_view_news_count, "field 'newsCountView'"), R.id.text_view_news_count, "field 'newsCountView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row views, so the holder must
        // not touch them after unbind until bind runs again.
        target.newsImg = null;
        target.styleTitleView = null;
        target.timeVIew = null;
        target.newsContentView = null;
        target.newsCountView = null;
    }
}
