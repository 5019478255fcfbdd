/*
 * Shows the detail of one repair request. onCreate binds the views and sets up the toolbar, then
 * takes the EquipmentMaintainModel under the "equipment" key from saved state or from the
 * launching intent. If that model has a repair apply, the screen asks the server for the detail by
 * the model's id. It parses the response's "body" into a MaintainDetailModel, then fills the text
 * views, two image flows and a state badge chosen by progress. When progress is "1" it also sends
 * a handle request for the apply id. Both requests reuse one RepairParamModel.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.maintain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.johnson.commonlibs.common_utils.views.FlowLayout;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.EquipmentMaintainModel;
import com.belvalin.smartcampus.teacher.model.repair.MaintainDetailModel;
import com.belvalin.smartcampus.teacher.model.repair.RepairParamModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.ImageViewItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 報修詳情
 */
public class MaintainDetailActivity extends SmartBaseActivity {
    @Bind(R.id.repair_detail_toolbar)
    Toolbar toolbar;
    //已報修設備詳情
    @Bind(R.id.flow_lay_repairs_detail)
    FlowLayout flowLayout;
    @Bind(R.id.flow_lay_maintain_detail)
    FlowLayout maintainFlowLayout;
    @Bind(R.id.layout_maintain_detail)
    LinearLayout maintainLay;
    @Bind(R.id.text_view_equipment_name)
    TextView equipmentNameView;
    @Bind(R.id.text_view_address)
    TextView addressView;
    @Bind(R.id.text_view_time)
    TextView timeView;
    @Bind(R.id.text_view_repairs_detail)
    TextView repairsDetailView;
    @Bind(R.id.image_reparis_state)
    ImageView stateImg;
    @Bind(R.id.text_view_reparis_state)
    TextView stateView;
    @Bind(R.id.text_view_user_name)
    TextView nameView;
    @Bind(R.id.text_view_maintain_time)
    TextView endTime;
    @Bind(R.id.text_view_maintain_user_name)
    TextView maintainNameView;
    @Bind(R.id.text_view_maintain_state)
    TextView maintainDetailView;
    @Bind(R.id.text_view_scan_code_value)
    TextView barcodeView;

    private EquipmentMaintainModel mMaintainModel;
    private RepairParamModel repairParamModel;

    /**
     * Stores the model under "equipment", the same key that initData and the saved-state handlers
     * use. The model therefore has to travel as a Parcelable.
     */
    public static Intent getStartIntent(Context context, EquipmentMaintainModel maintainModel) {
        Intent intent = new Intent(context, MaintainDetailActivity.class);
        intent.putExtra("equipment", maintainModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain_detail);
        // Binding has to follow setContentView, so the views exist, and come before initView,
        // which uses toolbar. Before binding, that field would still be null.
        ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
    }

    /**
     * Saved state is checked first. If it holds no model, the launching intent is used, so a
     * restore that lost the field still shows the same request.
     */
    private void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                mMaintainModel = getIntent().getParcelableExtra("equipment");
            }
        } else {
            mMaintainModel = savedInstanceState.getParcelable("equipment");
            // the saved state may lack the model; the launching intent still carries it
            if (mMaintainModel == null && getIntent() != null) {
                mMaintainModel = getIntent().getParcelableExtra("equipment");
            }
        }
        // The param model is created once per activity instance. Both request methods then set
        // their ids on that one object.
        if (repairParamModel == null) {
            repairParamModel = new RepairParamModel();
        }
        showViewValue();
    }

    private void showViewValue() {
        // Nothing is requested unless both the model and its repair apply are present. Otherwise
        // the views keep their layout defaults.
        if (mMaintainModel == null) {
            return;
        }
        if (mMaintainModel.getRepairApply() == null)
            return;
        // The model's own id is sent as the repair id, not the repair apply's id.
        requestRepairDetail(mMaintainModel.getId());
    }

    private void requestRepairDetail(String id) {
        repairParamModel.setRepairId(id);
        // The request runs asynchronously. Retrofit on Android runs the callback on the main
        // thread, which is why showDetailValue can update views directly.
        apiService.requestRepairDetail(repairParamModel).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    LogUtil.e("maintainDetail", "body===" + response.body().toString());
                    // A successful HTTP status is not enough: the JSON "code" field must also
                    // equal 200 before the body is used.
                    int code = response.body().get("code").getAsInt();
                    if (code == 200) {
                        JsonElement jsonElement = response.body().get("body");
                        // A JSON "body": null is parsed as JsonNull, not as Java null. Casting it
                        // to JsonObject would throw, so it is caught here.
                        if (jsonElement instanceof JsonNull)
                            return;
                        JsonObject jsonObject = (JsonObject) jsonElement;
                        // get returns Java null when the "body" key is absent. In that case the
                        // cast above yields null and nothing is shown.
                        if (jsonObject != null) {
                            MaintainDetailModel maintainDetailModel = gson.fromJson(jsonObject.toString(), MaintainDetailModel.class);
                            showDetailValue(maintainDetailModel);
                        }
                    }

                }
            }

            // Network failures are ignored, so the screen simply stays unfilled.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }


    private void initView() {
        toolbar.setTitle(getResources().getString(R.string.maintain_detail));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen. The item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putParcelable("equipment", mMaintainModel);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("equipment", mMaintainModel);
    }

    /**
     * Fills the reporter's part from repairApply and the maintainer's part from the top-level
     * model. A null model or a null repairApply leaves the screen unchanged.
     */
    private void showDetailValue(MaintainDetailModel maintainDetailModel) {
        if (maintainDetailModel == null)
            return;
        MaintainDetailModel.RepairApply repairApply = maintainDetailModel.getRepairApply();
        if (repairApply == null)
            return;
        barcodeView.setText(repairApply.getShapeCode());
        MaintainDetailModel.RepairApply.BaseRepairType baseRepairType = repairApply.getBaseRepairType();
        MaintainDetailModel.RepairApply.Account account = repairApply.getAccount();
        if (account != null)
            nameView.setText(account.getNickname());
        if (baseRepairType != null) {
            equipmentNameView.setText(baseRepairType.getTypeName());
        }
        MaintainDetailModel.RepairApply.SchoolAddress schoolAddress = repairApply.getSchoolAddress();
        if (schoolAddress != null)
            addressView.setText(schoolAddress.getAddress());
        repairsDetailView.setText(repairApply.getNote());
        // The creation time belongs to the repair apply, while the finish time below comes from
        // the top-level maintenance record.
        timeView.setText(DateUtils.time2StringMM(repairApply.getCreateDate()));
        endTime.setText(DateUtils.time2StringMM(maintainDetailModel.getFinishDate()));
        MaintainDetailModel.Account account1 = maintainDetailModel.getAccount();
        if (account1 != null) {
            maintainNameView.setText(account1.getNickname());
        }
        maintainDetailView.setText(maintainDetailModel.getNote());
        List<MaintainDetailModel.RepairApply.RelRepairDocss> relRepairDocsses = repairApply.getRelRepairDocss();
        // Existing children are cleared only when the list has entries, so a null or empty list
        // leaves any earlier images in place. Each document URL is loaded through requestManager
        // into a new ImageViewItem.
        if (relRepairDocsses != null && relRepairDocsses.size() > 0) {
            flowLayout.removeAllViews();
            for (int i = 0; i < relRepairDocsses.size(); i++) {
                ImageViewItem imageViewItem = new ImageViewItem(MaintainDetailActivity.this);
                requestManager.load(relRepairDocsses.get(i).getDocUrl()).into(imageViewItem.getmImage());
                flowLayout.addView(imageViewItem);
            }
        }
        // Same image handling as above, but for the maintainer's documents, which go into the
        // second flow layout.
        List<MaintainDetailModel.RelRepairDocss> relRepairDocsses1 = maintainDetailModel.getRelRepairDocss();
        if (relRepairDocsses1 != null && relRepairDocsses1.size() > 0){
            maintainFlowLayout.removeAllViews();
            for (int i = 0; i < relRepairDocsses1.size(); i++) {
                ImageViewItem imageViewItem = new ImageViewItem(MaintainDetailActivity.this);
                requestManager.load(relRepairDocsses1.get(i).getDocUrl()).into(imageViewItem.getmImage());
                maintainFlowLayout.addView(imageViewItem);
            }
        }
        // Progress is compared as a string. For "1", "2", "5" and "6" the maintainer section is
        // hidden. For "3" and "4" it stays visible. Any other value leaves the badge, the state
        // text and the section as they were.
        if (repairApply.getProgress().equals("1")) {
            maintainLay.setVisibility(View.GONE);
            stateImg.setImageResource(R.mipmap.repairs_waiting);
            stateView.setText(getString(R.string.pend));
            // Only progress "1" sends the handle request. It is sent again each time a detail with
            // that progress is shown.
            requestAcceptRepair(repairApply.getId());
        } else if (repairApply.getProgress().equals("2")) {//待确认完成
            maintainLay.setVisibility(View.GONE);
            stateImg.setImageResource(R.mipmap.repairs_waiting);
            stateView.setText(getString(R.string.pending_finish));
        } else if (repairApply.getProgress().equals("3")) {//已完成
            stateImg.setImageResource(R.mipmap.repairs_done);
            stateView.setText(getString(R.string.reparis_done));
        } else if (repairApply.getProgress().equals("4")) {//已关闭未完成
            stateImg.setImageResource(R.mipmap.repairs_close);
            stateView.setText(getString(R.string.reparis_un_accomplish));
        } else if (repairApply.getProgress().equals("5")) {
            maintainLay.setVisibility(View.GONE);
            stateImg.setImageResource(R.mipmap.repairs_close);
            stateView.setText(getString(R.string.un_accomplish));
        } else if (repairApply.getProgress().equals("6")) {
            maintainLay.setVisibility(View.GONE);
            stateImg.setImageResource(R.mipmap.repairs_done);
            stateView.setText(getString(R.string.accomplish));
        }
    }

    /**
     * Sets applyId on the shared param model, which still holds the repairId set by
     * requestRepairDetail, so this request carries both ids. Only a response whose code is 200
     * gives feedback, a toast. Other codes and failures pass silently.
     */
    private void requestAcceptRepair(String id) {
        repairParamModel.setApplyId(id);
        apiService.repairHandle(repairParamModel).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    LogUtil.e("maintainDetail", "body===" + response.body().toString());
                    int code = response.body().get("code").getAsInt();
                    if (code == 200) {
                        ToastUtils.showToast(MaintainDetailActivity.this, "受理成功");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }
}
