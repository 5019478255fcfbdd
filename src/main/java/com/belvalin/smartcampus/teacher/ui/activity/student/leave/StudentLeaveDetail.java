/*
 * Shows one student leave request and its approval status, read from a StudentApproveListModel
 * passed as a Parcelable under the key "equipment". A caller builds the launch Intent with
 * getStartIntent. onCreate inflates the layout, binds the view fields and sets up the toolbar with
 * an up arrow. initData then resolves the model from saved state or the Intent, and showViewValue
 * writes it into the views. onSaveInstanceState stores the model under the same key, and the up
 * arrow finishes the activity.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.leave;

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
import com.belvalin.smartcampus.teacher.model.leave.StudentApproveListModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.ImageViewItem;

/**
 * 学生请假审批详情
 */

public class StudentLeaveDetail extends SmartBaseActivity {
    /**
     * These fields are non-private because the companion ViewBinder assigns them directly during
     * ButterKnife.bind and nulls them in unbind.
     */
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
    @Bind(R.id.text_view_leave_detail)
    TextView detailView;
    @Bind(R.id.text_view_leave_meal)
    TextView leaveMealView;
    @Bind(R.id.text_view_leave_time)
    TextView timeView;
    @Bind(R.id.text_view_review_detail)
    TextView textViewReviewDetail;

    /**
     * The extra key "equipment" is the same one initData and onSaveInstanceState use, so all three
     * must stay identical for the model to reach the screen.
     */
    public static Intent getStartIntent(Context context, StudentApproveListModel detailModel) {
        Intent intent = new Intent(context, StudentLeaveDetail.class);
        intent.putExtra("equipment", detailModel);
        return intent;
    }

    private StudentApproveListModel mLeaveDetailModel;
    private StringBuffer stringBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_leave_detail);
        // Binding must come after setContentView and before initView, because initView and
        // showViewValue dereference the bound fields.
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

    /**
     * Prefers the model from saved state, otherwise the launch Intent; if the saved bundle held no
     * model, it falls back to the Intent extra. stringBuffer is created once and reused for the
     * meal text.
     */
    private void initData(Bundle savedInstanceState) {
        // 1. 获取保存的数据
        if (savedInstanceState == null) {
            if(getIntent() != null){
                mLeaveDetailModel = getIntent().getParcelableExtra("equipment");
            }
        } else {
            mLeaveDetailModel = savedInstanceState.getParcelable("equipment");
        }
        // 保存状态中没有数据时，退回到启动 Intent
        if (mLeaveDetailModel == null && getIntent() != null) {
            mLeaveDetailModel = getIntent().getParcelableExtra("equipment");
        }

        if(stringBuffer == null){
            stringBuffer = new StringBuffer();
        }

        showViewValue();
    }

    private void showViewValue() {
        // With no model from either source, the views keep their layout defaults.
        if (mLeaveDetailModel == null) {
            return;
        }
        userNameView.setText(mLeaveDetailModel.getStudentName());
        leaveTypeView.setText(mLeaveDetailModel.getLeaveTypeName());
        detailView.setText(mLeaveDetailModel.getDetail());

        int startFlag = mLeaveDetailModel.getStartFlag();
        int endFlag = mLeaveDetailModel.getEndFlag();

        // Flag 1 is labelled morning and any other value afternoon; the branches below overwrite
        // these initial values.
        String startDate = "上午 ";
        String endDate = "上午 ";
        if (startFlag == 1) {
            startDate = "上午 ";
        } else {
            startDate = "下午 ";
        }

        if (endFlag == 1) {
            endDate = "上午 ";
        } else {
            endDate = "下午 ";
        }

        String realityStartDate = DateUtils.time2string(mLeaveDetailModel.getStartDate());
        String realityEndDate = DateUtils.time2string(mLeaveDetailModel.getEndDate());

        String realityStartString = realityStartDate+startDate;
        String realityEndString = realityEndDate + endDate;

        timeView.setText(realityStartString+"至"+realityEndString);

        // getDisTimeStr must return plain integer text, otherwise parseInt throws
        // NumberFormatException. Equal flags add a half day, so 0 gives 半天 and 2 gives 2天半. A
        // larger end flag adds a day, so start 1, end 2 and days 1 give 2天. A smaller end flag, as
        // in start 2, end 1 with days 1, gives 1天.
        int days = Integer.parseInt(DateUtils.getDisTimeStr(mLeaveDetailModel.getStartDate(), mLeaveDetailModel.getEndDate()));
        if(mLeaveDetailModel.getEndFlag() ==  mLeaveDetailModel.getStartFlag()){
            if(days == 0){
                leaveDayView.setText("半天");
            } else {
                leaveDayView.setText(days + "天半");
            }
        } else if(mLeaveDetailModel.getEndFlag() >  mLeaveDetailModel.getStartFlag()){
            leaveDayView.setText(days + 1 + "天");
        } else if(mLeaveDetailModel.getEndFlag() <  mLeaveDetailModel.getStartFlag()){
            leaveDayView.setText(days + "天");
        }

        // Code 1 clears the opinion and shows the waiting icon. Codes 2 and 3 show the opinion
        // with the done or not-done icon. Code 4 shows the opinion but leaves the icon as it was,
        // and any other code changes neither view. An empty opinion still shows the 审批意见: prefix.
        leaveStateView.setText(mLeaveDetailModel.getReviewResult());
        if (mLeaveDetailModel.getReviewResultCode().equals("1")) {
            textViewReviewDetail.setText("");
            leaveStateImg.setImageResource(R.mipmap.repairs_waiting);
        } else if (mLeaveDetailModel.getReviewResultCode().equals("2")) {
            String msg = "";
            if (!StrUtils.isEmpty(mLeaveDetailModel.getReviewDetail())) {
                msg = mLeaveDetailModel.getReviewDetail();
            }
            textViewReviewDetail.setText("审批意见: "+msg);
            leaveStateImg.setImageResource(R.mipmap.repairs_done);
        } else if (mLeaveDetailModel.getReviewResultCode().equals("3")) {
            String msg = "";
            if (!StrUtils.isEmpty(mLeaveDetailModel.getReviewDetail())) {
                msg = mLeaveDetailModel.getReviewDetail();
            }
            textViewReviewDetail.setText("审批意见: "+msg);
            leaveStateImg.setImageResource(R.mipmap.un_done);
        } else if (mLeaveDetailModel.getReviewResultCode().equals("4")) {
            String msg = "";
            if (!StrUtils.isEmpty(mLeaveDetailModel.getReviewDetail())) {
                msg = mLeaveDetailModel.getReviewDetail();
            }
            textViewReviewDetail.setText("审批意见: "+msg);
        }

        // Only a non-empty file list clears the flow layout and adds one ImageViewItem per entry,
        // loading each image through the inherited requestManager; an empty list leaves the layout
        // unchanged.
        if (mLeaveDetailModel.getFiles().length > 0) {
            flowLayout.removeAllViews();
            for (int i = 0; i < mLeaveDetailModel.getFiles().length; i++) {
                ImageViewItem imageViewItem = new ImageViewItem(this);
                requestManager.load(mLeaveDetailModel.getFiles()[i]).into(imageViewItem.getmImage());
                flowLayout.addView(imageViewItem);
            }
        }

        if (mLeaveDetailModel.getMeals().length > 0) {
            // The shared buffer is emptied first, then entries are joined with no separator, so
            // meals [A, B] give 不需要A不需要B. An empty meal list leaves the text view untouched.
            stringBuffer.delete(0, stringBuffer.length());
            for(String s : mLeaveDetailModel.getMeals()){
                stringBuffer.append("不需要" + s);
            }
            leaveMealView.setText(stringBuffer.toString());
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Stores the model under the key initData reads from savedInstanceState.
        outState.putParcelable("equipment", mLeaveDetailModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity; the superclass result is still returned
        // for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
