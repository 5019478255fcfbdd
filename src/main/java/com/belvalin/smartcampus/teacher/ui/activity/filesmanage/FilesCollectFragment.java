/*
 * Shows a paged list of file-collection folders and lets the user start a new folder. When the
 * view is created, a page request is enqueued and the list, adapter and listeners are set up. A
 * page-1 response replaces the list and any later page is appended to it. Pull-to-refresh goes
 * back to page 1, and scrolling near the end asks for the next page while the server's total
 * exceeds the loaded count. A confirmed folder name is sent to the create endpoint, and success
 * reloads page 1. The callbacks share the fields start, result and mData.
 */
package com.belvalin.smartcampus.teacher.ui.activity.filesmanage;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.api.ServiceGenerator;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.file.FilesCollectAdapter;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.db.ISmileDB;
import com.belvalin.smartcampus.teacher.db.ISmileDBImpl;
import com.belvalin.smartcampus.teacher.http.ApiService;
import com.belvalin.smartcampus.teacher.http.BaseApiUrl;
import com.belvalin.smartcampus.teacher.model.filemanage.CreateFolderResultModel;
import com.belvalin.smartcampus.teacher.model.filemanage.FileParam;
import com.belvalin.smartcampus.teacher.model.filesmanager.FilesCollectResult;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilesCollectFragment extends Fragment {

    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerViewRefresh;
    private FilesCollectAdapter adapter;
    /**
     * The list the adapter shows. A page-1 result replaces it, later pages are appended to it, and
     * item clicks read from it.
     */
    private List<FilesCollectResult.BodyBean.ListBean> mData = new ArrayList<>();
    /**
     * The last page response, kept so load-more can compare its total with the number of items
     * loaded.
     */
    private FilesCollectResult result;
    /**
     * A 1-based page number sent as "start". Load-more raises it before the request and a failed
     * request lowers it again, so a retry asks for the same page.
     */
    private int start = 1;
    private int length = 10;
    private ApiService apiService;
    private ISmileDB smileDB;
    @Bind(R.id.btn_send_collect)
    Button btnSendCollect;
    @Bind(R.id.linear_btm)
    LinearLayout linearBtm;
    /**
     * The progress dialog shown while a create-folder call runs. Either callback dismisses it.
     */
    private Dialog uploadDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collects_files, container, false);
        // Binding has to happen before initView uses the @Bind fields, and onDestroyView undoes
        // it.
        ButterKnife.bind(this,view);
        apiService = ServiceGenerator.generate(SmartApplication.getInstance()).setEndpoint(BaseApiUrl.class).getApiService(ApiService.class);
        smileDB = new ISmileDBImpl(getContext());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is only enqueued here. Its callback runs later, after initView below has
        // created the adapter that refreshList writes into.
        request();
        initView();
    }

    private void request() {
        HashMap<String, String> map = new HashMap<>();
        map.put("accountId", AbSharedUtil.getString(getContext(), "accountId"));
        map.put("start", String.valueOf(start));
        map.put("length", String.valueOf(length));
        // schoolId is sent only when the database helper exists. Otherwise the request goes out
        // without it.
        if (smileDB != null)
        map.put("schoolId", smileDB.queryMemberContent().getSchoolId());
        apiService.documentFindGatherFolderListPage(map).enqueue(new Callback<FilesCollectResult>() {
            @Override
            public void onResponse(Call<FilesCollectResult> call, Response<FilesCollectResult> response) {
                if (response.isSuccessful()) {
                    result = response.body();
                    // Only a 200 code with a non-null body and list updates the list. Any other
                    // response leaves the list as it was.
                    if (result != null && result.getCode() == 200 && result.getBody() != null &&
                            result.getBody().getList() != null) {
                        refreshList(result.getBody().getList());
                    }
                }
            }

            @Override
            public void onFailure(Call<FilesCollectResult> call, Throwable t) {
                // Undoes the page advance made by load-more, so a failed page 3 sets start back to
                // 2. Page 1 is never lowered.
                if (start > 1) {
                    start--;
                }
                // onDestroyView nulls this field, so a failure that arrives late skips the widget
                // calls.
                if (recyclerViewRefresh != null) {
                    recyclerViewRefresh.hideMoreProgress();
                    recyclerViewRefresh.setRefreshing(false);
                }
                // getActivity returns null once the fragment is detached, and then no toast is
                // shown.
                if (getActivity() != null) {
                    ToastUtils.showToast(getActivity(), "网络连接失败");
                }
            }
        });

    }

    private void refreshList(List<FilesCollectResult.BodyBean.ListBean> mData) {
        // Page 1 swaps in the new list object and later pages are appended to the current one. For
        // example, page 2 of 10 items after page 1 leaves 20 entries.
        if (start == 1) {
            this.mData = mData;
        } else {
            this.mData.addAll(mData);
        }
        adapter.setData(this.mData);
    }

    private void initView() {
        recyclerViewRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FilesCollectAdapter(mData, getContext());
        recyclerViewRefresh.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts again at page 1 so the response replaces the list instead of adding to
                // it.
                start = 1;
                request();
            }
        });
        recyclerViewRefresh.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastPosition) {
                // Asks for another page only while the last response's total exceeds the items the
                // adapter holds. With a total of 23 and 20 loaded, page 3 is requested. With a
                // total of 20, the spinners just stop.
                if (result != null && result.getBody() != null && result.getBody().getTotal() > adapter.getData().size()) {
                    start++;
                    request();
                } else {
                    recyclerViewRefresh.hideMoreProgress();
                    recyclerViewRefresh.setRefreshing(false);
                }
            }
        }, length);
        adapter.setmIDeleteClickListener(new FilesCollectAdapter.IonSlidingViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the fragment's current list, which refreshList may have replaced, so the
                // position matches the entry the adapter shows.
                FilesCollectResult.BodyBean.ListBean bean = mData.get(position);
                startActivity(FilesCollectActivity.getStartIntent(getContext(),bean));
            }

            @Override
            public void onDeleteBtnCilck(View view, int position) {

            }
        });
        recyclerViewRefresh.setAdapter(adapter);


        btnSendCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog with its own name field and buttons.
                final Dialog dialog = new Dialog(getActivity());
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_create_file, null);
                dialog.setContentView(dialogView);
                dialog.show();
                TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
                tvTitle.setText("发起文件名称");
                TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
                TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confrim);
                final EditText etFileName = (EditText) dialogView.findViewById(R.id.et_file_name);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String fileName = etFileName.getText().toString().trim();
                        // A blank or whitespace-only name keeps the dialog open and shows a toast.
                        // A valid name enqueues the create call, then shows the progress dialog
                        // that the call's callbacks close.
                        if(!TextUtils.isEmpty(fileName)){
                            createFolder(fileName);
                            uploadDialog = DialogFactory.createProgressDialog(getActivity(), "正在创建...");
                            uploadDialog.show();
                            dialog.dismiss();
                        }else{
                            ToastUtils.showToast(getActivity(),"请输入文件夹名称");
                        }
                    }
                });
            }
        });
    }
    /**
     *创建文件夹
     */
    public void createFolder(String folderName){

        // The folder is created for the account stored in preferences, with isPublic set to "0".
        FileParam param = new FileParam();
        param.setAccountId(AbSharedUtil.getString(getActivity(), "accountId"));
        param.setFolderName(folderName);
        param.setIsPublic("0");
        apiService.createFolder(param).enqueue(new Callback<CreateFolderResultModel>() {
            @Override
            public void onResponse(Call<CreateFolderResultModel> call, Response<CreateFolderResultModel> response) {
                // The progress dialog closes before the outcome is checked, so every response
                // dismisses it.
                uploadDialogDismiss();
                if(response.isSuccessful()){
                    CreateFolderResultModel model = response.body();
                    if(model.getCode() == 200 && model.getBody() != null){
                       // Reloads from page 1, so the list is replaced by the fresh first page.
                       start = 1;
                       request();
                    }else{
                        // For a non-200 code or a missing body, the server's desc text is shown
                        // and the list is not reloaded.
                        ToastUtils.showToast(getActivity(),model.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateFolderResultModel> call, Throwable t) {
                // A network failure only closes the progress dialog. No message is shown and the
                // list stays as it is.
                uploadDialogDismiss();
            }
        });
    }

    private void uploadDialogDismiss(){
        // The null check covers the case where no create has started yet. The isShowing check
        // makes a second dismiss do nothing.
        if(uploadDialog != null && uploadDialog.isShowing()){
            uploadDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the view binder. This is why the async callbacks
        // check recyclerViewRefresh for null.
        ButterKnife.unbind(this);
    }
}
