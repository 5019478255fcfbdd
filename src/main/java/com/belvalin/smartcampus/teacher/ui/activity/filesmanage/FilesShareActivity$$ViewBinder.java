/*
 * Copies the views of the inflated share screen layout into the activity's annotated fields, and
 * clears them again on unbind. Each view is looked up by its resource id and cast to the field's
 * declared type, one field after another.
 */
package com.belvalin.smartcampus.teacher.ui.activity.filesmanage;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

public class FilesShareActivity$$ViewBinder<T extends FilesShareActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found with findRequiredView, which fails with the quoted field description when
     * the layout lacks that id. castView then converts it to the field type, so a mismatch between
     * layout and field type surfaces here at bind time rather than later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.text_file_show, "field 'textFileShow'");
        target.textFileShow = finder.castView(view, R.id.text_file_show, "field 'textFileShow'");
        view = finder.findRequiredView(source, R.id.btn_send_collect, "field 'btnSendCollect'");
        target.btnSendCollect = finder.castView(view, R.id.btn_send_collect, "field 'btnSendCollect'");
        view = finder.findRequiredView(source, R.id.linear_btm, "field 'linearBtm'");
        target.linearBtm = finder.castView(view, R.id.linear_btm, "field 'linearBtm'");
        view = finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerViewRefresh'");
        target.recyclerViewRefresh = finder.castView(view, R.id.recycler_view_refresh, "field 'recyclerViewRefresh'");
    }

    /**
     * Sets the same six fields back to null, so the activity keeps no references to the views once
     * unbinding has happened.
     */
    @Override public void unbind(T target) {
        target.textTitle = null;
        target.toolbar = null;
        target.textFileShow = null;
        target.btnSendCollect = null;
        target.linearBtm = null;
        target.recyclerViewRefresh = null;
    }
}
