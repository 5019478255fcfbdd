/*
 * Lists the documents gathered in one collection folder and lets the user open them, delete their
 * own, or upload new ones. The folder comes in as a serialized listBean extra, and every request
 * sends its folderId. An upload is a chain of callbacks: picking a file, checking the storage
 * quota, fetching an upload token, sending the file through UploadManager, registering the
 * resulting URL, and reloading the list. The path field carries the picked file through the chain,
 * and uploadDialog is shared so any step can close it.
 */
package com.belvalin.smartcampus.teacher.ui.activity.filesmanage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.FileUtils;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.file.FilesCollectDocAdapter;
import com.belvalin.smartcampus.teacher.model.filemanage.FileParam;
import com.belvalin.smartcampus.teacher.model.filemanage.FileUploadResultModel;
import com.belvalin.smartcampus.teacher.model.filesmanager.FileUserStoreResult;
import com.belvalin.smartcampus.teacher.model.filesmanager.FilesCollectDocResult;
import com.belvalin.smartcampus.teacher.model.filesmanager.FilesCollectResult;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener itself, and onClick tells the upload button apart by identity.
 */
public class FilesCollectActivity extends SmartBaseActivity implements View.OnClickListener {
    /**
     * The six annotated fields are assigned by ButterKnife.bind in onCreate and are null before
     * that call.
     */
    @Bind(R.id.imgae_uploadfile)
    ImageView imgaeUploadfile;
    @Bind(R.id.linear_file_setting)
    LinearLayout linearFileSetting;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.text_file_show)
    TextView textFileShow;
    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerViewRefresh;
    private FilesCollectDocAdapter adapter;

    /**
     * The adapter shows this list, and the click callbacks index into it by position. request
     * swaps in a new list, so it must also hand that list to the adapter through setData to keep
     * positions aligned.
     */
    private List<FilesCollectDocResult.BodyBean> mData = new ArrayList<>();
    /**
     * The folder being shown. It is read in onCreate, and every request relies on its folderId, so
     * it must be set before any request runs.
     */
    private FilesCollectResult.BodyBean.ListBean listBean;
    /**
     * Created on the first upload and reused for later uploads.
     */
    private UploadManager uploadManager;
    private String fileTitle;
    /**
     * The progress dialog for an upload, created only once the quota check passes.
     * uploadDialogDismiss closes it after a failure or after registration.
     */
    private Dialog uploadDialog;
    /**
     * Path of the most recently picked file. onActivityResult sets it, and uploadDocument reads it
     * again for the name and size.
     */
    private String path;

    /**
     * The extra key "listBean" must match the key onCreate reads. The bean travels as a
     * Serializable extra.
     */
    public static Intent getStartIntent(Context context, FilesCollectResult.BodyBean.ListBean listBean) {
        Intent intent = new Intent(context, FilesCollectActivity.class);
        intent.putExtra("listBean", listBean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files_collect);
        ButterKnife.bind(this);
        // The intent must carry this extra: request and initView both dereference listBean
        // straight after this line.
        listBean = (FilesCollectResult.BodyBean.ListBean) getIntent().getSerializableExtra("listBean");
        // request runs before initView creates the adapter. Retrofit delivers the response on the
        // main thread after onCreate has returned, so the adapter exists by the time setData is
        // called.
        request();
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow that initView enables on the action bar.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the folder's documents for the stored account. A 200 response with a body replaces
     * mData, and a failure leaves the current list showing. Uploads and deletes call this again to
     * refresh the list.
     */
    private void request() {
        HashMap<String, String> map = new HashMap<>();
        map.put("accountId", AbSharedUtil.getString(this, "accountId"));
        map.put("folderId", listBean.getFolderId());
        apiService.documentFindGatherDocListByFolderId(map).enqueue(new Callback<FilesCollectDocResult>() {
            @Override
            public void onResponse(Call<FilesCollectDocResult> call, Response<FilesCollectDocResult> response) {
                if (response.isSuccessful()) {
                    FilesCollectDocResult body = response.body();
                    if (body.getCode() == 200) {
                        if (body != null && body.getBody() != null) {
                            mData = body.getBody();
                            adapter.setData(mData);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FilesCollectDocResult> call, Throwable t) {

            }
        });
    }

    private void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        textTitle.setText(listBean.getFolderName());
        // Fills the file_act_des format string with the creator's nickname and the creation date.
        // createTime is passed to Date, so it is read as epoch milliseconds.
        String fileDes = String.format(getResources().getString(R.string.file_act_des), listBean.getNickName(), DateUtils.formatDate(new Date(listBean.getCreateTime())));
        textFileShow.setText(fileDes);
        recyclerViewRefresh.setLayoutManager(new LinearLayoutManager(this));
        // Receives the current mData, which is still empty here; the list response later fills it
        // through setData.
        adapter = new FilesCollectDocAdapter(mData, this);
        adapter.setmIDeleteClickListener(new FilesCollectDocAdapter.IonSlidingViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the tapped document's URL in WebActivity.
                String docUrl = mData.get(position).getDocUrl();
                startActivity(WebActivity.getStartIntent(FilesCollectActivity.this, docUrl));
            }

            @Override
            public void onDeleteBtnCilck(View view, int position) {
                // Deletion goes ahead only when the document's accountId equals the stored
                // accountId. Otherwise the user sees a toast.
                FilesCollectDocResult.BodyBean docResult = mData.get(position);
                //该文档是否是当前用户上传的
                if (StrUtils.equals(docResult.getAccountId(), AbSharedUtil.getString(FilesCollectActivity.this, "accountId"))) {
                    deleteFile(docResult);
                } else {
                    ToastUtils.showToast(FilesCollectActivity.this, "只能删除自己上传的文件！");
                }
            }
        });
        recyclerViewRefresh.setAdapter(adapter);
        imgaeUploadfile.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == imgaeUploadfile) {
            // Any openable file type can be picked. Request code 1 must match the check in
            // onActivityResult.
            Intent target = new Intent(Intent.ACTION_GET_CONTENT);
            target.setType("*/*");
            target.addCategory(Intent.CATEGORY_OPENABLE);
            Intent intent = Intent.createChooser(target, "请选择一个要上传的文件");
            startActivityForResult(intent, 1);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // FileUtils.getPath turns the returned content URI into a file path. A null result
                // stops the flow with a toast.
                path = FileUtils.getPath(this, data.getData());
                if (path == null) {
                    ToastUtils.showToast(this, "无法读取所选文件");
                    return;
                }
                path.substring(path.lastIndexOf("/") + 1, path.length());//文件名
                path.substring(path.lastIndexOf(".") + 1, path.length());//文件类型
                //请求文件使用空间
                requestUserStore(path);
            }
        }
    }

    /****
     * 查询文件使用空间
     */
    public void requestUserStore(final String path) {

        // The File is only used later inside the callback, to measure its size against the
        // remaining quota.
        final File file = new File(path);

        HashMap<String, String> pamars = new HashMap<>();
        pamars.put("accountId", AbSharedUtil.getString(this, "accountId"));
        apiService.documentGetUserStore(pamars).enqueue(new Callback<FileUserStoreResult>() {
            @Override
            public void onResponse(Call<FileUserStoreResult> call, Response<FileUserStoreResult> response) {
                if (response.isSuccessful()) {
                    FileUserStoreResult body = response.body();
                    if (body.getCode() == 200 && body.getBody() != null) {
                        FileUserStoreResult.BodyBean bodyBean = body.getBody();

                        int maxSize = bodyBean.getMaxSize();
                        int usedSize = bodyBean.getUsedSize();

                        // The size is in KB with integer division. Example: 5,000,000 bytes gives
                        // 4882. With maxSize 10240 and usedSize 6000 the remainder is 4240, so
                        // 4882 > 4240 and the over-quota toast shows instead of an upload. Files
                        // under 1024 bytes count as 0.
                        int fileUploadSize = (int) (file.length() / 1024);//上传的文件大小
                        int remainderSize = maxSize - usedSize;//剩余的空间

                        if (fileUploadSize <= remainderSize) {
                            // uploadFile only enqueues a request, so the dialog created next is
                            // already showing before any callback can dismiss it.
                            uploadFile(path);
                            uploadDialog = DialogFactory.createProgressDialog(FilesCollectActivity.this, "正在提交...");
                            uploadDialog.show();
                        } else {
                            ToastUtils.showToast(FilesCollectActivity.this, "您选择的文件大小超过剩余存储空间");
                        }
                    } else {
                        // A non-200 code or a missing body shows the server's desc. A transport
                        // failure is silent, and no dialog has been shown yet at that point.
                        ToastUtils.showToast(FilesCollectActivity.this, body.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<FileUserStoreResult> call, Throwable t) {

            }
        });
    }

    /***
     * 上传文件至七牛服务器
     */
    private void uploadFile(final String url) {
        // Fetches an upload token and passes it, with the local path, to uploadQiniuFile when the
        // code is 200. A network failure closes the dialog and shows "上传失败！".
        apiService.getToken().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    LogUtil.e("token", "token =request");
                    int code = response.body().get("code").getAsInt();
                    if (code == 200) {
                        // The token is read from body.token in the JSON response.
                        String token = response.body().getAsJsonObject("body").get("token").getAsString();
                        LogUtil.e("token", "token=***");
                        uploadQiniuFile(token, url);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                uploadDialogDismiss();
                ToastUtils.showToast(FilesCollectActivity.this, "上传失败！");
            }
        });
    }

    private void uploadQiniuFile(String token, String url) {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        File file = new File(url);
        // The storage key is a fixed folder prefix followed by getRequestKey(file).
        String reqKey = getRequestKey(file);
        String key = "fileSources/filesManagerment/" + reqKey;
        // The final null means no extra upload options are passed.
        uploadManager.put(url, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {//完成返回
                // On success the response's "key" is appended to a fixed host to form the URL
                // registered in uploadDocument. On failure the dialog closes and a toast appears.
                if (info.isOK()) {
                    LogUtil.e("qiniu", "Upload Success");
                    if (res != null) {
                        try {
                            String uploadPath = "http://cdn.example/" + res.getString("key");
                            LogUtil.e("qiniu", "uploadPath=" + uploadPath);
                            //请求文件上传
                            uploadDocument(uploadPath);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    LogUtil.e("qiniu", "Upload Fail");
                    uploadDialogDismiss();
                    ToastUtils.showToast(FilesCollectActivity.this, "上传失败！");
                }
                LogUtil.e("qiniu", "key=" + key);
                LogUtil.e("qiniu", "res=" + res);
            }
        }, null);
    }

    /***
     * 文件上传
     */
    private void uploadDocument(String uploadPath) {
        // Uses the path field, not uploadPath. The local file supplies the name and KB size, and
        // uploadPath supplies the remote location.
        File file = new File(path);
        FileParam fileParam = new FileParam();
        fileParam.setAccountId(AbSharedUtil.getString(this, "accountId"));
        fileParam.setDocName(file.getName());
        fileParam.setUploadUrl(uploadPath);
        fileParam.setDocSize((int) file.length() / 1024);
        // Every upload is sent with isPublic "0" and docType 0.
        fileParam.setIsPublic("0");
        fileParam.setFolderId(listBean.getFolderId());
        fileParam.setDocType(0);
        apiService.uploadDocument(fileParam).enqueue(new Callback<FileUploadResultModel>() {
            @Override
            public void onResponse(Call<FileUploadResultModel> call, Response<FileUploadResultModel> response) {
                // The dialog closes on any HTTP response, so it goes away whether or not
                // registration succeeds. On success the list is reloaded to show the new document.
                uploadDialogDismiss();
                if (response.isSuccessful()) {
                    FileUploadResultModel body = response.body();
                    if (body.getCode() == 200 && body.getBody() != null) {
                        //请求文件列表
                        request();
                    } else {
                        ToastUtils.showToast(FilesCollectActivity.this, body.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<FileUploadResultModel> call, Throwable t) {
                // A network failure only closes the dialog, with no toast.
                uploadDialogDismiss();
            }
        });
    }

    /**
     * Does nothing if no dialog was created or it is already closed, so any step in the upload
     * chain can call it.
     */
    private void uploadDialogDismiss() {
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
    }

    /***
     * 文件删除
     */
    private void deleteFile(FilesCollectDocResult.BodyBean docResult) {
        // Sends the account, the document's gatherId as gatherDocId, and the folder id. A 200 code
        // reloads the list, and any other code shows the server's desc.
        HashMap<String, String> map = new HashMap<>();
        map.put("accountId", AbSharedUtil.getString(this, "accountId"));
        map.put("gatherDocId", docResult.getGatherId());
        map.put("folderId", listBean.getFolderId());
        apiService.documentDeleteGatherDocument(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject body = response.body();
                    int code = body.get("code").getAsInt();
                    String desc = body.get("desc").getAsString();
                    if (code == 200) {
                        request();
                    } else {
                        ToastUtils.showToast(FilesCollectActivity.this, desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Only a transport failure gets this fixed message.
                ToastUtils.showToast(FilesCollectActivity.this, "删除失败！");
            }
        });
    }
}
