/*
 * Shows one repair request read-only. The request model arrives as the parcelable extra
 * "equipment" from getStartIntent, or from saved state after recreation, and showViewValue copies
 * its fields into the bound views. The progress code picks a state icon and label, and each
 * attached document url is loaded as an image into a flow layout. The model is written back under
 * the same key when state is saved, so initData can restore it.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.reparis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.views.FlowLayout;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.repair.RepairListDetailModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.ImageViewItem;

import java.util.List;

/**
 * 描述:报修详情
 */

public class RepairsDetailActivity extends SmartBaseActivity {
    @Bind(R.id.repair_detail_toolbar)
    Toolbar toolbar;

    @Bind(R.id.flow_lay_repairs_detail)
    FlowLayout flowLayout;

    @Bind(R.id.image_reparis_state)
    ImageView stateImg;

    @Bind(R.id.text_view_reparis_state)
    TextView stateView;

    @Bind(R.id.text_view_user_name)
    TextView userNameView;

    @Bind(R.id.text_view_equipment_code)
    TextView equipmentCodeView;

    @Bind(R.id.text_view_equipment_name)
    TextView equipmentNameView;

    @Bind(R.id.text_view_address)
    TextView addressView;

    @Bind(R.id.text_view_time)
    TextView timeView;

    @Bind(R.id.text_view_repairs_detail)
    TextView repairsDetailView;

    /**
     * The screen's only data source. While it is null, nothing is filled in.
     */
    private RepairListDetailModel mMaintainModel;

    /**
     * The model travels as a Parcelable extra. The key "equipment" must match what initData and
     * both save methods use.
     */
    public static Intent getStartIntent(Context activity, RepairListDetailModel mModel) {
        Intent intent = new Intent(activity, RepairsDetailActivity.class);
        intent.putExtra("equipment", mModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairs_detail);
        ButterKnife.bind(this);

        initView();
        initData(savedInstanceState);
    }

    /**
     * 重新配置后还原页面数据
     *
     * @param savedInstanceState
     */
    private void initData(Bundle savedInstanceState) {
        // A fresh start reads the intent extra. A recreation reads the copy stored by
        // onSaveInstanceState instead.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                mMaintainModel = getIntent().getParcelableExtra("equipment");
            }
        } else {
            mMaintainModel = savedInstanceState.getParcelable("equipment");
        }

        showViewValue();
    }

    /**
     * 展示页面数据
     */
    private void showViewValue() {
        // With no model, every view keeps its layout defaults.
        if (mMaintainModel == null) {
            return;
        }
        // Each nested part may be null. When one is absent, its view is simply left unset.
        RepairListDetailModel.Account account = mMaintainModel.getAccount();
        if (account != null) {
            userNameView.setText(account.getNickname());
        }

        RepairListDetailModel.RepairType baseRepairType = mMaintainModel.getBaseRepairType();
        if (baseRepairType != null) {
            equipmentNameView.setText(baseRepairType.getTypeName());
        }

        RepairListDetailModel.SchoolAddress schoolAddress = mMaintainModel.getSchoolAddress();
        if (schoolAddress != null) {
            addressView.setText(schoolAddress.getAddress());
        }

        // The create date is formatted with DateUtils.time2StringMM.
        timeView.setText(DateUtils.time2StringMM(mMaintainModel.getCreateDate()));
        repairsDetailView.setText(mMaintainModel.getNote());
        equipmentCodeView.setText(mMaintainModel.getShapeCode());

        // Progress picks the icon and label. "1" and "2" share the waiting icon, "3" and "6" the
        // done icon, and "4" and "5" the close icon, each with its own label. For example, "4"
        // shows the close icon with reparis_un_accomplish. Any other value leaves both views
        // unchanged.
        if (mMaintainModel.getProgress().equals("1")) {
            stateImg.setImageResource(R.mipmap.repairs_waiting);
            stateView.setText(getString(R.string.repair_finish));
        } else if (mMaintainModel.getProgress().equals("2")) {
            stateImg.setImageResource(R.mipmap.repairs_waiting);
            stateView.setText(getString(R.string.pending_finish));
        } else if (mMaintainModel.getProgress().equals("3")) {
            stateImg.setImageResource(R.mipmap.repairs_done);
            stateView.setText(getString(R.string.reparis_done));
        } else if (mMaintainModel.getProgress().equals("4")) {
            stateImg.setImageResource(R.mipmap.repairs_close);
            stateView.setText(getString(R.string.reparis_un_accomplish));
        } else if (mMaintainModel.getProgress().equals("5")) {
            stateImg.setImageResource(R.mipmap.repairs_close);
            stateView.setText(getString(R.string.un_accomplish));
        } else if (mMaintainModel.getProgress().equals("6")) {
            stateImg.setImageResource(R.mipmap.repairs_done);
            stateView.setText(getString(R.string.accomplish));
        }

        List<RepairListDetailModel.RelRepairDocss> relRepairDocss = mMaintainModel.getRelRepairDocss();

        // Old images are removed only when there are documents to show. Then one ImageViewItem per
        // document is added in list order, so three documents give three items, each loaded by
        // requestManager from its doc url.
        if (relRepairDocss != null && relRepairDocss.size() > 0) {
            flowLayout.removeAllViews();
            for (int i = 0; i < relRepairDocss.size(); i++) {
                ImageViewItem item = new ImageViewItem(this);
                requestManager.load(relRepairDocss.get(i).getDocUrl())
                        .into(item.getmImage());
                flowLayout.addView(item);
            }
        }

    }

    private void initView() {
        // The title comes from resources, and the toolbar becomes the action bar with an up arrow.
        toolbar.setTitle(getResources().getString(R.string.repairs_detail));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow just finishes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Stores the model under the key initData reads after recreation.
        outState.putParcelable("equipment", mMaintainModel);
    }

    // Ordinary recreation (e.g. rotation) only calls the one-argument variant
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("equipment", mMaintainModel);
    }
}
