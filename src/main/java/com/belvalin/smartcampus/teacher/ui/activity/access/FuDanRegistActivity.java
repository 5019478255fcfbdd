/*
 * Registers a new account from a form, checks the phone number with an SMS code and attaches an ID
 * photo from the camera or album, then signs the user in. On start it loads a department/tutor
 * list from the server into two index-aligned lists that feed a two-level picker. Submitting
 * validates the fields in a fixed order and posts the registration. On success it uploads the
 * photo with the returned egAccountId; the upload callback then logs in with the mobile number and
 * MD5-hashed password, saves the account to shared preferences and a local database, and opens the
 * home screen. Fields such as gender, imageUploadPath, receiveTutor and egAccountId are set by
 * listeners and callbacks and read later, so each step relies on the earlier ones having run.
 */
package com.belvalin.smartcampus.teacher.ui.activity.access;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonObject;
import com.gyf.barlibrary.ImmersionBar;
import com.johnson.commonlibs.common_utils.utils.AbMd5;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DeviceUtils;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.ImageFileUtils;
import com.johnson.commonlibs.common_utils.utils.IntentFactory;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.RegxUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.db.ISmileDBImpl;
import com.belvalin.smartcampus.teacher.model.AccountModel;
import com.belvalin.smartcampus.teacher.model.BaseResultModel;
import com.belvalin.smartcampus.teacher.model.access.DepartmentModel;
import com.belvalin.smartcampus.teacher.model.access.MedicalSchoolAccount;
import com.belvalin.smartcampus.teacher.model.login.LoginAccount;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends the app's base activity, which provides apiService, gson, checkPermission and allGranted
 * used below.
 */
public class FuDanRegistActivity extends SmartBaseActivity {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.rb_man)
    RadioButton rbMan;
    @Bind(R.id.rb_woman)
    RadioButton rbWoman;
    @Bind(R.id.rg_sex)
    RadioGroup rgSex;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.et_unit)
    EditText etUnit;
    @Bind(R.id.tv_tutor)
    TextView tvTutor;
    @Bind(R.id.et_tutor)
    EditText etTutor;
    @Bind(R.id.tv_identity)
    TextView tvIdentity;

    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_receive_tutor)
    TextView tvReceiveTutor;
    @Bind(R.id.rlyt_receive_tutor)
    RelativeLayout rlytReceiveTutor;

    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.tv_id_number)
    TextView tvIdNumber;
    @Bind(R.id.et_id_number)
    EditText etIdNumber;
    @Bind(R.id.tv_set_pwd)
    TextView tvSetPwd;
    @Bind(R.id.et_set_pwd)
    EditText etSetPwd;
    @Bind(R.id.tv_photo)
    TextView tvPhoto;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.iv_idcard)
    ImageView ivIdcard;
    @Bind(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    private int identity = 1;
    /**
     * Null until a sex radio button is checked, then "M" or "F"; checkComplete refuses to submit
     * while it is empty.
     */
    private String gender;
    /**
     * File the camera writes to; set in intentPicCap and read back in onActivityResult for request
     * code 2.
     */
    private File imageFile;
    /**
     * Local path of the chosen or captured image; set only in onActivityResult, required by
     * checkComplete and handed to savePicture.
     */
    private String imageUploadPath;

    /**
     * Holds the status-bar helper created once in initViews.
     */
    private ImmersionBar immersionBar;
    /**
     * Account id returned by a successful registration; sent alongside the photo in the upload
     * form.
     */
    private String egAccountId;
    /**
     * Shown after registration succeeds while the photo uploads, and dismissed in every upload
     * callback path.
     */
    private Dialog dialogLoading;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    /**
     * Last department response; stays null until initData's request succeeds, which the picker
     * guard checks.
     */
    private DepartmentModel departmentModel;
    /**
     * First picker column; the same list object as the response body.
     */
    private List<DepartmentModel.BodyBean> options1Items;
    /**
     * Second picker column, index-aligned with options1Items: entry i holds the children of
     * department i.
     */
    private List<ArrayList<DepartmentModel.BodyBean.ListBean>> options2Items = new ArrayList<>();
    /**
     * Becomes true only after analyseData has filled both lists.
     */
    private boolean isReady = false;
    /**
     * Text of the last second-level picker choice; null if the picker was never used, and sent as
     * "tutor".
     */
    private String receiveTutor;

    /**
     * Created lazily on the first insertLoginData call.
     */
    private ISmileDBImpl iSmileDB;
    /**
     * Reused request parameters for the individual-data lookup; created lazily.
     */
    private HashMap<String, String> map;

    @Bind(R.id.edit_text_verify_code)
    EditText verifyCodeEdit;
    @Bind(R.id.text_view_get_verify_code)
    TextView verifyCodeView;
    @Bind(R.id.text_view_verify_time)
    TextView verifyTimeView;
    @Bind(R.id.lay_send_verify_code)
    LinearLayout sendVerifyCodeLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding before initViews, which uses toolbar
        // and rgSex.
        setContentView(R.layout.activity_fudan_regist);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    /**
     * Loads the department list asynchronously. A non-200 code shows the server's desc, and a
     * network failure shows a retry toast. An unsuccessful HTTP status is ignored, which leaves
     * isReady false.
     */
    private void initData() {
        apiService.getDepartmentData().enqueue(new Callback<DepartmentModel>() {
            @Override
            public void onResponse(Call<DepartmentModel> call, Response<DepartmentModel> response) {
                if (response.isSuccessful()) {
                    departmentModel = response.body();
                    // 200 is the server's success code throughout this class.
                    if (departmentModel.getCode() == 200) {
                        analyseData();
                    } else {
                        ToastUtils.showToast(getApplicationContext(), departmentModel.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<DepartmentModel> call, Throwable t) {
                ToastUtils.showToast(FuDanRegistActivity.this, "请求失败，请检查网络后重试");
            }
        });

    }

    /**
     * Copies each department's child list into a new ArrayList so options2Items matches the
     * picker's list-of-lists shape. For example, two departments with three and zero tutors give
     * [[a,b,c],[]]. It appends to options2Items, so it relies on running once per activity.
     */
    private void analyseData() {
        options1Items = departmentModel.getBody();
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<DepartmentModel.BodyBean.ListBean> temList = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).getList().size(); j++) {
                temList.add(options1Items.get(i).getList().get(j));
            }
            options2Items.add(temList);
        }
        // Set last, so the picker never sees half-filled lists.
        isReady = true;
    }

    /**
     * Sets up the status bar, toolbar, sex listener and loading dialog; it must run after
     * ButterKnife.bind.
     */
    private void initViews() {

        immersionBar = ImmersionBar.with(this);
        immersionBar.init();

        // Clears the toolbar's own title so only the layout's title text shows.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.back);
        }

        // Maps the checked radio id to the gender code; any other id leaves gender unchanged.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man:
                        // The listener can also fire when a button is unchecked, so isChecked
                        // confirms the new selection.
                        if (rbMan.isChecked()) {
                            gender = "M";
                        }
                        break;
                    case R.id.rb_woman:
                        if (rbWoman.isChecked()) {
                            gender = "F";
                        }
                        break;
                }
            }
        });
        // Created once here and reused by regist and savePicture.
        dialogLoading = DialogFactory.createLoadingDialog(this);
    }

    /**
     * The up arrow closes this screen; super still runs for any other item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Single click handler for the four views wired by the binder, dispatched by view id.
     */
    @OnClick({R.id.iv_idcard, R.id.btn_commit, R.id.rlyt_receive_tutor, R.id.text_view_get_verify_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_idcard:
                createCameraDialog();
                break;
            case R.id.btn_commit:
                checkComplete();
                break;
            case R.id.rlyt_receive_tutor:
                // Blocks the picker until the department request has returned and analyseData has
                // run.
                if (departmentModel == null || !isReady) {
                    ToastUtils.showToast(getApplicationContext(), "数据请求中，请稍候");
                    return;
                }

                // The picker is rebuilt on every tap, so it always reflects the current lists.
                if (departmentModel.getCode() == 200) {
                    //返回的分类表
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分类表
                            String departmentText = options1Items.size() > 0 ?
                                    options1Items.get(options1).getPickerViewText() : "";

                            // Guards empty lists. If there are no departments, or the chosen
                            // department has no tutors, tutorText is "" and that empty text is
                            // stored.
                            String tutorText = options2Items.size() > 0
                                    && options2Items.get(options1).size() > 0 ?
                                    options2Items.get(options1).get(option2).getPickerViewText() : "";

                            // Only the second-level choice is kept; it becomes the "tutor"
                            // parameter in checkComplete.
                            tvReceiveTutor.setText(tutorText);
                            receiveTutor = tutorText;
                        }
                    }).setSubmitText("确定")
                            .setCancelText("取消")
                            .isDialog(true)
                            .build();

                    // With two lists the picker links its columns, so the second column shows
                    // options2Items at the first column's index.
                    pvOptions.setPicker(options1Items, options2Items);//二级选择器
                    pvOptions.show();
                } else {
                    ToastUtils.showToast(getApplicationContext(), "数据请求失败，请检查网络状态后重试");
                }
                break;
            // Only emptiness is checked here; the format check happens in sendVerifyCode.
            case R.id.text_view_get_verify_code:
                String phoneNumber = etMobile.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showToast(this, "请先输入手机号码");
                } else {
                    sendVerifyCode();
                }
                break;
        }
    }

    /**
     * Validates the phone format, asks the server to send a registration SMS code, then switches
     * to the countdown view.
     */
    private void sendVerifyCode() {
        String phoneNumber = etMobile.getText().toString().trim();
        // A number that fails the format check stops here, before any request is made or the
        // countdown starts.
        if (!RegxUtils.validatePhone(phoneNumber)) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);

        // The request is async; its result only produces a toast and does not affect the
        // countdown.
        apiService.messageVerifyRegist(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // Reads the code and desc fields from the JSON body; desc is shown when code
                    // is not 200.
                    int code = response.body().get("code").getAsInt();
                    String desc = response.body().get("desc").getAsString();
                    if (code == 200) {
                        ToastUtils.showToast(FuDanRegistActivity.this, "验证码发送成功");
                    } else {
                        ToastUtils.showToast(FuDanRegistActivity.this, desc);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(FuDanRegistActivity.this, "请求失败，请检查网络后重试");
            }
        });
        // Runs as soon as the request is queued, whatever its outcome, so the user waits the full
        // countdown before asking again.
        sendVerifyCodeLayVisible();
        setCountTimer();
    }

    /**
     * Hides the "get code" link and shows the countdown; exactly one of the two is visible at a
     * time.
     */
    private void sendVerifyCodeLayVisible() {
        verifyCodeView.setVisibility(View.GONE);
        sendVerifyCodeLay.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the "get code" link after the countdown ends.
     */
    private void sendVerifyCodeLayUnVisible() {
        verifyCodeView.setVisibility(View.VISIBLE);
        sendVerifyCodeLay.setVisibility(View.GONE);
    }

    /**
     * Counts 60 s in 1 s steps. The link stays hidden while it runs, so a new timer can only start
     * after this one finishes.
     */
    private void setCountTimer() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, for example 42500 ms shows "42s".
                verifyTimeView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Returns the UI to the state where a new code can be requested.
                sendVerifyCodeLayUnVisible();
            }
        }.start();
    }

    /**
     * Cancelling stops ticks from touching views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Posts the registration form. On success it stores egAccountId and starts the photo upload,
     * which in turn leads to login. A non-200 code shows desc, an HTTP error shows the status
     * message and a failure shows the exception message.
     */
    private void regist(HashMap<String, Object> params) {
        apiService.registFudanAccount(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    int code = response.body().get("code").getAsInt();
                    if (code == 200) {
                        // egAccountId must be set before savePicture builds its form, because the
                        // upload sends it.
                        egAccountId = response.body().get("body").getAsJsonObject().get("egAccountId").getAsString();
                        // The upload uses the image path checked in checkComplete.
                        savePicture(imageUploadPath);
                        // Callbacks run on the main thread, so this show happens before any upload
                        // callback can dismiss it.
                        dialogLoading.show();
                    } else {
                        ToastUtils.showToast(getApplicationContext(), response.body().get("desc").getAsString());
                    }

                } else {
                    // an unsuccessful response carries no parsed body
                    ToastUtils.showToast(getApplicationContext(), response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(getApplicationContext(), t.getMessage());
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a toast naming it.
     * Only when everything passes does it build the registration parameters and call regist.
     */
    private void checkComplete() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请填写姓名后再提交！");
            return;
        }

        // gender comes from the radio listener, not from a text field.
        if (TextUtils.isEmpty(gender)) {
            ToastUtils.showToast(this, "请选择性别后再提交！");
            return;
        }

        String unit = etUnit.getText().toString().trim();
        if (TextUtils.isEmpty(unit)) {
            ToastUtils.showToast(this, "请填写单位/系后再提交！");
            return;
        }

        String tutor = etTutor.getText().toString().trim();
        if (TextUtils.isEmpty(tutor)) {
            ToastUtils.showToast(this, "请填写负责人/导师后再提交！");
            return;
        }

        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(this, "请填写手机号后再提交！");
            return;
        }

        String verifyCode = verifyCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(this, "请填写短信验证码后再提交！");
            return;
        }

        String email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showToast(this, "请填写邮箱后再提交！");
            return;
        }

        String idNumber = etIdNumber.getText().toString().trim();
        if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showToast(this, "请填写身份证号后再提交！");
            return;
        }

        // Requires a photo picked or captured through onActivityResult.
        if (TextUtils.isEmpty(imageUploadPath)) {
            ToastUtils.showToast(this, "请拍摄证件照后再提交！");
            return;
        }

        String pwd1 = etSetPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd1)) {
            ToastUtils.showToast(this, "请填写密码后再提交！");
            return;
        }

        // Length is checked after trimming; 6 to 20 characters are accepted, so "abc12" (5) is
        // rejected and a 20-character password passes.
        if (pwd1.length() < 6 || pwd1.length() > 20) {
            ToastUtils.showToast(this, "密码长度超出范围，请设置6-20个字符长度的密码！");
            return;
        }

        // The password is sent as typed here; requestLogin later sends its MD5 hash instead.
        HashMap<String, Object> params = new HashMap<>();
        params.put("certNo", idNumber);
        params.put("email", email);
        params.put("gender", gender);
        // Sent as the literal "1".
        params.put("identity", "1");
        params.put("mobile", mobile);
        params.put("verificationCode", verifyCode);
        params.put("originalTutor", tutor);
        params.put("originalUnit", unit);
        params.put("password", pwd1);
        params.put("realName", name);
        // receiveTutor comes from the picker and is null if no choice was made.
        params.put("tutor", receiveTutor);
        // The mobile number doubles as the user name, which requestLogin relies on when signing
        // in.
        params.put("userName", mobile);
        regist(params);
    }

    /**
     * Signs in with the credentials still in the form, right after registration. It closes this
     * activity once the response arrives, whether login succeeded or not.
     */
    private void requestLogin() {
        HashMap<String, String> map = new HashMap<>();
        final Dialog progressDialog = DialogFactory.createProgressDialog(this, "正在登录...");
        progressDialog.show();

        map.put("userName", etMobile.getText().toString().trim());
        // The login endpoint receives an MD5 hash of the trimmed password, not the password
        // itself.
        String pwd = AbMd5.MD5(etSetPwd.getText().toString().trim());
        map.put("pwd", pwd);

        // A TreeMap keeps the keys sorted ("pwd" before "userName") so getSign sees the parameters
        // in a fixed order.
        TreeMap<String, String> sign = new TreeMap<>();
        sign.put("userName", etMobile.getText().toString().trim());
        sign.put("pwd", pwd);
        // The signature is added to map only after both fields are in the TreeMap it was computed
        // from.
        map.put("sign", AbMd5.getSign(sign));

        apiService.getLoginV2(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    LogUtil.e("member", "body==" + response.body().toString());
                    int code = response.body().get("code").getAsInt();
                    String desc = response.body().get("desc").getAsString();
                    if (code == 200) {
                        JsonObject accountObj = response.body().getAsJsonObject("body");
                        if (accountObj != null) {
                            LoginAccount loginAccount = gson.fromJson(accountObj.toString(), LoginAccount.class);
                            insertLoginData(loginAccount);
                        }
                    } else {
                        ToastUtils.showToast(FuDanRegistActivity.this, desc);
                    }
                }
                // Runs for every HTTP outcome, so the dialog closes and the screen finishes even
                // on a non-200 code.
                progressDialog.dismiss();
                FuDanRegistActivity.this.finish();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(FuDanRegistActivity.this, "登录失败");
                progressDialog.dismiss();
                FuDanRegistActivity.this.finish();
            }
        });
    }

    /**
     * Saves the logged-in account to shared preferences and the local database, fetches extra data
     * for one school code, and opens the home screen.
     */
    private void insertLoginData(LoginAccount loginAccount) {
        if (iSmileDB == null) {
            iSmileDB = new ISmileDBImpl(this);
        }
        if (map == null) {
            map = new HashMap<>();
        }

        // Each preference key written here is a name that other screens read back.
        AbSharedUtil.putString(this, "accountId", loginAccount.getId());
        AbSharedUtil.putString(this, "userName", loginAccount.getUsername());
        AbSharedUtil.putString(this, "mobile", loginAccount.getMobile());
        AbSharedUtil.putString(this, "nickName", loginAccount.getNickname());
        AbSharedUtil.putString(this, "headIconUrl", loginAccount.getHeadIconUrl());
        AbSharedUtil.putBoolean(this, "isLogin", true);
        // These four values come from the nested entrance-guard account and use the application
        // context.
        AbSharedUtil.putString(getApplicationContext(), "realName", loginAccount.getEntranceGuardAccount().getRealName());
        AbSharedUtil.putString(getApplicationContext(), "originalUnit", loginAccount.getEntranceGuardAccount().getOriginalUnit());
        AbSharedUtil.putInt(getApplicationContext(), "identity", loginAccount.getEntranceGuardAccount().getIdentity());
        AbSharedUtil.putString(getApplicationContext(), "portraitUrl", loginAccount.getEntranceGuardAccount().getPortraitUrl());


        // School values are only written when the response includes a school.
        LoginAccount.School school = loginAccount.getSchool();
        if (school != null) {
            AbSharedUtil.putString(this, "schId", school.getId());
            AbSharedUtil.putString(this, "schoolName", school.getSchoolName());
            AbSharedUtil.putString(this, "code", school.getCode());
        }

        //存 数据库

        if (loginAccount == null) {
            return;
        }
        // Copies the login fields into the database model; school and account type are set only
        // when present.
        AccountModel model = new AccountModel();
        if (loginAccount.getSchool() != null) {
            model.setSchoolName(loginAccount.getSchool().getSchoolName());
        }
        if (loginAccount.getBaseAccountType() != null) {
            model.setType(loginAccount.getBaseAccountType().getType());
        }
        model.setNickname(loginAccount.getNickname());
        model.setId(loginAccount.getId());
        model.setMobile(loginAccount.getMobile());
        model.setUsername(loginAccount.getUsername());
        model.setHeadIconUrl(loginAccount.getHeadIconUrl());
        model.setEmail(loginAccount.getEmail());

        if (loginAccount.getSchool() != null) {
            model.setSchoolId(loginAccount.getSchool().getId());
        }
        iSmileDB.insertMember(model);


        // Only for this one school code, the department is fetched and stored as an extra
        // preference.
        if (AbSharedUtil.getString(this, "code").equals("fudanyixueyuan")) {
            map.put("accountId", AbSharedUtil.getString(this, "accountId"));

            // The fetch is async and startActivity below does not wait for it, so "department" may
            // be written after the home screen has opened.
            apiService.getIndividualData(map).enqueue(new Callback<MedicalSchoolAccount>() {
                @Override
                public void onResponse(Call<MedicalSchoolAccount> call, Response<MedicalSchoolAccount> response) {
                    MedicalSchoolAccount account = response.body();

                    if (account != null && account.getCode() == 200) {
                        MedicalSchoolAccount.AccountBody body = account.getBody();
                        if (body != null) {
                            AbSharedUtil.putString(FuDanRegistActivity.this, "department", body.getOriginalUnit());
                        }
                    }
                }

                @Override
                public void onFailure(Call<MedicalSchoolAccount> call, Throwable t) {

                }
            });

        }

        // The home screen opens right after the local writes; this activity is finished by
        // requestLogin's callback.
        startActivity(SmartHomeActivity.getStartIntent(this));
    }

    /**
     * 跳转摄像机
     */
    private void intentPicCap() {
        // The generated file is kept in imageFile because the camera result carries no path back.
        imageFile = ImageFileUtils.generateCaptureImageFile();
        Intent intent = IntentFactory.createCaptureImageIntent(imageFile, this,
                "com.belvalin.smartcampus.teacher.fileprovider");
        // Activity result code 2 means camera; onActivityResult reads imageFile for it.
        startActivityForResult(intent, 2);
    }

    /**
     * 跳转图库
     */
    private void intentPicChoose() {
        // Activity result code 1 means album; onActivityResult resolves the returned Uri for it.
        Intent intent = IntentFactory.createAlbumIntent();
        startActivityForResult(intent, 1);
    }

    /**
     * 弹出Dialog 动态选择上传的方式
     */
    private void createCameraDialog() {
        // Bottom-sheet chooser: option one opens the camera, option two the album, cancel just
        // closes it.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_help_view, null);
        TextView cancelText = (TextView) dialogView.findViewById(R.id.text_cancel);
        TextView oneText = (TextView) dialogView.findViewById(R.id.text_one);
        TextView twoText = (TextView) dialogView.findViewById(R.id.text_two);

        final Dialog dialog = DialogFactory.createButtomDialog(this, dialogView, DeviceUtils
                .getWindowHeight(this));
        dialog.show();

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        oneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The camera needs camera and storage permissions. Code 1 is what
                // onRequestPermissionsResult matches to open the camera once they are granted.
                if (checkPermission(new String[]{Manifest.permission.CAMERA, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE}, 1)) {
                    intentPicCap();
                }
            }
        });

        twoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Code 3 is what onRequestPermissionsResult matches to open the album once storage
                // is granted.
                if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 3)) {
                    intentPicChoose();
                }
            }
        });
    }

    /**
     * Permission codes differ from activity result codes: here 1 means camera and 3 means album.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Any denied permission in the set leads to the toast instead of the action.
        if (allGranted(grantResults)) {
            if (requestCode == 1) {
                intentPicCap();
            } else if (requestCode == 3) {
                intentPicChoose();

            }
            // The granted path returns before super; only the denied path reaches it.
            return;
        } else {
            Toast.makeText(FuDanRegistActivity.this, R.string.permission_denied, Toast
                    .LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture or pick leaves any earlier imageUploadPath unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Album result: the Uri is resolved to a file path through the MediaStore DATA column.
        if (requestCode == 1) {
            //如果选择的图片不存在，则返回
            if (data == null) return;
            Uri takePhotoUrl = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // A null cursor means the resolver could not query the Uri, so the Uri's own path is
            // used instead.
            Cursor cursor = getContentResolver().query(takePhotoUrl, filePathColumn, null, null, null);

            if (cursor != null) {
                // Only the first row is read; a single picked image yields one row.
                cursor.moveToFirst();
                String picPath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
                imageUploadPath = picPath;
                showPhoto(ivIdcard, picPath);

            } else {
                // Fallback path taken directly from the Uri, for example a file Uri.
                imageUploadPath = takePhotoUrl.getPath();
                showPhoto(ivIdcard, takePhotoUrl.getPath());
            }

        } else if (requestCode == 2) {
            // Camera result: the image is in the file passed to the capture intent.
            imageUploadPath = imageFile.getAbsolutePath();
            showPhoto(ivIdcard, imageFile.getAbsolutePath());
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Uploads the ID photo with egAccountId as a multipart form. Each response path dismisses the
     * loading dialog and proceeds to login, even when the server rejects the photo. A network
     * failure only dismisses the dialog and leaves the user on this screen.
     */
    public void savePicture(String path) {
        File imageFile = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", imageFile.getName(), requestFile);
        // The form sends the image under "files" with its file name, plus egAccountId as a plain
        // field.
        MultipartBody body2 = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("files", imageFile.getName(), requestFile)
                .addFormDataPart("egAccountId", egAccountId)
                .build();

        // Called after regist has set egAccountId.
        apiService.uploadCertUrl(body2).enqueue(new Callback<BaseResultModel>() {
            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                // 200 and non-200 both continue to login; non-200 first shows the server's desc.
                if (response.isSuccessful()) {
                    BaseResultModel model = response.body();
                    if (model.getCode() == 200) {
                        dialogLoading.dismiss();
                        requestLogin();
                    } else {
                        ToastUtils.showToast(getApplicationContext(), model.getDesc());
                        dialogLoading.dismiss();
                        requestLogin();
                    }

                } else {
                    // an unsuccessful response carries no parsed body
                    ToastUtils.showToast(getApplicationContext(), response.message());
                    dialogLoading.dismiss();
                    requestLogin();
                }
            }

            // No login attempt follows a failed upload request.
            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {
                ToastUtils.showToast(getApplicationContext(), t.getMessage());
                dialogLoading.dismiss();
            }
        });

    }

    /**
     * @param image 显示图片的控件
     * @param url   图片路径
     */
    private void showPhoto(ImageView image, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The first decode with inJustDecodeBounds reads only the image size, so the full bitmap
        // is not loaded just to measure it.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bm = BitmapFactory.decodeFile(url, options);
        // Targets about 300 px of width. A 4000 px image gives ratio 13, and the decoder rounds it
        // down to 8, so the bitmap is about 500 px wide. A 250 px image gives 0, so 1 is used.
        int ratio = (int) (options.outWidth / (float) 300);
        options.inSampleSize = (ratio <= 0) ? 1 : ratio;
        options.inJustDecodeBounds = false;
        // The second decode loads the downsampled bitmap that is actually shown.
        bm = BitmapFactory.decodeFile(url, options);
        image.setImageBitmap(bm);
        // Caps the image view's height at 350 px for tall photos.
        image.setMaxHeight(350);


    }
}
