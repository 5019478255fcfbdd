/*
 * Takes the consumables chosen on the previous screen, lists them, and submits a claim with a
 * description. getStartIntent packs the chosen items into the intent, and initData unpacks them
 * into the adapter's list. The adapter reports its current String-to-Integer map through
 * setItemClickListener into mMaps. onClick checks the description and the map, sends both with the
 * account id, and on a 200 code returns result 8 to the caller.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.consumable.ClaimDetailAdapter;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumableModel.ConsumableBody;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumableRequestModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimDetailActivity extends SmartBaseActivity implements ClaimDetailAdapter.RecyclerViewInterface {

    @Bind(R.id.recycler_view_claim)
    RecyclerView recyclerView;
    @Bind(R.id.append_consumable_toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_text_article_content)
    EditText articleEdit;

    /**
     * Items received from the intent. The adapter reads this same list.
     */
    private ArrayList<ConsumableBody> mDatas;
    /**
     * Latest map reported by the adapter, keyed by String. The claim request sends this map.
     */
    private Map<String, Integer> mMaps;

    private ClaimDetailAdapter adapter;

    public static Intent getStartIntent(Context mContext, ArrayList<ConsumableBody> mCheckData) {
        Intent intent = new Intent(mContext, ClaimDetailActivity.class);
        // The key must match the one initData reads. putParcelableArrayListExtra requires
        // ConsumableBody to be Parcelable.
        intent.putParcelableArrayListExtra("ConsumableBody", mCheckData);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_detail);
        // Views must be bound before initView and initData dereference toolbar and recyclerView.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {


    }

    private void initData() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        if(mMaps == null){
            mMaps = new HashMap<>();
        }

        Intent intent = getIntent();
        if (intent != null) {
            // Read with the same key that getStartIntent used, so the items arrive in the order
            // they were checked.
            ArrayList<ConsumableBody> array = intent.getParcelableArrayListExtra("ConsumableBody");
            mDatas.addAll(array);
        }

        // requestManager is inherited from SmartBaseActivity and passed to the adapter.
        adapter = new ClaimDetailAdapter(this, mDatas,requestManager);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        toolbar.setTitle(R.string.use_consumable);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow finishes without setting a result, so the code is not 8 and the
            // previous screen stays open.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.button_sure)
    public void onClick(View view) {
        if (view.getId() == R.id.button_sure) {

            // Trimming first means a description made only of spaces counts as empty and stops the
            // claim.
            if (articleEdit.getText().toString().trim().length() == 0) {
                Toast.makeText(this, "申领失败,领用说明不得为空", Toast.LENGTH_LONG).show();
                return;
            }
            // mMaps is created in initData and never set to null afterwards, so an empty map
            // is rejected here as well.
            if(mMaps == null || mMaps.isEmpty()){
                Toast.makeText(this, "耐耗品不为空", Toast.LENGTH_LONG).show();
                return;
            }

            // The request carries the account id from shared preferences, the adapter's map and
            // the trimmed description.
            ConsumableRequestModel requestModel =new ConsumableRequestModel();
            requestModel.setAccountId(AbSharedUtil.getString(this, "accountId"));
            requestModel.setConsumblesMap(mMaps);
            requestModel.setApplyDesc(articleEdit.getText().toString().trim());

            // The response is parsed as a raw JsonObject, and only its integer code field decides
            // the outcome.
            apiService.requestConsumable(requestModel).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if(response.isSuccessful()){
                        Log.e("ClaimDetail","body===" + String.valueOf(response.body()));
                        JsonObject mJsonObject =response.body();
                        // Code 200 returns result 8, which makes ClaimConsumablesActivity finish
                        // too. Other codes, non-2xx statuses and onFailure show a message and keep
                        // the screen open.
                        if(mJsonObject.get("code").getAsInt() == 200){
                            Intent intent = new Intent();
                            // The empty intent carries no data, because the caller acts only on
                            // the code 8.
                            setResult(8, intent);
                            ClaimDetailActivity.this.finish();
                        } else {
                            Toast.makeText(ClaimDetailActivity.this, "申领失败", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(ClaimDetailActivity.this, "申领失败", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Network errors show the same failure toast as a rejected claim, with no
                    // detail from t.
                    Toast.makeText(ClaimDetailActivity.this, "申领失败", Toast.LENGTH_LONG).show();
                }
            });

        }
    }

    @Override
    public void setItemClickListener(Map<String, Integer> map) {
        if(mMaps != null){
            LogUtil.e("beforeTextChanged","s ="+map);
            // Clearing before putAll replaces the previous contents, so keys the adapter no longer
            // reports drop out instead of lingering.
            mMaps.clear();
            mMaps.putAll(map);
        }
    }
}
