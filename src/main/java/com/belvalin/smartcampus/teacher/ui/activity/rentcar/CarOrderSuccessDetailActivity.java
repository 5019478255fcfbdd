/*
 * Shows the details of a car rental order and offers follow-up actions on it. onCreate binds the
 * views, sets up the toolbar and both lists, and reads the order identifiers from the launching
 * intent. onResume then fetches the detail each time the screen comes back to the foreground, and
 * setInfo renders a successful reply that has a body. Clicks go through onViewClicked, which
 * refuses actions that need the body until a detail has arrived. The request parameters built for
 * the last fetch are kept and sent again as the payload of a change application.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.content.Intent;
import android.graphics.Bitmap;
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

public class CarOrderSuccessDetailActivity extends SmartBaseActivity {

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
    /**
     * Order id from the launching intent. It is sent as the request id and passed on to the flow
     * and evaluation screens.
     */
    private String id;
    private String travelId;
    /**
     * Last reply from the detail request, or null before the first reply. It is replaced on every
     * successful HTTP response, even when the reply's code is not 200, so click handlers check
     * both it and its body.
     */
    private CarOrderDetailModel carOrderDetailModel;
    private Bitmap mbitmap;
    /**
     * Recreated on each detail request with the current id and travelId. applyChange sends it
     * unchanged, so applyChange depends on onResume having run at least once.
     */
    private CarRequestParam carRequestParam;
    private String orderNo;

    /**
     * ButterKnife.bind must follow setContentView, and initView needs the bound toolbar and lists.
     * initData runs here so id and travelId are set before onResume sends the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_success_order_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Fetching here rather than in onCreate refreshes the screen whenever the user returns, for
     * example from the evaluation screen, so the evaluation button label can change.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestCarOrderDetail(id);
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        travelId = getIntent().getStringExtra("travelId");
        orderNo = getIntent().getStringExtra("orderNo");
        // Only the extra's presence matters: a travelName extra of any value, even an empty
        // string, hides the download button.
        if (getIntent().getStringExtra("travelName") == null) {
            btnDownload.setVisibility(View.VISIBLE);
        } else {
            btnDownload.setVisibility(View.GONE);
        }
    }

    /**
     * The id parameter shadows the field of the same name, while travelId is read from the field.
     * Retrofit's enqueue delivers the callbacks on the main thread on Android, so they can update
     * views directly.
     */
    private void requestCarOrderDetail(String id) {
        carRequestParam = new CarRequestParam();
        carRequestParam.setId(id);
        carRequestParam.setTravelId(travelId);
        apiService.getCarRentalDetail(carRequestParam)
                .enqueue(new Callback<CarOrderDetailModel>() {
                             @Override
                             public void onResponse(Call<CarOrderDetailModel> call, Response<CarOrderDetailModel> response) {
                                 // Non-2xx responses change nothing on screen and show no
                                 // message; transport failures show a toast.
                                 if (response.isSuccessful()) {
                                     // Stored before the code check, so an error reply still
                                     // replaces the previous model. A reply with code 200 but no
                                     // body leaves the views as they were.
                                     carOrderDetailModel = response.body();
                                     if (carOrderDetailModel.getCode() == 200) {
                                         if (carOrderDetailModel.getBody() != null) {
                                             setInfo();
                                         }
                                     } else {
                                         ToastUtils.showToast(CarOrderSuccessDetailActivity.this, carOrderDetailModel.getDesc());
                                     }
                                 }
                             }

                             @Override
                             public void onFailure(Call<CarOrderDetailModel> call, Throwable t) {
                                 ToastUtils.showToast(CarOrderSuccessDetailActivity.this, "网络异常，请稍后重试");
                             }
                         }
                );
    }

    /**
     * Fills every detail view from the current body. The destination list must be non-null, while
     * the car list may be null.
     */
    private void setInfo() {
        CarOrderDetailModel.BodyBean body = carOrderDetailModel.getBody();
        tvStartTime.setText(DateUtils.time2StringMM(body.getUsecarDateStart(), "yyyy年MM月dd号") + "出发");
        tvNumber.setText("乘车人数：" + body.getBusNum() + "人");
        tvActivityName.setText(getIntent().getStringExtra("activityName"));
        tvDeparturePoint.setText("上车地点:  " + body.getDeparturePoint());
        tvDepartureDate.setText("上车时间:  " + DateUtils.time2StringMM(body.getDepartureDate(), "yyyy年MM月dd号 HH:mm"));
        // A return time of zero means none is set. In that case the view keeps its earlier text
        // instead of being cleared.
        if (body.getKickbackDate() != 0) {
            tvKickbackDate.setText("返程时间:  " + DateUtils.time2StringMM(body.getKickbackDate(), "yyyy年MM月dd号 HH:mm"));
        }
        tvDropPoint.setText("下车地点:  " + body.getDropOffPlace());
        // The destination list appears only when it has entries and its first entry has a
        // departure point. No branch makes it visible again, so once hidden it stays hidden while
        // the activity lives.
        if (body.getDestinationInfoList().size() > 0 && !TextUtils.isEmpty(body.getDestinationInfoList().get(0).getDeparturePoint())) {
            DestinationShowAdapter destinationShowAdapter = new DestinationShowAdapter(this, body.getDestinationInfoList());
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
        // Sums the seats over all cars. For example, cars of 45 and 33 seats give 78. A null list
        // gives 0, and the adapter below still receives null.
        int seatNumber = 0;
        if (body.getCarInfoList() != null) {
            for (CarOrderDetailModel.BodyBean.CarInfoListBean carInfoListBean : body.getCarInfoList()) {
                seatNumber += carInfoListBean.getSeatNum();
            }
        }
        tvSeatNumber.setText("总座数：" + seatNumber);
        CarCallAdapter carCallAdapter = new CarCallAdapter(body.getCarInfoList(), this, body.getUsecarDate());
        recyclerViewCars.setAdapter(carCallAdapter);
        tvPrice.setText("订单金额：" + body.getMoneyTotal() + "元");
        // Status 6 shows a fixed paid label instead of the server's description. Every other
        // status shows the description as sent.
        if (body.getApplicationStatus() != 6) {
            tvStatu.setText("状态：" + body.getApplicationStatusDesc());
        } else {
            tvStatu.setText("状态：已支付");
        }
        // Only the label changes. A click always opens the same evaluation screen with the body
        // attached.
        if (body.isEvaluate()) {
            btnEvaluation.setText("查看评价");
        } else {
            btnEvaluation.setText("用车评价");
        }
    }

    /**
     * Both lists need a layout manager before setInfo sets their adapters. Nested scrolling is off
     * for the destination list so that the page around it handles the scroll gesture.
     */
    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        recyclerViewDestination.setLayoutManager(
                new LinearLayoutManager(this));
        recyclerViewDestination.setHasFixedSize(true);
        recyclerViewDestination.setNestedScrollingEnabled(false);
        recyclerViewCars.setLayoutManager(
                new LinearLayoutManager(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initView finishes the activity, and the call still falls through
        // to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.title_right, R.id.iv_feedback, R.id.btn_download, R.id.tv_officer, R.id.tv_diaodu, R.id.btn_apply_change, R.id.btn_evaluation})
    public void onViewClicked(View view) {
        // These four actions read the loaded body, so before the first successful detail they only
        // show a toast. The other three use only intent extras or the request parameters.
        if ((view.getId() == R.id.btn_download || view.getId() == R.id.tv_diaodu
                || view.getId() == R.id.tv_officer || view.getId() == R.id.btn_evaluation)
                && (carOrderDetailModel == null || carOrderDetailModel.getBody() == null)) {
            ToastUtils.showToast(this, "订单详情尚未加载，请稍后重试");
            return;
        }
        switch (view.getId()) {
            case R.id.title_right:
                Intent intent = new Intent(this, CarOrderFlowActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.iv_feedback:
                intent = new Intent(this, ComplaintActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;
            case R.id.btn_download:
                // A null or empty bill address shows a toast instead of opening anything.
                String url = carOrderDetailModel.getBody().getBillUrl();
                if (StringUtils.isNullOrEmpty(url)) {
                    ToastUtils.showToast(this, "当前没有可下载的发票");
                    return;
                }
                downLoadBills(url);
                break;
            case R.id.tv_diaodu:
                //距出发不足3天时才可拨打电话
                if ((carOrderDetailModel.getBody().getUsecarDate() - System.currentTimeMillis()) < (72 * 3600 * 1000)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + carOrderDetailModel.getBody().getScheduleNum())));
                } else {
                    ToastUtils.showToast(this, "您只可以在出发前三天联系调度");
                }
                break;
            case R.id.tv_officer:
                //距出发不足3天时才可拨打电话
                if ((carOrderDetailModel.getBody().getUsecarDate() - System.currentTimeMillis()) < (72 * 3600 * 1000)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + carOrderDetailModel.getBody().getFieldOfficerMobiler())));
                } else {
                    ToastUtils.showToast(this, "您只可以在出发前三天联系现场负责人");
                }
                break;
            case R.id.btn_apply_change:
                applyChange();
                break;
            case R.id.btn_evaluation:
                // Passing the body as an extra compiles only because its class is Parcelable or
                // Serializable.
                Intent intent1 = new Intent(getApplicationContext(), CarEvaluationActivity.class);
                intent1.putExtra("id", id);
                intent1.putExtra("carOrderDetailBody", carOrderDetailModel.getBody());
                startActivity(intent1);
                break;
        }
    }

    /**
     * ACTION_VIEW passes the address to an installed app that handles it. If no such app exists,
     * startActivity throws ActivityNotFoundException.
     */
    private void downLoadBills(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For request code 3, granted permissions open the bill address. A denial shows a toast
        // and is passed on to the superclass.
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
     * Posts the parameters of the last detail request as a change application. A reply with code
     * 200 shows a toast and closes the screen. Any other code shows the server's desc, and a
     * non-2xx HTTP response shows nothing.
     */
    private void applyChange() {
        apiService.addCarRentalOrderChange(carRequestParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // The JSON reply is read by key, so code must be present and numeric, and desc
                    // must be present when the code is not 200.
                    if (response.body().get("code").getAsInt() == 200) {
                        ToastUtils.showToast(CarOrderSuccessDetailActivity.this, "申请成功");
                        CarOrderSuccessDetailActivity.this.finish();
                    } else {
                        String desc = response.body().get("desc").getAsString();
                        ToastUtils.showToast(CarOrderSuccessDetailActivity.this, desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(CarOrderSuccessDetailActivity.this, "网络异常，申请未提交");
            }
        });
    }
}
