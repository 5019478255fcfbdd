/*
 * Decides where the app goes at startup from a stored login flag. A logged-in user gets the home
 * screen, and unless the chat client already holds a saved login, the stored account id is posted
 * to the chat registration endpoint before this screen closes. Anyone else is sent to the
 * login-type chooser. onCreate reads accountId and userName once, and request relies on that, so
 * onCreate must run first.
 */
package com.belvalin.smartcampus.teacher.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.activity.login.ChooseLoginTypeActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class LaunchActivity extends SmartBaseActivity {

    /**
     * Loaded from shared preferences in onCreate and sent by request as its only parameter.
     */
    private String accountId;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        accountId = AbSharedUtil.getString(this,"accountId");
        userName = AbSharedUtil.getString(this,"userName");
        // A missing flag defaults to false, so a fresh install always lands on the login chooser.
        boolean isLogin = AbSharedUtil.getBoolean(this, "isLogin", false);
        LogUtil.e("LaunchActivity","isLogin=========="+isLogin);
        if(isLogin){
            // Home is started before request runs, so the home screen shows while this activity
            // stays open until the chat check or the network callback finishes it.
            startActivity(SmartHomeActivity.getStartIntent(this));
            request();
        }else{
            startActivity(new Intent(this, ChooseLoginTypeActivity.class));
            finish();
        }
    }

    private void request() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        LogUtil.d("accountId::: ",accountId + "  ");
        // If a chat login was saved earlier, registration is skipped and the activity closes with
        // no network call.
        if (EMClient.getInstance().isLoggedInBefore()) {
            finish();
            return;
        }
        // Success and failure both just close the activity; the reply body is never read, so
        // registration errors are not surfaced.
        apiService.emchatRegisterUser(params).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                finish();
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                finish();
            }
        });
    }

    private void permissionPrompt() {
        String[] perms = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE
        };
        ActivityCompat.requestPermissions(this, perms, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            int grantResult = grantResults[0];
        }
    }

}
