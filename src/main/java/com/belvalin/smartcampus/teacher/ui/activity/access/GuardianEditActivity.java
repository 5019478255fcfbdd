package com.belvalin.smartcampus.teacher.ui.activity.access;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.JsonObject;
import com.gyf.barlibrary.ImmersionBar;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.contract.GuardianEditContract;
import com.belvalin.smartcampus.teacher.contract.presenter.GuardianEditPresenter;
import com.belvalin.smartcampus.teacher.databinding.ActivityGuardianEditBinding;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.fragment.dialog.ChooseImgDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 人像采集: the portrait of the logged-in person that the lab doors recognise. Mode 0 (自动模式)
 * takes the picture as the screen opens and saves it as soon as it is taken; mode 1 (手动模式)
 * takes it when the shot button is pressed and saves it with the submit button. The picture comes
 * from ChooseImgDialog, as the app's other photo choosers take theirs. It is uploaded (upload token
 * from the server), its URL saved by the presenter, and kept as "portraitUrl", which the screen
 * shows as the state of the collection.
 */
public class GuardianEditActivity extends SmartBaseActivity implements GuardianEditContract.View,
        ChooseImgDialog.InterfaceCommunicator, View.OnClickListener {

    private ActivityGuardianEditBinding binding;
    private GuardianEditPresenter presenter;
    private Dialog dialogUpload;
    /** 0 automatic, 1 manual. */
    private int mode;
    /** The picture taken and not yet saved. */
    private String filePath;
    private String portraitUrl;
    /** The URL being saved, kept as the portrait once the presenter reports it saved. */
    private String portraitUrlToSave;

    public static Intent getStartIntent(Context context, int mode) {
        Intent intent = new Intent(context, GuardianEditActivity.class);
        intent.putExtra("mode", mode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guardian_edit);
        presenter = new GuardianEditPresenter(this);
        mode = getIntent().getIntExtra("mode", 0);
        ImmersionBar.with(this).init();
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.back);
        }
        dialogUpload = DialogFactory.createProgressDialog(this, "正在提交...");
        binding.editName.setText(AbSharedUtil.getString(this, "nickName"));
        binding.editName.setEnabled(false);
        binding.textRelationship.setText("本人");
        binding.imageShot.setOnClickListener(this);
        binding.imageReset.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        // The automatic mode saves what is taken, so it has no submit button.
        binding.linearBtm.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        showState(AbSharedUtil.getString(this, "portraitUrl"));
        if (mode == 0) {
            shoot();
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
    public void onClick(View view) {
        if (view == binding.imageShot) {
            shoot();
        } else if (view == binding.imageReset) {
            filePath = null;
            showState(portraitUrl);
        } else if (view == binding.button) {
            if (StrUtils.isEmpty(filePath)) {
                showToast("请先拍摄人像！");
            } else {
                save();
            }
        }
    }

    private void shoot() {
        ChooseImgDialog imgDialog = new ChooseImgDialog();
        imgDialog.setOnCommunicator(this);
        imgDialog.show(getSupportFragmentManager(), "portraitDialog");
    }

    @Override
    public void sendFileInfo(String path, String name) {
        filePath = path;
        requestManager.load(new File(path)).into(binding.imagePhoto);
        binding.imageReset.setVisibility(View.VISIBLE);
        binding.textDes.setText(mode == 0 ? R.string.lab_portrait_auto : R.string.lab_portrait_manual);
        if (mode == 0) {
            save();
        }
    }

    /** Uploads the picture with a token of the server, then has the presenter save its URL. */
    private void save() {
        dialogUpload.show();
        final String path = filePath;
        apiService.getToken().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null && response.body().get("code").getAsInt() == 200) {
                    String token = response.body().getAsJsonObject("body").get("token").getAsString();
                    upload(token, path);
                } else {
                    saveSuccess(false);
                    showToast("保存失败！");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                saveSuccess(false);
                showToast("保存失败！");
            }
        });
    }

    private void upload(String token, String path) {
        new UploadManager().put(path, System.currentTimeMillis() + ".jpg", token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                try {
                    if (info.isOK() && res != null) {
                        portraitUrlToSave = "http://files.example/" + res.getString("key");
                        presenter.saveData(AbSharedUtil.getString(GuardianEditActivity.this, "accountId"), portraitUrlToSave);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                saveSuccess(false);
                showToast("保存失败！");
            }
        }, null);
    }

    /** The portrait collected so far, or that there is none. */
    private void showState(String url) {
        portraitUrl = url;
        binding.imageReset.setVisibility(View.GONE);
        if (StrUtils.isEmpty(url)) {
            binding.imagePhoto.setImageDrawable(null);
            binding.textDes.setText(R.string.lab_portrait_none);
        } else {
            requestManager.load(url).into(binding.imagePhoto);
            binding.textDes.setText(R.string.lab_portrait_done);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /** Shows or hides the person's name and relationship rows. */
    @Override
    public void showEditDataList(boolean flag) {
        binding.linearRelationship.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void saveSuccess(boolean flag) {
        if (dialogUpload.isShowing()) {
            dialogUpload.dismiss();
        }
        if (flag) {
            filePath = null;
            AbSharedUtil.putString(this, "portraitUrl", portraitUrlToSave);
            showState(portraitUrlToSave);
        }
    }
}
