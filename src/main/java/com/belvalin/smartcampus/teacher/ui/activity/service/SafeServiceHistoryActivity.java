/*
 * Shows the account's history of assurance items, fetched once when the screen is created and
 * again on each pull-to-refresh. initData has to run before the first request: it reads the
 * account id saved under "accountId", creates the datas list and hands that same list to the
 * adapter. Each successful answer then clears and refills that list in place and notifies the
 * adapter. Load-more asks only hide the spinners, since the whole list arrives in one response.
 * Tapping a row opens WebActivity on a page built from the row's detail path, the account id and
 * the item code.
 */
package com.belvalin.smartcampus.teacher.ui.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.service.SafeServiceNewListAdapter;
import com.belvalin.smartcampus.teacher.model.service.SafeServiceModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SafeServiceHistoryActivity extends SmartBaseActivity implements SafeServiceNewListAdapter.RecyclerViewInterface {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerView;

    private SafeServiceNewListAdapter adapter;
    /**
     * Read once in initData and sent with every request and every detail link.
     */
    private String accountId;
    private List<SafeServiceModel.BodyBean> datas;

    Handler handler;

    //region生命周期

    public static Intent getStartIntent(Context context){
        Intent intent = new Intent(context, SafeServiceHistoryActivity.class);
        return intent;
    }

    /**
     * The order matters: views are bound, the toolbar and layout manager are set up, initData
     * starts the first request, and only then are the refresh and load-more listeners attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_service_history);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }
    //endregion

    //region private methods

    private void initView(){
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null)
            ab.setDisplayHomeAsUpEnabled(true);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData(){
        accountId = AbSharedUtil.getString(this, "accountId");
        if(datas == null){
            datas = new ArrayList<SafeServiceModel.BodyBean>();
        }
        adapter = new SafeServiceNewListAdapter(datas, 2, this);
        // This activity receives row taps through setOnItemClickListener below.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        requestSafeServiceHis();
    }

    private void requestSafeServiceHis(){
        apiService.getAssuranceItemHistoryList(accountId)
                .enqueue(new Callback<SafeServiceModel>() {
                    @Override
                    public void onResponse(Call<SafeServiceModel> call, Response<SafeServiceModel> response) {
                        // The spinners stop first, so they stop for any answer. That includes an
                        // HTTP error, whose body Retrofit leaves null, and which is then ignored
                        // without a message.
                        recyclerView.hideMoreProgress();
                        recyclerView.setRefreshing(false);
                        SafeServiceModel bean = response.body();
                        if (bean != null) {
                            // Only code 200 changes the list. Any other code shows the server's
                            // description in a short toast and keeps the old rows.
                            if (bean.getCode() == 200) {
                                if (datas != null) {
                                    datas.clear();
                                    datas.addAll(bean.getBody());
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    datas = new ArrayList<>();
                                    datas.addAll(bean.getBody());
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                Toast.makeText(SafeServiceHistoryActivity.this,
                                        bean.getDesc(), Toast.LENGTH_SHORT ).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SafeServiceModel> call, Throwable t) {
                        // On a network failure the old rows stay and a fixed message is shown.
                        recyclerView.hideMoreProgress();
                        recyclerView.setRefreshing(false);
                        Toast.makeText(SafeServiceHistoryActivity.this,
                                "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void initListener(){
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestSafeServiceHis();
            }
        });
        // The 2 is the threshold passed to the library. There is no further page to fetch, so the
        // ask is simply closed.
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        }, 2);
    }

    //endregion

    //region onclick
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region interface implemention
    @Override
    public void setOnItemClickListener(View view, int position) {
        // position indexes datas directly, which holds as long as the adapter shows this same list
        // in the same order.
        SafeServiceModel.BodyBean body = datas.get(position);
        // Example: a detail path p and item code c give the base address, then p, then
        // ?accountId=<id>&itemCode=c, with the values appended as they are.
        startActivity(WebActivity.getStartIntent(this, "http://campus-portal.example/smartcampus/" + body.getDetailUrl() + "?accountId=" + accountId + "&itemCode=" + body.getItemCode()));
    }
    //endregion
}
