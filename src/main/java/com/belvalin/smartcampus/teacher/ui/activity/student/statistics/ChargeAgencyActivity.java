/*
 * Shows a school's agency-charge statistics: a line chart of pay amounts per month, and for each
 * teaching section a row list and a pie chart of pay minus refund. Each view is filled from its
 * own Retrofit call. onCreate binds the views, reads the school id from shared preferences and
 * then starts both requests. Each callback stores its response model in a field and redraws only
 * its own views, so the two may finish in either order. Tapping the month icon opens a bottom
 * sheet of time ranges. Picking one stores the matching entry of times in scope and re-requests
 * only the section statistics, so the line chart keeps its yearly data.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.educational.leave.LeaveTimeAdapter;
import com.belvalin.smartcampus.teacher.model.statistics.PayDepartModel;
import com.belvalin.smartcampus.teacher.model.statistics.PayMonthModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.ReparisArticleItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChargeAgencyActivity extends SmartBaseActivity implements View.OnClickListener, LeaveTimeAdapter.RecyclerViewInterface, OnChartValueSelectedListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.image_month_choose)
    ImageView imageMonthChoose;//月份选择

    @Bind(R.id.line_chart)
    LineChart lineChart;
    @Bind(R.id.pie_chart)
    PieChart pieChart;

    @Bind(R.id.layout_pie_chart)
    LinearLayout layoutPieChart;
    @Bind(R.id.linear_depart_list)
    LinearLayout linearDepartList;
    @Bind(R.id.activity_charge_agency)
    LinearLayout activityChargeAgency;
    @Bind(R.id.text_total_money)
    TextView textTotalMoney;

    private String schoolId;//学校id
    private BottomSheetDialog dialogTime;//时间选择弹窗

    /**
     * Sent as the first argument of payAndRefundStatistics. The initial value is times[0].
     */
    private String scope = "year";//统计时间范围
    /**
     * Floor for the line chart's vertical maximum. getLineData only ever raises it to the largest
     * monthly amount, and showChart adds 5. Example: amounts 3, 42 and 17 give maxY 42 and an axis
     * maximum of 47, while all amounts below 10 give 15.
     */
    private float maxY = 10f;
    private PayMonthModel payMonthModel;
    private PayDepartModel payDepartModel;

    /**
     * Indexed directly by the position clicked in the list built from R.array.payTime, so the two
     * must hold the same ranges in the same order.
     */
    private String[] times = {"year", "3month", "month", "week", "day"};
    /**
     * Rebuilt by setData as the sum of pay minus refund over every section, including sections
     * whose net is zero or negative.
     */
    private float maxMoney = 0;//实际消费总额

    /**
     * 启动本Activity
     *
     * @return Intent对象
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ChargeAgencyActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initView, which uses toolbar. initData must come
        // before initListener, because the requests send schoolId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_agency);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow is enabled in initView. Tapping it finishes the activity, and the item is
        // still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        //设置标题
        toolbar.setTitle(getResources().getString(R.string.charge_agency_s));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The activity itself handles the click; onClick routes only this icon.
        imageMonthChoose.setOnClickListener(this);
    }

    private void initData() {
        schoolId = AbSharedUtil.getString(ChargeAgencyActivity.this, "schId");//学校id
    }

    private void initListener() {
        // Both calls are asynchronous, so this returns before either chart has data.
        requestPayMonth();
        requestPayDepart();
    }


    private void setupItemView(List<PayDepartModel.BodyBean> body) {
        // Clearing first means a re-request after a new time range replaces the rows instead of
        // appending to them.
        linearDepartList.removeAllViews();
        for (PayDepartModel.BodyBean item : body) {
            linearDepartList.addView(createItemView(item));
        }
    }

    private View createItemView(PayDepartModel.BodyBean item) {
        // Inflated with no parent, so the row's root layout attributes are not applied until it is
        // added to linearDepartList.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_agency, null);
        ImageView image_item = (ImageView) view.findViewById(R.id.image_item);
        TextView text_name = (TextView) view.findViewById(R.id.text_name);
        TextView text_money_pay = (TextView) view.findViewById(R.id.text_money_pay);
        TextView text_money_refound = (TextView) view.findViewById(R.id.text_money_refound);

        // The four known section names get fixed colours, the same ones setData gives their pie
        // slices. Any other name keeps the layout's default background.
        if (StrUtils.equals(item.getSectionName(), "幼儿部")) {
            image_item.setBackgroundColor(getResources().getColor(R.color.agency_color1));
        } else if (StrUtils.equals(item.getSectionName(), "小学部")) {
            image_item.setBackgroundColor(getResources().getColor(R.color.agency_color2));
        } else if (StrUtils.equals(item.getSectionName(), "初中部")) {
            image_item.setBackgroundColor(getResources().getColor(R.color.agency_color3));
        } else if (StrUtils.equals(item.getSectionName(), "高中部")) {
            image_item.setBackgroundColor(getResources().getColor(R.color.agency_color4));
        }
        text_name.setText(item.getSectionName());
        // Two decimals with at least one integer digit: 5.678 shows as "5.68" and 0.5 as "0.50".
        DecimalFormat df = new DecimalFormat("##########0.00");
        text_money_pay.setText(df.format(item.getPayAmount()));
        text_money_refound.setText(df.format(item.getRefundAmount()));
        return view;
    }


    /**
     * 显示时间列表
     */
    private void showArticleList() {
        //获取屏幕分辨率
        int mHeight = getWindowManager().getDefaultDisplay().getHeight();//高度
        // The bottom sheet lists the R.array.payTime strings. The clicked position comes back
        // through setTimeItemClickListener.
        LeaveTimeAdapter adapter = new LeaveTimeAdapter(getResources().getStringArray(R.array.payTime), 0);
        adapter.setOnItemClickListener(this);
        ReparisArticleItem item = new ReparisArticleItem(this);
        item.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        item.getRecyclerView().setAdapter(adapter);
        item.getPromptView().setText(getResources().getString(R.string.choose_filter_time));//设置提示
        // Kept in a field so that setTimeItemClickListener can check that it is showing and
        // dismiss it.
        dialogTime = new BottomSheetDialog(this);
        dialogTime.setContentView(item);
        dialogTime.show();
        final BottomSheetBehavior<View> mBehavior = BottomSheetBehavior.from((View) item.getParent());
        // The sheet first opens to 40% of the screen height, for example 768 px on a 1920 px
        // display.
        mBehavior.setPeekHeight((int) (mHeight * 0.4));
        // 弹窗被拖到隐藏时关闭弹窗并恢复折叠状态
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialogTime.dismiss();
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }


    //请求本学年按月份的统计数据
    private void requestPayMonth() {
        // Sends only schoolId, so the chosen scope never changes the line chart. A network failure
        // is ignored without a message.
        apiService.payYearStatistics(schoolId).enqueue(new Callback<PayMonthModel>() {
            @Override
            public void onResponse(Call<PayMonthModel> call, Response<PayMonthModel> response) {
                if (response.isSuccessful()) {
                    payMonthModel = response.body();
                    // Besides HTTP success, the body's own code must be 200. Any other code shows
                    // the server's desc text.
                    if (payMonthModel.getCode() == 200) {
                        refreshMonthView();
                    } else {
                        Toast.makeText(ChargeAgencyActivity.this, payMonthModel.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ChargeAgencyActivity.this, "加载失败!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PayMonthModel> call, Throwable t) {

            }
        });
    }

    //请求本学期按教学部支出扣费统计
    private void requestPayDepart() {
        // Uses the current scope, so it reflects the latest choice from the bottom sheet.
        apiService.payAndRefundStatistics(scope, schoolId).enqueue(new Callback<PayDepartModel>() {
            @Override
            public void onResponse(Call<PayDepartModel> call, Response<PayDepartModel> response) {
                if (response.isSuccessful()) {
                    payDepartModel = response.body();
                    if (payDepartModel.getCode() == 200) {
                        refreshDepartView();
                    } else {
                        Toast.makeText(ChargeAgencyActivity.this, payDepartModel.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ChargeAgencyActivity.this, "加载失败!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PayDepartModel> call, Throwable t) {
                Toast.makeText(ChargeAgencyActivity.this, "加载失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void refreshDepartView() {
        // Both steps read payDepartModel, which the callback has just replaced.
        setupItemView(payDepartModel.getBody());
        setupPieChat();
    }

    private void refreshMonthView() {
        // getLineData runs first because it raises maxY, which showChart then uses for the axis
        // maximum.
        LineData lineData = getLineData(payMonthModel.getBody());
        showChart(lineChart, lineData);
    }

    @Override
    public void setTimeItemClickListener(View view, int position, int mode) {
        // Reacts only while the sheet is open, so a click after dismissal does not start another
        // request. The mode argument is not used.
        if (dialogTime != null && dialogTime.isShowing()) {
            dialogTime.dismiss();
            scope = times[position];
            requestPayDepart();//请求本学期按教学部支出扣费统计数据
        }
    }

    @Override
    public void onClick(View v) {
        if (v == imageMonthChoose) {

            showArticleList();
        }

    }

    private void showChart(LineChart chart, LineData data) {
        // Touch, dragging and zoom are all off, so the line chart is display-only. Both Y axes are
        // hidden, but the left axis maximum set below still bounds the plotted range.
        chart.setDrawBorders(false);
        chart.setDescription(null);
        chart.setNoDataText("数据为空");
        //设置网格背景
        chart.setDrawGridBackground(false);
        int gridBackgroundColor = 0x70FFFFFF;
        chart.setGridBackgroundColor(gridBackgroundColor);
        //触摸
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        // Data is attached before the axis setup. The animateX call at the end triggers the first
        // draw with the final settings.
        chart.setData(data);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);

        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);//标示为圆形
        l.setFormSize(6f);
        l.setTextColor(getResources().getColor(R.color.color_light_666));
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        //设置x，y轴的文字
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.color_333));//x轴字体颜色
        xAxis.setTextSize(10f);
        xAxis.setGridColor(Color.WHITE);//网格竖线颜色
        xAxis.setDrawGridLines(false);//不绘制竖网格线
        xAxis.setDrawAxisLine(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // X values are list positions plus one, so the label is "<n>月" with n counted from
                // the first record. Example: value 3.0 gives "3月", whatever month the third record
                // covers.
                int val = (int) value;
                return val + "月";
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setTextSize(10f);

        leftAxis.setAxisMaximum(maxY + 5);//Y轴的最大值
        // Forcing 11 labels splits the axis into 10 equal steps, up to maxY + 5.
        leftAxis.setLabelCount(11, true);//y轴10等份
        leftAxis.setGridColor(Color.WHITE);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
        chart.animateX(1000);

    }

    private LineData getLineData(List<PayMonthModel.BodyBean> body) {
        ArrayList<Entry> values1 = new ArrayList<>();
        // Each record becomes a point at x = i + 1 with y = its pay amount. The largest amount is
        // kept in maxY.
        for (int i = 0; i < body.size(); i++) {
            float amount = body.get(i).getPayAmount();
            values1.add(new Entry(i + 1, amount));
            if (amount > maxY) {
                maxY = amount;
            }
        }

        LineDataSet set1 = new LineDataSet(values1, "代办收费统计");
        //线颜色，数据点圆点颜色;
        set1.setColor(getResources().getColor(R.color.colorPrimary));
        set1.setCircleColor(getResources().getColor(R.color.colorPrimary));
        set1.setLineWidth(2f);
        set1.setDrawCircleHole(false);//数据点取消中间背景色圆点
        set1.setHighLightColor(getResources().getColor(R.color.color_333));//点中时十字线颜色
        set1.setDrawFilled(false);
        set1.setFillColor(getResources().getColor(R.color.color_f6_f6));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        LineData data = new LineData(dataSets);

        return data;

    }

    /**
     * Configures the pie as a ring with percentage values. setData builds the slices and the
     * total, and that total is shown in textTotalMoney rather than in the ring's centre, which is
     * set to empty text. Slice labels and the legend are turned off, so the slices are told apart
     * only by colour, matching the row colours in the list.
     */
    private void setupPieChat() {

        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the pieChart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        pieChart.setOnChartValueSelectedListener(ChargeAgencyActivity.this);

        setData(100);

        pieChart.setCenterTextColor(getResources().getColor(R.color.color_price));
        // Example: maxMoney 1234.5 gives "总消费： ¥1234.50". The first span enlarges the
        // four-character label. The second colours the label and the following space black, and
        // the amount keeps the view's own colour.
        String value = "总消费： ¥" + new DecimalFormat("##########0.00").format(maxMoney);
        SpannableString spannableString = new SpannableString(value);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textTotalMoney.setText(spannableString);
        pieChart.setCenterText("");
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = pieChart.getLegend();
        l.setEnabled(false);

        pieChart.setEntryLabelColor(Color.WHITE);

        pieChart.setEntryLabelTextSize(120f);


        pieChart.setDrawEntryLabels(false);

    }

    /**
     * A section's net is pay minus refund. Every net is added to maxMoney, but only positive nets
     * become slices. Example: pay 500 with refund 100 adds a slice of 400, and pay 50 with refund
     * 80 draws nothing, yet the total becomes 370. Colours are appended in step with slices for
     * the four known section names.
     */
    private void setData(float range) {
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        List<PayDepartModel.BodyBean> body = payDepartModel.getBody();
        // Reset on each call so a repeated request does not add to the previous total.
        maxMoney = 0;
        for (int i = 0; i < body.size(); i++) {
            PayDepartModel.BodyBean bodyBean = body.get(i);
            float money = bodyBean.getPayAmount() - bodyBean.getRefundAmount();
            maxMoney += money;
            if (money > 0) {
                entries.add(new PieEntry(money, bodyBean.getSectionName()));

                if (StrUtils.equals(bodyBean.getSectionName(), "幼儿部")) {
                    colors.add(getResources().getColor(R.color.agency_color1));
                } else if (StrUtils.equals(bodyBean.getSectionName(), "小学部")) {
                    colors.add(getResources().getColor(R.color.agency_color2));
                } else if (StrUtils.equals(bodyBean.getSectionName(), "初中部")) {
                    colors.add(getResources().getColor(R.color.agency_color3));
                } else if (StrUtils.equals(bodyBean.getSectionName(), "高中部")) {
                    colors.add(getResources().getColor(R.color.agency_color4));
                }
            }
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setDrawIcons(false);
        pieDataSet.setSliceSpace(3f);
        pieDataSet.setIconsOffset(new MPPointF(0, 40));
        pieDataSet.setSelectionShift(5f);
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);

                // With setUsePercentValues(true), each slice shows its share of the drawn total,
                // not its amount.
                pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        pieChart.setData(pieData);

        // Clears any slice highlighted before the data was replaced.
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

}
