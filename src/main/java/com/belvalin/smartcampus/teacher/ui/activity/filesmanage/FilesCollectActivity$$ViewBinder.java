/*
 * Binds FilesCollectActivity's six view fields to their layout views and clears them again. bind
 * finds each view by id in source and casts it to the field's type. The field name is passed as
 * the description the finder uses in its error messages. unbind sets the same six fields back to
 * null.
 */
package com.belvalin.smartcampus.teacher.ui.activity.filesmanage;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

public class FilesCollectActivity$$ViewBinder<T extends FilesCollectActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails during
     * binding instead of leaving a null field. The pairs do not depend on each other, so their
     * order does not matter.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.imgae_uploadfile, "field 'imgaeUploadfile'");
        target.imgaeUploadfile = (ImageView) finder.castView(view, R.id.imgae_uploadfile, "field 'imgaeUploadfile'");
        view = finder.findRequiredView(source, R.id.linear_file_setting, "field 'linearFileSetting'");
        target.linearFileSetting = (LinearLayout) finder.castView(view, R.id.linear_file_setting, "field 'linearFileSetting'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.text_file_show, "field 'textFileShow'");
        target.textFileShow = (TextView) finder.castView(view, R.id.text_file_show, "field 'textFileShow'");
        view = finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerViewRefresh'");
        target.recyclerViewRefresh = (RefreshRecyclerView) finder.castView(view, R.id.recycler_view_refresh, "field 'recyclerViewRefresh'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    }

    /**
     * Must clear exactly the fields that bind assigns, so the target no longer holds views after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.imgaeUploadfile = null;
        target.linearFileSetting = null;
        target.toolbar = null;
        target.textFileShow = null;
        target.recyclerViewRefresh = null;
        target.textTitle = null;
    }
}
