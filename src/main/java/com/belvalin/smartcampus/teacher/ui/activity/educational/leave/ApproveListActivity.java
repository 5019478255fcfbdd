/*
 * Lists leave requests awaiting the signed-in teacher's approval, ten per request, with
 * pull-to-refresh, load-more and a summary line of leave days by type. requestLeaveTeacher sends
 * startPage; on a 200 response that has a body it fires requestLeaveClassify for the summary, then
 * appends or replaces rows through refreshData or clears them through showEmptyLay. startPage is
 * the shared state: refresh sets it to 1, load-more adds one, and a failure rolls it back.
 * resetRefresh, refreshData and showEmptyLay use it to pick which indicator to stop and whether
 * old rows are dropped. Returning from the approve screen reloads from page 1.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.leave;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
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
import com.belvalin.smartcampus.teacher.adapter.educational.leave.LeaveApproveListAdapter;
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

public class ApproveListActivity extends SmartBaseActivity implements View.OnClickListener, LeaveApproveListAdapter.RecyclerViewInterface {

    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.leave_view_toolbar)
    Toolbar toolbar;
    @Bind(R.id.include_reload)
    LinearLayout reloadLay;
    @Bind(R.id.text_view_leave_describe)
    TextView leaveDescView;
    @Bind(R.id.image_month_choose)
    ImageView monthImg;
    @Bind(R.id.text_view_notes)
    TextView notesView;

    private BottomSheetDialog dialog;
    private LeaveApproveListAdapter adapter;
    /**
     * Created once in initData and handed to the adapter. refreshData and showEmptyLay change this
     * same list in place, then notify the adapter.
     */
    private List<LeaveListModel> mDatas;

    /**
     * Reused for every summary response and emptied before each rebuild, so text from an earlier
     * response never carries over.
     */
    private StringBuffer stringBuffer;
    /**
     * Starts at 1 and changes by one per refresh, load-more or failed request. It is sent as the
     * request's start value.
     */
    private int startPage = 1;

    private AddLeaveParam addLeaveParam;

    public static Intent getStartIntent(Context context) {
        final Intent intent = new Intent(context, ApproveListActivity.class);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approve_list);
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        // The month chooser is hidden on this screen.
        monthImg.setVisibility(View.GONE);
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
        if (mDatas == null) mDatas = new ArrayList<>();
        adapter = new LeaveApproveListAdapter(mDatas, requestManager);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        requestLeaveTeacher();
    }

    private void initListener() {
        notesView.setOnClickListener(this);

        // Pull-to-refresh returns to the first page and hides any load-more progress, so only the
        // pull indicator remains active.
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startPage = 1;
                recyclerView.hideMoreProgress();
                requestLeaveTeacher();
            }
        });

        // Load-more advances startPage by one and stops the pull indicator. The 20 is the
        // threshold argument handed to the library's more-listener.
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                startPage += 1;
                recyclerView.setRefreshing(false);
                requestLeaveTeacher();
            }
        }, 20);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 我的教师 请假 待审核列表接口
     */
    private void requestLeaveTeacher() {
        // One parameter object is reused across requests. The reviewer id is reread from shared
        // preferences on every call.
        if (addLeaveParam == null) addLeaveParam = new AddLeaveParam();
        addLeaveParam.setReviewTeacherAccountId(AbSharedUtil.getString(this, "accountId"));//审核老师账号id
        addLeaveParam.setStart(startPage);//开始条数
        addLeaveParam.setLength(Integer.parseInt("10"));//一次返回多少条数据
        apiService.teacherLeaveApproveList(addLeaveParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only a body code of 200 updates the screen. Other codes only reset the refresh
                // indicators.
                if (response.isSuccessful() && response.isSuccessful()) {
                    LogUtil.e("leave", "body===" + response.body().toString());
                    int code = response.body().get("code").getAsInt();
                    if (code == 200) {
                        reloadLay.setVisibility(View.GONE);
                        JsonObject bodyObj = response.body().getAsJsonObject("body");
                        // A missing body resets the indicators and returns before the summary
                        // request.
                        if (bodyObj == null) {
                            resetRefresh();
                            return;
                        }
                        JsonArray jsonArray = bodyObj.getAsJsonArray("data");

                        // The summary is requested on every successful page load, including
                        // load-more pages and empty pages, before the rows are updated.
                        requestLeaveClassify();
                        // An empty or missing data array is handled by showEmptyLay. On page 1 it
                        // clears the rows; on a later page it only stops the load-more progress.
                        if (jsonArray != null && jsonArray.size() > 0) {
                            List<LeaveListModel> models = gson.fromJson(jsonArray.toString()
                                    , new TypeToken<List<LeaveListModel>>() {
                                    }.getType());
                            refreshData(models);
                        } else {
                            showEmptyLay();
                        }
                    } else {
                        resetRefresh();
                    }
                } else {
                    resetRefresh();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // resetRefresh runs before the rollback, so it still sees the page that failed.
                // For example, if page 2 fails, the load-more progress stops and then startPage
                // drops back to 1, and the next load-more asks for page 2 again.
                showReloadLay();
                resetRefresh();
                if (startPage > 1) startPage -= 1;
            }
        });
    }

    /**
     * 我的老师 请假待审批分类统计
     */
    private void requestLeaveClassify() {
        if (addLeaveParam == null) addLeaveParam = new AddLeaveParam();
        if (stringBuffer == null) stringBuffer = new StringBuffer();
        addLeaveParam.setReviewTeacherAccountId(AbSharedUtil.getString(this, "accountId"));//审核老师账号id
        apiService.teacherLeaveClassify(addLeaveParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.isSuccessful()) {
                    LogUtil.e("leave", "body===" + response.body().toString());
                    int code = response.body().get("code").getAsInt();
                    if (code == 200) {
                        // Running total of days across all leave types, kept as a double, so a
                        // total of three prints as "3.0".
                        double d = 0;
                        JsonArray jsonArray = response.body().getAsJsonArray("body");
                        if (jsonArray != null && jsonArray.size() > 0) {
                            List<ApproveLeaveModel> models = gson.fromJson(jsonArray.toString()
                                    , new TypeToken<List<ApproveLeaveModel>>() {
                                    }.getType());

                            if (models == null) return;
                            // The buffer is emptied before it is refilled, so the summary reflects
                            // only this response.
                            stringBuffer.delete(0, stringBuffer.length());
                            for (ApproveLeaveModel m : models) {
                                // Each type adds its name, its day count, the day character and a
                                // slash. With two types, this gives two such segments with a
                                // trailing slash.
                                stringBuffer.append(m.getLeaveTypeName()).append(m.getDays()).append("天").append("/");
                                d += m.getDays();
                            }

                            // At least one appended entry always makes the length exceed 1. The
                            // trailing slash is then trimmed, and the text becomes all_leave, the
                            // total, the day character and the segments in parentheses.
                            if (stringBuffer.length() > 1) {
                                stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                                leaveDescView.setText(getResources().getString(R.string.all_leave) + d + "天(" + stringBuffer.toString() + ")");
                            } else {
                                leaveDescView.setText(getResources().getString(R.string.all_leave) + d + "天");
                            }
                        } else {
                            // With no leave types, the summary shows a zero total and the
                            // load-more progress is hidden.
                            leaveDescView.setText(getResources().getString(R.string.all_leave) + 0.0 + "天");
                            recyclerView.hideMoreProgress();
                        }
                    }
                }
            }

            // A failed summary request leaves the previous summary text unchanged.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    private void refreshData(List<LeaveListModel> models) {
        if (models == null) return;
        // Page 1 replaces all rows. Later pages append to the rows already shown.
        if (startPage == 1 && mDatas != null) mDatas.clear();
        if (mDatas != null) mDatas.addAll(models);
        if (adapter != null) adapter.notifyDataSetChanged();
        resetRefresh();
    }

    /**
     * The indicator that is stopped depends on startPage. Page 1 belongs to pull-to-refresh; any
     * later page belongs to load-more.
     */
    private void resetRefresh() {
        if (startPage == 1) {
            recyclerView.setRefreshing(false);
        } else {
            recyclerView.hideMoreProgress();
        }
    }

    private void showReloadLay() {
        reloadLay.setVisibility(View.VISIBLE);
    }


    /**
     * An empty first page clears the rows on screen. An empty later page keeps the earlier rows.
     */
    private void showEmptyLay() {
        resetRefresh();
        if (mDatas != null) {
            if (startPage == 1) {
                mDatas.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setOnItemClickListener(View view, int pos) {
        if (mDatas != null) {
            // pos indexes mDatas directly. The detail screen is opened with request code 11, which
            // onActivityResult ignores.
            Intent intent = LeaveDetailActivity.getStartIntent(this, mDatas.get(pos));
            startActivityForResult(intent, 11);
        }
    }

    @Override
    public void setOnItemBtnClickListener(View view, int pos) {
        if (mDatas != null) {
            Intent intent = LeaveApproveActivity.getStartIntent(this, mDatas.get(pos));
            // Request code 9 makes onActivityResult reload the list when this screen returns.
            startActivityForResult(intent, 9);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any return from the approve screen, including a
        // cancel, reloads from page 1.
        if (requestCode == 9) {
            startPage = 1;
            requestLeaveTeacher();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = TeacherLeaveNotesActivity.getStartIntent(this);
        startActivity(intent);
    }
}
