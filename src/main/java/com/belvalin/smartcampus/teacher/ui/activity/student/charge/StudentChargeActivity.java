/*
 * Lists the payment events for the signed-in teacher's account. onCreate binds views and creates a
 * Handler, initView sets up the toolbar and list, and initData attaches PaymentTypeAdapter to a
 * shared list and calls requestPayment. On an HTTP success the reload layout is hidden, and a code
 * of 200 with a "body" array is parsed into models that replace or clear the list. Any other code,
 * an HTTP error or a network failure makes the reload layout visible.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.charge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.student.PaymentTypeAdapter;
import com.belvalin.smartcampus.teacher.model.payment.PaymentEventModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentChargeActivity extends SmartBaseActivity {
    /**
     * Shared with the adapter and only changed in place with clear and addAll, followed by
     * notifyDataSetChanged.
     */
    private List<PaymentEventModel> paymentEventModels;
    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerView;
    private PaymentTypeAdapter adapter;
    /**
     * Created on the main thread in onCreate, so runnables posted by dismissRefresh run on the UI
     * thread.
     */
    Handler handler;
    @Bind(R.id.pay_toolbar)
    Toolbar toolbar;
    private HashMap<String, String> payMap;
    @Bind(R.id.include_reload)
    LinearLayout reloadLay;

    /**
     * No extras are needed, because the account id is read from shared preferences when
     * requesting.
     */
    public static Intent getStartIntent(Context context){
        return new Intent(context, StudentChargeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_pay);
        ButterKnife.bind(this);
        handler = new Handler();
        initView();
        initData();
        initListener();
    }

    private void initData(){
        if(paymentEventModels == null)
            paymentEventModels = new ArrayList<>();
        if(payMap == null)
            payMap = new HashMap<>();
        // The inherited requestManager is passed to the adapter together with the shared list.
        adapter = new PaymentTypeAdapter(paymentEventModels, requestManager);
        recyclerView.setAdapter(adapter);
        requestPayment();
    }

    private void requestPayment(){
        // The same map is reused, so each request overwrites the accountId key.
        payMap.put("accountId", AbSharedUtil.getString(StudentChargeActivity.this, "accountId"));
        apiService.getPaymentEvent(payMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    reloadLay.setVisibility(View.GONE);
                    // Here the code is read as an int and compared with 200, unlike the string
                    // comparison in the detail screen.
                    int code = response.body().get("code").getAsInt();
                    LogUtil.e("charge", "charge==" + response.body().toString());
                    if(code == 200){
                        JsonArray jsonArray = response.body().getAsJsonArray("body");
                        if(jsonArray != null){
                            // The anonymous TypeToken subclass captures the generic
                            // List<PaymentEventModel> type, so Gson builds a list of models rather
                            // than untyped maps.
                            Type older = new TypeToken<List<PaymentEventModel>>(){}.getType();
                            List<PaymentEventModel> tempModels = gson.fromJson(jsonArray.toString(), older);
                            if(paymentEventModels != null && tempModels != null && tempModels.size() > 0) {
                                // If no model's inner list has entries, the whole list is
                                // cleared instead of replaced. A
                                // null or empty array leaves the previous content in place.
                                if(hasEntries(tempModels)) {
                                    paymentEventModels.clear();
                                    paymentEventModels.addAll(tempModels);
                                    if(adapter != null)
                                        adapter.notifyDataSetChanged();
                                }else{
                                    showEmptyLay();
                                }
                            }
                        }
                    }else{
                        showReloadLay();
                    }
                }else{
                    showReloadLay();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Hiding and then showing leaves the reload layout visible.
                reloadLay.setVisibility(View.GONE);
                showReloadLay();
            }
        });
    }

    private void showReloadLay(){
        reloadLay.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true at the first non-null model whose inner list is non-empty. For example, [null,
     * a model with an empty list, a model with 2 items] gives true, [a model with a null list]
     * gives false, and an empty input gives false.
     */
    private boolean hasEntries(List<PaymentEventModel> models){
        for(PaymentEventModel m : models){
            if(m != null && m.getList() != null && m.getList().size() > 0)
                return true;
        }
        return false;
    }

    /**
     * Shows no separate empty view; it only clears the shared list and refreshes the adapter.
     */
    private void showEmptyLay(){
        if(paymentEventModels != null){
            paymentEventModels.clear();
            if(adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    private void initView(){
        toolbar.setTitle(getResources().getString(R.string.student_charge));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initListener(){

    }

    /**
     * After a 2000 ms delay on the handler, hides the load-more progress and stops the refresh
     * indicator of the RefreshRecyclerView.
     */
    private void dismissRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity; super still supplies the return value.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
