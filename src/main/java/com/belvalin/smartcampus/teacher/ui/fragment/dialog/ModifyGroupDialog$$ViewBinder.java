/*
 * Connects ModifyGroupDialog to its layout: bind looks up the cancel text, the confirm text and
 * the group-name input by id and stores each one, cast to its field type, on the dialog, while
 * unbind clears those three fields.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ModifyGroupDialog$$ViewBinder<T extends ModifyGroupDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails here, and the quoted field
   * name labels that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_cancel, "field 'cancelView'");
    target.cancelView = finder.castView(view, R.id.text_view_cancel, "field 'cancelView'");
    view = finder.findRequiredView(source, R.id.text_view_certain, "field 'certainView'");
    target.certainView = finder.castView(view, R.id.text_view_certain, "field 'certainView'");
    view = finder.findRequiredView(source, R.id.edit_text_group, "field 'groupEdit'");
    target.groupEdit = finder.castView(view, R.id.edit_text_group, "field 'groupEdit'");
  }

  @Override public void unbind(T target) {
    target.cancelView = null;
    target.certainView = null;
    target.groupEdit = null;
  }
}
