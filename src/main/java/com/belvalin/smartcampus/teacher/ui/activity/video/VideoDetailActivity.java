/*
 * Shows the details of one video and opens the player for it. initView sets up the toolbar and
 * reads the VideoModel passed in the intent; initData then asks the server for that video's
 * details by id; insertView fills the picture and texts when the answer arrives. The start button
 * acts only once that answer is stored in videoDetailModel, so before then, or after a failed
 * request, a tap does nothing.
 */
package com.belvalin.smartcampus.teacher.ui.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.video.VideoDetailModel;
import com.belvalin.smartcampus.teacher.model.video.VideoModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.media.VideoPlayerHomeworkActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoDetailActivity extends SmartBaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_learn_num)
    TextView tvLearnNum;
    @Bind(R.id.tv_school)
    TextView tvSchool;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.tv_content_title)
    TextView tvContentTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.btn_start)
    Button btnStart;
    private VideoDetailModel videoDetailModel;
    private VideoModel videoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        initView();
        // initData must run after initView, since it reads videoModel, which initView takes from
        // the intent.
        initData();
    }


    private void initData() {
        apiService.getVideoInfo(videoModel.getId()).enqueue(new Callback<VideoDetailModel>() {
            @Override
            public void onResponse(Call<VideoDetailModel> call, Response<VideoDetailModel> response) {
                if (response.isSuccessful()) {
                    // A null body is ignored, leaving the views with their layout defaults and the
                    // start button inactive.
                    videoDetailModel = response.body();
                    if (videoDetailModel != null) {
                        insertView();
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoDetailModel> call, Throwable t) {
            }
        });
    }

    private void insertView() {
        Glide.with(this).load(videoDetailModel.getBody().getPicUrl()).into(ivPic);
        tvTitle.setText(videoDetailModel.getBody().getVideoTitle());
        // The learner count is turned into text by concatenation with a fixed suffix, so a count
        // of 12 shows as 12 followed by that suffix.
        tvLearnNum.setText(videoDetailModel.getBody().getLearningNum() + "人正在学");
        tvSchool.setText(videoDetailModel.getBody().getSchoolName());
        tvContent.setText(videoDetailModel.getBody().getContent());
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The key must match the one EduResourceActivity uses when it puts a tapped list item or
        // banner video into the intent.
        videoModel = (VideoModel) getIntent().getSerializableExtra("VideoPageModel");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled above in initView, arrives as android.R.id.home and
            // closes this screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_start)
    public void onViewClicked() {
        // videoDetailModel stays null until the detail request succeeds, which keeps the button
        // from acting early.
        if (videoDetailModel != null) {
            Intent intent = new Intent(VideoDetailActivity.this, VideoPlayerHomeworkActivity.class);
            // The player screen receives the URL under play_url and a display name under
            // resource_name.
            intent.putExtra("play_url", videoDetailModel.getBody().getVideoUrl());
            intent.putExtra("resource_name", videoDetailModel.getBody().getVideoName());
            startActivity(intent);
        }
    }
}
