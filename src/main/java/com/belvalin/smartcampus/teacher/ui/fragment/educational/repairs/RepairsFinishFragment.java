/*
 * Shows a paged, pull-to-refresh list of repair entries requested with progress "6" for the stored
 * account, and opens a detail screen when a row is tapped. onViewCreated binds the views, attaches
 * an adapter over mDatas and sends the first request. The swipe and load-more listeners then move
 * startPage and request again. Each callback drops results for a page that is no longer current,
 * then replaces or appends rows, and resetRefresh stops the indicator that matches startPage.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.educational.repairs;

import android.content.Context;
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
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.educational.repairs.RepairsEquipmentAdapter;
import com.belvalin.smartcampus.teacher.model.repair.RepairListDetailModel;
import com.belvalin.smartcampus.teacher.model.repair.RepairListParamModel;
import com.belvalin.smartcampus.teacher.ui.activity.educational.reparis.RepairsDetailActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.reparis.RepairsListActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 已完成
 */

public class RepairsFinishFragment extends Fragment implements RepairsEquipmentAdapter.RecyclerViewInterface {

    /**
     * Filled by the generated binder during ButterKnife.bind in onViewCreated, so these fields are
     * null before that call.
     */
    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.include_reload)
    LinearLayout reloadLay;

    Handler handler;
    private Context mContext;
    private RepairsEquipmentAdapter adapter;
    /**
     * Created once and handed to the adapter, so rows reach the screen only by changing this same
     * list and notifying the adapter.
     */
    private List<RepairListDetailModel> mDatas;
    private RepairListParamModel repairListParamModel;
    /**
     * Sent as start with a page size of 10. After two load-more calls that reach the server it is 3. It is reset to 1 by
     * pull-to-refresh, and the value 1 also tells resetRefresh which indicator to stop.
     */
    private int startPage = 1;
    private Gson gson;
    private RepairsListActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a RepairsListActivity, because its requestManager and apiService feed
        // the adapter and every request. Any other host makes this cast throw ClassCastException.
        mActivity = (RepairsListActivity) context;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unfinish_repairs, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = view.getContext();
        handler = new Handler();
        gson = new Gson();
        // Must come before initView, which uses recyclerView. initView also sets the layout
        // manager before initData attaches the adapter.
        ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }

        // With no host activity, no adapter is attached and no request is sent.
        if (mActivity == null) {
            return;
        }

        adapter = new RepairsEquipmentAdapter(mDatas, mActivity.requestManager);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        requestUnFinishDatas();
    }

    private void requestUnFinishDatas() {
        if (mActivity == null) {
            return;
        }

        if (repairListParamModel == null) {
            repairListParamModel = new RepairListParamModel();
        }
        repairListParamModel.setAccountId(AbSharedUtil.getString(mActivity, "accountId"));
        repairListParamModel.setProgress("6");
        repairListParamModel.setStart(startPage);
        repairListParamModel.setLength(10);

        // Captures the page this request was sent for. The callbacks drop the result if startPage
        // has moved since. Example: load-more sends page 2, a pull-to-refresh then sets startPage
        // to 1, and the late page-2 reply is ignored.
        final int requestPage = startPage;
        mActivity.apiService.getRepairList(repairListParamModel).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (requestPage != startPage) {
                    return;
                }
                if (!response.isSuccessful()) {
                    resetRefresh();
                    return;
                }
                if (response.isSuccessful()) {
                    LogUtil.e("unFinish", "body===" + response.body().toString());
                    // A 200 code also hides the reload layout that an earlier failure may have
                    // shown.
                    if (response.body().get("code").getAsInt() == 200) {
                        reloadLay.setVisibility(View.GONE);
                        JsonElement jsonElement = response.body().get("body");
                        // A "body" field that is JSON null leaves the list unchanged.
                        if (jsonElement instanceof JsonNull) {
                            resetRefresh();
                            return;
                        }
                        JsonObject jsonObject = (JsonObject) jsonElement;
                        if (jsonObject == null) {
                            resetRefresh();
                            return;
                        }
                        JsonArray dataArray = jsonObject.getAsJsonArray("data");

                        // A missing "data" array empties the list on page 1. An empty array goes
                        // on to refreshData, which on page 1 also empties the list.
                        if (dataArray == null) {
                            showEmptyLay();
                            return;
                        }

                        // The anonymous TypeToken subclass keeps the List<RepairListDetailModel>
                        // type, so Gson builds model objects.
                        List<RepairListDetailModel> tempData = gson.fromJson(dataArray.toString(), new TypeToken<List<RepairListDetailModel>>() {
                        }.getType());

                        refreshData(tempData);
                    } else {
                        resetRefresh();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (requestPage != startPage) {
                    return;
                }
                // resetRefresh runs before the rollback, so it stops the indicator of the page
                // that failed. A failed page 3 then leaves startPage at 2, so the next load-more
                // asks for page 3 again.
                showReloadLay();
                resetRefresh();
                if (startPage > 1) {
                    startPage -= 1;
                }
            }
        });
    }

    private void showReloadLay() {
        reloadLay.setVisibility(View.VISIBLE);
    }

    /**
     * Page 1 replaces the list and later pages append. Ten rows from page 1 and then four from
     * page 2 give 14 rows.
     */
    private void refreshData(List<RepairListDetailModel> tempData) {
        if (tempData == null) {
            return;
        }

        if (startPage == 1 && mDatas != null) {
            mDatas.clear();
        }

        if (mDatas != null) {
            mDatas.addAll(tempData);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        resetRefresh();
    }

    /**
     * Stops the indicator. On page 1 it also empties the list; on later pages the rows already
     * loaded stay.
     */
    private void showEmptyLay() {
        resetRefresh();
        if (mDatas != null && startPage == 1) {
            mDatas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Page 1 means a pull-to-refresh is running, so the swipe spinner stops. Any higher page means
     * a load-more, so its bottom progress is hidden.
     */
    private void resetRefresh() {
        if (startPage == 1) {
            recyclerView.setRefreshing(false);
        } else {
            recyclerView.hideMoreProgress();
        }
    }

    private void initView() {
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);

        if (mContext != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }

    }

    private void initListener() {
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting first makes the reply replace the list and makes resetRefresh stop the
                // spinner. The bottom progress is hidden here because resetRefresh leaves it alone
                // on page 1.
                startPage = 1;
                recyclerView.hideMoreProgress();
                requestUnFinishDatas();
            }
        });

        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                // The counter moves before the request, so the next page is sent and its rows are
                // appended. The spinner is stopped so only the bottom progress shows.
                startPage += 1;
                recyclerView.setRefreshing(false);
                requestUnFinishDatas();
            }
        }, 2);

    }

    @Override
    public void setOnItemClickListener(View view, int position) {
        // position indexes mDatas, the list the adapter displays, and that row's model goes into
        // the detail screen's start intent.
        if (mContext != null && mDatas != null) {
            mContext.startActivity(RepairsDetailActivity.getStartIntent(mContext, mDatas.get(position)));
        }
    }

}
