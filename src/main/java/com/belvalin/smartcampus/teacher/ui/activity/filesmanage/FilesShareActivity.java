/*
 * Lets the user pick a gathering folder and share a set of documents into it. The document ids
 * arrive through the intent built by getStartIntent. onCreate binds the views, starts loading the
 * account's folder list and sets up the list and the send button. A successful folder response
 * replaces the contents of mData, which the adapter displays. Pressing send reads the chosen
 * folder from the adapter, posts a share request with the account, folder and document ids, and
 * closes the screen when the server answers with code 200.
 */
package com.belvalin.smartcampus.teacher.ui.activity.filesmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.file.FilesShareAdapter;
import com.belvalin.smartcampus.teacher.db.ISmileDB;
import com.belvalin.smartcampus.teacher.db.ISmileDBImpl;
import com.belvalin.smartcampus.teacher.model.filesmanager.FileShareRequest;
import com.belvalin.smartcampus.teacher.model.filesmanager.FilesCollectResult;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilesShareActivity extends SmartBaseActivity implements View.OnClickListener {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.text_file_show)
    TextView textFileShow;
    @Bind(R.id.btn_send_collect)
    Button btnSendCollect;
    @Bind(R.id.linear_btm)
    LinearLayout linearBtm;
    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerViewRefresh;
    private FilesShareAdapter adapter;
    private FilesCollectResult result;
    /**
     * Sent as paging parameters: with these defaults the single request asks for the first page of
     * up to 100 folders, and no later page is ever requested.
     */
    private int start = 1;
    private int length = 100;
    /**
     * The same list instance is handed to the adapter in initView; refreshList refills it in place
     * instead of replacing it.
     */
    private List<FilesCollectResult.BodyBean.ListBean> mData = new ArrayList<>();
    /**
     * Read from the "docIds" extra and passed unchanged into the share request; it is null if the
     * activity was started without that extra.
     */
    private ArrayList<String> docIds;
    private ISmileDB smileDB;

    /**
     * Stores the ids under "docIds", the key onCreate reads them back from.
     */
    public static Intent getStartIntent(Context context, ArrayList<String> docIds) {
        Intent i = new Intent(context, FilesShareActivity.class);
        i.putStringArrayListExtra("docIds", docIds);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files_share);
        // Must run after setContentView so the layout's views exist; initView relies on the bound
        // toolbar, button and recycler view.
        ButterKnife.bind(this);
        docIds = getIntent().getStringArrayListExtra("docIds");
        smileDB = new ISmileDBImpl(this);
        request();
        initView();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item is the up arrow enabled in initView; it closes the screen, and the event
        // still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads accountId from shared preferences and schoolId from the member record in the local
     * database. Only an HTTP success with code 200 and a non-null body and list updates the
     * screen; any other answer leaves the current list unchanged, and only transport failures show
     * a toast.
     */
    private void request() {
        HashMap<String, String> map = new HashMap<>();
        map.put("accountId", AbSharedUtil.getString(FilesShareActivity.this, "accountId"));
        map.put("start", String.valueOf(start));
        map.put("length", String.valueOf(length));
        if (smileDB != null) {
            map.put("schoolId", smileDB.queryMemberContent().getSchoolId());
        }
        apiService.documentFindGatherFolderListPage(map).enqueue(new Callback<FilesCollectResult>() {
            @Override
            public void onResponse(Call<FilesCollectResult> call, Response<FilesCollectResult> response) {
                if (response.isSuccessful()) {
                    result = response.body();
                    if (result != null && result.getCode() == 200 && result.getBody() != null && result.getBody().getList() != null) {
                        refreshList(result.getBody().getList());
                    }
                }
            }

            @Override
            public void onFailure(Call<FilesCollectResult> call, Throwable t) {
                ToastUtils.showToast(FilesShareActivity.this,"文件夹加载失败！");
            }
        });
    }

    /**
     * For example, if a response holds 3 folders after an earlier one held 5, mData ends up with
     * exactly those 3 before the adapter is told.
     */
    private void refreshList(List<FilesCollectResult.BodyBean.ListBean> list) {
        mData.clear();
        mData.addAll(list);
        adapter.setData(mData);
    }

    private void initView() {
        toolbar.setTitle(R.string.title_my_files);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The activity itself is the listener; onClick dispatches by comparing the clicked view.
        btnSendCollect.setOnClickListener(this);
        recyclerViewRefresh.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives mData itself, the list that refreshList later refills.
        adapter = new FilesShareAdapter(mData, this);
        adapter.setmIDeleteClickListener(new FilesShareAdapter.IonSlidingViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onDeleteBtnCilck(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        });
        recyclerViewRefresh.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Identity comparison is enough here because only the send button registers this listener.
        if (v == btnSendCollect){
            sendCollect();
        }
    }

    private void sendCollect() {
        // The adapter holds the current folder choice; an empty id means nothing is selected, so
        // the user is prompted and no request is sent.
        String folderId = adapter.getChoosesId();
        if (StrUtils.isEmpty(folderId)){
            ToastUtils.showToast(FilesShareActivity.this,"请先选择要分享到的文件夹");
            return;
        }
        FileShareRequest request = new FileShareRequest();
        request.setAccountId(AbSharedUtil.getString(FilesShareActivity.this, "accountId"));
        request.setFolderId(folderId);
        request.setDocIds(docIds);

        apiService.documentShareDocument(request).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // The response is read as raw JSON: "code" decides the outcome, and the
                    // server's "desc" text is shown when the code is not 200. An HTTP response
                    // that is not successful produces no message at all.
                    int shareCode = response.body().get("code").getAsInt();
                    String desc = response.body().get("desc").getAsString();
                    if (shareCode == 200) {
                        ToastUtils.showToast(FilesShareActivity.this,"分享成功！");
                        FilesShareActivity.this.finish();
                    } else {
                        ToastUtils.showToast(FilesShareActivity.this,desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(FilesShareActivity.this,"分享失败！");
            }
        });

    }
}
