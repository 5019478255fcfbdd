/*
 * Runs the teacher login screen. onCreate binds the views, prefills the saved user name, attaches
 * live validation, forbids screenshots and starts two integrity checks: a local signing check and
 * a network CRC check whose server value lands in orginalCrc. The login button only sends a
 * request once orginalCrc is non-empty. requestLogin posts the trimmed user name, an MD5 of the
 * password and a signature. On a 200 reply, insertLoginData writes the account to shared
 * preferences and the local database, then opens the home screen. The other buttons open the
 * reset-password screen, FuDanRegistActivity and FuDanIntsideLoginActivity.
 */
package com.belvalin.smartcampus.teacher.ui.activity.login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.gyf.barlibrary.ImmersionBar;
import com.johnson.commonlibs.common_utils.utils.AbMd5;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.IntentFactory;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.RegxUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.db.ISmileDB;
import com.belvalin.smartcampus.teacher.db.ISmileDBImpl;
import com.belvalin.smartcampus.teacher.model.AccountModel;
import com.belvalin.smartcampus.teacher.model.access.MedicalSchoolAccount;
import com.belvalin.smartcampus.teacher.model.login.LoginAccount;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.access.FuDanRegistActivity;
import com.belvalin.smartcampus.teacher.util.SignCheck;

import java.io.IOException;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.zip.ZipFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends SmartBaseActivity {
    @Bind(R.id.text_input_user_name)
    TextInputLayout userNameInput;
    @Bind(R.id.text_input_user_pwd)
    TextInputLayout userPwdInput;
    @Bind(R.id.textview_forget_pwd)
    TextView forgetPwdView;
    @Bind(R.id.button_login)
    Button loginBtn;
    @Bind(R.id.tv_regist)
    TextView tvRegist;
    /**
     * Request body for the login call. It is reused across attempts, so each requestLogin
     * overwrites the same three keys.
     */
    private HashMap<String, String> loginMap;
    private ISmileDB iSmileDB;
    private ImmersionBar immersionBar;
    @Bind(R.id.login_input_num)
    TextInputEditText userNameIner;
    @Bind(R.id.login_input_password)
    TextInputEditText passwordIner;

    /**
     * Query parameters for the individual-data request in insertLoginData; only the accountId key
     * is ever put.
     */
    private HashMap<String, String> map;
    private String accountId;
    /**
     * MD5 of the classes.dex CRC, set in checkCRC; it stays null if the package file cannot be
     * read.
     */
    private String md5Crc;
    /**
     * Expected checksum from the server. It is empty until the CRC request succeeds, and the login
     * button refuses to log in while it is empty.
     */
    private String orginalCrc;
    private String userName;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The layout must be set before ButterKnife.bind, and bind must run before initView and
        // initListener, which use the bound fields.
        setContentView(R.layout.activity_login);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ButterKnife.bind(this);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        IntentFactory.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        initData();
        initView();
        initListener();
        //禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        checkSing();//校验签名

        // This only starts an asynchronous request and orginalCrc is filled in later, so a login
        // tap right after start-up can still hit the empty-checksum dialog.
        checkCRC();
    }

    private void initView() {
        Drawable nav_up = getResources().getDrawable(R.drawable.icon_user);
        // setCompoundDrawables draws with the drawable's own bounds, so each icon is given a 65x65
        // pixel box here; with empty bounds it would not be drawn.
        nav_up.setBounds(0, 0, 65, 65);
        userNameIner.setCompoundDrawables(nav_up, null, null, null);
        Drawable nav_up1 = getResources().getDrawable(R.drawable.icon_password2);
        nav_up1.setBounds(0, 0, 65, 65);
        passwordIner.setCompoundDrawables(nav_up1, null, null, null);
    }

    private void checkSing() {
        // The second argument is the expected fingerprint handed to SignCheck. A false result from
        // check() only shows a warning dialog, and the screen and login stay usable.
        SignCheck signCheck = new SignCheck(LoginActivity.this, "74:AB:51:1E:67:0C:28:DA:FE:42:D4:DC:8C:08:37:A5:C4:EE:75:F7");

        boolean isLegal = signCheck.check();

        if (!isLegal) {
            Dialog dialog = DialogFactory.createConfirmDialog(LoginActivity.this, "",
                    "当前app有问题，请前往官方渠道下载正版app", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }, "确定", null, null);
            dialog.show();
            AlertDialog a = (AlertDialog) dialog;
            // getButton only returns a button after show(), because AlertDialog creates its
            // buttons when first shown; called before show it would give null.
            Button positiveButton = a.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }


    private void checkCRC() {


        try {
            // getPackageCodePath points at the installed APK, which is a zip. The stored CRC32 of
            // its classes.dex entry is turned into a decimal string and MD5-hashed so it can be
            // compared with the server's checkStr.
            ZipFile zipfile = new ZipFile(getApplicationContext().getPackageCodePath());
            String crc = String.valueOf(zipfile.getEntry("classes.dex").getCrc());
            md5Crc = AbMd5.MD5(crc);
            Log.e("checkcrc", md5Crc);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The request is sent even if reading the APK failed. In that case md5Crc is null, so any
        // non-null checkStr compares unequal and the warning dialog appears.
        Call<JsonObject> call = apiService.getCrcCheck();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An unsuccessful HTTP status does nothing and leaves orginalCrc empty, so login
                // stays blocked.
                if (response.isSuccessful()) {
                    LogUtil.e("crc", "body==" + response.body().toString());
                    int code = response.body().get("code").getAsInt();
                    String desc = response.body().get("desc").getAsString();
                    if (code == 200) {
                        JsonObject body = response.body().getAsJsonObject("body");
                        if (body != null) {
                            orginalCrc = body.get("checkStr").getAsString();
                            // A mismatch only warns. orginalCrc is already set at this point, so
                            // the login button will still send requests.
                            if (!orginalCrc.equals(md5Crc)) {
                                Dialog dialog = DialogFactory.createConfirmDialog(LoginActivity.this, "",
                                        "当前app有问题，请前往官方渠道下载正版app", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }, "确定", null, null);
                                dialog.show();
                                AlertDialog a = (AlertDialog) dialog;
                                Button positiveButton = a.getButton(AlertDialog.BUTTON_POSITIVE);
                                positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                            }
                        }
                    } else {
                        ToastUtils.showToast(LoginActivity.this, desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure orginalCrc stays empty, and the login button later shows
                // this same message instead of logging in.
                Dialog dialog = DialogFactory.createConfirmDialog(LoginActivity.this, "",
                        "联网失败，请检查网络状态后重新启动app", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, "确定", null, null);
                dialog.show();
                AlertDialog a = (AlertDialog) dialog;
                Button positiveButton = a.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

        });
    }

    private void initData() {
        // Each field is created only when absent, so a repeated call keeps the existing maps and
        // database helper.
        if (loginMap == null) {
            loginMap = new HashMap<>();
        }
        if (map == null) {
            map = new HashMap<>();
        }
        if (iSmileDB == null) {
            iSmileDB = new ISmileDBImpl(this);
        }

        // Another screen can start this one with the boolean extra "exception" set to show a
        // one-time toast; without it the default false shows nothing.
        boolean exception = getIntent().getBooleanExtra("exception", false);
        if (exception) {
            Toast.makeText(this, "该账号在其他设备登录！", Toast.LENGTH_SHORT).show();
        }
    }


    private void initListener() {
        String userName = AbSharedUtil.getString(this, "userName");
        LogUtil.e("userName", "userName==" + userName);
        // The stored string "0" is treated as no saved name, so in that case the field stays
        // empty.
        if (!userName.equals("0")) {
            userNameInput.getEditText().setText(userName);
        }
        // Puts the cursor after any prefilled name. The watchers are added after setText, so
        // prefilling does not trigger validation.
        userNameInput.getEditText().setSelection(userNameInput.getEditText().getText().toString().length());
        userNameInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-enables the login button and re-validates the name, so an empty
                // field shows its error as soon as it is cleared.
                loginBtn.setEnabled(true);
                checkUserNameInput(s.toString());
            }
        });

        userPwdInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                loginBtn.setEnabled(true);
                // Same pattern for the password: its error text is updated on every change.
                checkUserPwdInput(s.toString());
            }
        });

    }

    private boolean checkUserPwdInput(String pwd) {
        // The error is shown when RegxUtils.validatePwd returns true and cleared when it returns
        // false. onViewClicked uses the boolean result to stop the login.
        if (RegxUtils.validatePwd(pwd)) {
            userPwdInput.setError(getResources().getString(R.string.pwd_lenght_wrong));
            return false;
        } else {
            userPwdInput.setError(null);
            return true;
        }
    }

    private boolean checkUserNameInput(String name) {
        // onViewClicked passes trimmed text, so there a name of only spaces fails this test; the
        // text watcher passes the raw text.
        if (name.equals("")) {
            userNameInput.setError(getResources().getString(R.string.input_content_not_empty));
            return false;
        } else {
            userNameInput.setError(null);
            return true;
        }
    }


    private void requestLogin() {
        // The progress dialog is dismissed in both callbacks, including when the HTTP status is
        // unsuccessful.
        final Dialog dialog = DialogFactory.createProgressDialog(LoginActivity.this, "正在登录...");
        dialog.show();
        loginMap.put("userName", userNameInput.getEditText().getText().toString().trim());
        // Only the MD5 of the trimmed password goes into the request, never the plain text.
        String psw = AbMd5.MD5(userPwdInput.getEditText().getText().toString().trim());
        loginMap.put("pwd", psw);

        //签名 loginMap.put("sign", MD5签名)
        TreeMap<String, String> sortLoginMap = new TreeMap<>();
        // The TreeMap keeps its keys sorted (pwd before userName), so AbMd5.getSign always
        // receives the two values in the same order.
        sortLoginMap.put("userName", userNameInput.getEditText().getText().toString().trim());
        sortLoginMap.put("pwd", psw);
        String sign = AbMd5.getSign(sortLoginMap);

        loginMap.put("sign", sign);

        Call<JsonObject> call = apiService.getLoginV2(loginMap);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    LogUtil.e("member", "body==" + response.body().toString());
                    // A 200 code with a body goes on to insertLoginData, and any other code shows
                    // the server's desc as a toast. A 200 code without a body does nothing
                    // visible.
                    int code = response.body().get("code").getAsInt();
                    String desc = response.body().get("desc").getAsString();
                    if (code == 200) {
                        JsonObject body = response.body().getAsJsonObject("body");
                        if (body != null) {
                            // The body JSON is serialized back to a string and parsed with the
                            // shared gson instance into LoginAccount.
                            LoginAccount loginAccount = gson.fromJson(body.toString(), LoginAccount.class);
                            insertLoginData(loginAccount);
                        }
                    } else {
                        ToastUtils.showToast(LoginActivity.this, desc);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(LoginActivity.this, "登录失败");
                dialog.dismiss();
            }
        });
    }

    private void insertLoginData(LoginAccount member) {
        //存储用户信息
        AbSharedUtil.putString(LoginActivity.this, "accountId", member.getId());
        AbSharedUtil.putString(LoginActivity.this, "userName", member.getUsername());
        AbSharedUtil.putString(LoginActivity.this, "mobile", member.getMobile());
        AbSharedUtil.putString(LoginActivity.this, "nickName", member.getNickname());
        AbSharedUtil.putString(LoginActivity.this, "headIconUrl", member.getHeadIconUrl());
        AbSharedUtil.putBoolean(LoginActivity.this, "isLogin", true);

        // Entrance-guard details are stored only when the account has them; otherwise any older
        // values under these keys are left as they were.
        if (member.getEntranceGuardAccount() != null) {
            AbSharedUtil.putString(getApplicationContext(), "realName", member.getEntranceGuardAccount().getRealName());
            AbSharedUtil.putString(getApplicationContext(), "originalUnit", member.getEntranceGuardAccount().getOriginalUnit());
            AbSharedUtil.putInt(getApplicationContext(), "identity", member.getEntranceGuardAccount().getIdentity());
            AbSharedUtil.putString(getApplicationContext(), "portraitUrl", member.getEntranceGuardAccount().getPortraitUrl());
        }

        LoginAccount.School school = member.getSchool();
        // Without a school, schId, schoolName and code keep whatever was stored earlier, and the
        // code check below reads that stored value.
        if (school != null) {
            AbSharedUtil.putString(LoginActivity.this, "schId", school.getId());
            AbSharedUtil.putString(LoginActivity.this, "schoolName", school.getSchoolName());
            AbSharedUtil.putString(LoginActivity.this, "code", school.getCode());
        }
        //存储成员信息
        if (member == null)
            return;
        // The same account is also written to the local database. School name, school id and type
        // are filled in only when present.
        AccountModel accountModel = new AccountModel();
        if (member.getSchool() != null)
            accountModel.setSchoolName(member.getSchool().getSchoolName());
        if (member.getBaseAccountType() != null)
            accountModel.setType(member.getBaseAccountType().getType());
        accountModel.setNickname(member.getNickname());
        accountModel.setId(member.getId());
        accountModel.setMobile(member.getMobile());
        accountModel.setUsername(member.getUsername());
        accountModel.setHeadIconUrl(member.getHeadIconUrl());
        accountModel.setEmail(member.getEmail());
        if (member.getSchool() != null)
            accountModel.setSchoolId(member.getSchool().getId());
        iSmileDB.insertMember(accountModel);

        String isFuDan = AbSharedUtil.getString(this, "code");
        // The department is fetched only for the school code fudanyixueyuan. The request runs
        // asynchronously and failures are ignored, so the home screen may open before department
        // is stored, or without it.
        if (isFuDan.equals("fudanyixueyuan")) {
            map.put("accountId", AbSharedUtil.getString(this, "accountId"));
            Call<MedicalSchoolAccount> body = apiService.getIndividualData(map);
            body.enqueue(new Callback<MedicalSchoolAccount>() {
                @Override
                public void onResponse(Call<MedicalSchoolAccount> call, Response<MedicalSchoolAccount> response) {
                    MedicalSchoolAccount person = response.body();
                    if (person != null && person.getCode() == 200) {
                        MedicalSchoolAccount.AccountBody body = person.getBody();
                        if (body != null) {
                            AbSharedUtil.putString(LoginActivity.this, "department", body.getOriginalUnit());
                        }
                    }
                }

                @Override
                public void onFailure(Call<MedicalSchoolAccount> call, Throwable t) {

                }
            });
        }
        // Starts the home screen straight after the account is saved; this activity is not
        // finished here.
        startActivity(SmartHomeActivity.getStartIntent(this));
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        // With nothing focused there is no window token to pass, so nothing is hidden.
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick({R.id.textview_forget_pwd, R.id.button_login, R.id.tv_regist, R.id.button_outside_login})
    public void onViewClicked(View view) {
        // The ids come from the ViewBinder, which routes four views to this method.
        switch (view.getId()) {
            case R.id.textview_forget_pwd:
                startActivity(ResetPwdActivity.getStartIntent(this));
                break;
            case R.id.button_login:
                hideKeyboard();
                String userIner = userNameInput.getEditText().getText().toString().trim();
                String pwdIner = userPwdInput.getEditText().getText().toString().trim();
                // The name is checked first and returns early, so the password error is only
                // updated once the name is valid.
                boolean statusUserName = checkUserNameInput(userIner);
                if (!statusUserName) {
                    return;
                }
                boolean statusPwd = checkUserPwdInput(pwdIner);
                if (!statusPwd) {
                    return;
                }

                // orginalCrc is empty until checkCRC's request has returned code 200 with a body.
                // Until then, login shows the network dialog instead of calling requestLogin.
                if (TextUtils.isEmpty(orginalCrc)) {
                    Dialog dialog = DialogFactory.createConfirmDialog(LoginActivity.this, "",
                            "联网失败，请检查网络状态后重新启动app", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }, "确定", null, null);
                    dialog.show();
                    AlertDialog a = (AlertDialog) dialog;
                    Button positiveButton = a.getButton(AlertDialog.BUTTON_POSITIVE);
                    positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    requestLogin();
                }

                break;

            case R.id.tv_regist:
                startActivity(new Intent(this, FuDanRegistActivity.class));
                break;

            case R.id.button_outside_login:
                startActivity(new Intent(this, FuDanIntsideLoginActivity.class));
                break;
        }
    }

}
