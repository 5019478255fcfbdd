/*
 * A two-pane address picker: the first list shows the parent entries loaded for the school, and
 * the second shows the children of whichever parent is chosen. initDatas connects both adapters
 * before requestAddressDatas fills mDatas and seeds the second pane with the first parent's
 * children. A tap in the first list reaches setOnItemClickListener, which marks that row and swaps
 * the child list. A tap in the second list reaches setResultData, which returns the chosen text
 * and id with result code 2.
 */
package com.belvalin.smartcampus.teacher.ui.activity.weekwork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.weekwork.WeekWorkAddressAdapter;
import com.belvalin.smartcampus.teacher.adapter.weekwork.WeekWorkAddressDetailAdapter;
import com.belvalin.smartcampus.teacher.model.weekwork.WeekWorkAddressModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeekWorkAddressActivity extends SmartBaseActivity implements WeekWorkAddressAdapter.RecyclerViewInterface, WeekWorkAddressDetailAdapter.RecyclerViewInterface {
    /**
     * Parent entries shown in the first list; each successful load replaces them in place.
     */
    private List<WeekWorkAddressModel.BodyBean> mDatas;
    @Bind(R.id.recycler_view_address)
    RecyclerView addressRecyclerView;
    @Bind(R.id.recycler_view_address_detail)
    RecyclerView addressDetailRecyclerView;
    private WeekWorkAddressAdapter adapter;
    private WeekWorkAddressDetailAdapter addressDetailAdapter;
    @Bind(R.id.repair_view_toolbar)
    Toolbar toolbar;
    private WeekWorkAddressModel weekWorkAddressModel;
    public static Intent getStartIntent(Context context) {
        return new Intent(context, WeekWorkAddressActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairs_address);
        ButterKnife.bind(this);
        initView();
        initDatas();
    }

    private void initDatas() {
        if(mDatas == null) {
            mDatas = new ArrayList<>();
        }
        adapter = new WeekWorkAddressAdapter(mDatas);
        adapter.setOnItemClickListener(this);
        addressRecyclerView.setAdapter(adapter);

        // The detail adapter starts with no data; the first successful load or a parent tap fills
        // it through setNodifyData.
        addressDetailAdapter = new WeekWorkAddressDetailAdapter(null);
        addressDetailAdapter.setOnItemClickListener(this);
        addressDetailRecyclerView.setAdapter(addressDetailAdapter);

        requestAddressDatas();
    }

    /**
     * Loads every parent entry for the school id stored under "schId". Only an HTTP success whose
     * parsed code is 200 changes anything; on a failure both lists stay empty and no message is
     * shown.
     */
    private void requestAddressDatas() {
        Map<String,String> parms = new HashMap<>();
        parms.put("schId",AbSharedUtil.getString(this,"schId"));
        apiService.getAddressDataV2(parms).enqueue(new Callback<WeekWorkAddressModel>() {
            @Override
            public void onResponse(Call<WeekWorkAddressModel> call, Response<WeekWorkAddressModel> response) {
                if(response.isSuccessful()) {
                    if(response.isSuccessful()) {
                        weekWorkAddressModel = response.body();
                        if(weekWorkAddressModel.getCode() == 200) {
                            if(mDatas != null) {
                                mDatas.clear();
                                mDatas.addAll(weekWorkAddressModel.getBody());
                                if(adapter != null) {
                                    adapter.notifyDataSetChanged();
                                    // Shows the first parent's children so the second pane is not
                                    // blank after loading; with an empty result the pane keeps
                                    // what it had.
                                    if(addressDetailAdapter != null && !mDatas.isEmpty()) {
                                        addressDetailAdapter.setNodifyData(mDatas.get(0).getChildren(),mDatas.get(0).getParentName());
                                    }
                                }
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<WeekWorkAddressModel> call, Throwable t) {

            }
        });
    }

    private void initView() {
        //创建默认的线性LayoutManager
        toolbar.setTitle(getResources().getString(R.string.choose_address));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setOnItemClickListener(View view, int position) {
        if(adapter != null) {
            adapter.setNotifyItemChanged(position);
            if(mDatas != null && mDatas.size() > 0) {
                WeekWorkAddressModel.BodyBean bodyBean = mDatas.get(position);
                if(bodyBean == null) {
                    return;
                }
                List<WeekWorkAddressModel.BodyBean.ChildrenBean> childrenBeen= bodyBean.getChildren();
                if(addressDetailAdapter != null && childrenBeen != null) {
                    addressDetailAdapter.setNodifyData(childrenBeen, bodyBean.getParentName());
                }
            }

        }
    }

    @Override
    public void setResultData(String text, String id) {
        Intent intent = new Intent();
        //把返回数据存入Intent
        intent.putExtra("address", text);
        intent.putExtra("id", id);
        //设置返回数据
        WeekWorkAddressActivity.this.setResult(2, intent);
        finish();
    }
}
