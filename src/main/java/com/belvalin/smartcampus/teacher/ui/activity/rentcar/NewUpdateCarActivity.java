/*
 * Lets a teacher change an existing car order: the form is prefilled from the order in the intent,
 * edited, then sent as an update. onCreate binds the views, then initView creates the shared
 * CarRequestParam and lists, initData and bindData copy the order into the form and the request,
 * and the level buttons are hooked last. Every later choice, from the level buttons, the activity
 * picker, the date pickers and the scene list, is written into that one CarRequestParam, and apply
 * adds the text fields before sending it. carsNum and seatsNum total the nowChooseNum values on
 * the rows that requestCarInfo loads into surplusCarList.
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
import com.belvalin.smartcampus.teacher.model.rentcar.CarOrderDetailModel;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRequestParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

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
 * Describe: 变更
 */

public class NewUpdateCarActivity extends SmartBaseActivity implements CarInfoAdapter.recyclerViewInterface
, View.OnClickListener, ScenListAdapter.ScenlistListener {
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
    @Bind(R.id.tv_school)
    TextView tvSchool;
    @Bind(R.id.tv_school_contact)
    TextView tvSchoolContact;
    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(R.id.rlyt_end_time)
    RelativeLayout rlytEndTime;
    @Bind(R.id.count_time)
    TextView countTime;
    @Bind(R.id.rlyt_count_time)
    RelativeLayout rlytCountTime;
    @Bind(R.id.scene_contact)
    TextView sceneContact;
    @Bind(R.id.scene_contact_phone)
    TextView sceneContactPhone;
    @Bind(R.id.back_time)
    TextView backTime;
    @Bind(R.id.rlyt_back_time)
    RelativeLayout rlytBackTime;
    /**
     * Values read from the operationType extra. initData compares that value against
     * USER_TYPE_SCHOOL, which has the same value, 1, as TRAVEL_APPLY.
     */
    public static final int SCHOOL_APPLY = 0 ;
    public static final int TRAVEL_APPLY = 1 ;

    /**
     * Usage levels, sent as useCarLevel; userType also decides which cached activity list the
     * picker uses.
     */
    public static final int USER_TYPE_AREA = 0 ;
    public static final int USER_TYPE_SCHOOL = 1 ;
    private int userType = USER_TYPE_AREA;//0代表全区的 1代表学校的

    /**
     * Backing list of the car adapter. It is cleared and refilled in place, so the adapter shows
     * each change after notifyDataSetChanged.
     */
    private List<CarListModel.BodyBean> surplusCarList;
    private List<ActivityListModel.BodyBean>  activityList ;
    /**
     * Activity lists cached per level; each stays null until a request made for that level returns
     * a non-empty body.
     */
    private List<ActivityListModel.BodyBean>  area_activityList;
    private List<ActivityListModel.BodyBean>  school_activityList;

    /**
     * Rebuilt on each submit from the car rows whose nowChooseNum is above 0.
     */
    private List<CarRequestParam.CarTypeListBean> chooseCarsList;
    private List<CarRequestParam.DestinationListBean> destinationListBeansList;
    /**
     * Created in initView and reused by every request this screen sends, so fields set for an
     * earlier call are still present in later ones.
     */
    private CarRequestParam carRequestParam;//申请参数

    private CarInfoAdapter adapter;
    private DestinationAdapter destinationAdapter ;

    /**
     * startDate is first taken from the order, while endDate is set only by the end date picker;
     * each date handler recomputes the day count only when the other date is already known.
     */
    private Date startDate;//开始用车
    private Date endDate;//结束用车
    private CarListModel carListModel;
    /**
     * Running totals over all car rows. They must change in step with each row's nowChooseNum,
     * because apply checks carsNum but sends the per-row counts.
     */
    private int carsNum = 0;//共几辆 初始化

    private int seatsNum = 0;//几个座位

    /**
     * Rebuilt by initPick for whichever list was last loaded; it is shown only when the activity
     * row is tapped.
     */
    private OptionsPickerView pvCustomOptions;//选择活动类型控件
    private CarOrderDetailModel.BodyBean orderInfo;//申请记录列表传过来的申请详情

    //确定操作类型
    private int operationType ;
    /**
     * Applicant details copied from the order in initData and sent back with the update.
     */
    private String contact;//申请人
    private String contactUnit;//申请单位
    private String contactMobile;//联系方式

    /**
     * Wraps the bundle under the key "bundle". initData reads the order and operationType as
     * top-level intent extras, not from this bundle.
     */
    public static Intent getStartIntent(Context context, Bundle bundle){
        Intent intent = new Intent(context, NewUpdateCarActivity.class);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initView uses them, and initView must create
        // carRequestParam and the destination list before bindData writes into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_car);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    /**
     * Only the two level buttons go through onClick(View); the other clickable views are wired by
     * the generated binder.
     */
    private void initListener() {
        radiobtnArea.setOnClickListener(this);
        radiobtnSchool.setOnClickListener(this);
    }

    private void initData() {
        // Reads the order under "CarOrderDetailModelBody"; a missing operationType extra defaults
        // to SCHOOL_APPLY, 0.
        orderInfo = (CarOrderDetailModel.BodyBean) getIntent().getSerializableExtra("CarOrderDetailModelBody");
        operationType = (int) getIntent().getIntExtra("operationType", SCHOOL_APPLY);

        contactUnit = orderInfo.getContactUnit();
        contact = orderInfo.getContact();
        // Keeps only the text before the first '(' so the bracketed part is not sent back; for
        // example "abc(xyz)" becomes "abc".
        if (contact.contains("(")){
            contact = contact.substring(0,contact.indexOf("("));
        }
        contactMobile = orderInfo.getContactMobile();

        // With operationType 1, the school heading and a line joining unit, contact and mobile are
        // made visible.
        if (operationType == USER_TYPE_SCHOOL){// 从学校申请的
            tvSchool.setVisibility(View.VISIBLE);
            tvSchoolContact.setVisibility(View.VISIBLE);
            tvSchoolContact.setText(contactUnit+"  "+contact +" "+contactMobile);
        }

        bindData();
    }

    //根据列表传过来的原数据设置数据
    private void bindData() {
        // Any level other than 0 is treated as the school level. Both buttons are set explicitly
        // so that their checked state and text colours agree.
        int useCarLevel = orderInfo.getUseCarLevel();//0代表全区 1代表学校

        if (useCarLevel == USER_TYPE_AREA){
            setCheckedRadioBtn(radiobtnArea,true);
            setCheckedRadioBtn(radiobtnSchool,false);
            userType = USER_TYPE_AREA;
        }else {
            setCheckedRadioBtn(radiobtnSchool,true);
            setCheckedRadioBtn(radiobtnArea,false);
            userType = USER_TYPE_SCHOOL;
        }

        //列表
        requestActivityList();

        tvActivityType.setText(orderInfo.getActivityName());//活动类型

        // The activity id and category are put into the request before requestCarInfo runs below,
        // because that request is sent with them.
        carRequestParam.setActivityId(orderInfo.getActivityId());//活动类型id
        carRequestParam.setActivityCategory(orderInfo.getActivityCategory());//活动类别id

        //该活动需要活动场景参数
        if (orderInfo.getActivityId().equals("8a828e0863b4e2620163b4e2aa4e0008")){
            // For the one activity id that carries scenes, the same literal tested in initPick,
            // the order's scene ids become the request's scene list.
            List<String> sceneIds = orderInfo.getSceneIds();
            carRequestParam.setSceneArr(sceneIds);
        }
        // Kept as a Date so the pickers can later compute the day count against it.
        startDate = new Date(orderInfo.getUsecarDateStart());
        String star_time = DateUtils.time2StringMM(orderInfo.getUsecarDateStart(), "yyyy-MM-dd");
        String  end_time = DateUtils.time2StringMM(orderInfo.getUsecarDateEnd(),"yyyy-MM-dd");

        tvUseTime.setText(star_time);//用车时间
        tvEndTime.setText(end_time);
        carRequestParam.setUsecarDateStart(star_time);
        carRequestParam.setUsecarDateEnd(end_time);

        // Whole days between the two timestamps, plus one so that both ends count. A difference of
        // 172,800,000 ms divided by 86,400,000 gives 2, shown as 3天; integer division drops any
        // partial day.
        long counts = (orderInfo.getUsecarDateEnd()-startDate.getTime())/(1000*3600*24) +1;
        tvCountTime.setText(counts+"天");

        etPassengerNumber.setText(orderInfo.getBusNum()+"");//人数
        etSceneContact.setText(orderInfo.getFieldContact());
        etSceneContactPhone.setText(orderInfo.getFieldContactMobile());
        etStartSite.setText(orderInfo.getDeparturePoint());//发车地点
        tvOncarTime.setText(DateUtils.time2StringMM(orderInfo.getDepartureDate(),"yyyy-MM-dd HH:mm"));
        // The label shows minutes, while the request value adds seconds in the yyyy-MM-dd HH:mm:ss
        // pattern.
        carRequestParam.setDepartureDate(DateUtils.time2StringMM(orderInfo.getDepartureDate(),"yyyy-MM-dd HH:mm:ss"));
        // A kickback date of 0 means none, so both the label and the request value stay unset.
        if (orderInfo.getKickbackDate() != 0){
            tvBackTime.setText(DateUtils.time2StringMM(orderInfo.getKickbackDate(),"yyyy-MM-dd HH:mm"));
            carRequestParam.setKickbackDate(DateUtils.time2StringMM(orderInfo.getKickbackDate(),"yyyy-MM-dd HH:mm"));
        }
        etDownSite.setText(orderInfo.getDropOffPlace());
        List<CarOrderDetailModel.BodyBean.DestinationInfoListBean> list = orderInfo.getDestinationInfoList();

        // The blank row added in initView is cleared first. If the order has no destinations, or
        // the first one has an empty departure point, the list stays empty.
        destinationListBeansList.clear();
        if (list.size() > 0 && !TextUtils.isEmpty(list.get(0).getDeparturePoint())){
            for (int i = 0 ; i< list.size() ; i++){
                CarOrderDetailModel.BodyBean.DestinationInfoListBean infoListBean = list.get(i);
                CarRequestParam.DestinationListBean destinationListBean = new CarRequestParam.DestinationListBean();

                destinationListBean.setDeparturePoint(infoListBean.getDeparturePoint());
                destinationListBean.setDropOffPlace(infoListBean.getDropOffPlace());

                destinationListBeansList.add(destinationListBean);
            }
            // A fresh layout manager and adapter are attached over the rebuilt list.
            recyclerViewDestination.setLayoutManager(new LinearLayoutManager(this));
            destinationAdapter = new DestinationAdapter(this, destinationListBeansList);
            recyclerViewDestination.setAdapter(destinationAdapter);
        }
        //请求车辆
        if (!StringUtils.isNullOrEmpty(carRequestParam.getActivityId())) {
            // The car list is requested only when the order supplied an activity id; otherwise it
            // stays empty until an activity is picked.
            requestCarInfo();
        }

        etRemark.setText(orderInfo.getNote());
        etJourney.setText(orderInfo.getActivitySchedule());
    }

    /**
     * Creates the shared request and lists before bindData fills them. The car adapter gets
     * surplusCarList itself and reports row taps back through onClick(View,int).
     */
    private void initView() {
        btnApply.setText("提交变更");
        carRequestParam = new CarRequestParam();
        activityList = new ArrayList<>();
        surplusCarList = new ArrayList<>();
        chooseCarsList = new ArrayList<>();

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarInfoAdapter(this.surplusCarList, this);
        adapter.buttonSetOnclickListener(this);
        recyclerView.setAdapter(adapter);

        destinationListBeansList = new ArrayList<>();
        // The destination list starts with one empty row so a destination can be typed on a fresh
        // form.
        CarRequestParam.DestinationListBean bean = new CarRequestParam.DestinationListBean();
        destinationListBeansList.add(bean);

        recyclerViewDestination.setLayoutManager(new LinearLayoutManager(this));
        destinationAdapter = new DestinationAdapter(this, destinationListBeansList);
        recyclerViewDestination.setAdapter(destinationAdapter);
    }

    /**
     * 返回键
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; every item is still passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 请求活动列表
     */
    private void requestActivityList() {

        // The level is captured now because userType may change before the response arrives. It is
        // also written into the shared request, which later car and update requests then carry.
        final int requestLevel = userType;
        carRequestParam.setUseCarLevel(userType);

        apiService.getActivityList(carRequestParam).enqueue(new Callback<ActivityListModel>() {
            @Override
            public void onResponse(Call<ActivityListModel> call, Response<ActivityListModel> response) {
                // A non-successful HTTP response and an empty body both end here silently; a code
                // other than 200 shows the server's desc.
                if (response.isSuccessful()) {
                    ActivityListModel activityListModel = response.body();
                    if (activityListModel.getCode() == 200) {
                        if (activityListModel != null && activityListModel.getBody() != null && activityListModel.getBody().size() > 0) {
                            // The result is cached under the level it was requested for.
                            if (requestLevel == USER_TYPE_SCHOOL){
                                school_activityList = activityListModel.getBody();
                                // Builds the picker for the new list without showing it; it is
                                // shown only from the activity row tap.
                                initPick(school_activityList);

                            }else {
                                area_activityList = activityListModel.getBody();
                                initPick(area_activityList);
                            }
                        }
                    } else {
                        ToastUtils.showToast(NewUpdateCarActivity.this, activityListModel.getDesc());
                    }
                }
            }

            // The cache stays null, so the activity row asks again on the next tap.
            @Override
            public void onFailure(Call<ActivityListModel> call, Throwable t) {
                ToastUtils.showToast(NewUpdateCarActivity.this, "请求失败，请稍后再试");
            }
        });
    }
    /**
     * 请求车辆余量
     */
    private void requestCarInfo() {
        // Sends the shared request with its current activity, level and dates, then replaces the
        // car rows and totals from the response.
        apiService.getCarList(carRequestParam ).enqueue(new Callback<CarListModel>() {
            @Override
            public void onResponse(Call<CarListModel> call, Response<CarListModel> response) {
                if (response.isSuccessful()){
                    // Stored in a field, but the rows and totals are all derived from this one
                    // response.
                    carListModel = response.body();
                    if (carListModel != null && carListModel.getCode() == 200 ){

                        if (carListModel.getBody() != null && carListModel.getBody().size()>0){

                            // If no car type has remainNum above 0, the empty layout is shown and
                            // the previous rows and totals are cleared.
                            boolean isHaveCar = false;
                            for (CarListModel.BodyBean bodyBean:carListModel.getBody()
                                    ) {
                                if (bodyBean.getRemainNum()>0){
                                    isHaveCar = true;
                                }
                            }
                            if (!isHaveCar){
                                surplusCarList.clear();
                                carsNum = 0;
                                seatsNum = 0;
                                tvCount.setText("共计  "+carsNum+"  辆,"+"座位数："+"  "+seatsNum);
                                adapter.notifyDataSetChanged();
                                showEmptyLay();
                                return;
                            }


                            // At least one type has cars left, so the list replaces any empty
                            // state.
                            recyclerView.setVisibility(View.VISIBLE);
                            tvNoCar.setVisibility(View.GONE);

                            surplusCarList.clear();
                            surplusCarList.addAll(carListModel.getBody()) ;

                            carsNum = 0;
                            seatsNum = 0;
                            // Each order car whose type matches this row adds one to nowChooseNum
                            // while remainNum is above 0, plus one car and the row's seats to the
                            // totals. Example: the order lists type A twice, and A has remainNum 3
                            // and seatNum 45, so A's nowChooseNum rises by 2, carsNum by 2 and
                            // seatsNum by 90.
                            for ( CarListModel.BodyBean bean: surplusCarList) {
                                for (int i =  0; i < orderInfo.getCarInfoList().size(); i++) {
                                    if(orderInfo.getCarInfoList().get(i).getCarTypeId().equals( bean.getId())){
                                        int remainNum = bean.getRemainNum();
                                        int nowChooseNum = bean.getNowChooseNum();
                                        if (remainNum > 0) {
                                            nowChooseNum++;
                                            bean.setNowChooseNum(nowChooseNum);

                                            carsNum++;
                                            seatsNum += bean.getSeatNum();
                                        }else {
                                            ToastUtils.showToast(NewUpdateCarActivity.this,"暂时没有可用车辆了");
                                            // A matching row with remainNum 0 shows a toast, and
                                            // this break leaves only the inner loop, so later rows
                                            // are still counted.
                                            break;
                                        }
                                    }
                                }
                            }

                            // Refreshes the rows and the total label together, so the label
                            // matches the counts just rebuilt.
                            adapter.notifyDataSetChanged();
                            tvCount.setText("共计  "+carsNum+"  辆,"+"座位数："+"  "+seatsNum);
                        }else {
                            // An empty or null body shows the empty layout but leaves the previous
                            // rows and totals in place.
                            showEmptyLay();
                            ToastUtils.showToast(SmartApplication.getInstance(),"没有可以用的车啦");
                        }
                    }else {
                        ToastUtils.showToast(NewUpdateCarActivity.this,carListModel.getDesc());
                    }
                    
                }
            }

            @Override
            public void onFailure(Call<CarListModel> call, Throwable t) {
                ToastUtils.showToast(NewUpdateCarActivity.this, "请求失败，请稍后再试");
            }
        });
    }

    /**
     * 显示没车的界面
     */
    private void showEmptyLay() {
        // Hides the list and shows the no-car text; the car rows themselves are left unchanged
        // here.
        recyclerView.setVisibility(View.GONE);
        tvNoCar.setVisibility(View.VISIBLE);
    }

    /**
     * 选择活动类型弹窗
     * @param activitiesList
     */
    public void initPick(final List<ActivityListModel.BodyBean> activitiesList){
        // Builds a dialog-style picker over the given list; the chosen index options1 is read back
        // from that same list.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                ActivityListModel.BodyBean bodyBean = activitiesList.get(options1);
                tvActivityType.setText(bodyBean.getActivityName());//活动类型

                //该活动 展示活动场景列表
                if (bodyBean.getId().equals("8a828e0863b4e2620163b4e2aa4e0008")){
                    // For the activity id that has scenes, a fresh ScenListAdapter is shown, and
                    // its checked items reach the request through onItemClick.
                    llytChildplay.setVisibility(View.VISIBLE);// 有活动场景
                    List< ActivityListModel.BodyBean.ActivitySceneListBean > list = bodyBean.getActivitySceneList();
                    ScenListAdapter adapter = new ScenListAdapter(NewUpdateCarActivity.this,bodyBean.getActivitySceneList()) ;
                    recyclerViewChildplay.setLayoutManager(new LinearLayoutManager(NewUpdateCarActivity.this));
                    adapter.setScenlistListener(NewUpdateCarActivity.this);
                    recyclerViewChildplay.setAdapter(adapter);
                }else {
                    llytChildplay.setVisibility(View.GONE);
                    // Other activities hide the scene list and clear the scene ids, so ids from an
                    // earlier choice are not sent.
                    carRequestParam.setSceneArr(null);
                }

                // The new activity is stored before the car request so that request uses it; the
                // car rows are then replaced by the new response.
                carRequestParam.setActivityId(bodyBean.getId());
                carRequestParam.setActivityCategory(bodyBean.getActivityCategory());
                //请求车辆余量
                requestCarInfo();
            }
        }).isDialog(true).build();
        // Passes the list to the picker as its options; the list is also the one the select
        // listener indexes.
        pvCustomOptions.setPicker(activitiesList);
    }
    @OnClick({R.id.btn_add_destination, R.id.btn_apply, R.id.rlyt_activity_type, R.id.rlyt_oncar_time,R.id.rlyt_use_time,R.id.rlyt_end_time,R.id.rlyt_back_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_destination://添加目的地
                // Appends an empty row for the adapter to show; apply later reads all rows back
                // from the adapter.
                CarRequestParam.DestinationListBean bean = new CarRequestParam.DestinationListBean();
                destinationListBeansList.add(bean);
                destinationAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_apply://申请
                apply();
                break;
            case R.id.rlyt_activity_type://选择活动类型
                // Uses the cached list for the current level. When none is cached, it only
                // requests one, and the user must tap again to see the picker.
                if (userType == USER_TYPE_SCHOOL){
                    if (school_activityList != null && school_activityList.size()>0){
                        initPick(school_activityList);
                        pvCustomOptions.show();
                    }else {
                        requestActivityList();
                    }

                }else {
                    if (area_activityList != null && area_activityList.size()>0){
                        initPick(area_activityList);
                        pvCustomOptions.show();
                    }else {
                        requestActivityList();
                    }
                }

                break;
            case R.id.rlyt_oncar_time://发车时间
                // Year to minute selection, without seconds. The label uses yyyy-MM-dd HH:mm and
                // the request uses yyyy-MM-dd HH:mm:ss.
                TimePickerView pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                        String departure_time = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                        tvOncarTime.setText(time);
                        carRequestParam.setDepartureDate(departure_time);
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).build();
                pvTime2.show();

                break;
            case R.id.rlyt_use_time://用车时间
                TimePickerView pvTimeUse = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = DateUtils.formatDate(date, "yyyy-MM-dd");
                        // Date only. The day count and car request are refreshed only once an end
                        // date has been picked on this screen.
                        startDate = date;
                        tvUseTime.setText(time);
                        carRequestParam.setUsecarDateStart(time);
                        if (endDate != null){
                            long counts = (endDate.getTime()-startDate.getTime())/(1000*3600*24) +1;
                            tvCountTime.setText(counts+"天");
                            //请求车辆
                            if (!StringUtils.isNullOrEmpty(carRequestParam.getActivityId())) {
                                requestCarInfo();
                            }
                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build();
                pvTimeUse.show();
                break;
            case R.id.rlyt_end_time://用车结束时间
                TimePickerView pvTimeEnd = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = DateUtils.formatDate(date, "yyyy-MM-dd");
                        endDate = date;
                        tvEndTime.setText(time);
                        carRequestParam.setUsecarDateEnd(time);
                        if (startDate != null){
                            // Same day count as in bindData; the cars are fetched again because
                            // availability depends on the dates sent.
                            long counts = (date.getTime()-startDate.getTime())/(1000*3600*24) +1;
                            tvCountTime.setText(counts+"天");

                            //请求车辆
                            if (!StringUtils.isNullOrEmpty(carRequestParam.getActivityId())) {
                                requestCarInfo();
                            }
                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build();
                pvTimeEnd.show();
                break;
            case R.id.rlyt_back_time://返回时间
                // Unlike the departure time, the return time is stored in the request without
                // seconds.
                TimePickerView pvTimeBack = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                        String kickback_date = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                        tvBackTime.setText(time);
                        carRequestParam.setKickbackDate(kickback_date);
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).build();
                pvTimeBack.show();
                break;
        }
    }

    /**
     * 提交申请
     */
    private void apply() {
        //活动类型
        if (TextUtils.isEmpty(tvActivityType.getText().toString().trim())){
            ToastUtils.showToast(this,"请选择活动类型");
            return;
        }

        //用车时间
        if (TextUtils.isEmpty(tvUseTime.getText().toString().trim())){
            ToastUtils.showToast(this,"请选择开始时间");
            return;
        }

        if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())){
            ToastUtils.showToast(this,"请选择结束时间");
            return;
        }


        // Checks run in form order, and the first empty required field stops the submit with its
        // own message; the passenger count is parsed as an int.
        String passengerNum = etPassengerNumber.getText().toString().trim();
        if (TextUtils.isEmpty(passengerNum)){
            ToastUtils.showToast(this,"请填写乘车人数");
            return;
        }
        carRequestParam.setBusNum(Integer.parseInt(passengerNum));

        String sceneContact = etSceneContact.getText().toString().trim();
        if (TextUtils.isEmpty(sceneContact)){
            ToastUtils.showToast(this,"请填写学校现场联系人");
            return;
        }
        carRequestParam.setFieldContact(sceneContact);

        String sceneContactPhone = etSceneContactPhone.getText().toString().trim();
        if (TextUtils.isEmpty(sceneContactPhone)){
            ToastUtils.showToast(this,"请填写现场联系人电话");
            return;
        }
        carRequestParam.setFieldContactMobile(sceneContactPhone);

        String deparPoint = etStartSite.getText().toString().trim();
        if (TextUtils.isEmpty(deparPoint)){
            ToastUtils.showToast(this,"请填写发车地点");
            return;
        }
        carRequestParam.setDeparturePoint(deparPoint);

        //发车时间
        if (TextUtils.isEmpty(tvOncarTime.getText().toString().trim())){
            ToastUtils.showToast(this,"请选择发车时间");
            return;
        }

        // The return time must be no earlier than departure: both labels are parsed as yyyy-MM-dd
        // HH:mm, and a positive sdate minus eDate blocks the submit.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA);
        String oncarStartTime = tvOncarTime.getText().toString().trim();
        String oncarEndTime = tvBackTime.getText().toString().trim();
        try {
            long sdate = sdf.parse(oncarStartTime).getTime();
            long eDate = sdf.parse(oncarEndTime).getTime();
            if ((sdate-eDate)>0){
                ToastUtils.showToast(this,"返程时间不能小于发车时间");
                return;
            }
        } catch (ParseException e) {
            // If either label does not parse, for example an empty return time, the check is
            // skipped and the submit goes on.
            e.printStackTrace();
        }

        //前往目的地
        String destinationPlace = etDownSite.getText().toString().trim();
        if (TextUtils.isEmpty(destinationPlace)){
            ToastUtils.showToast(this,"请填写前往目的地");
            return;
        }
        carRequestParam.setDropOffPlace(destinationPlace);


        // Remark and schedule are optional, so empty text is sent as is.
        String remark = etRemark.getText().toString().trim();
        carRequestParam.setNote(remark);
        String journey = etJourney.getText().toString().trim();
        carRequestParam.setActivitySchedule(journey);
        // Destinations come from the adapter, so the rows as edited in the list are what gets
        // sent.
        List<CarRequestParam.DestinationListBean> destinationListBeans = destinationAdapter.getData();

        carRequestParam.setDestinationList(destinationListBeans);
        // At least one car must be chosen; otherwise nothing is sent and the else branch shows a
        // toast.
        if (carsNum > 0){
            chooseCarsList.clear();
            // Only rows with nowChooseNum above 0 become entries, each carrying its type id and
            // count.
            for (CarListModel.BodyBean bodyBean : surplusCarList){
                if (bodyBean.getNowChooseNum()>0){
                    CarRequestParam.CarTypeListBean carTypeListBean = new CarRequestParam.CarTypeListBean();
                    carTypeListBean.setApplyNum(bodyBean.getNowChooseNum());
                    carTypeListBean.setCarTypeid(bodyBean.getId());

                    chooseCarsList.add(carTypeListBean);
                }
            }
            carRequestParam.setCarTypeList(chooseCarsList);

            // School and account ids are read from shared preferences under "schId" and
            // "accountId".
            carRequestParam.setSchoolId(AbSharedUtil.getString(this,"schId"));
            carRequestParam.setAccountId(AbSharedUtil.getString(this,"accountId"));

            carRequestParam.setOperationType(operationType);
            carRequestParam.setContactUnit(contactUnit);
            carRequestParam.setContact(contact);
            carRequestParam.setContactMobile(contactMobile);
            // Setting the order id makes the server treat the request as a change to that order,
            // not a new one.
            carRequestParam.setId(orderInfo.getId());//说明是变更
            apiService.updateCarOrderData(carRequestParam).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()){
                        // The body is a plain JSON object whose "code" decides success; otherwise
                        // its "desc" is shown.
                        int code = response.body().get("code").getAsInt();
                        if (code == 200) {
                            ToastUtils.showToast(NewUpdateCarActivity.this, "申请成功");
                            // On success, the contacts screen is closed too, if its static
                            // instance is set, and then this screen.
                            if (ContactsActivity.instance != null){
                                ContactsActivity.instance.finish();
                            }
                            finish();
                        }else {
                            String desc = response.body().get("desc").getAsString();
                            ToastUtils.showToast(NewUpdateCarActivity.this, desc);

                        }
                    }else {
                        ToastUtils.showToast(NewUpdateCarActivity.this, "请求出错，请稍后再试");
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    ToastUtils.showToast(NewUpdateCarActivity.this, "请求失败，请稍后再试");
                }
            });
        }else {
            ToastUtils.showToast(this,"请选择车辆");
        }
    }

    /**
     * Handles the plus and minus taps the car adapter reports for the row at position, then
     * refreshes the list and the total label.
     */
    @Override
    public void onClick(View view,int position) {
        //position 是点击item的下标
        CarListModel.BodyBean  bodyBean = surplusCarList.get(position);

        //控制加减
        if (view.getId() == R.id.iv_add) {

            int remainNum = bodyBean.getRemainNum();
            int nowChooseNum = bodyBean.getNowChooseNum();

            // remainNum counts the cars this order holds as taken, so they are added back.
            for (CarOrderDetailModel.BodyBean.CarInfoListBean car : orderInfo.getCarInfoList()) {
                // Example: row A has remainNum 1 and the order lists A twice, so the cap becomes
                // 3; at nowChooseNum 3 a further plus shows the toast instead.
                if (car.getCarTypeId().equals(bodyBean.getId())) {
                    remainNum++;
                }
            }
            if (nowChooseNum < remainNum) {
                nowChooseNum++;
                bodyBean.setNowChooseNum(nowChooseNum);

                carsNum ++;

                seatsNum+=bodyBean.getSeatNum();

            }else {
                ToastUtils.showToast(this,"暂时没有可用车辆了");
            }

        } else if (view.getId() == R.id.iv_subtract) {

            int remainNum = bodyBean.getRemainNum();
            int nowChooseNum = bodyBean.getNowChooseNum();

            // A row already at 0 cannot go lower, so the tap is ignored.
            if (nowChooseNum <= 0){
                return;
            }
            nowChooseNum--;
            bodyBean.setNowChooseNum(nowChooseNum);

            // If carsNum is already 0, the row count is lowered but the method returns before the
            // totals, list and label are updated.
            if (carsNum == 0){
                return;
            }else {
                carsNum--;
                seatsNum-=bodyBean.getSeatNum();
            }
        }
        adapter.notifyDataSetChanged();

        tvCount.setText("共计  "+carsNum+"  辆,"+"座位数："+"  "+seatsNum);

    }

    /**
     * 设置RadioButton的状态
     *
     * @param rb        RadioButton按钮
     * @param isChecked 按钮是否被选择
     */
    private void setCheckedRadioBtn(CompoundButton rb, boolean isChecked) {
        // The checked button gets white text and the other gets button_bound, so the colour always
        // marks the chosen level.
        if (isChecked) {
            rb.setChecked(true);
            rb.setTextColor(getResources().getColor(R.color.white));
        } else {
            rb.setChecked(false);
            rb.setTextColor(getResources().getColor(R.color.button_bound));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radiobtn_area://全区
                // The button has already toggled when this runs, so the level changes only if the
                // tap left it checked; then the other button is cleared and that level's activity
                // list is fetched.
                if (radiobtnArea.isChecked()) {
                    setCheckedRadioBtn(radiobtnArea, true);
                    setCheckedRadioBtn(radiobtnSchool, false);
                    userType = USER_TYPE_AREA;
                    requestActivityList();
                }
                break;
            case R.id.radiobtn_school://学校
                if (radiobtnSchool.isChecked()) {
                    setCheckedRadioBtn(radiobtnSchool, true);
                    setCheckedRadioBtn(radiobtnArea, false);
                    userType = USER_TYPE_SCHOOL;
                    requestActivityList();
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onItemClick(List<ActivityListModel.BodyBean.ActivitySceneListBean> list) {
        // Rebuilt from every checked scene on each change, so unchecking all scenes sends an empty
        // list rather than null.
        List<String> sceneArr = new ArrayList<>();
        for (int i = 0; i< list.size();i++){
            ActivityListModel.BodyBean.ActivitySceneListBean bean = list.get(i);
            if (bean.isChecked()){
                sceneArr.add(bean.getSceneId());
            }
        }
        carRequestParam.setSceneArr(sceneArr);
    }
}
