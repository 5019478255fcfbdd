/*
 * Binds the views of FilesManageActivity's layout to its fields, and clears them again. bind()
 * looks up each view by id in the source and casts it to the field's type, so the activity can use
 * its fields only after bind() has run. unbind() sets the same nine fields back to null.
 */
package com.belvalin.smartcampus.teacher.ui.activity.filesmanage;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

/**
 * The generic bound T lets one binder serve FilesManageActivity and any subclass, since every
 * assignment only touches fields declared there.
 */
public class FilesManageActivity$$ViewBinder<T extends FilesManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without this id makes binding fail, and the quoted
    // field name is what that failure reports. Each view is found and then cast with the same id
    // and description.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.imgae_addfile, "field 'imgaeAddfile'");
    target.imgaeAddfile = finder.castView(view, R.id.imgae_addfile, "field 'imgaeAddfile'");
    view = finder.findRequiredView(source, R.id.imgae_uploadfile, "field 'imgaeUploadfile'");
    target.imgaeUploadfile = finder.castView(view, R.id.imgae_uploadfile, "field 'imgaeUploadfile'");
    view = finder.findRequiredView(source, R.id.linear_file_setting, "field 'linearFileSetting'");
    target.linearFileSetting = finder.castView(view, R.id.linear_file_setting, "field 'linearFileSetting'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_myfiles, "field 'textMyfiles'");
    target.textMyfiles = finder.castView(view, R.id.text_myfiles, "field 'textMyfiles'");
    view = finder.findRequiredView(source, R.id.text_files_collect, "field 'textFilesCollect'");
    target.textFilesCollect = finder.castView(view, R.id.text_files_collect, "field 'textFilesCollect'");
    view = finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'");
    target.linearContent = finder.castView(view, R.id.linear_content, "field 'linearContent'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to the views, so any use of them after
    // unbind meets null.
    target.root = null;
    target.imgaeAddfile = null;
    target.imgaeUploadfile = null;
    target.linearFileSetting = null;
    target.toolbar = null;
    target.textMyfiles = null;
    target.textFilesCollect = null;
    target.linearContent = null;
    target.textRight = null;
  }
}
