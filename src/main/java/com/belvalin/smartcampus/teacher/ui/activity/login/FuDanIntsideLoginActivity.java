/*
 * Runs a one-field login screen. The user types a user name, and tapping the button validates it
 * and sends it to the login API along with a sign from AbMd5.getSign. A reply with code 200
 * becomes a LoginAccount, which is saved to shared preferences and the local database before the
 * home screen opens. A 401 reply instead fetches an authorization URL and opens it in WebActivity
 * under request code 102, and an OK return from that page repeats the login. The network callbacks
 * reuse fields that initData creates, so initData must run in onCreate before any click can reach
 * requestLogin.
 */
package com.belvalin.smartcampus.teacher.ui.activity.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.gyf.barlibrary.ImmersionBar;
import com.johnson.commonlibs.common_utils.api.ServiceGenerator;
import com.johnson.commonlibs.common_utils.utils.AbMd5;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.IntentFactory;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.db.ISmileDB;
import com.belvalin.smartcampus.teacher.db.ISmileDBImpl;
import com.belvalin.smartcampus.teacher.http.ApiService;
import com.belvalin.smartcampus.teacher.http.WebApiUrl;
import com.belvalin.smartcampus.teacher.model.AccountModel;
import com.belvalin.smartcampus.teacher.model.access.MedicalSchoolAccount;
import com.belvalin.smartcampus.teacher.model.login.LoginAccount;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;

import java.util.HashMap;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuDanIntsideLoginActivity extends SmartBaseActivity {
    @Bind(R.id.text_input_user_name)
    TextInputLayout userNameInput;
    @Bind(R.id.button_outside_login)
    Button buttonOutsideLogin;
    @Bind(R.id.login_inner_num)
    TextInputEditText userNameIner;

    /**
     * Request parameters for getLoginV2, reused across retries; each call overwrites the same two
     * keys, userName and sign.
     */
    private HashMap<String, String> loginMap;
    private ISmileDB iSmileDB;
    /**
     * Parameters for getIndividualData; only accountId is ever put here.
     */
    private HashMap<String, String> map;
    /**
     * Client for the WebApiUrl endpoint, used only for the authorization-URL request; the login
     * and profile calls use apiService instead.
     */
    private ApiService apiServiceWeb;
    private ImmersionBar immersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside_login);
        //修改4.4 以上版本 状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Binding must come before initView and initListener, which dereference the bound widgets.
        ButterKnife.bind(this);
        IntentFactory.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        initData();
        initView();
        initListener();
        // FLAG_SECURE keeps this window's contents out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    private void initView() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        Drawable img = getResources().getDrawable(R.drawable.icon_user);
        // setCompoundDrawables draws with the drawable's current bounds, which default to empty,
        // so a 65x65-pixel box is set first.
        img.setBounds(0, 0, 65, 65);
        userNameIner.setCompoundDrawables(img, null, null, null);
    }

    private void initData() {
        apiServiceWeb = ServiceGenerator.generate(SmartApplication.getInstance())
                .setEndpoint(WebApiUrl.class)
                .getApiService(ApiService.class);
        if (loginMap == null) {
            loginMap = new HashMap<>();
        }
        if (map == null) {
            map = new HashMap<>();
        }
        if (iSmileDB == null) {
            iSmileDB = new ISmileDBImpl(this);
        }
        // When the launching intent carries exception=true, a toast says the account was signed in
        // on another device.
        boolean isException = getIntent().getBooleanExtra("exception", false);
        if (isException) {
            Toast.makeText(this, "该账号在其他设备登录！", Toast.LENGTH_SHORT).show();
        }
    }

    private void initListener() {
        String userName = AbSharedUtil.getString(this, "userName");
        LogUtil.e("userName", "userName==" + userName);
        // A stored value of "0" counts as no saved name. Otherwise the name last written by
        // insertLoginData is prefilled and the button enabled.
        if (!userName.equals("0")) {
            userNameInput.getEditText().setText(userName);
            buttonOutsideLogin.setEnabled(true);
        }

        // Moves the cursor after any prefilled text, e.g. to index 8 for an eight-character name.
        userNameInput.getEditText().setSelection(userNameInput.getEditText().getText().toString().length());

        // The watcher is added after the prefill, so setting the saved name does not run
        // validation.
        userNameInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit re-enables the button, even when the text becomes empty. The empty
                // case only shows an error here and is rejected again on click.
                buttonOutsideLogin.setEnabled(true);
                checkUserNameInput(editable.toString());
            }
        });
    }

    /**
     * Returns false and shows the not-empty error only for an empty string; any other text,
     * including spaces, clears the error. onViewClicked trims first, so a blank name counts as
     * empty there, while the watcher passes text untrimmed.
     */
    private boolean checkUserNameInput(String userNameInner) {
        if (userNameInner.equals("")) {
            userNameInput.setError(getResources().getString(R.string.input_content_not_empty));
            return false;
        } else {
            userNameInput.setError(null);
        }
        return true;
    }

    //请求登录
    private void requestLogin() {
        // The dialog is dismissed at the end of both callbacks, including for unsuccessful HTTP
        // responses.
        final Dialog dialog = DialogFactory.createProgressDialog(this, "正在登录...");
        dialog.show();
        loginMap.put("userName", userNameInput.getEditText().getText().toString().trim());
        // The sign is computed over a TreeMap holding only userName, so it covers just that key.
        // The sign is added to loginMap afterward and is not part of its own input.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("userName", userNameInput.getEditText().getText().toString().trim());
        String sign = AbMd5.getSign(treeMap);
        loginMap.put("sign", sign);
        apiService.getLoginV2(loginMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    LogUtil.e("member", "body==" + response.body().toString());
                    // The reply's code field, not the HTTP status, picks the outcome: 200 stores
                    // the account, 401 starts authorization, and anything else shows desc.
                    int code = response.body().get("code").getAsInt();
                    String desc = response.body().get("desc").getAsString();
                    if (code == 200) {
                        JsonObject body = response.body().getAsJsonObject("body");
                        // A 200 reply without a body object signs nothing in and leaves the user
                        // on this screen.
                        if (body != null) {
                            LoginAccount loginAccount = gson.fromJson(body.toString(), LoginAccount.class);
                            insertLoginData(loginAccount);
                        }
                    } else if (code == 401) {
                        getAuthorizeUrl();
                    } else {
                        ToastUtils.showToast(FuDanIntsideLoginActivity.this, desc);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(FuDanIntsideLoginActivity.this, "登录失败");
                dialog.dismiss();
            }
        });
    }

    private void getAuthorizeUrl() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("clientId", "YOUR_CLIENT_ID");
        hashMap.put("clientType", "app");
        hashMap.put("userName", userNameInput.getEditText().getText().toString().trim());
        apiServiceWeb.getAuthorizeUrl(hashMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    int code = response.body().get("code").getAsInt();
                    String desc = response.body().get("desc").getAsString();
                    if (code == 200) {
                        // On code 200 the body is a plain string URL rather than an object. It
                        // opens in WebActivity under request code 102, which onActivityResult
                        // matches.
                        String accessUrl = response.body().get("body").getAsString();
                        startActivityForResult(WebActivity.getStartIntent(FuDanIntsideLoginActivity.this, accessUrl, "示例大学统一身份认证"), 102);
                    } else {
                        ToastUtils.showToast(getApplicationContext(), desc);
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(FuDanIntsideLoginActivity.this, "登录失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return with request code 102 retries the login; a cancelled authorization
        // page leaves the screen as it was.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            requestLogin();
        }
    }

    /**
     * Copies the account into shared preferences, then into the local database as an AccountModel.
     * It may start a profile fetch, then opens the home screen.
     */
    private void insertLoginData(LoginAccount loginInfo) {
        AbSharedUtil.putString(this, "accountId", loginInfo.getId());
        AbSharedUtil.putString(this, "userName", loginInfo.getUsername());
        AbSharedUtil.putString(this, "mobile", loginInfo.getMobile());
        AbSharedUtil.putString(this, "nickName", loginInfo.getNickname());
        AbSharedUtil.putString(this, "headIconUrl", loginInfo.getHeadIconUrl());
        AbSharedUtil.putBoolean(this, "isLogin", true);
        // The entrance-guard and school blocks are optional in the reply; when they are absent,
        // their keys keep whatever values an earlier login stored.
        if (loginInfo.getEntranceGuardAccount() != null) {
            AbSharedUtil.putString(getApplicationContext(), "realName", loginInfo.getEntranceGuardAccount().getRealName());
            AbSharedUtil.putString(getApplicationContext(), "originalUnit", loginInfo.getEntranceGuardAccount().getOriginalUnit());
            AbSharedUtil.putInt(getApplicationContext(), "identity", loginInfo.getEntranceGuardAccount().getIdentity());
            AbSharedUtil.putString(getApplicationContext(), "portraitUrl", loginInfo.getEntranceGuardAccount().getPortraitUrl());
        }
        LoginAccount.School school = loginInfo.getSchool();
        if (school != null) {
            AbSharedUtil.putString(this, "schId", school.getId());
            AbSharedUtil.putString(this, "schoolName", school.getSchoolName());
            AbSharedUtil.putString(this, "code", school.getCode());
        }
        if (loginInfo == null) return;
        // The database record mirrors the preference fields plus email and account type; school
        // name and school id are set only when a school is present.
        AccountModel account = new AccountModel();
        if (loginInfo.getSchool() != null) {
            account.setSchoolName(loginInfo.getSchool().getSchoolName());
        }
        if (loginInfo.getBaseAccountType() != null) {
            account.setType(loginInfo.getBaseAccountType().getType());
        }
        account.setNickname(loginInfo.getNickname());
        account.setId(loginInfo.getId());
        account.setMobile(loginInfo.getMobile());
        account.setUsername(loginInfo.getUsername());
        account.setHeadIconUrl(loginInfo.getHeadIconUrl());
        account.setEmail(loginInfo.getEmail());
        if (loginInfo.getSchool() != null) {
            account.setSchoolId(loginInfo.getSchool().getId());
        }
        iSmileDB.insertMember(account);
        // Reads back the "code" key. It holds this login's school code only if the reply carried a
        // school; otherwise an earlier login's value is compared.
        if (AbSharedUtil.getString(this, "code").equals("fudanyixueyuan")) {
            map.put("accountId", AbSharedUtil.getString(this, "accountId"));
            // The profile request is asynchronous and not awaited. SmartHomeActivity starts at
            // once, and "department" is written whenever the reply arrives; onFailure does
            // nothing.
            apiService.getIndividualData(map).enqueue(new Callback<MedicalSchoolAccount>() {
                @Override
                public void onResponse(Call<MedicalSchoolAccount> call, Response<MedicalSchoolAccount> response) {
                    MedicalSchoolAccount body = response.body();
                    if (body != null && body.getCode() == 200) {
                        MedicalSchoolAccount.AccountBody accountBody = body.getBody();
                        if (accountBody != null) {
                            AbSharedUtil.putString(FuDanIntsideLoginActivity.this, "department", accountBody.getOriginalUnit());
                        }
                    }
                }

                @Override
                public void onFailure(Call<MedicalSchoolAccount> call, Throwable t) {

                }
            });
        }
        startActivity(SmartHomeActivity.getStartIntent(this));
    }


    /**
     * Acts only when some view has focus, since the window token comes from that view.
     * HIDE_NOT_ALWAYS leaves up a keyboard the user opened explicitly.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Called through the ViewBinder's debouncing listener. Validation uses the trimmed name, so a
     * name of only spaces is rejected before any request.
     */
    @OnClick(R.id.button_outside_login)
    public void onViewClicked() {
        hideKeyboard();
        if (!checkUserNameInput(userNameInput.getEditText().getText().toString().trim())) {
            return;
        }
        requestLogin();
    }
}
