/*
 * Shows one student leave request, passed in as a parcelable, and lets the teacher approve it,
 * reject it or report it. onCreate binds the views, sets up the toolbar, loads the model from the
 * intent or from saved state, fills the labels, and then sets onClick as the listener for the
 * three buttons. Each button posts through apiService, and a body code of 200 sets result code 10
 * and finishes the activity. The second agree button can chain the review call into the report
 * call. The model is kept under the same "equipment" key in both the intent and the saved state.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.leave;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.leave.StudentApproveListModel;
import com.belvalin.smartcampus.teacher.model.leave.StudentLeaveParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 学生审批
 */
public class StudentApproveDetailActivity extends SmartBaseActivity implements View.OnClickListener {
    /**
     * These views are filled by ButterKnife.bind in onCreate and stay null until that call.
     */
    @Bind(R.id.leave_detail_toolbar)
    Toolbar toolbar;
    @Bind(R.id.button_agree)
    Button agreeBtn;
    @Bind(R.id.button_agree2)
    Button agreeBtn2;
    @Bind(R.id.button_dis_agree)
    Button disAgreeBtn;
    @Bind(R.id.text_view_user_name)
    TextView userNameView;
    @Bind(R.id.text_view_leave_type)
    TextView leaveTypeView;
    @Bind(R.id.text_view_leave_day)
    TextView leaveDayView;
    @Bind(R.id.text_view_leave_detail)
    TextView detailView;
    @Bind(R.id.text_view_time)
    TextView timeView;
    @Bind(R.id.text_view_leave_state)
    TextView leaveMealView;
    @Bind(R.id.edit_leave_approve)
    EditText approveIdeaEdit;
    /**
     * The request shown on screen, set in initData and read by showViewValue and by both request
     * methods.
     */
    private StudentApproveListModel mLeaveDetailModel;
    /**
     * Buffer reused for the meals label.
     */
    private StringBuffer stringBuffer;
    /**
     * Created on the first review and reused after that, with every field overwritten on each
     * call.
     */
    private StudentLeaveParam leaveParam;


    /**
     * The "equipment" key here must match the key read in initData and written in
     * onSaveInstanceState.
     */
    public static Intent getStartIntent(Context context, StudentApproveListModel model) {
        Intent intent = new Intent(context, StudentApproveDetailActivity.class);
        intent.putExtra("equipment", model);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_detail);
        // Binding must come before initView and initListener, because both of them use the bound
        // views.
        ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
        initListener();
    }

    private void initData(Bundle savedInstanceState) {
        // A fresh launch reads the model from the intent, while a recreated activity reads the
        // copy saved by onSaveInstanceState.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                mLeaveDetailModel = getIntent().getParcelableExtra("equipment");
            }

        } else {
            mLeaveDetailModel = savedInstanceState.getParcelable("equipment");
        }

        // Created before showViewValue, which appends meal names into it.
        if (stringBuffer == null) {
            stringBuffer = new StringBuffer();
        }

        showViewValue();
    }

    private void showViewValue() {
        // With no model, every label keeps its layout default.
        if (mLeaveDetailModel == null)
            return;
        userNameView.setText(mLeaveDetailModel.getTeacherName());
        leaveTypeView.setText(mLeaveDetailModel.getLeaveTypeName());
        detailView.setText(mLeaveDetailModel.getDetail());
        // Only the sick-leave type shows the second agree button. When the review result code is
        // "1", all three buttons are shown. Otherwise that button is relabelled as a report button
        // and the other two are hidden, so the only action left is the report.
        if (StrUtils.equals(mLeaveDetailModel.getLeaveTypeName(), "病假")) {
            agreeBtn2.setVisibility(View.VISIBLE);
            if (StrUtils.equals(mLeaveDetailModel.getReviewResultCode(), "1")) {
                agreeBtn.setVisibility(View.VISIBLE);
                disAgreeBtn.setVisibility(View.VISIBLE);
            } else {
                agreeBtn2.setText("上报");
                agreeBtn.setVisibility(View.GONE);
                disAgreeBtn.setVisibility(View.GONE);
            }
        } else {
            agreeBtn2.setVisibility(View.GONE);
        }
        int startFlag = mLeaveDetailModel.getStartFlag();
        int endFlag = mLeaveDetailModel.getEndFlag();

        // A flag of 1 means morning, and any other value is shown as afternoon.
        String starTime = (startFlag == 1 ? "上午 " : "下午 ");
        String endTime = (endFlag == 1 ? "上午 " : "下午 ");
        starTime = DateUtils.time2string(mLeaveDetailModel.getStartDate()) + starTime;
        endTime = DateUtils.time2string(mLeaveDetailModel.getEndDate()) + endTime;
        timeView.setText(starTime + "至" + endTime);

        // Gets the whole-day distance between the start and end dates. parseInt throws if the
        // returned string is not a plain integer.
        int day = Integer.parseInt(DateUtils.getDisTimeStr(mLeaveDetailModel.getStartDate(), mLeaveDetailModel.getEndDate()));

        // Examples: start 1 and end 1 with day 0 gives half a day, and with day 2 gives 2.5 days.
        // Start 1 and end 2 with day 2 gives 3 days. Start 2 and end 1 with day 2 gives 2 days.
        if (mLeaveDetailModel.getEndFlag() == mLeaveDetailModel.getStartFlag()) {//起止同为上午或同为下午
            if (day == 0) {
                leaveDayView.setText("半天");
            } else {
                leaveDayView.setText(day + "天半");
            }


        } else if (mLeaveDetailModel.getEndFlag() > mLeaveDetailModel.getStartFlag()) {
            leaveDayView.setText(day + 1 + "天");
        } else if (mLeaveDetailModel.getEndFlag() < mLeaveDetailModel.getStartFlag()) {
            leaveDayView.setText(day + "天");
        }

        // The meals label is set only when there is at least one meal. The buffer is emptied first
        // so a repeated call does not duplicate entries.
        if (mLeaveDetailModel.getMeals().length > 0) {
            stringBuffer.delete(0, stringBuffer.length());
            for (String string : mLeaveDetailModel.getMeals()) {
                stringBuffer.append("不需要" + string);

            }
            leaveMealView.setText(stringBuffer.toString());
        }

    }

    private void initListener() {
        agreeBtn.setOnClickListener(this);
        agreeBtn2.setOnClickListener(this);
        disAgreeBtn.setOnClickListener(this);
    }

    private void initView() {
        toolbar.setTitle(getResources().getString(R.string.student_leave));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Agree sends result "2" and disagree sends "3". The second agree button sends "2" and
        // then reports if the code is "1", and otherwise it only reports.
        if (agreeBtn == v) {
            treatLeaveApprove("2", false);
        } else if (agreeBtn2 == v) {
            if (StrUtils.equals(mLeaveDetailModel.getReviewResultCode(), "1"))
                treatLeaveApprove("2", true);
            else
                treatLeaveApprovePush();
        } else if (disAgreeBtn == v) {

            treatLeaveApprove("3", false);
        }
    }

    /**
     * 提交审批意见
     */
    private void treatLeaveApprove(String reviewResultage, final boolean isPush) {
        if (leaveParam == null) {
            leaveParam = new StudentLeaveParam();
        }
        // A blank opinion stops here with a toast, before any field is set or any request is sent.
        if (approveIdeaEdit.getText().toString().trim().length() == 0) {
            ToastUtils.showToast(this, "请输入审批意见");
            return;
        }
        // The teacher id is read from shared preferences under "accountId".
        leaveParam.setTeacherAccountId(AbSharedUtil.getString(this, "accountId"));
        leaveParam.setStudentLeaveId(mLeaveDetailModel.getLeaveId());
        leaveParam.setReviewResult(reviewResultage);
        leaveParam.setReviewDetail(approveIdeaEdit.getText().toString().trim());

        // The call is asynchronous. Retrofit on Android delivers its callbacks on the main thread,
        // so they can show toasts and finish the activity.
        apiService.treatLeaveApprove(leaveParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    if (response.isSuccessful()) {
                        LogUtil.e("leave", "body===" + response.body().toString());
                        // Success means the body's code is 200. An HTTP success with any other
                        // code shows the failure toast, while a non-successful HTTP status shows
                        // nothing.
                        if (response.body().get("code").getAsInt() == 200) {
                            // When isPush is set, the report call runs next, and its own success
                            // sets the result and finishes.
                            if (isPush) {
                                treatLeaveApprovePush();
                            } else {
                                Intent intent = new Intent();
                                // Returns result code 10 with an empty intent before closing.
                                setResult(10, intent);
                                finish();
                            }
                        } else {
                            ToastUtils.showToast(StudentApproveDetailActivity.this, "提交审批意见失败");
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(StudentApproveDetailActivity.this, "提交审批意见失败");
            }
        });
    }

    private void treatLeaveApprovePush() {
        // Sends only the teacher id and the leave id, without the opinion text. Success ends the
        // activity the same way a plain review does.
        HashMap<String, String> map = new HashMap<>();
        map.put("teacherAccountId", AbSharedUtil.getString(this, "accountId"));
        map.put("studentLeaveId", mLeaveDetailModel.getLeaveId());
        apiService.leaveStudentPushAppear(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    if (response.isSuccessful()) {
                        LogUtil.e("leave", "body===" + response.body().toString());
                        if (response.body().get("code").getAsInt() == 200) {

                            Intent intent = new Intent();
                            setResult(10, intent);
                            finish();
                        } else {
                            ToastUtils.showToast(StudentApproveDetailActivity.this, "提交审批意见失败");
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(StudentApproveDetailActivity.this, "提交审批意见失败");
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the model across recreation under the key that initData reads back.
        outState.putParcelable("equipment", mLeaveDetailModel);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen, and the item is still passed on to super.
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
