/*
 * Shows one leave request read-only. Its data comes from the "equipment" intent extra, or from
 * saved state after recreation. showViewValue fills in the requester, type, dates, day count and
 * reviewer. It also sets the state text and icon chosen by review code, the review comment, and
 * one thumbnail per attached file loaded through requestManager. Both onSaveInstanceState
 * overloads store the model under the same key that initData reads.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.leave;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.views.FlowLayout;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.leave.LeaveListModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.ImageViewItem;

public class LeaveDetailActivity extends SmartBaseActivity {

    @Bind(R.id.leave_detail_toolbar)
    Toolbar toolbar;
    @Bind(R.id.flow_lay_leave_img)
    FlowLayout flowLayout;
    @Bind(R.id.image_leave_state)
    ImageView leaveStateImg;
    @Bind(R.id.text_view_leave_state)
    TextView leaveStateView;
    @Bind(R.id.text_view_user_name)
    TextView userNameView;
    @Bind(R.id.text_view_leave_day)
    TextView leaveDayView;
    @Bind(R.id.text_view_leave_type)
    TextView leaveTypeView;
    @Bind(R.id.text_view_leave_time)
    TextView timeView;
    @Bind(R.id.text_view_leave_detail)
    TextView detailView;
    @Bind(R.id.text_view_approve_person)
    TextView approvePersonView;
    @Bind(R.id.text_view_review_detail)
    TextView textViewReviewDetail;

    /**
     * A null model makes showViewValue return early, leaving every view at its layout default.
     */
    private LeaveListModel mLeaveDetailModel;

    public static Intent getStartIntent(Context context, LeaveListModel equipment) {
        Intent intent = new Intent(context, LeaveDetailActivity.class);
        intent.putExtra("equipment", equipment);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_detail);

        ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
    }

    private void initView() {
        toolbar.setTitle(getResources().getString(R.string.leave_detail));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if (getIntent() != null)
                mLeaveDetailModel = getIntent().getParcelableExtra("equipment");
        } else {
            mLeaveDetailModel = savedInstanceState.getParcelable("equipment");
        }
        showViewValue();
    }

    private void showViewValue() {

        if (mLeaveDetailModel == null) {
            return;
        }
        userNameView.setText(mLeaveDetailModel.getTeacherName());
        leaveTypeView.setText(mLeaveDetailModel.getLeaveTypeName());
        detailView.setText(mLeaveDetailModel.getDetail());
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
        String startDateStr = DateUtils.time2string(mLeaveDetailModel.getStartDate()) + startTimeFlag;
        String endDateStr = DateUtils.time2string(mLeaveDetailModel.getEndDate()) + endTimeFlag;
        timeView.setText(startDateStr + "至" + endDateStr);
        approvePersonView.setText(mLeaveDetailModel.getReviewTeacherName());
        // Counts days the same way as the approval screen. For example, day 1 with both flags
        // equal shows "1天半", and day 0 shows "半天".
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
        leaveStateView.setText(mLeaveDetailModel.getReviewResult());
        // Review code "1" clears the comment text. Any other code shows "审批意见: " followed by the
        // stored review detail. An empty or missing detail is replaced by an empty string.
        if (mLeaveDetailModel.getReviewResultCode().equals("1")) {
            textViewReviewDetail.setText("");
        } else {
            String reviewDetail = "";
            if (StrUtils.isEmpty(mLeaveDetailModel.getReviewDetail())) {
                reviewDetail = "";
            } else {
                reviewDetail = mLeaveDetailModel.getReviewDetail();
            }

            textViewReviewDetail.setText("审批意见: " + reviewDetail);
        }

        // Codes "1", "2" and "3" pick the waiting, done and un_done icons. Any other code sets no
        // image, so the layout's default icon stays.
        if (mLeaveDetailModel.getReviewResultCode().equals("1")) {
            leaveStateImg.setImageResource(R.mipmap.repairs_waiting);
        } else if (mLeaveDetailModel.getReviewResultCode().equals("2")) {
            leaveStateImg.setImageResource(R.mipmap.repairs_done);
        } else if (mLeaveDetailModel.getReviewResultCode().equals("3")) {
            leaveStateImg.setImageResource(R.mipmap.un_done);
        } else {
            mLeaveDetailModel.getReviewResultCode().equals("4");
        }


        // getFiles must return an array, because its length is read directly. Old children are
        // removed before adding, so calling this again does not duplicate thumbnails. Each file is
        // loaded into its own ImageViewItem's inner image view before that item is added to the
        // flow layout.
        if (mLeaveDetailModel.getFiles().length > 0) {
            flowLayout.removeAllViews();
            for (int i = 0; i < mLeaveDetailModel.getFiles().length; i++) {
                ImageViewItem imgView = new ImageViewItem(this);
                requestManager.load(mLeaveDetailModel.getFiles()[i]).into(imgView.getmImage());
                flowLayout.addView(imgView);
            }
        }
    }

    /**
     * The framework calls this overload only for activities set to persist across reboots. It
     * stores the model under the same key as the one-argument overload below.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putParcelable("equipment", mLeaveDetailModel);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("equipment", mLeaveDetailModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow finishes the screen. The call still falls through to the
        // superclass handler.
        if (itemId == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
