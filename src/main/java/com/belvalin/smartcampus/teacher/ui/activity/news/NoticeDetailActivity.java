package com.belvalin.smartcampus.teacher.ui.activity.news;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.news.NoticeStudentItemAdapter;
import com.belvalin.smartcampus.teacher.databinding.ActivityNoticeDetailBinding;
import com.belvalin.smartcampus.teacher.model.news.MessageDetailModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeDetailActivity extends SmartBaseActivity implements View.OnClickListener {

    private String msgId;
    private MessageDetailModel messageDetailModel;
    private MessageDetailModel.BodyBean bodyBean;
    private NoticeStudentItemAdapter itemAdapter;
    private NoticeStudentItemAdapter itemAdapterSee;

    public static Intent getStartIntent(Context context, String msgId) {
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("msgId", msgId);
        return intent;
    }

    ActivityNoticeDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_detail);
        initData();
        initView();

        requestNoticeDetail();
    }

    private void initData() {
        msgId = getIntent().getStringExtra("msgId");
    }

    //菜单选中
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        binding.toolbar.setTitle("通知详情");
        setSupportActionBar(binding.toolbar);
        //启用view中已设置的id，即"@+id/home"，设置返回箭头
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.btnSubmit.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        itemAdapter = new NoticeStudentItemAdapter(requestManager);
        binding.recyclerView.setAdapter(itemAdapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerViewSee.setLayoutManager(layoutManager1);
        itemAdapterSee = new NoticeStudentItemAdapter(requestManager);
        binding.recyclerViewSee.setAdapter(itemAdapterSee);
    }

    private void refreshDetailView(){
        binding.textNoticeTitle.setText(bodyBean.getTitle());
        binding.textDes.setText(bodyBean.getContent());
        binding.textTime.setText(DateUtils.formatDate(new Date(bodyBean.getCreateDate()),"yyyy年MM月dd日 HH:mm"));

        String strContent = bodyBean.getReadCount()+"/"+bodyBean.getUnReadCount();
        SpannableString spannableString = new SpannableString(strContent);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, (""+bodyBean.getReadCount()).length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.textNoticeSee.setText(spannableString);

        requestManager.load(bodyBean.getPicUrl()).into(binding.imageNotice);

        refreshView();
    }

    private void refreshView() {
        List<MessageDetailModel.BodyBean.ReadListBean> listSee = bodyBean.getReadList();
        List<MessageDetailModel.BodyBean.ReadListBean> list = bodyBean.getUnReadList();
        if (list != null) {

            itemAdapter.clear();
            itemAdapter.addAll(list);
        }
        itemAdapter.notifyDataSetChanged();


        if (listSee != null) {
            itemAdapterSee.clear();
            itemAdapterSee.addAll(listSee);
        }
        itemAdapterSee.notifyDataSetChanged();
    }


    private void requestNoticeDetail() {
        apiService.messageMsgDetail(msgId).enqueue(new Callback<MessageDetailModel>() {
            @Override
            public void onResponse(Call<MessageDetailModel> call, Response<MessageDetailModel> response) {
                if (response.isSuccessful()) {
                    messageDetailModel = response.body();

                    if (messageDetailModel.getCode() == 200) {
                        bodyBean = messageDetailModel.getBody();
                        refreshDetailView();
                    } else {
                        Toast.makeText(NoticeDetailActivity.this, messageDetailModel.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NoticeDetailActivity.this, "加载失败！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MessageDetailModel> call, Throwable t) {
                Toast.makeText(NoticeDetailActivity.this, "加载失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnSubmit) {
            requestWithdraw();
        }
    }

    private void requestWithdraw(){
        apiService.messageWithdraw(msgId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }
}
