/*
 * Shows a summary screen after homework is assigned. It reads the chosen class IDs, the class list
 * and a completion-time label from the launching Intent, then fills two text views. getStartIntent
 * stores the extras under the same keys that initData reads back, so the two must stay matched.
 * onCreate runs initData before refreshClassesView and refreshTime because both read the fields it
 * sets. The submit button and the toolbar home button both just close the screen.
 */
package com.belvalin.smartcampus.teacher.ui.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.databinding.ActivityHomeworkResultBinding;
import com.belvalin.smartcampus.teacher.model.ClassesModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//作业完成 窗口（发作业）
public class HomeworkResultActivity extends SmartBaseActivity implements View.OnClickListener {

    private ActivityHomeworkResultBinding binding;
    private List<ClassesModel.BodyBean> classesModels = new ArrayList<>();//班级集合
    private List<String> classesChooseIds = new ArrayList<>();//选中班级id
    private String timeValue = "";//完成时间：1天、2天、1周或其他文字

    /**
     * Both lists are cast to Serializable for putExtra, so a caller must pass a serializable List
     * such as ArrayList; any other kind throws ClassCastException here.
     */
    public static Intent getStartIntent(Context context, List<String> classesChooseIds,
                                        List<ClassesModel.BodyBean> classesModels, String timeValue) {
        Intent intent = new Intent(context, HomeworkResultActivity.class);
        intent.putExtra("classes_model", (Serializable) classesModels);//描述班级名称
        intent.putExtra("classes_id", (Serializable) classesChooseIds);//选中班级ID集合
        intent.putExtra("timeValue", timeValue);//完成时间
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and the two refresh methods run, since they all
        // reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_homework_result);
        initData();
        initView();
        refreshClassesView();
        refreshTime();
    }

    private void initData() {
        // These casts are unchecked, and a missing extra leaves the field null rather than the
        // empty list it started with.
        classesModels = (List<ClassesModel.BodyBean>) getIntent().getSerializableExtra("classes_model");
        classesChooseIds = (List<String>) getIntent().getSerializableExtra("classes_id");
        timeValue = getIntent().getStringExtra("timeValue");
    }

    private void initView() {
        binding.toolbar.setTitle(R.string.title_homework_result);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);//显示返回键
        }
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 刷新班级信息
     */
    private void refreshClassesView() {
        // Joins "grade name + class name" for each chosen class, separated by "、", in the order of
        // classesModels rather than the order of the chosen IDs. For example, with models A, B and
        // C and chosen IDs {C, A}, the text is A's names, then "、", then C's names.
        StringBuilder builder = new StringBuilder();
        // With a null or empty class list the method returns before setting any text, so the view
        // keeps its layout text.
        if (classesModels == null || classesModels.size() == 0) {
            return;
        }
        for (int i = 0; i < classesModels.size(); i++) {
            ClassesModel.BodyBean model = classesModels.get(i);
            if (classesChooseIds.contains(model.getClassesId())) {
                if (builder.length() == 0) {
                    builder.append(model.getGradeName()).append(model.getCalssName());//年级名+班级名
                } else {
                    builder.append("、").append(model.getGradeName()).append(model.getCalssName());
                }
            }
        }
        binding.textClasses.setText(builder.toString());
    }

    /**
     * 刷新结束时间
     */
    private void refreshTime() {
        // Only the three preset labels become a date: "1天", "2天" and "1周" give now plus 1, 2 and 7
        // days. The date is formatted as yyyy-MM-dd HH:mm. Any other label is shown exactly as
        // passed.
        StringBuilder builder = new StringBuilder();
        Date expireTime = null;
        if (StrUtils.equals(timeValue, "1天")) {
            expireTime = DateUtils.getAfterDataByDay(new Date(), 1);
        } else if (StrUtils.equals(timeValue, "2天")) {
            expireTime = DateUtils.getAfterDataByDay(new Date(), 2);
        } else if (StrUtils.equals(timeValue, "1周")) {
            expireTime = DateUtils.getAfterDataByDay(new Date(), 7);
        } else {
            builder.append(timeValue);
        }
        if (expireTime != null) {
            builder.append(DateUtils.formatDate(expireTime, "yyyy-MM-dd HH:mm"));//设置最后作业答案结束时间
        }
        binding.textTimeEnd.setText(builder.toString());
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener in initView.
        if (v == binding.btnSubmit)//保存作业 按钮
            finish();
    }
}
