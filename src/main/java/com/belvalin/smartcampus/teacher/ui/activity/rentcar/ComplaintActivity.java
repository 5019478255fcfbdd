/*
 * Shows a complaint form for one car rental order. The user picks a feedback category from a list
 * the server returns, types content and submits. onCreate binds the views, then initView reads the
 * order number and sets up the toolbar, then initData starts the category request. The list field
 * is shared between the request callback and the click handler. feedBackParams is shared between
 * the picker, which sets the category id, and apply, which adds the order, the account and the
 * content before sending.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.belvalin.smartcampus.teacher.model.rentcar.FeedBackCategoryModel;
import com.belvalin.smartcampus.teacher.model.rentcar.FeedBackParams;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述：投诉页面
 * 项目：smartcampus
 */

public class ComplaintActivity extends SmartBaseActivity {
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.toolbar_car)
    Toolbar toolbar;
    @Bind(R.id.feedback_type)
    TextView feedbackType;
    @Bind(R.id.tv_feedback_type)
    TextView tvFeedbackType;
    @Bind(R.id.rlyt_feedback_type)
    RelativeLayout rlytFeedbackType;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.btn_apply)
    Button btnApply;
    /**
     * Stays null until a response arrives with code 200. onViewClicked checks it for null to
     * decide between opening the picker and asking again.
     */
    private List<FeedBackCategoryModel.BodyBean> list;
    /**
     * Read from the "orderNo" intent extra. It is sent unchanged in apply and is never checked
     * here.
     */
    private String orderNo;
    private FeedBackParams feedBackParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        // Must follow setContentView, because the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);

        // initView creates feedBackParams, which the picker listener and apply both write into.
        initView();
        initData();
    }

    private void initView() {
        orderNo = getIntent().getStringExtra("orderNo");
        // One params object serves the whole screen. The picker fills its category, and apply()
        // fills the rest.
        feedBackParams = new FeedBackParams();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);// 设置返回键可用
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id belongs to the toolbar's up arrow enabled in initView. Tapping it closes
        // this page, and super still runs afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initData() {
        // The request is asynchronous. On a network failure or a non-200 code, list stays null, so
        // the next tap on the category row requests again.
        apiService.getFeedbackCategory().enqueue(new Callback<FeedBackCategoryModel>() {
            @Override
            public void onResponse(Call<FeedBackCategoryModel> call, Response<FeedBackCategoryModel> response) {
                if (response.isSuccessful()) {
                    FeedBackCategoryModel body = response.body();
                    // Code 200 in the body is the app-level success flag, checked only after HTTP
                    // success.
                    if (body.getCode() == 200) {
                        list = body.getBody();
                    } else {
                        ToastUtils.showToast(ComplaintActivity.this, body.getDesc());
                    }

                }
            }

            @Override
            public void onFailure(Call<FeedBackCategoryModel> call, Throwable t) {
                ToastUtils.showToast(ComplaintActivity.this, "获取反馈类型失败，请检查网络");
            }
        });
    }

    /**
     * Builds a fresh bottom-anchored picker (isDialog false) with one column on each call. The
     * selected index picks the category, fills the label with its name and stores its id in
     * feedBackParams.
     */
    public void initPick(final List<FeedBackCategoryModel.BodyBean> activitiesList) {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(ComplaintActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first column is used. Picking the third entry gives options1 = 2, so
                // activitiesList.get(2) is chosen.
                FeedBackCategoryModel.BodyBean bodyBean = activitiesList.get(options1);
                // This label text is what apply later checks to confirm that a category was
                // chosen.
                tvFeedbackType.setText(bodyBean.getFeedbackCategory());
                feedBackParams.setFeedbackCategoryfId(bodyBean.getId());
            }
        }).isDialog(false).build();
        pvCustomOptions.setPicker(activitiesList);
        pvCustomOptions.show();
    }

    @OnClick({R.id.rlyt_feedback_type, R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_feedback_type:
                // A null list means the categories have not loaded yet or the last load failed.
                // Each tap in that state shows a toast and starts one more request.
                if (list == null) {
                    ToastUtils.showToast(this, "正在获取反馈类型，请稍后再试");
                    initData();
                    break;
                }
                initPick(list);
                break;
            case R.id.btn_apply:
                apply();
                break;
        }
    }

    private void apply() {
        // Trimming means content made only of spaces counts as empty and is rejected below.
        String content = etContent.getText().toString().trim();
        // The category check reads the label filled by the picker, not feedBackParams.
        if (TextUtils.isEmpty(tvFeedbackType.getText().toString())) {
            ToastUtils.showToast(this, "请选择反馈类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "请填写反馈意见后再提交");
            return;
        }
        // The remaining params are filled only after both checks pass. accountId comes from shared
        // preferences.
        feedBackParams.setCarRentalApplyOrder(orderNo);
        feedBackParams.setFeedbackor(AbSharedUtil.getString(this, "accountId"));
        feedBackParams.setContent(content);
        apiService.addFeedbackInfo(feedBackParams).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject body = response.body();
                    // Reads "code" and "desc" from the raw JSON. On 200 the page closes. Otherwise
                    // the server's message is shown and the form stays open for another try.
                    if (body.get("code").getAsInt() == 200) {
                        ToastUtils.showToast(ComplaintActivity.this, "提交完成");
                        finish();
                    } else {
                        ToastUtils.showToast(ComplaintActivity.this, body.get("desc").getAsString());
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(ComplaintActivity.this, "提交失败，请检查网络");
            }
        });
    }
}
