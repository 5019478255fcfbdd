/*
 * A form where a teacher fills in a leave request: start and end dates, a half-day for each end,
 * an approver, a leave type, a description and optional photos. Taps route through onClick.
 * Approver and type lists are fetched from the server and shown in bottom sheets, and the item
 * callbacks write each choice into the shared AddLeaveParam; date pickers and the half-day sheet
 * fill the date strings and flags. On submit the fields are checked in order. With photos, a token
 * is fetched, each photo is uploaded, and the request is posted once all uploads succeed; without
 * photos it is posted at once.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.leave;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.johnson.commonlibs.common_utils.views.FlowLayout;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.educational.leave.LeaveTeacherAdapter;
import com.belvalin.smartcampus.teacher.adapter.educational.leave.LeaveTimeAdapter;
import com.belvalin.smartcampus.teacher.adapter.educational.leave.LeaveTypeAdapter;
import com.belvalin.smartcampus.teacher.db.ISmileDB;
import com.belvalin.smartcampus.teacher.db.ISmileDBImpl;
import com.belvalin.smartcampus.teacher.model.AccountModel;
import com.belvalin.smartcampus.teacher.model.leave.AddLeaveParam;
import com.belvalin.smartcampus.teacher.model.leave.LeaveTypeModel;
import com.belvalin.smartcampus.teacher.model.leave.TeacherModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.fragment.dialog.ChooseImgDialog;
import com.belvalin.smartcampus.teacher.view.ChooseImageItem;
import com.belvalin.smartcampus.teacher.view.ReparisArticleItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherLeaveActivity extends SmartBaseActivity implements
        View.OnClickListener, ChooseImgDialog.InterfaceCommunicator,
        LeaveTeacherAdapter.RecyclerViewInterface,
        LeaveTypeAdapter.RecyclerViewInterface,
        LeaveTimeAdapter.RecyclerViewInterface {
    @Bind(R.id.leave_detail_toolbar)
    Toolbar toolbar;
    @Bind(R.id.image_add_leave)
    ImageView addImg;
    @Bind(R.id.flow_lay_leave_detail)
    FlowLayout flowLayout;
    @Bind(R.id.text_view_choose_leave_type)
    TextView leaveTypeView;
    @Bind(R.id.text_view_choose_approve)
    TextView approveView;
    @Bind(R.id.button_leave_submit)
    Button submitBtn;
    @Bind(R.id.text_leave_date_value)
    TextView startDateView;
    @Bind(R.id.text_leave_date_end_value)
    TextView endDateView;
    @Bind(R.id.text_leave_start_time_value)
    TextView startTimeView;
    @Bind(R.id.text_leave_time_end_value)
    TextView endTimeView;
    @Bind(R.id.text_view_repairs_detail)
    EditText detailEdit;
    @Bind(R.id.text_view_leave_teacher)
    TextView leaveTeacherView;

    /**
     * Today's year, zero-based month and day, set once in initData and used as the initial
     * selection of both date pickers.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private Calendar mCalendar;
    private ISmileDB smileDB;
    private Dialog progressDialog;
    /**
     * Local paths of the attached photos in the order picked; removing a thumbnail removes its
     * path as well.
     */
    private List<String> filePaths;
    private UploadManager uploadManager;
    /**
     * Reused query map for the approver request; its accountId entry is overwritten from shared
     * preferences on every request.
     */
    private HashMap<String, String> teacherMap;
    /**
     * Request body, filled in as the user picks values; created in initData and posted by
     * saveLeaveNote.
     */
    private AddLeaveParam mLeaveParam;
    /**
     * The one bottom sheet most recently shown; all three pickers overwrite it and each item
     * callback dismisses it.
     */
    private BottomSheetDialog dialog;
    /**
     * Half-day codes used by dateCompare to reject a same-day request that starts in the afternoon
     * and ends in the morning; they default to a morning start and an afternoon end.
     */
    private int MORING=1;
    private int AFTERNONG=2;
    private int currentStartTimeFlag=MORING;
    private int currentEndTimeFlag=AFTERNONG;

    /**
     * Successful photo uploads in the current submit; reset in saveLeaveInfo and compared with
     * filePaths.size() to decide when to post.
     */
    private int uploadCount = 0;
    /**
     * Half-day values sent to the server: 0 until chosen, then 1 or 2; timeInit treats 0 as unset.
     */
    private int startTime=0;
    private int endTime=0;
    /**
     * yyyy-MM-dd strings from the pickers; null until picked, which dateInit reports.
     */
    private String startDate;
    private String endDate;
    /**
     * Remote addresses of the uploaded photos, cleared at each submit and copied into the
     * request's file array after every success.
     */
    private List<String> keyPaths;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, TeacherLeaveActivity.class);
    }

    /**
     * Binding must come first because initView, initData and initListener all use bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_leave);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        progressDialog = DialogFactory.createProgressDialog(this, "正在加载");
        // 通过Calendar获取系统时间
        mCalendar = Calendar.getInstance();
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH);
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        if (mLeaveParam == null) {
            mLeaveParam = new AddLeaveParam();
        }

        smileDB = new ISmileDBImpl(this);
        // The requesting teacher shown on screen is the member record stored in the local
        // database.
        AccountModel account = smileDB.queryMemberContent();
        leaveTeacherView.setText(account.getNickname());
    }

    private void initListener() {
        addImg.setOnClickListener(this);
        leaveTypeView.setOnClickListener(this);
        approveView.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
    }

    private void initView() {
        toolbar.setTitle(getResources().getString(R.string.leave_detail));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the event still passes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v == approveView) {
            requestTeacherList();
        } else if (v == leaveTypeView) {
            requestLeaveTypeList();
        } else if (v == addImg) {
            ChooseImgDialog chooseImgDialog = new ChooseImgDialog();
            chooseImgDialog.setOnCommunicator(this);
            chooseImgDialog.show(
                    getSupportFragmentManager(),
                    getResources().getString(
                            R.string.img_dialog));
        } else if (v == submitBtn) {
            // The checks run in a fixed order and only the first failing one shows a toast: both
            // dates set, end not before start, both half-days set, approver, type, non-blank
            // description. Attached photos then choose between upload-then-post and a direct post.
            LogUtil.e("type", "leaveTypeID===" + mLeaveParam.getLeaveTypeId());
            LogUtil.e("type", "teacherId===" + mLeaveParam.getReviewTeacherAccountId());
            // dateInit must run before dateCompare, which parses both date strings.
            if (dateInit()) {
                ToastUtils.showToast(this, "请假日期不为空");
            } else if (!dateCompare()) {
                ToastUtils.showToast(this, "结束日期必须大于开始日期");
            } else if (timeInit()) {
                ToastUtils.showToast(this, "请假时间不为空");
            } else if (mLeaveParam.getReviewTeacherAccountId() == null) {
                ToastUtils.showToast(this, "审批人不为空");
            } else if (mLeaveParam.getLeaveTypeId() == null) {
                ToastUtils.showToast(this, "请假类型不为空");
            } else if (detailEdit.getText().toString().trim().length() == 0) {
                ToastUtils.showToast(this, "说明内容不为空");
            } else if (filePaths != null && filePaths.size() > 0) {
                saveLeaveInfo();
            } else {
                saveLeaveNote();
            }

        } else if (v == startDateView) {
            startDatePicker();
        } else if (v == endDateView) {
            endDatePicker();
        } else if (v == startTimeView) {
            // The flag travels through the adapter back to setTimeItemClickListener to say which
            // half-day field the pick belongs to.
            chooseLeaveTime(0);
        } else if (v == endTimeView) {
            chooseLeaveTime(1);
        }

    }

    /**
     * Lists the R.array.date entries in a bottom sheet; a tap calls setTimeItemClickListener with
     * the same flag.
     */
    private void chooseLeaveTime(int flag) {
        int windowHeight = getWindowManager().getDefaultDisplay().getHeight();
        LeaveTimeAdapter timeAdapter = new LeaveTimeAdapter(getResources()
                .getStringArray(R.array.date), flag);
        timeAdapter.setOnItemClickListener(this);

        ReparisArticleItem reparisArticleItem = new ReparisArticleItem(this);
        reparisArticleItem.getRecyclerView().setLayoutManager(
                new LinearLayoutManager(this));
        reparisArticleItem.getRecyclerView().setAdapter(timeAdapter);
        reparisArticleItem.getPromptView().setText(
                getResources().getString(R.string.choose_month));

        dialog = new BottomSheetDialog(this);
        dialog.setContentView(reparisArticleItem);
        dialog.show();
        final BottomSheetBehavior mBehavior = BottomSheetBehavior
                .from((View) reparisArticleItem.getParent());
        // The sheet first opens to 40% of the screen height, for example 768 px on a 1920 px
        // display.
        mBehavior.setPeekHeight((int) (0.4 * windowHeight));

        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Once the sheet is swiped away, the dialog is dismissed and the behaviour is
                // reset to collapsed so it is not left hidden.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss();
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * Opens the type sheet only on a successful HTTP response whose JSON code is 200 and which has
     * a body array; any other response or a network failure does nothing visible.
     */
    private void requestLeaveTypeList() {
        Call<JsonObject> leaveCall = apiService.getLeaveTypeList();
        leaveCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    int code = response.body().get("code").getAsInt();
                    if (code == 200) {
                        JsonArray array = response.body().getAsJsonArray("body");
                        if (array != null) {
                            List<LeaveTypeModel> models = gson.fromJson(array.toString(), new TypeToken<List<LeaveTypeModel>>() {
                            }.getType());
                            showLeaveTypeList(models);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    private void requestTeacherList() {
        if (teacherMap == null) {
            teacherMap = new HashMap<>();
        }
        // The current account id is read from shared preferences on each request.
        teacherMap.put("accountId", AbSharedUtil.getString(this, "accountId"));
        Call<JsonObject> teacherCall = apiService.getTeacherList(teacherMap);
        teacherCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    int code = response.body().get("code").getAsInt();
                    if (code == 200) {
                        JsonArray array = response.body().getAsJsonArray("body");
                        if (array != null) {
                            List<TeacherModel> models = gson.fromJson(array.toString(), new TypeToken<List<TeacherModel>>() {
                            }.getType());
                            showTeacherList(models);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * A null list is ignored, but an empty list still opens an empty sheet; picking a teacher
     * reports name and id through setTeacherClickListener.
     */
    private void showTeacherList(List<TeacherModel> list) {
        if (list != null) {
            int windowHeight = getWindowManager().getDefaultDisplay().getHeight();
            LeaveTeacherAdapter adapter = new LeaveTeacherAdapter(list);
            adapter.setOnItemClickListener(this);

            ReparisArticleItem reparisArticleItem = new ReparisArticleItem(this);
            reparisArticleItem.getRecyclerView().setLayoutManager(
                    new LinearLayoutManager(this));
            reparisArticleItem.getRecyclerView().setAdapter(adapter);
            reparisArticleItem.getPromptView().setText(
                    getResources().getString(R.string.approve_person));

            dialog = new BottomSheetDialog(this);
            dialog.setContentView(reparisArticleItem);
            dialog.show();
            final BottomSheetBehavior mBehavior = BottomSheetBehavior
                    .from((View) reparisArticleItem.getParent());
            mBehavior.setPeekHeight((int) (0.4 * windowHeight));

            mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dialog.dismiss();
                        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        }
    }

    /**
     * Shows the same kind of sheet for leave types; a pick reaches setLeaveTypeClickListener.
     */
    private void showLeaveTypeList(List<LeaveTypeModel> models) {
        int windowHeight = getWindowManager().getDefaultDisplay().getHeight();
        LeaveTypeAdapter adapter = new LeaveTypeAdapter(models);
        adapter.setOnItemClickListener(this);

        ReparisArticleItem reparisArticleItem = new ReparisArticleItem(this);
        reparisArticleItem.getRecyclerView().setLayoutManager(
                new LinearLayoutManager(this));
        reparisArticleItem.getRecyclerView().setAdapter(adapter);
        reparisArticleItem.getPromptView().setText(
                getResources().getString(R.string.leave_type));

        dialog = new BottomSheetDialog(this);
        dialog.setContentView(reparisArticleItem);
        dialog.show();
        final BottomSheetBehavior mBehavior = BottomSheetBehavior
                .from((View) reparisArticleItem.getParent());
        mBehavior.setPeekHeight((int) (0.4 * windowHeight));

        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss();
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * First stage of a submit with photos: shows progress, clears the counters left by any earlier
     * attempt and requests an upload token. The post itself happens later, inside the upload
     * callback.
     */
    private void saveLeaveInfo() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        uploadCount = 0;
        keyPaths = null;
        Call<JsonObject> tokenCall = apiService.getToken();
        tokenCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    LogUtil.e("token", "token =request");
                    if (response.body().get("code").getAsInt() == 200) {
                        JsonObject jsonObject = response.body().getAsJsonObject("body");
                        String token = jsonObject.get("token").getAsString();
                        LogUtil.e("token", "token received");
                        // Every path starts uploading at once, so completions can arrive in any
                        // order, and keyPaths follows completion order rather than pick order.
                        for (String path : filePaths) {
                            uploadQiniuFile(token, path);
                        }
                    } else {
                        if (progressDialog != null
                                && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    if (progressDialog != null
                            && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ToastUtils.showToast(TeacherLeaveActivity.this, "保存失败");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (progressDialog != null
                        && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Uploads one file under the given token; the upload manager is created on first use and then
     * reused.
     */
    private void uploadQiniuFile(String token, String path) {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        // The object key is the current time in milliseconds, a random UUID and ".jpg".
        String key = System.currentTimeMillis() + "-" + UUID.randomUUID().toString() + ".jpg";
        uploadManager.put(path, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(
                            String key, ResponseInfo info, JSONObject res) {
                        // Progress closes as soon as any upload completes; saveLeaveNote shows it
                        // again when it posts.
                        if (progressDialog != null
                                && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (info.isOK()) {
                            // Only successes are counted. With three photos the post is sent after
                            // the third success, and if any upload fails the count never reaches
                            // the total, so nothing is posted.
                            uploadCount++;
                            LogUtil.e("qiniu", "Upload Success");
                            try {

                                if (res != null) {
                                    // The stored address is a fixed base followed by the key the
                                    // upload response returns.
                                    String filePath = "http://uploads.example/" + res.getString("key");
                                    if (keyPaths == null) {
                                        keyPaths = new ArrayList<String>();
                                    }
                                    keyPaths.add(filePath);
                                    // After each success the request's file array is replaced with
                                    // the whole list, so at posting time it holds every uploaded
                                    // address.
                                    String[] strings = keyPaths.toArray(new String[keyPaths.size()]);
                                    mLeaveParam.setFiles(strings);
                                    LogUtil.e("qiniu", "uploadPath=" + filePath);
                                    if (uploadCount == filePaths.size()) {
                                        // 所有图片上传完成后，将请假信息发送给自己服务器
                                        saveLeaveNote();
                                        LogUtil.e("自己服务", "upload");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            LogUtil.e("qiniu", "Upload Fail");
                            ToastUtils.showToast(TeacherLeaveActivity.this, "图片上传失败");
                        }
                        LogUtil.e("qiniu", "key=" + key);
                        LogUtil.e("qiniu", "res=" + res);
                    }
                }, null);
    }

    @Override
    public void sendFileInfo(String absolutePath, String compressPath) {
        if (filePaths == null) {
            filePaths = new ArrayList<String>();
        }
        // A pick is refused with a toast once the layout already holds more than three children,
        // so with only thumbnails in it at most four can be added.
        if (flowLayout != null && flowLayout.getChildCount() > 3) {
            ToastUtils.showToast(this, getResources().
                    getString(R.string.max_img_upload));
            return;
        }
        filePaths.add(absolutePath);
        final ChooseImageItem imageViewItem = new ChooseImageItem(this);
        requestManager.load(absolutePath).into(imageViewItem.getmImage());
        // The path stored as the tag lets the close button remove the matching entry;
        // List.remove(Object) drops the first equal path.
        imageViewItem.setTag(absolutePath);
        flowLayout.addView(imageViewItem);

        imageViewItem.getmImgClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowLayout.removeView(imageViewItem);
                filePaths.remove(imageViewItem.getTag());
            }
        });
    }

    /**
     * Both pickers open on today's date, not on an earlier selection.
     */
    private void startDatePicker() {
        new DatePickerDialog(TeacherLeaveActivity.this, dateStart, mYear,
                mMonth, mDay).show();
    }

    private void endDatePicker() {
        new DatePickerDialog(TeacherLeaveActivity.this, dateEnd, mYear, mMonth,
                mDay).show();
    }

    /**
     * Formats the picked date as yyyy-MM-dd with zero padding. monthOfYear arrives zero-based, so
     * 8 becomes "09" and 9 becomes "10"; dayOfMonth 7 becomes "07". The string is stored in the
     * field, the request and the view.
     */
    final DatePickerDialog.OnDateSetListener dateStart = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            String mMonth = "";
            if (monthOfYear >= 0 && monthOfYear <= 8) {
                mMonth = "0" + (monthOfYear + 1);
            } else {
                mMonth = (monthOfYear + 1) + "";
            }
            String mDay = "";
            if (dayOfMonth > 0 && dayOfMonth <= 9) {
                mDay = "0" + dayOfMonth;
            } else {
                mDay = dayOfMonth + "";
            }
            startDate = year + "-" + mMonth + "-" + mDay;
            mLeaveParam.setStartDate(startDate);
            startDateView.setText(startDate);
        }
    };

    /**
     * Same formatting as dateStart, applied to the end date.
     */
    final DatePickerDialog.OnDateSetListener dateEnd = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            String mMonth = "";
            if (monthOfYear >= 0 && monthOfYear <= 8) {
                mMonth = "0" + (monthOfYear + 1);
            } else {
                mMonth = (monthOfYear + 1) + "";
            }
            String mDay = "";
            if (dayOfMonth > 0 && dayOfMonth <= 9) {
                mDay = "0" + dayOfMonth;
            } else {
                mDay = dayOfMonth + "";
            }
            endDate = year + "-" + mMonth + "-" + mDay;
            mLeaveParam.setEndDate(endDate);
            endDateView.setText(endDate);

        }
    };

    /**
     * Does nothing if no sheet has been shown yet; otherwise closes it, shows the name and stores
     * the id in the request.
     */
    @Override
    public void setTeacherClickListener(View view, String name, String data) {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
        approveView.setText(name);
        mLeaveParam.setReviewTeacherAccountId(data);
    }

    /**
     * Same pattern as the teacher pick: the name is shown and the id goes to the request.
     */
    @Override
    public void setLeaveTypeClickListener(View view, String name, String data) {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
        leaveTypeView.setText(name);
        mLeaveParam.setLeaveTypeId(data);
    }

    @Override
    public void setTimeItemClickListener(View view, int position, int flag) {

        if (dialog == null) {
            return;
        }
        dialog.dismiss();
        // The position indexes the same array the adapter listed, so the tapped text is read back
        // from it here.
        String[] types = getResources().getStringArray(R.array.date);

        // flag 0: start time, 1: end time
        if (flag == 0) {
            if (types.length > 0) {
                startTimeView.setText(types[position]);
                // The text sets the value sent to the server, while the position sets the code
                // dateCompare uses; a position above 1 leaves that code unchanged.
                setTimeStartFlag(types[position]);
                if (position == 0) {
                    currentStartTimeFlag = MORING;
                } else if (position == 1) {
                    currentStartTimeFlag = AFTERNONG;
                }
            }
        } else if (flag == 1) {
            if (types.length > 0) {
                endTimeView.setText(types[position]);
                setTimeEndFlag(types[position]);
                if (position == 0) {
                    currentEndTimeFlag = MORING;
                } else if (position == 1) {
                    currentEndTimeFlag = AFTERNONG;
                }
            }
        }
    }

    /**
     * Returns false when the end date is earlier than the start, or when both fall on the same day
     * with an afternoon start and a morning end. Example: same day, start position 1 and end
     * position 0 gives false, while start 0 and end 1 passes. A parse failure is printed and the
     * result stays true.
     */
    public boolean dateCompare() {
        boolean flag = true;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String oldDate = startDate;
        String newDate = endDate;
        try {
            Date date1 = format.parse(oldDate);
            Date date2 = format.parse(newDate);
            if (date1.compareTo(date2) > 0) {
                flag = false;
            }
            if(date1.compareTo(date2) == 0){
                if(currentStartTimeFlag==AFTERNONG&&currentEndTimeFlag==MORING){
                    flag= false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * The text "上午" maps to 1 and any other text to 2; the value goes both to the field read by
     * timeInit and to the request.
     */
    private void setTimeStartFlag(String text) {
        if (text.equals("上午")) {
            startTime = 1;
            mLeaveParam.setStartFlag(startTime);
        } else {
            startTime = 2;
            mLeaveParam.setStartFlag(startTime);
        }
    }

    private void setTimeEndFlag(String text) {
        if (text.equals("上午")) {
            endTime = 1;
            mLeaveParam.setEndFlag(endTime);
        } else {
            endTime = 2;
            mLeaveParam.setEndFlag(endTime);
        }
    }

    /**
     * Copies the trimmed description and stored account id into the request before posting it.
     * JSON code 200 sets result code 8 and finishes the screen. A different code or an
     * unsuccessful HTTP status shows a save-failed toast, and a network failure only closes the
     * progress dialog.
     */
    private void saveLeaveNote() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        mLeaveParam.setDetail(detailEdit.getText().toString().trim());
        mLeaveParam.setAccountId(AbSharedUtil.getString(this, "accountId"));
        Call<JsonObject> leaveCall = apiService.getLeaveTypeList(mLeaveParam);
        leaveCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    if (progressDialog != null
                            && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        LogUtil.e("meal", "body===" + response.body().toString());
                        int code = response.body().get("code").getAsInt();
                        if (code == 200) {
                            Intent intent = new Intent();
                            setResult(8, intent);
                            finish();
                        } else {
                            ToastUtils.showToast(TeacherLeaveActivity.this, "保存失败");
                        }
                    }
                } else {
                    if (progressDialog != null
                            && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ToastUtils.showToast(TeacherLeaveActivity.this, "保存失败");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (progressDialog != null
                        && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * True while either date has not been picked.
     */
    public boolean dateInit() {
        if(startDate == null||endDate ==null){
            return true;
        }
        return false;
    }
    /**
     * True while either half-day is still 0, meaning it has not been chosen.
     */
    public boolean timeInit() {
        if(startTime ==0||endTime == 0){
            return true;
        }
        return false;
    }

}
