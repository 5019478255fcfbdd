/*
 * Collects a charter-car request and submits it. Each picker and field writes into one shared
 * CarRequestParam: the level radio buttons set userType, which the activity-list query sends, the
 * activity picker sets activity id and category, and the two date pickers set the use period. Once
 * an activity and both dates exist, a further change re-queries the car list, whose rows the user
 * adjusts with plus and minus while carsNum and seatsNum keep the totals. apply validates the
 * inputs in screen order, adds chosen cars, stored ids and start-bundle values, and posts the
 * order.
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
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.qiniu.android.utils.StringUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.rentcar.CarInfoAdapter;
import com.belvalin.smartcampus.teacher.adapter.rentcar.DestinationAdapter;
import com.belvalin.smartcampus.teacher.adapter.rentcar.ScenListAdapter;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.model.rentcar.ActivityListModel;
import com.belvalin.smartcampus.teacher.model.rentcar.CarListModel;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRequestParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the car adapter's plus/minus callback (onClick(View, int)), the radio buttons'
 * click listener (onClick(View)) and the scene list's selection callback (onItemClick).
 */
public class NewApplyCarActivity extends SmartBaseActivity implements CarInfoAdapter.recyclerViewInterface, View.OnClickListener, ScenListAdapter.ScenlistListener {

    /**
     * The caller's bundle is nested under the key "bundle". initData reads operationType,
     * contactUnit, contact and contactMobile from it, and a missing key leaves the Bundle default
     * (0 or null), which apply later sends.
     */
    public static Intent getStartIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, NewApplyCarActivity.class);
        intent.putExtra("bundle", bundle);
        return intent;
    }
    /**
     * Sent as the use-car level by requestActivityList, and used to pick which cached activity
     * list onViewClicked shows.
     */
    public static final int USER_TYPE_AREA = 0;//区域
    public static final int USER_TYPE_SCHOOL = 1;//学校
    public static final int SCHOOL_APPLY = 0;//学校
    public static final int TRAVEL_APPLY = 1;//旅行社

    @Bind(R.id.toolbar_car)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.car_type)
    TextView carType;
    @Bind(R.id.radiobtn_area)
    RadioButton radiobtnArea;
    @Bind(R.id.radiobtn_school)
    RadioButton radiobtnSchool;
    @Bind(R.id.radio_group_cars)
    RadioGroup radioGroupCars;
    @Bind(R.id.rlyt_car_type)
    RelativeLayout rlytCarType;
    @Bind(R.id.activity_type)
    TextView activityType;
    @Bind(R.id.tv_activity_type)
    TextView tvActivityType;
    @Bind(R.id.rlyt_activity_type)
    RelativeLayout rlytActivityType;
    @Bind(R.id.recycler_view_childplay)
    RecyclerView recyclerViewChildplay;
    @Bind(R.id.llyt_childplay)
    LinearLayout llytChildplay;
    @Bind(R.id.use_time)
    TextView useTime;
    @Bind(R.id.tv_use_time)
    TextView tvUseTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_count_time)
    TextView tvCountTime;
    @Bind(R.id.rlyt_use_time)
    RelativeLayout rlytUseTime;
    @Bind(R.id.passenger_number)
    TextView passengerNumber;
    @Bind(R.id.et_passenger_number)
    EditText etPassengerNumber;
    @Bind(R.id.et_scene_contact)
    EditText etSceneContact;
    @Bind(R.id.et_scene_contact_phone)
    EditText etSceneContactPhone;
    @Bind(R.id.start_site)
    TextView startSite;
    @Bind(R.id.et_start_site)
    EditText etStartSite;
    @Bind(R.id.oncar_time)
    TextView oncarTime;
    @Bind(R.id.tv_oncar_time)
    TextView tvOncarTime;
    @Bind(R.id.tv_back_time)
    TextView tvBackTime;
    @Bind(R.id.rlyt_oncar_time)
    RelativeLayout rlytOncarTime;
    @Bind(R.id.down_site)
    TextView downSite;
    @Bind(R.id.et_down_site)
    EditText etDownSite;
    @Bind(R.id.recycler_view_destination)
    RecyclerView recyclerViewDestination;
    @Bind(R.id.btn_add_destination)
    Button btnAddDestination;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tv_count)
    TextView tvCount;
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
    @Bind(R.id.tv_no_car)
    TextView tvNoCar;

    /**
     * Built once in initView and filled in step by step. The activity-list query, the car query
     * and the final order all send this same object, so values set in earlier steps travel with
     * each later request.
     */
    private CarRequestParam carRequestParam;

    /**
     * Copied from the start bundle in initData and sent unchanged with the order.
     */
    private String contactUnit;
    private String contact;
    private String contactMobile;

    /**
     * Read from the start bundle and passed through to the order request.
     */
    private int operationType;

    /**
     * 后台返回的车辆信息
     */
    private CarListModel carListModel;
    private CarInfoAdapter adapter;

    /**
     * Starts at the area level, and only the radio buttons change it.
     */
    private int userType = USER_TYPE_AREA;
    /**
     * Replaced with a new picker on every initPick call.
     */
    private OptionsPickerView pvCustomOptions;

    /**
     * Set by the start and end date pickers; both must be non-null before a day count is shown.
     */
    private Date startDate;
    private Date endDate;
    /**
     * 返程时间选择器的最小日期，取自发车时间
     */
    private Calendar calendar;

    /**
     * 根据所选车辆的用车辆数和座位数属性设置
     */
    private int carsNum = 0;
    /**
     * seatsNum adds the row's seat number for each chosen car. Both totals return to 0 whenever a
     * car list with at least one row arrives.
     */
    private int seatsNum = 0;

    /**
     * 区域活动列表
     */
    private List<ActivityListModel.BodyBean> area_activityList;
    /**
     * 学校活动列表
     */
    private List<ActivityListModel.BodyBean> school_activityList;
    private List<ActivityListModel.BodyBean> activityList;
    /**
     * The adapter receives this same list object in initView, so it is cleared and refilled in
     * place and never reassigned. Each row also carries the user's chosen count.
     */
    private List<CarListModel.BodyBean> surplusCarList;//加入可剩余车辆字段后的后台返回车辆信息
    /**
     * Rebuilt from the rows that have a chosen count each time apply passes its checks.
     */
    private List<CarRequestParam.CarTypeListBean> chooseCarsList;//用户所选的车辆
    /**
     * Starts with one empty destination so that one input row shows. The add button appends more,
     * and apply sends the adapter's list.
     */
    private List<CarRequestParam.DestinationListBean> destinationListBeansList;
    private DestinationAdapter destinationAdapter;//前往目的地
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_car);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and precede initView, which uses them.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    /**
     * Radio clicks go to onClick(View) below, which keeps the two buttons' checked state and text
     * colors in step.
     */
    private void initListener() {
        radiobtnArea.setOnClickListener(this);
        radiobtnSchool.setOnClickListener(this);
    }

    /**
     * Expects the bundle built by getStartIntent and copies its four values into fields for apply.
     */
    private void initData() {
        Intent intent =  getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        operationType = bundle.getInt("operationType");
        contactUnit   = bundle.getString("contactUnit");
        contact       = bundle.getString("contact");
        contactMobile = bundle.getString("contactMobile");
    }
    /**
     * Creates the lists before the adapters that hold them, so the later in-place updates to those
     * lists reach the adapters.
     */
    private void initView() {
        carRequestParam = new CarRequestParam();
        activityList = new ArrayList<>();
        surplusCarList = new ArrayList<>();
        chooseCarsList = new ArrayList<>();
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarInfoAdapter(surplusCarList, this);
        adapter.buttonSetOnclickListener(this);
        recyclerView.setAdapter(adapter);

        //前往目的地
        destinationListBeansList = new ArrayList<>();
        destinationListBeansList.add(new CarRequestParam.DestinationListBean());
        recyclerViewDestination.setLayoutManager(new LinearLayoutManager(this));
        destinationAdapter = new DestinationAdapter(this,destinationListBeansList);
        recyclerViewDestination.setAdapter(destinationAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //点击返回按钮，关闭当前页面
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //按当前用车级别获取包车活动列表
    private void requestActivityList() {

        // The level is read from userType when the request is sent, and the response is stored
        // under that same level.
        final int requestLevel = userType;
        carRequestParam.setUseCarLevel(userType);
        apiService.getActivityList(carRequestParam).enqueue(new Callback<ActivityListModel>() {
            @Override
            public void onResponse(Call<ActivityListModel> call, Response<ActivityListModel> response) {
                // Only a successful response with code 200 and a non-empty body is cached for
                // requestLevel and opens the picker at once. Another code shows the server's desc,
                // and an empty body does nothing.
                if (response.isSuccessful()) {
                    ActivityListModel model = response.body();
                    if (model.getCode() == 200) {
                        if (model != null && model.getBody() != null && model.getBody().size() > 0) {
                            if (requestLevel == USER_TYPE_SCHOOL) {
                                school_activityList = model.getBody();
                                initPick(school_activityList);
                            } else {
                                area_activityList = model.getBody();
                                initPick(area_activityList);
                            }
                        }
                    } else {
                        ToastUtils.showToast(NewApplyCarActivity.this, model.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<ActivityListModel> call, Throwable t) {
                // A transport failure only shows a toast. Nothing is cached, so the next tap on
                // the activity row sends the request again.
                ToastUtils.showToast(NewApplyCarActivity.this, "请求失败，请稍后再试");
            }
        });
    }

    /**
     * Sends carRequestParam as it stands, so the activity id and both use dates set by the pickers
     * narrow the query. A non-empty reply resets the totals, then either replaces the rows or,
     * when no row has spare cars, clears them.
     */
    private void requestCarInfo() {

        apiService.getCarList(carRequestParam).enqueue(new Callback<CarListModel>() {
            @Override
            public void onResponse(Call<CarListModel> call, Response<CarListModel> response){
                if (response.isSuccessful()) {
                    carListModel = response.body();
                    if (carListModel != null && carListModel.getCode() == 200) {
                        if (carListModel.getBody() != null && carListModel.getBody().size() > 0) {
                            boolean hasCar = false;
                            // hasCar becomes true if at least one row has remainNum above 0. Rows
                            // with spare counts 0 and 2 give true; rows with 0 and 0 give false.
                            for (CarListModel.BodyBean info : carListModel.getBody()) {
                                if (info.getRemainNum() > 0) {
                                    hasCar = true;
                                }
                            }
                            // The previous query's chosen cars no longer count.
                            carsNum = 0;
                            seatsNum = 0;
                            tvCount.setText("共计  " + carsNum + "  辆,座位数：  " + seatsNum);
                            if (!hasCar) {
                                // When no row has a spare car, the list is hidden, no toast is
                                // shown, and the previous rows are cleared.
                                surplusCarList.clear();
                                adapter.notifyDataSetChanged();
                                showEmptyLay();
                                return;
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            tvNoCar.setVisibility(View.GONE);
                            // The previous query's rows, including their chosen counts, are
                            // replaced.
                            surplusCarList.clear();
                            surplusCarList.addAll(carListModel.getBody());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty or missing body hides the list and shows a toast.
                            showEmptyLay();
                            ToastUtils.showToast(SmartApplication.getInstance(), "没有可以用的车啦");
                        }
                    } else {
                        // A code other than 200 shows the server's desc and leaves the current
                        // rows and totals as they were.
                        ToastUtils.showToast(NewApplyCarActivity.this, carListModel.getDesc());
                    }

                }

            }

            @Override
            public void onFailure(Call<CarListModel> call, Throwable t) {
                ToastUtils.showToast(NewApplyCarActivity.this, "请求失败，请稍后再试");
            }
        });
    }

    /**
     * Swaps the car list for the tvNoCar message; requestCarInfo shows the list again when spare
     * cars arrive.
     */
    private void showEmptyLay() {
        recyclerView.setVisibility(View.GONE);
        tvNoCar.setVisibility(View.VISIBLE);
    }

    //初始化活动的选择器
    public void initPick(final List<ActivityListModel.BodyBean> activitiesList) {
        // A new dialog picker is built on every call and lists activitiesList. The selected
        // position options1 is used as the index into that same list.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                ActivityListModel.BodyBean bodyBean = activitiesList.get(options1);
                tvActivityType.setText(bodyBean.getActivityName());
                // Only the activity with this fixed id shows the scene list. Any other choice
                // hides it and clears the scene ids, so scenes picked earlier are not sent with a
                // different activity.
                if (bodyBean.getId().equals("8a828e0863b4e2620163b4e2aa4e0008")) {
                    llytChildplay.setVisibility(View.VISIBLE);
                    //儿童玩耍
                    List<ActivityListModel.BodyBean.ActivitySceneListBean> activitySceneList = bodyBean.getActivitySceneList();
                    ScenListAdapter scenListAdapter = new ScenListAdapter(NewApplyCarActivity.this, bodyBean.getActivitySceneList());
                    recyclerViewChildplay.setLayoutManager(new LinearLayoutManager(NewApplyCarActivity.this));
                    scenListAdapter.setScenlistListener(NewApplyCarActivity.this);
                    recyclerViewChildplay.setAdapter(scenListAdapter);
                } else {
                    llytChildplay.setVisibility(View.GONE);
                    carRequestParam.setSceneArr(null);
                }
                // Id and category are stored for every choice. The car query runs here only when
                // both use dates are already set; otherwise the date pickers start it later.
                carRequestParam.setActivityId(bodyBean.getId());
                carRequestParam.setActivityCategory(bodyBean.getActivityCategory());
                if (!StringUtils.isNullOrEmpty(carRequestParam.getUsecarDateStart()) && !StringUtils.isNullOrEmpty(carRequestParam.getUsecarDateEnd())) {
                    //选择活动后，查询车辆信息
                    requestCarInfo();
                }
            }
        })
                .isDialog(true)
                .build();
        pvCustomOptions.setPicker(activitiesList);
        pvCustomOptions.show();
    }

    /**
     * The binder wires these seven ids to this method, and the switch picks the action by view id.
     */
    @OnClick({R.id.btn_add_destination, R.id.btn_apply, R.id.rlyt_activity_type, R.id.rlyt_use_time, R.id.rlyt_oncar_time, R.id.rlyt_end_time, R.id.rlyt_back_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_apply:
                //提交按钮
                apply();
                break;
            case R.id.rlyt_activity_type:
                // Uses the cached list for the current level if it has entries, otherwise requests
                // it. The request opens the picker itself once it returns.
                if (userType == USER_TYPE_SCHOOL) {
                    //选择活动
                    if (school_activityList != null && school_activityList.size() > 0) {
                        initPick(school_activityList);
                    } else {
                        requestActivityList();
                    }
                } else {
                    //选择活动
                    if (area_activityList != null && area_activityList.size() > 0) {
                        initPick(area_activityList);
                    } else {
                        requestActivityList();
                    }
                }

                break;
            case R.id.rlyt_use_time:
                //包车时间
                TimePickerView view1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Date-only picker. The start is stored both as a Date, for the day count,
                        // and as yyyy-MM-dd text in the request.
                        String date1 = DateUtils.formatDate(date, "yyyy-MM-dd");
                        startDate = date;
                        tvUseTime.setText(date1);
                        carRequestParam.setUsecarDateStart(date1);
                        if (endDate != null) {
                            //计算天数
                            long time = (endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000) + 1;
                            // Inclusive day count: an end exactly two days after the start gives
                            // 172800000 ms / 86400000 = 2, plus 1, so "3天". Integer division drops
                            // any partial day. The car query reruns only if an activity is already
                            // chosen.
                            tvCountTime.setText(time + "天");
                            if (!StringUtils.isNullOrEmpty(carRequestParam.getActivityId())) {
                                //查询车辆信息
                                requestCarInfo();
                            }

                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                view1.show();
                break;
            case R.id.rlyt_oncar_time:
                //发车时间
                TimePickerView view3 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String date1 = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                        // The field shows minute precision while the request gets a string with
                        // seconds. The back-time picker and apply parse the displayed minute text.
                        String time = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                        tvOncarTime.setText(date1);
                        carRequestParam.setDepartureDate(time);
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .build();
                view3.show();
                break;
            case R.id.rlyt_end_time:
                //用车 结束 时间
                TimePickerView view2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String date1 = DateUtils.formatDate(date, "yyyy-MM-dd");
                        endDate = date;
                        tvEndTime.setText(date1);
                        // Mirrors the start picker: the end date is stored, and the day count and
                        // car query follow the same rule once a start date exists.
                        carRequestParam.setUsecarDateEnd(date1);
                        if (startDate != null) {
                            //计算天数
                            long time = (endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000) + 1;
                            tvCountTime.setText(time + "天");
                            if (!StringUtils.isNullOrEmpty(carRequestParam.getActivityId())) {
                                //查询车辆信息
                                requestCarInfo();
                            }
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                view2.show();
                break;
            case R.id.rlyt_back_time:
                //返程时间
                TimePickerView view4 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //返程时间
                        if (TextUtils.isEmpty(tvOncarTime.getText())){
                            ToastUtils.showToast(NewApplyCarActivity.this,"请先选择发车时间");
                            return;
                        }
                        // The departure text is parsed with the same minute pattern it was written
                        // in.
                        String oncarTime = tvOncarTime.getText().toString().trim();
                        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                        Date oncarDate = null;
                        try {
                            oncarDate = dateFormat1.parse(oncarTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // setRangDate reads calendar only when a back-time picker is built, so the
                        // lower bound saved here applies the next time this picker opens.
                        calendar = Calendar.getInstance();
                        calendar.setTime(oncarDate);

                        // The back time is kept as minute-precision text, both in the field and in
                        // the request.
                        String backTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                        tvBackTime.setText(backTime);
                        carRequestParam.setKickbackDate(backTime);
                    }
                })
                        .setRangDate(calendar, null)
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .build();
                view4.show();
                break;

            case R.id.btn_add_destination:
                //添加前往目的地
                destinationListBeansList.add(new CarRequestParam.DestinationListBean());
                // The adapter holds destinationListBeansList, so appending an empty bean and
                // notifying shows one more input row.
                destinationAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with a toast. Setters run
     * as each check passes, so values from a stopped attempt stay in carRequestParam until they
     * are overwritten.
     */
    private void apply() {
        String carActivityType = tvActivityType.getText().toString().trim();//活动类型
        if (TextUtils.isEmpty(carActivityType)) {
            ToastUtils.showToast(this, "请选择活动类型");
            return;
        }
        String carUseTime = tvUseTime.getText().toString().trim();//开始时间
        if (TextUtils.isEmpty(carUseTime)) {
            ToastUtils.showToast(this, "请选择开始时间");
            return;
        }
        String carEndTime = tvEndTime.getText().toString().trim();//结束时间
        if (TextUtils.isEmpty(carEndTime)) {
            ToastUtils.showToast(this, "请选择结束时间");
            return;
        }

        String carPassengerNumbers = etPassengerNumber.getText().toString().trim();//乘车人数
        if (TextUtils.isEmpty(carPassengerNumbers)) {
            ToastUtils.showToast(this, "请填写乘车人数");
            return;
        }
        // The passenger count is parsed as an int before it is stored.
        carRequestParam.setBusNum(Integer.parseInt(carPassengerNumbers));
        String sceneContact = etSceneContact.getText().toString().trim();//学校现场联系人
        if (TextUtils.isEmpty(sceneContact)) {
            ToastUtils.showToast(this, "请填写学校现场联系人");
            return;
        }
        carRequestParam.setFieldContact(sceneContact);
        String sceneContactPhone = etSceneContactPhone.getText().toString().trim();//现场联系人电话
        if (TextUtils.isEmpty(sceneContactPhone)) {
            ToastUtils.showToast(this, "请填写现场联系人电话");
            return;
        }
        carRequestParam.setFieldContactMobile(sceneContactPhone);
        String sendCarPlace = etStartSite.getText().toString().trim();//出发地点
        if (TextUtils.isEmpty(sendCarPlace)) {
            ToastUtils.showToast(this, "请填写发车地点");
            return;
        }
        carRequestParam.setDeparturePoint(sendCarPlace);
        String sendCarTime = tvOncarTime.getText().toString().trim();//发车时间
        if (TextUtils.isEmpty(sendCarTime)) {
            ToastUtils.showToast(this, "请选择发车时间");
            return;
        }
        // Both times are parsed with the minute pattern they were displayed in.
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String backTimeStr = tvBackTime.getText().toString().trim();//返程时间
        long spaceTime = 0;
        try {
            Date sendDate = dateFormat1.parse(sendCarTime);
            Date backDate = dateFormat1.parse(backTimeStr);

            // Departure minus return: a departure at 10:00 and a return at 09:00 on the same day
            // give +3600000 ms, which blocks the order; equal times give 0 and pass. An empty or
            // unparsable return time throws ParseException, which is caught, so the order goes on
            // without this check.
            spaceTime = (sendDate.getTime() - backDate.getTime());//相差毫秒
            if (spaceTime > 0) {
                ToastUtils.showToast(this, "返程时间不能小于发车时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String reachPlace = etDownSite.getText().toString().trim();//前往目的地
        if (TextUtils.isEmpty(reachPlace)) {
            ToastUtils.showToast(this, "请填写前往目的地");
            return;
        }
        carRequestParam.setDropOffPlace(reachPlace);
        String remark = etRemark.getText().toString().trim();//备注
        carRequestParam.setNote(remark);
        String journey = etJourney.getText().toString().trim();//行程安排
        carRequestParam.setActivitySchedule(journey);

        // The destinations come from the adapter's list as the user edited it.
        List<CarRequestParam.DestinationListBean> data = destinationAdapter.getData();
        carRequestParam.setDestinationList(data);
        // carsNum is the running total kept by the plus and minus buttons, and at least one car
        // must be chosen.
        if (carsNum <= 0) {
            ToastUtils.showToast(this, "请选择车辆");
            return;
        }

        chooseCarsList.clear();
        // Only rows with a chosen count become request entries: rows chosen 2 and 0 give one entry
        // with applyNum 2.
        for (CarListModel.BodyBean info : surplusCarList) {
            if (info.getNowChooseNum() > 0) {
                CarRequestParam.CarTypeListBean carTypeBean = new CarRequestParam.CarTypeListBean();
                carTypeBean.setApplyNum(info.getNowChooseNum());
                carTypeBean.setCarTypeid(info.getId());
                chooseCarsList.add(carTypeBean);
            }
        }
        carRequestParam.setCarTypeList(chooseCarsList);

        // School and account ids come from values saved in shared preferences; the contact fields
        // come from the start bundle.
        carRequestParam.setSchoolId(AbSharedUtil.getString(this, "schId"));
        carRequestParam.setAccountId(AbSharedUtil.getString(this, "accountId"));

        carRequestParam.setOperationType(operationType);
        carRequestParam.setContactUnit(contactUnit);
        carRequestParam.setContact(contact);
        carRequestParam.setContactMobile(contactMobile);

        apiService.addCarRentalOrder(carRequestParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // A 200 code closes ContactsActivity if its static instance is set, then
                    // closes this screen. Any other code shows the desc field from the reply.
                    if (response.body().get("code").getAsInt() == 200) {
                        ToastUtils.showToast(NewApplyCarActivity.this, "申请成功");
                        if(ContactsActivity.instance != null){
                            ContactsActivity.instance.finish();
                        }
                        finish();
                    } else {
                        String desc = response.body().get("desc").getAsString();
                        ToastUtils.showToast(NewApplyCarActivity.this, desc);
                    }
                } else {
                    ToastUtils.showToast(NewApplyCarActivity.this, "请求出错，请稍后再试");
                }
            }


            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(NewApplyCarActivity.this, "请求失败，请稍后再试");
            }
        });
    }

    @Override
    public void onClick(View view, int position) {
        //点击加号或减号按钮
        CarListModel.BodyBean info = surplusCarList.get(position);
        if (view.getId() == R.id.iv_add) {
            //当前剩余可用车辆数量
            int remainNum = info.getRemainNum();
            //当前已经选择的数量
            int nowNum = info.getNowChooseNum();
            // Plus is allowed only while the chosen count is below the row's spare cars.
            // remainNum itself is not changed here.
            if (nowNum < remainNum) {
                // Example: with 2 spare cars, 1 chosen and 45 seats, the chosen count becomes 2,
                // carsNum rises by 1 and seatsNum by 45. A further plus only shows the toast.
                info.setNowChooseNum(++nowNum);
                carsNum++;
                seatsNum += info.getSeatNum();
            } else {
                ToastUtils.showToast(this, "暂时没有可用车辆了");
            }
        } else if (view.getId() == R.id.iv_subtract) {
            int remainNum = info.getRemainNum();
            // Nothing changes when this row has no chosen cars.
            if (info.getNowChooseNum() <= 0) {
                return;
            }
            info.setNowChooseNum(info.getNowChooseNum() - 1);
            // The row count has already been lowered here. The totals drop only while carsNum is
            // above 0, and this return also skips the list refresh.
            if (carsNum == 0) {
                return;
            }
            carsNum--;
            seatsNum -= info.getSeatNum();
        }
        // Refreshes the rows so the changed chosen count shows, then rewrites the totals line.
        adapter.notifyDataSetChanged();
        tvCount.setText("共计  " + carsNum + "  辆,座位数：  " + seatsNum);
    }

    /**
     * The boolean chooses checked with white text, or unchecked with the button_bound color, for
     * whichever button is passed.
     */
    private void setCheckedRadioBtn(CompoundButton button, boolean isSchool) {
        if (isSchool) {
            button.setChecked(true);
            button.setTextColor(getResources().getColor(R.color.white));

        } else {
            button.setChecked(false);
            button.setTextColor(getResources().getColor(R.color.button_bound));
        }
    }

    @Override
    public void onClick(View v) {
        // The level changes only when the clicked button ends up checked. The cached activity
        // lists and any chosen activity are left as they were.
        switch (v.getId()) {
            case R.id.radiobtn_area:
                if (radiobtnArea.isChecked()) {
                    setCheckedRadioBtn(radiobtnArea, true);
                    setCheckedRadioBtn(radiobtnSchool, false);
                    userType = USER_TYPE_AREA;
                }
                break;
            case R.id.radiobtn_school:
                if (radiobtnSchool.isChecked()) {
                    setCheckedRadioBtn(radiobtnSchool, true);
                    setCheckedRadioBtn(radiobtnArea, false);
                    userType = USER_TYPE_SCHOOL;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(List<ActivityListModel.BodyBean.ActivitySceneListBean> activitySceneListBeen) {
        //选择儿童玩耍场景
        List<String> activityScenes = new ArrayList<>();
        for (int i = 0; i < activitySceneListBeen.size(); i++) {
            if (activitySceneListBeen.get(i).isChecked()) {
                activityScenes.add(activitySceneListBeen.get(i).getSceneId());
            }
        }
        carRequestParam.setSceneArr(activityScenes);
    }
}
