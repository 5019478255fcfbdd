/*
 * Lets a user choose who the contact for a car rental is before going further. With "mine"
 * checked, the user's own name and phone, prefilled from shared preferences, go in a Bundle to
 * NewApplyCarActivity with operationType 0. With "other" checked, a travel agency picked from a
 * server list is used, and a rental order is sent straight away with operationType 1. onCreate
 * runs initView, then initData, then setListener. The agency picker only exists after a non-empty
 * list has loaded, and apply needs an agency to have been picked from it.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.rentcar.TravelAdapter;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRequestParam;
import com.belvalin.smartcampus.teacher.model.rentcar.TravelListModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述：联系人页面
 * 项目：smartcampus
 */

public class ContactsActivity extends SmartBaseActivity implements CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.toolbar_car)
    Toolbar toolbar;
    @Bind(R.id.rb_mine)
    RadioButton rbMine;
    @Bind(R.id.tv_school)
    TextView tvSchool;
    @Bind(R.id.contacts)
    TextView contacts;
    @Bind(R.id.et_contacts)
    EditText etContacts;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.llyt_mine)
    LinearLayout llytMine;
    @Bind(R.id.rb_other)
    RadioButton rbOther;
    @Bind(R.id.tv_organization)
    TextView tvOrganization;
    @Bind(R.id.rlyt_travel)
    RelativeLayout rlytTravel;
    @Bind(R.id.et_other_contacts)
    EditText etOtherContacts;
    @Bind(R.id.et_other_phone)
    EditText etOtherPhone;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.et_field_contacts)
    EditText etFieldContacts;
    @Bind(R.id.et_field_phone)
    EditText etFieldPhone;
    /**
     * Set in onCreate to the most recently created instance of this screen.
     */
    public static Activity instance;

    /**
     * Builds an explicit intent with no extras, since this screen reads everything it needs from
     * shared preferences.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, ContactsActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);
        // Assigned after binding, so the stored instance already has its views.
        instance = this;
        // initView must run before initData, because requestTravelList sends carRequestParam,
        // which initView creates. Swapping the two calls would pass null.
        initView();
        initData();
        setListener();
    }

    /**
     * Created once the agency list loads with at least one entry. It stays null if the load fails
     * or the list is empty.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * The picker listener reads data.get(options1), so data must keep pointing at the same list
     * that setPicker was given.
     */
    private List<TravelListModel.BodyBean> data;

    private void initData() {
        data = new ArrayList<TravelListModel.BodyBean>();
        adapter = new TravelAdapter(data, this);
        requestTravelList();
    }

    private void requestTravelList() {
        // At this point carRequestParam is freshly built with nothing set on it.
        apiService.getTravelAgencyList(carRequestParam).enqueue(new Callback<TravelListModel>() {
            @Override
            public void onResponse(Call<TravelListModel> call, Response<TravelListModel> response) {
                if (response.isSuccessful()) {
                    TravelListModel body = response.body();
                    // Code 200 is the app-level success flag. An empty agency list leaves the
                    // picker uncreated, so tapping the row does nothing.
                    if (body.getCode() == 200) {
                        if (body != null && body.getBody() != null) {
                            data = body.getBody();
                            if (data.size() > 0) {
                                initCustomOptionPicker();
                            }
                        }
                    } else {
                        ToastUtils.showToast(ContactsActivity.this, body.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<TravelListModel> call, Throwable t) {
                ToastUtils.showToast(ContactsActivity.this, "旅行社列表加载失败，请检查网络");
            }
        });
    }

    /**
     * 条件选择器初始化
     */
    private void initCustomOptionPicker() {
        // Shown as a dialog. Choosing an agency stores it in chooseTravel and copies its name,
        // contact and mobile into the "other" section. Picking the first entry gives options1 = 0.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // apply takes only the agency's id from this choice. The contact and mobile copied
                // below are shown to the user but are not sent by apply.
                chooseTravel = data.get(options1);
                tvOrganization.setText(chooseTravel.getTravelName());
                etOtherContacts.setText(chooseTravel.getContact());
                etOtherPhone.setText(chooseTravel.getContactMobile());
            }
        })
                .isDialog(true)
                .build();
        pvCustomOptions.setPicker(data);
    }

    private void setListener() {
        // Both radio buttons report to onCheckedChanged, which keeps at most one of them checked.
        rbMine.setOnCheckedChangeListener(this);
        rbOther.setOnCheckedChangeListener(this);
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);// 设置返回键可用
        }
        // The school name shown here is the same value sent as contactUnit in the "mine" branch.
        tvSchool.setText(AbSharedUtil.getString(this, "schoolName"));
        etContacts.setText(AbSharedUtil.getString(this, "nickName"));
        etPhone.setText(AbSharedUtil.getString(this, "mobile"));
        // The on-site contact defaults to the user's own name and phone. apply sends whatever
        // these fields hold at submit time.
        etFieldContacts.setText(AbSharedUtil.getString(this, "nickName"));
        etFieldPhone.setText(AbSharedUtil.getString(this, "mobile"));
        // Created once and reused. apply overwrites its fields before every submit.
        carRequestParam = new CarRequestParam();
    }

    private CarRequestParam carRequestParam;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id is the toolbar's up arrow enabled in initView. Tapping it closes the screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.rlyt_travel, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_travel:
                // 旅行社列表为空或尚未加载时选择器未创建
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                break;
            case R.id.btn_commit:
                // The contact and the mobile are each trimmed and must be non-empty, or a toast is
                // shown and nothing is started. This screen stays open, so going back from the
                // next screen returns here.
                if (rbMine.isChecked()) {
                    Bundle bundle = new Bundle();
                    String contact = etContacts.getText().toString().trim();
                    if(TextUtils.isEmpty(contact)){
                        ToastUtils.showToast(this,"请输入联系人");
                        return;
                    }
                    bundle.putString("contact", contact);
                    String mobile = etPhone.getText().toString().trim();
                    if(TextUtils.isEmpty(mobile)){
                        ToastUtils.showToast(this,"请输入联系方式");
                        return;
                    }
                    bundle.putString("contactMobile", mobile);
                    bundle.putString("contactUnit", AbSharedUtil.getString(this, "schoolName"));
                    // operationType 0 marks the own-contact path, unlike the 1 that apply sends.
                    bundle.putInt("operationType",0);
                    startActivity(NewApplyCarActivity.getStartIntent(this, bundle));
                } else if (rbOther.isChecked()) {
                    apply();
                } else {
                    // Reached when neither radio is checked, which is possible because nothing
                    // here checks one by default.
                    ToastUtils.showToast(this, "请先选择一个联系人");
                }


                break;
        }
    }

    private TravelAdapter adapter;
    private TravelListModel.BodyBean chooseTravel;

    private void apply() {
        // chooseTravel stays null until an agency is picked in the picker.
        if (chooseTravel == null) {
            ToastUtils.showToast(this, "请选择要委托的旅行社");
            return;
        }
        carRequestParam.setOperationType(1);
        carRequestParam.setSchoolId(AbSharedUtil.getString(this, "schId"));
        carRequestParam.setAccountId(AbSharedUtil.getString(this, "accountId"));
        carRequestParam.setTravelId(chooseTravel.getId());
        // The on-site contact and phone are trimmed but not checked for empty values, so empty
        // strings can be sent.
        carRequestParam.setFieldContact(etFieldContacts.getText().toString().trim());
        carRequestParam.setFieldContactMobile(etFieldPhone.getText().toString().trim());
        apiService.addCarRentalOrder(carRequestParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject body = response.body();
                    // On 200 a success toast is shown and the screen closes. Otherwise the
                    // server's "desc" is shown and the form stays open.
                    if (body.get("code").getAsInt() == 200) {
                        ToastUtils.showToast(ContactsActivity.this, "申请成功");
                        finish();
                    } else {
                        String desc = body.get("desc").getAsString();
                        ToastUtils.showToast(ContactsActivity.this, desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(ContactsActivity.this, "提交失败，请检查网络后重试");
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one button unchecks the other. For example, tapping rbOther while rbMine is
        // checked calls this with (rbOther, true), which runs rbMine.setChecked(false). That calls
        // back with (rbMine, false), which does nothing, so the calls do not loop.
        if (buttonView.getId() == rbMine.getId()) {
            if (isChecked) {
                rbOther.setChecked(false);
            }
        } else if (buttonView.getId() == rbOther.getId()) {
            if (isChecked) {
                rbMine.setChecked(false);
            }
        }
    }
}
