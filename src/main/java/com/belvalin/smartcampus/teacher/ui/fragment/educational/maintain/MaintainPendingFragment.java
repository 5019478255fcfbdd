/*
 * Lists pending maintenance records for the current account, ten per page, with pull-to-refresh
 * and load-more at the end of the list. MaintainListActivity, the required host, provides the API
 * service and the adapter's request manager. Every load runs through requestMaintainDatas, which
 * sends the shared startPage counter and then replaces the list for page 1 or appends later pages.
 * A row tap opens the treat screen and a row button opens the detail screen. Both use one request
 * code, so a return from either reloads from page 1. Replies for a page that is no longer current
 * are ignored.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.educational.maintain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.educational.maintain.MaintainEquipmentAdapter;
import com.belvalin.smartcampus.teacher.model.EquipmentMaintainModel;
import com.belvalin.smartcampus.teacher.model.repair.RepairListParamModel;
import com.belvalin.smartcampus.teacher.ui.activity.educational.maintain.MaintainDetailActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.maintain.MaintainListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.maintain.MaintainTreatActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintainPendingFragment extends Fragment implements MaintainEquipmentAdapter.RecyclerViewInterface{

    private MaintainEquipmentAdapter adapter;
    /**
     * One list shared by the adapter and all loads, created once and kept if the view is rebuilt
     * on the same instance.
     */
    private List<EquipmentMaintainModel> mDatas;
    private Gson gson;

    Handler handler;
    private Context mContext;
    private MaintainListActivity mActivity;

    //数据分页查询第几页
    private int startPage = 1;
    //封装查询参数
    private RepairListParamModel repairListParamModel;

    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerView;

    @Bind(R.id.include_reload)
    LinearLayout reloadLay;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MaintainListActivity, because any other host makes this cast throw
        // ClassCastException.
        this.mActivity = (MaintainListActivity) context;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unfinish_repairs, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = view.getContext();
        handler = new Handler();
        gson = new Gson();

        // Binding must come first, since initView, initData and initListener all use recyclerView.
        ButterKnife.bind(this, view);

        initView();
        initData();
        initListener();
    }

    private void initData() {
        if (mDatas == null)
            mDatas = new ArrayList<>();

        if (mActivity == null)
            return;

        adapter = new MaintainEquipmentAdapter(mDatas, mActivity.requestManager);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        requestMaintainDatas();
    }

    private void initView() {
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_dark);

        if (mContext != null)
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void requestMaintainDatas() {

        if (mActivity == null)
            return;

        if (repairListParamModel == null)
            repairListParamModel = new RepairListParamModel();
        repairListParamModel.setAccountId(AbSharedUtil.getString(mActivity, "accountId"));
        // Progress "5" is the only parameter that differs from the finished list, which sends "6".
        repairListParamModel.setProgress("5");
        repairListParamModel.setStart(startPage);
        repairListParamModel.setLength(10);
        // The page this request targets, checked against startPage once the reply comes back.
        final int requestPage = startPage;
        mActivity.apiService.getMaintainList(repairListParamModel).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An outdated reply is dropped: a page-3 load-more answered after a refresh reset
                // startPage to 1 finds 3 != 1 and changes nothing.
                if (requestPage != startPage) {
                    return;
                }
                // Indicators stop for every current reply, even an error status or a non-200 code
                // that leaves the list as it was.
                resetRefresh();
                if (response.isSuccessful()) {

                    LogUtil.e("unFinish", "body===" + response.body().toString());

                    // Only code 200 hides the reload layout and updates rows, and an absent body
                    // object ends the handling after the layout is hidden.
                    if (response.body().get("code").getAsInt() == 200) {
                        reloadLay.setVisibility(View.GONE);

                        JsonObject body = response.body().getAsJsonObject("body");
                        if (body == null)
                            return;

                        JsonArray datas = body.getAsJsonArray("data");
                        if (datas != null && datas.size() > 0) {
                            List<EquipmentMaintainModel> customerModels = gson.fromJson(datas.toString(), new TypeToken<List<EquipmentMaintainModel>>() {
                            }.getType());
                            refreshData(customerModels);
                        } else {
                            showEmptyLay();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Lowering the counter after a failed later page means the same page is asked for
                // again: a failed page 2 resets startPage to 1, and the next load-more requests
                // page 2 again.
                if (requestPage != startPage) {
                    return;
                }
                showReloadLay();
                resetRefresh();
                if (startPage > 1)
                    startPage--;
            }
        });

    }

    private void initListener() {
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts over at page 1 and hides the load-more progress, so
                // resetRefresh then stops the swipe indicator.
                startPage = 1;
                recyclerView.hideMoreProgress();
                requestMaintainDatas();
            }
        });

        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // The counter moves before sending, and onFailure reverses the move if the request
                // fails.
                startPage++;
                recyclerView.setRefreshing(false);
                requestMaintainDatas();
            }
        },2);
    }

    private void showReloadLay() {
        reloadLay.setVisibility(View.VISIBLE);
    }


    /**
     * 刷新RecyclerView数据
     */
    private void refreshData(List<EquipmentMaintainModel> customerModels) {
        if (customerModels == null)
            return;

        // Page 1 replaces the rows and later pages add to them: ten rows from page 1 and then
        // three from page 2 give thirteen.
        if (startPage == 1 && mDatas != null)
            mDatas.clear();

        if (mDatas != null)
            mDatas.addAll(customerModels);

        if (adapter != null)
            adapter.notifyDataSetChanged();

        resetRefresh();
    }

    /**
     * 请求下一页数据为空
     */
    private void showEmptyLay() {

        resetRefresh();

        // An empty first page clears the list, while an empty later page keeps the current rows
        // and only stops the load-more progress.
        if (mDatas != null && startPage == 1) {
            mDatas.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载状态复原
     */
    private void resetRefresh() {
        // startPage picks the indicator: page 1 stops the swipe indicator, and any later page
        // stops the load-more progress.
        if (startPage == 1)
            recyclerView.setRefreshing(false);
        else
            recyclerView.hideMoreProgress();
    }


    @Override
    public void setOnItemClickListener(View view, int position) {

        if (mContext == null || mDatas == null)
            return;

        // A row tap opens the treat screen with request code 0X66, the same code the button path
        // uses.
        startActivityForResult(MaintainTreatActivity.getStartIntent(mContext, mDatas.get(position)), 0X66);

    }

    @Override
    public void setOnItemBtnClickListener(View view, int position) {

        if (mContext == null || mDatas == null)
            return;

        // The row's button opens the detail screen instead, and it also reloads on return through
        // the shared 0X66 code.
        startActivityForResult(MaintainDetailActivity.getStartIntent(mContext, mDatas.get(position)), 0X66);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code triggers a fresh load from page 1, whichever of the two screens was
        // closed.
        if (requestCode == 0X66) {
            startPage = 1;
            recyclerView.hideMoreProgress();
            requestMaintainDatas();
        }
    }

}
