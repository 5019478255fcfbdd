/*
 * Shows a paged list of car rental orders for the trip passed in the intent extra "travelInfo",
 * with pull-to-refresh and load-more. The start field is a page counter from 1 that every path
 * shares: onResume and refresh reset it to 1, load-more raises it, and requestCarRentList sends it
 * with length 10 and records it as page. The callback drops answers whose page no longer equals
 * start, replaces mDatas on page 1 and appends on later pages, and restorePage lowers start again
 * when a later page fails. carRentListModel keeps the last response so that load-more can compare
 * its total with the rows shown.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.SimpleDividerDecoration;
import com.belvalin.smartcampus.teacher.adapter.rentcar.TravelRentCarAdapter;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRentListModel;
import com.belvalin.smartcampus.teacher.model.rentcar.IsTravelModel;
import com.belvalin.smartcampus.teacher.model.rentcar.PaginationParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelCarOrderListActivity extends SmartBaseActivity {

    @Bind(R.id.toolbar_car)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.recycler_view)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.btn_create)
    Button btnCreate;

    /**
     * Read from the intent in initView. Its id filters every request and is handed to the adapter,
     * so the extra must be present before the first request.
     */
    private IsTravelModel.BodyBean.TravelInfoBean travelInfoBean;

    /**
     * This list is owned here and shared with the adapter. It is only changed in place, so the
     * adapter sees each change after notifyDataSetChanged.
     */
    private List<CarRentListModel.BodyBean.DataBean> mDatas;
    private TravelRentCarAdapter adapter;

    /**
     * Holds the body of the latest successful HTTP response for the current page, whatever its
     * code, and stays null until one arrives.
     */
    private CarRentListModel carRentListModel;

    /**
     * start is the 1-based page number sent with each request, and length is the page size. Both
     * go into the pagination value object.
     */
    private int start = 1, length = 10;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, TravelCarOrderListActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_order);
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }


    /**
     * Reloads from page 1 whenever the screen comes to the front, including the first time after
     * onCreate, so returning from another screen shows fresh orders.
     */
    @Override
    public void onResume() {
        super.onResume();
        start = 1;
        requestCarRentList();
    }

    private void initListener() {
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start = 1;
                requestCarRentList();
            }
        });
        // Example: with a total of 25 and 20 rows shown, start rises from 2 to 3 and the third
        // page is requested; with 25 rows shown the spinners simply stop. The 10 is the threshold
        // given to the library's load-more listener.
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // load the next page only while the server reports more items than are shown
                if (carRentListModel != null && carRentListModel.getBody() != null) {
                    if (carRentListModel.getBody().getTotal() > mDatas.size()) {
                        start++;
                        requestCarRentList();
                    } else {
                        recyclerView.hideMoreProgress();
                        recyclerView.setRefreshing(false);
                    }
                } else {
                    recyclerView.hideMoreProgress();
                    recyclerView.setRefreshing(false);
                }
            }

        }, 10);
    }

    /**
     * Builds the query from the current start, the school id saved under "schId", the trip id, a
     * fixed state of 0 and a fixed search type of 1, then sends it asynchronously. The results
     * arrive in the callback below.
     */
    private void requestCarRentList() {
        PaginationParam param = new PaginationParam();
        PaginationParam.PaginationParamVoBean mationParamVoBean = new PaginationParam.PaginationParamVoBean();
        mationParamVoBean.setLength(this.length);
        mationParamVoBean.setStart(this.start);
        param.setPaginationParamVo(mationParamVoBean);
        // Records the page this request asks for, so it can be compared with start when the answer
        // arrives.
        final int page = this.start;
        param.setSchoolId(AbSharedUtil.getString(this, "schId"));
        param.setTravelId(travelInfoBean.getId());
        param.setState(0);
        param.setSearchType(1);

        apiService.getCarRentalList(param).enqueue(new Callback<CarRentListModel>() {
            @Override
            public void onResponse(Call<CarRentListModel> call, Response<CarRentListModel> response) {
                // Example: load-more sends page 2, then a pull-to-refresh resets start to 1. The
                // page-2 answer sees that 2 does not equal 1 and is ignored, which leaves the
                // spinners to the page-1 answer.
                if (page != start) {
                    // a newer request for another page has replaced this one
                    return;
                }
                if (response.isSuccessful()) {
                    carRentListModel = response.body();
                    if (carRentListModel != null && carRentListModel.getCode() == 200) {
                        // Only a non-empty data list reaches refreshListView. An empty later page
                        // changes nothing and leaves start where it is.
                        if (carRentListModel.getBody() != null && carRentListModel.getBody().getData() != null && carRentListModel.getBody().getData().size() > 0) {
                            refreshListView(carRentListModel.getBody().getData());
                        } else if (start == 1) {
                            // A missing or empty first page clears everything shown.
                            showEmptyLay();
                        }
                    } else {
                        if (carRentListModel != null) {
                            ToastUtils.showToast(TravelCarOrderListActivity.this, carRentListModel.getDesc());
                        }
                        // A code other than 200 shows the server's description when there is a
                        // body, and hands the page number back.
                        restorePage(page);
                    }
                } else {
                    restorePage(page);
                }
                // The spinners stop after any answer that is not stale.
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<CarRentListModel> call, Throwable t) {
                // A network failure hands the page number back too. restorePage ignores it if
                // start has already moved on.
                restorePage(page);
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        });
    }

    /**
     * Example: page 3 fails while start is 3, so start goes back to 2 and the next load-more asks
     * for page 3 again. Page 1 is never lowered, so start stays at least 1.
     */
    private void restorePage(int page) {
        // a later page that did not load is asked for again on the next load-more
        if (page > 1 && page == start) {
            start--;
        }
    }

    /**
     * With start at 1 the list is replaced; otherwise the new rows are appended. Page 1 with 10
     * rows followed by page 2 with 10 rows gives 20 rows.
     */
    private void refreshListView(List<CarRentListModel.BodyBean.DataBean> dataList) {
        if (dataList != null) {
            if (start == 1) {
                mDatas.clear();
                mDatas.addAll(dataList);
            } else {
                mDatas.addAll(dataList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the rows shown. When there is no list yet, it does nothing.
     */
    private void showEmptyLay() {
        if (mDatas == null) {

        } else {
            mDatas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initView() {
        travelInfoBean = (IsTravelModel.BodyBean.TravelInfoBean) getIntent().getSerializableExtra("travelInfo");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) ab.setDisplayHomeAsUpEnabled(true);
        // The create button stays hidden on this screen.
        btnCreate.setVisibility(View.GONE);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDatas = new ArrayList<>();
        adapter = new TravelRentCarAdapter(mDatas, this, travelInfoBean.getId());
        recyclerView.addItemDecoration(new SimpleDividerDecoration(this, 100, getResources().getColor(R.color.gray)));
        recyclerView.setAdapter(adapter);
    }

    private void initData() {

    }

    /**
     * The toolbar's up arrow closes the screen, and every item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bound by the view binder to clicks on title_right. Opens WebActivity on a fixed web page
     * with a fixed title.
     */
    @OnClick(R.id.title_right)
    public void onViewClicked() {
        startActivity(WebActivity.getStartIntent(this, "http://campus-portal.example/smartcampus/carRental/mobile/showCustomerServiceView", "客服"));
    }
}
