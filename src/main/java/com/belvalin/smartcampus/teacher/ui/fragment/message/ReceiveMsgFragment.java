/*
 * Shows a paged list of received messages that reloads on pull-to-refresh and appends a page when
 * the list scrolls near its end. onViewCreated builds the list and adapter, creates the API client
 * and fires the first request, then attaches the listeners. Every request goes through
 * requestMsgList, which reads the shared page counter start; the listeners advance start or reset
 * it to 1, and the callbacks roll it back when a page fails. The adapter is bound to mData, so
 * callbacks edit that list in place and notify the adapter.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.message;

import android.content.Context;
import android.os.Bundle;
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

import com.johnson.commonlibs.common_utils.api.ServiceGenerator;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.message.MessageAdapter;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.http.ApiService;
import com.belvalin.smartcampus.teacher.http.BaseApiUrl;
import com.belvalin.smartcampus.teacher.model.message.MessageListModel;
import com.belvalin.smartcampus.teacher.model.message.PaginationParam;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiveMsgFragment extends Fragment {

    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.linear_fragment)
    LinearLayout linearFragment;
    private ApiService apiService;
    /**
     * One-based page number sent as the request's start, with length as the page size; it must be
     * set before requestMsgList is called.
     */
    private int start = 1;
    private int length = 10;
    /**
     * Latest body for the current page, kept even when its code is not 200; onMoreAsked compares
     * its total with the loaded count.
     */
    private MessageListModel messageListModel;


    List<MessageListModel.BodyBean.DataBean> mData;
    MessageAdapter adapter;
    Context mContext;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receive_message, container, false);
        ButterKnife.bind(this, view);
        mContext = view.getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because it creates mData and the adapter that the first
        // response and the load-more listener use.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        apiService = ServiceGenerator.generate(SmartApplication.getInstance()).setEndpoint(BaseApiUrl.class).getApiService(ApiService.class);
        requestMsgList();
    }

    private void initListener() {
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes refreshListView replace the list instead of appending
                // to it.
                start = 1;
                requestMsgList();
            }
        });

        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                if (messageListModel != null && messageListModel.getBody() != null) {
                    // Example: total 25 with 20 loaded moves start from 2 to 3 and asks for the
                    // next page; with 25 loaded, nothing is requested.
                    if (messageListModel.getBody().getTotal() > mData.size()) {
                        //加载
                        start += 1;
                        requestMsgList();

                    } else {
                        if (start != 1) {
                            //已加载条目数不小于总数 说明没有更多了
                            ToastUtils.showToast(mContext, "没有更多了");
                        }
                        // No request is sent on this path, so no callback would clear the
                        // indicators; they are cleared here.
                        hideProgress();
                    }
                } else {
                    hideProgress();
                }
            }
        },10);
    }


    /**
     * 获取消息列表
     */
    private void requestMsgList() {
        // Captures this request's page so the callbacks can tell whether start has moved since,
        // for example when a refresh resets it to 1 while page 3 is loading.
        final int page = start;
        PaginationParam param = new PaginationParam();
        param.setLength(length);
        param.setStart(page);
        apiService.getMessageList(AbSharedUtil.getString(mContext,"accountId"),"1","0",param)
                .enqueue(new Callback<MessageListModel>() {
            @Override
            public void onResponse(Call<MessageListModel> call, Response<MessageListModel> response) {
                // A failed HTTP status for the still-current page rolls start back, so the next
                // scroll asks for the same page again; start never drops below 1.
                if (!response.isSuccessful() && page == start && start > 1) {
                    start -= 1;
                }
                // A response for a page that is no longer current is not applied, but the
                // indicators are still cleared below.
                if (response.isSuccessful() && page == start){
                    messageListModel = response.body();
                    if (messageListModel != null && messageListModel.getCode() == 200) {
                        if (messageListModel.getBody() != null &&
                                messageListModel.getBody().getData() != null &&
                                messageListModel.getBody().getData().size() > 0) {
                            //刷新
                            refreshListView(messageListModel.getBody().getData());
                        } else if (start == 1) {
                            //清空列表
                            showEmptyLay();
                        }

                    } else if (start > 1) {
                        // A non-200 code is treated like a failed page: page 3 failing returns
                        // start to 2.
                        start -= 1;
                    }
                }
                hideProgress();
            }

            @Override
            public void onFailure(Call<MessageListModel> call, Throwable t) {
                if (page == start && start > 1) {
                    start -= 1;
                }
                hideProgress();
            }
        });
    }

    /**
     * 刷新列表
     */
    private void refreshListView(List<MessageListModel.BodyBean.DataBean> list) {
        // On page 1 the list is replaced, on later pages appended; start equals this response's
        // page here because of the check in onResponse.
        if (mData != null) {
            if (start == 1) {
                mData.clear();
                mData.addAll(list);
            } else {
                mData.addAll(list);

            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * 隐藏刷新进度条
     */
    private void hideProgress() {
        // recyclerView is null once onDestroyView has unbound the views, and callbacks can still
        // arrive after that.
        if (recyclerView != null) {
            recyclerView.hideMoreProgress();
            recyclerView.setRefreshing(false);
        }
    }

    /**
     * 显示空布局
     */
    private void showEmptyLay() {
        // Reached only for an empty first page, so a refresh that returns no messages empties the
        // list.
        if (mData != null) {
            mData.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 初始化控件
     */
    private void initView() {
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mData = new ArrayList<>();
        adapter = new MessageAdapter(mData, mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which hideProgress checks before touching the list.
        ButterKnife.unbind(this);

    }
}
