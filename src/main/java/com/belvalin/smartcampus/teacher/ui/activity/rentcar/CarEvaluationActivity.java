/*
 * Shows or submits a rating of a car-rental order. The caller passes an order id string and a
 * serialized order detail, and if the detail says the order was already evaluated, getEvaluation
 * fetches the stored ratings and setEvaluation shows them read-only with the commit button hidden.
 * Otherwise the user sets four star ratings and an optional comment, and onViewClicked checks them
 * and posts them with addCarRentEvaluation, closing the screen on code 200. apiService is not
 * declared in this class and is inherited from SmartBaseActivity.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.rentcar.CarEvaluationModel;
import com.belvalin.smartcampus.teacher.model.rentcar.CarOrderDetailModel;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRentEvaluationParam;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRequestParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarEvaluationActivity extends SmartBaseActivity {

    @Bind(R.id.toolbar_car)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.rb_ride_comfort)
    AppCompatRatingBar rbRideComfort;
    @Bind(R.id.rb_punctuality)
    AppCompatRatingBar rbPunctuality;
    @Bind(R.id.rb_driver_service)
    AppCompatRatingBar rbDriverService;
    @Bind(R.id.rb_communication_satisfaction)
    AppCompatRatingBar rbCommunicationSatisfaction;
    @Bind(R.id.et_appraise)
    EditText etAppraise;

    /**
     * Holds the order id from the "id" extra and is sent as applyOrderId on submit. Loading an
     * existing evaluation uses carOrderDetailBody.getId() instead.
     */
    private String id;
    private CarOrderDetailModel.BodyBean carOrderDetailBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        // Views must be bound before initView and initData, both of which touch them.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        // The caller must put a Serializable CarOrderDetailModel.BodyBean under
        // "carOrderDetailBody". Without it, the isEvaluate call below throws a
        // NullPointerException.
        carOrderDetailBody = (CarOrderDetailModel.BodyBean) getIntent().getSerializableExtra("carOrderDetailBody");

        // Only orders already evaluated trigger a request; new ones keep the form editable.
        if (carOrderDetailBody.isEvaluate()) {
            getEvaluation();
        }
    }


    public void getEvaluation() {

        CarRequestParam param = new CarRequestParam();
        param.setId(carOrderDetailBody.getId());
        Call<CarEvaluationModel> carEvaluationModelCall = apiService.getCarRentEvaluation(param);
        carEvaluationModelCall.enqueue(new Callback<CarEvaluationModel>() {
            @Override
            public void onResponse(Call<CarEvaluationModel> call, Response<CarEvaluationModel> response) {
                // For a non-2xx HTTP status neither branch runs, so the form stays as it was.
                if (response.isSuccessful()) {
                    CarEvaluationModel carEvaluationModel = response.body();
                    // Ratings are shown only for code 200 with a body; any other code shows the
                    // server's desc text instead.
                    if (carEvaluationModel.getCode() == 200 && carEvaluationModel.getBody() != null) {

                        CarEvaluationModel.BodyBean bodyBean = carEvaluationModel.getBody();
                        setEvaluation(bodyBean);

                    } else {
                        ToastUtils.showToast(CarEvaluationActivity.this, carEvaluationModel.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<CarEvaluationModel> call, Throwable t) {
                // Hiding commit on network failure means an order known to be evaluated cannot be
                // submitted again from a form that failed to load.
                btnCommit.setVisibility(View.GONE);
                ToastUtils.showToast(CarEvaluationActivity.this, "网络请求失败，请稍后重试");
            }
        });
    }

    private void setEvaluation(CarEvaluationModel.BodyBean bodyBean) {
        // setIsIndicator turns each bar into display only, so the loaded ratings cannot be
        // changed.
        rbPunctuality.setIsIndicator(true);
        rbRideComfort.setIsIndicator(true);
        rbDriverService.setIsIndicator(true);
        rbCommunicationSatisfaction.setIsIndicator(true);
        // The comment box is made both unfocusable and disabled so the loaded text cannot be
        // edited.
        etAppraise.setFocusable(false);
        etAppraise.setEnabled(false);
        btnCommit.setVisibility(View.GONE);

        rbPunctuality.setRating(bodyBean.getCarPunctuality());
        rbCommunicationSatisfaction.setRating(bodyBean.getCommunicationSatisfaction());
        rbDriverService.setRating(bodyBean.getDriverService());
        rbRideComfort.setRating(bodyBean.getRideComfort());
        // When the stored comment is empty, a fixed thank-you text is shown instead.
        if (!TextUtils.isEmpty(bodyBean.getAppraiseAndPropose())) {
            etAppraise.setText(bodyBean.getAppraiseAndPropose());
        } else {
            etAppraise.setText("感谢您的评价");
        }
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // The float rating is truncated to int, so 3.5 stars sends 3 and 0.5 stars becomes 0,
        // which the check below rejects.
        int carPunctuality = (int) rbPunctuality.getRating();
        int communicationSatisfaction = (int) rbCommunicationSatisfaction.getRating();
        int driverService = (int) rbDriverService.getRating();
        int rideComfort = (int) rbRideComfort.getRating();
        String content = etAppraise.getText().toString().trim();


        // A zero in any of the four ratings stops the submit with a toast, so every category needs
        // at least one whole star.
        if (carPunctuality == 0
                || communicationSatisfaction == 0
                || driverService == 0
                || rideComfort == 0) {

            ToastUtils.showToast(getApplicationContext(), "请完善评分后再提交");
            return;
        }
        CarRentEvaluationParam carRentParam = new CarRentEvaluationParam();
        carRentParam.setApplyOrderId(id);
        // The appraiser comes from the "accountId" value in shared preferences.
        carRentParam.setAppraiser(AbSharedUtil.getString(this, "accountId"));
        carRentParam.setCarPunctuality(carPunctuality);
        carRentParam.setCommunicationSatisfaction(communicationSatisfaction);
        carRentParam.setDriverService(driverService);
        carRentParam.setRideComfort(rideComfort);
        carRentParam.setAppraiseAndPropose(content);

        Call<JsonObject> call = apiService.addCarRentEvaluation(carRentParam);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // Success is judged by the "code" field in the JSON body, not only by the HTTP
                    // status.
                    int code = response.body().get("code").getAsInt();
                    response.body().get("desc").getAsString();
                    if (code == 200) {
                        ToastUtils.showToast(CarEvaluationActivity.this, "评价成功");

                        // Finishing after a successful submit returns to the previous screen.
                        finish();

                    } else {
                        // On any non-200 code, the server's desc text is shown and the form stays
                        // open for another try.
                        String desc = response.body().get("desc").getAsString();
                        ToastUtils.showToast(CarEvaluationActivity.this, desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure the form stays filled, so the user can tap commit again.
                ToastUtils.showToast(CarEvaluationActivity.this, "网络请求失败，请稍后重试");
            }
        });
    }
}
