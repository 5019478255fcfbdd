/*
 * Shows the login choices and, on creation, runs two integrity checks whose results gate one of
 * the buttons. onCreate binds views, initialises ImmersionBar, runs the signature check
 * synchronously, then checkCRC hashes the CRC of classes.dex from the installed package and
 * requests the expected value from the server. orginalCrc stays null until that request succeeds
 * with a body, and the inside-login button refuses to proceed while it is empty. Each other button
 * starts another activity.
 */
package com.belvalin.smartcampus.teacher.ui.activity.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.gyf.barlibrary.ImmersionBar;
import com.johnson.commonlibs.common_utils.utils.AbMd5;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.access.FuDanRegistActivity;
import com.belvalin.smartcampus.teacher.util.SignCheck;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseLoginTypeActivity extends SmartBaseActivity {
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.button_inside_login)
    RelativeLayout buttonInsideLogin;
    @Bind(R.id.button_outside_login)
    RelativeLayout buttonOutsideLogin;
    @Bind(R.id.tv_regist)
    TextView tvRegist;
    @Bind(R.id.textview_forget_pwd)
    TextView textviewForgetPwd;
    @Bind(R.id.rlyt_1)
    RelativeLayout rlyt1;
    @Bind(R.id.activity_login)
    ConstraintLayout activityLogin;
    private ImmersionBar immersionBar;
    /**
     * Expected value from the server; null until checkCRC's response delivers checkStr, and
     * onViewClicked reads it to decide whether inside login may proceed.
     */
    private String orginalCrc;
    /**
     * MD5 of the local classes.dex CRC written as decimal text; stays null if the package file
     * could not be opened.
     */
    private String md5Crc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_login);
        ButterKnife.bind(this);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        checkSing();
        checkCRC();
    }

    @OnClick({R.id.button_inside_login, R.id.button_outside_login, R.id.tv_regist, R.id.textview_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_inside_login:
                // An empty orginalCrc means the server check has not completed, so a network
                // dialog appears instead of the login screen; once orginalCrc is set, inside login
                // opens whether or not it matched md5Crc.
                if (TextUtils.isEmpty(orginalCrc)) {
                    Dialog dialog = DialogFactory.createConfirmDialog(this, "", "联网失败，请检查网络状态后重新启动app", (dialogInterface, whichButton) -> {
                    }, "确定", null, null);
                    dialog.show();
                    ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    startActivity(new Intent(this, FuDanIntsideLoginActivity.class));
                }
                break;
            case R.id.button_outside_login:
                startActivity(LoginActivity.getStartIntent(this));
                break;
            case R.id.textview_forget_pwd:
                startActivity(ResetPwdActivity.getStartIntent(this));
                break;
            case R.id.tv_regist:
                startActivity(new Intent(this, FuDanRegistActivity.class));
                break;
        }
    }

    /**
     * Runs synchronously in onCreate before checkCRC; on failure it only shows a dialog whose
     * click listener is empty, so navigation stays possible.
     */
    private void checkSing() {
        SignCheck signCheck = new SignCheck(this, "74:AB:51:1E:67:0C:28:DA:FE:42:D4:DC:8C:08:37:A5:C4:EE:75:F7");
        if (!signCheck.check()) {
            //非正版app
            Dialog dialog = DialogFactory.createConfirmDialog(this, "", "当前app有问题，请前往官方渠道下载正版app", (dialogInterface, whichButton) -> {
            }, "确定", null, null);
            dialog.show();
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        }

    }

    private void checkCRC() {
        try {
            // getPackageCodePath points to the installed package file, opened here as a zip; if
            // opening throws, the stack trace is printed, md5Crc stays null and the server request
            // below still runs.
            ZipFile zipFile = new ZipFile(getApplicationContext().getPackageCodePath());
            ZipEntry zipEntry = zipFile.getEntry("classes.dex");
            // The entry's CRC value is turned into decimal text before hashing, so a CRC of 12345
            // hashes the string "12345".
            md5Crc = AbMd5.MD5(zipEntry.getCrc() + "");
            Log.e("checkcrc", md5Crc);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The callback runs after onCreate has returned, so orginalCrc is filled asynchronously
        // and the inside-login button can be tapped before it arrives.
        apiService.getCrcCheck().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    LogUtil.e("crc", "body==" + response.body().toString());
                    int code = response.body().get("code").getAsInt();
                    String desc = response.body().get("desc").getAsString();
                    if (code == 200) {
                        JsonObject jsonObject = response.body().getAsJsonObject("body");
                        if (jsonObject != null) {
                            // The server's checkStr is compared to the local hash with equals; any
                            // difference, including a null md5Crc, shows the same dialog as the
                            // signature check.
                            orginalCrc = jsonObject.get("checkStr").getAsString();
                            if (!orginalCrc.equals(md5Crc)) {
                                Dialog dialog = DialogFactory.createConfirmDialog(ChooseLoginTypeActivity.this, "", "当前app有问题，请前往官方渠道下载正版app", (dialogInterface, whichButton) -> {
                                }, "确定", null, null);
                                dialog.show();
                                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
                            }
                        }
                    } else {
                        // A non-200 code only shows desc; orginalCrc stays null, so inside login
                        // keeps showing the network dialog.
                        ToastUtils.showToast(ChooseLoginTypeActivity.this, desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure leaves orginalCrc null and asks the user to restart the app;
                // checkCRC runs only from onCreate, so nothing on this screen retries it.
                Dialog dialog = DialogFactory.createConfirmDialog(ChooseLoginTypeActivity.this, "", "联网失败，请检查网络状态后重新启动app", (dialogInterface, whichButton) -> {
                }, "确定", null, null);
                dialog.show();
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
    }
}
