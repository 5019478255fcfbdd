/*
 * Teacher screen for managing files, with two tabs that swap MyFilesFragment and
 * FilesCollectFragment into one container, a dialog for creating folders, and an upload chain. An
 * upload runs in this order: a file is picked through the system chooser, then the storage quota
 * is checked, an upload token is fetched, the file is put to storage with the Qiniu UploadManager,
 * and the document is registered with the backend. After that, MyFilesFragment reloads its list.
 * Each step starts the next from inside its Retrofit or upload callback. The steps share the
 * `path` field and the `uploadDialog` progress dialog, which the end and failure branches close
 * through uploadDialogDismiss. A selection listener on MyFilesFragment switches the toolbar
 * between the add/upload icons and a single text button.
 */
package com.belvalin.smartcampus.teacher.ui.activity.filesmanage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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
import com.belvalin.smartcampus.teacher.model.filemanage.CreateFolderResultModel;
import com.belvalin.smartcampus.teacher.model.filemanage.FileParam;
import com.belvalin.smartcampus.teacher.model.filemanage.FileUploadResultModel;
import com.belvalin.smartcampus.teacher.model.filesmanager.FileUserStoreResult;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The annotated fields are filled only when ButterKnife.bind runs in onCreate, so nothing may
 * touch them before that call.
 */
public class FilesManageActivity extends SmartBaseActivity implements View.OnClickListener {

    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.imgae_addfile)
    ImageView imgaeAddfile;
    @Bind(R.id.imgae_uploadfile)
    ImageView imgaeUploadfile;
    @Bind(R.id.linear_file_setting)
    LinearLayout linearFileSetting;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.text_myfiles)
    TextView textMyfiles;
    @Bind(R.id.text_files_collect)
    TextView textFilesCollect;
    @Bind(R.id.linear_content)
    LinearLayout linearContent;
    @Bind(R.id.text_right)
    TextView textRight;
    /**
     * The same two fragment instances are made once in initView and reused on every tab switch, so
     * the listener set on this one and its loaded state survive switching.
     */
    private MyFilesFragment myFilesFragment;
    private FilesCollectFragment filesCollectFragment;
    /**
     * This holds the path of the last file the user picked. uploadDocument reads it at the end of
     * the chain instead of taking a parameter, so it must still hold the same file when that step
     * runs.
     */
    private String path;
    /**
     * The upload manager is created on the first upload and then reused for later ones.
     */
    private UploadManager uploadManager;
    /**
     * One progress dialog is shared by folder creation and by uploads; each new operation replaces
     * the reference.
     */
    private Dialog uploadDialog;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, FilesManageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files_manage);
        // Binding has to come after setContentView so the ids can be found, and before initView,
        // which uses the bound views at once.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the toolbar's up arrow is handled here, and it closes the screen; the item is still
        // passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sets up the toolbar, routes the clicks of all five controls to onClick, and creates both
     * fragments. It then shows the "my files" tab first.
     */
    private void initView() {
        toolbar.setTitle(R.string.title_files);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        textMyfiles.setOnClickListener(this);
        textFilesCollect.setOnClickListener(this);
        textRight.setOnClickListener(this);
        imgaeAddfile.setOnClickListener(this);
        imgaeUploadfile.setOnClickListener(this);
        myFilesFragment = new MyFilesFragment();
        filesCollectFragment = new FilesCollectFragment();
        // When MyFilesFragment enters or leaves its selection mode, it reports that here, and
        // choose() swaps the toolbar buttons to match.
        myFilesFragment.setSelectListener(new MyFilesFragment.SelectListener() {
            @Override
            public void chooseSelect(boolean isSelect) {
                choose(isSelect);
            }
        });
        refreshFragment(myFilesFragment);
    }

    /**
     * Using replace rather than add keeps a single fragment in the container. onClick repeats the
     * same transaction inline for the tab switches.
     */
    private void refreshFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.linear_content, fragment);
        ft.commit();
    }

    @Override
    public void onClick(View v) {

        // The two tabs trade focused and plain backgrounds and text colours. linearFileSetting,
        // which holds the add and upload icons, is visible only while "my files" is shown.
        if (v == textMyfiles) {
            textMyfiles.setBackgroundResource(R.drawable.shape_type_bg_focus_left);
            textMyfiles.setTextColor(getResources().getColor(R.color.white));
            textFilesCollect.setBackgroundResource(R.drawable.shape_type_bg_right);
            textFilesCollect.setTextColor(getResources().getColor(R.color.bg_classes));
            linearFileSetting.setVisibility(View.VISIBLE);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.linear_content, myFilesFragment);
            ft.commit();
        } else if (v == textFilesCollect) {
            textMyfiles.setBackgroundResource(R.drawable.shape_type_bg_left);
            textMyfiles.setTextColor(getResources().getColor(R.color.bg_classes));
            textFilesCollect.setBackgroundResource(R.drawable.shape_type_bg_focus_right);
            textFilesCollect.setTextColor(getResources().getColor(R.color.white));
            linearFileSetting.setVisibility(View.GONE);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.linear_content, filesCollectFragment);
            ft.commit();
        } else if (v == textRight) {
            choose(false);
            myFilesFragment.choose(false);
        } else if (v == imgaeAddfile) {
            // A new dialog is inflated on each tap, and its two buttons close over this dialog
            // instance and its name field.
            final Dialog dialog = new Dialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_create_file, null);
            dialog.setContentView(view);
            dialog.show();
            TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tvCConfrim = (TextView) view.findViewById(R.id.tv_confrim);
            final EditText etFileName = (EditText) view.findViewById(R.id.et_file_name);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });

            tvCConfrim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Trimming makes a name made only of spaces count as empty, so it gets the
                    // prompt toast and no request is sent.
                    String name = etFileName.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        // createFolder only enqueues the call. Retrofit delivers the callback on
                        // the main thread after this handler returns, so by then the progress
                        // dialog assigned next already exists and can be dismissed.
                        createFolder(name);
                        uploadDialog = DialogFactory.createProgressDialog(FilesManageActivity.this, "正在创建...");
                        uploadDialog.show();
                        dialog.dismiss();
                    } else {
                        ToastUtils.showToast(FilesManageActivity.this, "请输入文件夹名称");
                    }

                }
            });
        } else if (v == imgaeUploadfile) {
            // Request code 1 here must match the single case in onActivityResult, or the picked
            // file is ignored.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");//无类型限制
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1);
        }
    }

    /**
     * Creates a public folder ("1") for the account id kept in shared preferences. The list
     * reloads only when the HTTP call succeeds and the body has code 200 with a non-null body. Any
     * other code shows the server's desc, while an HTTP error or a network failure just closes the
     * progress dialog.
     */
    public void createFolder(String folderName) {
        FileParam param = new FileParam();
        param.setAccountId(AbSharedUtil.getString(this, "accountId"));
        param.setFolderName(folderName);
        param.setIsPublic("1");
        Call<CreateFolderResultModel> call = apiService.createFolder(param);
        call.enqueue(new Callback<CreateFolderResultModel>() {
            @Override
            public void onResponse(Call<CreateFolderResultModel> call, Response<CreateFolderResultModel> response) {
                uploadDialogDismiss();
                if (response.isSuccessful()){
                    CreateFolderResultModel model = response.body();
                    if (model.getCode()==200&&model.getBody()!=null){
                        myFilesFragment.request();
                    }else{
                        ToastUtils.showToast(FilesManageActivity.this,model.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateFolderResultModel> call, Throwable t) {
                uploadDialogDismiss();
            }
        });

    }


    /**
     * true hides the add and upload icons and shows the right-hand text for ending the selection;
     * false does the reverse.
     */
    public void choose(boolean isSelect) {

        if (isSelect) {
            textRight.setVisibility(View.VISIBLE);
            imgaeAddfile.setVisibility(View.GONE);
            imgaeUploadfile.setVisibility(View.GONE);
        } else {
            textRight.setVisibility(View.GONE);
            imgaeAddfile.setVisibility(View.VISIBLE);
            imgaeUploadfile.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This no-argument overload fetches the quota only to pass its body to MyFilesFragment for
     * display, and it starts no upload.
     */
    public void requestUserStore(){
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", AbSharedUtil.getString(this, "accountId"));
        Call<FileUserStoreResult> call = apiService.documentGetUserStore(params);
        call.enqueue(new Callback<FileUserStoreResult>() {
            @Override
            public void onResponse(Call<FileUserStoreResult> call, Response<FileUserStoreResult> response) {

                if (response.isSuccessful()){
                    FileUserStoreResult model=response.body();
                    myFilesFragment.refreshStore(model.getBody());
                }

            }

            @Override
            public void onFailure(Call<FileUserStoreResult> call, Throwable t) {

            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled chooser returns another result code, so nothing happens and `path` keeps its
        // previous value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 获得所选文件的uri
                    Uri uri = data.getData();
                    // 获取文件的路径
                    path = FileUtils.getPath(this, uri);
                    String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
                    String ext = path.substring(path.lastIndexOf(".") + 1, path.length());
                    // Calls the overload that takes a path, which checks the quota before any
                    // upload starts.
                    requestUserStore(path);
                    break;
            }
        }
    }

    /**
     * Gate of the upload chain: the file is uploaded only if its size fits in the space the quota
     * response reports as left.
     */
    public void requestUserStore(final String path){
        final File file = new File(path);
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", AbSharedUtil.getString(this, "accountId"));
        Call<FileUserStoreResult> call = apiService.documentGetUserStore(params);
        call.enqueue(new Callback<FileUserStoreResult>() {
            @Override
            public void onResponse(Call<FileUserStoreResult> call, Response<FileUserStoreResult> response) {

                if (response.isSuccessful()){
                    FileUserStoreResult model=response.body();
                    if (model.getCode()==200&&model.getBody()!=null){
                        int maxSize=model.getBody().getMaxSize();
                        int usedSize=model.getBody().getUsedSize();
                        // The file length is divided by 1024 and the remainder dropped. For
                        // example, 5000 bytes gives 4, and a file under 1024 bytes gives 0.
                        int docSize=(int)(file.length()/1024L);
                        // With maxSize 10240 and usedSize 10238, 2 units are left, so the 4-unit
                        // file above is refused with a toast and no dialog is shown.
                        if (docSize<=(maxSize-usedSize)){
                            // The token request is enqueued first, and the dialog is assigned
                            // right after. Its callbacks run later on the main thread, so they
                            // find the dialog in place.
                            uploadFile(path);
                            uploadDialog= DialogFactory.createProgressDialog(FilesManageActivity.this,"正在提交...");
                            uploadDialog.show();
                        }else{
                            ToastUtils.showToast(FilesManageActivity.this,"您选择的文件大小超过剩余存储空间");
                        }
                    }else{
                        ToastUtils.showToast(FilesManageActivity.this,model.getDesc());
                    }
                }

            }

            @Override
            public void onFailure(Call<FileUserStoreResult> call, Throwable t) {

            }
        });
    }

    private void uploadFile(final String path) {
        // Fetches an upload token from the backend. The response is read as a raw JSON object,
        // with the token nested under body.token.
        apiService.getToken().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    LogUtil.e("token","token =request");
                    // Only code 200 leads to the storage upload; any other code stops the chain
                    // and closes the dialog with a message.
                    if ((response.body().get("code").getAsInt()) == 200) {
                        String token = response.body().getAsJsonObject("body").get("token").getAsString();
                        LogUtil.e("token", "token received");
                        uploadQiniuFile(token, path);
                        return;
                    }
                }
                uploadDialogDismiss();
                ToastUtils.showToast(FilesManageActivity.this, "上传失败");
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                uploadDialogDismiss();
                ToastUtils.showToast(FilesManageActivity.this, "上传失败");
            }
        });
    }

    /**
     * The storage key is the fixed prefix plus whatever getRequestKey derives from the file. The
     * last argument passes no upload options.
     */
    private void uploadQiniuFile(String token, final String path) {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        File file = new File(path);
        String key = "fileSources/filesManagerment/" + getRequestKey(file);
        uploadManager.put(path, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {

                        // On success, the key returned in the response is appended to a base
                        // address to form the stored link, and that link is sent to
                        // uploadDocument.
                        if (info.isOK()) {

                            LogUtil.e("qiniu", "Upload Success");
                            String downloadUrl = null;
                            ;
                            String uploadUrl = null;
                            if (res != null) {
                                try {
                                    downloadUrl = res.getString("key");
                                    uploadUrl = "http://files.example/" + downloadUrl;
                                    LogUtil.e("qiniu", "uploadPath=" + uploadUrl);

                                    uploadDocument(uploadUrl);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            // A failed put closes the dialog and shows the failure toast. The log
                            // lines below run on both branches.
                            LogUtil.e("qiniu", "Upload Fail");
                            uploadDialogDismiss();
                            ToastUtils.showToast(FilesManageActivity.this, "上传失败");
                        }
                        LogUtil.e("qiniu", "key=" + key);
                        LogUtil.e("qiniu", "res=" + res);
                    }
                }, null);

    }

    /**
     * Registers the uploaded file with the backend as a public document of type 0. The name and
     * size come from the `path` field, not from the upload key.
     */
    private void uploadDocument(String uploadUrl) {
        File file = new File(path);
        FileParam param = new FileParam();
        param.setAccountId(AbSharedUtil.getString(this, "accountId"));
        param.setDocName(file.getName());
        param.setUploadUrl(uploadUrl);
        // The cast binds before the division, so the length becomes an int first and is then
        // divided: 5000 bytes gives 4, as in the quota check.
        param.setDocSize((int) file.length() / 1024);
        param.setIsPublic("1");
        param.setDocType(0);

        Call<FileUploadResultModel> call = apiService.uploadDocument(param);
        call.enqueue(new Callback<FileUploadResultModel>() {
            @Override
            public void onResponse(Call<FileUploadResultModel> call, Response<FileUploadResultModel> response) {
                // The dialog is closed before the result is examined, so it goes away on every
                // outcome of this last step.
                uploadDialogDismiss();
                if (response.isSuccessful()){
                    FileUploadResultModel model= response.body();
                    if (model.getCode()==200&&model.getBody()!=null){
                        // A success reloads the list in MyFilesFragment so the new document
                        // appears.
                        myFilesFragment.request();
                    }else{
                        ToastUtils.showToast(FilesManageActivity.this,model.getDesc());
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
     * Callers reach this both when no dialog has been created yet and after it is already closed;
     * the check makes both cases do nothing.
     */
    private void uploadDialogDismiss() {
        if (uploadDialog != null && uploadDialog.isShowing())
            uploadDialog.dismiss();
    }
}
