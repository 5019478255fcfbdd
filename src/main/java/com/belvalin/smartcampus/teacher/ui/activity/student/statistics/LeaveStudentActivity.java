/*
 * Shows leave statistics for one school, filtered by month, student section and leave type, which
 * are picked from three header dropdowns. Each pick updates the shared filter state (month,
 * bodyBean, leaveTypeModel) and then reloads everything. request() fetches per-section totals,
 * shown as equal-width tiles, and a yearly trend, shown as a line chart. requestDetailList()
 * fetches one page of detail rows into a pull-to-refresh list with load-more. onCreate must bind
 * views, read the school id from shared preferences and only then fire the first requests, because
 * every request sends that id. Detail paging keeps its place in start, resets it to 1 on every new
 * filter and drops replies that belong to an outdated page.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请假统计 LeaveStudentActivity
 */
public class LeaveStudentActivity extends SmartBaseActivity implements View.OnClickListener {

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
     * Set once from the system year when the activity is created. No pick in this screen changes
     * it.
     */
    private String year;
    /**
     * Holds "1" to "12" once a month is picked, or an empty string after 全部 is picked. While it is
     * empty, the date parameter is the year alone.
     */
    private String month;
    /**
     * Read from shared preferences under "schId" and sent as schoolId in every request.
     */
    private String schoolId;
    private String accountId;

    private MenuShowPopWindow popWindowTime;
    /**
     * Half the window width, used as the width of all three dropdown popups.
     */
    private int popWidth;

    /**
     * Rows behind the detail adapter. Page 1 replaces this reference with the response's own list,
     * and later pages append to it.
     */
    private List<LeaveStatistsDetailsModel.BodyBean.ListBean> data = new ArrayList<>();
    private LeaveItemAdapter leaveItemAdapter;

    private LeaveStatisticsModel leaveStatisticsModel;
    private LeaveStatisticsYearModel leaveStatisticsYearModel;
    /**
     * The section picked in the section dropdown. Null means no section filter, and picking the 全校
     * entry also stores null.
     */
    private LeaveStatisticsModel.BodyBean bodyBean;
    /**
     * Largest leave count in the data last passed to getLineData; the chart's left axis top is set to maxY + 5.
     */
    private float maxY = 0;
    /**
     * The last detail response. The load-more listener compares its total with the rows held.
     */
    private LeaveStatistsDetailsModel leaveStatistsDetailsModel;
    private MenuShowPopWindow popWindowDepart;
    private MenuShowPopWindow popWindowChoose;
    /**
     * The picked leave type. While it is null, baseLeaveId is sent as an empty string.
     */
    private LeaveTypeModel leaveTypeModel;
    /**
     * Fetched only on the first tap of the type header. The type popup is built from this list.
     */
    private List<LeaveTypeModel> leaveTypeModels;
    /**
     * start is the 1-based page number sent with detail requests, and length is the page size sent
     * with them.
     */
    private int start = 1, length = 10;

    /**
     * Builds a plain explicit intent with no extras. The screen reads its school id from shared
     * preferences instead.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, LeaveStudentActivity.class);
        return intent;
    }

    /**
     * Order matters here: views are bound before initView uses them, and initData runs before
     * initListener fires requests that need schoolId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_student);
        ButterKnife.bind(this);
        // For example, a window 1080 px wide gives popups 540 px wide.
        popWidth = DeviceUtils.getWindowWidth(this) / 2;
        year = DateUtils.getSysYear();

        initView();
        initData();
        initListener();
    }

    /**
     * The toolbar's up arrow closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fires the first loads instead of registering listeners: section totals and trend, then page
     * 1 of the detail list.
     */
    private void initListener() {
        request();
        requestDetailList();
    }

    /**
     * Must run before any request, since request() and requestDetailList() put schoolId into their
     * parameters.
     */
    private void initData() {
        schoolId = AbSharedUtil.getString(this, "schId");
        accountId = AbSharedUtil.getString(this, "accountId");
    }

    /**
     * Sets up the toolbar with an up arrow, makes the three header rows open their dropdowns, and
     * connects the detail list to its adapter and its refresh and load-more callbacks.
     */
    private void initView() {
        toolbar.setTitle(getResources().getString(R.string.student_leave_s));
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        linearTime.setOnClickListener(this);
        linearDepart.setOnClickListener(this);
        linearChoose.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        leaveItemAdapter = new LeaveItemAdapter(data);
        recyclerView.setAdapter(leaveItemAdapter);

        // Pull-to-refresh resets to page 1, so the reply replaces the rows instead of being
        // appended.
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start = 1;
                requestDetailList();
            }
        });
        // Asks for the next page only while the server total is above the rows held. For example,
        // a total of 23 with 20 rows loaded requests page 3, while 23 rows loaded just hides the
        // progress spinner.
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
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
    public void onClick(View view) {
        // Each header builds and shows its popup on the first tap and toggles it later. A tap on
        // the leave-type header with no popup yet fetches the types, and the popup is built and
        // shown only when that response arrives.
        if (linearTime == view) {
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
        } else if (linearDepart == view) {
            if (popWindowDepart == null) {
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
        } else if (linearChoose == view) {
            if (popWindowChoose == null) {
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

    /**
     * Builds 13 entries, 全部 first and then 1月 to 12月, so an entry's position equals its month
     * number.
     */
    private void createTimeChoose() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 12; i++) {
            if (i == 0) {
                list.add("全部");
            } else {
                list.add(i + "月");
            }
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_time_choose, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ChooseItemAdapter adapter = new ChooseItemAdapter(list);
        recyclerView.setAdapter(adapter);
        popWindowTime = new MenuShowPopWindow(this);
        popWindowTime.initPopWindow(contentView, R.style.AnimTools, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowTime.setFocusable(true);
        adapter.setOnItemClickListener(new ChooseItemAdapter.RecyclerViewInterface() {
            @Override
            public void setOnItemClickListener(View view, int position, String s) {
                // For example, position 3 sets month to "3", so the label reads year年3月 and the
                // date parameter becomes year + "-3", without a leading zero.
                if (position == 0) {
                    month = "";
                    textTime.setText("全部");
                } else {
                    month = String.valueOf(position);
                    textTime.setText(year + "年" + month + "月");
                }
                popWindowTime.dismiss();
                // request() does not read start, but start must be back at 1 before
                // requestDetailList so that the new filter's page 1 replaces the old rows.
                request();
                start = 1;
                requestDetailList();
            }
        });
    }

    /**
     * Builds the section popup from the last per-section response and does nothing if none has
     * arrived yet, which is why onClick checks the popup again. The popup is kept after it is
     * built, so its entries stay those of the response seen at that moment.
     */
    private void createDepartChoose() {
        if (leaveStatisticsModel == null) {
            return;
        }
        final List<LeaveStatisticsModel.BodyBean> bodyBeans = leaveStatisticsModel.getBody();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < bodyBeans.size(); i++) {
            list.add(bodyBeans.get(i).getStuSecName());
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_time_choose, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ChooseItemAdapter adapter = new ChooseItemAdapter(list);
        recyclerView.setAdapter(adapter);
        popWindowDepart = new MenuShowPopWindow(this);
        popWindowDepart.initPopWindow(contentView, R.style.AnimTools, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowDepart.setFocusable(true);
        adapter.setOnItemClickListener(new ChooseItemAdapter.RecyclerViewInterface() {
            @Override
            public void setOnItemClickListener(View view, int position, String s) {
                bodyBean = bodyBeans.get(position);
                // Picking the whole-school entry clears the filter, so requests send an empty
                // stuSectionId and stuSection "false".
                if (StrUtils.equals(bodyBean.getStuSecName(), "全校")) {
                    bodyBean = null;
                }
                popWindowDepart.dismiss();
                request();
                start = 1;
                requestDetailList();
            }
        });
    }

    /**
     * Builds the type popup from leaveTypeModels, in list order, so a clicked position maps
     * straight back to its type. It is called only once that list has been parsed.
     */
    private void createTypeChoose() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < leaveTypeModels.size(); i++) {
            list.add(leaveTypeModels.get(i).getTypeName());
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_time_choose, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ChooseItemAdapter adapter = new ChooseItemAdapter(list);
        recyclerView.setAdapter(adapter);
        popWindowChoose = new MenuShowPopWindow(this);
        popWindowChoose.initPopWindow(contentView, R.style.AnimTools, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowChoose.setFocusable(true);
        adapter.setOnItemClickListener(new ChooseItemAdapter.RecyclerViewInterface() {
            @Override
            public void setOnItemClickListener(View view, int position, String s) {
                leaveTypeModel = leaveTypeModels.get(position);
                popWindowChoose.dismiss();
                request();
                start = 1;
                requestDetailList();
            }
        });
    }

    /**
     * On page 1, data becomes the response's list object itself. On later pages that list is grown
     * in place, so the adapter is handed the list again and told to redraw.
     */
    private void refreshInfoItemView() {
        if (start == 1) {
            data = leaveStatistsDetailsModel.getBody().getList();
        } else {
            data.addAll(leaveStatistsDetailsModel.getBody().getList());
        }
        leaveItemAdapter.setmDatas(data);
        leaveItemAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the old tiles before adding one per section, so repeated responses do not stack
     * duplicates.
     */
    private void refreshDepartItemView() {
        List<LeaveStatisticsModel.BodyBean> body = leaveStatisticsModel.getBody();
        linear_depart_list.removeAllViews();
        for (LeaveStatisticsModel.BodyBean bean : body) {
            linear_depart_list.addView(createDepartView(bean));
        }
    }

    /**
     * getLineData runs first because it sets maxY, which showChart reads for the axis top.
     */
    private void refreshLineChart() {
        LineData lineData = getLineData(leaveStatisticsYearModel.getBody());
        showChart(lineChart, lineData);
    }

    /**
     * The chart is display-only: touch, drag and zoom are off, and the X axis is drawn at the
     * bottom without grid lines. Both Y axes are disabled, and the left one is still given the
     * range below.
     */
    private void showChart(LineChart lineChart, LineData lineData) {
        lineChart.setDrawBorders(false);
        lineChart.setDescription(null);
        lineChart.setNoDataText("数据为空");
        lineChart.setDrawGridBackground(false);
        lineChart.setGridBackgroundColor(0x70FFFFFF);
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setData(lineData);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(6f);
        legend.setTextColor(getResources().getColor(R.color.color_light_666));
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.color_333));
        xAxis.setTextSize(10f);
        xAxis.setGridColor(0xFFFFFFFF);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        YAxis yAxisLeft = lineChart.getAxisLeft();
        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisLeft.setTextColor(Color.WHITE);
        yAxisLeft.setTextSize(10f);
        // Top of the axis is the current data's maximum plus 5, e.g. a largest count of 15 gives a top of
        // 20, with 11 evenly spaced labels forced.
        yAxisLeft.setAxisMaximum(maxY + 5);
        yAxisLeft.setLabelCount(11, true);
        yAxisLeft.setGridColor(0xFFFFFFFF);

        yAxisRight.setDrawAxisLine(false);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setDrawLabels(false);
        lineChart.animateX(1000);
    }

    /**
     * Plots one point per entry at x = position + 1, so 12 entries give x values 1 to 12. maxY is
     * reset to 0 first and raised to the largest count. For example, counts 3, 15 and 7 give maxY
     * 15.
     */
    private LineData getLineData(List<LeaveStatisticsYearModel.BodyBean> people) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        maxY = 0;
        for (int i = 0; i < people.size(); i++) {
            float val = people.get(i).getLeaveCount();
            values.add(new Entry(i + 1, val));

            if (val > maxY) {
                maxY = val;
            }
        }
        LineDataSet d = new LineDataSet(values, "历史趋势");
        d.setColor(getResources().getColor(R.color.colorPrimary));
        d.setCircleColor(getResources().getColor(R.color.colorPrimary));
        d.setLineWidth(2f);
        d.setDrawCircleHole(false);
        d.setHighLightColor(getResources().getColor(R.color.color_333));
        d.setDrawFilled(false);
        d.setFillColor(getResources().getColor(R.color.color_f6_f6));
        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        sets.add(d);
        LineData cd = new LineData(sets);
        return cd;
    }

    /**
     * Builds one tile reading "count人" on the first line and the section name on the second, with
     * only the count's digits at double size. For example, a count of 12 enlarges characters 0 and
     * 1. The view is inflated without a parent, so it may have no layout params, and new ones are
     * created. A weight of 1 makes every tile share the row width equally.
     */
    private View createDepartView(LeaveStatisticsModel.BodyBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_leave_depart_item, null);
        TextView textNum = (TextView) view.findViewById(R.id.text_num);
        String leaveNum = bean.getAttCount() + "人\n" + bean.getStuSecName();
        SpannableString spannableString = new SpannableString(leaveNum);
        String substring = "" + bean.getAttCount();
        spannableString.setSpan(new RelativeSizeSpan(2.0f), 0, substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textNum.setText(spannableString);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Builds one parameter map from the current filters and sends it to both the section-totals
     * call and the yearly-trend call. The two replies arrive independently, and each updates only
     * its own view. Failed or unsuccessful replies leave the previous tiles or chart on screen.
     */
    private void request() {
        String date = year;
        if (!StrUtils.isEmpty(month)) {
            date = year + "-" + month;
        }
        String stuSecId = "";
        if (bodyBean != null) {
            stuSecId = bodyBean.getStuSecId();
        }
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        params.put("stuSectionId", stuSecId);
        params.put("date", date);
        params.put("typeCode", "0");
        // Sent as the text "true" only when a non-empty section id is set, and "false" otherwise.
        params.put("stuSection", !StrUtils.isEmpty(stuSecId) + "");
        params.put("baseLeaveId", leaveTypeModel != null ? leaveTypeModel.getId() : "");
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

        // Same parameters as above. This reply feeds the trend chart, not the tiles.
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

    /**
     * Sends the same filter parameters as request() plus start and length, and remembers which
     * page it asked for. A reply is dropped if start has moved on since. For example, a page-3
     * reply that arrives after a refresh has reset start to 1 is ignored, so it cannot append to
     * or overwrite the fresh rows.
     */
    private void requestDetailList() {
        String date = year;
        if (!StrUtils.isEmpty(month)) {
            date = year + "-" + month;
        }
        String stuSecId = "";
        if (bodyBean != null) {
            stuSecId = bodyBean.getStuSecId();
        }
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        params.put("stuSectionId", stuSecId);
        params.put("date", date);
        params.put("typeCode", "0");
        params.put("stuSection", !StrUtils.isEmpty(stuSecId) + "");
        params.put("start", start + "");
        params.put("length", length + "");
        params.put("baseLeaveId", leaveTypeModel != null ? leaveTypeModel.getId() : "");
        final int requestPage = start;
        apiService.leaveStatisticsLeaveStatisticsDetailsList(params).enqueue(new Callback<LeaveStatistsDetailsModel>() {
            @Override
            public void onResponse(Call<LeaveStatistsDetailsModel> call, Response<LeaveStatistsDetailsModel> response) {
                if (requestPage != start) {
                    return;
                }
                if (response.isSuccessful()) {
                    leaveStatistsDetailsModel = response.body();
                    refreshInfoItemView();
                } else if (start > 1) {
                    start--;
                }
                // Both progress indicators are cleared whatever the outcome, so neither spinner
                // stays visible.
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<LeaveStatistsDetailsModel> call, Throwable t) {
                if (requestPage != start) {
                    return;
                }
                // Same rollback as for an unsuccessful reply: page 1 stays at 1, and later pages
                // step back so they can be requested again.
                if (start > 1) {
                    start--;
                }
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        });
    }

    /**
     * Reads a raw JSON reply and acts only when its "code" is 200 and it has a "body" array. That
     * array is parsed with the inherited gson into leaveTypeModels, and then the popup is built
     * and shown. In every other case the popup stays null, so the next tap on the type header
     * fetches again.
     */
    private void requestLeaveTypeList() {
        apiService.getStudentLeaveTypeList().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    if (response.body().get("code").getAsInt() == 200) {
                        JsonArray jsonArray = response.body().getAsJsonArray("body");
                        if (jsonArray != null) {
                            leaveTypeModels = gson.fromJson(jsonArray.toString(), new TypeToken<List<LeaveTypeModel>>(){}.getType());
                            if (leaveTypeModels != null) {
                                createTypeChoose();
                                popWindowChoose.showAsDropDown(linearChoose);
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
}
