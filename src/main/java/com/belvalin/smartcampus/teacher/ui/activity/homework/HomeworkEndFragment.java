/*
 * Shows a paged list of homework submissions for one homework item, fetched with a fixed state
 * filter, and opens the grading screen or a video player for a tapped row. start is the 1-based
 * page currently wanted. Pull-to-refresh and onResume reset it to 1, and scrolling near the end
 * advances it while the last response reports more rows than the adapter holds. request captures
 * the page it asked for, so a response for a page no longer wanted is dropped. A failed later page
 * moves start back, so the same page is asked for again.
 */
package com.belvalin.smartcampus.teacher.ui.activity.homework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.johnson.commonlibs.common_utils.api.ServiceGenerator;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.homework.HomeworkCheckAdapter;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.http.ApiService;
import com.belvalin.smartcampus.teacher.http.BaseApiUrl;
import com.belvalin.smartcampus.teacher.model.homework.CheckHomeworkPageParam;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkCheckEndModel;
import com.belvalin.smartcampus.teacher.ui.activity.media.VideoPlayerHomeworkActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 已批改列表
 */
public class HomeworkEndFragment extends Fragment implements HomeworkCheckAdapter.RecyclerViewInterface {
    private String itemId;

    /**
     * Page number sent to the server, starting at 1; refreshView uses it to choose between
     * replacing and appending.
     */
    private int start = 1;
    /**
     * Rows requested per page.
     */
    private int length = 10;
    /**
     * Filter value sent unchanged with every page request.
     */
    private int state = 1;

    private RefreshRecyclerView recyclerView;
    private HomeworkCheckAdapter adapter;
    /**
     * Last parsed response; onMoreAsked reads its total to decide whether more pages exist.
     */
    private HomeworkCheckEndModel homeworkCheckModel;

    public ApiService apiService;

    /**
     * Stores the item id in the arguments bundle, which initData reads back in onCreateView.
     */
    public static final HomeworkEndFragment newInstance(String itemId) {
        HomeworkEndFragment homeworkEndFragment = new HomeworkEndFragment();

        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        homeworkEndFragment.setArguments(bundle);

        return homeworkEndFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        apiService = ServiceGenerator.generate(SmartApplication.getInstance()).setEndpoint(BaseApiUrl.class).getApiService(ApiService.class);

        View view = inflater.inflate(R.layout.fragment_homework_list, container, false);

        recyclerView = (RefreshRecyclerView) view.findViewById(R.id.recycler_view_refresh);

        // The item id must be read before request is called, since it is part of the query.
        initData();
        setupRecycleView();

        request();
        return view;
    }

    private void initData() {
        itemId = getArguments().getString("itemId");
    }

    public void setupRecycleView() {
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeworkCheckAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start = 1;
                request();
            }
        });

        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                // More rows are fetched only while the server total exceeds the rows already
                // shown; for example, a total of 25 with 20 loaded moves start to 3. Otherwise, or
                // when no response has arrived yet, the spinners are just stopped.
                if (homeworkCheckModel != null && homeworkCheckModel.getBody() != null) {
                    if (homeworkCheckModel.getBody().getTotal() > adapter.getData().size()) {
                        start++;
                        request();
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the grading screen lands here, so the list is fetched again from page 1.
        start = 1;
        request();
    }

    /**
     * Page 1 replaces the adapter's contents; any later page is appended after the rows already
     * shown.
     */
    private void refreshView(List<HomeworkCheckEndModel.BodyBean.ListBean> list) {
        if (start == 1) {
            adapter.clear();
            adapter.addAll(list);
        } else {
            adapter.addAll(list);
        }

        adapter.notifyDataSetChanged();
    }

    private void request() {
        // Snapshot of the requested page, since start may change while the call is in flight.
        final int page = start;
        CheckHomeworkPageParam checkHomeworkPageParam = new CheckHomeworkPageParam();
        checkHomeworkPageParam.setAccountId(AbSharedUtil.getString(getContext(), "accountId"));
        checkHomeworkPageParam.setStart(start);
        checkHomeworkPageParam.setLength(length);
        checkHomeworkPageParam.setState(state);
        checkHomeworkPageParam.setItemId(itemId);

        apiService.homeworkCheckHomeworkEndPage(checkHomeworkPageParam).enqueue(new Callback<HomeworkCheckEndModel>() {
            @Override
            public void onResponse(Call<HomeworkCheckEndModel> call, Response<HomeworkCheckEndModel> response) {
                boolean loaded = false;
                if (response.isSuccessful()) {
                    homeworkCheckModel = response.body();

                    // A page counts as loaded only with code 200 and a non-null body and list.
                    if (homeworkCheckModel.getCode() == 200 && homeworkCheckModel.getBody() != null && homeworkCheckModel.getBody().getList() != null) {

                        loaded = true;
                        // If a refresh reset start while this call was pending, page no longer
                        // equals start and the stale rows are discarded.
                        if (page == start) {
                            refreshView(homeworkCheckModel.getBody().getList());
                        }
                    }
                }

                // Undoes the advance from onMoreAsked for a page that did not load. For example,
                // if page 3 fails, start drops back to 2, so the next scroll asks for page 3
                // again. Page 1 is never decremented.
                if (!loaded && page > 1 && page == start) {
                    start--;
                }

                // Both progress indicators are stopped whatever the outcome.
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<HomeworkCheckEndModel> call, Throwable t) {
                if (page > 1 && page == start) {
                    start--;
                }
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        });
    }

    /**
     * Opens the grading screen with this fragment's item id and the tapped row.
     */
    @Override
    public void setOnItemClickListener(View view, int position) {
        HomeworkCheckEndModel.BodyBean.ListBean listBean = (HomeworkCheckEndModel.BodyBean.ListBean) adapter.getData().get(position);

        startActivity(HomeworkCheckOneActivity.getStartIntent(getContext(), itemId, listBean));
    }

    /**
     * Plays the tapped row's video under the fixed title "作业".
     */
    @Override
    public void setOnItemClickPlayListener(View view, int position) {

        HomeworkCheckEndModel.BodyBean.ListBean listBean = (HomeworkCheckEndModel.BodyBean.ListBean) adapter.getData().get(position);

        Intent intent = new Intent(getContext(), VideoPlayerHomeworkActivity.class);
        intent.putExtra("play_url",listBean.getVideoUrl().getVideoUrl());
        intent.putExtra("resource_name", "作业");
        startActivity(intent);
    }
}
