/*
 * Shows award statistics for a school: counts per award level, the three largest counts in the
 * realName and gradeName lists, and a monthly trend line. onCreate binds views, builds the month
 * drop-down, reads schoolId via AbSharedUtil under the key "schId" and sends the first
 * requestAward. Choosing a month, or a department from the list that requestSchoolSection loads on
 * the first tap, updates month or weekWorkModel and calls requestAward again. Each successful
 * response replaces statisticsAwardInfo, and the four refresh methods redraw their sections from
 * it; maxY is set by getLineData and read by showChart.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.statistics;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.views.CircleImageView;
import com.johnson.commonlibs.common_utils.views.MenuShowPopWindow;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.student.ChooseItemAdapter;
import com.belvalin.smartcampus.teacher.model.WeekWorkModel;
import com.belvalin.smartcampus.teacher.model.statistics.StatisticsAwardInfo;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 学生奖励信息统计
 */
public class StudentAwardActivity extends SmartBaseActivity implements View.OnClickListener {

    /**
     * Filled by StudentAwardActivity$$ViewBinder, which assigns them directly, so they stay
     * package-visible; they are null before ButterKnife.bind runs and after unbind.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.text_time)
    TextView textTime;//时间选择框（全部）
    @Bind(R.id.time_type_1)
    TextView timeType1;//国家级
    @Bind(R.id.time_type_2)
    TextView timeType2;//市级
    @Bind(R.id.time_type_3)
    TextView timeType3;//区级
    @Bind(R.id.time_type_4)
    TextView timeType4;//校级
    @Bind(R.id.time_type_5)
    TextView timeType5;//其他
    @Bind(R.id.text_history)
    TextView textHistory;//时间区间的趋势
    @Bind(R.id.text_rank)
    TextView textRank;//颁发人排行榜
    @Bind(R.id.image_rank_1)
    CircleImageView imageRank1;//状元
    @Bind(R.id.text_rank_name)
    TextView textRankName;//次数及姓名
    @Bind(R.id.text_rank_1)
    TextView textRank1;
    @Bind(R.id.linear_rank_1)
    LinearLayout linearRank1;//排行布局
    @Bind(R.id.image_rank_2)
    CircleImageView imageRank2;//榜眼
    @Bind(R.id.text_rank_name_2)
    TextView textRankName2;//次数及姓名
    @Bind(R.id.text_rank_2)
    TextView textRank2;
    @Bind(R.id.linear_rank_2)
    LinearLayout linearRank2;//排行布局
    @Bind(R.id.image_rank_3)
    CircleImageView imageRank3;//探花
    @Bind(R.id.text_rank_name_3)
    TextView textRankName3;//次数及姓名
    @Bind(R.id.text_rank_3)
    TextView textRank3;
    @Bind(R.id.linear_rank_3)
    LinearLayout linearRank3;//排行布局
    @Bind(R.id.text_depart)
    TextView textDepart;//全校/科室
    @Bind(R.id.text_depart_index_1)
    TextView textDepartIndex1;
    @Bind(R.id.text_depart_name_1)
    TextView textDepartName1;//次数及科室
    @Bind(R.id.linear_depart_1)
    LinearLayout linearDepart1;//排行布局
    @Bind(R.id.text_depart_index_2)
    TextView textDepartIndex2;
    @Bind(R.id.text_depart_name_2)
    TextView textDepartName2;//次数及科室
    @Bind(R.id.linear_depart_2)
    LinearLayout linearDepart2;//排行布局
    @Bind(R.id.text_depart_index_3)
    TextView textDepartIndex3;
    @Bind(R.id.text_depart_name_3)
    TextView textDepartName3;//次数及科室
    @Bind(R.id.linear_depart_3)
    LinearLayout linearDepart3;//排行布局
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
    @Bind(R.id.line_chart)
    LineChart line_chart;
    @Bind(R.id.linear_type1)
    LinearLayout linearType1;
    @Bind(R.id.linear_type2)
    LinearLayout linearType2;
    @Bind(R.id.linear_type3)
    LinearLayout linearType3;
    @Bind(R.id.linear_type4)
    LinearLayout linearType4;
    @Bind(R.id.linear_type5)
    LinearLayout linearType5;

    /**
     * Read once in initData; sent as schId to the section request and as schoolId to the award
     * request.
     */
    private String schoolId;//schoolId
    /**
     * Stays null until a month is chosen, so the first requestAward puts null under "month"; later
     * values are "" or "1" to "12".
     */
    private String month;//按月查询，如果是全部，参数空，否则按月查
    /**
     * Null means the whole school: it starts null, is reset to null when the 全校 entry is chosen,
     * and requestAward then sends an empty sectionId.
     */
    private WeekWorkModel weekWorkModel;//选中的科室信息
    /**
     * Filled only by a successful requestSchoolSection; createDepartChoose indexes it by the
     * clicked position, so the drop-down rows and this list share one order.
     */
    private List<WeekWorkModel> weekWorkModels;//所有科室信息
    /**
     * Latest successful response; every refresh method reads from it, so they run only after
     * requestAward has set it.
     */
    private StatisticsAwardInfo statisticsAwardInfo;//所有的奖励信息详情

    /**
     * Built in initView and reused; onClick toggles it.
     */
    private MenuShowPopWindow popWindowTime;//时间选择框
    /**
     * Null until the section list first loads; onClick uses that null to choose between requesting
     * sections and toggling the window.
     */
    private MenuShowPopWindow popWindowDepart;//科室选择框

    /**
     * Half the window width, computed in onCreate before initView so createTimeChoose can size its
     * pop-up; a width of 1080 gives 540.
     */
    private int popWidth;
    /**
     * Largest monthly count from the latest getLineData call; showChart adds 5 to it for the left
     * axis maximum.
     */
    private float maxY = 0;

    /**
     * Builds an explicit intent with no extras; the school id comes from initData and both filters
     * start empty.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, StudentAwardActivity.class);
        return intent;
    }


    /**
     * Order matters: popWidth must exist before initView builds the time pop-up, ButterKnife.bind
     * must precede initView because it touches toolbar and the filter bars, and initData must set
     * schoolId before initListener sends the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_award);

        popWidth = DeviceUtils.getWindowWidth(this) / 2;
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        schoolId = AbSharedUtil.getString(this, "schId");
    }

    /**
     * Sets the toolbar as the action bar with an up arrow, which onOptionsItemSelected handles,
     * then builds the month drop-down and makes this activity the click handler for both filter
     * bars.
     */
    private void initView() {
        toolbar.setTitle(getResources().getString(R.string.student_award_s));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        createTimeChoose();
        linearTime.setOnClickListener(this);
        linearDepart.setOnClickListener(this);
    }

    /**
     * Sends the first award request with month unset and no department.
     */
    private void initListener() {
        requestAward();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the activity, and the call still falls through to super, so the
        // base class supplies the return value.
        if (id == android.R.id.home) {//返回
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each filter bar toggles its own pop-up: a showing window is dismissed, and a hidden one
     * drops down under its bar.
     */
    @Override
    public void onClick(View v) {
        if (v == linearTime) {//时间选择框
            // If the window is missing, this only builds it without showing it, so it appears on
            // the next tap.
            if (popWindowTime == null)
                createTimeChoose();
            else {
                if (popWindowTime.isShowing()) {
                    popWindowTime.dismiss();
                } else {
                    popWindowTime.showAsDropDown(linearTime);
                }
            }
        } else if (v == linearDepart) {//科室选择框
            // The department list is fetched on the first tap, and requestSchoolSection creates
            // and shows the window when the response arrives; if that request fails the field
            // stays null, so the next tap tries again.
            if (popWindowDepart == null)
                requestSchoolSection();
            else {
                if (popWindowDepart.isShowing()) {
                    popWindowDepart.dismiss();
                } else {
                    popWindowDepart.showAsDropDown(linearDepart);
                }
            }
        }
    }

    //创建时间选择框
    private void createTimeChoose() {
        // Thirteen entries: index 0 is 全部 and index i is "i月", so a click position maps directly
        // to a month number, e.g. position 7 gives "7月".
        List<String> strings = new ArrayList<>();
        for (int i = 0; i <= 12; i++) {//添加月份数据
            if (i == 0) {
                strings.add("全部");
            } else {
                strings.add(i + "月");
            }
        }
        // Inflated without a parent; the pop-up size comes from popWidth and WRAP_CONTENT passed
        // to initPopWindow.
        View convertView = LayoutInflater.from(this).inflate(R.layout.layout_time_choose, null);
        RecyclerView recyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ChooseItemAdapter recycleAdapter = new ChooseItemAdapter(strings);
        recyclerView.setAdapter(recycleAdapter);

        popWindowTime = new MenuShowPopWindow(this);
        popWindowTime.initPopWindow(convertView, R.style.AnimTools, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowTime.setFocusable(true);

        recycleAdapter.setOnItemClickListener(new ChooseItemAdapter.RecyclerViewInterface() {
            @Override
            public void setOnItemClickListener(View view, int position, String text) {
                // Position 0 clears the filter with an empty string; position 5 sets month to "5"
                // and shows the current year formatted as yyyy年 followed by 5月.
                if (position == 0) {//全部
                    month = "";
                    textTime.setText("全部");
                } else {
                    month = String.valueOf(position);//此处position从1开始
                    String currentYear = DateUtils.formatDate(new Date(), "yyyy年");
                    textTime.setText(currentYear + month + "月");
                }
                // Dismiss, then reload: every choice sends a new award request, even re-picking
                // the current month.
                popWindowTime.dismiss();
                requestAward();
            }
        });
    }

    //创建科室选择框
    private void createDepartChoose() {
        // Needs weekWorkModels to be non-null and is called only from requestSchoolSection after
        // that check. Row i shows getValue() of model i, so a clicked position indexes the same
        // list.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < weekWorkModels.size(); i++) {//添加科室数据
            strings.add(weekWorkModels.get(i).getValue());
        }
        View convertView = LayoutInflater.from(this).inflate(R.layout.layout_time_choose, null);
        RecyclerView recyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ChooseItemAdapter recycleAdapter = new ChooseItemAdapter(strings);
        recyclerView.setAdapter(recycleAdapter);

        popWindowDepart = new MenuShowPopWindow(this);
        popWindowDepart.initPopWindow(convertView, R.style.AnimTools, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowDepart.setFocusable(true);

        recycleAdapter.setOnItemClickListener(new ChooseItemAdapter.RecyclerViewInterface() {
            @Override
            public void setOnItemClickListener(View view, int position, String text) {
                // The chosen model supplies requestAward's sectionId; the 全校 row is matched by its
                // value text and turned back into null, so the request goes out with an empty
                // sectionId.
                weekWorkModel = weekWorkModels.get(position);
                if (StrUtils.equals(weekWorkModel.getValue(), "全校")) {//全校不按科室查询
                    weekWorkModel = null;
                }
                popWindowDepart.dismiss();
                requestAward();
            }
        });
    }

    /**
     * 刷新折线图
     */
    private void refreshLineChart() {
        // getLineData must run before showChart because it recomputes maxY, which showChart reads
        // for the axis maximum.
        LineData lineData = getLineData(statisticsAwardInfo.getBody().getMonth());
        showChart(line_chart, lineData);
    }

    /**
     * 显示折线图表
     *
     * @param lineChart 图表
     * @param lineData  图表数据
     */
    private void showChart(LineChart lineChart, LineData lineData) {
        // Touch, drag and scale are all turned off, so the chart is display-only.
        lineChart.setDrawBorders(false);  //是否在折线图上添加边框
        lineChart.setDescription(null);// 数据描述
        lineChart.setNoDataText("数据为空");//没有数据时显示的文字
        lineChart.setDrawGridBackground(false);//不绘制绘图区后面的背景矩形
        lineChart.setGridBackgroundColor(0x70FFFFFF);//设置背景的颜色
        lineChart.setTouchEnabled(false); //设置是否可以触摸
        lineChart.setDragEnabled(false);// 是否可以拖拽
        lineChart.setScaleEnabled(false);// 是否可以缩放
        lineChart.setPinchZoom(false);
        lineChart.setData(lineData);

        //隐藏右边坐标轴
        YAxis rightYAxis = lineChart.getAxisRight();
        // Both y axes are disabled, so the leftAxis label and grid settings further down are not
        // drawn, while the axis maximum set there still bounds the plotted range.
        rightYAxis.setEnabled(false);

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setEnabled(false);

        Legend mLegend = lineChart.getLegend(); // 设置图表的标注
        mLegend.setForm(Legend.LegendForm.CIRCLE);// 图例的样式  圆形
        mLegend.setFormSize(6f);// 图例大小
        mLegend.setTextColor(getResources().getColor(R.color.color_light_666));// 颜色
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.color_333));
        xAxis.setTextSize(10f);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setDrawGridLines(false);//网格
        xAxis.setDrawAxisLine(false);

        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setTextSize(10f);
        // Leaves 5 units of headroom above the largest count: counts 3, 8 and 2 give maxY 8 and an
        // axis top of 13; an empty list or all zeros gives a top of 5.
        leftAxis.setAxisMaximum(maxY + 5f);
        // Forcing 11 labels splits the axis range into 10 equal steps, e.g. a span of 13 gives
        // steps of 1.3.
        leftAxis.setLabelCount(11, true);//y轴标签数量
        leftAxis.setGridColor(Color.WHITE);
        rightAxis.setDrawAxisLine(false);//右侧不画边轴
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        // Animates the line along x over 1000 ms on every refresh.
        lineChart.animateX(1000);
    }

    /**
     * 获取LineData对象
     *
     * @return LineData
     */
    private LineData getLineData(List<StatisticsAwardInfo.BodyBean.MonthBean> monthBeens) {
        // Reset before the loop, so a smaller new maximum replaces a larger one from an earlier
        // response.
        maxY = 0;
        //点的集合
        ArrayList<Entry> listEntry = new ArrayList<>();
        for (int i = 0; i < monthBeens.size(); i++) {
            float yValue = monthBeens.get(i).getCount();
            // x starts at 1, so the first month bean is plotted at x = 1 and the twelfth at x =
            // 12; y is its count as a float.
            listEntry.add(new Entry(i + 1, yValue));
            if (yValue > maxY) {//判断y轴最大值
                maxY = yValue;
            }
        }

        // The label 历史趋势 appears in the circular legend set up in showChart.
        LineDataSet dataSet = new LineDataSet(listEntry, "历史趋势");
        dataSet.setColor(getResources().getColor(R.color.colorPrimary));//线条颜色
        dataSet.setCircleColor(getResources().getColor(R.color.colorPrimary));//圆环颜色
        dataSet.setLineWidth(2f); // 线宽
        dataSet.setDrawCircleHole(false);// 圆点中心不画空心
        dataSet.setHighLightColor(getResources().getColor(R.color.color_333));// 高亮的线的颜色，就是点击一个点的时候十字交叉线的颜色

        dataSet.setDrawFilled(false);// 不填充曲线下方的区域
        dataSet.setFillColor(getResources().getColor(R.color.color_f6_f6));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        // Holds a single data set; each call returns a new LineData, which replaces the chart's
        // previous data in showChart.
        return new LineData(dataSets);
    }

    /**
     * 刷新科室布局
     */
    private void refreshGradeName() {
        // Sorts the response's own list in place, by count from highest to lowest; ties keep their
        // order because Collections.sort is stable.
        List<StatisticsAwardInfo.BodyBean.GradeNameBean> gradeNames = statisticsAwardInfo.getBody().getGradeName();
        Collections.sort(gradeNames, new Comparator<StatisticsAwardInfo.BodyBean.GradeNameBean>() {
            @Override
            public int compare(StatisticsAwardInfo.BodyBean.GradeNameBean o1, StatisticsAwardInfo.BodyBean.GradeNameBean o2) {
                return o2.getCount() - o1.getCount();
            }
        });

        // A list of three or more shows all three rows, and the loop below fills only the first
        // three.
        if (gradeNames.size() >= 3) {
            linearDepart1.setVisibility(View.VISIBLE);
            linearDepart2.setVisibility(View.VISIBLE);
            linearDepart3.setVisibility(View.VISIBLE);
        } else if (gradeNames.size() == 2) {
            linearDepart1.setVisibility(View.VISIBLE);
            linearDepart2.setVisibility(View.VISIBLE);
            linearDepart3.setVisibility(View.GONE);
        } else if (gradeNames.size() == 1) {
            linearDepart1.setVisibility(View.VISIBLE);
            linearDepart2.setVisibility(View.GONE);
            linearDepart3.setVisibility(View.GONE);
        } else if (gradeNames.size() == 0) {
            linearDepart1.setVisibility(View.GONE);
            linearDepart2.setVisibility(View.GONE);
            linearDepart3.setVisibility(View.GONE);
        }

        // Rows 1 to 3 take the first three sorted entries. For example, count 12 and name X give
        // "12次\n X", and the span from 0 to 2 enlarges only "12" to 1.5 times.
        for (int i = 0; i < gradeNames.size(); i++) {
            StatisticsAwardInfo.BodyBean.GradeNameBean bean = gradeNames.get(i);
            if (i == 0) {
                String s = bean.getCount() + "次\n " + bean.getName();
                SpannableString ss = new SpannableString(s);
                // The span ends at the digit count of the number, so it covers the leading count
                // and none of the name.
                ss.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textDepartName1.setText(ss);
            } else if (i == 1) {
                String s = bean.getCount() + "次\n " + bean.getName();
                SpannableString ss = new SpannableString(s);
                ss.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textDepartName2.setText(ss);
            } else if (i == 2) {
                String s = bean.getCount() + "次\n " + bean.getName();
                SpannableString ss = new SpannableString(s);
                ss.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textDepartName3.setText(ss);
            }
        }
    }

    /**
     * 刷新排行布局
     */
    private void refreshRealName() {
        // Uses the same in-place sort by count, highest first, and the same three-row visibility
        // rule as refreshGradeName, applied to the realName list and the rank rows.
        List<StatisticsAwardInfo.BodyBean.RealNameBean> realNames = statisticsAwardInfo.getBody().getRealName();
        Collections.sort(realNames, new Comparator<StatisticsAwardInfo.BodyBean.RealNameBean>() {
            @Override
            public int compare(StatisticsAwardInfo.BodyBean.RealNameBean o1, StatisticsAwardInfo.BodyBean.RealNameBean o2) {
                return o2.getCount() - o1.getCount();
            }
        });

        if (realNames.size() >= 3) {
            linearRank1.setVisibility(View.VISIBLE);
            linearRank2.setVisibility(View.VISIBLE);
            linearRank3.setVisibility(View.VISIBLE);
        } else if (realNames.size() == 2) {
            linearRank1.setVisibility(View.VISIBLE);
            linearRank2.setVisibility(View.VISIBLE);
            linearRank3.setVisibility(View.GONE);
        } else if (realNames.size() == 1) {
            linearRank1.setVisibility(View.VISIBLE);
            linearRank2.setVisibility(View.GONE);
            linearRank3.setVisibility(View.GONE);
        } else if (realNames.size() == 0) {
            linearRank1.setVisibility(View.GONE);
            linearRank2.setVisibility(View.GONE);
            linearRank3.setVisibility(View.GONE);
        }

        for (int i = 0; i < realNames.size(); i++) {
            StatisticsAwardInfo.BodyBean.RealNameBean bean = realNames.get(i);
            if (i == 0) {
                // Entry 0 goes to textRankName, and entries 1 and 2 go to textRankName2 and
                // textRankName3.
                String s = bean.getCount() + "次\n " + bean.getName();
                SpannableString ss = new SpannableString(s);
                ss.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textRankName.setText(ss);
            } else if (i == 1) {
                String s = bean.getCount() + "次\n " + bean.getName();
                SpannableString ss = new SpannableString(s);
                ss.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textRankName2.setText(ss);
            } else if (i == 2) {
                String s = bean.getCount() + "次\n " + bean.getName();
                SpannableString ss = new SpannableString(s);
                ss.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textRankName3.setText(ss);
            }
        }
    }

    /**
     * 刷新奖励级别布局
     */
    private void refreshLevelName() {
        // Rows are matched by exact level name, and any other name is ignored. All rows are hidden
        // first, so a level missing from a later response shows no row.
        List<StatisticsAwardInfo.BodyBean.LevelNameBean> gradeNames = statisticsAwardInfo.getBody().getLevelName();
        linearType1.setVisibility(View.GONE);
        linearType2.setVisibility(View.GONE);
        linearType3.setVisibility(View.GONE);
        linearType4.setVisibility(View.GONE);
        linearType5.setVisibility(View.GONE);
        for (StatisticsAwardInfo.BodyBean.LevelNameBean bean : gradeNames) {
            // Each label reads count, then 人, then the name, e.g. count 4 gives "4人 国家级" with "4"
            // enlarged 1.5 times; if a name occurs twice, the later entry overwrites that row's
            // text.
            if (StrUtils.equals(bean.getName(), "国家级")) {
                String s = bean.getCount() + "人 " + bean.getName();
                SpannableString ss = new SpannableString(s);
                ss.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                linearType1.setVisibility(View.VISIBLE);
                timeType1.setText(ss);
            } else if (StrUtils.equals(bean.getName(), "市级")) {
                String s = bean.getCount() + "人 " + bean.getName();
                SpannableString ss = new SpannableString(s);
                ss.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                linearType2.setVisibility(View.VISIBLE);
                timeType2.setText(ss);
            } else if (StrUtils.equals(bean.getName(), "区级")) {
                String s = bean.getCount() + "人 " + bean.getName();
                SpannableString ss = new SpannableString(s);
                ss.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                linearType3.setVisibility(View.VISIBLE);
                timeType3.setText(ss);
            } else if (StrUtils.equals(bean.getName(), "校级")) {
                String s = bean.getCount() + "人 " + bean.getName();
                SpannableString ss = new SpannableString(s);
                ss.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                linearType4.setVisibility(View.VISIBLE);
                timeType4.setText(ss);
            } else if (StrUtils.equals(bean.getName(), "其他")) {
                String s = bean.getCount() + "人 " + bean.getName();
                SpannableString ss = new SpannableString(s);
                ss.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                linearType5.setVisibility(View.VISIBLE);
                timeType5.setText(ss);
            }
        }
    }

    /**
     * 请求全校科室信息
     */
    private void requestSchoolSection() {
        // Shown before the call and dismissed in both callbacks, so it closes on success, on
        // failure and on a non-200 code.
        final Dialog progressDialog = DialogFactory.createProgressDialog(this, "正在加载...");
        progressDialog.show();
        HashMap<String, String> requertMap = new HashMap<>();
        requertMap.put("schId", schoolId);
        requertMap.put("weekWorkId", "");
        apiService.getSchoolSection(requertMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Only code "200" with a non-null body array builds the pop-up; any other
                    // outcome leaves popWindowDepart null, so the next tap retries.
                    if (response.body().get("code").getAsString().equals("200")) {//请求成功
                        JsonArray result = response.body().getAsJsonArray("body");
                        if (result != null) {
                            // Gson parses the body array into WeekWorkModel objects through a
                            // TypeToken, because a generic List type cannot be passed as a plain
                            // class.
                            weekWorkModels = gson.fromJson(result.toString(), new TypeToken<List<WeekWorkModel>>() {
                            }.getType());
                            if (weekWorkModels != null) {
                                createDepartChoose();
                                // Shown at once because this request was started by a tap on
                                // linearDepart.
                                popWindowDepart.showAsDropDown(linearDepart);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 请求奖励统计信息
     */
    private void requestAward() {
        // Sends the current filters: month, schoolId, and a sectionId taken from weekWorkModel, or
        // empty for the whole school.
        final Dialog progressDialog = DialogFactory.createProgressDialog(this, "正在加载...");
        progressDialog.show();
        HashMap<String, String> requertMap = new HashMap<>();
        requertMap.put("month", month);
        requertMap.put("schoolId", schoolId);
        if (weekWorkModel != null) {
            requertMap.put("sectionId", weekWorkModel.getId());
        } else {
            requertMap.put("sectionId", "");
        }
        apiService.awardInfoStatistics(requertMap).enqueue(new Callback<StatisticsAwardInfo>() {
            @Override
            public void onResponse(Call<StatisticsAwardInfo> call, Response<StatisticsAwardInfo> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Replaced only on HTTP success; on failure or a non-success status the
                    // previous statistics stay on screen.
                    statisticsAwardInfo = response.body();
                    refreshLevelName();
                    refreshRealName();
                    refreshGradeName();
                    refreshLineChart();
                }
            }

            @Override
            public void onFailure(Call<StatisticsAwardInfo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}
