/*
 * Drives a car-rental application form. The user picks an area or school level, chooses an
 * activity from a server list and a date range, then sets quantities per available car type, fills
 * in contact, site and time fields, and submits. Every step writes into one shared
 * CarRequestParam, which also serves as the query for the activity and car lists and is finally
 * sent to completeCarRentalOrder. The car list reloads only once an activity id and both dates are
 * set, whichever of the three is chosen last. Running totals carsNum and seatsNum gate submission;
 * the contact details come from the launching Intent's bundle.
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
import android.widget.ImageView;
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
import com.belvalin.smartcampus.teacher.ui.activity.calendar.CalendarActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 出行用车申请界面
 */

public class TravelApplyCarActivity extends SmartBaseActivity implements CarInfoAdapter.recyclerViewInterface, View.OnClickListener, ScenListAdapter.ScenlistListener{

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
    @Bind(R.id.tv_school_contact)
    TextView tvSchoolContact;
    @Bind(R.id.tv_no_car)
    TextView tvNoCar;
    @Bind(R.id.tv_school)
    TextView tvSchool;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    /**
     * Backing list of CarInfoAdapter, with one entry per car type carrying its own nowChooseNum.
     * It is cleared and refilled in place and never reassigned, because this is the instance
     * passed to the adapter in initView.
     */
    private List<CarListModel.BodyBean> surplusCarList;
    private CarInfoAdapter adapter;
    private List<ActivityListModel.BodyBean> activityList;
    /**
     * Per-level caches of the activity list, null until the first non-empty response for that
     * level. The activity-type click reuses a cache instead of refetching.
     */
    private List<ActivityListModel.BodyBean> school_activityList;
    private List<ActivityListModel.BodyBean> area_activityList;
    private OptionsPickerView pvCustomOptions;
    /**
     * Read when the activity list is requested and when the cache is picked; it is changed only by
     * the two radio buttons.
     */
    private int userType = USER_TYPE_AREA;
    public static final int USER_TYPE_AREA = 0;
    public static final int USER_TYPE_SCHOOL = 1;
    public static final int SCHOOL_APPLY = 0;
    public static final int TRAVEL_APPLY = 1;
    /**
     * Raw dates from the two day pickers, kept only to compute the day count. Their formatted text
     * goes into carRequestParam.
     */
    private Date startDate;
    private Date endDate;
    private CarRequestParam carRequestParam;
    private List<CarRequestParam.CarTypeListBean> chooseCarsList;
    /**
     * Totals of chosen cars and of their seats, changed by the +/- buttons and reset on each
     * car-list reload. apply refuses to submit while carsNum is 0.
     */
    private int carsNum = 0;
    private int seatsNum = 0;
    private List<CarRequestParam.DestinationListBean> destinationListBeansList;
    private DestinationAdapter destinationAdapter;
    private String contact;
    private String contactMobile;
    private String id;
    private String contactUnit;
    private int operationType;
    private CarListModel carListModel;

    /**
     * initData reads the bundle back with getBundleExtra("bundle"). It expects a non-null bundle
     * holding the string keys contactUnit, contact, contactMobile and id.
     */
    public static Intent getStartIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TravelApplyCarActivity.class);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_car);
        // Binding must come first, because initView immediately uses bound views such as
        // ivTitleRight and recyclerView. initView also creates carRequestParam before any listener
        // can write to it.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        radiobtnArea.setOnClickListener(this);
        radiobtnSchool.setOnClickListener(this);
    }

    /**
     * The bundle values are kept in fields and only copied into carRequestParam at submit time.
     */
    private void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        contactUnit= bundle.getString("contactUnit");
        contact = bundle.getString("contact");
        contactMobile= bundle.getString("contactMobile");
        id= bundle.getString("id");
        tvSchool.setVisibility(View.VISIBLE);
        tvSchoolContact.setVisibility(View.VISIBLE);
        // Values are joined with two spaces and then one space, so "A", "B", "1" shows as "A  B
        // 1". A missing key yields null, which string concatenation prints as "null".
        tvSchoolContact.setText(contactUnit+"  "+contact+" "+contactMobile);


    }

    private void initView() {
        ivTitleRight.setVisibility(View.VISIBLE);
        carRequestParam = new CarRequestParam();
        activityList = new ArrayList<>();
        surplusCarList = new ArrayList<>();
        chooseCarsList = new ArrayList<>();

        /*
          * 工具栏初始化
          */
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }
        /**
         * 初始化剩余车辆界面
         */
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarInfoAdapter(surplusCarList, this);
        // Routes the per-row + and − buttons to onClick(View, int), which updates nowChooseNum and
        // the running totals.
        adapter.buttonSetOnclickListener(this);
        recyclerView.setAdapter(adapter);
            /**
             * 初始化目的地框
             */
        destinationListBeansList = new ArrayList<>();
        // The form starts with one empty destination row; the add button appends more to this same
        // list.
        destinationListBeansList.add(new CarRequestParam.DestinationListBean());
        recyclerViewDestination.setLayoutManager(new LinearLayoutManager(this));
        destinationAdapter = new DestinationAdapter(this, destinationListBeansList);
        recyclerViewDestination.setAdapter(destinationAdapter);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // 点击返回图标事件
            case android.R.id.home:
                // The home arrow closes the screen, and the call still falls through to super for
                // any other item.
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 活动列表
     */
    private void requestActivityList() {
        // The level is captured now because userType can change through the radio buttons before
        // the response arrives. If a school request is followed by a tap on area, the reply still
        // lands in the school cache.
        final int requestLevel = userType;
        // This also writes useCarLevel into the shared param, so a later getCarList query is sent
        // with the level used by the most recent activity fetch.
        carRequestParam.setUseCarLevel(userType);
        apiService.getActivityList(carRequestParam).enqueue(new Callback<ActivityListModel>() {
            @Override
            public void onResponse(Call<ActivityListModel> call, Response<ActivityListModel> response) {
                if (response.isSuccessful()) {
                    ActivityListModel activityListModel = response.body();
                    if (activityListModel.getCode() == 200) {
                        // An empty body opens no picker and fills no cache, so the next tap on the
                        // activity row fetches again.
                        if (activityListModel != null && activityListModel.getBody() != null && activityListModel.getBody().size() > 0) {
                            // The list is filed under the level it was requested for.
                            if (requestLevel == USER_TYPE_SCHOOL) {
                                school_activityList = activityListModel.getBody();
                                initPick(school_activityList);
                            } else {
                                area_activityList = activityListModel.getBody();
                                initPick(area_activityList);
                            }

                        }
                    } else {
                        ToastUtils.showToast(TravelApplyCarActivity.this, activityListModel.getDesc());
                    }
                } else {
                    ToastUtils.showToast(TravelApplyCarActivity.this, "请求出错，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<ActivityListModel> call, Throwable t) {
                ToastUtils.showToast(TravelApplyCarActivity.this, "请求失败，请稍后再试");
            }
        });
    }

    /**
     * 剩余车辆信息
     */
    private void requestCarInfo() {
        // Sends the whole current carRequestParam, including activity id, both dates and level, as
        // the query. Its callers only run it once all three are set.
        apiService.getCarList(carRequestParam).enqueue(new Callback<CarListModel>() {
            @Override
            public void onResponse(Call<CarListModel> call, Response<CarListModel> response) {
                if (response.isSuccessful()) {
                    carListModel = response.body();
                    if (carListModel.getCode() == 200) {
                        if (carListModel.getBody() != null && carListModel.getBody().size() > 0) {
                            // The list is shown only if at least one car type has remainNum above
                            // zero. Otherwise the empty layout replaces it and the previous rows
                            // and totals are cleared.
                            boolean canApply = false;
                            // The loop does not stop at the first match; a single car type with
                            // remainNum above zero is enough to show the list.
                            for (CarListModel.BodyBean car : carListModel.getBody()
                                    ) {
                                if(car.getRemainNum() >0){
                                    canApply = true;
                                }
                            }
                            // The totals are reset because the rows they summed are about to be
                            // replaced by the response objects. Any earlier selections are dropped
                            // with them.
                            carsNum = 0;
                            seatsNum = 0;
                            tvCount.setText("共计" + "  " + carsNum + "  " + "辆,座位数：" + "  " + seatsNum);
                            if(!canApply){
                                surplusCarList.clear();
                                adapter.notifyDataSetChanged();
                                showEmptyLay();
                                return;
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            tvNoCar.setVisibility(View.GONE);
                            surplusCarList.clear();
                            surplusCarList.addAll(carListModel.getBody());
                            adapter.notifyDataSetChanged();
                        } else {
                            showEmptyLay();
                            ToastUtils.showToast(SmartApplication.getInstance(), "没有可以用的车啦");
                        }
                    } else {
                        ToastUtils.showToast(TravelApplyCarActivity.this, carListModel.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<CarListModel> call, Throwable t) {
                ToastUtils.showToast(TravelApplyCarActivity.this, "请求失败，请稍后再试");
            }
        });
    }
    /**
     * Reversed only by the branch of requestCarInfo that finds at least one available car type.
     */
    private void showEmptyLay() {
        recyclerView.setVisibility(View.GONE);
        tvNoCar.setVisibility(View.VISIBLE);
    }
    /**
     * A new picker is built on every call from the given list, and options1 indexes straight into
     * activitiesList. The list must therefore be the same one passed to setPicker.
     */
    public void initPick(final List<ActivityListModel.BodyBean> activitiesList) {

        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                ActivityListModel.BodyBean activityBean = activitiesList.get(options1);
                tvActivityType.setText(activityBean.getActivityName());
                // Only this fixed activity id shows the scene list; scenes chosen there reach
                // carRequestParam through onItemClick. Any other activity hides the list and
                // clears sceneArr, so earlier scene choices are not sent with it.
                if(activityBean.getId().equals("8a828e0863b4e2620163b4e2aa4e0008")){ //该活动需要选择场景
                    llytChildplay.setVisibility(View.VISIBLE);
                    List<ActivityListModel.BodyBean.ActivitySceneListBean> activitySceneListBeanList = activityBean.getActivitySceneList();
                    ScenListAdapter adapter = new ScenListAdapter(TravelApplyCarActivity.this,activityBean.getActivitySceneList());
                    recyclerViewChildplay.setLayoutManager(new LinearLayoutManager(TravelApplyCarActivity.this));
                    adapter.setScenlistListener( TravelApplyCarActivity.this);
                    recyclerViewChildplay.setAdapter(adapter);
                }else {
                    llytChildplay.setVisibility(View.GONE);
                    carRequestParam.setSceneArr(null);
                }
                // The id is set after the branch, so choosing an activity always overwrites the
                // previous id and category.
                carRequestParam.setActivityId(activityBean.getId());
                carRequestParam.setActivityCategory(activityBean.getActivityCategory());
                // If both dates are already chosen, the car list refreshes right away. Otherwise
                // the date pickers trigger it once the second date is set.
                if (!StringUtils.isNullOrEmpty(carRequestParam.getUsecarDateStart()) && !StringUtils.isNullOrEmpty(carRequestParam.getUsecarDateEnd())) {
                    requestCarInfo();
                }
            }
        })
                .isDialog(true)
                .build();
        pvCustomOptions.setPicker(activitiesList);
        pvCustomOptions.show();

    }


    @OnClick({R.id.iv_title_right,R.id.btn_add_destination, R.id.btn_apply, R.id.rlyt_oncar_time, R.id.rlyt_activity_type, R.id.rlyt_use_time,R.id.rlyt_end_time, R.id.rlyt_back_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A non-empty cache for the current level opens the picker at once. Otherwise
            // requestActivityList fetches the list and opens the picker itself when the response
            // arrives.
            case R.id.rlyt_activity_type:
                if (userType == USER_TYPE_SCHOOL) {
                    if (school_activityList != null && school_activityList.size() > 0) {
                        initPick(school_activityList);
                    } else {
                        requestActivityList();
                    }
                } else {
                    if (area_activityList != null && area_activityList.size() > 0) {
                        initPick(area_activityList);
                    } else {
                        requestActivityList();
                    }
                }
                break;
            case R.id.iv_title_right:  //跳到日历界面
                startActivity(new Intent(this, CalendarActivity.class));
                break;
            case R.id.btn_add_destination:  //添加地点
                destinationListBeansList.add(new CarRequestParam.DestinationListBean());
                destinationAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_apply:  //提交申请
                apply();
                break;
            case R.id.rlyt_back_time:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The return time is stored in the same minute-precision form that is
                        // displayed.
                        String timeString = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                        String timeLongString = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                        tvBackTime.setText(timeString);
                        carRequestParam.setKickbackDate(timeLongString);
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .build()
                        .show();
                break;
            case R.id.rlyt_oncar_time:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String timeString = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                        String timeLongString = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"); //生成带有时分秒的时间
                        tvOncarTime.setText(timeString);
                        carRequestParam.setDepartureDate(timeLongString);
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .build()
                        .show();
                break;
            case R.id.rlyt_end_time:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String timeString = DateUtils.formatDate(date, "yyyy-MM-dd");
                        endDate = date;
                        tvEndTime.setText(timeString);
                        carRequestParam.setUsecarDateEnd(timeString);
                        if (startDate != null) {
                            long intervalTime = endDate.getTime() - startDate.getTime();
                            // The count is inclusive and truncates any partial day. Ends one day
                            // apart give 86,400,000 ms, so 1 + 1 = 2 days; the same day gives 1,
                            // and an end one day before the start gives 0, which is shown as it
                            // is.
                            long intervalDay = (intervalTime) / (1000 * 60 * 60 * 24)+1;
                            tvCountTime.setText(intervalDay + "天");
                            // Changing a date only reloads cars once an activity is chosen;
                            // selecting the activity later triggers the reload instead.
                            if (!StringUtils.isNullOrEmpty(carRequestParam.getActivityId())) {
                                requestCarInfo();
                            }
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build()
                        .show();
                break;
            case R.id.rlyt_use_time:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String timeString = DateUtils.formatDate(date, "yyyy-MM-dd");
                        startDate = date;
                        tvUseTime.setText(timeString);
                        carRequestParam.setUsecarDateStart(timeString);
                        // This mirrors the end-date handler, so the day count and car reload
                        // happen on whichever date is picked second.
                        if (endDate != null) {
                            long intervalTime = endDate.getTime() - startDate.getTime();
                            long intervalDay = (intervalTime) / (1000 * 60 * 60 * 24)+1;
                            tvCountTime.setText(intervalDay + "天");
                            if (!StringUtils.isNullOrEmpty(carRequestParam.getActivityId())) {
                                requestCarInfo();
                            }
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build()
                        .show();
                break;
        }

    }

    /**
     * Each required field is checked in form order, and the first empty one shows its toast and
     * stops. Values are copied into carRequestParam as they pass, so an aborted attempt leaves
     * earlier fields set.
     */
    private void apply() {
        String activityType = tvActivityType.getText().toString().trim();
        if (TextUtils.isEmpty(activityType)) {
            ToastUtils.showToast(this, "请选择活动类型");
            return;
        }
        String startTime = tvUseTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showToast(this, "请选择开始时间");
            return;
        }
        String endTime = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showToast(this, "请选择结束时间");
            return;
        }
        String passengerNum = etPassengerNumber.getText().toString().trim();
        if (TextUtils.isEmpty(passengerNum)) {
            ToastUtils.showToast(this, "请填写乘车人数");
            return;
        }
        // Integer.parseInt expects the trimmed text to be a plain integer such as "12".
        carRequestParam.setBusNum(Integer.parseInt(passengerNum));

        String sceneContact = etSceneContact.getText().toString().trim();
        if (TextUtils.isEmpty(sceneContact)) {
            ToastUtils.showToast(this, "请填写学校现场联系人");
            return;
        }
        carRequestParam.setFieldContact(sceneContact);

        String sceneContactPhone = etSceneContactPhone.getText().toString().trim();
        if (TextUtils.isEmpty(sceneContactPhone)) {
            ToastUtils.showToast(this, "请填写现场联系人电话");
            return;
        }
        carRequestParam.setFieldContactMobile(sceneContactPhone);

        String startSite = etStartSite.getText().toString().trim();
        if (TextUtils.isEmpty(startSite)) {
            ToastUtils.showToast(this, "请填写发车地点");
            return;
        }
        carRequestParam.setDeparturePoint(startSite);

        String onCarTime = tvOncarTime.getText().toString().trim();
        if (TextUtils.isEmpty(onCarTime)) {
            ToastUtils.showToast(this, "请选择发车时间");
            return;
        }
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String onCarTimeString = tvOncarTime.getText().toString().trim();
        String backCarString = tvBackTime.getText().toString().trim();
        try {
            // A departure later than the return is refused; for example, departure 08:30 with
            // return 07:00 on the same day. An empty or unparseable return time throws
            // ParseException, which is only printed, so submission continues without this check.
            if (time.parse(onCarTimeString).getTime() - time.parse(backCarString).getTime() > 0) {
                ToastUtils.showToast(this, "返程时间不能小于发车时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String downSite = etDownSite.getText().toString().trim();
        if (TextUtils.isEmpty(downSite)) {
            ToastUtils.showToast(this, "请填写前往目的地");
            return;
        }
        carRequestParam.setDropOffPlace(downSite);

        // Remark and itinerary are optional and are sent even when empty.
        String remark = etRemark.getText().toString().trim();
        carRequestParam.setNote(remark);

        String journey = etJourney.getText().toString().trim();

        carRequestParam.setActivitySchedule(journey);

        carRequestParam.setDestinationList(destinationAdapter.getData());  //封装到carRequestParam中

        // Only rows with a non-zero nowChooseNum become request entries. Two cars of one type and
        // none of another yield a single entry with applyNum 2.
        if (carsNum > 0) {  //车辆的数量大于0
            chooseCarsList.clear();
            for (CarListModel.BodyBean car : surplusCarList) {
                if (car.getNowChooseNum() > 0) {
                    CarRequestParam.CarTypeListBean carTypeListBean = new CarRequestParam.CarTypeListBean();
                    carTypeListBean.setApplyNum(car.getNowChooseNum());
                    carTypeListBean.setCarTypeid(car.getId());
                    chooseCarsList.add(carTypeListBean);
                }
            }
            carRequestParam.setCarTypeList(chooseCarsList);
        } else {
            ToastUtils.showToast(this, "请选择车辆");
            return;
        }

        // School and account ids come from shared preferences under "schId" and "accountId", not
        // from the launching bundle.
        carRequestParam.setSchoolId(AbSharedUtil.getString(this, "schId"));
        carRequestParam.setAccountId(AbSharedUtil.getString(this, "accountId"));
        carRequestParam.setContactUnit(contactUnit);
        carRequestParam.setContact(contact);
        carRequestParam.setContactMobile(contactMobile);
        carRequestParam.setId(id);


        apiService.completeCarRentalOrder(carRequestParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()){
                    // A code of 200 in the JSON body closes the screen. Any other code shows the
                    // server's desc; a non-successful HTTP status shows nothing.
                    if(response.body().get("code").getAsInt()==200){
                        ToastUtils.showToast(TravelApplyCarActivity.this, "申请成功");
                        finish();
                    }else {
                        String desc =response.body().get("desc").getAsString();
                        ToastUtils.showToast(TravelApplyCarActivity.this, desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(TravelApplyCarActivity.this, "请求失败，请稍后再试");
            }
        });

    }



    @Override
    public void onClick(View v, int position) {
        // position indexes surplusCarList, the same list the adapter displays, so both must be
        // changed together.
        CarListModel.BodyBean car = surplusCarList.get(position);
        if (v.getId() == R.id.iv_add) {
            int remianNum = car.getRemainNum();
            int choose = car.getNowChooseNum();
            // A type can be added only while its chosen count is below remainNum. With remainNum 2
            // and two already chosen, a third tap only toasts. Each add also adds that type's
            // seatNum, so two 7-seat cars give carsNum 2 and seatsNum 14.
            if (remianNum > choose) {
                choose++;
                car.setNowChooseNum(choose);
                carsNum++;
                seatsNum += car.getSeatNum();
            } else {
                ToastUtils.showToast(this, "暂时没有可用车辆了");
            }
        } else if (v.getId() == R.id.iv_subtract) {
            int remianNum = car.getRemainNum();
            int choose = car.getNowChooseNum();
            // At zero nothing changes and the list is not redrawn.
            if (choose <= 0) {
                return;
            }
            choose--;
            car.setNowChooseNum(choose);

            if (carsNum == 0) {
                return;
            }
            carsNum--;
            seatsNum -= car.getSeatNum();
        }
        // The redraw shows each row's new nowChooseNum, and the summary text is rebuilt from the
        // running totals.
        adapter.notifyDataSetChanged();
        tvCount.setText("共计" + "  " + carsNum + "  " + "辆,座位数：" + "  " + seatsNum);
    }

    /**
     * Checked buttons get white text and unchecked ones button_bound, so the pair always shows the
     * active level.
     */
    private void setCheckedRadioBtn(CompoundButton radioButton, boolean check) {
        if (check) {
            radioButton.setChecked(true);
            radioButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            radioButton.setChecked(false);
            radioButton.setTextColor(getResources().getColor(R.color.button_bound));

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radiobtn_area:
                // Level changes only when the tapped button ends up checked. The chosen activity
                // and loaded car list are kept; only the next activity fetch and the cache it
                // reads follow the new level.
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


        }
    }

    @Override
    public void onItemClick(List<ActivityListModel.BodyBean.ActivitySceneListBean> activitySceneListBeanList) {
        // sceneArr is rebuilt from every scene in the list each time, replacing the previous
        // value. Scenes checked first and third give two ids, and none checked gives an empty list
        // rather than null.
        List<String> arr = new ArrayList<>();
        for (int i = 0; i <activitySceneListBeanList.size() ; i++) {
            ActivityListModel.BodyBean.ActivitySceneListBean activityScene = activitySceneListBeanList.get(i);
            if(activityScene.isChecked()){
                arr.add(activityScene.getSceneId());
            }
        }
        carRequestParam.setSceneArr(arr);
    }

}
