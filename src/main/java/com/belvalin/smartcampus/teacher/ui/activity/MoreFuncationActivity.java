/*
 * Shows the teacher's function entries as a sectioned four-column grid and opens the screen tied
 * to a tapped entry's code. onCreate creates the Glide manager and the view bindings, initView
 * sets up the toolbar, and initData builds the adapter over a shared ordered map of section title
 * to item list and then fetches data. A good reply refills that map in place and redraws the grid.
 * Taps come back through setOnItemClickListener, which reads the item from the same map and hands
 * its code to showEvent; a code with no case starts nothing.
 */
package com.belvalin.smartcampus.teacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.MoreFuncationSectionedRecyclerViewAdapter;
import com.belvalin.smartcampus.teacher.model.home.HomeItemModel;
import com.belvalin.smartcampus.teacher.model.home.HomeTeacherModel;
import com.belvalin.smartcampus.teacher.ui.activity.educational.leave.ApproveListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.leave.TeacherLeaveListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.maintain.MaintainListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.reparis.RepairsListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.message.NewNoticeSendActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.attendance.StudentAttendanceActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.charge.StudentChargeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.leave.StudentLeaveApproveListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.statistics.ChargeAgencyActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.statistics.LeaveStudentActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.statistics.LeaveTeacherActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.statistics.StudentActivityActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.statistics.StudentAwardActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.statistics.StudentStrongActivity;
import com.belvalin.smartcampus.teacher.ui.activity.weekwork.WorkListActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import wfc.service.util.OrderedHashMap;

public class MoreFuncationActivity extends SmartBaseActivity implements MoreFuncationSectionedRecyclerViewAdapter.RecyclerViewInterface {

    @Bind(R.id.recycler_view_function)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar_setting)
    Toolbar toolbar;

    private HomeTeacherModel homeTeacherModel;
    /**
     * Created once in initData and handed to the adapter; afterwards it is only cleared and
     * refilled, never replaced, before notifyDataSetChanged. Insertion order sets section order.
     */
    private OrderedHashMap<String, List<HomeItemModel>> sectionTitleRefHimObjMap;//标题和对应集合
    private MoreFuncationSectionedRecyclerViewAdapter adapter;
    /**
     * Tied to this activity's lifecycle by Glide.with(this) and passed to the adapter.
     */
    public RequestManager requestManager;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, MoreFuncationActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_function);
        // Must exist before initData builds the adapter; binding must come before initView, which
        // uses toolbar and recyclerView.
        requestManager = Glide.with(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen; every item still reaches the superclass
        // handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // initData later replaces this two-column manager with a four-column one, so the grid
        // actually shows four columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
    }

    private void initData() {
        if (sectionTitleRefHimObjMap == null) {
            sectionTitleRefHimObjMap = new OrderedHashMap<>();
        }
        adapter = new MoreFuncationSectionedRecyclerViewAdapter(this, sectionTitleRefHimObjMap, requestManager);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        // The lookup gives each position a span size based on whether the adapter reports it as a
        // section header or an item.
        gridLayoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, gridLayoutManager));
        recyclerView.setLayoutManager(gridLayoutManager);
        // The request starts after the adapter is attached, so the grid first draws from an empty
        // map.
        requestHomeTypeDatas();
    }

    private void requestHomeTypeDatas() {
        apiService.getHomeTypeV2(AbSharedUtil.getString(this, "accountId")).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Data is updated only for an HTTP success whose JSON code field is 200; other
                // replies and failures leave the current grid unchanged.
                if (response.isSuccessful() && response.body().get("code").getAsInt() == 200) {
                    JsonObject jsonObject = response.body().getAsJsonObject("body");
                    if (jsonObject != null) {
                        homeTeacherModel = gson.fromJson(jsonObject.toString(), HomeTeacherModel.class);
                        if (sectionTitleRefHimObjMap != null) {
                            sectionTitleRefHimObjMap.clear();//清除原有数据，防止重复调用添加数据
                            // These three puts fix the section indexes: 0 is getTeachingTeacher, 1
                            // is getTeachingStudent and 2 is getTeachingLeader.
                            sectionTitleRefHimObjMap.put("教务教学", homeTeacherModel.getTeachingTeacher());
                            sectionTitleRefHimObjMap.put("学生相关", homeTeacherModel.getTeachingStudent());
                            sectionTitleRefHimObjMap.put("领导服务", homeTeacherModel.getTeachingLeader());
                            if(adapter!=null){
                                adapter.notifyDataSetChanged();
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

    @Override
    public void setOnItemClickListener(View view, int section, int position) {
        // Section is an index into the map's insertion order and position is an index into that
        // section's list. For example, section 1, position 2 reads the third item of the
        // getTeachingStudent list.
        String code = sectionTitleRefHimObjMap.getValue(section).get(position).getCode();
        showEvent(code);
    }

    private void showEvent(String code) {
        // Codes come from the server model; a code with no case opens nothing.
        switch (code) {
            // Each case maps one server code to one screen, and some screens are reached from
            // several codes.
            case "app_t_t_leave"://教师请假
                startActivity(TeacherLeaveListActivity.getStartIntent(this));
                break;
            case "app_t_t_weekWork"://周周计划
                startActivity(WorkListActivity.getStartIntent(this));
                break;
            case "app_t_t_repair"://报修
                startActivity(RepairsListActivity.getStartIntent(this));
                break;
            case "app_t_t_maintain"://保修
                startActivity(MaintainListActivity.getStartIntent(this));
                break;
            case "app_t_t_leaveApply"://请假审批
                startActivity(ApproveListActivity.getStartIntent(this));
                break;
            case "app_t_t_meeting"://会议管理
                // The meeting entry opens a web view whose address carries the stored accountId as
                // a query parameter.
                startActivity(WebActivity.getStartIntent(this, "http://campus.example/smartcampus/phone/meeting/meetingView?accountId=" + AbSharedUtil.getString(this, "accountId")));
                break;
            case "app_t_q_send_msg"://发送通知
                startActivity(NewNoticeSendActivity.getStartIntent(this));
                break;
            case "app_t_s_leave"://请假审批
                startActivity(StudentLeaveApproveListActivity.getStartIntent(this));
                break;
            case "app_t_s_body"://体质测评

                break;
            case "app_t_l_service"://服务统计

                break;
            case "app_t_s_payment"://在线缴费
                startActivity(StudentChargeActivity.getStartIntent(this));
                break;
            case "app_t_s_attendance"://考勤
                startActivity(StudentAttendanceActivity.getStartIntent(this));
                break;
            case "app_t_s_strong"://强化情况
                startActivity(StudentStrongActivity.getStartIntent(this));
                break;
            case "app_t_s_activity"://社团活动
                startActivity(StudentActivityActivity.getStartIntent(this));
                break;
            case "app_t_s_awards"://奖惩
                startActivity(StudentAwardActivity.getStartIntent(this));
                break;
            case "app_t_s_home_work"://作业
                startActivity(HomeworkListActivity.getStartIntent(this));
                break;
            case "app_t_l_charge"://收费统计
                startActivity(ChargeAgencyActivity.getStartIntent(this));
                break;
            // The statistics cases at the end of the switch open screens that are separate from
            // the approval lists used by the leave codes above.
            case "app_t_l_stu_leave_s"://学生请假
                startActivity(LeaveStudentActivity.getStartIntent(this));
                break;
            case "app_t_l_tea_leave_s"://教师请假
                startActivity(LeaveTeacherActivity.getStartIntent(this));
                break;
        }
    }
}
