/*
 * Shows leave statistics as a per-department headcount row, a yearly trend line chart and a paged
 * detail list, all filtered by month, department and leave type. The chosen filters are held in
 * month, bodyBean and leaveTypeModel and are set from three popups. Each choice resets start to 1,
 * then calls request, which refreshes the row and the chart, and requestDetailList, which reloads
 * the list. onCreate must bind the views and read schoolId before the first requests fire. The
 * department popup can be built only after a summary has arrived, and the type popup only after
 * the type list has been fetched.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.DeviceUtils;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.views.MenuShowPopWindow;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.student.ChooseItemAdapter;
import com.belvalin.smartcampus.teacher.adapter.student.LeaveItemAdapter;
import com.belvalin.smartcampus.teacher.model.leave.LeaveTypeModel;
import com.belvalin.smartcampus.teacher.model.statistics.LeaveStatisticsModel;
import com.belvalin.smartcampus.teacher.model.statistics.LeaveStatisticsYearModel;
import com.belvalin.smartcampus.teacher.model.statistics.LeaveStatistsDetailsModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveTeacherActivity extends SmartBaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.text_top_time)
    TextView textTopTime;
    @Bind(R.id.image_top_time)
    ImageView imageTopTime;
    @Bind(R.id.linear_time)
    LinearLayout linearTime;
    @Bind(R.id.text_top_depart)
    TextView textTopDepart;
    @Bind(R.id.image_top_depart)
    ImageView imageTopDepart;
    @Bind(R.id.linear_depart)
    LinearLayout linearDepart;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.linear_depart_list)
    LinearLayout linear_depart_list;
    @Bind(R.id.text_history)
    TextView textHistory;
    @Bind(R.id.line_chart)
    LineChart lineChart;
    @Bind(R.id.text_rank)
    TextView textRank;
    @Bind(R.id.recycler_view)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.activity_student_award)
    RelativeLayout activityStudentAward;
    @Bind(R.id.text_top_choose)
    TextView textTopChoose;
    @Bind(R.id.image_top_choose)
    ImageView imageTopChoose;
    @Bind(R.id.linear_choose)
    LinearLayout linearChoose;

    /**
     * A third of the window width, set in onCreate and used as the width of all three popups.
     */
    private int popWidth;
    /**
     * Each popup is built on first use and then reused, so null means it has not been built yet.
     */
    private MenuShowPopWindow popWindowTime;
    private MenuShowPopWindow popWindowDepart;
    private MenuShowPopWindow popWindowChoose;
    /**
     * The last department summary. Its body feeds the department row and, when the department
     * popup is first built, that popup's entries.
     */
    private LeaveStatisticsModel leaveStatisticsModel;
    private LeaveStatisticsYearModel leaveStatisticsYearModel;
    private LeaveStatistsDetailsModel leaveStatistsDetailsModel;
    private List<LeaveTypeModel> leaveTypeModels;
    /**
     * The selected leave type. While it is null, baseLeaveId is sent empty, and no entry in the
     * type popup resets it to null.
     */
    private LeaveTypeModel leaveTypeModel;
    private LeaveItemAdapter leaveItemAdapter;
    /**
     * year is set once in onCreate. month is null or empty for the whole year, otherwise "1" to
     * "12" without padding, and it is appended as year + "-" + month.
     */
    private String year;
    private String month;
    private String schoolId;
    private String accountId;
    /**
     * The selected department. Null means no department filter, which is also the state after
     * choosing the "全校" entry.
     */
    private LeaveStatisticsModel.BodyBean bodyBean;
    /**
     * Rows shown by the list. Page 1 replaces this reference with the response's list, and later
     * pages append to that list.
     */
    private List<LeaveStatistsDetailsModel.BodyBean.ListBean> data = new ArrayList<>();

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LeaveTeacherActivity.class);
    }

    /**
     * This is the highest leave count in the chart data last passed to getLineData, and the
     * y-axis top is maxY + 5.
     */
    private float maxY = 0;

    /**
     * start is sent as "start" and rises by one per load-more rather than by length, so it counts
     * pages from 1. Refresh and every filter change reset it to 1. length is the page size.
     */
    private int start = 1;
    private int length = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_teacher);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        popWidth = DeviceUtils.getWindowWidth(this) / 3;
        year = DateUtils.getSysYear();
        initView();
        // initData reads schoolId before initListener sends the first requests, which carry it.
        initData();
        // Despite its name, initListener starts the first data load.
        initListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initListener() {
        // request fills the department row and the chart, while requestDetailList loads page 1 of
        // the list. Both calls run asynchronously and can finish in either order.
        request();
        requestDetailList();
    }

    private void initData() {
        // schoolId is read from shared preferences and sent with every statistics request.
        schoolId = AbSharedUtil.getString(this, "schId");
        accountId = AbSharedUtil.getString(this, "accountId");


    }

    private void initView() {
        toolbar.setTitle(getResources().getString(R.string.teacher_leave_s));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // All three filter bars route to onClick, which tells them apart by view identity.
        linearTime.setOnClickListener(this);
        linearDepart.setOnClickListener(this);
        linearChoose.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty list. refreshInfoItemView later hands it the current
        // list through setmDatas.
        leaveItemAdapter = new LeaveItemAdapter(data);
        recyclerView.setAdapter(leaveItemAdapter);

        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the list from page 1. The department row and the
                // chart are not requested again.
                start = 1;
                requestDetailList();
            }
        });
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                // Another page is fetched only while the server's total exceeds the rows held. For
                // example, a total of 23 with 20 rows loaded moves start from 2 to 3, while 23 of
                // 23 only stops the spinners.
                if (leaveStatistsDetailsModel.getBody().getTotal() > data.size()) {
                    start++;
                    requestDetailList();
                } else {
                    recyclerView.hideMoreProgress();
                    recyclerView.setRefreshing(false);
                }
            }
        }, 10);
    }

    @Override
    public void onClick(View v) {
        // For the month and department filters, the first tap builds and shows the popup and later
        // taps toggle it. The type popup is built and shown from the type-list callback.
        if (linearTime == v) {
            if (popWindowTime == null) {
                createTimeChoose();
                popWindowTime.showAsDropDown(linearTime);
            } else {
                if (popWindowTime.isShowing()) {
                    popWindowTime.dismiss();
                } else {
                    popWindowTime.showAsDropDown(linearTime);
                }
            }
        } else if (linearDepart == v) {
            if (popWindowDepart == null) {
                // createDepartChoose builds nothing before a summary has arrived. The tap then
                // shows nothing and leaves the popup null, so the next tap tries again.
                createDepartChoose();
                if (popWindowDepart != null) {
                    popWindowDepart.showAsDropDown(linearDepart);
                }
            } else {
                if (popWindowDepart.isShowing()) {
                    popWindowDepart.dismiss();
                } else {
                    popWindowDepart.showAsDropDown(linearDepart);
                }
            }
        } else if (linearChoose == v) {
            if (popWindowChoose == null) {
                // The type popup is shown from the response callback. Until it exists, each tap
                // sends another type-list request.
                requestLeaveTypeList();
            } else {
                if (popWindowChoose.isShowing()) {
                    popWindowChoose.dismiss();
                } else {
                    popWindowChoose.showAsDropDown(linearChoose);
                }
            }
        }
    }

    private void createTimeChoose() {
        List<String> data = new ArrayList<>();
        // Thirteen entries are built: position 0 is the whole-year "全部" entry and positions 1 to
        // 12 are months, so a row's position equals its month number.
        for (int i = 0; i <= 12; i++) {
            if (i == 0) {
                data.add("全部");
                continue;
            }
            data.add(i + "月");
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_time_choose, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ChooseItemAdapter timeChoiceItemAdapter = new ChooseItemAdapter(data);
        recyclerView.setAdapter(timeChoiceItemAdapter);
        popWindowTime = new MenuShowPopWindow(this);
        popWindowTime.initPopWindow(view, R.style.AnimTools, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowTime.setFocusable(true);
        timeChoiceItemAdapter.setOnItemClickListener(new ChooseItemAdapter.RecyclerViewInterface() {
            @Override
            public void setOnItemClickListener(View view, int position, String tag) {
                // For example, tapping position 3 sets month to "3", so request dates become year
                // + "-3". The label takes its year from the current date, not from the year field.
                if (position == 0) {
                    month = "";
                    textTime.setText("全部");
                } else {
                    month = String.valueOf(position);
                    textTime.setText(DateUtils.formatDate(new Date(), "yyyy年") + month + "月");
                }
                popWindowTime.dismiss();
                // Resetting to page 1 makes refreshInfoItemView replace the list instead of
                // appending to it.
                start = 1;
                request();
                requestDetailList();
            }
        });
    }

    private void createDepartChoose() {
        // The entries come from the summary, so without one there is nothing to build.
        if (leaveStatisticsModel == null) {
            return;
        }
        // This list is captured once. The popup keeps using it even after later summaries replace
        // leaveStatisticsModel, because onClick never rebuilds a popup once it exists.
        final List<LeaveStatisticsModel.BodyBean> bodyBeans = leaveStatisticsModel.getBody();
        List<String> data = new ArrayList<>();
        // Entries keep the order of bodyBeans, so a clicked position indexes straight into that
        // list.
        for (int i = 0; i < bodyBeans.size(); i++) {
            data.add(bodyBeans.get(i).getStuSecName());
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_time_choose, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ChooseItemAdapter timeChoiceItemAdapter = new ChooseItemAdapter(data);
        recyclerView.setAdapter(timeChoiceItemAdapter);
        popWindowDepart = new MenuShowPopWindow(this);
        popWindowDepart.initPopWindow(view, R.style.AnimTools, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowDepart.setFocusable(true);
        timeChoiceItemAdapter.setOnItemClickListener(new ChooseItemAdapter.RecyclerViewInterface() {
            @Override
            public void setOnItemClickListener(View view, int position, String tag) {
                //部门汇总对象，选“全校”时不按部门筛选
                bodyBean = bodyBeans.get(position);
                if (StrUtils.equals(bodyBean.getStuSecName(), "全校")) {
                    bodyBean = null;
                }
                popWindowDepart.dismiss();
                start = 1;
                request();
                requestDetailList();
            }
        });
    }

    private void createTypeChoose() {
        List<String> data = new ArrayList<>();
        // Entries keep the order of leaveTypeModels, so the clicked position indexes straight into
        // it.
        for (int i = 0; i < leaveTypeModels.size(); i++) {
            data.add(leaveTypeModels.get(i).getTypeName());
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_time_choose, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ChooseItemAdapter timeChoiceItemAdapter = new ChooseItemAdapter(data);
        recyclerView.setAdapter(timeChoiceItemAdapter);
        popWindowChoose = new MenuShowPopWindow(this);
        popWindowChoose.initPopWindow(view, R.style.AnimTools, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowChoose.setFocusable(true);
        timeChoiceItemAdapter.setOnItemClickListener(new ChooseItemAdapter.RecyclerViewInterface() {
            @Override
            public void setOnItemClickListener(View view, int position, String tag) {
                //请假类型
                leaveTypeModel = leaveTypeModels.get(position);
                popWindowChoose.dismiss();
                start = 1;
                request();
                requestDetailList();
            }
        });
    }

    /**
     * 刷新列表
     */
    private void refreshInfoItemView() {
        // Page 1 adopts the response's own list object, and later pages append to it. Because data
        // may be reassigned, it is handed to the adapter again before the notify.
        if (start == 1) {
            this.data = leaveStatistsDetailsModel.getBody().getList();
        } else {
            this.data.addAll(leaveStatistsDetailsModel.getBody().getList());
        }
        leaveItemAdapter.setmDatas(data);
        leaveItemAdapter.notifyDataSetChanged();
    }

    private void refreshDepartItemView() {
        List<LeaveStatisticsModel.BodyBean> bodyBeans = leaveStatisticsModel.getBody();
        // Clearing first stops repeated summaries from stacking rows. One cell is then added per
        // department, in response order.
        linear_depart_list.removeAllViews();
        for (LeaveStatisticsModel.BodyBean bean : bodyBeans) {
            View inflate = createDepartView(bean);
            linear_depart_list.addView(inflate);
        }
    }

    private View createDepartView(LeaveStatisticsModel.BodyBean leaveStatisticsModel) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_leave_depart_item, null);
        TextView textView = (TextView) view.findViewById(R.id.text_num);
        // For example, attCount 12 and name A give "12人\nA". The span covers the length of "12",
        // so only the digits are drawn at twice the size.
        String content = leaveStatisticsModel.getAttCount() + "人" + "\n" + leaveStatisticsModel.getStuSecName();
        SpannableString spannableString = new SpannableString(content);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(2.0f);// 字体增大系数
        spannableString.setSpan(sizeSpan, 0, (leaveStatisticsModel.getAttCount() + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // The view is inflated without a parent, so it may have no layout params, and they are
        // then created here. Every cell gets weight 1.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view
                .getLayoutParams(); // 取控件当前的布局参数
        if (null == linearParams)
            linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);// 当前的布局参数不存在时，创建一个新的布局参数
        linearParams.weight = 1;
        view.setLayoutParams(linearParams);
        return view;
    }

    private void refreshLineChart() {
        // The chart is rebuilt from the yearly model every time one arrives. getLineData runs
        // first because it sets maxY, which showChart reads.
        LineData lineData = getLineData(leaveStatisticsYearModel.getBody());
        showChart(lineChart, lineData);
    }

    private void showChart(LineChart lineChart, LineData lineData) {
        lineChart.setDrawBorders(false);  //是否在折线图上添加边框

        // no description text
        lineChart.setDescription(null);// 数据描述

        lineChart.setNoDataText("数据为空");
        lineChart.setDrawGridBackground(false); // 是否显示表格颜色
        lineChart.setGridBackgroundColor(Color.WHITE & 0x70FFFFFF); // 表格的的颜色，在这里是是给颜色设置一个透明度

        // Touch, drag and zoom are all switched off, so the chart is static.
        lineChart.setTouchEnabled(false); // 设置是否可以触摸

        lineChart.setDragEnabled(false);// 是否可以拖拽
        lineChart.setScaleEnabled(false);// 是否可以缩放
        //设置x,y轴能否同时缩放
        lineChart.setPinchZoom(false);

        lineChart.setData(lineData);// set the data and list of lables into chart

        //隐藏左右两侧y轴
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(false);

        Legend mLegend = lineChart.getLegend();  //设置比例图标示
        mLegend.setForm(Legend.LegendForm.CIRCLE);//样式
        mLegend.setFormSize(6f);//图例大小
        mLegend.setTextColor(getResources().getColor(R.color.color_light_666));//颜色
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//对齐

        XAxis xAxis = lineChart.getXAxis();  //x轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//位置
        xAxis.setTextColor(getResources().getColor(R.color.color_333));//标签颜色
        xAxis.setTextSize(10f);//标签字体
        xAxis.setGridColor(Color.WHITE);//表格颜色
        xAxis.setDrawGridLines(false);//设置表格线（竖线）
        xAxis.setDrawAxisLine(false);//是否绘制轴线

        YAxis yAxis = lineChart.getAxisLeft();  //y轴
        YAxis rightAxis = lineChart.getAxisRight();
        yAxis.setTextColor(Color.WHITE);//标签颜色
        yAxis.setTextSize(10f);//标签字体
        // The left axis is hidden, but its maximum still fixes the vertical scale. A highest count
        // of 7 puts the top at 12, and empty data puts it at 5.
        yAxis.setAxisMaximum(maxY + 5);
        yAxis.setLabelCount(11, true);//y坐标轴标签
        yAxis.setGridColor(Color.WHITE);//表格颜色
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        lineChart.animateX(1000); //在1秒中内从x轴的左边开始绘制折线图
    }

    private LineData getLineData(List<LeaveStatisticsYearModel.BodyBean> body) {
        ArrayList<Entry> e1 = new ArrayList<>();
        // Resetting first makes maxY reflect only this data set.
        maxY = 0;
        for (int i = 0; i < body.size(); i++) {
            float count = body.get(i).getLeaveCount();
            // Points are placed by list position at x = 1..n, so twelve entries plot at x 1 to 12
            // no matter what the entries contain.
            e1.add(new Entry(i + 1, count));
            if (count > maxY) {
                maxY = count;
            }
        }
        // There is one data set, and its label "历史趋势" is what the legend shows.
        LineDataSet lineDataSet1 = new LineDataSet(e1, "历史趋势");
        lineDataSet1.setColor(getResources().getColor(R.color.colorPrimary));//折线颜色
        lineDataSet1.setCircleColor(getResources().getColor(R.color.colorPrimary));//圆圈颜色
        lineDataSet1.setLineWidth(2f);//线宽
        lineDataSet1.setDrawCircleHole(false);//是否在点中间显示一个洞
        lineDataSet1.setHighLightColor(getResources().getColor(R.color.color_333));//按下时显示的线以及高光颜色
        lineDataSet1.setDrawFilled(false);//是否在折线图下填充颜色
        lineDataSet1.setFillColor(getResources().getColor(R.color.color_f6_f6));//在折线图下填充的颜色
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet1);
        LineData lineData = new LineData(lineDataSets);
        return lineData;
    }

    private void request() {
        // The date is the year alone, or year + "-" + month with month unpadded. For example,
        // month "3" gives year + "-3".
        String date = year;
        if (!StrUtils.isEmpty(month)) {
            date = year + "-" + month;
        }
        String stuSectionId = "";
        if (bodyBean != null) {
            stuSectionId = bodyBean.getStuSecId();
        }
        String leaveId = "";
        if (leaveTypeModel != null) {
            leaveId = leaveTypeModel.getId();
        }
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);//学校ID
        params.put("stuSectionId", stuSectionId);//部门ID
        params.put("date", date);//统计日期 yyyy 或 yyyy-M
        params.put("typeCode", "1");
        // Sends "true" exactly when a department id is set, otherwise "false".
        params.put("stuSection", !StrUtils.isEmpty(stuSectionId) + "");//是否学生部筛选
        params.put("baseLeaveId", leaveId);
        // Both calls use the same params and complete independently. A failed or unsuccessful
        // response leaves the previous row or chart in place.
        apiService.leaveStatisticsLeaveStatisticsList(params).enqueue(new Callback<LeaveStatisticsModel>() {
            @Override
            public void onResponse(Call<LeaveStatisticsModel> call, Response<LeaveStatisticsModel> response) {
                if (response.isSuccessful()) {
                    leaveStatisticsModel = response.body();
                    refreshDepartItemView();
                }
            }

            @Override
            public void onFailure(Call<LeaveStatisticsModel> call, Throwable t) {

            }
        });

        // The yearly trend is filtered by the same date, department and type as the summary.
        apiService.leaveStatisticsYealLeaveStatisticsList(params).enqueue(new Callback<LeaveStatisticsYearModel>() {
            @Override
            public void onResponse(Call<LeaveStatisticsYearModel> call, Response<LeaveStatisticsYearModel> response) {
                if (response.isSuccessful()) {
                    leaveStatisticsYearModel = response.body();
                    refreshLineChart();
                }
            }

            @Override
            public void onFailure(Call<LeaveStatisticsYearModel> call, Throwable t) {

            }
        });
    }

    private void requestDetailList() {
        // The filters are built the same way as in request. Only start and length are added, for
        // paging.
        String date = year;
        if (!StrUtils.isEmpty(month)) {
            date = year + "-" + month;
        }
        String stuSectionId = "";
        if (bodyBean != null) {
            stuSectionId = bodyBean.getStuSecId();
        }

        Map<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);//学校ID
        params.put("stuSectionId", stuSectionId);//部门ID
        params.put("date", date);//统计日期 yyyy 或 yyyy-M
        params.put("typeCode", "1");
        params.put("stuSection", !StrUtils.isEmpty(stuSectionId) + "");//是否学生部筛选
        params.put("start", start + "");//分页
        params.put("length", length + "");//每页条数

        // 请假类型
        params.put("baseLeaveId", leaveTypeModel != null ? leaveTypeModel.getId() : "");
        apiService.leaveStatisticsLeaveStatisticsDetailsList(params).enqueue(new Callback<LeaveStatistsDetailsModel>() {
            @Override
            public void onResponse(Call<LeaveStatistsDetailsModel> call, Response<LeaveStatistsDetailsModel> response) {
                if (response.isSuccessful()) {
                    leaveStatistsDetailsModel = response.body();
                    refreshInfoItemView();
                }
                // The refresh and load-more spinners are stopped after every response, successful
                // or not, and also on failure.
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<LeaveStatistsDetailsModel> call, Throwable t) {
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        });

    }

    private void requestLeaveTypeList() {
        apiService.getLeaveTypeList().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The list is parsed only when the HTTP call succeeds and the JSON body's "code"
                // is 200. Its "body" array is then parsed into LeaveTypeModel objects through
                // Gson.
                if (response.isSuccessful() && response.body().get("code").getAsInt() == 200) {
                    JsonArray jsonArray = response.body().getAsJsonArray("body");
                    if (jsonArray != null) {
                        leaveTypeModels = gson.fromJson(jsonArray.toString(),new TypeToken<List<LeaveTypeModel>>(){}.getType());
                        if (leaveTypeModels != null) {
                            // The popup is built and shown here, which is why onClick only sends a
                            // request while the popup is still null.
                            createTypeChoose();
                            popWindowChoose.showAsDropDown(linearChoose);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

}
