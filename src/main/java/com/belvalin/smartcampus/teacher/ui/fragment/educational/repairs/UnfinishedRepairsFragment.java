/*
 * Lists repair entries requested with progress "5" for the stored account in pages of ten, with
 * pull-to-refresh, load-more and a detail screen on tap. onViewCreated binds the views, attaches
 * an adapter over mDatas and sends the first request. The swipe and load-more listeners, and the
 * public refreshData(), then change startPage and request again. The callbacks ignore replies for
 * a page that no longer matches startPage, replace or append rows through refreshData(List), and
 * resetRefresh chooses which indicator to stop from startPage.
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
 * 未完成
 */

public class UnfinishedRepairsFragment extends Fragment implements RepairsEquipmentAdapter.RecyclerViewInterface {

    /**
     * Assigned by the generated binder inside ButterKnife.bind, so these fields are null until
     * onViewCreated reaches that call.
     */
    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.include_reload)
    LinearLayout reloadLay;

    Handler handler;
    private Context mContext;
    private RepairsEquipmentAdapter adapter;
    /**
     * The one list the adapter holds. It is only cleared and refilled, never replaced.
     */
    private List<RepairListDetailModel> mDatas;
    private RepairListParamModel repairListParamModel;
    /**
     * Sent as start. It begins at 1, rises with each load-more, returns to 1 on refresh, and drops
     * by one when a later page fails.
     */
    private int startPage = 1;
    private Gson gson;
    private RepairsListActivity mActivity;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a RepairsListActivity, because its apiService and requestManager are
        // used below. Another host makes this cast throw.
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
        gson = new Gson();
        handler = new Handler();

        // Binding comes before initView and initData because both use recyclerView.
        ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }

        // No host activity means no adapter and no request.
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
        repairListParamModel.setProgress("5");
        repairListParamModel.setStart(startPage);
        repairListParamModel.setLength(10);
        // Snapshot of the page sent. Example: a refresh sends page 1, and a load-more raises
        // startPage to 2 before the reply comes. The page-1 reply is then dropped in both
        // callbacks.
        final int requestPage = startPage;

        mActivity.apiService.getRepairList(repairListParamModel).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (requestPage != startPage) {
                    return;
                }
                // An HTTP error status only stops the indicator and keeps the rows.
                if (!response.isSuccessful()) {
                    resetRefresh();
                    return;
                }
                if (response.isSuccessful()) {
                    LogUtil.e("unFinish", "body===" + response.body().toString());
                    // This is the application-level code in the JSON, checked apart from the HTTP
                    // status. A value other than 200 only stops the active indicator.
                    if (response.body().get("code").getAsInt() == 200) {
                        reloadLay.setVisibility(View.GONE);
                        JsonElement jsonElement = response.body().get("body");
                        // A JSON null body leaves the list unchanged.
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

                        // With no rows on page 1, the list is emptied. On later pages the loaded
                        // rows stay and only the bottom progress stops.
                        if (dataArray == null || dataArray.size() <= 0) {
                            showEmptyLay();
                            return;
                        }

                        // The TypeToken keeps the element type, so Gson returns
                        // RepairListDetailModel objects.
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
                // The reload layout stays visible until a reply with code 200 hides it. Because
                // the rollback comes after resetRefresh, a failed page 2 first stops the bottom
                // progress and then sets startPage to 1. The next load-more retries page 2.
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
     * Page 1 clears and fills the list; later pages add to it. Pages returning 10, 10 and 3 rows
     * give 23.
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
     * startPage 1 stands for a pull-to-refresh, so the spinner stops. A higher page stands for a
     * load-more, so its progress view is hidden.
     */
    private void resetRefresh() {
        if (startPage == 1) {
            recyclerView.setRefreshing(false);
        } else {
            recyclerView.hideMoreProgress();
        }
    }

    /**
     * The layout manager needs mContext, which onViewCreated sets just before this runs.
     */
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
                // Going back to page 1 makes the reply replace the list. The bottom progress is
                // hidden here since resetRefresh on page 1 only stops the spinner.
                startPage = 1;
                recyclerView.hideMoreProgress();
                requestUnFinishDatas();
            }
        });

        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                // Advancing before the request sends the next page and appends its rows. The
                // spinner is stopped so only one indicator shows.
                startPage += 1;
                recyclerView.setRefreshing(false);
                requestUnFinishDatas();
            }
        }, 2);

    }

    @Override
    public void setOnItemClickListener(View view, int position) {
        if (mContext != null && mDatas != null) {
            // Starts RepairsDetailActivity with the tapped row's model from mDatas.
            startActivity(RepairsDetailActivity.getStartIntent(mContext, mDatas.get(position)));
        }
    }

    /**
     * Reloads from page 1 when called from outside this fragment. The reply replaces the list, and
     * a reply still pending for another page is dropped by the page check.
     */
    public void refreshData() {
        startPage = 1;
        requestUnFinishDatas();
    }
}
