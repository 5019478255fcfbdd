/*
 * Shows the payment detail of one class for one payment item, and lets the teacher send a payment
 * reminder for a single student. onCreate binds views, sets the list layout manager, and then
 * initData restores the class and item ids and requests the detail. The asynchronous response is
 * parsed into PaymentDetailModel, and showValue fills the header views and the student list that
 * the adapter reads. The adapter calls setOnItemClickListener for a row, which sends the reminder
 * request and updates that row's TextView when the server answers with code "200".
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.charge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.TimeUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.student.ChargeDetailAdapter;
import com.belvalin.smartcampus.teacher.model.payment.PaymentDetailModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's callback interface and registers itself with the adapter, so reminder
 * clicks arrive in setOnItemClickListener.
 */
public class ChargeDetailActivity extends SmartBaseActivity implements ChargeDetailAdapter.RecyclerViewInterface{
    private ChargeDetailAdapter adapter;
    /**
     * This list instance is handed to the adapter, so it is only changed in place; assigning a new
     * list would stop the adapter from seeing updates.
     */
    private List<PaymentDetailModel.Student> mDates;
    @Bind(R.id.recycler_view_refresh)
    RecyclerView recyclerView;
    /**
     * Query parameters for the detail request; the map is reused, so each request overwrites the
     * same two keys.
     */
    private HashMap<String, String> chargeMap;
    /**
     * Query parameters for the reminder request; it is reused across clicks, and each click
     * overwrites accountId, paymentItemId and personId.
     */
    private HashMap<String, String> askChargeMap;
    private String classId;
    private String paymentItemId;
    @Bind(R.id.toolbar_payment)
    Toolbar toolbar;
    @Bind(R.id.text_view_meals_content)
    TextView mealContentView;
    @Bind(R.id.text_view_owe_charge)
    TextView oweView;
    @Bind(R.id.text_view_already_charge)
    TextView chargedView;
    @Bind(R.id.text_view_class)
    TextView classView;
    @Bind(R.id.text_view_date)
    TextView dateView;

    @Bind(R.id.image_view_meals_icon)
    ImageView mealIcon;

    /**
     * The extra keys "classesId" and "paymentItemId" must match the keys read in initData and
     * written in onSaveInstanceState.
     */
    public static Intent getStartIntent(Context context, String classesId, String paymentItemId){
        Intent intent = new Intent(context, ChargeDetailActivity.class);
        intent.putExtra("classesId", classesId);
        intent.putExtra("paymentItemId", paymentItemId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_detail);
        // Must run after setContentView and before initView, because initView and initData use the
        // bound fields.
        ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
    }

    /**
     * The ids come from the intent on first creation and from the saved bundle after recreation.
     * They are read before requestChargeDatas puts them into the query, and missing extras leave
     * them null.
     */
    private void initData(Bundle savedInstanceState){
        if(savedInstanceState == null) {
            if (getIntent() != null) {
                classId = getIntent().getStringExtra("classesId");
                paymentItemId = getIntent().getStringExtra("paymentItemId");
            }
        }else{
            classId = savedInstanceState.getString("classesId");
            paymentItemId = savedInstanceState.getString("paymentItemId");
        }
        if(mDates == null)
            mDates = new ArrayList<>();
        if(chargeMap == null)
            chargeMap = new HashMap<>();
        if(askChargeMap == null)
            askChargeMap = new HashMap<>();
        // The adapter gets the same mDates instance that showValue and the reminder callback later
        // change.
        adapter = new ChargeDetailAdapter(mDates);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        requestChargeDatas();
    }

    /**
     * Does nothing for a null model. The toolbar title is set here rather than in initView because
     * it comes from the response, and setSupportActionBar runs after setTitle.
     */
    private void showValue(PaymentDetailModel body){
        if(body == null)
            return;
        toolbar.setTitle(body.getItemName());
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
        mealContentView.setText(body.getItemName());
        classView.setText(body.getGradeName() + " " + body.getClassesName());
        // The single date value is formatted by DateUtils and also turned into a Date for
        // TimeUtil's weekday, and the two results are joined with a space.
        dateView.setText(DateUtils.time2string(body.getDate()) + " " + TimeUtil.getWeek(new Date(body.getDate())));
        // One format string from R.string.charge is applied to both the unpaid and the paid
        // student totals.
        String format = getResources().getString(R.string.charge);
        oweView.setText(String.format(format, body.getNotPayStudentTotal()));
        chargedView.setText(String.format(format, body.getPayStudentTotal()));
        List<PaymentDetailModel.Student> studentlist = body.getStudentlist();
        // A non-empty student list is appended after any rows already held, while a null or empty
        // list clears the rows.
        if(mDates != null) {
            if (studentlist != null && studentlist.size() > 0) {
                mDates.addAll(studentlist);
            }else {
                mDates.clear();
            }
            if(adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the detail request asynchronously. The views change only on an HTTP success whose
     * "code" field equals the string "200" and whose "body" object is present; a network failure
     * leaves them unchanged.
     */
    private void requestChargeDatas(){
        chargeMap.put("classesId", classId);
        chargeMap.put("paymentItemId", paymentItemId);
        apiService.getPaymentDetail(chargeMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()){
                    LogUtil.e("chargeDetail", "body====" + response.body());
                    if(response.body().get("code").getAsString().equals("200")){
                        JsonObject body = response.body().getAsJsonObject("body");
                        if(body != null){
                            // Gson parses the nested "body" object from its JSON text into the
                            // model.
                            PaymentDetailModel chargeDetailModel = gson.fromJson(body.toString(), PaymentDetailModel.class);
                            showValue(chargeDetailModel);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Android calls this variant only for activities with persistable state, so the usual path is
     * the single-bundle override below. Both write the same two keys.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putString("classesId", classId);
        outState.putString("paymentItemId", paymentItemId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("classesId", classId);
        outState.putString("paymentItemId", paymentItemId);
    }

    private void initView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow has the android.R.id.home id and closes the screen; super is
        // still consulted for the result.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setOnItemClickListener(final TextView textView, final int position, String personId) {
        if(askChargeMap == null)
            return;
        askChargeMap.put("accountId", AbSharedUtil.getString(ChargeDetailActivity.this, "accountId"));
        askChargeMap.put("paymentItemId", paymentItemId);
        askChargeMap.put("personId", personId);
        apiService.getAskPayment(askChargeMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()){
                    String code = response.body().get("code").getAsString();
                    String desc = response.body().get("desc").getAsString();
                    if(code.equals("200")){
                        textView.setText(getString(R.string.urge_charge_done));
                        textView.setBackgroundResource(R.drawable.shape_charge_state_normal);
                        // Only checks that the list is non-empty, so position must be a valid
                        // index supplied by the adapter.
                        if(mDates != null && mDates.size() > 0){
                            mDates.get(position).setAskStatus(true);
                        }
                    }else{
                        ToastUtils.showToast(ChargeDetailActivity.this, desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Falls back to toString when the throwable has no message, so the toast always
                // has text.
                ToastUtils.showToast(ChargeDetailActivity.this, t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }
}
