/*
 * Shows the assurance items currently available to the logged-in account, with a link to their
 * history. onCreate binds the views, and initData reads the saved account id and gives the adapter
 * the same datas list that responses refill in place. The first request comes from onResume, so
 * the list is fetched again each time the screen returns to the front, for example after the
 * history or a detail page. Pull-to-refresh repeats the same request, and load-more only stops the
 * spinners. Row taps open a detail web page flagged with web_type 1.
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
import android.widget.TextView;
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

public class SafeServiceListActivity extends SmartBaseActivity implements View.OnClickListener, SafeServiceNewListAdapter.RecyclerViewInterface {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.text_view_history)
    TextView historyView;
    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerView;

    private SafeServiceNewListAdapter adapter;
    private String accountId;
    private List<SafeServiceModel.BodyBean> datas;

    Handler handler;

    //region生命周期

    public static Intent getStartIntent(Context context){
        Intent intent = new Intent(context, SafeServiceListActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_service_list);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    /**
     * Runs after onCreate, so accountId and the adapter are ready before the first request.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestSafeService();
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
        // Passes 1 where the history screen passes 2, and registers this activity for row taps.
        adapter = new SafeServiceNewListAdapter(datas, 1, this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void requestSafeService(){
        apiService.getAssuranceItemInfoList(accountId)
                .enqueue(new Callback<SafeServiceModel>() {
                    @Override
                    public void onResponse(Call<SafeServiceModel> call, Response<SafeServiceModel> response) {
                        // The spinners stop for any answer. An HTTP error gives a null body in
                        // Retrofit, and then nothing else happens.
                        recyclerView.hideMoreProgress();
                        recyclerView.setRefreshing(false);
                        SafeServiceModel bean = response.body();
                        if (bean != null) {
                            // Only code 200 replaces the rows. Any other code shows the server's
                            // description in a toast and keeps the old rows.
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
                                Toast.makeText(SafeServiceListActivity.this,
                                        bean.getDesc(), Toast.LENGTH_SHORT ).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SafeServiceModel> call, Throwable t) {
                        recyclerView.hideMoreProgress();
                        recyclerView.setRefreshing(false);
                        // Shows the throwable's own message, unlike the fixed text on the history
                        // screen.
                        Toast.makeText(SafeServiceListActivity.this,
                                t.getMessage(), Toast.LENGTH_SHORT ).show();
                    }
                });
    }

    private void initListener(){
        // The history text view is the only view that uses this activity as its click listener, so
        // onClick needs no id check.
        historyView.setOnClickListener(this);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestSafeService();
            }
        });
        // The 2 is the threshold given to the library. With no paging, the ask is just closed.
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

    @Override
    public void onClick(View v) {
        startActivity(SafeServiceHistoryActivity.getStartIntent(this));
    }
    //endregion

    //region interface implemention
    @Override
    public void setOnItemClickListener(View view, int position) {
        // position indexes datas directly, which relies on the adapter showing this same list.
        SafeServiceModel.BodyBean body = datas.get(position);
        Intent intent = WebActivity.getStartIntent(this,
                "http://campus-portal.example/smartcampus/" + body.getDetailUrl() + "?accountId=" + accountId + "&itemCode=" + body.getItemCode());
        // The web_type extra of 1 is added only here, not by the history screen's row link.
        intent.putExtra("web_type", 1);
        startActivity(intent);
    }
    //endregion
}
