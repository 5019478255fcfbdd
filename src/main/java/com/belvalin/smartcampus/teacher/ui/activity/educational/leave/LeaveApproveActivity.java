/*
 * Shows one leave request passed in through an intent and lets the reviewer approve it, reject it
 * or report it. onCreate binds the views and sets up the toolbar. It then loads the LeaveListModel
 * from the intent or from saved state, fills the views and attaches the button listeners.
 * Approving or rejecting posts an AddLeaveParam through apiService. Reporting posts an accountId
 * and leaveId map. The approve button shown for sick leave can chain both calls. Any call whose
 * body code is 200 ends the screen with result code 10.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.leave;

import android.app.Dialog;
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
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.leave.AddLeaveParam;
import com.belvalin.smartcampus.teacher.model.leave.LeaveListModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single onClick serves all three buttons, so initListener registers this activity as the
 * listener for each of them.
 */
public class LeaveApproveActivity extends SmartBaseActivity implements View.OnClickListener {
    @Bind(R.id.button_agree)
    Button agreeBtn;
    @Bind(R.id.button_agree2)
    Button agreeBtn2;
    @Bind(R.id.button_dis_agree)
    Button disAgreeBtn;

    @Bind(R.id.leave_detail_toolbar)
    Toolbar toolbar;

    @Bind(R.id.text_view_user_name)
    TextView userNameView;
    @Bind(R.id.text_view_leave_type)
    TextView leaveTypeView;
    @Bind(R.id.text_view_leave_day)
    TextView leaveDayView;
    @Bind(R.id.text_view_leave_detail)
    TextView detailView;
    @Bind(R.id.text_view_time)
    TextView dateView;
    @Bind(R.id.edit_text_approve_idea)
    EditText approveIdeaEdit;

    /**
     * Comes from the "equipment" intent extra, or from the saved bundle on recreation. When it is
     * null, showViewValue returns early and leaves the layout defaults on screen.
     */
    private LeaveListModel mLeaveDetailModel;
    /**
     * Created on the first submit and reused afterwards. Each submit sets all four of its fields
     * again, so values from an earlier attempt do not carry over.
     */
    private AddLeaveParam addLeaveParam;

    /**
     * The extra key "equipment" must match the key read in initData and written in
     * onSaveInstanceState.
     */
    public static Intent getStartIntent(Context context, LeaveListModel equipment) {
        Intent intent = new Intent(context, LeaveApproveActivity.class);
        intent.putExtra("equipment", equipment);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approve);

        // Must run before initView and initListener, because both use the bound toolbar and button
        // fields.
        ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
        initListener();
    }

    private void initData(Bundle savedInstanceState) {
        // A fresh launch reads from the intent. A recreated activity reads from the bundle that
        // onSaveInstanceState filled.
        if (savedInstanceState == null) {
            if (getIntent() != null)
                mLeaveDetailModel = getIntent().getParcelableExtra("equipment");
        } else {
            mLeaveDetailModel = savedInstanceState.getParcelable("equipment");
        }
        showViewValue();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("equipment", mLeaveDetailModel);
    }

    private void showViewValue() {

        if (mLeaveDetailModel == null) {
            return;
        }

        userNameView.setText(mLeaveDetailModel.getTeacherName());
        leaveTypeView.setText(mLeaveDetailModel.getLeaveTypeName());
        detailView.setText(mLeaveDetailModel.getDetail());

        // For the sick-leave type "病假", agreeBtn2 is shown. If the review code is "1", all three
        // buttons appear. Otherwise agreeBtn2 is relabelled "上报" and the other two are hidden, so
        // reporting is the only action left. For any other leave type, agreeBtn2 is hidden and the
        // other two keep their layout visibility.
        if (StrUtils.equals(mLeaveDetailModel.getLeaveTypeName(), "病假")) {
            agreeBtn2.setVisibility(View.VISIBLE);
            if (StrUtils.equals(mLeaveDetailModel.getReviewResultCode(), "1")) {
                agreeBtn.setVisibility(View.VISIBLE);
                disAgreeBtn.setVisibility(View.VISIBLE);
            }else{
                agreeBtn2.setText("上报");
                agreeBtn.setVisibility(View.GONE);
                disAgreeBtn.setVisibility(View.GONE);
            }
        } else {
            agreeBtn2.setVisibility(View.GONE);
        }

        // flag 1 is the morning, anything else the afternoon
        int startFlag = mLeaveDetailModel.getStartFlag();
        int endFlag = mLeaveDetailModel.getEndFlag();
        String startTimeFlag = "";
        String endTimeFlag = "";
        if (startFlag == 1) {
            startTimeFlag = "上午 ";
        } else {
            startTimeFlag = "下午 ";
        }
        if (endFlag == 1) {
            endTimeFlag = "上午 ";
        } else {
            endTimeFlag = "下午 ";
        }
        // The date text is the start date plus its half-day label, "至", then the end date plus its
        // half-day label. For example, flags 1 and 2 put "上午 " after the start date and "下午 "
        // after the end date.
        String startDateStr = DateUtils.time2string(mLeaveDetailModel.getStartDate()) + startTimeFlag;
        String endDateStr = DateUtils.time2string(mLeaveDetailModel.getEndDate()) + endTimeFlag;
        dateView.setText(startDateStr + "至" + endDateStr);

        // The string that getDisTimeStr returns must parse as an integer, or parseInt throws. With
        // equal flags, day 0 gives "半天" and day 2 gives "2天半". With end flag 2 and start flag 1,
        // day 2 gives "3天". With end flag 1 and start flag 2, day 2 gives "2天". The three
        // comparisons cover every pair of flags, so the text is always set.
        int day = Integer.parseInt(DateUtils.getDisTimeStr(mLeaveDetailModel.getStartDate(), mLeaveDetailModel.getEndDate()));
        if (mLeaveDetailModel.getEndFlag() == mLeaveDetailModel.getStartFlag()) {
            if (day == 0) {
                leaveDayView.setText("半天");
            } else {
                leaveDayView.setText(day + "天半");
            }
        } else if (mLeaveDetailModel.getEndFlag() > mLeaveDetailModel.getStartFlag()) {
            leaveDayView.setText((day + 1) + "天");
        } else if (mLeaveDetailModel.getEndFlag() < mLeaveDetailModel.getStartFlag()) {
            leaveDayView.setText(day + "天");
        }

    }

    private void initListener() {
        agreeBtn.setOnClickListener(this);
        agreeBtn2.setOnClickListener(this);
        disAgreeBtn.setOnClickListener(this);
    }

    private void initView() {
        toolbar.setTitle(getResources().getString(R.string.teacher_leave));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public void onClick(View v) {
        // Compares references, so only the exact bound button instances match.
        if (agreeBtn == v) {
            treatLeaveApprove("2", false);
        } else if (agreeBtn2 == v) {
            // A request still at review code "1" is approved first and then reported. Any other
            // code goes straight to reporting.
            if (StrUtils.equals(mLeaveDetailModel.getReviewResultCode(), "1")) {
                treatLeaveApprove("2", true);
            } else {
                treatLeaveApprovePush();
            }
        } else if (disAgreeBtn == v) {
            treatLeaveApprove("3", false);
        }
    }

    /**
     * reviewResult is "2" for agree or "3" for disagree, as passed by onClick. isPush makes a
     * successful approval go on to treatLeaveApprovePush instead of finishing the screen.
     */
    private void treatLeaveApprove(String reviewResult, final boolean isPush) {
        if (addLeaveParam == null) {
            addLeaveParam = new AddLeaveParam();
        }
        // A blank or whitespace-only comment stops the submit with a toast before any request
        // field is filled or any dialog is shown.
        if (approveIdeaEdit.getText().toString().trim().length() == 0) {
            ToastUtils.showToast(LeaveApproveActivity.this, "请输入审批意见");
            return;
        }
        addLeaveParam.setAccountId(AbSharedUtil.getString(this, "accountId"));
        addLeaveParam.setLeaveId(mLeaveDetailModel.getLeaveId());
        addLeaveParam.setReviewResult(reviewResult);
        addLeaveParam.setReviewDetail(approveIdeaEdit.getText().toString().trim());
        // The dialog is shown before enqueue and dismissed in both callbacks, so it blocks further
        // taps while the request is in flight.
        final Dialog dialog = DialogFactory.createProgressDialog(this, "正在提交...");
        dialog.show();
        apiService.teacherLeaveApprove(addLeaveParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.isSuccessful()) {
                    LogUtil.e("leave", "body===" + response.body().toString());
                    // Only a body "code" of 200 counts as success. Any other code shows a failure
                    // toast and leaves the screen open with the comment intact for another try.
                    if (response.body().get("code").getAsInt() == 200) {
                        if (isPush) {
                            treatLeaveApprovePush();
                        } else {
                            Intent intent = new Intent();
                            // Result code 10 with an empty intent is what the calling screen
                            // receives when this activity finishes.
                            setResult(10, intent);
                            finish();
                        }

                    } else {
                        ToastUtils.showToast(LeaveApproveActivity.this, "提交审批意见失败");
                    }
                }
                // Runs after every response, whatever the HTTP status or body code, so the dialog
                // never stays open once the request completes.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                ToastUtils.showToast(LeaveApproveActivity.this, "提交审批意见失败");
            }
        });
    }

    /**
     * Sends only the stored accountId and the leave id. It needs no review comment and shows no
     * progress dialog, so it can run on its own or right after a successful approval.
     */
    private void treatLeaveApprovePush() {
        HashMap<String, String> map = new HashMap<>();
        map.put("accountId", AbSharedUtil.getString(this, "accountId"));
        map.put("leaveId", mLeaveDetailModel.getLeaveId());
        apiService.leaveTeacherPushAppear(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.isSuccessful()) {
                    LogUtil.e("leave", "body===" + response.body().toString());
                    if (response.body().get("code").getAsInt() == 200) {
                        Intent intent = new Intent();
                        setResult(10, intent);
                        finish();
                    } else {
                        ToastUtils.showToast(LeaveApproveActivity.this, "提交审批意见失败");
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(LeaveApproveActivity.this, "提交审批意见失败");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow closes the screen without setting a result.
        if (itemId == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
