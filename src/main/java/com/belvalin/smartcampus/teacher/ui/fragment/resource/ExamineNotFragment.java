/*
 * Shows a paged list of records fetched with state 0 for the stored account, ten per page, and
 * opens a detail screen for a tapped record. onCreateView binds the views, creates the presenter,
 * reads accountId, builds the list and asks for page 1. Swipe refresh and refreshEvent go back to
 * page 1. The load-more listener asks for the next page while the server total exceeds the items
 * shown. The presenter answers through showData, which replaces or appends records, or through
 * show, which rolls back a failed load-more page and shows a toast. The start, loadingMore and
 * bodyBean fields are shared by these callbacks.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.resource;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.ExamineAdapter;
import com.belvalin.smartcampus.teacher.contract.ResourceManagerContract;
import com.belvalin.smartcampus.teacher.contract.presenter.ResourceManagerPresenter;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesManageModel;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesPageList;
import com.belvalin.smartcampus.teacher.ui.activity.logistics.PendingIssueDetailActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ExamineNotFragment extends Fragment implements ExamineAdapter.RecyclerViewInterface, ResourceManagerContract.View {

    @Bind(R.id.recycler_view)
    RefreshRecyclerView recyclerView;

    private ResourceManagerPresenter presenter;
    private List<ConsumblesManageModel.BodyBean.RecordsListBean> mDatas = new ArrayList<>();

    private ExamineAdapter adapter;

    /**
     * This record state goes with every page request and is never changed here.
     */
    private int state = 0;
    // page number, starting at 1
    private int start = 1;
    /**
     * This page size is sent as length with every request.
     */
    private int length = 10;
    /**
     * Holds the last page reply, and its total decides whether onMoreAsked asks for more. It stays
     * null until the first reply, so load-more is refused until then.
     */
    private ConsumblesManageModel.BodyBean bodyBean;
    /**
     * Read by initData before the first request and sent with every page request.
     */
    private String accountId;
    // true while a load-more request has advanced start and its reply has not arrived
    private boolean loadingMore;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_examine_not, null);
        ButterKnife.bind(this, view);
        presenter = new ResourceManagerPresenter(this);
        // initData must run before the request below so that accountId is set. initView must run
        // after ButterKnife.bind because it uses recyclerView.
        initData();
        initView();
        presenter.getRecordsPageList(accountId, state, start, length);
        return view;
    }

    private void initData() {
        accountId = AbSharedUtil.getString(getContext(), "accountId");
    }

    public void refreshEvent() {
        start = 1;
        presenter.getRecordsPageList(accountId, state, start, length);
    }

    private void initView() {
        adapter = new ExamineAdapter(mDatas);
        adapter.setOnItemClickListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start = 1;
                presenter.getRecordsPageList(accountId, state, start, length);
            }
        });
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // load the next page only while the server reports more records than are shown
                if (bodyBean != null) {
                    // For example, with a total of 25 and 20 items shown, start goes from 2 to 3
                    // and page 3 is requested. With 20 of 20 shown, the progress is hidden
                    // instead.
                    if (bodyBean.getTotal() > adapter.getItemCount()) {
                        start++;
                        loadingMore = true;
                        presenter.getRecordsPageList(accountId, state, start, length);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recyclerView through the generated binder, so show checks it for null before
        // hiding progress.
        ButterKnife.unbind(this);
    }

    @Override
    public void setOnItemClickListener(View view, int postion) {
        // postion indexes mDatas, which is the list last given to the adapter.
        startActivity(PendingIssueDetailActivity.getStartIntent(getContext(), mDatas.get(postion)));
    }

    @Override
    public void showData(ConsumblesManageModel.BodyBean data) {
        this.bodyBean = data;
        loadingMore = false;
        // Page 1 swaps in the reply's own list object, so later pages are appended to that list.
        // Any other page is appended to the current list.
        if (start == 1) {
            mDatas = data.getRecordsList();
        } else {
            mDatas.addAll(data.getRecordsList());
        }
        // Only the list is passed here, with no total.
        adapter.setmDatas(mDatas);
    }

    @Override
    public void showDataConsumbles(List<ConsumblesPageList.BodyBean.ConsumblesListBean> data) {
    }

    @Override
    public void show(String msg) {
        // Only a failed load-more past page 1 is rolled back. If start is 3 when the request
        // fails, it returns to 2, and the next onMoreAsked asks for page 3 again.
        if (loadingMore && start > 1) {
            // the pending page did not load, so the same page is asked for again next time
            loadingMore = false;
            start--;
            if (recyclerView != null) {
                recyclerView.hideMoreProgress();
            }
        }
        // The message is shown for every reply that reaches show, whether or not a rollback
        // happened.
        ToastUtils.showToast(getContext(), msg);
    }
}
