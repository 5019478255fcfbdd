/*
 * Lists the people the server returns for one homework item under state 2, ten per page, and lets
 * the teacher send a reminder by tapping a row. newInstance stores the item id in the arguments,
 * initData reads it back, and request sends it with the account id, page, length and state.
 * onCreateView loads once after setup, and onResume loads again from page 1, so on first display
 * page 1 is requested twice; both replies pass the page check, and whichever arrives last sets the
 * rows. Pull-to-refresh and load-more move start, and refreshView replaces the rows on page 1 and
 * appends on later pages.
 */
package com.belvalin.smartcampus.teacher.ui.activity.homework;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.johnson.commonlibs.common_utils.api.ServiceGenerator;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.homework.HomeworkCheckUnAdapter;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.http.ApiService;
import com.belvalin.smartcampus.teacher.http.BaseApiUrl;
import com.belvalin.smartcampus.teacher.model.BaseResultModel;
import com.belvalin.smartcampus.teacher.model.homework.BatchRemindParam;
import com.belvalin.smartcampus.teacher.model.homework.CheckHomeworkPageParam;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkCheckModel;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkNoEndFragment extends Fragment implements HomeworkCheckUnAdapter.RecyclerViewInterface {
    private int start = 1;
    private int length = 10;
    /**
     * State filter sent with every request; nothing in this class changes it.
     */
    private int state = 2;
    private HomeworkCheckUnAdapter adapter;
    private HomeworkCheckModel homeworkCheckModel;
    private RefreshRecyclerView recyclerView;
    public ApiService apiService;
    /**
     * Homework item id taken from the arguments bundle; initData must run before request so that
     * it is set.
     */
    private String itemId;

    /**
     * The id travels in the arguments bundle, so it is kept when the framework recreates the
     * fragment.
     */
    public static final HomeworkNoEndFragment newInstance(String itemId) {
        HomeworkNoEndFragment fragment = new HomeworkNoEndFragment();
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        apiService = ServiceGenerator.generate(SmartApplication.getInstance())
                .setEndpoint(BaseApiUrl.class)
                .getApiService(ApiService.class);
        View view = inflater.inflate(R.layout.fragment_homework_list, container, false);
        recyclerView = (RefreshRecyclerView) view.findViewById(R.id.recycler_view_refresh);
        // Order matters here: initData supplies itemId, and setupRecycleView creates the adapter
        // that request's reply handler fills.
        initData();
        setupRecycleView();
        request();
        return view;
    }

    private void initData() {
        Bundle arguments = getArguments();
        // getArguments returns null if the fragment was created without newInstance, and this line
        // would then throw.
        itemId = arguments.getString("itemId");
    }

    public void setupRecycleView() {
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeworkCheckUnAdapter(getContext());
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
                // Until a reply has been stored there is no total, so a load-more request only
                // stops the spinners.
                if (homeworkCheckModel == null || homeworkCheckModel.getBody() == null) {
                    recyclerView.hideMoreProgress();
                    recyclerView.setRefreshing(false);
                } else {
                    // With a total of 15 and 10 rows shown, page 2 is asked for. Once 15 rows are
                    // shown the total is no longer larger, and paging stops.
                    if (homeworkCheckModel.getBody().getTotal() > adapter.getData().size()){
                        start++;
                        request();
                    } else {
                        recyclerView.hideMoreProgress();
                        recyclerView.setRefreshing(false);
                    }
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
        // Each resume reloads from page 1, so rows that changed while the fragment was away are
        // shown when it returns.
        start = 1;
        request();
    }

    private void refreshView(List<HomeworkCheckModel.BodyBean.ListBean> list) {
        // There is no null check here because request only calls this method with a non-null list.
        if (start == 1) {
            adapter.clear();
            adapter.addAll(list);
        } else {
            adapter.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    private void request() {
        CheckHomeworkPageParam param = new CheckHomeworkPageParam();
        param.setAccountId(AbSharedUtil.getString(getContext(), "accountId"));
        param.setStart(start);
        param.setLength(length);
        param.setState(state);
        param.setItemId(itemId);
        // The requested page is captured so that a reply for a page start no longer points to is
        // ignored, and so that a failure for such a page does not roll start back.
        final int page = start;
        apiService.homeworkCheckHomeworkPage(param).enqueue(new Callback<HomeworkCheckModel>() {
            @Override
            public void onResponse(Call<HomeworkCheckModel> call, Response<HomeworkCheckModel> response) {
                if (response.isSuccessful()) {
                    homeworkCheckModel = response.body();
                    // The list must also be non-null, since refreshView has no null check of its
                    // own.
                    if (homeworkCheckModel.getCode() == 200
                            && homeworkCheckModel.getBody() != null
                            && homeworkCheckModel.getBody().getList() != null
                            && page == start) {
                    refreshView(homeworkCheckModel.getBody().getList());
                    }
                }

                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<HomeworkCheckModel> call, Throwable t) {
                // Rollback only applies to the page that is still current. If a refresh reset
                // start to 1 while page 3 was loading, a failure of page 3 leaves start at 1
                // instead of dropping it to 0.
                if (page > 1 && page == start) {
                    start--;
                }
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        });
    }

    @Override
    public void setOnItemClickListener(View view, int position) {
        // A tap reminds only this row's person, sent as a one-entry list of person ids.
        HomeworkCheckModel.BodyBean.ListBean bean = adapter.getData().get(position);
        List<String> list = new ArrayList<String>();
        list.add(bean.getPersonId());
        BatchRemindParam param = new BatchRemindParam();
        param.setAccountId(AbSharedUtil.getString(getContext(), "accountId"));
        param.setPersonIds(list);
        apiService.homeworkBatchRemind(param).enqueue(new Callback<BaseResultModel>() {
            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        createCallToast();
                    } else {
                        // On a non-200 code, the server's desc text is appended to the failure
                        // message.
                        Toast.makeText(getContext(), "提醒失败！" + response.body().getDesc(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "提醒失败！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {
                Toast.makeText(getContext(), "提醒失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void createCallToast() {
        // A Toast with a custom layout, centred on screen, is shown once the reminder call returns
        // code 200.
        Toast toast = new Toast(getContext());
        View view = View.inflate(getContext(), R.layout.dialog_homework_call, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
