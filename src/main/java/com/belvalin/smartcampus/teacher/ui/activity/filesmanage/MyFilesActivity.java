/*
 * Shows one folder's documents for the signed-in account and lets the user open, delete, share or
 * upload them. The folder id comes from the starting intent. request() loads the list into mData
 * and the adapter, and runs again after a successful delete or upload. A long press switches the
 * list and the bottom bar into a selection mode, which ends with sharing or cancelling. An upload
 * chains four asynchronous steps: a storage quota check, an upload token fetch, the file upload
 * through UploadManager, and registering the document with the server. A progress dialog stays
 * open from the quota check until the last step ends or a step fails.
 */
package com.belvalin.smartcampus.teacher.ui.activity.filesmanage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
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
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.FileUtils;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.file.MyFilesDocAdapter;
import com.belvalin.smartcampus.teacher.model.filemanage.FileParam;
import com.belvalin.smartcampus.teacher.model.filemanage.FileUploadResultModel;
import com.belvalin.smartcampus.teacher.model.filesmanager.FileUserStoreResult;
import com.belvalin.smartcampus.teacher.model.filesmanager.FilesDocResult;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的文件
 */
public class MyFilesActivity extends SmartBaseActivity implements View.OnClickListener {
    /**
     * These views are null until ButterKnife.bind runs in onCreate, so initView must come after
     * that call.
     */
    @Bind(R.id.imgae_uploadfile)
    ImageView imgaeUploadfile;
    @Bind(R.id.linear_file_setting)
    LinearLayout linearFileSetting;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerViewRefresh;
    @Bind(R.id.linear_btm)
    LinearLayout linearBtm;
    @Bind(R.id.text_right)
    TextView textRight;

    /**
     * Created in initView; the list callback and the click handlers assume it already exists.
     */
    private MyFilesDocAdapter adapter;
    /**
     * The list the adapter currently shows. A successful load replaces it rather than editing it,
     * and the adapter's click positions index into it.
     */
    private List<FilesDocResult.BodyBean> mData = new ArrayList<>();
    /**
     * The folder whose documents are listed; it is sent with the list request and stored on each
     * uploaded document.
     */
    private String folderId;
    /**
     * Created on the first upload and reused for later ones.
     */
    private UploadManager uploadManager;
    /**
     * Local path of the file picked for upload. uploadDocument reads it again for the name and
     * size, so it must still hold the same file when the upload finishes.
     */
    private String path;
    /**
     * Progress dialog for an upload; it stays null until a quota check first passes.
     */
    private Dialog uploadDialog;

    /**
     * The extra key must match the one read in onCreate; without the extra, folderId stays null.
     */
    public static Intent getStartIntent(Context context, String folderId) {
        Intent intent = new Intent(context, MyFilesActivity.class);
        intent.putExtra("folderId", folderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_files);
        ButterKnife.bind(this);
        // Loading before initView works because the callback arrives later on the main thread,
        // after initView has created the adapter.
        folderId = getIntent().getStringExtra("folderId");
        request();
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the event is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the folder's documents for the account saved in shared preferences. Only an HTTP
     * success with code 200 and a non-null body updates the list; failures leave it unchanged.
     */
    private void request() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", AbSharedUtil.getString(this, "accountId"));
        params.put("folderId", folderId);
        apiService.documentFindDocListByFolderId(params).enqueue(new Callback<FilesDocResult>() {
            @Override
            public void onResponse(Call<FilesDocResult> call, Response<FilesDocResult> response) {
                if (response.isSuccessful()) {
                    FilesDocResult result = response.body();
                    if (result != null && result.getCode() == 200 && result.getBody() != null) {
                        // mData and the adapter both receive the same new list, so click positions
                        // resolve against what is on screen.
                        mData = result.getBody();
                        adapter.setData(mData);
                    }
                }
            }

            @Override
            public void onFailure(Call<FilesDocResult> call, Throwable t) {
            }
        });
    }

    private void initView() {
        toolbar.setTitle(R.string.title_my_files);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        imgaeUploadfile.setOnClickListener(this);
        textRight.setOnClickListener(this);
        linearBtm.setOnClickListener(this);
        // The adapter starts with the empty mData list; the loaded list arrives later through
        // setData.
        recyclerViewRefresh.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyFilesDocAdapter(mData, this);
        // The listener handles three gestures: a tap opens the document's uploadUrl in
        // WebActivity, the delete button asks for confirmation, and a long press starts selection
        // mode.
        adapter.setmIDeleteClickListener(new MyFilesDocAdapter.IonSlidingViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String uploadUrl = mData.get(position).getUploadUrl();
                startActivity(WebActivity.getStartIntent(MyFilesActivity.this, uploadUrl));
            }

            @Override
            public void onDeleteBtnCilck(View view, final int position) {
                final FilesDocResult.BodyBean fileItem = mData.get(position);
                // Deletion runs only from the positive button; cancelling just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(MyFilesActivity.this);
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
                        // The item was read when the dialog opened.
                        deleteFile(fileItem);
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));//设置button的颜色，需要注意的是，这个方法必须放到show方法调用之后
            }

            @Override
            public void onLongClick(View view, int position) {
                // The adapter and the screen switch together so that the adapter's selection state
                // and the visible bars stay in step.
                adapter.setSelect(true);
                choose(true);
            }
        });
        recyclerViewRefresh.setAdapter(adapter);
    }

    /**
     * true hides the upload button and shows the cancel text and the share bar; false restores the
     * normal layout. Callers pair it with adapter.setSelect using the same value.
     */
    public void choose(boolean isSelect) {
        if (isSelect) {
            textRight.setVisibility(View.VISIBLE);
            imgaeUploadfile.setVisibility(View.GONE);
            linearBtm.setVisibility(View.VISIBLE);
        } else {
            textRight.setVisibility(View.GONE);
            imgaeUploadfile.setVisibility(View.VISIBLE);
            linearBtm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel leaves selection mode in both the adapter and the layout.
        if (v == textRight) {
            adapter.setSelect(false);
            choose(false);
        } else if (v == linearBtm) {
            // Sharing needs at least one chosen entry. The chosen entries go to
            // FilesShareActivity, then the selection is cleared and the screen leaves selection
            // mode.
            List<String> chooses = adapter.getChooses();
            if (chooses != null && chooses.size() > 0) {
                startActivity(FilesShareActivity.getStartIntent(MyFilesActivity.this,(ArrayList<String>) chooses));
                adapter.clear();
                choose(false);
            } else
                ToastUtils.showToast(this, "请先选择要分享的文件！");
        } else if (v == imgaeUploadfile) {
            // Opens the system picker for any openable file type; request code 1 is the value
            // onActivityResult checks for.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // FileUtils turns the returned content Uri into a filesystem path, which the
                    // upload steps then read through File.
                    path = FileUtils.getPath(this, data.getData());
                    // Both parts are cut at the last separator: /sdcard/doc/plan.pdf gives
                    // plan.pdf and pdf. With no dot, lastIndexOf returns -1 and the extension
                    // becomes the whole path.
                    String filename = path.substring(path.lastIndexOf("/") + 1, path.length());//截取出文件名
                    String extension = path.substring(path.lastIndexOf(".") + 1, path.length());//截取出扩展名
                    requestUserStore(path);
                    break;
            }
        }
    }

    /**
     * First upload step: asks the server for the account's storage limit and usage, and starts the
     * upload only if the file fits.
     */
    public void requestUserStore(final String path) {
        final File file = new File(path);
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", AbSharedUtil.getString(this, "accountId"));
        apiService.documentGetUserStore(params).enqueue(new Callback<FileUserStoreResult>() {
            @Override
            public void onResponse(Call<FileUserStoreResult> call, Response<FileUserStoreResult> response) {
                if (response.isSuccessful()) {
                    FileUserStoreResult result = response.body();
                    if (result.getCode() == 200 && result.getBody() != null) {
                        int max = result.getBody().getMaxSize();
                        int used = result.getBody().getUsedSize();
                        // Bytes are truncated to whole kilobytes, so 250000 bytes gives 244. With
                        // max 10240 and used 10000 the free space is 240, so this file is refused.
                        int kb = (int) (file.length() / 1024);
                        if (kb <= max - used) {
                            uploadFile(path);
                            // uploadFile is asynchronous, so the dialog is shown before any
                            // response. It is dismissed in the upload callbacks.
                            uploadDialog = DialogFactory.createProgressDialog(MyFilesActivity.this, "正在提交...");
                            uploadDialog.show();
                        } else {
                            ToastUtils.showToast(MyFilesActivity.this, "您选择的文件大小超过剩余存储空间");
                        }
                    } else {
                        // A result with a code other than 200 shows the server's desc message.
                        ToastUtils.showToast(MyFilesActivity.this, result.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<FileUserStoreResult> call, Throwable t) {
            }
        });
    }

    /**
     * Second step: fetches an upload token and passes it, with the path, to uploadQiniuFile. A
     * network failure closes the progress dialog and shows a failure toast.
     */
    private void uploadFile(final String path) {
        apiService.getToken().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    LogUtil.e("token", "token =request");
                    int code = response.body().get("code").getAsInt();
                    if (code == 200) {
                        // The token is read from body.token in the JSON reply.
                        String token = response.body().getAsJsonObject("body").get("token").getAsString();
                        LogUtil.e("token", "token received");
                        uploadQiniuFile(token, path);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                uploadDialogDismiss();
                ToastUtils.showToast(MyFilesActivity.this, "上传失败！");
            }
        });
    }

    /**
     * Third step: sends the file under a key built from a fixed folder prefix and
     * getRequestKey(file), then passes the resulting public URL to uploadDocument.
     */
    private void uploadQiniuFile(String token, String path) {
        if (uploadManager == null)
            uploadManager = new UploadManager();
        File file = new File(path);
        String key = "fileSources/filesManagerment/" + getRequestKey(file);
        uploadManager.put(path, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    //七牛上传成功
                    LogUtil.e("qiniu", "Upload Success");
                    try {
                        if (response != null) {
                            // The URL is built from the key the storage service sends back, not
                            // from the local key.
                            String uploadPath = "http://files.example/" + response.getString("key");
                            LogUtil.e("qiniu", "uploadPath=" + uploadPath);
                            uploadDocument(uploadPath);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        uploadDialogDismiss();
                        ToastUtils.showToast(MyFilesActivity.this, "上传失败！");
                    }
                } else {
                    // Any unsuccessful ResponseInfo ends the flow here and closes the dialog.
                    LogUtil.e("qiniu", "Upload Fail");
                    uploadDialogDismiss();
                    ToastUtils.showToast(MyFilesActivity.this, "上传失败！");
                }
                LogUtil.e("qiniu", "key=" + key);
                LogUtil.e("qiniu", "res=" + response);
            }
        }, null);
    }

    /**
     * Last step: records the uploaded file on the server in this folder, using the name and size
     * of the file at the path field. Any reply or failure closes the dialog, and a success reloads
     * the list.
     */
    private void uploadDocument(String uploadPath) {
        File file = new File(path);
        FileParam fileParam = new FileParam();
        fileParam.setAccountId(AbSharedUtil.getString(this, "accountId"));
        fileParam.setDocName(file.getName());
        fileParam.setUploadUrl(uploadPath);
        // The length is cast to int before the division by 1024, so 5000 bytes gives 4.
        int kb = (int) file.length() / 1024;
        fileParam.setDocSize(kb);
        fileParam.setDocType(0);
        fileParam.setIsPublic("1");
        fileParam.setFolderId(folderId);
        apiService.uploadDocument(fileParam).enqueue(new Callback<FileUploadResultModel>() {
            @Override
            public void onResponse(Call<FileUploadResultModel> call, Response<FileUploadResultModel> response) {
                uploadDialogDismiss();
                if (response.isSuccessful()) {
                    FileUploadResultModel resultModel = response.body();
                    if (resultModel.getCode() == 200 && resultModel.getBody() != null) {
                        //请求文件列表
                        request();
                    } else {
                        ToastUtils.showToast(MyFilesActivity.this, resultModel.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<FileUploadResultModel> call, Throwable t) {
                uploadDialogDismiss();
            }
        });
    }

    /**
     * Can be called from any failure path, because it does nothing if the dialog was never created
     * or is already closed.
     */
    private void uploadDialogDismiss() {
        if (uploadDialog != null && uploadDialog.isShowing())
            uploadDialog.dismiss();
    }

    /**
     * Deletes one document by its id for the current account. Code 200 reloads the list, any other
     * code shows the server's desc, and a network failure shows a failure toast.
     */
    private void deleteFile(FilesDocResult.BodyBean fileItem) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", AbSharedUtil.getString(this, "accountId"));
        params.put("upDocumentId", fileItem.getId());
        apiService.documentDeleteUpDocument(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    int code = response.body().get("code").getAsInt();
                    String desc = response.body().get("desc").getAsString();
                    if (code == 200) {
                        request();
                    } else {
                        ToastUtils.showToast(MyFilesActivity.this, desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(MyFilesActivity.this, "删除失败！");
            }
        });
    }

}
