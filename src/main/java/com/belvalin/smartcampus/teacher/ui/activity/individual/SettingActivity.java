/*
 * Settings screen. It binds its views, shows the app version and the total cache size, and handles
 * three rows. Logout signs out of the chat client, clears the member table, marks the user logged
 * out, opens login-type selection and finishes all tracked activities. Clear cache waits for
 * confirmation through a Snackbar action and then recounts the size. The version row asks the
 * server for the published version and either reports the app is current or opens a dialog that
 * can start an APK download.
 */
package com.belvalin.smartcampus.teacher.ui.activity.individual;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.chat.EMClient;
import com.johnson.commonlibs.common_utils.api.ServiceGenerator;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.ActivityController;
import com.johnson.commonlibs.common_utils.utils.DataCleanManager;
import com.johnson.commonlibs.common_utils.utils.DeviceUtils;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.db.ISmileDB;
import com.belvalin.smartcampus.teacher.db.ISmileDBImpl;
import com.belvalin.smartcampus.teacher.http.ApiService;
import com.belvalin.smartcampus.teacher.http.BaseApiUrl;
import com.belvalin.smartcampus.teacher.http.DownLoadApkTask;
import com.belvalin.smartcampus.teacher.model.VersionUpdate;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.login.ChooseLoginTypeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends SmartBaseActivity implements View.OnClickListener {
    /**
     * These fields are null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.toolbar_setting)
    Toolbar toolbar;
    @Bind(R.id.layout_clear_cache)
    LinearLayout clearCacheLay;
    @Bind(R.id.text_view_cache_value)
    TextView cacheView;

    @Bind(R.id.lay_logot)
    LinearLayout logotLay;
    /**
     * Created in initData; the logout branch runs only when it is non-null.
     */
    private ISmileDB smileDB;

    @Bind(R.id.text_version)
    TextView textVersion;

    @Bind(R.id.linear_version)
    LinearLayout linearVersion;


    private ImmersionBar immersionBar;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run before initView, which uses toolbar and textVersion.
        ButterKnife.bind(this);
        // Assigns the apiService field used by requestCheckVersion, built against the BaseApiUrl
        // endpoint.
        apiService = ServiceGenerator.generate(SmartApplication.getInstance())
                .setEndpoint(BaseApiUrl.class)
                .getApiService(ApiService.class);

        initView();
        initData();
        addListener();

    }

    private void initView() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_333));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.back);
        }

        // Shows the installed version name from DeviceUtils.
        textVersion.setText( DeviceUtils.getVersionName(this));
    }

    private void addListener() {
        logotLay.setOnClickListener(this);
        clearCacheLay.setOnClickListener(this);
        linearVersion.setOnClickListener(this);
    }

    private void initData() {
        if (smileDB == null) {
            smileDB = new ISmileDBImpl(this);
        }
        // Reading the cache size may throw; the exception is only printed, and the label keeps its
        // layout text.
        try {
            cacheView.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Chat logout runs first. Clearing the table, setting the login flag, opening the chooser
        // and finishing all activities all depend on smileDB being set, which initData ensures.
        if (v == logotLay) {
            //清空
            EMClient.getInstance().logout(true);
            if (smileDB != null) {
                smileDB.deleteMemberTable();
                AbSharedUtil.putBoolean(SettingActivity.this,"isLogin",false);
                startActivity(new Intent(SettingActivity.this, ChooseLoginTypeActivity.class));
                ActivityController.finishAllActivities();
            }
        } else if (v == clearCacheLay) {
            // Nothing is cleared until the Snackbar action is pressed; if the bar is dismissed,
            // the cache stays as it is.
            Snackbar.make(v, R.string.clear_cache, Snackbar.LENGTH_LONG)
                    .setAction(getResources().getString(R.string.certain), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                DataCleanManager.clearAllCache(SettingActivity.this);
                                // Recounts after clearing so the label shows what actually
                                // remains.
                                cacheView.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setActionTextColor(getResources().getColor(R.color.colorPrimary))
                    .show();
        }else if(v == linearVersion){
            requestCheckVersion();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //respond to menu item selection.
        int id = item.getItemId();
        // The up arrow closes the screen, and the item still passes on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 检查版本号
     */
    private void requestCheckVersion() {
        apiService.checkVersion()
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // An answer that comes after the screen was left shows nothing.
                        if (isFinishing()) {
                            return;
                        }
                        if(response.isSuccessful()){
                            JsonObject object = response.body();
                            // The whole body is reparsed into VersionUpdate; a null result stops
                            // without any message.
                            VersionUpdate versionUpdate =
                                    gson.fromJson(object.toString(),VersionUpdate.class);
                            if(versionUpdate == null){
                                return;
                            }
                            // The code is compared as a string here, unlike the integer check used
                            // elsewhere.
                            if(versionUpdate.getCode().equals("200")){
                                // Both version strings are turned into ints by
                                // DeviceUtils.getIntVersion. Only a strictly greater server value
                                // opens the dialog; if both convert to 12, the already-current
                                // toast appears.
                                int intNetVersion  = DeviceUtils.getIntVersion(versionUpdate.getBody().getPublishVersion());
                                int intLocalVersion = DeviceUtils.getIntVersion(DeviceUtils.getConnectVersion(SettingActivity.this));
                                if(intNetVersion  > intLocalVersion){
                                    getVersionDialog(versionUpdate.getBody().getPublishUrl(),versionUpdate.getBody().getPublishInfomation());
                                }else{
                                    Toast.makeText(SettingActivity.this,"您当前已是最新版本！",Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                // A non-200 code shows the same network-failure text as a
                                // transport failure.
                                Toast.makeText(SettingActivity.this,"网络链接失败！",Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(SettingActivity.this,"网络链接失败！",Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Builds the update dialog from dialog_version_update. The text has both "<br>" and "<br/>"
     * removed before it is shown.
     */
    private void getVersionDialog(final String url, String text) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_version_update, null, false);
        TextView canceUpdateView = (TextView) view.findViewById(R.id.version_cancel_update_view);
        TextView updateView = (TextView) view.findViewById(R.id.version_update_view);
        TextView textUpdate = (TextView) view.findViewById(R.id.text_update);
        textUpdate.setText(text.replaceAll("<br>","").replaceAll("<br/>",""));

        final Dialog versionDialog = DialogFactory.showDialog(this, view);
        // Touching outside the dialog does not close it; the two buttons below each dismiss it.
        versionDialog.setCanceledOnTouchOutside(false);
        versionDialog.show();

        updateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                versionDialog.dismiss();

                // The dialog is dismissed first, then DownLoadApkTask starts with the published
                // URL.
                new DownLoadApkTask(SettingActivity.this).execute(url);
            }
        });
        //取消下载
        canceUpdateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                versionDialog.dismiss();
            }
        });
    }
}
