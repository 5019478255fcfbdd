/*
 * Shows a paged list of enrollment activities with pull-to-refresh, load-more, a month filter and
 * a one-line summary of counts. onResume, the refresh listener, the load-more listener and the
 * month picker each set the shared page number start and call requestEnrollList. Its callback
 * drops replies whose page no longer matches start, then either replaces or appends rows in
 * mDatas, the same list the adapter reads. The summary comes from a separate request that is sent
 * only on resume. initView must run before any request, because the callbacks use mDatas and the
 * adapter.
 */
package com.belvalin.smartcampus.teacher.ui.activity.enroll;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.SimpleDividerDecoration;
import com.belvalin.smartcampus.teacher.adapter.enroll.EnrollAdapter;
import com.belvalin.smartcampus.teacher.model.enroll.EnrollListResultMoedl;
import com.belvalin.smartcampus.teacher.model.enroll.EnrollParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing the adapter's interface routes row taps to setOnItemClickListener at the end of
 * this class.
 */
public class EnrollListActivity extends SmartBaseActivity implements EnrollAdapter.RecyclerViewInterface {

    @Bind(R.id.iv_calendar)
    ImageView ivCalendar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.recycler_view)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.btn_create)
    Button btnCreate;

    private EnrollAdapter adapter;
    /**
     * The adapter is built around this exact instance, so rows must be changed in place with clear
     * and addAll; assigning a new list would leave the adapter showing the old rows.
     */
    private List<EnrollListResultMoedl.BodyBean.ListBean> mDatas;

    /**
     * The page number starts at 1. It is reset to 1 on resume, on pull-to-refresh and on month pick.
     * refreshListView replaces the list when it is 1 and appends otherwise.
     */
    private int start = 1;
    /**
     * The page size sent with every list request; it matches the 10 passed to setupMoreListener.
     */
    private int length = 10;
    /**
     * Null until a month is picked, then a year-month string. Nothing clears it, so the filter
     * stays in effect through later resumes and refreshes.
     */
    private String searchTime;

    /**
     * Holds the body of the last successful HTTP reply, even when its code is not 200 or its body
     * is missing. Load-more reads its total, so it must check for null first.
     */
    private EnrollListResultMoedl enrollListResultMoedl;
    @Bind(R.id.tv_info)
    TextView tvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroll_list);
        // Binding has to come before initView, which uses toolbar and recyclerView.
        ButterKnife.bind(this);

        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, including the first one after onCreate. The page
        // number is reset here so the list is reloaded from page 1.
        start = 1;
        requestEnrollList();
        requestActivitiesInfo();
    }

    private void requestActivitiesInfo() {
        // Only the school id is sent, so these counts ignore the month filter.
        EnrollParam param = new EnrollParam();
        param.setSchoolId(AbSharedUtil.getString(this,"schId"));
        apiService.statisticalActivities(param).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    int code = response.body().get("code").getAsInt();
                    String desc = response.body().get("desc").getAsString();
                    if(code == 200){
                        int underwayNum = response.body().getAsJsonObject("body").get("underwayNum").getAsInt();
                        int totalNum = response.body().getAsJsonObject("body").get("totalNum").getAsInt();
                        int endNum = response.body().getAsJsonObject("body").get("endNum").getAsInt();
                        StringBuffer sb = new StringBuffer("共计");
                        // For example, totalNum 5, underwayNum 2 and endNum 3 give
                        // "共计5个活动报名，其中2个报名中，3个已结束报名".
                        sb.append(totalNum).append("个活动报名，其中").append(underwayNum).append("个报名中，").append(endNum).append("个已结束报名");
                        tvInfo.setText(sb);
                    }else{
                        ToastUtils.showToast(EnrollListActivity.this, desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    private void initListener() {
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes refreshListView replace the rows instead of appending
                // to them.
                start = 1;
                requestEnrollList();
            }
        });

        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                //是否还有更多,如果有就执行上拉加载
                if (enrollListResultMoedl != null && enrollListResultMoedl.getBody() != null) {
                    // For example, with total 23 and 20 rows loaded, start goes from 2 to 3 and
                    // page 3 is requested. Once all 23 rows are loaded, the condition fails and
                    // the indicator is hidden below. start is raised before the request is sent,
                    // so the reply's page token matches it.
                    if (enrollListResultMoedl.getBody().getTotal() > mDatas.size()) {
                        start += 1;
                        requestEnrollList();
                        return;
                    }
                }
                // No request is sent on this path, so nothing else would hide the load-more
                // progress or the refresh spinner.
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        }, 10);
    }

    private void requestEnrollList() {
        EnrollParam param = new EnrollParam();

        param.setAccountId(AbSharedUtil.getString(this,"accountId"));
        param.setSchoolId(AbSharedUtil.getString(this,"schId"));
        param.setStart(start);
        param.setLength(length);
        param.setSearchTime(searchTime);
        // The page number is captured when the request is sent. If a refresh sets start back to 1
        // while page 3 is loading, the page 3 reply no longer matches start and is dropped. Two
        // overlapping page-1 replies both pass this check, but each one replaces the rows, so no
        // row is duplicated.
        final int page = start;

        apiService.getActivityInfoListPage(param).enqueue(new Callback<EnrollListResultMoedl>() {
            @Override
            public void onResponse(Call<EnrollListResultMoedl> call, Response<EnrollListResultMoedl> response) {
                // A response for a page other than the current one is outdated and is ignored.
                if (page != start) {
                    return;
                }
                if (response.isSuccessful()) {
                    enrollListResultMoedl = response.body();
                    if ((enrollListResultMoedl != null) && (enrollListResultMoedl.getCode() == 200)) {
                        if ((enrollListResultMoedl.getBody() != null) && (enrollListResultMoedl.getBody().getList() != null)
                                && (enrollListResultMoedl.getBody().getList().size() > 0)) {
                            // Because of the page check above, start equals this reply's page
                            // here, and refreshListView uses it to choose between replacing and
                            // appending.
                            refreshListView(enrollListResultMoedl.getBody().getList());
                        } else if (start == 1) {
                            // An empty or missing first page clears everything shown; an empty
                            // later page keeps the rows already loaded.
                            showEmptyLay();
                        }
                    }
                }
                // Reached for every reply that is not dropped as outdated, including HTTP errors
                // and non-200 codes, so the spinners always stop.
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<EnrollListResultMoedl> call, Throwable t) {
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        });
    }

    private void refreshListView(List<EnrollListResultMoedl.BodyBean.ListBean> list) {
        // Rows are replaced on page 1 and appended on any later page; the adapter is then told
        // that the whole data set changed.
        if (list != null) {
            if (start == 1) {
                mDatas.clear();
                mDatas.addAll(list);
            } else {
                mDatas.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void showEmptyLay() {
        // The null checks keep this from failing if it runs before initView has created the list
        // and the adapter.
        if (mDatas != null) {
            mDatas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initView() {
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDatas = new ArrayList<>();
        // The adapter keeps a reference to mDatas, so the list must exist before any request
        // callback reaches refreshListView.
        adapter = new EnrollAdapter(mDatas,this);
        adapter.setmOnItemClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerDecoration(this, 100, getResources().getColor(R.color.gray)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes this screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_create, R.id.iv_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                startActivity(new Intent(getApplicationContext(), LaunchEnrollActivity.class));
                break;
            case R.id.iv_calendar:
                // The picker shows only the year and month columns. Picking a month reloads the
                // list from page 1 with that month as searchTime.
                TimePickerView pvTime = new TimePickerBuilder(EnrollListActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        searchTime = DateUtils.formatDate(date,"yyyy-MM");
                        start = 1;
                        requestEnrollList();
                        // The summary is hidden because its counts are not filtered by month;
                        // nothing in this class shows it again.
                        tvInfo.setVisibility(View.GONE);
                    }
                }).setType(new boolean[]{true, true, false, false, false, false}).build();

                pvTime.show();
                break;
        }
    }

    @Override
    public void setOnItemClickListener(View v, int position) {
        Intent intent = new Intent(getApplicationContext(), EnrollDetailActivity.class);
        // position indexes mDatas, which is the same list the adapter draws, so the row's id and
        // name go to the detail screen.
        intent.putExtra("id",mDatas.get(position).getId());
        intent.putExtra("name",mDatas.get(position).getActivityName());
        startActivity(intent);
    }
}
