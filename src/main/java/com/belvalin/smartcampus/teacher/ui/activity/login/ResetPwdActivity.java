/*
 * Drives a password-reset screen where the user enters a phone number, requests a verification
 * code, types the code and a new password, and submits. onCreate binds the views, sets up the
 * toolbar, creates the request map and attaches click and text-change listeners. Tapping the code
 * link calls sendVerifyCode, which posts the phone number and swaps the link for a 60-second
 * countdown that restores the link when it ends. Tapping the button runs the three field checks;
 * if all pass, it sends a signed MessageVerifyModel and closes the screen on a 200 code. The timer
 * field is shared between setCountTimer and onDestroy.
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
import com.gyf.barlibrary.ImmersionBar;
import com.johnson.commonlibs.common_utils.utils.AbMd5;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.JSONUtils;
import com.johnson.commonlibs.common_utils.utils.RegxUtils;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.login.MessageVerifyModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.HashMap;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 重置密码页面
 */


public class ResetPwdActivity extends SmartBaseActivity implements View.OnClickListener {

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
    TextView verifyTimeView;//验证码时间

    @Bind(R.id.lay_send_verify_code)
    LinearLayout sendVerifyCodeLay;

    @Bind(R.id.edit_text_verify_code)
    EditText verifyCodeEdit;//验证码输入框


    private ImmersionBar mImmersionBar;

    /**
     * Request parameters for the code-sending call; only the phone entry is put in, and each send
     * overwrites it.
     */
    private HashMap<String,String> verifyCodeMap;

    /**
     * Holds the latest countdown so onDestroy can cancel it; each send replaces this reference
     * with a new timer.
     */
    private CountDownTimer timer;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ResetPwdActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        // Binding must come before initView and initListener, because both dereference the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_333));
        setSupportActionBar(toolbar);
        // The up arrow uses the back icon; pressing it reaches onOptionsItemSelected as
        // android.R.id.home, which finishes the screen.
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeAsUpIndicator(R.mipmap.back);
        }
    }

    private void initData(){
        // Creates the map only once, so a second call keeps the earlier entries.
        if(verifyCodeMap == null){
            verifyCodeMap = new HashMap<String,String>();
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

            // Any edit re-enables the button and re-runs the phone check, so the inline error
            // updates as the user types.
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
     * Returns false and shows the length message on the layout when RegxUtils.validatePwd returns
     * true; otherwise it clears the error and returns true.
     */
    private boolean checkUserPwdInput(String userPwd) {
        if (RegxUtils.validatePwd(userPwd)) {
            userPwdInput.setError(getResources().getString(R.string.pwd_lenght_wrong));
            return false;
        }
        userPwdInput.setError(null);
        return true;
    }


    /**
     * Returns true only for input that RegxUtils.validatePhone accepts; setting the error to null
     * removes any earlier message.
     */
    private boolean checkUserNameInput(String userName) {
        if (!RegxUtils.validatePhone(userName)) {
            userNameInput.setError(getResources().getString(R.string.user_name_format_wrong));
            return false;
        }
        userNameInput.setError(null);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == activateBtn) {
            if(!checkInputValue()){
                return;
            }
            modifyAccountPwd();

        }else if(v == verifyCodeView){
            if(userNameInput.getEditText().getText().toString().trim().equals("")){
                ToastUtils.showToast(this,"手机号码不为空");
            }else {
                sendVerifyCode();
            }
        }
    }

    /**
     * Hides the send link and shows the countdown row, so the link cannot be tapped again while
     * the timer runs.
     */
    private void sendVerifyCodeLayVisible(){
        verifyCodeView.setVisibility(View.GONE);
        sendVerifyCodeLay.setVisibility(View.VISIBLE);
    }

    private void sendVerifyCodeLayUnVisible(){
        verifyCodeView.setVisibility(View.VISIBLE);
        sendVerifyCodeLay.setVisibility(View.GONE);
    }

    /**
     * Counts 60 seconds in 1-second ticks. onTick shows whole seconds left (for example, 59500 ms
     * becomes 59s by integer division), and onFinish brings the link back.
     */
    private void setCountTimer(){
        timer = new CountDownTimer(60000,1000){

            @Override
            public void onTick(long millisUntilFinished) {
                verifyTimeView.setText(millisUntilFinished/1000+"s");
            }

            @Override
            public void onFinish() {
                sendVerifyCodeLayUnVisible();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Checks run in the order phone, code, password and stop at the first failure, so each tap
     * reports only one problem; values are trimmed before checking.
     */
    private boolean checkInputValue() {
        String userName = userNameInput.getEditText().getText().toString().trim();
        String userPwd = userPwdInput.getEditText().getText().toString().trim();
        String verifyCode = verifyCodeEdit.getText().toString().trim();

        if (!checkUserNameInput(userName)) {
            return false;
        }

        if(!checkVerifyInput(verifyCode)){
            return false;
        }
        if (!checkUserPwdInput(userPwd)) {
            return false;
        }

        return true;
    }

    /**
     * Reports an empty code with a toast, since this plain EditText has no TextInputLayout error
     * slot.
     */
    private boolean checkVerifyInput(String verifyCode){
        if(StrUtils.isEmpty(verifyCode)){
            ToastUtils.showToast(this,getResources().getString(R.string.verify_not_empty));
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Finishes on the toolbar's up arrow, then still passes the item on to the superclass.
        if (itemId == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void sendVerifyCode(){
        // Refuses to send and shows a toast instead when AbSharedUtil returns an empty string for
        // accountId.
        if(AbSharedUtil.getString(this,"accountId").equals("")){
            ToastUtils.showToast(this,"请先登录再修改密码");
            return;
        }
        verifyCodeMap.put("phone",userNameInput.getEditText().getText().toString().trim());

            TreeMap<String, String> map = new TreeMap<String, String>();
            map.put("phone", userNameInput.getEditText().getText().toString().trim());
            map.put("roleType", "1");
            AbMd5.getSign(map);

        // The request runs asynchronously. On a successful HTTP response, a code of 200 shows the
        // success toast and any other code shows the server's desc text. onFailure shows a toast
        // with the throwable rendered as JSON.
        apiService.sendPhoneVerifyCodeV2(verifyCodeMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()){
                    int code = response.body().get("code").getAsInt();
                    String desc = response.body().get("desc").getAsString();
                    if(code==200){
                        ToastUtils.showToast(ResetPwdActivity.this,"验证码发送成功");
                    }else{
                        ToastUtils.showToast(ResetPwdActivity.this,desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(ResetPwdActivity.this,"验证码发送失败！"+JSONUtils.toJSON(t));
            }
        });
        // Runs right after enqueue, before any reply arrives, so the countdown starts whether or
        // not the send succeeds.
        sendVerifyCodeLayVisible();
        setCountTimer();
    }

    /**
     * Reads the three trimmed fields into the model and signs them together with roleType 1
     * through AbMd5.getSign. The TreeMap keys are sorted (newPassword, phone, roleType,
     * verifyCode), and the sign is stored on the model sent to modifyAccountPwdV2.
     */
    private void modifyAccountPwd(){
        final MessageVerifyModel model = new MessageVerifyModel();
        model.setPhone(userNameInput.getEditText().getText().toString().trim());
        model.setVerifyCode(verifyCodeEdit.getText().toString().trim());
        model.setNewPassword(userPwdInput.getEditText().getText().toString().trim());

        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("phone", model.getPhone());
        map.put("verifyCode", model.getVerifyCode());
        map.put("newPassword", model.getNewPassword());
        map.put("roleType", "1");
        String sign = AbMd5.getSign(map);
        model.setSign(sign);
        apiService.modifyAccountPwdV2(model).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only a 200 code in the body finishes the screen; other codes show the desc text
                // and keep the form open, and HTTP error responses show nothing.
                if(response.isSuccessful()){
                    int code = response.body().get("code").getAsInt();
                    if(code == 200){//密码修改成功
                        ToastUtils.showToast(ResetPwdActivity.this, "密码修改成功");
                        finish();

                    }else{
                        String desc = response.body().get("desc").getAsString();
                        ToastUtils.showToast(ResetPwdActivity.this, desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(ResetPwdActivity.this, "密码修改失败");
            }
        });

    }
}
