/*
 * Shows the status of one application record and decides the next action the user can take.
 * onCreate binds the views, then initData reads the intent extras and the stored accountId, and
 * initView sets up the toolbar. It then asks GuardCardApplyPresenter for the account and for the
 * application detail, choosing the detail call by the state extra. The presenter answers through
 * the GuardCardApplyContract.View callbacks: setAccountInfo fills the personal section,
 * setApplyDetailModel highlights the current step and rewires buttonSubmit, and result and
 * setApplyExamPassedState react to status replies. accountInfo and applyDetailModel are shared
 * between the two main callbacks, so whichever arrives last completes the step-2 screen.
 */
package com.belvalin.smartcampus.teacher.ui.activity.laboratory;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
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

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.johnson.commonlibs.common_utils.views.showimage.Config;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.contract.GuardCardApplyContract;
import com.belvalin.smartcampus.teacher.contract.presenter.GuardCardApplyPresenter;
import com.belvalin.smartcampus.teacher.model.laboratory.ApplyDetailModel;
import com.belvalin.smartcampus.teacher.model.laboratory.ApplyExamPassedState;
import com.belvalin.smartcampus.teacher.model.laboratory.LaboratoryAccountInfo;
import com.belvalin.smartcampus.teacher.model.laboratory.TutorListModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;

import java.util.List;

/**
 * 审核详情
 */
public class GuardCardApplyingThisActivity extends SmartBaseActivity implements GuardCardApplyContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.image_status)
    ImageView imageStatus;
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.text_status_msg)
    TextView textStatusMsg;
    @Bind(R.id.linear_apply_status)
    LinearLayout linearApplyStatus;
    @Bind(R.id.image_head)
    ImageView imageHead;
    @Bind(R.id.relative_head)
    RelativeLayout relativeHead;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_gender)
    TextView textGender;
    @Bind(R.id.text_old_department)
    TextView textOldDepartment;
    @Bind(R.id.text_identity)
    TextView textIdentity;
    @Bind(R.id.text_name_department)
    TextView textNameDepartment;
    @Bind(R.id.relative_undertaking)
    RelativeLayout relativeUndertaking;
    @Bind(R.id.text_apply1)
            TextView textApply1;
    @Bind(R.id.text_apply2)
    TextView textApply2;
    @Bind(R.id.button_submit)
    Button buttonSubmit;
    @Bind(R.id.text_undertaking)
    TextView textUndertaking;
    @Bind(R.id.edit_tutor)
    TextView editTutor;
    @Bind(R.id.text_remind)
    TextView textRemind;
    @Bind(R.id.linear_remind)
    LinearLayout linearRemind;
    @Bind(R.id.text_receive_tutor)
    TextView textReceiveTutor;
    @Bind(R.id.relative_receive_tutor)
    RelativeLayout relativeReceiveTutor;
    @Bind(R.id.text_name_receive_t)
    TextView textNameReceiveT;
    @Bind(R.id.v_tutor)
    View vTutor;
    @Bind(R.id.rl_tutor)
    RelativeLayout rlTutor;
    @Bind(R.id.v_receive_t)
    View vReceiveT;
    @Bind(R.id.rl_receive_t)
    RelativeLayout rlReceiveT;
    @Bind(R.id.iv_col_statu)
    ImageView ivColStatu;
    @Bind(R.id.rl_base_info)
    RelativeLayout rlBaseInfo;
    @Bind(R.id.llyt_collapse)
    LinearLayout llytCollapse;

    @Bind(R.id.tv_exam_hint)
    TextView tvExamHint;
    @Bind(R.id.tv_query_hint)
    TextView tvQueryHint;
    @Bind(R.id.et_workNo)
    EditText etWorkNo;
    @Bind(R.id.rlyt_workNo)
    RelativeLayout rlytWorkNo;
    @Bind(R.id.button_query)
    Button buttonQuery;
    @Bind(R.id.linear_query)
    LinearLayout linearQuery;
    @Bind(R.id.text_apply0)
    TextView textApply0;
    @Bind(R.id.text_apply)
    TextView textApply;
    @Bind(R.id.button_submit_again)
    Button againButton;
    @Bind(R.id.process_pic)
    ImageView processPic;

    /**
     * Boxed, but initData always fills it from getBooleanExtra, which falls back to true when the
     * extra is missing.
     */
    private Boolean isOverdue;
    /**
     * Starts true, so the first tap on rl_base_info makes llytCollapse visible; onViewClicked
     * flips the flag on every tap.
     */
    private boolean isCollapse = true;
    /**
     * Read from the intent, then replaced by the department id of the loaded detail. Reapply
     * intents built after the detail arrives therefore carry the value from the detail.
     */
    private String departmentId;
    private String departmentName;
    /**
     * Appended to the step-2 training link; when it is empty, initData hides buttonSubmit.
     */
    private String dcode;
    private String accountId;
    /**
     * Id of the loaded application record. It stays null until setApplyDetailModel runs, so
     * tapping againButton before then passes null along.
     */
    private String recordId;
    private GuardCardApplyPresenter presenter;
    private Dialog dialogUpload;
    /**
     * Null until setAccountInfo runs; step 2 in setApplyDetailModel waits for it.
     */
    private LaboratoryAccountInfo.BodyBean accountInfo;
    private ApplyDetailModel.BodyBean applyDetailModel;
    private ImmersionBar immersionBar;
    /**
     * Either "record" or "department", as written by the two getStartIntent overloads. onCreate
     * sends the department request only for "department"; anything else, including null, takes the
     * record request.
     */
    private String state;


    /**
     * Builds the intent for opening by record: state is "record" and dcode gets a fixed non-empty
     * value, so initData never hides buttonSubmit for a missing dcode on this path.
     */
    public static Intent getStartIntent(Context context, String departmentId, String departmentName, Boolean isOverdue) {
        Intent intent = new Intent(context, GuardCardApplyingThisActivity.class);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("isOverdue", isOverdue);
        intent.putExtra("departmentName", departmentName);
        intent.putExtra("dcode","ss");
        intent.putExtra("state","record");
        return intent;
    }
    /**
     * Builds the intent for opening by department with the caller's dcode; an empty dcode makes
     * initData hide buttonSubmit.
     */
    public static Intent getStartIntent(Context context, String departmentId, String departmentName, String dcode,Boolean isOverdue) {
        Intent intent = new Intent(context, GuardCardApplyingThisActivity.class);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("departmentName", departmentName);
        intent.putExtra("dcode",dcode);
        intent.putExtra("isOverdue", isOverdue);
        intent.putExtra("state","department");
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guard_card_applying_this);
        // Must run before initData, which already sets button visibility. initData must in turn
        // create the presenter and read accountId and departmentId before the requests below use
        // them.
        ButterKnife.bind(this);
        initData();
        initView();
        // The account request goes out before the detail request, but the replies can arrive in
        // either order. If the detail arrives first at step 2, setApplyDetailModel returns early
        // and the step is drawn once the account arrives.
        presenter.getAccountInfo(accountId);
        // Both detail requests take the same two arguments; only the presenter method differs.
        if ("department".equals(state)){
            presenter.getApplyDetail(accountId, departmentId);
        }else {
            presenter.getApplyDetailByRecord(accountId, departmentId);
        }
    }

    /**
     * Loads the screen's inputs and sets the first button state. accountId comes from shared
     * preferences and the rest from the intent.
     */
    private void initData() {
        accountId = AbSharedUtil.getString(GuardCardApplyingThisActivity.this, "accountId");
        presenter = new GuardCardApplyPresenter(this);
        departmentId=getIntent().getStringExtra("departmentId");
        departmentName=getIntent().getStringExtra("departmentName");
        dcode=getIntent().getStringExtra("dcode");
        isOverdue=getIntent().getBooleanExtra("isOverdue",true);
        state=getIntent().getStringExtra("state");
        // Overdue shows buttonSubmit and hides againButton; otherwise the reverse. The dcode check
        // below runs after this and wins: with isOverdue true and an empty dcode, both buttons end
        // up hidden.
        if(isOverdue){
            againButton.setVisibility(View.GONE);
            buttonSubmit.setVisibility(View.VISIBLE);
        }else {
            againButton.setVisibility(View.VISIBLE);
            buttonSubmit.setVisibility(View.GONE);
        }
        if(StrUtils.isEmpty(dcode)){
            buttonSubmit.setVisibility(View.GONE);
        }
        if(StrUtils.isEmpty(dcode)){
            buttonSubmit.setVisibility(View.GONE);
        }
        //重新申请
        againButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the new-application screen with the current department, record id and
                // receiving-tutor text. It finishes this screen so that going back does not return
                // to the old status.
                startActivity(GuardCardApplyThisActivity.getStartIntent(getApplicationContext(),departmentId,departmentName,recordId,textReceiveTutor.getText().toString()));
                finish();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes the screen, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void initView() {

        // ImmersionBar is set up before the toolbar becomes the support action bar.
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();

        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_333));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The back indicator is set only when getSupportActionBar returns a bar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.back);
        }

        // result dismisses this dialog only when it is showing, so codes 200 and 201 do no harm
        // when it was never opened.
        dialogUpload = DialogFactory.createProgressDialog(this, "正在提交...");
        // Needs the window's display, which exists once onCreate has set the content view.
        getDeviceDensity();


        // The department name comes only from the intent, so it stays as passed even after
        // setApplyDetailModel replaces departmentId.
        textNameDepartment.setText(departmentName);

    }

    @Override
    public void show(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Code 0 and any unlisted code are ignored. Code 1 only shows msg. Code 200 dismisses the
     * progress dialog, shows msg and closes the screen. Code 201 does the same but keeps the
     * screen open.
     */
    @Override
    public void result(int statusCode, String msg) {
        switch (statusCode) {
            case 0:
                break;
            case 1:
                show(msg);
                break;
            case 200:
                if (dialogUpload != null && dialogUpload.isShowing()) {
                    dialogUpload.dismiss();
                }
                show(msg);
                finish();
                break;
            case 201:
                if (dialogUpload != null && dialogUpload.isShowing()) {
                    dialogUpload.dismiss();
                }
                show(msg);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the personal section and keeps the account for later step-2 drawing.
     */
    @Override
    public void setAccountInfo(LaboratoryAccountInfo.BodyBean bodyBean) {
        accountInfo = bodyBean;
        textName.setText(bodyBean.getRealName());
        // Gender codes M and F get the two fixed labels; any other value, including null, is
        // passed to the view as it is.
        if (StrUtils.equals(bodyBean.getGender(), "M")) {
            textGender.setText("男");
        } else if (StrUtils.equals(bodyBean.getGender(),"F")) {
            textGender.setText("女");
        }else{
            textGender.setText(bodyBean.getGender());
        }
        textOldDepartment.setText(bodyBean.getOriginalUnit());
        editTutor.setText(bodyBean.getTutor());
        textNameReceiveT.setText(bodyBean.getTutor());

        // Identity codes 0, 3 and 4 hide both tutor rows, their dividers and the receiving-tutor
        // row. Codes 1, 2 and 5 to 8 only set their label and leave the tutor rows as laid out.
        // Any other code gets the same label as 2.
        if (bodyBean.getIdentity()==0){
            textIdentity.setText("在编教职工");
            rlReceiveT.setVisibility(View.GONE);
            vReceiveT.setVisibility(View.GONE);
            rlTutor.setVisibility(View.GONE);
            vTutor.setVisibility(View.GONE);
            relativeReceiveTutor.setVisibility(View.GONE);
        }else if (bodyBean.getIdentity()==1){
            textIdentity.setText("院外人员");
        }else if (bodyBean.getIdentity()==2){
            textIdentity.setText("其他");
        }else if (bodyBean.getIdentity()==3){
            textIdentity.setText("非编教师");
            rlReceiveT.setVisibility(View.GONE);
            vReceiveT.setVisibility(View.GONE);
            rlTutor.setVisibility(View.GONE);
            vTutor.setVisibility(View.GONE);
            relativeReceiveTutor.setVisibility(View.GONE);
        }else if (bodyBean.getIdentity()==4){
            textIdentity.setText("外编教师");
            rlReceiveT.setVisibility(View.GONE);
            vReceiveT.setVisibility(View.GONE);
            rlTutor.setVisibility(View.GONE);
            vTutor.setVisibility(View.GONE);
            relativeReceiveTutor.setVisibility(View.GONE);
        }else if (bodyBean.getIdentity()==5){
            textIdentity.setText("本科生");
        }else if (bodyBean.getIdentity()==6){
            textIdentity.setText("硕士生");
        }else if (bodyBean.getIdentity()==7){
            textIdentity.setText("博士生");
        }else if (bodyBean.getIdentity()==8){
            textIdentity.setText("博士后");
        }else {
            textIdentity.setText("其他");
        }

        // The head row and its divider change only when the icon URL is non-empty; they are then
        // made visible and Glide loads the image. Otherwise they keep their layout visibility.
        if (!StrUtils.isEmpty(bodyBean.getHeadIcon())) {
            relativeHead.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(bodyBean.getHeadIcon())
                    .into(imageHead);
        }
        // Only step 2 is replayed here, since it is the only step that waits for accountInfo;
        // other steps were drawn in full when the detail arrived.
        if (applyDetailModel != null && applyDetailModel.getCurrentStep() == 2) {
            setApplyDetailModel(applyDetailModel);
        }
    }

    /**
     * Works in two passes. First the step number picks the stage highlight, the progress image,
     * and buttonSubmit's label and action. Then, for every step except 2 and 3, the review results
     * decide whether a rejection banner and a reapply action replace that. A step outside 1 to 7
     * skips the first pass but still goes through the second.
     */
    @Override
    public void setApplyDetailModel(final ApplyDetailModel.BodyBean bodyBean) {
        // A null body leaves the screen and all stored state untouched.
        if (bodyBean==null){
            return;
        }
        // Stored before any branch, including the step-2 early return, so setAccountInfo can find
        // it later.
        applyDetailModel = bodyBean;
        recordId = bodyBean.getId();
        textReceiveTutor.setText(bodyBean.getReceiveTutor());
        // Replaces the department id taken from the intent; the reapply launches below use this
        // value.
        departmentId=bodyBean.getDepartmentId();
        // Step 1 highlights the second stage label and marks buttonSubmit as under review; this
        // branch sets no click action.
        if (bodyBean.getCurrentStep() == 1) {

            textApply0.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply.setBackgroundResource(R.drawable.shape_stage_bg2);

            textApply.setTextColor(ContextCompat.getColor(this, R.color.white));
            buttonSubmit.setText("审核中");
            processPic.setImageResource(R.mipmap.in_2);
        }else if (bodyBean.getCurrentStep() == 2) {
            // Returning here also skips the review pass at the end, which step 2 would skip
            // anyway.
            if (accountInfo==null){//当前用户信息为空时不处理
                return;
            }
            textApply0.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply1.setBackgroundResource(R.drawable.shape_stage_bg2);
            textApply1.setTextColor(ContextCompat.getColor(this,R.color.white));
            buttonSubmit.setText("开始培训");
            processPic.setImageResource(R.mipmap.in_3);
            // Each value is escaped with Uri.encode so that spaces or non-ASCII characters survive
            // in the query string.
            final String webUrl="http://training.example/etrain/weixin/toindexWechat?name="+ Uri.encode(AbSharedUtil.getString(GuardCardApplyingThisActivity.this, "userName"))+"&nickname="+Uri.encode(AbSharedUtil.getString(GuardCardApplyingThisActivity.this, "nickName"))+"&dcode="+Uri.encode(dcode);
            // Replaces any listener set by an earlier update, so buttonSubmit always performs the
            // action of the latest step.
            buttonSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(WebActivity.getStartIntent(GuardCardApplyingThisActivity.this,webUrl,"培训"));
                }
            });
        }else if (bodyBean.getCurrentStep() == 3) {

            float examResult = bodyBean.getExamResult();

            // The spans run from index 2 to the end, covering the parenthesised score after the
            // two-character prefix. With %f, a score of 58.5 prints as 58.500000 in a locale that
            // uses a dot for decimals.
            Spannable spannable = new SpannableString(String.format("考试(%f)", examResult));
            spannable.setSpan(new ForegroundColorSpan(Color.RED), 2, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(10, true), 2, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Below 60 the result counts as a fail: the presenter is asked for the exam state by
            // record id, the reminder row appears and buttonSubmit is hidden. For example, 59.9
            // takes this path while 60.0 shows the button.
            if (examResult < 60) {//不及格
                presenter.laboratoryGetExamPassedState(bodyBean.getId());
                linearRemind.setVisibility(View.VISIBLE);
                buttonSubmit.setVisibility(View.GONE);
            } else {
                linearRemind.setVisibility(View.GONE);
                buttonSubmit.setVisibility(View.VISIBLE);
            }

            textApply0.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply1.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply2.setBackgroundResource(R.drawable.shape_stage_bg2);
            textApply2.setTextColor(ContextCompat.getColor(this,R.color.white));
            buttonSubmit.setText("开始考试");
            processPic.setImageResource(R.mipmap.in_4);
            // The exam link carries only the escaped userName, unlike the training link.
            final String webUrl="http://training.example/etrain/weixin/campusTest?name="+ Uri.encode(AbSharedUtil.getString(GuardCardApplyingThisActivity.this, "userName"));
            buttonSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   startActivity(WebActivity.getStartIntent(GuardCardApplyingThisActivity.this,webUrl,"考试"));
                }
            });


            // The work-number query row is shown only at step 3.
            linearQuery.setVisibility(View.VISIBLE);
            buttonQuery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimmed, so input made only of spaces counts as empty and shows the toast
                    // instead of sending a request.
                    String workNo = etWorkNo.getText().toString().trim();
                    if(!TextUtils.isEmpty(workNo)) {
                        presenter.laboratoryGetExamPassedStateByWorkNo(bodyBean.getId(), workNo);
                    } else {
                        ToastUtils.showToast(GuardCardApplyingThisActivity.this, "请先输入URP账号！");
                    }
                }
            });
        }else if (bodyBean.getCurrentStep() == 4) {
            // Step 4 marks all four stage labels as passed and shows the under-review label.
            textApply0.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply1.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply2.setBackgroundResource(R.drawable.shape_stage_bg3);
            buttonSubmit.setText("审核中");
            processPic.setImageResource(R.mipmap.out_5);
        }else if (bodyBean.getCurrentStep() == 5) {
            processPic.setImageResource(R.mipmap.in_5);
            buttonSubmit.setText("审核中");
            createPrompt();
        } else if (bodyBean.getCurrentStep() == 6) {
            // Steps 6 and 7 mark all stages as passed and differ only in image and button label.
            textApply0.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply1.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply2.setBackgroundResource(R.drawable.shape_stage_bg3);
            buttonSubmit.setText("审核中");
            processPic.setImageResource(R.mipmap.out_7);
        }else if (bodyBean.getCurrentStep() == 7) {
            textApply0.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply1.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply2.setBackgroundResource(R.drawable.shape_stage_bg3);
            buttonSubmit.setText("学院管理员审核中");
            processPic.setImageResource(R.mipmap.in_6);
        }


        // Steps 2 and 3 keep the action set above; their review results are not checked.
        if (applyDetailModel.getCurrentStep()==2|| applyDetailModel.getCurrentStep()==3){

        }else if (applyDetailModel.getTutorReviewResult() == 1) {
            // Reviews are checked as a chain: getTutorReviewResult, getSaftOfficerResult,
            // getDepartmentHeadResult, then getCollegeReviewResult. Code 1 moves on to the next
            // level. Code 2 is a rejection, which shows the banner with that reviewer's opinion
            // and turns buttonSubmit into a reapply action. Any other code hides the banner. For
            // example, tutor 1 with safety officer 2 shows the safety officer's opinion, whatever
            // the later results are.
            if (applyDetailModel.getSaftOfficerResult() == 1) {
                if (applyDetailModel.getDepartmentHeadResult() == 1) {
                    // When all four reviews passed, nothing here changes the banner or the button,
                    // so the step branch above decides what shows.
                    if (applyDetailModel.getCollegeReviewResult() == 1) {

                    } else if (applyDetailModel.getCollegeReviewResult() == 2) {
                        // A college rejection also resets the progress image. Of the other
                        // rejections, only the tutor one changes the image.
                        processPic.setImageResource(R.mipmap.in_6);
                        linearApplyStatus.setVisibility(View.VISIBLE);
                        textStatus.setText("驳回");
                        textStatusMsg.setText("学院管理员审核意见：" + applyDetailModel.getColleReviewOpinion());
                        buttonSubmit.setText("重新申请");
                        buttonSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the current departmentId, the record id and the
                                // receiving-tutor text, then finishes this screen. Each rejection
                                // branch repeats this same launch.
                                startActivity(GuardCardApplyThisActivity.getStartIntent(GuardCardApplyingThisActivity.this, departmentId, departmentName,applyDetailModel.getId(),textReceiveTutor.getText().toString()));
                                finish();
                            }
                        });
                    }else{
                        linearApplyStatus.setVisibility(View.GONE);
                    }
                } else if (applyDetailModel.getDepartmentHeadResult() == 2) {
                    linearApplyStatus.setVisibility(View.VISIBLE);
                    textStatus.setText("驳回");
                    textStatusMsg.setText("系主任审核意见：" + applyDetailModel.getDepartmentHeadOpinion());
                    buttonSubmit.setText("重新申请");
                    buttonSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(GuardCardApplyThisActivity.getStartIntent(GuardCardApplyingThisActivity.this, departmentId, departmentName,applyDetailModel.getId(),textReceiveTutor.getText().toString()));
                            finish();
                        }
                    });
                }else{
                    linearApplyStatus.setVisibility(View.GONE);
                }
            } else if (applyDetailModel.getSaftOfficerResult() == 2) {
                linearApplyStatus.setVisibility(View.VISIBLE);
                textStatus.setText("驳回");
                textStatusMsg.setText("安全员审核意见：" + applyDetailModel.getSaftOfficerOpinion());
                buttonSubmit.setText("重新申请");
                buttonSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(GuardCardApplyThisActivity.getStartIntent(GuardCardApplyingThisActivity.this, departmentId, departmentName,applyDetailModel.getId(),textReceiveTutor.getText().toString()));
                        finish();
                    }
                });
            }else{
                linearApplyStatus.setVisibility(View.GONE);
            }
        } else if (applyDetailModel.getTutorReviewResult() == 2) {
            // A tutor rejection sets the progress image back to the same picture as step 1.
            processPic.setImageResource(R.mipmap.in_2);
            linearApplyStatus.setVisibility(View.VISIBLE);
            textStatus.setText("驳回");
            textStatusMsg.setText("导师审核意见：" + applyDetailModel.getTutorReviewOpinion());
            buttonSubmit.setText("重新申请");
            buttonSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(GuardCardApplyThisActivity.getStartIntent(GuardCardApplyingThisActivity.this, departmentId, departmentName,applyDetailModel.getId(),textReceiveTutor.getText().toString()));
                    finish();
                }
            });
        }else{
            linearApplyStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void setApplyExamPassedState(ApplyExamPassedState state) {
        // Status 0 and 1 both show the reminder text in the reminder row. Status 2 means the
        // result has changed, so the screen shows a toast and closes, and the next visit loads
        // fresh data. Any other status does nothing.
        if (state.getBody().getExamStatus() == 0) {
            //等待考试
            textRemind.setText(state.getBody().getRemind());
        } else if (state.getBody().getExamStatus() == 1) {
            //等待考试
            textRemind.setText(state.getBody().getRemind());
        } else if (state.getBody().getExamStatus() == 2) {
            //考试结果已经更新
            ToastUtils.showToast(this, "考试结果已经更新");
            finish();
        }
    }

    @Override
    public void setTutorListModel(List<TutorListModel.BodyBean> bodyBeanList) {
    }

    /**
     * 提示框
     */
    private void createPrompt() {
        // Inflated with a null parent and handed to DialogFactory. Both buttons only dismiss, so
        // the dialog just informs the user. It is built anew each time step 5 is drawn.
        View promptView = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
        TextView textContent = (TextView) promptView.findViewById(R.id.text_content);
        TextView textCancel = (TextView) promptView.findViewById(R.id.text_cancel);
        TextView textOk = (TextView) promptView.findViewById(R.id.text_ok);
        textContent.setText(R.string.guardcard_prompt);
        final Dialog promptDialog = DialogFactory.showDialog(GuardCardApplyingThisActivity.this, promptView);
        promptDialog.show();
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
            }
        });
        textOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
            }
        });
    }

    /**
     * 获取屏幕信息及设备密度
     */
    protected void getDeviceDensity() {
        // Reads the display metrics and stores height and width in pixels in Config's static
        // fields. Those fields are shared by the whole process and overwritten by the next caller.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Config.EXACT_SCREEN_HEIGHT = dm.heightPixels;
        Config.EXACT_SCREEN_WIDTH = dm.widthPixels;

    }

    /**
     * Toggles the details panel and switches the arrow icon with it: drap_n marks the expanded
     * state and drap the collapsed one. It is reached through the binder's debounced listener on
     * rl_base_info.
     */
    @OnClick(R.id.rl_base_info)
    public void onViewClicked() {
        if (isCollapse) {
            isCollapse = false;
            llytCollapse.setVisibility(View.VISIBLE);
            ivColStatu.setImageResource(R.drawable.drap_n);
        } else {
            isCollapse = true;
            llytCollapse.setVisibility(View.GONE);
            ivColStatu.setImageResource(R.drawable.drap);
        }
    }
}
