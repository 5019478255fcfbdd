/*
 * Shows the signed-in account's notice history as a paged list, fetched through
 * apiService.messageMsgLsit with the stored accountId, the page number start and the page size
 * length. onResume and pull-to-refresh reset start to 1 and reload; the load-more listener
 * advances start while the server total exceeds the rows already loaded. requestNotice's callback
 * keeps the response in messageListModel, which onMoreAsked reads, and passes matching pages to
 * refreshView, which replaces the list on page 1 and appends otherwise. Tapping a row opens
 * NoticeDetailActivity for that row's id.
 */
package com.belvalin.smartcampus.teacher.ui.activity.news;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.SimpleDividerDecoration;
import com.belvalin.smartcampus.teacher.adapter.news.NoticeHistoryListAdapter;
import com.belvalin.smartcampus.teacher.databinding.ActivityNoticeHistoryBinding;
import com.belvalin.smartcampus.teacher.model.news.MessageListModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself with the adapter so row clicks arrive in setOnItemClickListener.
 */
public class NoticeHistoryActivity extends SmartBaseActivity implements NoticeHistoryListAdapter.RecyclerViewInterface {

    private List<String> datas = new ArrayList<>();
    private NoticeHistoryListAdapter listAdapter;

    /**
     * One-based page number sent to the server; the listeners and the network callback all read
     * and change it.
     */
    private int start = 1;
    private int length = 10;
    /**
     * Latest successful response; onMoreAsked uses its total to decide whether another page
     * exists.
     */
    private MessageListModel messageListModel;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, NoticeHistoryActivity.class);

        return intent;
    }

    ActivityNoticeHistoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_history);
        initData();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resetting to page 1 makes refreshView clear the adapter first, so coming back from a
        // detail screen reloads from the top instead of appending the same rows again.
        start = 1;
        requestNotice();
    }

    private void initData() {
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
        binding.toolbar.setTitle("通知历史");
        setSupportActionBar(binding.toolbar);
        //启用view中已设置的id，即"@+id/home"，设置返回箭头
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.recyclerViewRefresh.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        binding.recyclerViewRefresh.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewRefresh.addItemDecoration(new SimpleDividerDecoration(this));
        listAdapter = new NoticeHistoryListAdapter();
        listAdapter.setOnItemClickListener(this);
        binding.recyclerViewRefresh.setAdapter(listAdapter);
        binding.recyclerViewRefresh.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start = 1;
                requestNotice();
            }
        });

        binding.recyclerViewRefresh.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // Without a response body there is no total to page against, so the load-more
                // spinner is just stopped.
                if (messageListModel == null || messageListModel.getBody() == null) {
                    binding.recyclerViewRefresh.hideMoreProgress();
                    binding.recyclerViewRefresh.setRefreshing(false);
                } else {
                    // Example: total 23 with 20 rows loaded moves start from 2 to 3 and requests
                    // page 3; once 23 rows are loaded the spinners stop instead.
                    if (messageListModel.getBody().getTotal() > listAdapter.getData().size()) {
                        start++;
                        requestNotice();
                    } else {
                        binding.recyclerViewRefresh.hideMoreProgress();
                        binding.recyclerViewRefresh.setRefreshing(false);
                    }
                }
            }
        }, 10);

    }

    private void refreshView(List<MessageListModel.BodyBean.DataBean> data) {
        if (data != null) {
            // Page 1 replaces the current rows; any later page is appended after them.
            if (start == 1) {

                listAdapter.clear();
                listAdapter.addAll(data);
            } else {

                listAdapter.addAll(data);
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    private void requestNotice() {
        // The requested page is captured so onResponse can drop a reply whose page no longer
        // equals start, e.g. page 3 arriving after a refresh reset start to 1.
        final int page = start;
        apiService.messageMsgLsit(AbSharedUtil.getString(this, "accountId"), String.valueOf(start), String.valueOf(length), "0").enqueue(new Callback<MessageListModel>() {
            @Override
            public void onResponse(Call<MessageListModel> call, Response<MessageListModel> response) {
                if (response.isSuccessful()) {
                    messageListModel = response.body();

                    // Only code 200 updates the list; other codes leave the rows unchanged.
                    if (messageListModel.getCode() == 200) {
                        if(messageListModel.getBody()!=null && page == start){

                            refreshView(messageListModel.getBody().getData());
                        }
                    }
                }

                // Spinners are stopped for every response, whether or not the list changed.
                binding.recyclerViewRefresh.hideMoreProgress();
                binding.recyclerViewRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<MessageListModel> call, Throwable t) {
                // Undoes the increment made in onMoreAsked so the next load-more asks for the same
                // page again; start never drops below 1.
                if (start > 1) {
                    start--;
                }

                binding.recyclerViewRefresh.hideMoreProgress();
                binding.recyclerViewRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void setOnItemClickListener(View view, int position) {
        // The position indexes the adapter's data directly, and the row's id selects the notice to
        // show.
        startActivity(NoticeDetailActivity.getStartIntent(this, ((MessageListModel.BodyBean.DataBean) listAdapter.getData().get(position)).getId()));
    }

    @Override
    public void setOnItemLongClickListener(View view, int position) {

    }
}
