package com.belvalin.smartcampus.teacher.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.johnson.commonlibs.common_utils.utils.ActivityController;
import com.johnson.commonlibs.common_utils.api.ServiceGenerator;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.http.ApiService;
import com.belvalin.smartcampus.teacher.http.BaseApiUrl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Base of the app's screens: the campus server's service, a Gson and the screen's Glide requests;
 * each open screen is known to ActivityController, so that logging out can close them all.
 */
public class SmartBaseActivity extends AppCompatActivity {

    public ApiService apiService;
    public Gson gson;
    public RequestManager requestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ServiceGenerator.generate(SmartApplication.getInstance())
                .setEndpoint(BaseApiUrl.class)
                .getApiService(ApiService.class);
        gson = new Gson();
        requestManager = Glide.with(this);
        ActivityController.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityController.removeActivity(this);
        super.onDestroy();
    }

    /**
     * True when the permissions are granted already; otherwise asks for the missing ones, and the
     * answer comes to onRequestPermissionsResult with this request code.
     */
    public boolean checkPermission(String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        return false;
    }

    public boolean checkPermission(String permission, int requestCode) {
        return checkPermission(new String[]{permission}, requestCode);
    }

    /** True when the answer to a permission request grants every permission that was asked for. */
    protected boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The upload key of a file: the time now, a random UUID, so that files sent in the same
     * millisecond differ, and the file's name from the letter before its extension.
     */
    protected String getRequestKey(File file) {
        String path = file.getAbsolutePath();
        return System.currentTimeMillis() + "_" + UUID.randomUUID() + "_"
                + path.substring(Math.max(0, path.lastIndexOf(".") - 1));
    }
}
