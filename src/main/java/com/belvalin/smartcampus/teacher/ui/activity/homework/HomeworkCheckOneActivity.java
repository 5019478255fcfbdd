/*
 * Shows one student's submitted homework and lets the teacher grade it. The student's row arrives
 * through the intent built by getStartIntent. initData unpacks it, and initView and
 * refreshImagesView then fill the screen from it, so those three must run in that order. Tapping
 * one of five grade images highlights it and stores the matching letter in score. The submit
 * button then sends score, the trimmed comment and the student's id to the correction endpoint,
 * and closes the screen only when the server answers with code 200.
 */
package com.belvalin.smartcampus.teacher.ui.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.databinding.ActivityHomeworkCheckOneBinding;
import com.belvalin.smartcampus.teacher.model.BaseResultModel;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkCheckEndModel;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkCorrectParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.media.VideoPlayerHomeworkActivity;
import com.belvalin.smartcampus.teacher.view.ItemImageLinearView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 各个学生展示页面
 */
public class HomeworkCheckOneActivity extends SmartBaseActivity implements View.OnClickListener {
    private ActivityHomeworkCheckOneBinding binding;

    /**
     * Student row passed in by the caller; every view on this screen reads from it.
     */
    private HomeworkCheckEndModel.BodyBean.ListBean listBean;
    /**
     * Homework item id forwarded unchanged from the list and sent with the correction.
     */
    private String itemId;
    /**
     * Grade letter A to E. It is set only in onClick when a grade image is tapped, and it is
     * checked before submitting.
     */
    private String score;

    /**
     * Builds the launch intent. The row goes in as a Serializable extra, and initData reads both
     * extras back by the same keys, so the keys here and there must stay in step.
     */
    public static Intent getStartIntent(Context context, String itemId, HomeworkCheckEndModel.BodyBean.ListBean listBean) {
        Intent intent = new Intent(context, HomeworkCheckOneActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("homeworkCheckEndModel", listBean);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_homework_check_one);

        // initData has to come first because initView and refreshImagesView dereference listBean.
        initData();
        initView();
        refreshImagesView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initData() {
        itemId = getIntent().getStringExtra("itemId");
        listBean = (HomeworkCheckEndModel.BodyBean.ListBean) getIntent().getSerializableExtra("homeworkCheckEndModel");
    }

    private void initView() {
        binding.toolbar.setTitle(R.string.title_check);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.textStudentName.setText(listBean.getRealName());
        binding.textClassesName.setText(listBean.getGradeName() + listBean.getClassName());
        // commitDate is treated as epoch milliseconds, the unit java.util.Date expects, and is
        // shown to the minute.
        binding.textTime.setText(DateUtils.formatDate(new Date(listBean.getCommitDate()), "yyyy-MM-dd HH:mm"));
        binding.textHomeworkContent.setText(listBean.getContent());
        binding.btnSubmit.setOnClickListener(this);

        binding.imageChooseA.setOnClickListener(this);
        binding.imageChooseB.setOnClickListener(this);
        binding.imageChooseC.setOnClickListener(this);
        binding.imageChooseD.setOnClickListener(this);
        binding.imageChooseE.setOnClickListener(this);
    }

    /**
     * Dispatches by view identity. Each grade image maps to an index for the highlight and a
     * letter for the server; for example, the third image gives index 2 and score "C".
     */
    @Override
    public void onClick(View v) {
        if (v == binding.btnSubmit) {
            requestCheck();
        } else if (v == binding.imageChooseA) {
            refreshChooseView(0);
            score = "A";
        } else if (v == binding.imageChooseB) {
            refreshChooseView(1);
            score = "B";
        } else if (v == binding.imageChooseC) {
            refreshChooseView(2);
            score = "C";
        } else if (v == binding.imageChooseD) {
            refreshChooseView(3);
            score = "D";
        } else if (v == binding.imageChooseE) {
            refreshChooseView(4);
            score = "E";
        } else if (v == binding.imagePlay) {
            Intent intent = new Intent(HomeworkCheckOneActivity.this, VideoPlayerHomeworkActivity.class);
            intent.putExtra("play_url", listBean.getVideoUrl().getVideoUrl());
            intent.putExtra("resource_name", "作业");
            startActivity(intent);
        }
    }


    /**
     * Gives the image at index the selected icon and the other four the plain icon, so exactly one
     * grade appears chosen. An index outside 0 to 4 matches no case and leaves the icons as they
     * are.
     */
    private void refreshChooseView(int index) {
        switch (index) {
            case 0:
                binding.imageChooseA.setImageResource(R.mipmap.icon_select_circle2);
                binding.imageChooseB.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseC.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseD.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseE.setImageResource(R.mipmap.icon_select_circle);
                break;
            case 1:
                binding.imageChooseA.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseB.setImageResource(R.mipmap.icon_select_circle2);
                binding.imageChooseC.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseD.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseE.setImageResource(R.mipmap.icon_select_circle);
                break;
            case 2:
                binding.imageChooseA.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseB.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseC.setImageResource(R.mipmap.icon_select_circle2);
                binding.imageChooseD.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseE.setImageResource(R.mipmap.icon_select_circle);
                break;
            case 3:
                binding.imageChooseA.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseB.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseC.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseD.setImageResource(R.mipmap.icon_select_circle2);
                binding.imageChooseE.setImageResource(R.mipmap.icon_select_circle);
                break;
            case 4:
                binding.imageChooseA.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseB.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseC.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseD.setImageResource(R.mipmap.icon_select_circle);
                binding.imageChooseE.setImageResource(R.mipmap.icon_select_circle2);
                break;
        }
    }

    /**
     * Picks one media layout. The video frame is used when the row has a video object with both a
     * cover URL and a video URL. Otherwise the image strip is used if there is at least one
     * picture URL. With neither, visibility stays as the layout defines it.
     */
    private void refreshImagesView() {
        if (listBean != null) {
            if (listBean.getVideoUrl() != null && !StrUtils.isEmpty(listBean.getVideoUrl().getPicUrl()) && !StrUtils.isEmpty(listBean.getVideoUrl().getVideoUrl())) {
                binding.frameVideo.setVisibility(View.VISIBLE);
                binding.linearImages.setVisibility(View.GONE);

                // Loads only the cover picture into the frame; playback starts from the play
                // button.
                requestManager
                        .load(listBean.getVideoUrl().getPicUrl())
                        .into(binding.imageViewVideo);

                binding.imagePlay.setOnClickListener(this);

            } else if (listBean.getPicUrl() != null && listBean.getPicUrl().size() > 0) {
                binding.frameVideo.setVisibility(View.GONE);
                binding.linearImages.setVisibility(View.VISIBLE);

                // Appends one ItemImageLinearView per picture URL to the image strip, in list
                // order.
                for (String aPicUrl : listBean.getPicUrl()) {
                    ItemImageLinearView.ItemImageLinearBuilder item = new ItemImageLinearView(this).builder();

                    item.setImageViewUrl(aPicUrl);
                    item.appendTo(binding.linearImages);
                }
            }
        }
    }

    /**
     * Builds a correction request for this single student and posts it asynchronously.
     */
    private void requestCheck() {
        // Rejects an empty grade with a toast and sends nothing.
        if (StrUtils.isEmpty(score)) {
            Toast.makeText(this, "等级不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The request takes a list of students; here it always holds just this one.
        List<String> studentIds = new ArrayList<>();
        studentIds.add(listBean.getStudentId());

        HomeworkCorrectParam homeworkCorrectParam = new HomeworkCorrectParam();
        // The teacher's account id is read from shared preferences under "accountId".
        homeworkCorrectParam.setAccountId(AbSharedUtil.getString(this, "accountId"));
        homeworkCorrectParam.setItemId(itemId);
        homeworkCorrectParam.setComment(binding.editHomeworkComment.getText().toString().trim());
        homeworkCorrectParam.setScore(score);
        homeworkCorrectParam.setStudentIds(studentIds);

        apiService.homeworkCorrectHomework(homeworkCorrectParam).enqueue(new Callback<BaseResultModel>() {
            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                // Success needs both an HTTP success status and a body code of 200. Every other
                // outcome, including a network failure, shows the same failure toast and keeps the
                // screen open so the teacher can try again.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        Toast.makeText(HomeworkCheckOneActivity.this, "批改成功！", Toast.LENGTH_SHORT).show();
                        // Finishing returns to the list. HomeworkEndFragment fetches page one
                        // again in its onResume.
                        finish();
                    } else {
                        Toast.makeText(HomeworkCheckOneActivity.this, "批改失败！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(HomeworkCheckOneActivity.this, "批改失败！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {
                Toast.makeText(HomeworkCheckOneActivity.this, "批改失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
