/*
 * Lists the current account's documents in a pull-to-refresh, load-more list fetched page by page,
 * and lets the user open, delete and multi-select them for sharing. request sends the page number
 * held in start, and refreshList either replaces or extends mData depending on whether start is 1.
 * Refresh, load-more, delete success and request failure each adjust start around a call to
 * request. Selection mode is switched by choose, which the host FilesManageActivity also calls.
 * Each request asks that host to reload storage usage, and refreshStore displays it.
 */
package com.belvalin.smartcampus.teacher.ui.activity.filesmanage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.api.ServiceGenerator;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.FileUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.qiniu.android.utils.StringUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.file.MyFilesAdapter;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.http.ApiService;
import com.belvalin.smartcampus.teacher.http.BaseApiUrl;
import com.belvalin.smartcampus.teacher.model.filesmanager.FileUserStoreResult;
import com.belvalin.smartcampus.teacher.model.filesmanager.FilesResult;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFilesFragment extends Fragment {

    @Bind(R.id.text_space_size)
    TextView textSpaceSize;
    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerViewRefresh;
    @Bind(R.id.btn_send_collect)
    TextView btnSendCollect;
    @Bind(R.id.linear_btm)
    LinearLayout linearBtm;

    /**
     * Currently loaded documents in adapter order; click positions from the adapter index into
     * this list. After a page-1 load it becomes the response's own list rather than a copy.
     */
    private List<FilesResult.BodyBean.DocListBean> mData = new ArrayList<>();
    private MyFilesAdapter adapter;
    /**
     * Mirrors the last value passed to choose.
     */
    private boolean isSelect = false;
    /**
     * Page number, starting at 1, sent with each request; load-more raises it, refresh and delete
     * reset it to 1, and a failed request lowers it again.
     */
    private int start = 1;
    /**
     * Page size sent as length and also passed to the load-more setup.
     */
    private int length = 10;
    /**
     * Last successful page response, kept so load-more can compare its total with the loaded
     * count.
     */
    private FilesResult filesResult;
    private SelectListener selectListener;
    private ApiService apiService;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Lets the host learn that a long press switched the list into selection mode.
     */
    interface SelectListener {
        void chooseSelect(boolean select);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myfiles, container, false);
        // Binding has to happen before initView, which uses the bound views.
        ButterKnife.bind(this, view);
        apiService = ServiceGenerator.generate(SmartApplication.getInstance())
                .setEndpoint(BaseApiUrl.class)
                .getApiService(ApiService.class);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fragment fields survive a view being recreated, so start may still hold a later page and
        // is reset here.
        start = 1;
        // request runs before initView creates the adapter; Retrofit on Android delivers enqueue
        // callbacks on the main thread, so refreshList only runs after this method returns and the
        // adapter exists.
        request();
        initView();
    }

    /**
     * Fetches page start of size length for the stored accountId and, on a 200 code with a doc
     * list, hands that list to refreshList; any other code or a missing body changes nothing. It
     * also asks the host activity to reload storage usage, so the host must be a
     * FilesManageActivity.
     */
    public void request() {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("accountId", AbSharedUtil.getString(getContext(), "accountId"));
        postParams.put("start", String.valueOf(start));
        postParams.put("length", String.valueOf(length));
        apiService.documentFindDocListPage(postParams)
                .enqueue(new Callback<FilesResult>() {
                    @Override
                    public void onResponse(Call<FilesResult> call, Response<FilesResult> response) {
                        if (response.isSuccessful()) {
                            filesResult = response.body();
                            if (filesResult != null && filesResult.getCode() == 200) {
                                if (filesResult.getBody() != null
                                        && filesResult.getBody().getDocList() != null) {
                                    refreshList(filesResult.getBody().getDocList());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FilesResult> call, Throwable t) {
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page; page 1 is never lowered. Example: fetching page 3 fails, start
                        // drops to 2, and the next load-more asks for page 3 again.
                        if (start > 1) {
                            start--;
                        }
                        // The views are null after onDestroyView unbinds them, so a late failure
                        // skips the UI work.
                        if (recyclerViewRefresh != null) {
                            recyclerViewRefresh.hideMoreProgress();
                            recyclerViewRefresh.setRefreshing(false);
                            ToastUtils.showToast(getContext(), "加载失败！");
                        }
                    }
                });
        ((FilesManageActivity) getActivity()).requestUserStore();
    }

    @Override
    public void onResume() {
        // Storage usage is reloaded on every resume as well as after each request.
        super.onResume();
        ((FilesManageActivity) getActivity()).requestUserStore();
    }

    /**
     * Page 1 replaces the list and later pages append to it; with length 10, loading pages 1 then
     * 2 leaves 20 items. Either way the adapter is handed mData again.
     */
    private void refreshList(List<FilesResult.BodyBean.DocListBean> docList) {
        if (start == 1) {
            mData = docList;
        } else {
            mData.addAll(docList);
        }
        adapter.setData(mData);
    }

    private void initView() {
        recyclerViewRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with the still-empty list; refreshList later passes it the loaded
        // data.
        adapter = new MyFilesAdapter(mData, getContext());
        recyclerViewRefresh.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from the first page, which refreshList then treats as a
                // replacement.
                start = 1;
                request();
            }
        });
        recyclerViewRefresh.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                // Another page is fetched only while the server total exceeds what the adapter
                // holds. With total 25 and 20 loaded, start moves to 3; with total 20 and 20
                // loaded, only the progress indicators stop. Before any successful response
                // filesResult is null, so nothing is fetched.
                if (filesResult != null && filesResult.getBody() != null
                        && filesResult.getBody().getTotal() > adapter.getData().size()) {
                    start++;
                    request();
                } else {
                    recyclerViewRefresh.hideMoreProgress();
                    recyclerViewRefresh.setRefreshing(false);
                }
            }
        }, length);
        adapter.setmIDeleteClickListener(new MyFilesAdapter.IonSlidingViewClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FilesResult.BodyBean.DocListBean bean = mData.get(position);
                String url = bean.getDocUrl();
                // A doc URL of "0" opens MyFilesActivity for that entry's id; any other non-empty
                // URL opens in WebActivity, and a null or empty URL does nothing.
                if ("0".equals(url)) {
                    startActivity(MyFilesActivity
                            .getStartIntent(getContext(), bean.getId()));
                } else {
                    if (!StringUtils.isNullOrEmpty(url)) {
                        startActivity(WebActivity.getStartIntent(getActivity(), url));
                    }
                }
            }

            @Override
            public void onDeleteBtnCilck(View view, final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("是否确认删除？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The entry is looked up when the user confirms, not when the dialog
                        // opened, so it is whatever sits at that position in mData at that moment.
                        FilesResult.BodyBean.DocListBean bean = mData.get(position);
                        deleteFile(bean);
                    }
                });
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // The positive button only exists once the dialog is shown, so its colour is set
                // after show().
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            @Override
            public void onLongClick(View view, int position) {

                // Selection mode starts only when a listener is set; the fragment switches first,
                // then notifies the listener.
                if (selectListener != null) {
                    choose(true);
                    selectListener.chooseSelect(true);
                }
            }
        });
        recyclerViewRefresh.setAdapter(adapter);
        linearBtm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires getChooses to return an ArrayList; a null or empty result
                // shows a prompt instead of opening the share screen.
                ArrayList<String> chooses = (ArrayList<String>) adapter.getChooses();
                if (chooses == null || chooses.size() <= 0) {
                    ToastUtils.showToast(getContext(), "请先选择要分享的文件！");
                } else {
                    startActivity(FilesShareActivity
                            .getStartIntent(getContext(), chooses));
                    // After handing the chosen ids to FilesShareActivity, the choices are cleared
                    // and both the host and this fragment leave selection mode.
                    adapter.clear();
                    ((FilesManageActivity) getActivity()).choose(false);
                    choose(false);
                }
            }
        });
    }

    /**
     * Deletes one document for the stored accountId. A 200 code reloads the list from page 1,
     * another code shows the server's desc text, and a network failure shows a failure toast. A
     * successful HTTP response must carry code and desc fields in its JSON body.
     */
    private void deleteFile(FilesResult.BodyBean.DocListBean bean) {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("accountId", AbSharedUtil.getString(getContext(), "accountId"));
        postParams.put("upDocumentId", bean.getId());
        apiService.documentDeleteUpDocument(postParams)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            int code = response.body().get("code").getAsInt();
                            String desc = response.body().get("desc").getAsString();
                            if (code == 200) {
                                start = 1;
                                request();
                            } else {
                                ToastUtils.showToast(getContext(), desc);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        ToastUtils.showToast(getContext(), "删除失败！");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the request failure callback checks for.
        ButterKnife.unbind(this);
    }

    /**
     * Switches the adapter's selection mode and swaps the storage label for the share bar when on,
     * or back again when off. It needs initView to have created the adapter and the views to still
     * be bound.
     */
    public void choose(boolean isSelect) {
        this.isSelect = isSelect;
        adapter.setSelect(isSelect);
        if (isSelect) {
            textSpaceSize.setVisibility(View.GONE);
            linearBtm.setVisibility(View.VISIBLE);
        } else {
            textSpaceSize.setVisibility(View.VISIBLE);
            linearBtm.setVisibility(View.GONE);
        }
    }

    public void refreshStore(FileUserStoreResult.BodyBean bean) {
        // Both sizes go through FileUtils.getCacheStrK and fill the user_size format string in
        // used-then-max order; the result is written to textSpaceSize, so the view must still be
        // bound.
        String used = FileUtils.getCacheStrK(bean.getUsedSize());
        String max = FileUtils.getCacheStrK(bean.getMaxSize());
        String str = String.format(getContext().getResources().getString(R.string.user_size),
                used, max);
        textSpaceSize.setText(str);
    }
}
