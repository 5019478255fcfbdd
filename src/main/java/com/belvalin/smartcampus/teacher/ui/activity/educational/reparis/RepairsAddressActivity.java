/*
 * Lets the user pick a school address from a two-level list and sends the choice back to the
 * caller. onCreate sets up the toolbar and two vertical lists, then attaches an area adapter over
 * a shared list and a detail adapter that starts empty, and requests the areas for the stored
 * school id. When the response arrives, the area list is refilled in place and the detail list
 * shows the first area's children. Tapping an area switches the detail list to that area's
 * children, and tapping a detail entry returns address and id through setResult and closes the
 * screen.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.reparis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.educational.repairs.AddressDetailAdapter;
import com.belvalin.smartcampus.teacher.adapter.educational.repairs.RepairsAddressAdapter;
import com.belvalin.smartcampus.teacher.model.AddressAreaModel;
import com.belvalin.smartcampus.teacher.model.AddressModel;
import com.belvalin.smartcampus.teacher.model.repair.RepairParamModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RepairsAddressActivity extends SmartBaseActivity implements RepairsAddressAdapter.RecyclerViewInterface, AddressDetailAdapter.RecyclerViewInterface {
    @Bind(R.id.repair_view_toolbar)
    Toolbar toolbar;

    @Bind(R.id.recycler_view_address)
    RecyclerView addressRecyclerView;

    @Bind(R.id.recycler_view_address_detail)
    RecyclerView addressDetailRecyclerView;

    /**
     * Backing list shared with the area adapter. It is refilled in place with clear and addAll,
     * not replaced, so the adapter keeps seeing the same instance.
     */
    private List<AddressAreaModel> mDatas;
    private RepairsAddressAdapter adapter;
    private AddressDetailAdapter addressDetailAdapter;
    private RepairParamModel repairParamModel;

    public static Intent getStartIntent(Context activity) {
        Intent intent = new Intent(activity, RepairsAddressActivity.class);
        return intent;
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
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        adapter = new RepairsAddressAdapter(mDatas);
        adapter.setOnItemClickListener(this);
        addressRecyclerView.setAdapter(adapter);

        // Detail adapter starts with null data and is filled only through setNodifyData once an
        // area is known.
        addressDetailAdapter = new AddressDetailAdapter(null);
        addressDetailAdapter.setOnItemClickListener(this);
        addressDetailRecyclerView.setAdapter(addressDetailAdapter);

        // The request is sent last, after both adapters exist, because the callback skips its
        // updates while either adapter is null.
        requestAddressDatas();
    }

    private void requestAddressDatas() {
        // The parameter object is created once and reused by later requests.
        if (repairParamModel == null) {
            repairParamModel = new RepairParamModel();
        }

        // School id comes from shared preferences under the key "schId".
        repairParamModel.setSchoolId(AbSharedUtil.getString(this, "schId"));

        apiService.repairAddressChoose(repairParamModel).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.isSuccessful()) {
                    LogUtil.e("repairs", "body===" + response.body().toString());
                    // Success needs both an HTTP success and a body code of 200. Any other code
                    // leaves the lists as they are, with no message.
                    int code = response.body().get("code").getAsInt();
                    if (code == 200) {
                        JsonArray bodys = response.body().getAsJsonArray("body");
                        // A missing or empty "body" array leaves the current list unchanged, so
                        // the first-area preload below only runs when there is at least one area.
                        if (bodys != null && bodys.size() > 0) {
                            List<AddressAreaModel> datas = gson.fromJson(bodys.toString(), new TypeToken<List<AddressAreaModel>>() {
                            }.getType());
                            if (mDatas != null) {
                                mDatas.clear();
                                mDatas.addAll(datas);

                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();

                                    if (addressDetailAdapter != null) {
                                        // Preselects the first area. For example, if the body
                                        // holds areas A and B, the detail list shows A's children
                                        // under A's text.
                                        addressDetailAdapter.setNodifyData(mDatas.get(0).getChildren(), mDatas.get(0).getText());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure the error is logged and a short toast is shown. Both lists
                // keep their previous contents.
                LogUtil.e("repairs", "address request failed: " + t);
                Toast.makeText(RepairsAddressActivity.this, "地址加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        toolbar.setTitle(getResources().getString(R.string.choose_address));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        addressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes this screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Area tap callback: marks the tapped row in the area adapter, then shows that area's
     * children. A null area, or null children, leaves the detail list unchanged.
     */
    @Override
    public void setOnItemClickListener(View view, int position) {
        if (adapter != null) {
            adapter.setNotifyItemChanged(position);
            if (mDatas != null && mDatas.size() > 0) {
                AddressAreaModel addressAreaModel = mDatas.get(position);
                if (addressAreaModel == null) {
                    return;
                }
                List<AddressModel> children = addressAreaModel.getChildren();
                if (addressDetailAdapter != null && children != null) {
                    addressDetailAdapter.setNodifyData(children, addressAreaModel.getText());
                }
            }
        }
    }

    /**
     * Detail tap callback: puts the address text and school address id under the extras "address"
     * and "id" with result code 2, then finishes.
     */
    @Override
    public void setResultData(String address, String schoolAddressId) {
        Intent intent = new Intent();
        intent.putExtra("address", address);
        intent.putExtra("id", schoolAddressId);
        setResult(2, intent);
        finish();
    }
}
