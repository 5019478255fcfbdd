/*
 * Shows a paged list of the signed-in account's consumable application records, with pending and
 * total counts, a month filter, and links to a new application or to a record's detail page.
 * onCreate binds the views, initView builds the adapter over the shared mDatas list, initListener
 * hooks up pull-to-refresh and load-more, and initData fetches the first page. Every fetch goes
 * through getApplyRecord, which reads the shared startPage and searchTime fields. Refresh and a
 * month choice reset startPage to 1 and load-more increments it. A page-1 response replaces the
 * rows in mDatas, and a later page appends to them.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.consumable.ApplyREcordAdapter;
import com.belvalin.smartcampus.teacher.model.consumable.ApplyRecordResultModel;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumableRequestModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消耗品申请记录
 */

public class ConsumableApplyPageListActivity extends SmartBaseActivity implements ApplyREcordAdapter.RecyclerViewInterface {
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_pending)
    TextView tvPending;
    @Bind(R.id.iv_calendar)
    ImageView ivCalendar;
    @Bind(R.id.recycler)
    RefreshRecyclerView recyclerView;

    /**
     * The adapter holds this same list instance, so rows are changed in place and then announced
     * with notifyDataSetChanged rather than handed over as a new list.
     */
    private List<ApplyRecordResultModel.BodyBean.ApplyRecordsBean> mDatas;
    private ApplyREcordAdapter adapter;

    /**
     * On page 1 this takes the server's awaitNum, and on each later page that page's value is
     * added to it.
     */
    private int awaitNum = 0;//待处理数量
    /**
     * A 1-based page number sent as the request's start, with a fixed page size of 10.
     */
    private int startPage = 1;

    /**
     * Null until a month is picked, then a "yyyy-MM" string. It stays in effect for later
     * refreshes and pages.
     */
    private String searchTime;
    /**
     * The body of the last successful response. Load-more compares its applyTotal with the loaded
     * row count.
     */
    private ApplyRecordResultModel.BodyBean bodyBean;

    /**
     * Carries no extras; the list always opens unfiltered on page 1.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ConsumableApplyPageListActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumable_record);
        // Must come before initView, which uses the bound toolbar and recyclerView.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initListener() {
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtil.e("body", "setRefreshListener==");
                // Going back to page 1 makes the next response replace the list instead of
                // appending to it.
                startPage = 1;
                recyclerView.hideMoreProgress();
                getApplyRecord();
            }

        });
        //加载更多
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // Before any successful response there is no total to compare against, so only the
                // spinners are stopped. For example, with a total of 25 and 20 rows loaded, page 3
                // is requested; with all 25 loaded, nothing is fetched.
                if (bodyBean != null) {
                    //如果总数大于已加载数量，继续获取下一页
                    if (bodyBean.getApplyTotal() > adapter.getItemCount()) {
                        startPage++;
                        getApplyRecord();
                    } else {
                        recyclerView.hideMoreProgress();
                        recyclerView.setRefreshing(false);
                    }
                } else {
                    recyclerView.hideMoreProgress();
                    recyclerView.setRefreshing(false);
                }
                LogUtil.e("body", "setupMoreListener==");
            }
        }, 10);
    }

    private void initData() {
        LogUtil.e("body", "initData==");
        getApplyRecord();
    }

    private void getApplyRecord() {
        LogUtil.e("body", "getApplyRecord==");
        // Builds a request from the stored account id, the current page, a page size of 10 and the
        // optional month. The Retrofit callback updates the counts and rows when the response
        // arrives.
        ConsumableRequestModel requestModel = new ConsumableRequestModel();
        requestModel.setAccountId(AbSharedUtil.getString(this, "accountId"));
        requestModel.setStart(startPage);
        requestModel.setLength(10);
        requestModel.setSearchTime(searchTime);
        apiService.studyingTeacherGetPointList(requestModel).enqueue(new Callback<ApplyRecordResultModel>() {
            @Override
            public void onResponse(Call<ApplyRecordResultModel> call, Response<ApplyRecordResultModel> response) {
                // Spinners are stopped first so they end whatever the outcome of the response.
                resetRefresh();
                if (response.isSuccessful()) {
                    ApplyRecordResultModel resultModel = response.body();
                    // A non-200 code shows the server's desc as a toast, and the rows stay
                    // unchanged. A null body or an unsuccessful HTTP response does nothing beyond
                    // stopping the spinners.
                    if (resultModel != null && resultModel.getCode() == 200) {
                        bodyBean = resultModel.getBody();
                        if (bodyBean != null) {
                            // For example, 3 pending on page 1 and 2 pending on page 2 gives a
                            // header of 5. A refresh then restarts the count from page 1's value.
                            if (startPage == 1) {
                                awaitNum = bodyBean.getAwaitNum();
                            } else {
                                awaitNum += bodyBean.getAwaitNum();
                            }
                            tvPending.setText(String.format(getResources().getString(R.string.pending_handle), awaitNum));//待处理
                            LogUtil.e("body", "waidNum==" + bodyBean.getAwaitNum());
                            // The total comes straight from the latest response and is not summed
                            // like awaitNum.
                            tvCount.setText(String.format(getResources().getString(R.string.total_claim), (bodyBean.getApplyTotal())));//共申领
                            LogUtil.e("body", "total==" + bodyBean.getApplyTotal());
                        }
                        // An empty or missing record list on page 1 clears every loaded row; on a
                        // later page the rows already shown are kept.
                        if (bodyBean != null && bodyBean.getApplyRecords() != null && bodyBean.getApplyRecords().size() > 0) {
                            refreshData(bodyBean.getApplyRecords());
                        } else if (startPage == 1) {
                            showEmptyLay();
                        }
                    } else if (resultModel != null) {
                        ToastUtils.showToast(ConsumableApplyPageListActivity.this, resultModel.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApplyRecordResultModel> call, Throwable t) {
                // On a network failure only the spinners stop, and the rows already shown stay.
                resetRefresh();
            }
        });
    }

    private void initView() {
        // Installing the toolbar as the action bar makes the up arrow arrive in
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mDatas is created once here and is never replaced afterwards, because the adapter keeps
        // the reference.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        adapter = new ApplyREcordAdapter(this, mDatas);
        recyclerView.setAdapter(adapter);
        // Row taps come back to setOnItemClickListener below.
        adapter.setmOnItemClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.iv_calendar, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right:
                startActivity(ClaimConsumablesActivity.getStartIntent(ConsumableApplyPageListActivity.this));//去申请消耗品
                break;
            case R.id.iv_calendar:
                // The boolean array shows only the year and month wheels. A choice sets the month
                // filter, returns to page 1 and refetches, so the old rows are replaced.
                TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Formatted as year and two-digit month, the form sent as searchTime.
                        searchTime = DateUtils.formatDate(date, "yyyy-MM");
                        startPage = 1;
                        getApplyRecord();
                    }
                });
                builder.setType(new boolean[]{true, true, false, false, false, false}).build().show();
                break;
        }

    }

    /**
     * Called only when page 1 comes back with no rows. It clears the shared list so an earlier
     * result, such as another month's records, does not stay on screen.
     */
    private void showEmptyLay() {
        resetRefresh();
        if (mDatas != null) {
            mDatas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Page 1 clears the list before adding, and later pages append. The result is that mDatas
     * always holds pages 1 through startPage in order.
     */
    private void refreshData(List<ApplyRecordResultModel.BodyBean.ApplyRecordsBean> eduAwardDetail) {
        if (eduAwardDetail == null) return;
        if (startPage == 1) {
            if (mDatas != null) mDatas.clear();
        }
        if (mDatas != null) {
            mDatas.addAll(eduAwardDetail);
            LogUtil.e("notes", "mDatas ===" + mDatas.size());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        resetRefresh();
    }


    /**
     * Stops both the pull-to-refresh spinner and the load-more progress. It is called on every
     * response path so neither spinner keeps running.
     */
    private void resetRefresh() {
        recyclerView.setRefreshing(false);
        recyclerView.hideMoreProgress();
    }

    /**
     * The position indexes the same mDatas the adapter displays, so a tapped row maps to its
     * record. The record's id is passed to the detail screen.
     */
    @Override
    public void setOnItemClickListener(View view, int position) {
        if (mDatas != null) {
            ApplyRecordResultModel.BodyBean.ApplyRecordsBean applyRecordsBean = mDatas.get(position);
            if (applyRecordsBean != null) {
                startActivity(ConsumableDetailActivity.getStartIntent(ConsumableApplyPageListActivity.this, applyRecordsBean.getId()));//跳转到详情
            }
        }
    }
}
