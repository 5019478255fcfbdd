/*
 * Collects a car-rental application: start and return time and site, passenger count, journey,
 * remark, and how many of each listed car to take. onCreate inflates the layout, binds the views,
 * then initView sets up the toolbar and a CarInfoAdapter over surplusCarList, and initData builds
 * the ApiService and calls requestCarInfo. Taps on a row's add or subtract button come back
 * through onClick(View, int), which moves one unit between that item's remaining and chosen counts
 * and redraws the list. Tapping a time row opens a picker that writes the chosen minute into the
 * row's text.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.johnson.commonlibs.common_utils.api.ServiceGenerator;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.rentcar.CarInfoAdapter;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.http.ApiService;
import com.belvalin.smartcampus.teacher.http.BaseApiUrl;
import com.belvalin.smartcampus.teacher.model.rentcar.CarListModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implementing the adapter's callback interface lets item button taps arrive in onClick together
 * with the row position.
 */
public class ApplyCarActivity extends SmartBaseActivity implements CarInfoAdapter.recyclerViewInterface {

    @Bind(R.id.toolbar_car)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.start_time)
    TextView startTime;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.rlyt_start_time)
    RelativeLayout rlytStartTime;
    @Bind(R.id.start_site)
    TextView startSite;
    @Bind(R.id.et_start_site)
    EditText etStartSite;
    @Bind(R.id.back_time)
    TextView backTime;
    @Bind(R.id.tv_back_time)
    TextView tvBackTime;
    @Bind(R.id.rlyt_back_time)
    RelativeLayout rlytBackTime;
    @Bind(R.id.back_site)
    TextView backSite;
    @Bind(R.id.et_back_site)
    EditText etBackSite;
    @Bind(R.id.passenger_number)
    TextView passengerNumber;
    @Bind(R.id.et_passenger_number)
    EditText etPassengerNumber;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.tv_journey)
    TextView tvJourney;
    @Bind(R.id.et_journey)
    EditText etJourney;
    @Bind(R.id.btn_apply)
    Button btnApply;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The activity and the adapter share this list. onClick reads and changes its elements by
     * adapter position, so its order must match the rows on screen.
     */
    private List<CarListModel.BodyBean> surplusCarList;
    private CarInfoAdapter adapter;
    //选中的车辆
    private List<CarListModel.BodyBean> chooseCarList;

    private CarListModel carListModel;
    //大中小车选中数目
    private int chooseBigcarNum = 0;
    private int chooseMediumNum = 0;
    private int chooseSmallcarNum = 0;
    private ApiService apiService;

    /**
     * Builds the launch intent with no extras, because this screen reads none from its intent.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ApplyCarActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks each bound id up in the
        // inflated views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applycar);
        ButterKnife.bind(this);

        // initView runs first so that the list and adapter exist before initData asks for car
        // data.
        initView();
        initData();
    }

    private void initData() {
        // apiService has to be assigned before requestCarInfo runs, since any request goes through
        // it.
        apiService = ServiceGenerator.generate(SmartApplication.getInstance())
                .setEndpoint(BaseApiUrl.class)
                .getApiService(ApiService.class);

        requestCarInfo();
    }

    private void initView() {
        // The list is created before the adapter so the adapter receives a non-null, empty list to
        // draw.
        surplusCarList = new ArrayList<>();

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can still return null, so the up arrow is only enabled when a bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarInfoAdapter(surplusCarList, this);
        // Registers this activity as the receiver of the item buttons' taps, which then land in
        // onClick.
        adapter.buttonSetOnclickListener(this);

        recyclerView.setAdapter(adapter);
    }

    private void requestCarInfo() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in initView, and finishing returns to the
        // previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void countNumber() {
        // Needs carListModel to be set, with a body of at least three entries ordered big, medium,
        // small. For example, 1 big (40 seats), 2 medium (20) and 0 small (7) give 3 cars and 1*40
        // + 2*20 + 0*7 = 80 seats.
        int totalCount = (chooseBigcarNum + chooseMediumNum + chooseSmallcarNum);
        int totalSeats = chooseBigcarNum * carListModel.getBody().get(0).getSeatNum()
                + chooseMediumNum * carListModel.getBody().get(1).getSeatNum()
                + chooseSmallcarNum * carListModel.getBody().get(2).getSeatNum();
        tvCount.setText("共计  " + totalCount + "  辆,座位数：  " + totalSeats);
    }

    @Override
    public void onClick(View v, int position) {
        // Add moves one unit from remaining to chosen only while remaining is above 0. For
        // example, remain 2 and chosen 0 become remain 1 and chosen 1, and at remain 0 nothing
        // changes.
        if (v.getId() == R.id.iv_add) {
            int remainNum = surplusCarList.get(position).getRemainNum();
            int nowChooseNum = surplusCarList.get(position).getNowChooseNum();
            if (remainNum > 0) {
                surplusCarList.get(position).setRemainNum(remainNum - 1);
                //当前选中的数目
                surplusCarList.get(position).setNowChooseNum(nowChooseNum + 1);
            }

        } else if (v.getId() == R.id.iv_subtract) {
            int remainNum = surplusCarList.get(position).getRemainNum();
            int nowChooseNum = surplusCarList.get(position).getNowChooseNum();
            // Subtract mirrors add and is guarded by chosen > 0, so neither count goes negative
            // and remaining plus chosen stays constant for each item.
            if (nowChooseNum > 0) {
                surplusCarList.get(position).setRemainNum(remainNum + 1);
                surplusCarList.get(position).setNowChooseNum(nowChooseNum - 1);
            }
        }
        // The whole list is redrawn after every callback, including taps that changed nothing.
        adapter.notifyDataSetChanged();

    }

    @OnClick({R.id.rlyt_start_time, R.id.rlyt_back_time})
    public void onViewClicked(View view) {
        // Both time rows share this handler, which tells them apart by view id.
        if (view.getId() == R.id.rlyt_start_time) {
            // The setType flags show year, month, day, hour and minute and hide seconds, which
            // matches the yyyy-MM-dd HH:mm text written on selection.
            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen time is kept only as text in tvStartTime; no Date is stored, so
                    // any later use has to read this string.
                    tvStartTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                }
            }).setType(new boolean[]{true, true, true, true, true, false}).build().show();
        } else if (view.getId() == R.id.rlyt_back_time) {
            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Return time is stored the same way, as formatted text in tvBackTime.
                    tvBackTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                }
            }).setType(new boolean[]{true, true, true, true, true, false}).build().show();
        }
    }
}
