/*
 * Shows one class's homework as a paged list that a teacher can refresh, page through, open or
 * delete. The host must hand over the class with setSocialTypeModel before anything loads. After
 * that, onResume, pull-to-refresh and a successful delete reset start to 1 and call
 * requestHomework, while scrolling near the end advances start and calls it again. requestHomework
 * sends start, length, the stored account id and the class id, and its callback saves the reply in
 * homeworkListModel, which the load-more listener reads to decide whether rows remain. refreshView
 * replaces the adapter contents on page 1 and appends on later pages.
 */
package com.belvalin.smartcampus.teacher.ui.activity.homework;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.johnson.commonlibs.common_utils.api.ServiceGenerator;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DeviceUtils;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.views.MenuShowPopWindow;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.homework.HomeworkListAdapter;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.http.ApiService;
import com.belvalin.smartcampus.teacher.http.BaseApiUrl;
import com.belvalin.smartcampus.teacher.model.BaseResultModel;
import com.belvalin.smartcampus.teacher.model.ClassesModel;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkListModel;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkListParam;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkListFragment extends Fragment implements HomeworkListAdapter.RecyclerViewInterface {
    /**
     * The class whose homework is listed; requestHomework reads its id, so it must be set before
     * the first load.
     */
    private ClassesModel.BodyBean classesModel;
    private List<ClassesModel.BodyBean> classesModels;
    /**
     * Page number sent to the server, counting from 1. Each load-more adds one, and a failed load
     * above page 1 takes it back.
     */
    private int start = 1;
    /**
     * Rows asked for per page.
     */
    private int length = 10;
    private List<HomeworkListModel.BodyBean.ListBean> homeworkListModelBeans = new ArrayList<>();
    private HomeworkListAdapter adapter;
    /**
     * A third of the window width, set in onCreateView; it sizes the long-press popup and also
     * shifts it right by the same amount.
     */
    private int popWidth;
    private RefreshRecyclerView recyclerView;
    public ApiService apiService;
    /**
     * Last reply stored by requestHomework, kept so the load-more listener can compare its total
     * with the rows already shown.
     */
    private HomeworkListModel homeworkListModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The API client is built here, so every request made from this fragment depends on
        // onCreateView having run first.
        apiService = ServiceGenerator.generate(SmartApplication.getInstance())
                .setEndpoint(BaseApiUrl.class)
                .getApiService(ApiService.class);
        View view = inflater.inflate(R.layout.fragment_homework_list, container, false);
        recyclerView = (RefreshRecyclerView) view.findViewById(R.id.recycler_view_refresh);
        setupRecycleView(recyclerView);
        popWidth = DeviceUtils.getWindowWidth(getContext()) / 3;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // requestHomework dereferences classesModel, so loading is skipped until one is set. start
        // is reset to 1 here, so a resume reloads the list from the first page.
        if (classesModel != null){
            start = 1;
            requestHomework();
        }
    }

    /**
     * Returns a bare fragment; nothing is loaded until setSocialTypeModel supplies a class and the
     * fragment resumes or is refreshed.
     */
    public static HomeworkListFragment newInstance(ClassesModel.BodyBean param1) {
        HomeworkListFragment fragment = new HomeworkListFragment();
        return fragment;
    }

    public void setSocialTypeModel(ClassesModel.BodyBean classesModel) {
        this.classesModel = classesModel;
    }

    public void setSocialTypeModels(List<ClassesModel.BodyBean> classesModels) {
        this.classesModels = classesModels;
    }

    public void setupRecycleView(RefreshRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeworkListAdapter();
        // The fragment itself receives item taps and long presses through the adapter's
        // RecyclerViewInterface.
        adapter.setOnItemClickListener(this);
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 so refreshView clears the old rows before
                // adding the new ones.
                start = 1;
                requestHomework();
            }
        });
        this.recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                // Before any reply has been stored there is no total to compare against, so the
                // spinners are just stopped.
                if (homeworkListModel == null || homeworkListModel.getBody() == null) {
                    recyclerView.hideMoreProgress();
                    recyclerView.setRefreshing(false);
                } else {
                    // More rows exist while the server total exceeds what the adapter holds. With
                    // a total of 23, page 2 is asked for at 10 rows and page 3 at 20; at 23 the
                    // listener only hides the spinners.
                    if (homeworkListModel.getBody().getTotal() > adapter.getData().size()){
                        start++;
                        requestHomework();
                    } else {
                        recyclerView.hideMoreProgress();
                        recyclerView.setRefreshing(false);
                    }
                }
            }
        }, 10);
    }

    @Override
    public void setOnItemClickListener(View view, int position) {
        // The row is read from the adapter at tap time, and its item id opens the check screen for
        // that homework.
        HomeworkListModel.BodyBean.ListBean bean = adapter.getData().get(position);
        getContext().startActivity(HomeworkCheckActivity.getStartIntent(getContext(), bean.getItemId()));
    }

    @Override
    public void setOnItemLongClickListener(View view, final int position) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_delete_view, null);
        final MenuShowPopWindow popWindowMenu = new MenuShowPopWindow(getContext());
        // The popup is a third of the window wide and 50 high as converted by DeviceUtils.getPx.
        // It drops below the pressed row, shifted right by its own width and raised by 10.
        popWindowMenu.initPopWindow(inflate, R.style.AnimTools, popWidth, DeviceUtils.getPx(getContext(), 50));
        popWindowMenu.setFocusable(true);
        popWindowMenu.showAsDropDown(view, popWidth, -DeviceUtils.getPx(getContext(), 10));

        // Tapping anywhere in the popup view closes it and asks for confirmation before deleting.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindowMenu.dismiss();
                createDeleteDialog(position);
            }
        });
    }

    private void createDeleteDialog(int position) {
        // The row is fetched once, when the dialog is built, so the confirm button deletes that
        // item even if the list reloads while the dialog is open.
        final HomeworkListModel.BodyBean.ListBean listBean = adapter.getData().get(position);
        Dialog dialog = DialogFactory.createConfirmDialogIcon(getContext(), "提示", "确定要删除该作业？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("itemId", listBean.getItemId());
                apiService.homeworkDeleteHomework(map).enqueue(new Callback<BaseResultModel>() {
                    @Override
                    public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                        // Only a body code of 200 counts as deleted; the dialog is closed on every
                        // outcome.
                        if (response.isSuccessful()) {
                            if (response.body().getCode() == 200) {
                                dialog.dismiss();
                                // The reply may arrive after the fragment is detached, when
                                // getContext is null; returning here avoids building a Toast or
                                // reloading without a context.
                                if (getContext() == null) {
                                    return;
                                }
                                Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                                // After a delete the list restarts at page 1, so the removed row
                                // disappears and paging counts line up with the new total.
                                start = 1;
                                requestHomework();
                            } else {
                                dialog.dismiss();
                                if (getContext() == null) {
                                    return;
                                }
                                Toast.makeText(getContext(), "删除失败！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // An HTTP error status only closes the dialog, with no message.
                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResultModel> call, Throwable t) {
                        dialog.dismiss();
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), "删除失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, "取消");
        dialog.show();
    }

    private void refreshView(List<HomeworkListModel.BodyBean.ListBean> list) {
        // A null list leaves the adapter as it was. Otherwise start decides between replacing the
        // rows (page 1) and appending to them (later pages).
        if (list != null) {
            if (start == 1) {
                adapter.clear();
                adapter.addAll(list);
            } else {
                adapter.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void requestHomework() {
        // Only the one selected class is queried, wrapped in a single-entry list because the
        // parameter takes a list of ids.
        List<String> list = new ArrayList<String>();
        list.add(classesModel.getClassesId());
        HomeworkListParam param = new HomeworkListParam();
        param.setStart(start);
        param.setLength(length);
        // The account id is read from shared preferences under the key accountId.
        param.setAccountId(AbSharedUtil.getString(getContext(), "accountId"));
        param.setClassesIds(list);
        // page remembers which page this call asked for. If start has since changed, for example a
        // refresh reset it to 1 while page 3 was loading, the page 3 reply is dropped instead of
        // being appended to the fresh list.
        final int page = start;
        apiService.homeworkHomeworkPage(param).enqueue(new Callback<HomeworkListModel>() {
            @Override
            public void onResponse(Call<HomeworkListModel> call, Response<HomeworkListModel> response) {
                if (response.isSuccessful()) {
                    // The reply is stored even when it is dropped below, so the load-more check
                    // always uses the latest total.
                    homeworkListModel = response.body();
                    if (homeworkListModel.getCode() == 200
                            && homeworkListModel.getBody() != null && page == start) {
                        refreshView(homeworkListModel.getBody().getList());
                    }
                }
                // Both spinners are stopped after every reply, whatever its status or code.
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<HomeworkListModel> call, Throwable t) {
                // A failed load moves start back one page so the next scroll asks for it again;
                // the check keeps start from going below 1.
                if (start > 1) {
                    start--;
                }
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        });
    }
}
