/*
 * Shows the teacher's access-control entries as a two-column grid and opens the screen that
 * matches each entry's apply state when it is tapped. onCreate builds the toolbar, grid and
 * adapter, then the request map, then the listeners. onResume fetches the list through
 * DataProfileViewModel, so the grid is reloaded on first show and again whenever the user comes
 * back from a screen opened here. Fetched items are copied into mDatas, the single list the
 * adapter was built on, and the adapter is then notified. The record link in the layout opens
 * AccessControlRecordActivity.
 */
package com.belvalin.smartcampus.teacher.ui.activity.access;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.access.AccessControlAdapter;
import com.belvalin.smartcampus.teacher.contract.StudentEvaluationObserveContract;
import com.belvalin.smartcampus.teacher.contract.viewmodel.DataProfileViewModel;
import com.belvalin.smartcampus.teacher.databinding.ActivityAccessControlBinding;
import com.belvalin.smartcampus.teacher.model.access.AccessApplySystemModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyThisActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyingActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyingThisActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardUseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 门禁主页面
 */

public class AccessControlActivity extends SmartBaseActivity implements StudentEvaluationObserveContract.View, AccessControlAdapter.RecyclerViewInterface {

    private ActivityAccessControlBinding binding;

    private ImmersionBar immersionBar;

    private AccessControlAdapter adapter;

    /**
     * Request parameters reused by every fetch; only the accountId entry is put, and it is
     * overwritten on each call.
     */
    private HashMap<String, String> map;

    private DataProfileViewModel dataProfileViewModel;

    /**
     * The same list instance is handed to the adapter in initView, so it is cleared and refilled
     * in place and never reassigned, and the adapter sees changes after notifyDataSetChanged.
     */
    private List<AccessApplySystemModel.SystemModelBody> mDatas;

    /**
     * Plain intent with no extras; this screen needs nothing from its caller.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, AccessControlActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before initView, which reads the toolbar and recycler view from
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_access_control);
        dataProfileViewModel = ViewModelProviders.of(this).get(DataProfileViewModel.class);
        // initView must run first because it creates mDatas and the adapter, and initData must
        // create map before onResume issues the first request.
        initView();
        initData();
        initListener();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the grid each time the activity returns
        // to the foreground.
        requestAccessData();

    }

    private void initListener() {
        binding.textViewRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccessControlActivity.this.startActivity(AccessControlRecordActivity.getStartIntent(AccessControlActivity.this));
            }
        });
        binding.recyclerViewAccessControl.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides any load-more spinner still showing before the new fetch starts.
                AccessControlActivity.this.binding.recyclerViewAccessControl.hideMoreProgress();
                requestAccessData();
            }
        });
        binding.recyclerViewAccessControl.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                // This list is not paged, so a load-more request only stops the progress
                // indicators.
                hideProgress();
            }
        });
    }

    private void initData() {
        if (map == null) {
            map = new HashMap<>();
        }
    }

    private void requestAccessData(){
        // The account id is read from shared preferences on every request, so the map always
        // carries the currently stored value.
        map.put("accountId", AbSharedUtil.getString(AccessControlActivity.this, "accountId"));
        // The observer is tied to this activity's lifecycle and receives the fetched list of
        // entries.
        dataProfileViewModel.getAccessSystem(this, map).observe(this, new Observer<List<AccessApplySystemModel.SystemModelBody>>() {
            @Override
            public void onChanged(@Nullable List<AccessApplySystemModel.SystemModelBody> accessApplyStatusData) {
                // Contents are swapped inside the existing list, not by assigning a new one,
                // because the adapter holds this exact instance.
                if (mDatas != null) {
                    mDatas.clear();
                    mDatas.addAll(accessApplyStatusData);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showEmptyLay();
                }
            }
        });
    }

    private void initView() {
        binding.accessControlToolbar.setTitle("");
        setSupportActionBar(binding.accessControlToolbar);
        ActionBar actionBar = getSupportActionBar();
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.back);
        }
        // Colours cycled by the pull-to-refresh spinner.
        binding.recyclerViewAccessControl.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        binding.recyclerViewAccessControl.setLayoutManager(new GridLayoutManager(this,2));
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // requestManager is inherited from SmartBaseActivity and passed on to the adapter.
        adapter = new AccessControlAdapter(mDatas,requestManager);
        adapter.setmOnItemClickListener(this);
        binding.recyclerViewAccessControl.setAdapter(adapter);
        // Draws grid lines: onDraw fills the whole list background with bg_color, and
        // getItemOffsets insets every cell by 1 px on each side, so that colour shows through as 2
        // px lines between neighbouring cells (1 px from each) and 1 px at the outer edges.
        binding.recyclerViewAccessControl.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                c.drawColor(getResources().getColor(R.color.bg_color));
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(1, 1, 1, 1);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setOnItemClickListener(View view, int position) {
        // position indexes mDatas directly, so taps are ignored while the list is empty.
        if (mDatas!=null&&mDatas.size()>0){
            AccessApplySystemModel.SystemModelBody systemModelBody = mDatas.get(position);
            int applyState = systemModelBody.getApplyState();
            // The department saved in shared preferences is compared with the entry's dName to
            // choose between the own-department screen and the other-department screen.
            String department = AbSharedUtil.getString(AccessControlActivity.this, "department");

            // State 0 opens the apply screens, 1 opens the applying screens with true, 2 opens the
            // use screen, 3 opens the applying screens with false, and 4 shows a toast; any other
            // value does nothing.
            switch (applyState){
                case 0 :
                    if (department.equals(systemModelBody.getdName())){
                        startActivity(GuardCardApplyThisActivity.getStartIntent(AccessControlActivity.this,systemModelBody.getId(),systemModelBody.getdName()));
                    }else {
                        startActivity(GuardCardApplyActivity.getStartIntent(AccessControlActivity.this,systemModelBody.getId(),systemModelBody.getdName()));
                    }
                    break;
                case 1 :
                    if (department.equals(systemModelBody.getdName())){
                        startActivity(GuardCardApplyingThisActivity.getStartIntent(AccessControlActivity.this,systemModelBody.getId(),systemModelBody.getdName(),systemModelBody.getdCode(),true));
                    }else {
                        startActivity(GuardCardApplyingActivity.getStartIntent(AccessControlActivity.this,systemModelBody.getId(),systemModelBody.getdName(),systemModelBody.getdCode(),true));
                    }

                    break;
                case 2 :
                    if (department.equals(systemModelBody.getdName())){
                        // The last argument is 0 for the user's own department and 1 for any other
                        // department.
                        startActivity(GuardCardUseActivity.getStartIntent(AccessControlActivity.this,systemModelBody.getId(),systemModelBody.getdName(),0));
                    }else {
                        startActivity(GuardCardUseActivity.getStartIntent(AccessControlActivity.this,systemModelBody.getId(),systemModelBody.getdName(),1));
                    }

                    break;
                case 3 :
                    if (department.equals(systemModelBody.getdName())){
                        // The same screens as state 1, but the final flag is false.
                        startActivity(GuardCardApplyingThisActivity.getStartIntent(AccessControlActivity.this,systemModelBody.getId(),systemModelBody.getdName(),systemModelBody.getdCode(),false));
                    }else {
                        startActivity(GuardCardApplyingActivity.getStartIntent(AccessControlActivity.this,systemModelBody.getId(),systemModelBody.getdName(),systemModelBody.getdCode(),false));
                    }

                    break;
                case 4 :
                    // Tells the user to request this permission at the department office, and no
                    // screen is opened.
                    ToastUtils.showToast(AccessControlActivity.this,"请去系办公室申请开通此权限!");
                    break;
            }
        }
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
     * Stops both the pull-to-refresh spinner and the load-more spinner; it is used after a
     * load-more request and from refreshTerms.
     */
    private void hideProgress() {
        if (binding.recyclerViewAccessControl!=null){
            binding.recyclerViewAccessControl.setRefreshing(false);
            binding.recyclerViewAccessControl.hideMoreProgress();
        }
    }

    /**
     * Empties the shown list, so a fetch that takes this path leaves no stale cells on screen.
     */
    private void showEmptyLay() {
        if (mDatas != null) {
            mDatas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

}
