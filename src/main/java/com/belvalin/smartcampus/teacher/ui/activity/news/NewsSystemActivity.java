/*
 * Shows a paged list of messages for one conversation and marks them read. initData takes the
 * account id from shared preferences and the group name and id from the intent, picks msgType from
 * the group id and marks the local chat conversation read. initView sets up the toolbar and list
 * and registers refresh and load-more listeners, then requestMessage fetches page start of size
 * length. Each successful page is stored in newsSystemModel, and its ids are reported as read.
 * refreshView then replaces or extends the shown list depending on start. messageCall tracks the
 * single request in flight.
 */
package com.belvalin.smartcampus.teacher.ui.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.SimpleDividerDecoration;
import com.belvalin.smartcampus.teacher.adapter.news.NewsDetailAdapter;
import com.belvalin.smartcampus.teacher.model.news.NewsSystemModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsSystemActivity extends SmartBaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerView;
    private String groupName;
    private String groupId;
    private String receiveAccountId;
    /**
     * A 1-based page index. It is reset to 1 on refresh, increased by load-more, and rolled back
     * when that page fails.
     */
    private int start = 1;
    private int length = 10;
    /**
     * This is 1 by default; a groupId of "school" gives 4 and "system" gives 5.
     */
    private int msgType = 1;
    /**
     * The first page's list replaces this reference in refreshView, and later pages extend it in
     * place. The adapter is handed the current reference each time.
     */
    private List<NewsSystemModel.BodyBean.ListBean> newsSystemModels = new ArrayList<>();
    private NewsDetailAdapter newsDetailAdapter;
    /**
     * Starts empty and is replaced by each successful response body. Load-more reads its total to
     * decide whether more pages exist.
     */
    private NewsSystemModel newsSystemModel = new NewsSystemModel();
    /**
     * Non-null only while a request is pending. The callbacks compare against it to drop replies
     * from superseded calls.
     */
    private Call<NewsSystemModel> messageCall;


    public static Intent getStartIntent(Context context, String groupName, String groupId) {
        Intent intent = new Intent(context, NewsSystemActivity.class);
        intent.putExtra("groupName", groupName);
        intent.putExtra("groupId", groupId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_system);
        ButterKnife.bind(this);
        // initData comes first because initView sets the toolbar title from groupName, and
        // requestMessage needs receiveAccountId and msgType.
        initData();
        initView();
        requestMessage();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        receiveAccountId =  AbSharedUtil.getString(this,"accountId");
        groupName = getIntent().getStringExtra("groupName");
        groupId = getIntent().getStringExtra("groupId");
        if (StrUtils.equals(groupId, "school")) {
            msgType = 4;
        } else if (StrUtils.equals(groupId, "system")) {
            msgType = 5;
        }

        // The conversation is looked up by groupId. When the chat client has no such conversation,
        // nothing is marked.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        toolbar.setTitle(groupName);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SimpleDividerDecoration(this));
        newsDetailAdapter = new NewsDetailAdapter(newsSystemModels);
        recyclerView.setAdapter(newsDetailAdapter);
        //下拉刷新
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting paging here makes refreshView replace the list instead of appending to
                // it.
                start = 1;
                requestMessage();
            }
        });
        //上拉加载更多
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // Loads the next page only when no request is pending and the last reply's total
                // exceeds the rows held. For example, a total of 25 with 10 rows shown sets start
                // to 2. With all 25 rows shown, it just hides the progress.
                if (messageCall == null && newsSystemModel.getBody().getTotal() > newsSystemModels.size()) {
                    start++;
                    requestMessage();
                } else {
                    recyclerView.hideMoreProgress();
                    recyclerView.setRefreshing(false);
                }
            }
        }, 10);
    }

    /**
     * 刷新Item
     */
    private void refreshView() {
        // A start of 1 swaps in the new page, and any later start appends. For example, page 2
        // with 10 entries grows 10 rows to 20.
        if (start == 1) {
            newsSystemModels = newsSystemModel.getBody().getList();
        } else {
            newsSystemModels.addAll(newsSystemModel.getBody().getList());
        }
        newsDetailAdapter.setmDatas(newsSystemModels);
        newsDetailAdapter.notifyDataSetChanged();
    }

    /**
     * 获取系统消息
     */
    private void requestMessage() {
        HashMap<String, String> map = new HashMap<>();
        map.put("receiveAccountId", receiveAccountId);
        map.put("start", start + "");
        map.put("length", length + "");
        map.put("msgType", msgType + "");
        // A new request cancels the pending one. The cancelled call's callback then sees call !=
        // messageCall and returns after hiding the bottom progress, without touching start or the
        // list.
        if (messageCall != null) {
            messageCall.cancel();
        }
        messageCall = apiService.messageMessageList(map);
        messageCall.enqueue(new Callback<NewsSystemModel>() {
            @Override
            public void onResponse(Call<NewsSystemModel> call, Response<NewsSystemModel> response) {
                // Replies from a call that has since been replaced or cancelled are dropped here.
                if (call != messageCall) {
                    recyclerView.hideMoreProgress();
                    return;
                }
                messageCall = null;
                // An unsuccessful status on a later page undoes the increment from load-more, e.g.
                // start 3 goes back to 2, so the next scroll asks for the same page again.
                if (!response.isSuccessful() && start > 1) {
                    start--;
                }
                if (response.isSuccessful()) {
                    newsSystemModel = response.body();
                    //已读消息
                    requestReadMessage();
                    refreshView();
                }
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<NewsSystemModel> call, Throwable t) {
                if (call != messageCall) {
                    recyclerView.hideMoreProgress();
                    return;
                }
                messageCall = null;
                // This is the same rollback as for an unsuccessful status. Page 1 stays at 1.
                if (start > 1) {
                    start--;
                }
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        });
    }

    /**
     * 已读消息
     */
    private void requestReadMessage() {

        // Reports every id on the current page in one call. A null or empty list sends nothing,
        // and the reply is ignored either way.
        List<NewsSystemModel.BodyBean.ListBean> list = newsSystemModel.getBody().getList();
        if (list != null && list.size() > 0) {
            String[] ids = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ids[i] = list.get(i).getId();
            }
            // The account id is read again from shared preferences here rather than taken from
            // receiveAccountId.
            apiService.messageRead(AbSharedUtil.getString(this, "accountId"), ids, 1).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                }
            });
        }
    }

}
