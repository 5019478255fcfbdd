/*
 * Shows a teacher a paged, pull-to-refresh list of student leave requests to approve, plus a
 * summary line of total leave days by type. onCreate binds views, sets up the list and adapter,
 * fires the first page request, then wires refresh and load-more listeners. Each list request that
 * succeeds with code 200 also triggers a statistics request, and both requests share one parameter
 * object. The page counter startPage is shared state: refresh resets it to 1, load-more increments
 * it, a failure rolls it back, and responses for a page that is no longer current are dropped.
 * Returning from the approve-detail screen reloads from page 1.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.leave;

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
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.student.StudentLeaveApproveAdapter;
import com.belvalin.smartcampus.teacher.model.leave.ApproveLeaveModel;
import com.belvalin.smartcampus.teacher.model.leave.StudentApproveListModel;
import com.belvalin.smartcampus.teacher.model.leave.StudentLeaveParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentLeaveApproveListActivity extends SmartBaseActivity implements StudentLeaveApproveAdapter.RecyclerViewInterface, View.OnClickListener {
    /**
     * Same list instance the adapter holds, so clearing or appending here followed by
     * notifyDataSetChanged is what updates the screen.
     */
    private List<StudentApproveListModel> mDatas;
    private StudentLeaveApproveAdapter adapter;

    @Bind(R.id.leave_view_toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view_approve)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.text_view_notes)
    TextView notesView;
    @Bind(R.id.include_reload)
    LinearLayout reloadLay;
    @Bind(R.id.text_view_leave_day)
    TextView leaveDescView;

    /**
     * One-based page number sent as the request start; 1 means the list is replaced, larger values
     * mean results are appended.
     */
    private int startPage = 1;
    private StudentLeaveParam leaveParam;
    /**
     * Reused across statistics responses and emptied before each rebuild.
     */
    private StringBuffer stringBuffer;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, StudentLeaveApproveListActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_leave_approve);
        ButterKnife.bind(this);

        // initData calls setAdapter and starts the first request, so it runs after initView has
        // given the recycler view its layout manager.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // 给左上角图标的左边加上一个返回的图标
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        adapter = new StudentLeaveApproveAdapter(mDatas, requestManager);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        requestLeaveApproveList();
    }

    private void initListener() {
        notesView.setOnClickListener(this);
        // Pull-to-refresh goes back to page 1 and hides any load-more spinner so only the refresh
        // indicator shows.
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startPage = 1;
                recyclerView.hideMoreProgress();
                requestLeaveApproveList();
            }
        });

        // 20 is the threshold the library uses to decide when to call onMoreAsked; the page moves
        // forward before the request so the response is matched against the new page.
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCurrentlyInAdapter, int itemsBeforeMore, int maxLastVisiblePosition) {
                startPage++;
                recyclerView.setRefreshing(false);
                requestLeaveApproveList();
            }
        }, 20);
    }

    private void requestLeaveApproveList() {
        if (leaveParam == null) {
            leaveParam = new StudentLeaveParam();
        }
        leaveParam.setTeacherAccountId(AbSharedUtil.getString(this, "accountId"));
        leaveParam.setStart(startPage);
        // Each page asks for 10 records, so page 3 requests start 3 with length 10.
        leaveParam.setLength(Integer.parseInt("10"));

        // Captures the page this call is for; if startPage changes before the reply, for example a
        // refresh resets it from 3 to 1, the stale reply is ignored in both callbacks.
        final int requestPage = startPage;
        apiService.studentLeaveApprove(leaveParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (requestPage != startPage) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    LogUtil.e("leave", "body===" + response.body().toString());
                    if (response.isSuccessful()) {
                        if (response.body().get("code").getAsInt() == 200) {
                            JsonObject body = response.body().getAsJsonObject("body");
                            if (body == null) {
                                loadFailed();
                                return;
                            }
                            JsonArray data = body.getAsJsonArray("data");

                            // Refreshes the summary on every successful page, including empty
                            // ones, before the list itself is updated.
                            requestLeaveStatistic();

                            // The reload layout is hidden only when rows arrive; an empty page
                            // leaves its visibility unchanged.
                            if (data != null && data.size() > 0) {
                                reloadLay.setVisibility(View.GONE);

                                List<StudentApproveListModel> list = gson.fromJson(data.toString(), new TypeToken<List<StudentApproveListModel>>() {
                                }.getType());
                                refreshData(list);

                            } else {
                                showEmptyLay();
                            }
                        } else {
                            loadFailed();
                        }
                    }
                } else {
                    loadFailed();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (requestPage != startPage) {
                    return;
                }
                loadFailed();
            }
        });
    }

    private void requestLeaveStatistic() {
        if (leaveParam == null) {
            leaveParam = new StudentLeaveParam();
        }
        if (stringBuffer == null) {
            stringBuffer = new StringBuffer();
        }
        leaveParam.setTeacherAccountId(AbSharedUtil.getString(this, "accountId"));
        // Reuses leaveParam from the list request, so start and length from the last list call are
        // still set on it.
        apiService.studentLeaveStatistic(leaveParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    LogUtil.e("leave", "body===" + response.body().toString());
                    if (response.isSuccessful()) {
                        if (response.body().get("code").getAsInt() == 200) {
                            JsonArray body = response.body().getAsJsonArray("body");
                            if (body != null && body.size() > 0) {
                                List<ApproveLeaveModel> list = gson.fromJson(body.toString(), new TypeToken<List<ApproveLeaveModel>>() {
                                }.getType());
                                if (list != null) {
                                    // Cleared so text from the previous response does not
                                    // accumulate.
                                    stringBuffer.delete(0, stringBuffer.length());
                                    double sickDay = 0;
                                    double eventDay = 0;
                                    double otherDay = 0;
                                    double allDay = 0;
                                    // Sums days per type name by exact match; e.g. records 病假 1.5
                                    // and 事假 2 give 1.5, 2.0, 0.0 for the three types.
                                    for (ApproveLeaveModel model : list) {
                                        if (model.getLeaveTypeName().equals("病假")) {
                                            sickDay += model.getDays();
                                        }
                                        if (model.getLeaveTypeName().equals("事假")) {
                                            eventDay += model.getDays();
                                        }
                                        if (model.getLeaveTypeName().equals("其他")) {
                                            otherDay += model.getDays();
                                        }
                                        // The total counts every record, including types matching
                                        // none of the three names, so it can exceed the sum of the
                                        // three parts.
                                        allDay += model.getDays();
                                    }
                                    stringBuffer.append("病假" + sickDay + "天/");
                                    stringBuffer.append("事假" + eventDay + "天/");
                                    stringBuffer.append("其他" + otherDay + "天/");

                                    // Removes the trailing slash; with the example above the text
                                    // becomes the all_leave string + "3.5天(病假1.5天/事假2.0天/其他0.0天)".
                                    if (stringBuffer.length() > 1) {
                                        stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                                        leaveDescView.setText(getResources().getString(R.string.all_leave) + allDay + "天(" + stringBuffer.toString() + ")");
                                    } else {
                                        leaveDescView.setText(getResources().getString(R.string.all_leave) + allDay + "天");
                                    }
                                }
                            } else {
                                // An empty or missing statistics array shows a total of 0.0 days.
                                leaveDescView.setText(getResources().getString(R.string.all_leave) + 0.0 + "天");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Page 1 replaces the list contents, while later pages append; either way the matching
     * progress indicator is stopped afterwards.
     */
    private void refreshData(List<StudentApproveListModel> list) {
        if (list == null) {
            return;
        }
        if (startPage == 1) {
            if (mDatas != null) {
                mDatas.clear();
            }
        }
        if (mDatas != null) {
            mDatas.addAll(list);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        resetRefresh();
    }

    private void resetRefresh() {
        // Page 1 is driven by the refresh spinner and later pages by the load-more progress, so
        // only the one that is showing is stopped.
        if (startPage == 1) {
            recyclerView.setRefreshing(false);
        } else {
            recyclerView.hideMoreProgress();
        }
    }

    private void showEmptyLay() {
        resetRefresh();
        // An empty first page clears old rows; an empty later page keeps what is already loaded
        // and only stops the spinner.
        if (mDatas != null && startPage == 1) {
            mDatas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void showReloadLay() {
        reloadLay.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the reload layout and stops the indicator, then undoes the load-more increment so the
     * next scroll asks for the same page again; e.g. a failed page 3 leaves startPage at 2.
     */
    private void loadFailed() {
        showReloadLay();
        resetRefresh();
        if (startPage > 1) {
            startPage--;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setOnItemClickListener(View view, int position) {
        if (mDatas != null) {
            Intent intent = StudentLeaveDetail.getStartIntent(this, mDatas.get(position));
            startActivityForResult(intent, 11);
        }
    }

    @Override
    public void setOnItemBtnClickListener(View view, int position) {
        if (mDatas != null) {
            // Opens the approval screen with request code 9, whose return triggers a reload.
            Intent intent = StudentApproveDetailActivity.getStartIntent(this, mDatas.get(position));
            startActivityForResult(intent, 9);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = StudentLeaveNotesActivity.getStartIntent(this);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 whenever the approval screen returns, whatever resultCode it sets.
        if (requestCode == 9) {
            startPage = 1;
            requestLeaveApproveList();
        }
    }
}
