/*
 * Lists the school's car rental requests for one day, the day held as text in tvDate, along with
 * how many cars remain free that day. Each change to tvDate's text runs both requests through
 * MyTextWatcher. The text changes when the previous or next day is tapped and when the calendar
 * screen returns a date. onResume and pull-to-refresh also run both requests. A list reply
 * replaces the contents of mDatas, the list shared with RentCarAdapter, and then notifies the
 * adapter. Tapping a row opens a screen chosen by that row's application status.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.SimpleDividerDecoration;
import com.belvalin.smartcampus.teacher.adapter.rentcar.RentCarAdapter;
import com.belvalin.smartcampus.teacher.model.rentcar.CarOrderByDateModel;
import com.belvalin.smartcampus.teacher.model.rentcar.PaginationParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.belvalin.smartcampus.teacher.ui.activity.calendar.CalendarActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的出行申请
 */

public class CarOrderListActivity extends SmartBaseActivity
        implements RentCarAdapter.RecyclerViewInterface {


    @Bind(R.id.toolbar_car)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.recycler_view)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.btn_create)
    Button btnCreate;
    /**
     * Its text is the single source of the selected day. It is the request date, the input to
     * addDays and the value passed to the calendar screen, so it must stay in yyyy-MM-dd form.
     */
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.iv_calendar)
    ImageView ivCalendar;
    @Bind(R.id.last_day)
    TextView lastDay;
    @Bind(R.id.next_day)
    TextView nextDay;
    @Bind(R.id.clyt)
    ConstraintLayout clyt;
    @Bind(R.id.tv_remain)
    TextView tvRemain;
    /**
     * Holds the latest list reply and is overwritten by each one.
     */
    private CarOrderByDateModel carRentListModel;
    /**
     * Created once in initView and handed to the adapter. refreshListView and showEmptyLay change
     * it in place and never replace it, so the adapter always shows this same list.
     */
    private List<CarOrderByDateModel.BodyBean> mDatas;
    private RentCarAdapter adapter;


    /**
     * The intent carries no extras because the screen needs none.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, CarOrderListActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_car_info);
        ButterKnife.bind(this);
        // initView must run before any request because the reply callbacks use mDatas and adapter,
        // which are created there.
        initView();
        initData();
        initListener();
    }

    /**
     * Only afterTextChanged acts, and it runs for every text change, so each new date sends both
     * requests.
     */
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            requestCarRentListByDate();
            requestRemainNum();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load. Returning from the
        // calendar screen runs onActivityResult before onResume, so both the watcher and this call
        // send requests then.
        requestCarRentListByDate();
        requestRemainNum();
    }

    private void initListener() {
        // Both requests run on a pull, but only the list request's callbacks stop the refresh
        // spinner.
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestCarRentListByDate();
                requestRemainNum();
            }
        });
    }

    /**
     * Sends tvDate's text as the date and reads the reply as raw JSON: code, body.num and desc.
     */
    private void requestRemainNum() {
        PaginationParam param = new PaginationParam();
        param.setUseCarDateStr(tvDate.getText().toString().trim());
        Call<JsonObject> call = apiService.getCarRemainNum(param);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject jsonObject = response.body().getAsJsonObject();
                    int code = jsonObject.get("code").getAsInt();
                    if (code == 200) {
                        JsonObject body = jsonObject.get("body").getAsJsonObject();
                        int remainNum = body.get("num").getAsInt();
                        // For example, a body of {"num":3} puts the count 3 into the sentence
                        // shown in tvRemain.
                        tvRemain.setText(String.format("当天剩余%s辆可用车辆", String.valueOf(remainNum)));

                    } else {
                        String desc = jsonObject.get("desc").getAsString();
                        ToastUtils.showToast(CarOrderListActivity.this, desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure shows the throwable's own message.
                ToastUtils.showToast(CarOrderListActivity.this, t.getMessage());
            }
        });
    }


    private void requestCarRentListByDate() {
        PaginationParam paginationParam = new PaginationParam();
        // The school id comes from shared preferences under "schId", and state is fixed at 0; both
        // go with the selected date.
        paginationParam.setSchoolId(AbSharedUtil.getString(this, "schId"));
        paginationParam.setState(0);
        paginationParam.setUseCarDateStr(tvDate.getText().toString().trim());
        Call<CarOrderByDateModel> call = apiService.updateCarOrderByDate(paginationParam);
        call.enqueue(new Callback<CarOrderByDateModel>() {
            @Override
            public void onResponse(Call<CarOrderByDateModel> call, Response<CarOrderByDateModel> response) {
                if (response.isSuccessful()) {
                    carRentListModel = response.body();
                    if (carRentListModel != null) {
                        int code = carRentListModel.getCode();
                        if (code == 200) {
                            // A non-empty list replaces the rows. A null or empty list clears
                            // them, so a day with no requests shows an empty list instead of the
                            // previous day's rows.
                            if (carRentListModel.getBody() != null && carRentListModel.getBody() != null &&
                                    carRentListModel.getBody().size() > 0) {
                                refreshListView(carRentListModel.getBody());
                            } else {
                                showEmptyLay();
                            }
                        } else {
                            // A non-200 code shows the description and leaves the current rows
                            // unchanged.
                            ToastUtils.showToast(CarOrderListActivity.this, carRentListModel.getDesc());
                        }
                    }
                }
                // These run after every reply, including HTTP errors and null bodies, so the
                // pull-to-refresh spinner does not stay visible.
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<CarOrderByDateModel> call, Throwable t) {
                // A failure only stops the indicators and shows no toast; the rows from the
                // previous reply stay on screen.
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        });


    }


    /**
     * Clearing and refilling the shared list instead of assigning a new one is what lets
     * notifyDataSetChanged show the new rows.
     */
    private void refreshListView(List<CarOrderByDateModel.BodyBean> bodyBeanList) {
        if (bodyBeanList != null) {
            mDatas.clear();
            mDatas.addAll(bodyBeanList);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Both null checks allow this to be called before initView has created the list and adapter.
     */
    private void showEmptyLay() {
        if (mDatas != null) {
            mDatas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initData() {
    }


    private void initView() {
        // The date is set before the watcher is attached, so this first setText sends no request;
        // onResume does the first load.
        tvDate.setText(DateUtils.time2string(System.currentTimeMillis()));
        tvDate.addTextChangedListener(new MyTextWatcher());
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDatas = new ArrayList<>();
        adapter = new RentCarAdapter(mDatas, this);
        // Row taps come back to setOnItemClickListener on this activity.
        adapter.setmOnItemClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerDecoration(this, 100, getResources().getColor(R.color.gray)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The status picks the target. 1 shows a wait message. 0, 2, 3 and 7 open
     * CarOrderDetailActivity with id, travelName and activityName. 5 and 6 open the pre-success
     * and success screens, which also get orderNo. Any other status, such as 4, does nothing.
     */
    @Override
    public void setOnItemClickListener(View v, int position) {
        // position indexes mDatas, the same list the adapter displays, so it matches the tapped
        // row.
        CarOrderByDateModel.BodyBean bodyBean = mDatas.get(position);
        int applicationStatus = bodyBean.getApplicationStatus();
        if (applicationStatus == 1) {
            ToastUtils.showToast(this, "请耐心等待旅行社接单");
        } else if (applicationStatus == 0 || applicationStatus == 2 || applicationStatus == 3 || applicationStatus == 7) {
            Intent intent = new Intent(this, CarOrderDetailActivity.class);
            intent.putExtra("id", bodyBean.getId());
            intent.putExtra("travelName", bodyBean.getTravelName());
            intent.putExtra("activityName", bodyBean.getActivityName());
            startActivity(intent);
        } else if (applicationStatus == 5) {
            Intent intent = new Intent(this, CarOrderPreSuccessDetailActivity.class);
            intent.putExtra("id", bodyBean.getId());
            intent.putExtra("activityName", bodyBean.getActivityName());
            intent.putExtra("travelName", bodyBean.getTravelName());
            intent.putExtra("orderNo", bodyBean.getOrderNo());
            startActivity(intent);
        } else if (applicationStatus == 6) {
            Intent intent = new Intent(this, CarOrderSuccessDetailActivity.class);
            intent.putExtra("id", bodyBean.getId());
            intent.putExtra("activityName", bodyBean.getActivityName());
            intent.putExtra("travelName", bodyBean.getTravelName());
            intent.putExtra("orderNo", bodyBean.getOrderNo());
            startActivity(intent);
        }


    }


    /**
     * One handler serves all five clickable views and tells them apart by id.
     */
    @OnClick({R.id.btn_create, R.id.tv_date, R.id.last_day, R.id.next_day, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                startActivity(ContactsActivity.getStartIntent(this));
                break;
            case R.id.tv_date:
                Intent intent = new Intent(this, CalendarActivity.class);
                intent.putExtra("date", tvDate.getText().toString().trim());
                // Request code 1 must match the check in onActivityResult, or the chosen date is
                // ignored.
                startActivityForResult(intent, 1);
                break;
            case R.id.last_day:
                // addDays rewrites tvDate, and the watcher then reloads both requests for the new
                // day.
                addDays(tvDate, -1);
                break;
            case R.id.next_day:
                addDays(tvDate, 1);
                break;
            case R.id.title_right:
                startActivity(WebActivity.getStartIntent(this,
                        "http://campus.example/smartcampus/carRental/mobile/showCustomerServiceView", "客服"));
                break;
        }
    }

    /**
     * Parses the view's text as yyyy-MM-dd, moves it by i days and writes it back in the same
     * form. The text must already be in that form for the shift to work.
     */
    private static void addDays(TextView textView, int i) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//初始化输出格式
        Date date = null;
        try {
            date = sdf.parse(textView.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Writes the unshifted day to standard output before it is moved.
        System.out.println("今天是:" + sdf.format(date));//输出今日日期
        Calendar calendar = Calendar.getInstance();//日历对象
        calendar.setTime(date);//设置日历时间
        // Calendar carries overflow into the month and year, so adding 1 to the last day of a
        // month gives the first day of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, i);//天数加一或减一
        textView.setText(sdf.format(calendar.getTime()));//输出加一天或减一天的日期
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for request 1 is taken. The chooseDate extra becomes the new
        // date, and setting it triggers the reload through the watcher.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String result = data.getStringExtra("chooseDate");
            tvDate.setText(result);
        }
    }
}
