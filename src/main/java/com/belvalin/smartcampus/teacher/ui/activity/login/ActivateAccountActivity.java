/*
 * Runs the phone-based account activation screen: the user enters a phone number, requests a
 * verification code, types the code and a password, and submits. onCreate binds views, then
 * initView sets up the toolbar, initData creates the reusable request map and initListener wires
 * clicks and input watchers, in that order because later steps use what earlier ones prepare. Both
 * server calls copy their parameters into a TreeMap, pass it to AbMd5.getSign and attach the
 * result as sign. A 60-second CountDownTimer hides the code link while it runs and is cancelled in
 * onDestroy. An activation response with code 200 opens the home screen.
 */
package com.belvalin.smartcampus.teacher.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbMd5;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.RegxUtils;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.login.MessageVerifyModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;

import java.util.HashMap;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description:账号激活
 */
public class ActivateAccountActivity extends SmartBaseActivity implements View.OnClickListener {
    @Bind(R.id.text_input_user_name)
    TextInputLayout userNameInput;
    @Bind(R.id.text_input_user_pwd)
    TextInputLayout userPwdInput;
    @Bind(R.id.button_activate_login)
    Button activateBtn;
    @Bind(R.id.reset_pwd_toolbar)
    Toolbar toolbar;
    @Bind(R.id.text_view_get_verify_code)
    TextView verifyCodeView;
    @Bind(R.id.text_view_verify_time)
    TextView verifyTimeView;
    @Bind(R.id.lay_send_verify_code)
    LinearLayout sendVerifyCodeLay;
    @Bind(R.id.edit_text_verify_code)
    EditText verifyCodeEdit;

    /**
     * Request parameters for sendVerifyCode; created once in initData and reused across taps, with
     * each send overwriting the same four keys.
     */
    private HashMap<String, String> verifyCodeMap;

    /**
     * Holds the latest countdown so onDestroy can cancel it; each tap on the code link replaces it
     * with a new timer.
     */
    private CountDownTimer timer;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ActivateAccountActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_account);
        // Must follow setContentView, because the views are looked up in the inflated layout, and
        // precede initView and initListener, which dereference the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    /**
     * Creates the map only when it is not already set, so a repeated call keeps existing entries.
     */
    private void initData() {
        if (verifyCodeMap == null) {
            verifyCodeMap = new HashMap<>();
        }
    }

    /**
     * The title is set before setSupportActionBar; enabling home-as-up makes the toolbar's back
     * arrow arrive in onOptionsItemSelected as android.R.id.home.
     */
    private void initView() {
        toolbar.setTitle(getResources().getString(R.string.phone_activate));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initListener() {
        activateBtn.setOnClickListener(this);
        verifyCodeView.setOnClickListener(this);
        userNameInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit re-enables the button and re-validates the phone field, so its error
            // appears or clears on each keystroke; the button's enabled state does not depend on
            // the result.
            @Override
            public void afterTextChanged(Editable s) {
                activateBtn.setEnabled(true);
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
                activateBtn.setEnabled(true);
                checkUserPwdInput(s.toString());
            }
        });
    }

    /**
     * Sets or clears the password field's error depending on RegxUtils.validatePwd, and returns
     * true exactly when the error was cleared.
     */
    private boolean checkUserPwdInput(String pwd) {
        if (RegxUtils.validatePwd(pwd)) {
            userPwdInput.setError(getResources().getString(R.string.pwd_lenght_wrong));
            return false;
        } else {
            userPwdInput.setError(null);
            return true;
        }
    }

    /**
     * Shows the format error on the input layout when RegxUtils.validatePhone rejects the text and
     * clears it otherwise; the boolean lets checkInputValue stop at the first failing field.
     */
    private boolean checkUserNameInput(String name) {
        if (!RegxUtils.validatePhone(name)) {
            userNameInput.setError(getResources().getString(R.string.user_name_format_wrong));
            return false;
        } else {
            userNameInput.setError(null);
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        // Activation is submitted only after checkInputValue passes; a tap on the code link sends
        // whatever the phone field holds, swaps the link for the countdown row and starts the
        // timer.
        if (v == activateBtn) {
            if (checkInputValue()) {
                modifyAccountPwd();
            }
        } else if (v == verifyCodeView) {
            sendVerifyCode();
            sendVerifyCodeLayVisible();
            setCountTimer();
        }
    }

    private void sendVerifyCodeLayVisible() {
        verifyCodeView.setVisibility(View.GONE);
        sendVerifyCodeLay.setVisibility(View.VISIBLE);
    }

    private void sendVerifyCodeLayUnVisible() {
        verifyCodeView.setVisibility(View.VISIBLE);
        sendVerifyCodeLay.setVisibility(View.GONE);
    }

    private void setCountTimer() {
        // 60 000 ms in total with a tick every 1000 ms; onFinish restores the link so a new code
        // can be requested.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59 400 ms remaining shows as "59s".
                verifyTimeView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                sendVerifyCodeLayUnVisible();
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its callbacks do not touch views after the activity is
        // gone; timer is still null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Checks phone, then code, then password, and returns at the first failure, so only that field
     * gets its message; every value is trimmed before checking.
     */
    private boolean checkInputValue() {
        String name = userNameInput.getEditText().getText().toString().trim();
        String pwd = userPwdInput.getEditText().getText().toString().trim();
        String code = verifyCodeEdit.getText().toString().trim();
        if (!checkUserNameInput(name)) {
            return false;
        }
        if (!checkVerifyInput(code)) {
            return false;
        }
        if (!checkUserPwdInput(pwd)) {
            return false;
        }
        return true;
    }

    /**
     * Rejects only an empty code, reporting it with a toast because the code field is a plain
     * EditText with no error slot.
     */
    private boolean checkVerifyInput(String str) {
        if (StrUtils.isEmpty(str)) {
            ToastUtils.showToast(this, getResources().getString(R.string.verify_not_empty));
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes this activity, returning to whichever screen started it.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void sendVerifyCode() {
        // accountId comes from shared preferences, phone from the trimmed field, and roleType is
        // fixed at "1".
        String accountId = AbSharedUtil.getString(this, "accountId");
        verifyCodeMap.put("accountId", accountId);
        verifyCodeMap.put("phone", userNameInput.getEditText().getText().toString().trim());
        verifyCodeMap.put("roleType", "1");

        // The same three values go into a TreeMap, which keeps its keys in sorted order for
        // AbMd5.getSign; sign is added to verifyCodeMap only after it is computed, so it is not
        // among the signed keys.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("accountId", accountId);
        map.put("phone", userNameInput.getEditText().getText().toString().trim());
        map.put("roleType", "1");
        String sign = AbMd5.getSign(map);
        verifyCodeMap.put("sign", sign);
        apiService.sendPhoneVerifyCodeV2(verifyCodeMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // Only HTTP-successful responses are read; the body's code decides between a
                    // fixed success toast and the server's desc text, and onFailure does nothing,
                    // so the countdown runs either way.
                    int code = response.body().get("code").getAsInt();
                    String desc = response.body().get("desc").getAsString();
                    if (code == 200) {
                        ToastUtils.showToast(ActivateAccountActivity.this, "验证码发送成功");
                    } else {
                        ToastUtils.showToast(ActivateAccountActivity.this, desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    private void modifyAccountPwd() {
        // The model carries the same five values that go into the TreeMap; setSign must come after
        // every setter that feeds the map, because the sign is computed from the model's getters.
        MessageVerifyModel model = new MessageVerifyModel();
        model.setAccountId(AbSharedUtil.getString(this, "accountId"));
        model.setRoleType("1");
        model.setPhone(userNameInput.getEditText().getText().toString().trim());
        model.setVerifyCode(verifyCodeEdit.getText().toString().trim());
        String newPwd = userPwdInput.getEditText().getText().toString().trim();
        model.setNewPassword(newPwd);

        TreeMap<String, String> map = new TreeMap<>();
        map.put("roleType", model.getRoleType());
        map.put("accountId", model.getAccountId());
        map.put("phone", model.getPhone());
        map.put("verifyCode", model.getVerifyCode());
        map.put("newPassword", model.getNewPassword());

        String sign = AbMd5.getSign(map);
        model.setSign(sign);

        apiService.modifyAccountPwdV2(model).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    String desc = response.body().get("desc").getAsString();
                    int code = response.body().get("code").getAsInt();
                    // On code 200 the home screen starts but this activity is not finished; desc
                    // is toasted for every HTTP-successful response, whether activation succeeded
                    // or not.
                    if (code == 200) {
                        startActivity(SmartHomeActivity.getStartIntent(ActivateAccountActivity.this));
                    }
                    ToastUtils.showToast(ActivateAccountActivity.this, desc);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(ActivateAccountActivity.this, "激活失败");
            }
        });
    }
}
