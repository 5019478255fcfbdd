/*
 * Lets a teacher fill in and submit a new enrollment activity. The form takes a name, target
 * grades, a start date and a deadline, a location, an introduction and an optional attached file.
 * On creation the screen binds its views and builds a four-column grade grid. It then fetches the
 * school's grade list into that grid's backing list. Taps on the two date rows open day-precision
 * pickers, and the upload row opens a system file chooser. A picked file is uploaded in two
 * asynchronous steps: first an upload token is fetched from the API, then the file is sent to
 * Qiniu storage, and the resulting URL lands in uploadPath. The create button validates each field
 * in order and posts everything, including any uploaded file URL, then closes the screen on a 200
 * result.
 */
package com.belvalin.smartcampus.teacher.ui.activity.enroll;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.FileUtils;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.enroll.GradeAdapter;
import com.belvalin.smartcampus.teacher.model.enroll.EnrollCreateResultModel;
import com.belvalin.smartcampus.teacher.model.enroll.EnrollParam;
import com.belvalin.smartcampus.teacher.model.enroll.GradeResultModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发起报名
 * 加载显示布局
 */

public class LaunchEnrollActivity extends SmartBaseActivity {

    /**
     * These fields are assigned by the generated ViewBinder, so they must stay non-private and
     * keep the names it writes to.
     */
    @Bind(R.id.et_activity_name)
    EditText etActivityName;
    @Bind(R.id.llyt)
    LinearLayout llyt;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tv_enroll_obj)
    TextView tvEnrollObj;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.rlyt_choose)
    RelativeLayout rlytChoose;
    @Bind(R.id.activity_time)
    TextView activityTime;
    @Bind(R.id.tv_activity_time)
    TextView tvActivityTime;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.rlyt_activity_time)
    RelativeLayout rlytActivityTime;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.iv_arrow1)
    ImageView ivArrow1;
    @Bind(R.id.rlyt_end_time)
    RelativeLayout rlytEndTime;
    @Bind(R.id.line4)
    View line4;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.llyt1)
    LinearLayout llyt1;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.et_introduce)
    EditText etIntroduce;
    @Bind(R.id.rlyt_introduce)
    RelativeLayout rlytIntroduce;
    @Bind(R.id.tv_upload_file)
    TextView tvUploadFile;
    @Bind(R.id.iv_upload)
    ImageView ivUpload;
    @Bind(R.id.tv_upload)
    TextView tvUpload;
    @Bind(R.id.rlyt_upload)
    RelativeLayout rlytUpload;
    @Bind(R.id.btn_create)
    Button btnCreate;
    @Bind(R.id.iv_doc)
    ImageView ivDoc;
    @Bind(R.id.tv_doc)
    TextView tvDoc;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.rlyt_btn_upload)
    RelativeLayout rlytBtnUpload;


    /**
     * The adapter holds the same list object as mData. Grade data is therefore changed in place on
     * mData and then announced to the adapter, never by swapping in a new list.
     */
    private GradeAdapter adapter;
    private List<GradeResultModel.BodyBean> mData;
    /**
     * Keeps the last parsed grade-list response; it is only read inside the callback that sets it.
     */
    private GradeResultModel gradeResultModel;

    //七牛上传
    private UploadManager uploadManager;
    /**
     * Public file URL, null until a Qiniu upload succeeds and reset to null each time a new file
     * is picked. createActivity sends it as the file URL.
     */
    private String uploadPath;
    /**
     * Last path segment of the picked file, shown in tvDoc and sent as the file name only
     * alongside an uploaded URL.
     */
    private String fileName;
    private String path;
    /**
     * Progress dialog shown while a pick is being uploaded. The token and upload callbacks dismiss
     * it.
     */
    private Dialog uploadDialog;


    /**
     * The order matters. Views must exist before ButterKnife.bind. The bound toolbar and
     * recyclerView must be set before initView uses them. mData and adapter must exist before
     * initData's request callback can fill them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_enroll);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        requestGrade();
    }

    /**
     * Reads the school id from shared preferences under "schId". Only a 200 code with a non-empty
     * body replaces the grid contents. A 200 with a null or empty body shows the server's desc
     * text, and other codes or network failures change nothing.
     */
    private void requestGrade() {
        EnrollParam param = new EnrollParam();
        param.setSchoolId(AbSharedUtil.getString(this, "schId"));
        apiService.getActivityGradeList(param).enqueue(new Callback<GradeResultModel>() {
            @Override
            public void onResponse(Call<GradeResultModel> call, Response<GradeResultModel> response) {
                if (response.isSuccessful()) {
                    gradeResultModel = response.body();
                    if (gradeResultModel != null) {
                        if (gradeResultModel.getCode() == 200) {

                            if (gradeResultModel.getBody() != null && gradeResultModel.getBody().size() > 0) {
                                // Clearing first keeps a repeat request from appending duplicate
                                // grades to the shared list.
                                mData.clear();
                                mData.addAll(gradeResultModel.getBody());
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(LaunchEnrollActivity.this, response.body().getDesc());
                            }

                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<GradeResultModel> call, Throwable t) {

            }
        });

    }

    /**
     * The grid shows four grades per row. Selection state lives in the adapter's items and is read
     * back in createActivity.
     */
    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();   //让左边的返回键能够点击
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        mData = new ArrayList<>();
        adapter = new GradeAdapter(mData, getApplicationContext());

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }

    //让左边的返回键能够点击
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and simply finishes the screen. The
        // super call still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A single handler serves the four click bindings, dispatched on the tapped view's id.
     */
    @OnClick({R.id.rlyt_activity_time, R.id.rlyt_end_time, R.id.rlyt_btn_upload, R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_activity_time:
                // 时间选择器
                TimePickerView pvTime = new TimePickerBuilder(LaunchEnrollActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String date1 = DateUtils.formatDate(date, "yyyy-MM-dd");
                        tvActivityTime.setText(date1);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                // Both pickers are built fresh on each tap. Their setType flags show only year,
                // month and day, hiding hours, minutes and seconds. The choice is written as
                // yyyy-MM-dd text, and that text is what createActivity later reads and sends.
                pvTime.show();
                break;
            case R.id.rlyt_end_time:
                TimePickerView endTimePicker = new TimePickerBuilder(LaunchEnrollActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String date1 = DateUtils.formatDate(date, "yyyy-MM-dd");
                        tvEndTime.setText(date1);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                endTimePicker.show();
                break;

            case R.id.rlyt_btn_upload:

                // Asks any app able to return openable content of any MIME type. Request code 1 is
                // the value onActivityResult checks for.
                Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                getContentIntent.setType("*/*");//设置类型
                getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(getContentIntent, "请选择一个要上传的文件"), 1);
                break;

            case R.id.btn_create:
                createActivity();
                break;
        }
    }

    /*
       创建活动报名
        */
    private void createActivity() {
        // Validation runs top to bottom. The first empty field shows its own toast and stops, so
        // nothing is sent until the name, grades, both dates, location and introduction are all
        // filled.
        String activityName = etActivityName.getText().toString().trim();
        if (TextUtils.isEmpty(activityName)) {
            ToastUtils.showToast(this, "请填写活动名称");
            return;
        }

        // Reads the adapter's item list and keeps the ids of items flagged as chosen, so the
        // request carries grade ids rather than names.
        List<GradeResultModel.BodyBean> data = adapter.getmData();
        List<String> activityBodies = new ArrayList<>();// 活动对象
        for (int i = 0; i < data.size(); i++) {
            GradeResultModel.BodyBean model = data.get(i);
            if (model.isChoose()) {
                activityBodies.add((model.getId()));
            }
        }

        if (activityBodies.size() <= 0) {
            ToastUtils.showToast(this, "请选择参加活动的年级");
            return;
        }
        // The date texts are not trimmed because they only ever come from the pickers' formatted
        // output.
        String actTime = tvActivityTime.getText().toString();
        if (TextUtils.isEmpty(actTime)) {
            ToastUtils.showToast(this, "请选择活动时间");
            return;
        }
        String endTime = tvEndTime.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showToast(this, "请选择活动截止时间");
            return;
        }
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast(this, "请填写活动地点");
            return;
        }
        String introduce = etIntroduce.getText().toString().trim();
        if (TextUtils.isEmpty(introduce)) {
            ToastUtils.showToast(this, "请填写活动介绍");
            return;
        }
        EnrollParam param = new EnrollParam();
        // Account and school ids both come from shared preferences, under "accountId" and "schId".
        param.setAccountId(AbSharedUtil.getString(this, "accountId"));
        param.setSchoolId(AbSharedUtil.getString(this, "schId"));
        param.setActivityName(activityName);
        param.setActivityObjects(activityBodies);
        param.setStartTime(actTime);
        param.setEndTime(endTime);
        param.setActivityLocation(address);
        param.setActivityIntroduce(introduce);
        // uploadPath is set only after a successful upload and fileName as soon as a file is
        // picked; the name is sent only with an uploaded URL, otherwise both are null.
        param.setFileUrl(uploadPath);
        param.setFileName(uploadPath != null ? fileName : null);
        // A 200 code toasts success and closes the screen; any other code shows the server's desc.
        // An unsuccessful HTTP status or a network failure shows nothing and leaves the form open
        // for another try.
        apiService.createActivity(param).enqueue(new Callback<EnrollCreateResultModel>() {
            @Override
            public void onResponse(Call<EnrollCreateResultModel> call, Response<EnrollCreateResultModel> response) {
                if (response.isSuccessful()) {
                    EnrollCreateResultModel model = response.body();
                    if (model.getCode() == 200) {
                        ToastUtils.showToast(LaunchEnrollActivity.this, "发起报名成功");
                        LaunchEnrollActivity.this.finish();
                    } else {
                        ToastUtils.showToast(LaunchEnrollActivity.this, model.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<EnrollCreateResultModel> call, Throwable t) {

            }
        });
    }

    /**
     * Handles only a successful result for request code 1, the file chooser. Cancelling the
     * chooser leaves any earlier upload state untouched.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //文件选择的返回
        if (resultCode == RESULT_OK && requestCode == 1) {
            path = FileUtils.getPath(this, data.getData());
            // The name is everything after the last slash; for example "/storage/docs/plan.pdf"
            // gives "plan.pdf". A path with no slash yields lastIndexOf = -1, so the whole path is
            // used.
            fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
            path.substring(path.lastIndexOf(".") + 1, path.length());
            // Clearing the URL first means a failed upload for this pick cannot leave the previous
            // file's URL to be sent with the new name.
            uploadPath = null;
            uploadFile(path);
            // The dialog is created right after the token request is enqueued. Retrofit delivers
            // its callbacks on the main thread after this method returns, so uploadDialog is
            // already set when they call dismiss.
            uploadDialog = DialogFactory.createProgressDialog(this, "正在提交...");
            uploadDialog.show();
        }
    }

    /**
     * First step of the upload. It requests an upload token and passes it on with the path. A
     * non-200 code, an HTTP error or a network failure dismisses the progress dialog and ends the
     * upload there.
     */
    private void uploadFile(final String path) {

        apiService.getToken().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    LogUtil.e("token", "token =request");
                    if (response.body().get("code").getAsInt() == 200) {
                        // The token is read from the nested object body.token of the JSON
                        // response.
                        String token = response.body().getAsJsonObject("body").get("token").getAsString();
                        LogUtil.e("token", "token received");
                        uploadQiniuFile(token, path);
                    } else {
                        uploadDialog.dismiss();
                    }
                } else {
                    uploadDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                uploadDialog.dismiss();
            }
        });
    }

    /**
     * 上传七牛
     *
     * @param token
     * @param path
     */
    private void uploadQiniuFile(String token, String path) {
        // The upload manager is created on first use and reused for later picks.
        if (uploadManager == null)
            uploadManager = new UploadManager();//创建上传管理器
        // The storage key is a fixed folder prefix followed by the value getRequestKey derives
        // from the file. The final null argument uploads with no extra options.
        String key = "fileSources/filesManagerment/" + getRequestKey(new File(path));
        uploadManager.put(path, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                if (info.isOK()) {
                    LogUtil.e("qiniu", "Upload Success");
                    if (res != null) {
                        try {
                            // The key echoed back in the response is appended to the CDN base
                            // address, and the result becomes uploadPath. From then on
                            // createActivity includes the file.
                            String fileFullName = res.getString("key");
                            uploadPath = "http://cdn.school.example/" + fileFullName;
                            LogUtil.e("qiniu", "uploadPath=" + uploadPath);
                            // On success, the upload placeholder icon and text give way to the
                            // document icon and the picked file's name.
                            ivUpload.setVisibility(View.GONE);
                            tvUpload.setVisibility(View.GONE);
                            ivDoc.setVisibility(View.VISIBLE);
                            tvDoc.setVisibility(View.VISIBLE);
                            tvDoc.setText(fileName);
                            uploadDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    LogUtil.e("qiniu", "Upload Fail");
                    uploadDialog.dismiss();
                }
                // The key and raw response are logged whatever the outcome of the upload.
                LogUtil.e("qiniu", "key=" + key);
                LogUtil.e("qiniu", "res=" + res);
            }
        }, null);
    }

}
