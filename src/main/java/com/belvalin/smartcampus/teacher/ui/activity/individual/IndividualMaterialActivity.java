/*
 * Shows the signed-in account's profile: the nickname and username come from the local database,
 * and a circular avatar loads from a stored URL. Tapping the avatar opens a picker dialog, and the
 * chosen file goes through a three-step asynchronous chain. First an upload token is fetched, then
 * the file is uploaded to Qiniu under a timestamp key, and finally the new URL is posted to the
 * server. Each step starts the next one from its own callback. Only after the server answers with
 * code 200 is the URL saved under "headIconUrl", shown, and passed to the static listener set by
 * setHeadInterface.
 */
package com.belvalin.smartcampus.teacher.ui.activity.individual;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.gyf.barlibrary.ImmersionBar;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.GlideCircleTransform;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.db.ISmileDB;
import com.belvalin.smartcampus.teacher.db.ISmileDBImpl;
import com.belvalin.smartcampus.teacher.model.AccountModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.fragment.dialog.ChooseImgDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人资料
 */

public class IndividualMaterialActivity extends SmartBaseActivity implements View.OnClickListener, ChooseImgDialog.InterfaceCommunicator {

    /**
     * These fields are package-visible because the ViewBinder assigns them directly. They are null
     * until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.toolbar_material)
    Toolbar toolbar;
    @Bind(R.id.text_view_user_code)
    TextView userCodeView;//账号
    @Bind(R.id.text_view_nick_name)
    TextView nickNameView;//姓名
    @Bind(R.id.image_view_head)
    ImageView headImg;

    /**
     * Static, so one listener is shared by every instance and stays until setHeadInterface
     * replaces it. It is notified only after the server accepts a new avatar.
     */
    private static IndividualMaterialActivity.InterfaceModifyHead interfaceModifyHead;//	修改头像回调接口
    /**
     * Created on first use in initData.
     */
    private ISmileDB smileDB;
    private ImmersionBar immersionBar;
    /**
     * Created on the first upload and reused for later ones.
     */
    private UploadManager uploadManager;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, IndividualMaterialActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_material);
        // Binding must come first because initView, initData and initListener all use the bound
        // views.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }


    private void initListener() {
        headImg.setOnClickListener(this);
    }


    private void initData() {
        if (null == smileDB) {
            smileDB = new ISmileDBImpl(this);
        }
        AccountModel info = smileDB.queryMemberContent();
        nickNameView.setText(info.getNickname());
        userCodeView.setText(info.getUsername());

        // This preference is written by modifyStudentInfo after a successful update, so reopening
        // the screen shows the latest avatar.
        String headImgUrl = AbSharedUtil.getString(this, "headIconUrl");
        showHeadImg(headImgUrl);
    }


    private void initView() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_333));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);//显示返回键
            actionBar.setHomeAsUpIndicator(R.mipmap.back);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        //点击头像
        if (v == headImg) {
            ChooseImgDialog dialog = new ChooseImgDialog();
            // The dialog reports the chosen image back through sendFileInfo, which starts the
            // upload chain.
            dialog.setOnCommunicator(IndividualMaterialActivity.this);
            dialog.show(getSupportFragmentManager(), "headDialog");
        }
    }

    /**
     * 回调接口返回图片路径
     */
    @Override
    public void sendFileInfo(String filePath, String fileName) {
        LogUtil.e("sendFileInfo", "filePath===" + filePath);
        saveLeaveInfo(filePath);
    }

    /**
     * Step one of the upload chain. The next step starts only when the HTTP call succeeds and the
     * body's code is 200. Any other response ends the chain without a message; only a network
     * failure shows the toast.
     */
    private void saveLeaveInfo(final String filePath) {
        Call<JsonObject> responseBodyCall = apiService.getToken();//获取七牛token
        responseBodyCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    LogUtil.e("token", "token =request");
                    if (response.body().get("code").getAsInt() == 200) {
                        // The token is read from body.token and passed on with the file path.
                        JsonObject jsonObjectBody = response.body().getAsJsonObject("body");
                        String token = jsonObjectBody.get("token").getAsString();
                        LogUtil.e("token", "token received");
                        uploadQiniuFile(token, filePath);
                    }
                }
            }

            // A network failure here shows a message, and the upload stops.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(IndividualMaterialActivity.this, "上传失败");
            }
        });
    }

    private void uploadQiniuFile(String token, final String filePath) {
        if (null == uploadManager) {
            uploadManager = new UploadManager();
        }
        // The object key is the current epoch milliseconds followed by ".jpg", so each upload gets
        // a new name and URL.
        String key = System.currentTimeMillis() + ".jpg";

        // The final null means no extra upload options; the handler receives the result once the
        // upload finishes.
        uploadManager.put(filePath, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            LogUtil.e("qiniu", "Upload Success");
                            String uploadPath;
                            if (null != res) {
                                try {
                                    uploadPath = "http://cdn.example/" + res.getString("key");
                                    LogUtil.e("qiniu", "uploadPath=" + uploadPath);
                                    modifyStudentInfo(uploadPath);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtil.e("qiniu", "Upload Fail");
                            ToastUtils.showToast(IndividualMaterialActivity.this, "上传失败");
                        }
                        LogUtil.e("qiniu", "key=" + key);
                        LogUtil.e("qiniu", "res=" + res);

                    }
                }, null);
    }

    /**
     * 修改学生头像
     *
     * @param uploadPath 七牛返回的路径
     */
    private void modifyStudentInfo(final String uploadPath) {
        // The request pairs the stored accountId with the new avatar URL.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("accountId", AbSharedUtil.getString(this, "accountId"));
        hashMap.put("headIconUrl", uploadPath);
        Call<JsonObject> call = apiService.modifyHeadInfo(hashMap);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && null != response.body()) {
                    if (response.body().get("code").getAsInt() == 200) {
                        // The preference, the image view and the listener are updated only on code
                        // 200, so the stored URL matches what the server accepted.
                        AbSharedUtil.putString(IndividualMaterialActivity.this, "headIconUrl", uploadPath);
                        showHeadImg(uploadPath);
                        if (null != interfaceModifyHead) {
                            interfaceModifyHead.modifyHead(uploadPath);
                        }
                    } else {
                        ToastUtils.showToast(IndividualMaterialActivity.this, "上传失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(IndividualMaterialActivity.this, "上传失败");
            }
        });

    }

    /**
     * 显示头像
     */
    private void showHeadImg(String headUrl) {
        // Glide crops the image to a circle, caches the transformed result on disk, and bypasses
        // the memory cache. The male icon shows while loading and whenever loading fails.
        requestManager
                .load(headUrl)
                .bitmapTransform(new GlideCircleTransform(this))
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .skipMemoryCache(true)
                .error(R.mipmap.male)
                .placeholder(R.mipmap.male)
                .into(headImg);
    }

    /**
     * Replaces the shared listener; passing null stops notifications, since the caller checks for
     * null before calling it.
     */
    public static void setHeadInterface(InterfaceModifyHead interfaceModifyHead2) {
        interfaceModifyHead = interfaceModifyHead2;
    }

    /**
     * Receives the new avatar URL after the server has accepted it.
     */
    public interface InterfaceModifyHead {
        void modifyHead(String headUrl);
    }

}
