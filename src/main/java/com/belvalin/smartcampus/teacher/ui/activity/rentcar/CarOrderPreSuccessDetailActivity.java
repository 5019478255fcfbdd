/*
 * Shows a car rental order's details and offers the actions around it. onCreate inflates and binds
 * the layout, sets up the toolbar and lists, and reads the order id, travel id and order number
 * from the launching intent. Each onResume re-requests the detail; a successful reply is stored in
 * carOrderDetailModel and rendered by setInfo. That stored model and the request params built for
 * the detail call are the state the click handler and the change request read later. All taps go
 * through onViewClicked, which dials contacts, opens the bill, sends a change request or starts
 * other order screens.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.qiniu.android.utils.StringUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.rentcar.CarCallAdapter;
import com.belvalin.smartcampus.teacher.adapter.rentcar.DestinationShowAdapter;
import com.belvalin.smartcampus.teacher.model.rentcar.CarOrderDetailModel;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRequestParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarOrderPreSuccessDetailActivity extends SmartBaseActivity {

    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.toolbar_car)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_activity_name)
    TextView tvActivityName;
    @Bind(R.id.tv_departure_point)
    TextView tvDeparturePoint;
    @Bind(R.id.tv_departure_date)
    TextView tvDepartureDate;
    @Bind(R.id.tv_drop_point)
    TextView tvDropPoint;
    @Bind(R.id.view_card)
    LinearLayout viewCard;
    @Bind(R.id.recycler_view_destination)
    RecyclerView recyclerViewDestination;
    @Bind(R.id.tv_note)
    TextView tvNote;
    @Bind(R.id.tv_journey)
    TextView tvJourney;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.tv_contact_mobile)
    TextView tvContactMobile;
    @Bind(R.id.tv_seat_number)
    TextView tvSeatNumber;
    @Bind(R.id.recycler_view_cars)
    RecyclerView recyclerViewCars;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_statu)
    TextView tvStatu;
    @Bind(R.id.tv_diaodu)
    TextView tvDiaodu;
    @Bind(R.id.tv_officer)
    TextView tvOfficer;
    @Bind(R.id.btn_download)
    Button btnDownload;
    @Bind(R.id.btn_apply_change)
    Button btnApplyChange;
    @Bind(R.id.clyt_root)
    LinearLayout clytRoot;
    @Bind(R.id.iv_bills)
    ImageView ivBills;
    @Bind(R.id.btn_evaluation)
    Button btnEvaluation;
    @Bind(R.id.tv_kickback_date)
    TextView tvKickbackDate;
    @Bind(R.id.tv_field_contact)
    TextView tvFieldContact;
    @Bind(R.id.tv_field_contact_mobile)
    TextView tvFieldContactMobile;
    private String id;
    private String travelId;
    private String orderNo;

    private CarOrderDetailModel carOrderDetailModel;
    private CarRequestParam carRequestParam;

    /**
     * Order matters: the layout must be set before binding so the views exist, and initView and
     * initData both use bound views. initData runs before the first onResume, so id and travelId
     * are set when the first detail request is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_pre_success_order_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    /**
     * The detail is fetched again each time the screen returns to the front, including the first
     * time, so the display reflects the latest server reply.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestCarOrderDetail(id);
    }

    /**
     * A missing extra leaves its field null. id and travelId then go into the request params as
     * null, and orderNo is passed to the complaint screen as null.
     */
    private void initData() {
        id = getIntent().getStringExtra("id");
        travelId = getIntent().getStringExtra("travelId");
        orderNo = getIntent().getStringExtra("orderNo");
        // The bill button is shown only when the launching intent has no travelName extra; any
        // travelName value, even an empty one, hides it.
        if (getIntent().getStringExtra("travelName") == null) {
            btnDownload.setVisibility(View.VISIBLE);
        } else {
            btnDownload.setVisibility(View.GONE);
        }
    }

    /**
     * 获取租车订单详情
     */
    private void requestCarOrderDetail(String id) {
        // A new params object is built on each call and kept in the field, so applyChange later
        // sends the id and travelId of the most recent detail request.
        carRequestParam = new CarRequestParam();
        carRequestParam.setId(id);
        carRequestParam.setTravelId(travelId);
        Call<CarOrderDetailModel> call = apiService.getCarRentalDetail(carRequestParam);
        call.enqueue(new Callback<CarOrderDetailModel>() {
            @Override
            public void onResponse(Call<CarOrderDetailModel> call, Response<CarOrderDetailModel> response) {
                if (response.isSuccessful()) {
                    CarOrderDetailModel model = response.body();

                    // A successful HTTP response is not enough on its own. Only a body code of 200
                    // counts as success; any other code shows desc as a toast. Non-2xx responses
                    // leave the screen as it is, with no message; network failures show a toast.
                    if (model.getCode() == 200) {
                        // A 200 reply with a null body keeps the previous model and display, so
                        // the click handlers go on acting on the older data.
                        if (model.getBody() != null) {
                            carOrderDetailModel = model;
                            setInfo();
                        }
                    } else {
                        ToastUtils.showToast(CarOrderPreSuccessDetailActivity.this, model.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<CarOrderDetailModel> call, Throwable t) {
                ToastUtils.showToast(CarOrderPreSuccessDetailActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * 根据服务器返回数据填充布局
     */
    private void setInfo() {
        CarOrderDetailModel.BodyBean body = carOrderDetailModel.getBody();
        tvStartTime.setText(DateUtils.time2StringMM(body.getUsecarDateStart(), "yyyy年MM月dd号") + "出发");
        tvNumber.setText("乘车人数：" + body.getBusNum() + "人");
        tvActivityName.setText(getIntent().getStringExtra("activityName"));
        tvDeparturePoint.setText("上车地点:  " + body.getDeparturePoint());
        tvDepartureDate.setText("上车时间:  " + DateUtils.time2StringMM(body.getDepartureDate(), "yyyy年MM月dd号 HH:mm"));
        // A kickback date of 0 means no return time is shown. The view then keeps whatever text it
        // already had, from the layout or from an earlier refresh.
        if (body.getKickbackDate() != 0) {
            tvKickbackDate.setText("返程时间:  " + DateUtils.time2StringMM(body.getKickbackDate(), "yyyy年MM月dd号 HH:mm"));
        }

        tvDropPoint.setText("下车地点:  " + body.getDropOffPlace());

        //有目的地时显示目的地列表,否则隐藏目的地列表
        if (body.getDestinationInfoList().size() > 0 &&
                !TextUtils.isEmpty(body.getDestinationInfoList().get(0).getDeparturePoint())) {
            // The list is shown only when it has at least one entry and the first entry has a
            // non-empty departure point; otherwise it is hidden.
            DestinationShowAdapter destinationShowAdapter = new DestinationShowAdapter(this,
                    body.getDestinationInfoList());
            recyclerViewDestination.setAdapter(destinationShowAdapter);
        } else {
            recyclerViewDestination.setVisibility(View.GONE);
        }

        tvNote.setText(body.getNote());

        tvJourney.setText(body.getActivitySchedule());

        tvContact.setText("联系人: " + body.getContact());
        tvContactMobile.setText("联系方式： " + body.getContactMobile());

        tvFieldContact.setText("学校现场联系人: " + body.getFieldContact());
        tvFieldContactMobile.setText("现场联系方式： " + body.getFieldContactMobile());

        // Total seats are the sum over all cars; for example, cars with 45 and 33 seats give 78. A
        // null car list gives 0 and is still handed to the adapter.
        int seatNum = 0;
        if (body.getCarInfoList() != null) {
            for (CarOrderDetailModel.BodyBean.CarInfoListBean carInfo : body.getCarInfoList()) {
                seatNum += carInfo.getSeatNum();
            }
        }
        tvSeatNumber.setText("总座数：" + seatNum);
        CarCallAdapter adapter = new CarCallAdapter(body.getCarInfoList(), this, body
                .getUsecarDate());
        recyclerViewCars.setAdapter(adapter);

        tvPrice.setText("订单金额：" + body.getMoneyTotal() + "元");
        //已经支付状态文字显示为已支付
        if (body.getApplicationStatus() != 6) {
            tvStatu.setText("状态：" + body.getApplicationStatusDesc());
        } else {
            tvStatu.setText("状态：已支付");
        }

        //如果已经评价,更改btnEvaluation文字为查看评价
        if (body.isEvaluate())
            btnEvaluation.setText("查看评价");
        else
            btnEvaluation.setText("用车评价");
    }


    /**
     * Nested scrolling is turned off for the destination list so that it moves with the page
     * instead of scrolling on its own. Fixed size is set only on the destination list, not on the
     * car list.
     */
    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        recyclerViewDestination.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDestination.setHasFixedSize(true);
        recyclerViewDestination.setNestedScrollingEnabled(false);

        recyclerViewCars.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation only finishes the screen; the event still goes to the superclass, and the
        // superclass's result is returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 点击事件处理
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.btn_apply_change, R.id.tv_diaodu, R.id.tv_officer, R.id.btn_download,
            R.id.iv_feedback, R.id.title_right, R.id.btn_evaluation})
    public void onViewClicked(View view) {
        // The bill, officer, dispatch and evaluation cases do nothing until a detail reply has
        // been stored. The change, complaint and flow cases rely only on intent values and the
        // request params.
        switch (view.getId()) {
            case R.id.btn_apply_change:
                applyChange();
                break;
            case R.id.btn_download://下载发票
                // All the cases below that read the body use the last successful detail response.
                if (carOrderDetailModel == null) break;
                String billUrl = carOrderDetailModel.getBody().getBillUrl();
                if (StringUtils.isNullOrEmpty(billUrl)) {
                    ToastUtils.showToast(this, "当前没有可下载的发票");
                } else {
                    downLoadBills(billUrl);
                }
                break;
            case R.id.tv_officer://现场负责人
                if (carOrderDetailModel == null) break;

                // Dialling is allowed when the use date is less than 259,200,000 ms (three days)
                // away. This includes dates already past, because the difference is then negative.
                // For example, two days ahead gives 172,800,000 and dials, while four days ahead
                // shows a toast. The 1000L factor makes the product a long.
                if (carOrderDetailModel.getBody().getUsecarDate()
                        - System.currentTimeMillis()
                        < 3 * 24 * 60 * 60 * 1000L) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                            carOrderDetailModel.getBody().getFieldOfficerMobiler())));
                } else {
                    ToastUtils.showToast(this, "您只可以在出发前三天联系现场负责人");
                }
                break;
            case R.id.tv_diaodu://调度
                if (carOrderDetailModel == null) break;

                // Same three-day rule as the field officer case, but it dials the schedule number.
                if (carOrderDetailModel.getBody().getUsecarDate()
                        - System.currentTimeMillis()
                        < 3 * 24 * 60 * 60 * 1000L) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +
                            carOrderDetailModel.getBody().getScheduleNum())));
                } else {
                    ToastUtils.showToast(this, "您只可以在出发前三天联系调度");
                }
                break;
            case R.id.iv_feedback://投诉
                // The order number comes from the launching intent, not from the server reply.
                Intent intent = new Intent(this, ComplaintActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;
            case R.id.title_right:
                Intent statifyIntent = new Intent(this, CarOrderFlowActivity.class);
                statifyIntent.putExtra("id",id);
                startActivity(statifyIntent);
                break;
            case R.id.btn_evaluation:
                //跳转到用车评价界面
                if (carOrderDetailModel == null) break;
                Intent evaluationIntent = new Intent(getApplicationContext(), CarEvaluationActivity.class);
                evaluationIntent.putExtra("id",id);
                // The whole body is sent as an extra, so its type must be one that putExtra
                // accepts, such as Serializable or Parcelable.
                evaluationIntent.putExtra("carOrderDetailBody", carOrderDetailModel.getBody());
                startActivity(evaluationIntent);
                break;
        }
    }


    /**
     * The bill is not downloaded inside the app. The URL goes to whichever app handles a view
     * intent for it, for example a browser for an http link.
     */
    private void downLoadBills(String mbillUrl) {
        Uri uri = Uri.parse(mbillUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        // When allGranted is true, request code 3 reopens the bill from the stored model and other
        // codes do nothing. Only a denial shows a toast and reaches the superclass.
        if (allGranted(grantResults)) {
            if (requestCode == 3) {
                downLoadBills(carOrderDetailModel.getBody().getBillUrl());
            }
        } else {
            Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The change request sends the params of the last detail request. On code 200 the screen
     * closes. Other codes show desc, and network failures show a toast.
     */
    private void applyChange() {
        Call<JsonObject> call = apiService.addCarRentalOrderChange(carRequestParam);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // The reply is read as raw JSON, with code as an integer field and desc as a
                    // string field. A non-2xx HTTP response does nothing.
                    if (response.body().get("code").getAsInt() == 200) {
                        ToastUtils.showToast(CarOrderPreSuccessDetailActivity.this, "申请成功");
                        finish();
                    } else {
                        String desc = response.body().get("desc").getAsString();
                        ToastUtils.showToast(CarOrderPreSuccessDetailActivity.this, desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(CarOrderPreSuccessDetailActivity.this, "网络异常，申请未提交");
            }
        });
    }
}
