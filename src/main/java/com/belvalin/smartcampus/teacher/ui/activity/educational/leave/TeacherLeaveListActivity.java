/*
 * Shows the signed-in teacher's leave requests as a paged list, 10 rows per request, with a
 * summary line of leave days per type above it. onCreate sets up the toolbar and list, creates the
 * adapter over mDatas, fires the first request and then attaches the listeners. startPage is
 * shared state for every path. Swipe-refresh sets it to 1 and load-more raises it by one.
 * requestMyLeave reads it to choose between replacing and appending, and steps it back when a
 * request fails. Each successful page with a body also triggers requestMyLeaveStatistics, which
 * reuses the same addLeaveParam.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.leave;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.educational.leave.LeaveListAdapter;
import com.belvalin.smartcampus.teacher.http.ConfigUtil;
import com.belvalin.smartcampus.teacher.model.leave.AddLeaveParam;
import com.belvalin.smartcampus.teacher.model.leave.ApproveLeaveModel;
import com.belvalin.smartcampus.teacher.model.leave.LeaveListModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The teacher's own leave requests, page by page, with the days per leave type above them. A new
 * request is made in TeacherLeaveActivity; when it is saved the list loads again from page 1.
 */
public class TeacherLeaveListActivity extends SmartBaseActivity implements View.OnClickListener, LeaveListAdapter.RecyclerViewInterface {

    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.leave_view_toolbar)
    Toolbar toolbar;
    @Bind(R.id.include_reload)
    LinearLayout reloadLay;
    @Bind(R.id.text_view_leave_describe)
    TextView leaveDescView;
    @Bind(R.id.text_view_leave_apply)
    TextView applyView;

    /**
     * Built once in initData over mDatas. After that, mDatas is only changed in place and followed
     * by notifyDataSetChanged; the field is never reassigned.
     */
    private LeaveListAdapter adapter;
    private List<LeaveListModel> mDatas;
    /**
     * Reused for every statistics response and emptied at the start of each successful one, so
     * texts from earlier loads never pile up.
     */
    private StringBuffer stringBuffer;
    /**
     * The 1-based page counter. On page 1 the loaded rows replace the list; on higher pages they
     * are appended. A failed request lowers it again, so the next load-more asks for the same
     * page.
     */
    private int startPage = 1;
    /**
     * Created lazily by requestMyLeave and reused. requestMyLeaveStatistics sends this same
     * object, and it is only called after requestMyLeave has filled it in.
     */
    private AddLeaveParam addLeaveParam;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, TeacherLeaveListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_leave_list);
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        toolbar.setTitle(getResources().getString(R.string.my_leave));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        // Only creates the list if none exists, so the adapter and later updates share one list
        // object.
        if (mDatas == null) mDatas = new ArrayList<>();
        adapter = new LeaveListAdapter(mDatas, requestManager);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The first load runs with startPage still at 1, so it fills an empty list.
        requestMyLeave();
    }

    private void initListener() {
        applyView.setOnClickListener(this);

        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts from the first page, however far load-more had gone.
                startPage = 1;
                // Hides any load-more spinner, so only the refresh indicator shows while page 1
                // loads.
                recyclerView.hideMoreProgress();
                requestMyLeave();
            }
        });

        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                // Moves to the next page, for example from 1 to 2. If the request then fails, the
                // failure paths move it back.
                startPage += 1;
                // Stops the pull indicator, so resetRefresh's choice by page number matches the
                // one spinner that is showing.
                recyclerView.setRefreshing(false);
                requestMyLeave();
            }
        }, 20);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 我的请假列表
     */
    private void requestMyLeave() {
        if (addLeaveParam == null) addLeaveParam = new AddLeaveParam();
        addLeaveParam.setAccountId(AbSharedUtil.getString(this, "accountId"));
        // start is given the page counter itself (1, 2, 3, …), not a row offset, with the length
        // of 10 set below.
        addLeaveParam.setStart(startPage);
        addLeaveParam.setLength(10);
        apiService.getMyLeaveList(addLeaveParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Both a successful HTTP status and a body code of 200 are needed; anything else
                // takes the reload path below.
                if (response.isSuccessful() && response.body().get("code").getAsInt() == 200) {
                    reloadLay.setVisibility(View.GONE);
                    JsonObject bodyObj = response.body().getAsJsonObject("body");
                    // With no body object, only the spinner stops. The list and the summary keep
                    // their current content.
                    if (bodyObj == null) {
                        resetRefresh();
                        return;
                    }
                    // Statistics are refetched on every page that returns a body, including
                    // load-more pages, so the summary follows the latest server state.
                    requestMyLeaveStatistics();
                    JsonArray jsonArray = bodyObj.getAsJsonArray("data");
                    // An empty or missing data array counts as no rows. On page 1 this clears the
                    // list; on later pages it only hides the progress.
                    if (jsonArray != null && jsonArray.size() > 0) {
                        List<LeaveListModel> models = gson.fromJson(jsonArray.toString(),
                                new TypeToken<List<LeaveListModel>>() {
                                }.getType());
                        refreshData(models);
                    } else {
                        showEmptyLay();
                    }
                } else {
                    // Shows the reload layout, stops whichever spinner is active, and steps the
                    // page back so a retry asks for the same page. Page 1 never goes below 1.
                    reloadLay.setVisibility(View.VISIBLE);
                    resetRefresh();
                    if (startPage > 1) startPage -= 1;
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                reloadLay.setVisibility(View.VISIBLE);
                resetRefresh();
                if (startPage > 1) startPage -= 1;
            }
        });
    }

    /**
     * 我的请假分类统计
     */
    private void requestMyLeaveStatistics() {
        // Created once and shared by every statistics response.
        if (stringBuffer == null) stringBuffer = new StringBuffer();
        apiService.teacherLeaveStatistics(addLeaveParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body().get("code").getAsInt() == 200) {
                    double d = 0;
                    // Empties the buffer before rebuilding it, so a second load does not append to
                    // the first load's text.
                    stringBuffer.delete(0, stringBuffer.length());
                    JsonArray jsonArray = response.body().getAsJsonArray("body");
                    if (jsonArray != null) {
                        List<ApproveLeaveModel> models = gson.fromJson(jsonArray.toString(),
                                new TypeToken<List<ApproveLeaveModel>>() {
                                }.getType());
                        for (ApproveLeaveModel m : models) {
                            // Each type adds its name, its days, 天 and a slash. The days also go
                            // into the total d.
                            stringBuffer.append(m.getLeaveTypeName()).append(m.getDays()).append("天").append("/");
                            d += m.getDays();
                        }
                    }
                    // With at least one type, the trailing slash is cut off. For example, types
                    // with 2 and 1.5 days give a total of 3.5 and the text all_leave + "3.5天(" +
                    // the two entries + ")". With no types, only the label, the total 0.0 and 天
                    // are shown.
                    if (stringBuffer.length() > 1) {
                        stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                        leaveDescView.setText(getResources().getString(R.string.all_leave) + d + "天(" + stringBuffer.toString() + ")");
                    } else {
                        leaveDescView.setText(getResources().getString(R.string.all_leave) + d + "天");
                    }
                }
            }

            // A failed statistics call changes nothing, so the summary keeps its previous text.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    private void refreshData(List<LeaveListModel> models) {
        if (models == null) return;
        // Page 1 replaces the current rows, so a refresh or a reload after adding leave does not
        // duplicate entries.
        if (startPage == 1) mDatas.clear();
        mDatas.addAll(models);
        adapter.notifyDataSetChanged();
        resetRefresh();
    }

    /**
     * Page 1 loads are shown with the pull indicator and later pages with the load-more progress,
     * so the counter decides which one to stop.
     */
    private void resetRefresh() {
        if (startPage == 1) {
            recyclerView.setRefreshing(false);
        } else {
            recyclerView.hideMoreProgress();
        }
    }

    private void showEmptyLay() {
        resetRefresh();
        if (startPage == 1) {
            // Only a first page with no rows clears the list. An empty later page keeps what was
            // already loaded.
            mDatas.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setOnItemClickListener(View view, int pos) {
        // pos indexes mDatas directly, so the tapped row's model goes to the detail screen.
        startActivity(LeaveDetailActivity.getStartIntent(this, mDatas.get(pos)));
    }

    @Override
    public void setOnItemBtnClickListener(View view, int pos) {
    }

    @Override
    public void onClick(View v) {
        // applyView is the only view given this listener, so any click here opens the new-leave
        // form.
        startActivityForResult(TeacherLeaveActivity.getStartIntent(this), ConfigUtil.RESULT_ADD_LEAVE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TeacherLeaveActivity answers RESULT_ADD_LEAVE once the request is saved.
        if (resultCode == ConfigUtil.RESULT_ADD_LEAVE) {
            // Reloads from the first page so the saved request appears in the refreshed list.
            startPage = 1;
            requestMyLeave();
        }
    }
}
