/*
 * Shows a two-column grid of door-access entries for the signed-in account and sends each tap to
 * the screen that matches the entry's application state. The list is fetched through
 * DataProfileViewModel on every resume and on pull-to-refresh, using the accountId saved in shared
 * preferences. Results are copied into the one list instance the adapter was built with. Call
 * order matters: onViewCreated creates the list, adapter and request map before onResume makes the
 * first request. The fragment is also the contract view, and its refreshTerms callback stops the
 * refresh and load-more spinners.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.access.AccessControlAdapter;
import com.belvalin.smartcampus.teacher.contract.StudentEvaluationObserveContract;
import com.belvalin.smartcampus.teacher.contract.viewmodel.DataProfileViewModel;
import com.belvalin.smartcampus.teacher.databinding.ActivityAccessControlBinding;
import com.belvalin.smartcampus.teacher.model.access.AccessApplySystemModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.access.AccessControlRecordActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyThisActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyingActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyingThisActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardUseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述:门禁fragment
 */

public class AccessControlFragment extends Fragment implements StudentEvaluationObserveContract.View, AccessControlAdapter.RecyclerViewInterface {

    private ActivityAccessControlBinding binding;
    private DataProfileViewModel dataProfileViewModel;
    /**
     * Request parameters reused for every request; only accountId is set, and it is overwritten on
     * each call.
     */
    private HashMap<String, String> map;
    /**
     * Backing list shared with the adapter; it is created once in initView and afterwards only
     * cleared or refilled, never reassigned.
     */
    private List<AccessApplySystemModel.SystemModelBody> mDatas;
    private AccessControlAdapter adapter;
    private RequestManager requestManager;
    /**
     * Host activity kept as the context for the state 3 and 4 toast.
     */
    private SmartHomeActivity homeActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a SmartHomeActivity; any other host throws
        // ClassCastException here.
        homeActivity = (SmartHomeActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_access_control, container, false);
        binding = DataBindingUtil.bind(rootView);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the fragment and
        // its view model keep the same instance across configuration changes.
        dataProfileViewModel = ViewModelProviders.of(this).get(DataProfileViewModel.class);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData and onResume, because the request callback and click
        // handler read the list and adapter it creates.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on a screen opened from here appear when the
        // user returns.
        requestAccessData();
    }

    /**
     * 功能描述:初始化监听
     */
    private void initListener() {
        //跳转至刷卡记录
        binding.textViewRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AccessControlRecordActivity.getStartIntent(getActivity()));
            }
        });
        //刷新
        binding.recyclerViewAccessControl.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears any load-more spinner before reloading, so only the refresh indicator is
                // shown.
                binding.recyclerViewAccessControl.hideMoreProgress();
                //请求接口更新数据
                requestAccessData();
            }
        });

        //设置加载更多
        binding.recyclerViewAccessControl.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                //无更多数据,隐藏进度
                hideProgress();
            }
        });
    }

    /**
     * 功能描述:初始化数据
     */
    private void initData() {
        // The guard keeps an existing map if the view is recreated while the fragment instance
        // survives.
        if (map == null) {
            map = new HashMap<>();
        }
    }

    /**
     * 功能描述:请求门禁数据
     */
    private void requestAccessData() {
        // Read from preferences on each request, so a changed account is picked up on the next
        // resume or refresh.
        map.put("accountId", AbSharedUtil.getString(getActivity(), "accountId"));
        // The fragment is the lifecycle owner, so onChanged is delivered only while the fragment
        // is started.
        dataProfileViewModel.getAccessSystem(this, map).observe(this, new Observer<List<AccessApplySystemModel.SystemModelBody>>() {
            @Override
            public void onChanged(@Nullable List<AccessApplySystemModel.SystemModelBody> systemModelBodies) {
                if (mDatas != null) {
                    // The list is changed in place rather than replaced because the adapter was
                    // built with this exact instance.
                    mDatas.clear();
                    mDatas.addAll(systemModelBodies);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Clears the grid when no backing list exists.
                    showEmptyLay();
                }
            }
        });
    }


    /**
     * 功能描述:初始化布局
     */
    private void initView() {
        //recycler
        binding.recyclerViewAccessControl.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        // Two columns per row.
        binding.recyclerViewAccessControl.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        requestManager = Glide.with(getActivity());
        adapter = new AccessControlAdapter(mDatas, requestManager);
        adapter.setmOnItemClickListener(this);
        binding.recyclerViewAccessControl.setAdapter(adapter);
        binding.recyclerViewAccessControl.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                //RecyclerView的背景色
                c.drawColor(getResources().getColor(R.color.bg_color));
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //设置间隙
                outRect.set(1, 1, 1, 1);
            }
        });
    }

    /**
     * 功能描述:RecyclerView中Item点击事件监听回调
     * p 点击的位置
     */
    @Override
    public void setOnItemClickListener(View v, int p) {
        // p is the adapter position and indexes straight into mDatas, which holds the same order
        // the adapter shows.
        if (mDatas != null && mDatas.size() > 0) {
            AccessApplySystemModel.SystemModelBody body = mDatas.get(p);
            int applyType = body.getApplyState();//申请状态
            //判断申报者是否属于本部门
            String department = AbSharedUtil.getString(getActivity(), "department");
            switch (applyType) {
                case 0://未申请
                    // State 0 (not applied) opens the same-department or other-department apply
                    // screen.
                    if (department.equals(body.getdName())) {
                        startActivity(GuardCardApplyThisActivity.getStartIntent(getActivity(), body.getId(), body.getdName()));
                    } else {
                        startActivity(GuardCardApplyActivity.getStartIntent(getActivity(), body.getId(), body.getdName()));
                    }
                    break;
                case 1://申请中
                    // State 1 (applying) passes the id, name and code plus a true flag to the
                    // matching in-progress screen.
                    if (department.equals(body.getdName())) {
                        startActivity(GuardCardApplyingThisActivity.getStartIntent(getActivity(), body.getId(), body.getdName()
                                , body.getdCode(), true));
                    } else {
                        startActivity(GuardCardApplyingActivity.getStartIntent(getActivity(), body.getId(), body.getdName()
                                , body.getdCode(), true));
                    }
                    break;
                case 2://已申请
                    // State 2 (granted) always opens GuardCardUseActivity; the last argument is 0
                    // for the user's own department and 1 for any other, so a match gets 0.
                    if (department.equals(body.getdName())) {
                        startActivity(GuardCardUseActivity.getStartIntent(getActivity(), body.getId(), body.getdName(), 0));
                    } else {
                        startActivity(GuardCardUseActivity.getStartIntent(getActivity(), body.getId(), body.getdName(), 1));
                    }
                    break;
                case 3://拒绝
                case 4://禁用
                    // States 3 (refused) and 4 (disabled) only show this toast; any other state
                    // value does nothing.
                    ToastUtils.showToast(homeActivity,"请去系办公室申请开通此权限!");
                    break;
            }
        }
    }

    @Override
    public void show(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void refreshTerms() {
        // Contract callback that stops both spinners once the request has finished.
        hideProgress();
    }

    /**
     * 隐藏刷新和加载的view
     */
    private void hideProgress() {
        // Both the refresh and load-more indicators are turned off together, so either gesture can
        // end here.
        if (binding.recyclerViewAccessControl != null) {
            binding.recyclerViewAccessControl.setRefreshing(false);
            binding.recyclerViewAccessControl.hideMoreProgress();
        }
    }

    /**
     * 显示空布局
     */
    private void showEmptyLay() {
        // Empties the grid by clearing the shared list; what the empty state shows is up to the
        // recycler view's own layout.
        if (mDatas != null) {
            mDatas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
