/*
 * Connects the edit screen's eight views to the activity: bind finds each id in the source, casts
 * it and stores it on the target's field. For the submit button and the minus and plus images,
 * bind also sets a click listener that forwards to target.onViewClicked. unbind nulls all eight
 * fields but leaves the listeners on the views.
 */
package com.belvalin.smartcampus.teacher.ui.activity.logistics;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

public class EditConsumablesActivity$$ViewBinder<T extends EditConsumablesActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Each findRequiredView call fails with an error quoting its description text when the id
		// is absent from the layout. castView fails in the same way when the view has another
		// type.
		target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source,
				R.id.edit_consumable_toolbar, "field 'toolbar'"), R.id.edit_consumable_toolbar,
				"field 'toolbar'");
		target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout,
				"field 'appBarLayout'");
		target.editTextArticleContent = (EditText) finder.castView((View) finder.findRequiredView(source,
				R.id.edit_text_article_content, "field 'editTextArticleContent'"), R.id.edit_text_article_content,
				"field 'editTextArticleContent'");
		target.editUnit = (EditText) finder.castView((View) finder.findRequiredView(source,
				R.id.edit_unit, "field 'editUnit'"), R.id.edit_unit,
				"field 'editUnit'");
		View view;
		// The view is kept in a local so that the same instance receives both the field assignment
		// and the listener.
		view = (View) finder.findRequiredView(source, R.id.button_work_submit,
				"field 'buttonWorkSubmit' and method 'onViewClicked'");
		target.buttonWorkSubmit = (Button) finder.castView(view, R.id.button_work_submit,
				"field 'buttonWorkSubmit'");
		// DebouncingOnClickListener ignores clicks that arrive before its re-enable post has run,
		// so a fast double tap on submit calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// All three listeners share this one method, which tells the views apart by their
				// id.
				target.onViewClicked(p0);
			}
		});
		View view1;
		view1 = (View) finder.findRequiredView(source, R.id.image_subtract,
				"field 'imageSubtract' and method 'onViewClicked'");
		target.imageSubtract = (ImageView) finder.castView(view1, R.id.image_subtract,
				"field 'imageSubtract'");
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		View view2;
		view2 = (View) finder.findRequiredView(source, R.id.image_add,
				"field 'imageAdd' and method 'onViewClicked'");
		target.imageAdd = (ImageView) finder.castView(view2, R.id.image_add,
				"field 'imageAdd'");
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.editCount = (EditText) finder.castView((View) finder.findRequiredView(source,
				R.id.edit_count, "field 'editCount'"), R.id.edit_count,
				"field 'editCount'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields drops the activity's references to the views. Any later use of them
		// before the next bind gets null.
		target.toolbar = null;
		target.appBarLayout = null;
		target.editTextArticleContent = null;
		target.editUnit = null;
		target.buttonWorkSubmit = null;
		target.imageSubtract = null;
		target.imageAdd = null;
		target.editCount = null;
	}
}
