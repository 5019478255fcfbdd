/*
 * Shows statistics for a school fetched through strongPointStatistics: counts per category, the
 * top three by name, the top three by grade and a monthly trend line chart. A month popup and a
 * section popup in the top bar set the filter fields month and weekWorkModel. Each pick calls
 * requestAward again, which stores the response in statisticsAwardInfo and redraws all four
 * sections from it. onCreate binds the views, builds the month popup, reads the school id and
 * sends the first request. The section popup is built only after its list has been loaded from the
 * server.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.statistics;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

public class StudentStrongActivity extends SmartBaseActivity implements View.OnClickListener {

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
    @Bind(R.id.line_chart)
    LineChart lineChart;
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
     * Half of the window width is set in onCreate before initView, and both popups use it as their
     * width.
     */
    private int popWidth;
    /**
     * The month popup is built during initView, so it exists from the start.
     */
    private MenuShowPopWindow popWindowTime;
    /**
     * This stays null until a section list request succeeds. onClick uses that null to decide
     * whether to load sections or just toggle the popup.
     */
    private MenuShowPopWindow popWindowDepart;
    private String schoolId;
    /**
     * This holds the last successful statistics response. Every refresh method reads its body
     * instead of taking parameters.
     */
    private StatisticsAwardInfo statisticsAwardInfo;
    /**
     * The month filter sent as the month parameter is null until the first pick from the month
     * popup. It is "" for the first popup entry and "1" to "12" otherwise.
     */
    private String month;
    /**
     * Largest count in the current trend. It is reset each time the chart data is built.
     */
    private float maxY = 0;
    /**
     * This is the selected section. Null means the whole school, and requestAward then sends an
     * empty sectionId.
     */
    private WeekWorkModel weekWorkModel;
    /**
     * The server's section list, in the same order as the section popup's entries, so a popup
     * position indexes this list directly.
     */
    private List<WeekWorkModel> weekWorkModels;


    /**
     * The intent carries no extras, because the screen gets its school id from shared preferences
     * and its data from the network.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, StudentStrongActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_award);
        // popWidth must be set before initView, because initView calls createTimeChoose, which
        // sizes the popup from it.
        int width = DeviceUtils.getWindowWidth(this);
        popWidth = width / 2;
        // Binding must come before initView, which uses the toolbar and the two selector
        // containers.
        ButterKnife.bind(this);
        initView();
        // initData must run before initListener, because the first requestAward sends schoolId,
        // and that field is only filled here.
        initData();
        initListener();
    }

    private void initData() {
        // The school id is read from shared preferences under the key "schId" and sent as schId
        // for the section list and as schoolId for the statistics.
        schoolId = AbSharedUtil.getString(this, "schId");
    }

    private void initView() {
        toolbar.setTitle(getResources().getString(R.string.student_strong));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Built up front so that the first tap on the time selector can show it straight away.
        createTimeChoose();
        linearTime.setOnClickListener(this);
        linearDepart.setOnClickListener(this);
    }

    private void initListener() {
        // Only the first statistics request is sent here; the click listeners themselves are set
        // in initView.
        requestAward();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Each selector toggles its popup: a tap while it shows dismisses it, otherwise it drops
        // down below the tapped container.
        if (v == linearTime) {
            if (popWindowTime == null) {
                // This branch only builds the popup and does not show it, so showing it needs
                // another tap.
                createTimeChoose();
            } else {
                if (popWindowTime.isShowing()) {
                    popWindowTime.dismiss();
                } else {
                    popWindowTime.showAsDropDown(linearTime);
                }
            }
        } else if (v == linearDepart) {
            if (popWindowDepart == null) {
                // When the popup does not exist yet, the tap loads sections, and the response
                // handler builds the popup and shows it. A failed request leaves it null, so the
                // next tap tries again.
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
        List<String> strings = new ArrayList<>();
        // There are 13 entries: index 0 is the "all" entry and index i is month i, so a popup
        // position equals the month number.
        for (int i = 0; i <= 12; i++) {
            if (i == 0) {
                strings.add("全部");
            } else {
                strings.add(i + "月");
            }

        }
        View chooseView = LayoutInflater.from(this).inflate(R.layout.layout_time_choose, null);
        RecyclerView recyclerView = (RecyclerView) chooseView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ChooseItemAdapter adapter = new ChooseItemAdapter(strings);
        recyclerView.setAdapter(adapter);
        popWindowTime = new MenuShowPopWindow(this);
        // The popup takes its size from here: popWidth wide and as tall as its content.
        popWindowTime.initPopWindow(chooseView, R.style.AnimTools, popWidth, ActionBar.LayoutParams.WRAP_CONTENT);
        popWindowTime.setFocusable(true);
        adapter.setOnItemClickListener(new ChooseItemAdapter.RecyclerViewInterface() {
            @Override
            public void setOnItemClickListener(View view, int position, String s) {
                // Position 0 clears the month to "". Position 3, for example, sets month to "3"
                // and the label to the device's current year followed by "3月"; the year comes from
                // the device clock, not from the data.
                if (position == 0) {
                    month = "";
                    textTime.setText("全部");
                } else {
                    month = String.valueOf(position);
                    textTime.setText(DateUtils.formatDate(new Date(), "yyyy年") + month + "月");
                }
                // The popup is dismissed first, then the statistics are reloaded with the new
                // month while the section filter is kept.
                popWindowTime.dismiss();
                requestAward();
            }
        });
    }

    private void createDepartChoose() {
        List<String> strings = new ArrayList<>();
        // The labels are built in list order from weekWorkModels, which the caller has already
        // checked is non-null, so positions line up with the list.
        for (int i = 0; i < weekWorkModels.size(); i++) {
            strings.add(weekWorkModels.get(i).getValue());
        }
        View chooseView = LayoutInflater.from(this).inflate(R.layout.layout_time_choose, null);
        RecyclerView recyclerView = (RecyclerView) chooseView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ChooseItemAdapter adapter = new ChooseItemAdapter(strings);
        recyclerView.setAdapter(adapter);
        popWindowDepart = new MenuShowPopWindow(this);
        popWindowDepart.initPopWindow(chooseView, R.style.AnimTools, popWidth, ActionBar.LayoutParams.WRAP_CONTENT);
        popWindowDepart.setFocusable(true);
        adapter.setOnItemClickListener(new ChooseItemAdapter.RecyclerViewInterface() {
            @Override
            public void setOnItemClickListener(View view, int position, String s) {
                // The position indexes weekWorkModels directly. The entry whose value is "全校"
                // clears the selection so that requestAward sends an empty sectionId.
                weekWorkModel = weekWorkModels.get(position);
                if (StrUtils.equals(weekWorkModel.getValue(), "全校")) {
                    weekWorkModel = null;
                }
                popWindowDepart.dismiss();
                requestAward();
            }
        });
    }

    private void refreshLineChart() {
        // getLineData must run first, because it recomputes maxY, which showChart reads for the
        // left axis maximum.
        LineData lineData = getLineData(statisticsAwardInfo.getBody().getMonth());
        showChart(lineChart, lineData);
    }

    private void showChart(LineChart lineChart, LineData lineData) {
        // 是否显示边界
        lineChart.setDrawBorders(false);
        lineChart.setDescription(null);
        // This text appears when the chart has no data to draw.
        lineChart.setNoDataText("数据为空");
        //是否绘制背景颜色。
        lineChart.setDrawGridBackground(false);
        lineChart.setGridBackgroundColor(0x70FFFFFF);

        // 触摸
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);

        // 数据
        lineChart.setData(lineData);
        //侧边右
        YAxis rAxis = lineChart.getAxisRight();
        // Both Y axes are disabled. The later settings on them still apply to the axis objects but
        // draw no labels.
        rAxis.setEnabled(false);
        //侧边左
        YAxis lAxis = lineChart.getAxisLeft();
        lAxis.setEnabled(false);

        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(6f);
        l.setTextColor(getResources().getColor(R.color.color_light_666));
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴放在下面
        xAxis.setTextColor(getResources().getColor(R.color.color_333));
        xAxis.setTextSize(10f);
        xAxis.setGridColor(0xFFFFFFFF);//x轴网格线颜色
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // 左侧Y轴
        lAxis = lineChart.getAxisLeft();
        rAxis = lineChart.getAxisRight();
        lAxis.setTextColor(0xFFFFFFFF);
        lAxis.setTextSize(10f);
        // Axis top is the largest count in the current data plus 5, e.g. counts 2, 7, 4 give 12.
        lAxis.setAxisMaximum(maxY + 5);//设置Y轴最大值
        // With force set to true, exactly 11 labels are spread evenly up to the maximum.
        lAxis.setLabelCount(11, true);//设置标签个数
        lAxis.setGridColor(0xFFFFFFFF);//Y轴网格线颜色
        rAxis.setDrawAxisLine(false);
        rAxis.setDrawGridLines(false);
        rAxis.setDrawLabels(false);//右轴不显示标签
        // 执行显示动画
        lineChart.animateX(1000);
    }

    /**
     * 得到LineData
     *
     * @return
     */
    private LineData getLineData(List<StatisticsAwardInfo.BodyBean.MonthBean> list) {
        // 折线上的点
        ArrayList<Entry> valsComp = new ArrayList<Entry>();
        // The reset means a later, smaller result does not keep an old peak. If every count is 0
        // or below, maxY stays 0 and the axis top is 5.
        maxY = 0;
        for (int i = 0; i < list.size(); i++) {
            float val = list.get(i).getCount();
            // X positions start at 1. For example, counts 3, 0, 5 give points (1,3), (2,0), (3,5)
            // and maxY 5; an empty list gives an empty line.
            valsComp.add(new Entry(i + 1, val));
            if (val > maxY) {
                maxY = val;
            }
        }

        // This label is the text of the legend entry that showChart styles.
        LineDataSet setComp1 = new LineDataSet(valsComp, "历史趋势");
        setComp1.setColor(getResources().getColor(R.color.colorPrimary));  // 折线颜色

        setComp1.setCircleColor(getResources().getColor(R.color.colorPrimary));  // 点
        setComp1.setLineWidth(2);//设置线宽
        setComp1.setDrawCircleHole(false);//不绘制拐点处的小洞
        setComp1.setHighLightColor(getResources().getColor(R.color.color_333));//选中线的颜色
        // The fill colour set below has no effect while filling is off.
        setComp1.setDrawFilled(false);//不填充折线下的区域
        setComp1.setFillColor(getResources().getColor(R.color.color_f6_f6));
        ArrayList<ILineDataSet> setsComp = new ArrayList<ILineDataSet>();
        setsComp.add(setComp1);
        LineData lineDataComp = new LineData(setsComp);
        return lineDataComp;
    }

    //排名
    private void refreshGradeName() {
        List<StatisticsAwardInfo.BodyBean.GradeNameBean> list = statisticsAwardInfo.getBody().getGradeName();
        // The response's own list is sorted in place, highest count first. Collections.sort is
        // stable, so counts 4, 9, 9 become 9, 9, 4 with the two 9s in server order.
        Collections.sort(list, new Comparator<StatisticsAwardInfo.BodyBean.GradeNameBean>() {
            @Override
            public int compare(StatisticsAwardInfo.BodyBean.GradeNameBean t1, StatisticsAwardInfo.BodyBean.GradeNameBean t2) {
                return t2.getCount() - t1.getCount();
            }
        });
        // A list of three or more shows all three rows, and only the first three entries are
        // filled.
        if (list.size() >= 3) {
            linearDepart1.setVisibility(View.VISIBLE);
            linearDepart2.setVisibility(View.VISIBLE);
            linearDepart3.setVisibility(View.VISIBLE);
        } else if (list.size() == 2) {
            linearDepart1.setVisibility(View.VISIBLE);
            linearDepart2.setVisibility(View.VISIBLE);
            linearDepart3.setVisibility(View.GONE);
        } else if (list.size() == 1) {
            linearDepart1.setVisibility(View.VISIBLE);
            linearDepart2.setVisibility(View.GONE);
            linearDepart3.setVisibility(View.GONE);
        } else if (list.size() == 0) {
            linearDepart1.setVisibility(View.GONE);
            linearDepart2.setVisibility(View.GONE);
            linearDepart3.setVisibility(View.GONE);
        }
        for (int i = 0; i < list.size(); i++) {
            StatisticsAwardInfo.BodyBean.GradeNameBean bean = list.get(i);
            if (i == 0) {
                // For count 12 the text is "12次", a line break, a space and the name. The span
                // covers indexes 0 to 2, so only "12" is drawn 1.5 times larger.
                String text = (bean.getCount() + "次") + "\n " + bean.getName();
                SpannableString spannableString = new SpannableString(text);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
                spannableString.setSpan(relativeSizeSpan, 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textDepartName1.setText(spannableString);
            } else if (i == 1) {
                String text = (bean.getCount() + "次") + "\n " + bean.getName();
                SpannableString spannableString = new SpannableString(text);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
                spannableString.setSpan(relativeSizeSpan, 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textDepartName2.setText(spannableString);
            } else if (i == 2) {
                String text = (bean.getCount() + "次") + "\n " + bean.getName();
                SpannableString spannableString = new SpannableString(text);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
                spannableString.setSpan(relativeSizeSpan, 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textDepartName3.setText(spannableString);
            }
        }
    }

    //人数排名
    private void refreshRealName() {
        List<StatisticsAwardInfo.BodyBean.RealNameBean> list = statisticsAwardInfo.getBody().getRealName();
        // The per-name list is sorted the same way, highest count first, with ties kept in server
        // order.
        Collections.sort(list, new Comparator<StatisticsAwardInfo.BodyBean.RealNameBean>() {
            @Override
            public int compare(StatisticsAwardInfo.BodyBean.RealNameBean t1, StatisticsAwardInfo.BodyBean.RealNameBean t2) {
                return t2.getCount() - t1.getCount();
            }
        });
        // The rows shown match the entry count: one entry shows only the first row and none hides
        // all three.
        if (list.size() >= 3) {
            linearRank1.setVisibility(View.VISIBLE);
            linearRank2.setVisibility(View.VISIBLE);
            linearRank3.setVisibility(View.VISIBLE);
        } else if (list.size() == 2) {
            linearRank1.setVisibility(View.VISIBLE);
            linearRank2.setVisibility(View.VISIBLE);
            linearRank3.setVisibility(View.GONE);
        } else if (list.size() == 1) {
            linearRank1.setVisibility(View.VISIBLE);
            linearRank2.setVisibility(View.GONE);
            linearRank3.setVisibility(View.GONE);
        } else if (list.size() == 0) {
            linearRank1.setVisibility(View.GONE);
            linearRank2.setVisibility(View.GONE);
            linearRank3.setVisibility(View.GONE);
        }
        // Only the first three sorted entries are written, into textRankName, textRankName2 and
        // textRankName3. Later entries are skipped.
        for (int i = 0; i < list.size(); i++) {
            StatisticsAwardInfo.BodyBean.RealNameBean bean = list.get(i);
            if (i == 0) {
                String text = (bean.getCount() + "次") + "\n " + bean.getName();
                SpannableString spannableString = new SpannableString(text);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
                spannableString.setSpan(relativeSizeSpan, 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textRankName.setText(spannableString);
            } else if (i == 1) {
                String text = (bean.getCount() + "次") + "\n " + bean.getName();
                SpannableString spannableString = new SpannableString(text);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
                spannableString.setSpan(relativeSizeSpan, 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textRankName2.setText(spannableString);
            } else if (i == 2) {
                String text = (bean.getCount() + "次") + "\n " + bean.getName();
                SpannableString spannableString = new SpannableString(text);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
                spannableString.setSpan(relativeSizeSpan, 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textRankName3.setText(spannableString);
            }
        }
    }

    //类别
    private void refreshLevelName() {
        List<StatisticsAwardInfo.BodyBean.LevelNameBean> list = statisticsAwardInfo.getBody().getLevelName();
        // Only these five exact names are matched; any other name is ignored. All rows are hidden
        // first, and a row is shown again only when its category is in the response.
        linearType1.setVisibility(View.GONE);
        linearType2.setVisibility(View.GONE);
        linearType3.setVisibility(View.GONE);
        linearType4.setVisibility(View.GONE);
        linearType5.setVisibility(View.GONE);
        // Each entry is matched by exact name to one of five rows. If a name appears twice, the
        // later entry's text replaces the earlier one.
        for (int i = 0; i < list.size(); i++) {
            StatisticsAwardInfo.BodyBean.LevelNameBean bean = list.get(i);
            if (StrUtils.equals(bean.getName(), "书法棋")) {
                // The unit here is "人", not "次". For count 8 the text is "8人" followed by a space
                // and the name, and the span enlarges only "8".
                String text = (bean.getCount() + "人") + " " + bean.getName();
                SpannableString spannableString = new SpannableString(text);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
                spannableString.setSpan(relativeSizeSpan, 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                linearType1.setVisibility(View.VISIBLE);
                timeType1.setText(spannableString);
            } else if (StrUtils.equals(bean.getName(), "体育")) {
                String text = (bean.getCount() + "人") + " " + bean.getName();
                SpannableString spannableString = new SpannableString(text);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
                spannableString.setSpan(relativeSizeSpan, 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                linearType2.setVisibility(View.VISIBLE);
                timeType2.setText(spannableString);
            } else if (StrUtils.equals(bean.getName(), "艺术")) {
                String text = (bean.getCount() + "人") + " " + bean.getName();
                SpannableString spannableString = new SpannableString(text);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
                spannableString.setSpan(relativeSizeSpan, 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                linearType3.setVisibility(View.VISIBLE);
                timeType3.setText(spannableString);
            } else if (StrUtils.equals(bean.getName(), "计算机")) {
                String text = (bean.getCount() + "人") + " " + bean.getName();
                SpannableString spannableString = new SpannableString(text);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
                spannableString.setSpan(relativeSizeSpan, 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                linearType4.setVisibility(View.VISIBLE);
                timeType4.setText(spannableString);
            } else if (StrUtils.equals(bean.getName(), "其他")) {
                String text = (bean.getCount() + "人") + " " + bean.getName();
                SpannableString spannableString = new SpannableString(text);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
                spannableString.setSpan(relativeSizeSpan, 0, String.valueOf(bean.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                linearType5.setVisibility(View.VISIBLE);
                timeType5.setText(spannableString);
            }
        }
    }

    private void requestSchoolSection() {
        // The progress dialog is dismissed on both the response path and the failure path, so it
        // never stays on screen.
        final Dialog dialog = DialogFactory.createProgressDialog(this, "正在加载...");
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("schId", schoolId);
        // weekWorkId is always sent empty from here.
        params.put("weekWorkId", "");
        apiService.getSchoolSection(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        dialog.dismiss();
                        // Both HTTP success and a "code" field equal to the string "200" are
                        // required before the body array is read.
                        if (response.isSuccessful() && response.body().get("code").getAsString().equals("200")) {
                            JsonArray jsonArray = response.body().getAsJsonArray("body");
                            if (jsonArray != null) {
                                // Gson parses the body array into the section list that
                                // createDepartChoose and the section popup's click handler index
                                // into.
                                weekWorkModels = gson.fromJson(jsonArray.toString(), new TypeToken<List<WeekWorkModel>>() {
                                }.getType());
                                if (weekWorkModels != null) {
                                    // This replaces popWindowDepart with a new popup and shows it
                                    // at once below the department selector.
                                    createDepartChoose();
                                    popWindowDepart.showAsDropDown(linearDepart);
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
        // Each reload shows its own progress dialog, and the callback dismisses it.
        final Dialog dialog = DialogFactory.createProgressDialog(this, "正在加载...");
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        // On the first call month is still null, because it is set only by the month popup.
        params.put("month", month);
        params.put("schoolId", schoolId);
        // The id of the chosen section is sent; with no section, meaning the whole school, an
        // empty sectionId is sent.
        if (weekWorkModel != null) {
            params.put("sectionId", weekWorkModel.getId());
        } else {
            params.put("sectionId", "");
        }
        apiService.strongPointStatistics(params).enqueue(new Callback<StatisticsAwardInfo>() {
            @Override
            public void onResponse(Call<StatisticsAwardInfo> call, Response<StatisticsAwardInfo> response) {
                dialog.dismiss();
                // Only HTTP success is checked. The body is stored before the four refreshes
                // because each of them reads statisticsAwardInfo. A non-success response leaves
                // the previous values on screen.
                if (response.isSuccessful()) {
                    statisticsAwardInfo = response.body();
                    refreshLevelName();
                    refreshRealName();
                    refreshGradeName();
                    refreshLineChart();
                }
            }

            @Override
            public void onFailure(Call<StatisticsAwardInfo> call, Throwable t) {
                // A failed call only dismisses the dialog, and the stored response and views keep
                // their last state.
                dialog.dismiss();
            }
        });
    }
}
