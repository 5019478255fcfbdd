/*
 * Shows the details of one car rental order and lets the user cancel it, open its flow screen, or
 * reopen it for editing. onCreate binds the views and sets up the toolbar and list layouts.
 * initData then reads the order id, travelId and travelName from the launching intent, picks the
 * edit mode and starts the detail request. When that request returns code 200 with a body, setInfo
 * fills the screen from the model kept in carOrderDetailModel. The change button reads the same
 * model later, while the cancel button posts a separate request that closes the screen on success.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.content.Intent;
import android.os.Bundle;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.rentcar.CarOrderInfoAdapter;
import com.belvalin.smartcampus.teacher.adapter.rentcar.DestinationShowAdapter;
import com.belvalin.smartcampus.teacher.model.rentcar.CarOrderDetailModel;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRequestParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarOrderDetailActivity extends SmartBaseActivity {

    /**
     * Values for jumpAim; they select operationType 1 or 0 when the order is opened in
     * NewUpdateCarActivity.
     */
    public static final int TRAVEL = 1;
    public static final int CUSTOM = 2;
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
    @Bind(R.id.tv_departure_point)
    TextView tvDeparturePoint;
    @Bind(R.id.tv_departure_date)
    TextView tvDepartureDate;
    @Bind(R.id.tv_kickback_date)
    TextView tvKickbackDate;
    @Bind(R.id.tv_drop_point)
    TextView tvDropPoint;
    @Bind(R.id.view_card)
    LinearLayout viewCard;
    @Bind(R.id.recycler_view_destination)
    RecyclerView recyclerViewDestination;
    @Bind(R.id.tv_journey)
    TextView tvJourney;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.tv_contact_mobile)
    TextView tvContactMobile;
    @Bind(R.id.tv_field_contact)
    TextView tvFieldContact;
    @Bind(R.id.tv_field_contact_mobile)
    TextView tvFieldContactMobile;
    @Bind(R.id.tv_seat_number)
    TextView tvSeatNumber;
    @Bind(R.id.recycler_view_cars)
    RecyclerView recyclerViewCars;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.clyt_root)
    LinearLayout clytRoot;
    @Bind(R.id.tv_activity_name)
    TextView tvActivityName;
    @Bind(R.id.tv_note)
    TextView tvNote;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_change)
    Button btnChange;
    /**
     * Order id from the intent; it is sent with the detail and cancel requests and passed to the
     * flow screen.
     */
    private String id;
    private String travelId;
    private String travelName;
    /**
     * Last detail response, null until one arrives; setInfo and the change button both read its
     * body.
     */
    private CarOrderDetailModel carOrderDetailModel;
    private int jumpAim;//1是调入某次活动，2是自定义

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife binds the fields, and initView
        // and initData both use bound views, so swapping these steps would leave the fields null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_order_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        travelId = getIntent().getStringExtra("travelId");
        travelName = getIntent().getStringExtra("travelName");
        // There are three cases. A non-empty travelId selects TRAVEL. A non-empty travelName
        // without a travelId hides the change button and leaves jumpAim at 0. Anything else
        // selects CUSTOM. With jumpAim at 0, a click on the change button matches neither branch
        // and does nothing.
        if (!TextUtils.isEmpty(travelId)) {
            jumpAim = TRAVEL;
            btnChange.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(travelName)) {
            btnChange.setVisibility(View.GONE);
        } else {
            jumpAim = CUSTOM;
            btnChange.setVisibility(View.VISIBLE);
        }
        requestCarOrderDetail(id);
    }

    /**
     * Asks for the order by id and travelId. Only an HTTP success with code 200 and a non-null
     * body reaches setInfo. Any other code shows the server's desc in a toast, a null body or a
     * non-successful HTTP status is ignored, and a transport failure shows a network-error toast.
     */
    private void requestCarOrderDetail(String id) {
        CarRequestParam carRequestParam = new CarRequestParam();
        carRequestParam.setId(id);
        carRequestParam.setTravelId(travelId);
        apiService.getCarRentalDetail(carRequestParam).enqueue(new Callback<CarOrderDetailModel>() {
            @Override
            public void onResponse(Call<CarOrderDetailModel> call, Response<CarOrderDetailModel> response) {
                if(response.isSuccessful()){
                    // Stored before the code is checked, so the change button's guard must also
                    // test the body.
                    carOrderDetailModel = response.body();
                    if (carOrderDetailModel.getCode() == 200) {
                        if (carOrderDetailModel.getBody() == null) {
                        } else {
                            setInfo();
                        }
                    }else{
                        ToastUtils.showToast(CarOrderDetailActivity.this,carOrderDetailModel.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<CarOrderDetailModel> call, Throwable t) {
                ToastUtils.showToast(CarOrderDetailActivity.this, "网络请求失败");

            }
        });
    }

    private void setInfo() {
        CarOrderDetailModel.BodyBean body = carOrderDetailModel.getBody();
        // Timestamps are formatted with DateUtils.time2StringMM into patterns with year, month and
        // day markers. The start date shows only the day, while the departure and return lines
        // also include hours and minutes.
        tvStartTime.setText(DateUtils.time2StringMM(body.getUsecarDateStart(), "yyyy年MM月dd号") + "出发");
        tvNumber.setText("乘车人数：" + body.getBusNum() + "人");
        tvActivityName.setText(getIntent().getStringExtra("activityName"));
        tvDeparturePoint.setText("上车地点:  " + body.getDeparturePoint());
        tvDepartureDate.setText("上车时间:  " + DateUtils.time2StringMM(body.getDepartureDate(), "yyyy年MM月dd号 HH:mm"));
        // A return time of 0 is treated as none, and the return line keeps whatever text the
        // layout gave it.
        if (body.getKickbackDate() != 0) {
            tvKickbackDate.setText("返程时间:  " + DateUtils.time2StringMM(body.getKickbackDate(), "yyyy年MM月dd号 HH:mm"));
        }
        tvDropPoint.setText("下车地点:  " + body.getDropOffPlace());
        // The destination list is shown only when it has at least one entry and the first entry
        // has a departure point. Otherwise the list view is hidden and no adapter is set.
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
        // Cars are grouped by a label of type name plus seat count, and the map counts how many of
        // each label appear, while sizeSum adds up the seats of every car. For example, Bus with
        // 45 seats twice and Van with 7 seats once give total seats 97 and two groups counted 2
        // and 1. A null car list leaves the total at 0 and the list empty.
        int sizeSum = 0;
        Map<String, Integer> map = new HashMap<>();
        if (body.getCarInfoList() != null) {
            for (CarOrderDetailModel.BodyBean.CarInfoListBean carInfoListBean : body.getCarInfoList()) {
                sizeSum += carInfoListBean.getSeatNum();
                Integer number = map.get(carInfoListBean.getTypeName() + "(" + carInfoListBean.getSeatNum() + "座）");
                if (number == null) {
                    map.put(carInfoListBean.getTypeName() + "(" + carInfoListBean.getSeatNum() + "座）", 1);
                } else {
                    number++;
                    map.put(carInfoListBean.getTypeName() + "(" + carInfoListBean.getSeatNum() + "座）", number);
                }
            }
        }
        tvSeatNumber.setText("总座数：" + sizeSum);
        List<CarRequestParam.CarTypeListBean> carTypeListBeanList = new ArrayList<>();
        // Each group becomes one row of the car list, with the label stored in the type id field
        // and the count as the apply number. HashMap iteration order is unspecified, so the row
        // order may differ from the order of the cars.
        for (String key : map.keySet()) {
            CarRequestParam.CarTypeListBean carTypeListBean = new CarRequestParam.CarTypeListBean();
            carTypeListBean.setCarTypeid(key);
            carTypeListBean.setApplyNum(map.get(key));
            carTypeListBeanList.add(carTypeListBean);
        }
        CarOrderInfoAdapter carOrderInfoAdapter = new CarOrderInfoAdapter(this, carTypeListBeanList);
        recyclerViewCars.setAdapter(carOrderInfoAdapter);
        tvPrice.setText("共计：" + body.getMoneyTotal() + "元");
        /**
         * 根据申请状态决定是否显示取消订单按钮
         */
        if(travelId==null) {
            // Cancel is offered only for status 0 when travelId is null, and only for status 3
            // otherwise; every other status hides the button.
            if(body.getApplicationStatus()==0){
                btnCancel.setVisibility(View.VISIBLE);
            }else{
                btnCancel.setVisibility(View.GONE);
            }
        }else{
            if(body.getApplicationStatus()==3){
                btnCancel.setVisibility(View.VISIBLE);
            }else{
                btnCancel.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Both lists need a layout manager before setInfo attaches their adapters, or RecyclerView
        // lays out no rows.
        recyclerViewDestination.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCars.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initView arrives as android.R.id.home and closes the screen; the
        // item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.title_right, R.id.btn_cancel, R.id.btn_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right:
                // The flow screen receives only the order id.
                Intent intent = new Intent(CarOrderDetailActivity.this, CarOrderFlowActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.btn_change:
                // Does nothing until the detail response has arrived with a body. The activity
                // name is copied onto the body so the editor receives it with the order.
                if (carOrderDetailModel == null || carOrderDetailModel.getBody() == null) {
                    break;
                }
                // TRAVEL opens the editor with operationType 1 and CUSTOM with 0. Both pass the
                // order body as an extra and finish this screen, so going back from the editor
                // skips it.
                if (jumpAim == TRAVEL) {
                    Intent intent1 = new Intent(CarOrderDetailActivity.this, NewUpdateCarActivity.class);
                    carOrderDetailModel.getBody().setActivityName(getIntent().getStringExtra("activityName"));
                    intent1.putExtra("CarOrderDetailModelBody", carOrderDetailModel.getBody());
                    intent1.putExtra("operationType", 1);
                    startActivity(intent1);
                    //调入后finish掉此界面
                    finish();
                } else if (jumpAim == CUSTOM) {
                    Intent intent1 = new Intent(CarOrderDetailActivity.this, NewUpdateCarActivity.class);
                    carOrderDetailModel.getBody().setActivityName(getIntent().getStringExtra("activityName"));
                    intent1.putExtra("CarOrderDetailModelBody", carOrderDetailModel.getBody());
                    intent1.putExtra("operationType", 0);
                    startActivity(intent1);
                    //调入后finish掉此界面
                    finish();
                }
                break;
            case R.id.btn_cancel:
                abolishOrder();
                break;
        }
    }

    /**
     * 取消车辆订单
     */
    private void abolishOrder() {
        // The cancel request carries the order id and the accountId read from shared preferences.
        CarRequestParam carRequestParam=new CarRequestParam();
        carRequestParam.setId(id);
        carRequestParam.setAccountId(AbSharedUtil.getString(this,"accountId"));
        apiService.abolishCarOrder(carRequestParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Code 200 shows a success toast and closes the screen, and any other code toasts
                // the server's desc. A non-successful HTTP status is ignored, and a transport
                // failure shows the network-error toast.
                if (response.isSuccessful()){
                    int code = response.body().get("code").getAsInt();
                    String desc = response.body().get("desc").getAsString();
                    if(code==200){
                        ToastUtils.showToast(CarOrderDetailActivity.this,"取消订单成功");
                        finish();
                    }else{
                        String s = response.body().get("desc").getAsString();
                        ToastUtils.showToast(CarOrderDetailActivity.this,s);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(CarOrderDetailActivity.this, "网络请求失败");

            }
        });
    }
}
