/*
 * Binds the append screen's toolbar and count text view to the target: bind looks each id up in
 * the source, casts the view and stores it in its field. unbind clears both fields again.
 */
package com.belvalin.smartcampus.teacher.ui.activity.logistics;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class AppendConsumablesActivity$$ViewBinder<T extends AppendConsumablesActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails with an error that quotes this description when the id is
		// missing, so a renamed id breaks here rather than as a later null.
		target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source,
				R.id.append_consumable_toolbar, "field 'toolbar'"), R.id.append_consumable_toolbar,
				"field 'toolbar'");
		target.appendCountView = (TextView) finder.castView((View) finder.findRequiredView(source,
				R.id.text_view_apppend_count, "field 'appendCountView'"), R.id.text_view_apppend_count,
				"field 'appendCountView'");
	}

	@Override
	public void unbind(T target) {
		target.toolbar = null;
		target.appendCountView = null;
	}
}
