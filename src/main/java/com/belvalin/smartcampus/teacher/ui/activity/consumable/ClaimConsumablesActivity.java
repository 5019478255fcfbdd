/*
 * Shows the account's consumables in a list, collects the ones the user checks and passes them on
 * to ClaimDetailActivity for claiming. onCreate binds the views, initView sets up the toolbar and
 * layout manager, and initData creates the backing lists and adapter before fetching items from
 * the server into mDatas. Check changes arrive through setItemClickListener and are mirrored in
 * mCheckDatas, which the confirm button sends on with request code 7. A result code of 8 from the
 * detail screen closes this screen too.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.consumable.ClaimConsumableAdapter;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumableModel;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumableModel.ConsumableBody;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumableRequestModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimConsumablesActivity extends SmartBaseActivity implements ClaimConsumableAdapter.RecyclerViewInterface {

    @Bind(R.id.recycler_view_consumable)
    RecyclerView recyclerView;
    @Bind(R.id.append_consumable_toolbar)
    Toolbar toolbar;
    @Bind(R.id.button_sure)
    Button sureBtn;

    /**
     * Backing list shared with the adapter. It is changed in place, so the adapter sees new items
     * after notifyDataSetChanged.
     */
    private List<ConsumableBody> mDatas;
    /**
     * Items currently checked, in the order they were checked, and sent as they are to
     * ClaimDetailActivity.
     */
    private ArrayList<ConsumableBody> mCheckDatas;
    private ClaimConsumableAdapter adapter;

    public static Intent getStartIntent(Context mContext) {
        return new Intent(mContext, ClaimConsumablesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_consumables);
        // Binding must come before initView and initData, which dereference toolbar and
        // recyclerView. Without it those fields would still be null.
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
        if(mCheckDatas == null){
            mCheckDatas = new ArrayList<>();
        }
        // The adapter is given this activity as its listener, so its check changes reach
        // setItemClickListener below.
        adapter = new ClaimConsumableAdapter(this, mDatas);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // The request appends to mDatas, so calling it only once here keeps the list free of
        // duplicates.
        requestConsumables();

    }

    private void requestConsumables() {
        ConsumableRequestModel requestModel =new ConsumableRequestModel();
        // The account id is read from shared preferences under the key accountId. It is the only
        // field this code sets on the request.
        requestModel.setAccountId(AbSharedUtil.getString(this, "accountId"));
        Call<ConsumableModel> call = apiService.requestConsumableList(requestModel);
        call.enqueue(new Callback<ConsumableModel>() {
            @Override
            public void onResponse(Call<ConsumableModel> call, Response<ConsumableModel> response) {
                if(response.isSuccessful()){
                    LogUtil.e("consumable","body==" + String.valueOf(response.body()));
                    ConsumableModel mModel = response.body();
                    // Only code 200 fills the list, and any other code shows the server's desc. A
                    // null body or a non-2xx status leaves the list empty and only logs, if
                    // anything. onFailure shows the failure message.
                    if(mModel!= null && mModel.getCode() == 200){
                        List<ConsumableBody> mBodies = mModel.getBody();
                        if(mDatas != null){
                            mDatas.addAll(mBodies);
                            if(adapter != null){
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }else if(mModel != null){
                        ToastUtils.showToast(ClaimConsumablesActivity.this,mModel.getDesc());
                    }

                }
            }

            @Override
            public void onFailure(Call<ConsumableModel> call, Throwable t) {
                LogUtil.e("consumable","t==" + t);
                ToastUtils.showToast(ClaimConsumablesActivity.this, String.valueOf(t.getMessage()));
            }
        });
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
        // Finishes on the toolbar's up arrow but still returns the superclass result for every
        // item.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.button_sure)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.button_sure){
            // With at least one item checked, for example two, the detail screen opens with both
            // under request code 7. With none, a toast asks the user to choose.
            if(mCheckDatas != null && mCheckDatas.size() > 0){
                startActivityForResult(ClaimDetailActivity.getStartIntent(ClaimConsumablesActivity.this,mCheckDatas), 7);
            }else{
                Toast.makeText(this, getString(R.string.choose_consumable), Toast.LENGTH_LONG).show();
            }

        }

    }

    @Override
    public void setItemClickListener(ConsumableBody mConsumableBody) {
        if(mCheckDatas != null){
            // isCheck is read after the toggle, so true adds the item and false removes the first
            // element equal to it.
            if(mConsumableBody.isCheck()){
                mCheckDatas.add(mConsumableBody);
            }else{
                mCheckDatas.remove(mConsumableBody);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not request code 7. ClaimDetailActivity sets 8 after a
        // successful claim, so both screens close.
        if(resultCode == 8){
            this.finish();
        }
    }
}
