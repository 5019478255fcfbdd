/*
 * Shows a preview of the classes chosen for a homework assignment. getStartIntent packs the full
 * class list, the chosen class ids and a time value into the intent, and onCreate reads them back
 * and sets up the toolbar with an up arrow. refreshClassesView then appends one ItemClassesPreview
 * row to linearClasses for each class whose id is among the chosen ids, following the order of the
 * full list.
 */
package com.belvalin.smartcampus.teacher.ui.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.databinding.ActivityHomeworkPreviewBinding;
import com.belvalin.smartcampus.teacher.model.ClassesModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.ItemClassesPreview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 布置预览
 */

public class HomeworkPreviewActivity extends SmartBaseActivity {
    private ActivityHomeworkPreviewBinding binding;
    private List<ClassesModel.BodyBean> classesModels = new ArrayList<>();
    private List<String> classesChooseIds = new ArrayList<>();
    private String timeValue = "";

    /**
     * Both lists are cast to Serializable, so callers must pass list types that implement it, such
     * as ArrayList, or the cast throws ClassCastException.
     */
    public static Intent getStartIntent(Context context, List<String> classes_ids, List<ClassesModel.BodyBean> classesModels, String timeValue) {
        Intent intent = new Intent(context, HomeworkPreviewActivity.class);
        intent.putExtra("classes_model", (Serializable) classesModels);
        intent.putExtra("classes_id", (Serializable) classes_ids);
        intent.putExtra("timeValue", timeValue);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_homework_preview);
        initData();
        initView();
        refreshClassesView();
    }

    private void initData() {
        // getSerializableExtra returns null when an extra is missing, which replaces the empty
        // lists the fields start with.
        classesModels = (List<ClassesModel.BodyBean>) getIntent().getSerializableExtra("classes_model");
        classesChooseIds = (List<String>) getIntent().getSerializableExtra("classes_id");
        timeValue = getIntent().getStringExtra("timeValue");
    }

    private void initView() {
        binding.toolbar.setTitle(R.string.title_homework_preview);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        StrUtils.equals(timeValue, "1天");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the preview; the base class result is still returned
            // afterwards.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void refreshClassesView() {
        // A missing or empty class list shows nothing. Otherwise classesChooseIds must be
        // non-null, because the contains check below reads it for every class.
        if (classesModels == null || classesModels.size() == 0) return;
        for (int i = 0; i < classesModels.size(); i++) {
            ClassesModel.BodyBean classesModel = classesModels.get(i);
            if (classesChooseIds.contains(classesModel.getClassesId())) {
                new ItemClassesPreview(this)
                        .builder()
                        .setClassesNameText(classesModel.getCalssName())
                        .appendTo(binding.linearClasses);
            }
        }
    }
}
