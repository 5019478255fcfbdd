/*
 * Shows a teacher-facing summary of student social activity for a school. The data can be filtered
 * by month and by school section, and it appears as per-category counts, a top-three list of
 * people, a top-three list of sections and a trend line chart. onCreate binds the views and builds
 * the month picker, reads the school ID from shared preferences, and then fires the first
 * statistics request. Picking a month or a section changes the month or weekWorkModel field and
 * calls requestAward again. That request replaces statisticsAwardInfo, and the four refresh
 * methods redraw every panel from it. The section picker is built lazily: the first tap on its
 * header loads the section list from the server, and later taps only toggle the popup.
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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.views.CircleImageView;
import com.johnson.commonlibs.common_utils.views.MenuShowPopWindow;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.student.ChooseItemAdapter;
import com.belvalin.smartcampus.teacher.model.WeekWorkModel;
import com.belvalin.smartcampus.teacher.model.statistics.StatisticsActivityInfo;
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
 * Implements View.OnClickListener itself, so the two drop-down header rows share a single onClick
 * that tells them apart by comparing references.
 */
public class StudentActivityActivity extends SmartBaseActivity implements View.OnClickListener {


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
    @Bind(R.id.time_type_1)
    TextView timeType1;
    @Bind(R.id.time_type_2)
    TextView timeType2;
    @Bind(R.id.time_type_3)
    TextView timeType3;
    @Bind(R.id.time_type_4)
    TextView timeType4;
    @Bind(R.id.time_type_5)
    TextView timeType5;
    @Bind(R.id.text_history)
    TextView textHistory;
    @Bind(R.id.text_rank)
    TextView textRank;
    @Bind(R.id.image_rank_1)
    CircleImageView imageRank1;
    @Bind(R.id.text_rank_1)
    TextView textRank1;
    @Bind(R.id.text_rank_name)
    TextView textRankName;
    @Bind(R.id.linear_rank_1)
    LinearLayout linearRank1;
    @Bind(R.id.image_rank_2)
    CircleImageView imageRank2;
    @Bind(R.id.text_rank_2)
    TextView textRank2;
    @Bind(R.id.text_rank_name_2)
    TextView textRankName2;
    @Bind(R.id.linear_rank_2)
    LinearLayout linearRank2;
    @Bind(R.id.image_rank_3)
    CircleImageView imageRank3;
    @Bind(R.id.text_rank_3)
    TextView textRank3;
    @Bind(R.id.text_rank_name_3)
    TextView textRankName3;
    @Bind(R.id.linear_rank_3)
    LinearLayout linearRank3;
    @Bind(R.id.text_depart)
    TextView textDepart;
    @Bind(R.id.text_depart_index_1)
    TextView textDepartIndex1;
    @Bind(R.id.text_depart_name_1)
    TextView textDepartName1;
    @Bind(R.id.linear_depart_1)
    LinearLayout linearDepart1;
    @Bind(R.id.text_depart_index_2)
    TextView textDepartIndex2;
    @Bind(R.id.text_depart_name_2)
    TextView textDepartName2;
    @Bind(R.id.linear_depart_2)
    LinearLayout linearDepart2;
    @Bind(R.id.text_depart_index_3)
    TextView textDepartIndex3;
    @Bind(R.id.text_depart_name_3)
    TextView textDepartName3;
    @Bind(R.id.linear_depart_3)
    LinearLayout linearDepart3;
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
    @Bind(R.id.activity_student_award)
    RelativeLayout activityStudentAward;

    /**
     * Half the window width, computed in onCreate before initView runs. Both popups use it as
     * their width, so it must be set before createTimeChoose is first called.
     */
    private int popWidth;
    private MenuShowPopWindow popWindowTime;
    private MenuShowPopWindow popWindowDepart;
    /**
     * The month filter sent to the server. It stays null until the time picker is used; after that
     * it holds "" for all months or the month number as text, from "1" to "12".
     */
    private String month;
    /**
     * Read from shared preferences under the key schId in initData. Both requests send it, one as
     * schId and one as schoolId.
     */
    private String schoolId;
    /**
     * The most recent successful statistics response. Every refresh method reads its body, so they
     * may only run after requestAward has assigned it.
     */
    private StatisticsActivityInfo statisticsAwardInfo;
    /**
     * The section currently chosen as a filter. null stands for the whole school and makes
     * requestAward send an empty sectionId.
     */
    private WeekWorkModel weekWorkModel;
    /**
     * The section list loaded by requestSchoolSection. Its order matches the rows in the section
     * popup, so a tapped position indexes straight into it.
     */
    private List<WeekWorkModel> weekWorkModels;

    public static Intent getStartIntent(Context content){
        return new Intent(content,StudentActivityActivity.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_award);
        // Computed before initView, because createTimeChoose inside initView sizes its popup from
        // popWidth.
        popWidth = DeviceUtils.getWindowWidth(this)/2;
        // Must run before initView, which immediately uses toolbar, linearTime and linearDepart.
        ButterKnife.bind(this);
        initView();
        // initData has to come before initListener: the first requestAward call reads schoolId,
        // which is only set here.
        initData();
        initListener();
    }
    private void initData() {
        schoolId = AbSharedUtil.getString(this,"schId");
    }
    private void initView(){
        toolbar.setTitle(getResources().getString(R.string.student_social));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        createTimeChoose();
        linearTime.setOnClickListener(this);
        linearDepart.setOnClickListener(this);
    }
    private void initListener() {
        // Fires the first statistics request with no month or section chosen yet. Despite its
        // name, this method registers no listener.
        requestAward();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) arrow enabled in initView closes the screen. The call still falls through
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onClick(View v) {
        if (v == linearTime){
            // initView has already built the time popup. If it is ever null, this branch only
            // rebuilds it without showing it, and the next tap shows it.
            if (popWindowTime == null) {
                createTimeChoose();
            } else {
                if (popWindowTime.isShowing()) {
                    popWindowTime.dismiss();
                } else {
                    popWindowTime.showAsDropDown(linearTime);
                }
            }
        } else if (v == linearDepart){
            // The first tap on the section header starts a network load. requestSchoolSection
            // builds the popup and shows it once the list arrives. Later taps reuse that popup, so
            // the section list is loaded only once per screen.
            if (popWindowDepart == null) {
                requestSchoolSection();
            } else {
                if (popWindowDepart.isShowing()) {
                    popWindowDepart.dismiss();
                } else {
                    popWindowDepart.showAsDropDown(linearDepart);
                }
            }
        }
    }
    private void createTimeChoose() {
        // Thirteen choices: index 0 is the "all" entry and indices 1 to 12 are the months. Because
        // of this layout, the position a tapped row reports is the month number itself.
        List<String> data1 = new ArrayList<>();
        for (int i=0;i<=12;i++){
            if (i == 0){
                data1.add("全部");
            } else {
                data1.add(i+"月");
            }
        }
        // Inflated with a null parent, because the view becomes the content of a popup window
        // rather than part of the activity layout.
        View view1 = LayoutInflater.from(this).inflate(R.layout.layout_time_choose,null);
        RecyclerView recyclerView1 = (RecyclerView)view1.findViewById(R.id.recycler_view);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        ChooseItemAdapter chooseItemAdapter = new ChooseItemAdapter(data1);
        recyclerView1.setAdapter(chooseItemAdapter);
        popWindowTime = new MenuShowPopWindow(this);
        popWindowTime.initPopWindow(view1, R.style.AnimTools, popWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        // Making the popup focusable lets it take touches and the back key, so it can be dismissed
        // without picking anything.
        popWindowTime.setFocusable(true);
        chooseItemAdapter.setOnItemClickListener(new ChooseItemAdapter.RecyclerViewInterface() {
            @Override
            public void setOnItemClickListener(View view, int postion, String name) {
                // Position 0 clears the month filter with an empty string. Any other position is
                // the month itself: tapping row 3 sets month to "3" and shows the current year
                // followed by 3月.
                if (postion == 0){
                    month = "";
                    textTime.setText("全部");
                } else {
                    month = String.valueOf(postion);
                    textTime.setText(DateUtils.formatDate(new Date(),"yyyy年")+month+"月");
                }
                // Dismisses before reloading, so the progress dialog that requestAward opens is
                // not stacked under the popup.
                popWindowTime.dismiss();
                requestAward();
            }
        });
    }
    private void createDepartChoose() {
        // The labels come from the loaded section list in the same order, which keeps row
        // positions aligned with indices into weekWorkModels.
        List<String> data2 = new ArrayList<>();
        for (int i=0;i<weekWorkModels.size();i++){
            data2.add(weekWorkModels.get(i).getValue());
        }
        View view2 = LayoutInflater.from(this).inflate(R.layout.layout_time_choose,null);
        RecyclerView recyclerView2 = (RecyclerView)view2.findViewById(R.id.recycler_view);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        ChooseItemAdapter chooseItemAdapter2 = new ChooseItemAdapter(data2);
        recyclerView2.setAdapter(chooseItemAdapter2);
        popWindowDepart = new MenuShowPopWindow(this);
        popWindowDepart.initPopWindow(view2, R.style.AnimTools, popWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        popWindowDepart.setFocusable(true);
        chooseItemAdapter2.setOnItemClickListener(new ChooseItemAdapter.RecyclerViewInterface() {
            @Override
            public void setOnItemClickListener(View view, int postion, String name) {
                // Picking the entry whose value is exactly 全校 clears the filter back to null, so
                // requestAward sends an empty sectionId instead of that entry's ID.
                weekWorkModel = weekWorkModels.get(postion);
                if (StrUtils.equals(weekWorkModel.getValue(),"全校")){
                    weekWorkModel = null;
                }
                popWindowDepart.dismiss();
                requestAward();
            }
        });
    }

    private void refreshLineChart() {
        // Builds the data before configuring the chart. getLineData sets maxY, and showChart reads
        // maxY for the axis ceiling.
        LineData mLineData = getLineData(statisticsAwardInfo.getBody().getMonth());
        showChart(line_chart, mLineData);
    }
    private void showChart(LineChart lineChart, LineData lineData) {
        lineChart.setDrawBorders(false);  //是否在折线图上添加边框
        lineChart.setDescription(null);// 数据描述
        lineChart.setNoDataText("数据为空");// 如果没有数据的时候，会显示这个，类似于listview的emtpyview

        // 是否绘制背景
        lineChart.setDrawGridBackground(false);
        lineChart.setGridBackgroundColor(0x70FFFFFF);
        // The chart is display-only: touch, drag, scale and pinch are all turned off.
        lineChart.setTouchEnabled(false);
        // 是否可以拖动
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);// 是否可以缩放
        lineChart.setPinchZoom(false);
        lineChart.setData(lineData);
        // Both Y axes are disabled, so the left-axis settings further down only shape the value
        // range and are not drawn.
        lineChart.getAxisRight().setEnabled(false);//移除右边的Y轴
        lineChart.getAxisLeft().setEnabled(false);
        Legend mLegend = lineChart.getLegend();
        mLegend.setForm(Legend.LegendForm.CIRCLE);// 样式
        mLegend.setFormSize(6f);// 图例大小
        mLegend.setTextColor(getResources().getColor(R.color.color_light_666));
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);// 位置

        XAxis mXAxis = lineChart.getXAxis();
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setTextColor(getResources().getColor(R.color.color_333));
        mXAxis.setTextSize(10f);
        mXAxis.setGridColor(Color.WHITE);
        mXAxis.setDrawGridLines(false);//不绘制网格线
        mXAxis.setDrawAxisLine(false);//除掉底部

        YAxis mAxisLeft = lineChart.getAxisLeft();
        YAxis mAxisRight = lineChart.getAxisRight();
        mAxisLeft.setTextColor(Color.WHITE);
        mAxisLeft.setTextSize(10f);
        // The ceiling sits five units above the largest count. For example, a peak of 7 gives a
        // maximum of 12. With the 11 forced labels below, the range is split into ten equal steps.
        mAxisLeft.setAxisMaximum(maxY+5);
        mAxisLeft.setLabelCount(11,true);
        mAxisLeft.setGridColor(Color.WHITE);
        mAxisRight.setDrawAxisLine(false);
        mAxisRight.setDrawGridLines(false);
        mAxisRight.setDrawLabels(false);
        // Animates the line along the X axis over one second. This runs on every refresh, so each
        // new filter replays it.
        lineChart.animateX(1000);
    }
     private LineData getLineData(List<StatisticsActivityInfo.BodyBean.MonthBean> monthBeanList) {
         ArrayList<Entry> entries = new ArrayList<>();
         // Reset for each dataset, so the axis ceiling follows the current response and not the
         // largest value seen in an earlier one.
         maxY = 0;
         for (int i=0;i<monthBeanList.size();i++){
             float y = monthBeanList.get(i).getCount();
             // X positions start at 1, not 0. For example, counts [3, 7, 2] become the points
             // (1,3), (2,7) and (3,2), and maxY ends at 7.
             Entry entry = new Entry(i+1,y);
             entries.add(entry);
             if (y > maxY){
                 maxY = y;
             }
         }
         LineDataSet areaDataSet = new LineDataSet(entries, "历史趋势");
         areaDataSet.setColor(getResources().getColor(R.color.colorPrimary));
         areaDataSet.setCircleColor(getResources().getColor(R.color.colorPrimary));
         areaDataSet.setLineWidth(2f);
         areaDataSet.setDrawCircleHole(false);
         areaDataSet.setHighLightColor(getResources().getColor(R.color.color_333));//十字线颜色
         // With filling turned off, the fill color set on the next line is not drawn.
         areaDataSet.setDrawFilled(false);
         areaDataSet.setFillColor(getResources().getColor(R.color.color_f6_f6));
         List<ILineDataSet> sets = new ArrayList<>();
         sets.add(areaDataSet);

         return new LineData(sets);
     }
    /**
     * Shared between getLineData, which writes it, and showChart, which reads it.
     */
    float maxY = 0;
     private void refreshGradeName() {

         List<StatisticsActivityInfo.BodyBean.GradeNameBean> gradeNameBeanList = statisticsAwardInfo.getBody().getGradeName();
         // Sorts in place by count, highest first; for example, counts 5, 9 and 2 become 9, 5 and
         // 2. This reorders the list held inside statisticsAwardInfo itself.
         Collections.sort(gradeNameBeanList, new Comparator<StatisticsActivityInfo.BodyBean.GradeNameBean>() {
             @Override
             public int compare(StatisticsActivityInfo.BodyBean.GradeNameBean lhs, StatisticsActivityInfo.BodyBean.GradeNameBean rhs) {
                 return rhs.getCount() - lhs.getCount();
             }
         });
         // Shows one row per available entry, up to three. For example, two sections show rows 1
         // and 2 and hide row 3.
         if (gradeNameBeanList.size() >= 3){
             linearDepart1.setVisibility(View.VISIBLE);
             linearDepart2.setVisibility(View.VISIBLE);
             linearDepart3.setVisibility(View.VISIBLE);
         } else if (gradeNameBeanList.size() == 2){
             linearDepart1.setVisibility(View.VISIBLE);
             linearDepart2.setVisibility(View.VISIBLE);
             linearDepart3.setVisibility(View.GONE);
         } else if (gradeNameBeanList.size() == 1){
             linearDepart1.setVisibility(View.VISIBLE);
             linearDepart2.setVisibility(View.GONE);
             linearDepart3.setVisibility(View.GONE);
         } else if (gradeNameBeanList.size() == 0){
             linearDepart1.setVisibility(View.GONE);
             linearDepart2.setVisibility(View.GONE);
             linearDepart3.setVisibility(View.GONE);
         }
         // Only the first three sorted entries are written. Any further entries are looped over
         // but not shown.
         for (int i=0;i<gradeNameBeanList.size();i++){
             StatisticsActivityInfo.BodyBean.GradeNameBean gradeNameBean = gradeNameBeanList.get(i);
             if (i == 0){
                 // The text is the count, 次, a line break, a space and the name. The span covers
                 // just the digits of the count: for a count of 12, characters 0 to 2 are enlarged
                 // 1.5 times.
                 String indicator = gradeNameBean.getCount() + "次\n " + gradeNameBean.getName();
                 SpannableString spannableString = new SpannableString(indicator);
                 spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(gradeNameBean.getCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                 textDepartName1.setText(spannableString);
             } else if (i == 1){
                 String indicator = gradeNameBean.getCount() + "次\n " + gradeNameBean.getName();
                 SpannableString spannableString = new SpannableString(indicator);
                 spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(gradeNameBean.getCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                 textDepartName2.setText(spannableString);
            } else if (i == 2){
                 String indicator = gradeNameBean.getCount() + "次\n " + gradeNameBean.getName();
                 SpannableString spannableString = new SpannableString(indicator);
                 spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(gradeNameBean.getCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                 textDepartName3.setText(spannableString);
             }
         }
     }

     private void refreshRealName() {
         List<StatisticsActivityInfo.BodyBean.RealNameBean> realNameBeanList = statisticsAwardInfo.getBody().getRealName();
         // Uses the same descending sort as the section ranking, applied in place to the list of
         // people.
         Collections.sort(realNameBeanList, new Comparator<StatisticsActivityInfo.BodyBean.RealNameBean>() {
             @Override
             public int compare(StatisticsActivityInfo.BodyBean.RealNameBean lhs, StatisticsActivityInfo.BodyBean.RealNameBean rhs) {
                 return rhs.getCount() - lhs.getCount();
             }
         });
         if (realNameBeanList.size() >= 3){
             linearRank1.setVisibility(View.VISIBLE);
             linearRank2.setVisibility(View.VISIBLE);
             linearRank3.setVisibility(View.VISIBLE);
         } else if (realNameBeanList.size() == 2){
             linearRank1.setVisibility(View.VISIBLE);
             linearRank2.setVisibility(View.VISIBLE);
             linearRank3.setVisibility(View.GONE);
         } else if (realNameBeanList.size() == 1){
             linearRank1.setVisibility(View.VISIBLE);
             linearRank2.setVisibility(View.GONE);
             linearRank3.setVisibility(View.GONE);
         } else if (realNameBeanList.size() == 0){
             linearRank1.setVisibility(View.GONE);
             linearRank2.setVisibility(View.GONE);
             linearRank3.setVisibility(View.GONE);
         }
         for (int i=0;i<realNameBeanList.size();i++){
             // The local reuses the section ranking's variable name, but it holds a person entry
             // from realNameBeanList.
             StatisticsActivityInfo.BodyBean.RealNameBean gradeNameBean = realNameBeanList.get(i);
             if (i == 0){
                 // Uses the same layout as the section text: the count enlarged, then 次, a line
                 // break and the name.
                 String indicator = gradeNameBean.getCount() + "次\n " + gradeNameBean.getName();
                 SpannableString spannableString = new SpannableString(indicator);
                 spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(gradeNameBean.getCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                 textRankName.setText(spannableString);
             } else if (i == 1){
                 String indicator = gradeNameBean.getCount() + "次\n " + gradeNameBean.getName();
                 SpannableString spannableString = new SpannableString(indicator);
                 spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(gradeNameBean.getCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                 textRankName2.setText(spannableString);
             } else if (i == 2){
                 String indicator = gradeNameBean.getCount() + "次\n " + gradeNameBean.getName();
                 SpannableString spannableString = new SpannableString(indicator);
                 spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(gradeNameBean.getCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                 textRankName3.setText(spannableString);
             }
         }
     }

     /**
      * Entries are matched by exact name against five fixed categories, each with its own row.
      * Entries with any other name are skipped. Rows with no matching entry are hidden.
      */
     private void refreshLevelName() {
         List<StatisticsActivityInfo.BodyBean.LevelNameBean> levelNameBeanList = statisticsAwardInfo.getBody().getLevelName();
         // Every category row is hidden first, so a category missing from this response does not
         // keep its row from an earlier one.
         linearType1.setVisibility(View.GONE);
         linearType2.setVisibility(View.GONE);
         linearType3.setVisibility(View.GONE);
         linearType4.setVisibility(View.GONE);
         linearType5.setVisibility(View.GONE);
         for (StatisticsActivityInfo.BodyBean.LevelNameBean levelNameBean:levelNameBeanList){
             if (StrUtils.equals(levelNameBean.getName(),"志愿服务")){
                 // Here the count is followed by 人 and a space instead of a line break. For
                 // example, a count of 25 gives the first two characters enlarged, followed by 人
                 // and the name.
                 String indicator = levelNameBean.getCount() + "人"+" " + levelNameBean.getName();
                 SpannableString spannableString = new SpannableString(indicator);
                 spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(levelNameBean.getCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                 linearType1.setVisibility(View.VISIBLE);
                 timeType1.setText(spannableString);
             } else if (StrUtils.equals(levelNameBean.getName(),"军事训练")){
                 String indicator = levelNameBean.getCount() + "人"+" " + levelNameBean.getName();
                 SpannableString spannableString = new SpannableString(indicator);
                 spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(levelNameBean.getCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                 linearType2.setVisibility(View.VISIBLE);
                 timeType2.setText(spannableString);
             } else if (StrUtils.equals(levelNameBean.getName(),"农村社会实践")){
                 String indicator = levelNameBean.getCount() + "人"+" " + levelNameBean.getName();
                 SpannableString spannableString = new SpannableString(indicator);
                 spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(levelNameBean.getCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                 linearType3.setVisibility(View.VISIBLE);
                 timeType3.setText(spannableString);
             } else if (StrUtils.equals(levelNameBean.getName(),"党团活动")){
                 String indicator = levelNameBean.getCount() + "人"+" " + levelNameBean.getName();
                 SpannableString spannableString = new SpannableString(indicator);
                 spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(levelNameBean.getCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                 linearType4.setVisibility(View.VISIBLE);
                 timeType4.setText(spannableString);
             } else if (StrUtils.equals(levelNameBean.getName(),"其他")){
                 String indicator = levelNameBean.getCount() + "人"+" " + levelNameBean.getName();
                 SpannableString spannableString = new SpannableString(indicator);
                 spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(levelNameBean.getCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                 linearType5.setVisibility(View.VISIBLE);
                 timeType5.setText(spannableString);
             }
         }
     }

    private void requestSchoolSection() {
        // The progress dialog blocks the screen during the load and is dismissed in both
        // callbacks, whether the call succeeds or fails.
        final Dialog dialog = DialogFactory.createProgressDialog(this,"正在加载...");
        dialog.show();
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("schId",schoolId);
        // The weekWorkId parameter is always sent empty from this screen.
        hashMap.put("weekWorkId","");
        apiService.getSchoolSection(hashMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dialog.dismiss();
                if (response.isSuccessful()){
                    // Besides HTTP success, the JSON body must carry the code "200" as a string.
                    // Anything else is ignored silently: no popup is built, and the next tap tries
                    // the load again.
                    if (response.body().get("code").getAsString().equals("200")) {
                        JsonArray body = response.body().getAsJsonArray("body");
                        if (body != null){
                            // Parses the body array into the section list. Gson fills
                            // WeekWorkModel from matching JSON field names.
                            weekWorkModels = gson.fromJson(body.toString(),new TypeToken<List<WeekWorkModel>>(){}.getType());
                            if (weekWorkModels != null){
                                // The popup is only built here, after the list exists. Building it
                                // first would have no labels, because createDepartChoose reads
                                // weekWorkModels.
                                createDepartChoose();
                                popWindowDepart.showAsDropDown(linearDepart);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    private void requestAward() {
        final Dialog dialog = DialogFactory.createProgressDialog(this,"正在加载...");
        dialog.show();
        // Collects the current filters: month as chosen, the school ID, and either the chosen
        // section's ID or an empty sectionId for the whole school.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("month",month);
        hashMap.put("schoolId",schoolId);
        if (weekWorkModel != null){
            hashMap.put("sectionId",weekWorkModel.getId());
        } else {
            hashMap.put("sectionId","");
        }
        apiService.socialActivityStatistics(hashMap).enqueue(new Callback<StatisticsActivityInfo>() {
            @Override
            public void onResponse(Call<StatisticsActivityInfo> call, Response<StatisticsActivityInfo> response) {
                // Dismissed first, so the dialog closes even if the refresh that follows throws.
                dialog.dismiss();
                if (response.isSuccessful()){
                    // Only a successful HTTP response replaces the stored statistics. On failure,
                    // the panels keep showing the previous data.
                    statisticsAwardInfo = response.body();
                    // All four panels are redrawn from the same response, so none of them shows
                    // stale data after a filter change.
                    refreshLevelName();
                    refreshRealName();
                    refreshGradeName();
                    refreshLineChart();
                }
            }

            @Override
            public void onFailure(Call<StatisticsActivityInfo> call, Throwable t) {
                // A failed call only closes the dialog. Nothing is retried or reported, and the
                // previous statistics stay on screen.
                dialog.dismiss();
            }
        });
    }
}
