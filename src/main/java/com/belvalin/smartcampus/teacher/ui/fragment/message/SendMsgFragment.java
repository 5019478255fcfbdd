/*
 * Shows a paged list of sent messages: pull-to-refresh reloads page 1 and scrolling near the end
 * appends the next page. onViewCreated builds mData and its adapter, creates the API client and
 * loads page 1, then attaches the listeners. requestMsgList sends whatever page the shared counter
 * start names; the listeners advance or reset start before calling it, and the callbacks roll it
 * back one page when the current page fails. A response for a page that is no longer current is
 * dropped whole.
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

public class SendMsgFragment extends Fragment {


    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.linear_fragment)
    LinearLayout linearFragment;
    /**
     * One-based page to request; length is the page size sent with every request.
     */
    private int start = 1;
    private int length = 10;
    private ApiService apiService;
    /**
     * Body of the last response applied for the current page; its total decides whether loading
     * more sends a request.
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
        // initView runs before initData so that mData and the adapter exist when the first
        // response arrives.
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        apiService = ServiceGenerator.generate(SmartApplication.getInstance()).setEndpoint(BaseApiUrl.class).getApiService(ApiService.class);
        requestMsgList();
    }


    /**
     * 初始化监听
     */
    private void initListener() {
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes refreshListView clear the list before adding the new
                // items.
                start = 1;
                requestMsgList();
            }
        });
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                if (messageListModel != null && messageListModel.getBody() != null) {
                    // Example: total 25 with 10 loaded moves start from 1 to 2 and requests; once
                    // all 25 are loaded, no request is sent.
                    if (messageListModel.getBody().getTotal() > mData.size()) {
                        //加载
                        start += 1;
                        requestMsgList();

                    } else {
                        if (start != 1) {
                            //已加载条目数不小于总数 说明没有更多了
                            ToastUtils.showToast(mContext, "没有更多了");
                        }
                        hideView();
                    }
                } else {
                    // No response has been kept yet, so there is no total to compare; the
                    // indicators are only cleared.
                    hideView();
                }
            }
        },10);

    }
    /**
     * 获取消息列表
     */
    private void requestMsgList() {
        // Captures the requested page so the callbacks can check it against start when they run.
        final int page = start;
        PaginationParam param = new PaginationParam();
        param.setLength(length);
        param.setStart(page);
        // Differs from ReceiveMsgFragment's request only in the second string argument.
        apiService.getMessageList(AbSharedUtil.getString(mContext,"accountId"),"0","0",param)
                .enqueue(new Callback<MessageListModel>() {
            @Override
            public void onResponse(Call<MessageListModel> call, Response<MessageListModel> response) {
                // A stale reply returns before hideView. Example: a refresh sets start to 1 while
                // page 3 loads; page 3's reply is ignored, and clearing the indicators is left to
                // the page-1 reply.
                if (page != start) {
                    return;
                }
                if (response.isSuccessful()){
                    messageListModel = response.body();
                    if (messageListModel != null && messageListModel.getCode() == 200) {
                        if (messageListModel.getBody() != null &&
                                messageListModel.getBody().getData() != null &&
                                messageListModel.getBody().getData().size() > 0) {
                            //刷新
                            refreshListView(messageListModel.getBody().getData());
                        } else if (page == 1) {
                            //清空列表
                            showEmptyLay();
                        }

                    } else if (page > 1) {
                        // A non-200 code rolls back like a failure: page 3 leaves start at 2, so
                        // the next scroll asks for page 3 again.
                        start = page - 1;
                    }
                } else if (page > 1) {
                    start = page - 1;
                }
                // Reached after every response for the current page, so the spinners stop on error
                // codes and empty bodies too.
                hideView();
            }

            @Override
            public void onFailure(Call<MessageListModel> call, Throwable t) {
                // Only the still-current page rolls start back, and page 1 never goes lower.
                if (page == start && page > 1) {
                    start = page - 1;
                }
                hideView();
            }
        });
    }


    /**
     * 隐藏刷新进度条
     */
    private void hideView() {
        // recyclerView is null after onDestroyView unbinds the views.
        if (recyclerView != null) {
            recyclerView.hideMoreProgress();
            recyclerView.setRefreshing(false);
        }
    }


    /**
     * 刷新列表
     */
    private void refreshListView(List<MessageListModel.BodyBean.DataBean> list) {
        // start equals the response's page here, so page 1 replaces the list and later pages
        // append.
        if (list != null) {
            if (start == 1) {
                mData.clear();
            }
            mData.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示空布局
     */
    private void showEmptyLay() {
        // Reached only for an empty first page, so a refresh with no messages empties the list.
        if (mData != null) {
            mData.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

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
        // Nulls the bound views, which hideView checks for.
        ButterKnife.unbind(this);

    }
}
