/*
 * Shows the teacher's access-control application records as a paged vertical list and opens the
 * matching guard-card screen when a record is tapped. requestRecordData asks DataProfileViewModel
 * for page start, with 10 records per page, and its observer replaces the list for page 1 and
 * appends to it for later pages. Pull-to-refresh resets start to 1. Load-more increments start
 * only while the server total, kept from the last response in mRecordBody, exceeds the number of
 * rows already shown. Data is fetched once from onCreate, not again on resume.
 */
package com.belvalin.smartcampus.teacher.ui.activity.access;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.access.AccessControlRecordAdapter;
import com.belvalin.smartcampus.teacher.contract.StudentEvaluationObserveContract;
import com.belvalin.smartcampus.teacher.contract.viewmodel.DataProfileViewModel;
import com.belvalin.smartcampus.teacher.databinding.ActivityAccessControlRecordBinding;
import com.belvalin.smartcampus.teacher.model.access.AccessApplyRecordModel;
import com.belvalin.smartcampus.teacher.model.access.AccessRecordParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyingActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyingThisActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardUseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 门禁记录
 */

public class AccessControlRecordActivity extends SmartBaseActivity implements StudentEvaluationObserveContract.View, AccessControlRecordAdapter.RecyclerViewInterface {

    private ActivityAccessControlRecordBinding binding;

    private ImmersionBar immersionBar;

    private AccessControlRecordAdapter adapter;

    private DataProfileViewModel dataProfileViewModel;

    /**
     * The single list instance the adapter was built on; pages are added to it in place.
     */
    private List<AccessApplyRecordModel.RecordBody.VoListBody> mDatas;

    /**
     * The last response received; its total decides whether load-more fetches another page.
     */
    private AccessApplyRecordModel.RecordBody mRecordBody;

    /**
     * Page number sent with each request, starting at 1; the observer relies on it to decide
     * between replacing and appending.
     */
    private int start = 1;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AccessControlRecordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_access_control_record);
        dataProfileViewModel = ViewModelProviders.of(this).get(DataProfileViewModel.class);

        initView();
        initData();
        initListener();
    }

    private void initListener() {
        binding.recyclerViewAccessControlRecord.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AccessControlRecordActivity.this.binding.recyclerViewAccessControlRecord.hideMoreProgress();
                // start is reset before the request so that the observer clears the list instead
                // of appending to stale rows.
                start=1;
                requestRecordData();
            }
        });
        binding.recyclerViewAccessControlRecord.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                // Example: with a total of 25, page 1 gives 10 rows, load-more fetches page 2 (20
                // rows) and then page 3 (25 rows), and the next load-more finds 25 > 25 false and
                // only hides the spinner.
                if (mRecordBody!=null){
                    int total = mRecordBody.getTotal();
                    if (total>adapter.getItemCount()){
                        start++;
                        requestRecordData();
                    }else {
                        hideProgress();
                    }
                }else {
                    hideProgress();
                }
            }
        });
    }

    private void hideProgress() {
        if (binding.recyclerViewAccessControlRecord!=null){
            binding.recyclerViewAccessControlRecord.setRefreshing(false);
            binding.recyclerViewAccessControlRecord.hideMoreProgress();
        }
    }

    private void initData() {
        // The first page is loaded once when the screen is created.
        requestRecordData();
    }

    private void requestRecordData(){
        AccessRecordParam accessRecordParam = new AccessRecordParam();
        accessRecordParam.setAccountId(AbSharedUtil.getString(AccessControlRecordActivity.this, "accountId"));
        accessRecordParam.setStart(start);
        // Page size; together with start it selects records (start-1)*10+1 to start*10 if the
        // server counts pages from 1.
        accessRecordParam.setLength(10);
        dataProfileViewModel.getAccessRecord(this, accessRecordParam).observe(this, new Observer<AccessApplyRecordModel.RecordBody>() {
            @Override
            public void onChanged(@Nullable AccessApplyRecordModel.RecordBody accessApplyRecordData) {
                // This is stored even when the result is null, so after a null response load-more
                // only hides the indicators.
                mRecordBody = accessApplyRecordData;
                if (mRecordBody!=null){
                    List<AccessApplyRecordModel.RecordBody.VoListBody> voList = accessApplyRecordData.getVoList();
                    if (voList!=null&&voList.size()>0){
                        if (mDatas != null) {
                            // Page 1, whether first load or refresh, replaces the rows; later
                            // pages are appended.
                            if (start==1){
                                mDatas.clear();
                                mDatas.addAll(voList);
                            }else {
                                mDatas.addAll(voList);
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }else if (start==1){
                        // An empty first page clears the list so no old rows remain; an empty
                        // later page just stops the load-more spinner.
                        showEmptyLay();
                    }else {
                        hideProgress();
                    }
                }
            }
        });
    }

    private void initView() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        binding.accessControlToolbar.setTitle("");
        // 0x00333333 has an alpha byte of 00, so any title text drawn with this colour is fully
        // transparent.
        binding.accessControlToolbar.setTitleTextColor(0x00333333);
        setSupportActionBar(binding.accessControlToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.back);
        }
        binding.recyclerViewAccessControlRecord.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewAccessControlRecord.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // The adapter keeps mDatas, which is why the list is only ever changed in place.
        adapter = new AccessControlRecordAdapter(mDatas);
        adapter.setmOnItemClickListener(this);
        binding.recyclerViewAccessControlRecord.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void refreshTerms() {
        hideProgress();
    }

    @Override
    public void show(String message) {
        Toast.makeText(this,message, Toast.LENGTH_LONG).show();
    }


    /**
     * Clears the shown rows when the first page comes back empty.
     */
    private void showEmptyLay() {
        if (mDatas != null) {
            mDatas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void setOnItemClickListener(View view, int position) {
        // position indexes mDatas directly, so taps are ignored while the list is empty.
        if (mDatas!=null&&mDatas.size()>0){
            AccessApplyRecordModel.RecordBody.VoListBody voListBody = mDatas.get(position);
            int applyState = voListBody.getApplyState();
            // The department saved in shared preferences is compared with the record's department
            // name to choose between the own-department screen and the other-department screen.
            String department = AbSharedUtil.getString(AccessControlRecordActivity.this, "department");
            // State 1 opens the applying screens with the record's code and true, 2 opens the use
            // screen, 3 opens the applying screens with an empty code and true, and 4 shows a
            // toast; state 0 and any other value do nothing.
            switch (applyState){
                case 1:
                    if (department.equals(voListBody.getDepartmentName())){
                        startActivity(GuardCardApplyingThisActivity.getStartIntent(AccessControlRecordActivity.this,voListBody.getDepartmentId(),voListBody.getDepartmentName(),voListBody.getDcode(),true));
                    }else {
                        startActivity(GuardCardApplyingActivity.getStartIntent(AccessControlRecordActivity.this,voListBody.getDepartmentId(),voListBody.getDepartmentName(),voListBody.getDcode(),true));
                    }

                    break;
                case 2:
                    if (department.equals(voListBody.getDepartmentName())){
                        // The last argument is 0 for the user's own department and 1 for any other
                        // department.
                        startActivity(GuardCardUseActivity.getStartIntent(AccessControlRecordActivity.this,voListBody.getDepartmentId(),voListBody.getDepartmentName(),0));
                    }else {
                        startActivity(GuardCardUseActivity.getStartIntent(AccessControlRecordActivity.this,voListBody.getDepartmentId(),voListBody.getDepartmentName(),1));
                    }

                    break;
                case 3:
                    if (department.equals(voListBody.getDepartmentName())){
                        // Here state 3 passes an empty code and true, whereas the main access
                        // screen passes the code and false for the same state.
                        startActivity(GuardCardApplyingThisActivity.getStartIntent(AccessControlRecordActivity.this,voListBody.getDepartmentId(),voListBody.getDepartmentName(),"",true));
                    }else {
                        startActivity(GuardCardApplyingActivity.getStartIntent(AccessControlRecordActivity.this,voListBody.getDepartmentId(),voListBody.getDepartmentName(),"",true));
                    }

                    break;
                case 4:
                    // Tells the user to request this permission at the department office, and no
                    // screen is opened.
                    ToastUtils.showToast(AccessControlRecordActivity.this,"请去系办公室申请开通此权限!");
                    break;
            }
        }
    }
}
