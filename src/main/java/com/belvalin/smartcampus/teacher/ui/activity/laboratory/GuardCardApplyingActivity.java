/*
 * Shows a user's lab access card application and where it has reached in its review steps, and
 * offers the next action. The activity starts from either a record or a department screen,
 * depending on which getStartIntent is used. onCreate asks GuardCardApplyPresenter for the account
 * and the application detail. The presenter answers through the View callbacks, which fill in the
 * fields, highlight the current stage, rewire the submit button, and open a training page, an exam
 * page or a reapplication screen. Field values kept from the detail are reused later when the user
 * reapplies.
 */
package com.belvalin.smartcampus.teacher.ui.activity.laboratory;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.johnson.commonlibs.common_utils.views.CircleImageView;
import com.johnson.commonlibs.common_utils.views.showimage.Config;
import com.johnson.commonlibs.common_utils.views.showimage.ShowImagesDialog;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.contract.GuardCardApplyContract;
import com.belvalin.smartcampus.teacher.contract.presenter.GuardCardApplyPresenter;
import com.belvalin.smartcampus.teacher.model.laboratory.ApplyDetailModel;
import com.belvalin.smartcampus.teacher.model.laboratory.ApplyExamPassedState;
import com.belvalin.smartcampus.teacher.model.laboratory.LaboratoryAccountInfo;
import com.belvalin.smartcampus.teacher.model.laboratory.TutorListModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the presenter's view. The presenter calls setAccountInfo, setApplyDetailModel,
 * setApplyExamPassedState and result once its requests finish.
 */
public class GuardCardApplyingActivity extends SmartBaseActivity implements GuardCardApplyContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.image_status)
    ImageView imageStatus;
    @Bind(R.id.text_status_msg) //审核意见文本
    TextView textStatusMsg;
    @Bind(R.id.linear_apply_status) //审核状态信息布局
    LinearLayout linearApplyStatus;
    @Bind(R.id.text_name) //姓名
    TextView textName;
    @Bind(R.id.text_gender) //性别
    TextView textGender;
    @Bind(R.id.text_old_department) //原所在单位
    TextView textOldDepartment;
    @Bind(R.id.text_identity) //现有身份
    TextView textIdentity;
    @Bind(R.id.edit_tutor) //原导师
    TextView editTutor;
    @Bind(R.id.text_name_department) //拟到单位名称
    TextView textNameDepartment;
    @Bind(R.id.text_time_start) //日期开始时间
    TextView textTimeStart;
    @Bind(R.id.text_time_end) //日期结束时间
    TextView textTimeEnd;
    @Bind(R.id.edit_cause) //申请事由
    EditText editCause;
    @Bind(R.id.text_image_name) //图像路径名
    TextView textImageName;
    @Bind(R.id.text_image_see) // 预览
    TextView textImageSee;
    @Bind(R.id.relative_image) //添加图片布局
    RelativeLayout relativeImage;
    @Bind(R.id.linear_undertaking) //承诺书布局
    LinearLayout linearUndertaking;
    @Bind(R.id.text_receive_tutor) //接受临时管理导师
    TextView textReceiveTutor;
    @Bind(R.id.relative_receive_tutor) //接受临时管理导师布局
    RelativeLayout relativeReceiveTutor;
    @Bind(R.id.text_apply1)
    TextView textApply1;
    @Bind(R.id.text_apply2)
    TextView textApply2;
    @Bind(R.id.text_apply3)
    TextView textApply3;
    @Bind(R.id.text_apply4)
    TextView textApply4;
    @Bind(R.id.button_submit)
    Button buttonSubmit;
    @Bind(R.id.text_status) //审核状态
    TextView textStatus;
    @Bind(R.id.image_head) //头像
    CircleImageView imageHead;
    @Bind(R.id.relative_head) //头像布局
    RelativeLayout relativeHead;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.text_remind) // 考试提醒
    TextView textRemind;
    @Bind(R.id.linear_remind) //提醒布局
    LinearLayout linearRemind;
    @Bind(R.id.text_name_receive_t) //临时导师姓名
    TextView textNameReceiveT;
    @Bind(R.id.iv_col_statu) //勾拉伸图标
    ImageView ivColStatu;
    @Bind(R.id.rl_base_info) //基本信息布局
    RelativeLayout rlBaseInfo;
    /**
     * Collapsible section that the rl_base_info tap shows and hides, together with the arrow in
     * ivColStatu.
     */
    @Bind(R.id.llyt_collapse) //收缩
    LinearLayout llytCollapse;
    private ImmersionBar immersionBar;
    /**
     * Created in initData, which must run before any presenter call made in onCreate.
     */
    private GuardCardApplyPresenter presenter;
    private LaboratoryAccountInfo.BodyBean accountInfo; // 个人信息
    private ApplyDetailModel.BodyBean applyDetailModel; // 申请详情
    /**
     * Despite its name, true here means llytCollapse is hidden. With the initial value true, the
     * first tap on rl_base_info shows the section.
     */
    private boolean isCollapse = true; //是否伸展
    private String departmentId; // 单位id
    private String departmentName; // 单位名称
    private String accountId; // 用户id
    /**
     * Decides which of buttonSubmit and againButton is visible at start. It defaults to true when
     * the extra is missing.
     */
    private Boolean isOverdue; // 是否已过期
    /**
     * Set from the loaded detail. Until the detail arrives this and the next two fields hold empty
     * strings, and that is what againButton passes on if tapped that early.
     */
    private String reasonStr; //第一次申请事由
    private String commitBook; //承诺书凭证
    private String dcode; //单位代码
    private String recordId; //重新申请用
    /**
     * Either "record" or "department", set by the two getStartIntent variants. Only "department"
     * selects getApplyDetail; any other value, including null, uses getApplyDetailByRecord.
     */
    private String state; //从哪里跳转过来的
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
    @Bind(R.id.text_apply5)
    TextView textApply5;
    @Bind(R.id.button_submit_again)
    Button againButton;
    @Bind(R.id.process_pic) // 流程图片
    ImageView processPic;
    @Bind(R.id.text_validity)
    TextView timeText;
    @Bind(R.id.linear_state)
    LinearLayout past;

    /**
     * In this variant the department name starts empty and is filled once setApplyDetailModel
     * supplies it. The dcode value is non-empty, so the empty-dcode check in initData does not
     * hide buttonSubmit.
     */
    public static Intent getStartIntent(Context context, String departmentId, Boolean isOverdue) { // 从记录页面进入
        Intent intent = new Intent(context, GuardCardApplyingActivity.class);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("isOverdue", isOverdue);
        intent.putExtra("departmentName", "");
        intent.putExtra("dcode", "sss");
        intent.putExtra("state", "record");
        return intent;
    }

    /**
     * Passes the department's name and code directly. An empty or null dcode later hides
     * buttonSubmit, and the code is also encoded into the training link at step 2.
     */
    public static Intent getStartIntent(Context context, String departmentId, String departmentName, String dcode, Boolean isOverdue) { // 从单位页面进入
        Intent intent = new Intent(context, GuardCardApplyingActivity.class);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("departmentName", departmentName);
        intent.putExtra("dcode", dcode);
        intent.putExtra("isOverdue", isOverdue);
        intent.putExtra("state", "department");
        return intent;
    }

    /**
     * The order matters. The layout must be set and bound before initData, because initData
     * changes button visibility. initData must run before the presenter is used, because it
     * creates the presenter and reads accountId and departmentId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guard_card_applying);
        ButterKnife.bind(this);
        initData();
        initView();
        presenter.getAccountInfo(accountId);

        // The department screen and the record screen use different presenter queries with the
        // same arguments. Both end in setApplyDetailModel.
        if ("department".equals(state)) {   //当从单位页面过来时
            presenter.getApplyDetail(accountId, departmentId);

        } else { //当从记录页面过来时
            presenter.getApplyDetailByRecord(accountId, departmentId);
        }

    }


    /**
     * Reads the launch extras and the stored account id, resets the reapplication values, then
     * sets the first visibility of the two buttons.
     */
    private void initData() {
        accountId = AbSharedUtil.getString(this, "accountId"); // 拿到用户id
        presenter = new GuardCardApplyPresenter(this);
        departmentId = getIntent().getStringExtra("departmentId"); // 拿到单位id

        departmentName = getIntent().getStringExtra("departmentName");
        dcode = getIntent().getStringExtra("dcode"); // 单位代码
        isOverdue = getIntent().getBooleanExtra("isOverdue", true);
        state = getIntent().getStringExtra("state"); //哪里跳转过来
        reasonStr = "";
        commitBook = "";
        recordId = "";

        // The visibility depends only on isOverdue. For example, isOverdue false shows againButton
        // and hides buttonSubmit. A later rejection branch in setApplyDetailModel can override
        // this.
        if (isOverdue) {

            againButton.setVisibility(View.GONE);
            buttonSubmit.setVisibility(View.VISIBLE);
        } else {
            againButton.setVisibility(View.VISIBLE);
            buttonSubmit.setVisibility(View.GONE);
        }

        // This check runs after the isOverdue check. So with isOverdue true and an empty dcode,
        // neither button is visible at first.
        if (StrUtils.isEmpty(dcode)) { // 没有单位代码时隐藏提交按钮
            buttonSubmit.setVisibility(View.GONE);
        }

        // 重新申请点击
        againButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TextView values are read when the user taps, so they show whatever
                // setApplyDetailModel last wrote. The activity finishes so that the reapplication
                // screen replaces this one.
                startActivity(GuardCardApplyActivity.getStartIntent(getApplicationContext(), departmentId, departmentName, recordId, commitBook,
                        reasonStr, textReceiveTutor.getText().toString(), textTimeStart.getText().toString(), textTimeEnd.getText().toString()));

                finish();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the toolbar's up arrow by closing the screen. super still runs, and its return
        // value is passed back.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both dialogs are created in initView. result dismisses them only when they are non-null and
     * showing.
     */
    private Dialog dialogUpload;
    private Dialog dialogLoading;


    /**
     * Expects the views to be bound already. It writes departmentName, which is empty when started
     * from a record until setApplyDetailModel replaces it.
     */
    private void initView() {
        immersionBar = ImmersionBar.with(this);
        // ImmersionBar applies its status bar styling to this activity. immersionBar keeps the
        // instance.
        immersionBar.init();

        // Activity toolbar
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_333));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.back);
        }

        //加载框
        dialogUpload = DialogFactory.createProgressDialog(this, "正在提交...");
        dialogLoading = DialogFactory.createLoadingDialog(this);
        // Runs before any image preview can open, so the static screen size in Config is already
        // set when the text_image_see tap shows ShowImagesDialog.
        getDeviceDensity();
        textNameDepartment.setText(departmentName);
    }

    // 获取设备密度
    protected void getDeviceDensity() {
        // The display metrics are in pixels for the current default display. They are read once,
        // so a later rotation does not update the stored size.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Config.EXACT_SCREEN_HEIGHT = dm.heightPixels; //获取屏幕高
        Config.EXACT_SCREEN_WIDTH = dm.widthPixels; //获取屏幕宽
    }


    @OnClick({R.id.text_image_see, R.id.button_submit, R.id.rl_base_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_image_see: // 查看照片
                // Nothing opens until a detail with a non-empty commitment book has been loaded.
                // The viewer then gets a one-item list holding that single path.
                if (applyDetailModel == null || StrUtils.isEmpty(applyDetailModel.getCommitmentBook())) {
                    break;
                }
                List<String> imageList = new ArrayList<>();
                imageList.add(applyDetailModel.getCommitmentBook());
                ShowImagesDialog showImagesDialog = new ShowImagesDialog(this, imageList);
                showImagesDialog.show();
                break;
            case R.id.rl_base_info:
                // Toggles the section. When collapsed (true), it shows llytCollapse with the
                // drap_n icon; otherwise it hides it with the drap icon.
                if (isCollapse) {
                    isCollapse = false;
                    llytCollapse.setVisibility(View.VISIBLE);
                    ivColStatu.setImageResource(R.drawable.drap_n);
                } else {
                    isCollapse = true;
                    llytCollapse.setVisibility(View.GONE);
                    ivColStatu.setImageResource(R.drawable.drap);
                }
                break;
            // Does nothing. Steps that need a submit action install their own listener on
            // buttonSubmit in setApplyDetailModel, replacing this route.
            case R.id.button_submit: // 提交按钮
                break;
        }
    }

    @Override
    public void show(String msg) {

        ToastUtils.showToast(this, msg);

    }


    //提供给Presenter使用的回调方法
    @Override
    public void result(int result, String message) { // 通知回调

        // The loading dialog closes for every result code, including codes that no case handles.
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }

        // Codes: 0 does nothing more. 1 only shows the message. 200 closes the upload dialog,
        // shows the message and ends the screen. 201 closes the upload dialog and shows the
        // message but keeps the screen open.
        switch (result) {
            case 0:
                break;
            case 1:
                show(message);
                break;
            case 200:
                if (dialogUpload != null && dialogUpload.isShowing()) {
                    dialogUpload.dismiss();
                }

                show(message); //  弹出提示信息
                finish();
                break;
            case 201:
                if (dialogUpload != null && dialogUpload.isShowing()) {
                    dialogUpload.dismiss();
                }
                show(message);
                break;
        }
    }


    /**
     * Expects a non-null accountInfo, since its getters are called without a check.
     */
    @Override
    public void setAccountInfo(LaboratoryAccountInfo.BodyBean accountInfo) {
        // 拿到个人信息
        this.accountInfo = accountInfo;
        textName.setText(accountInfo.getRealName()); //姓名
        // Gender "M" and "F" are shown in Chinese; any other value, null included, is shown
        // unchanged.
        if (StrUtils.equals(accountInfo.getGender(), "M")) {
            textGender.setText("男");
        } else if (StrUtils.equals(accountInfo.getGender(), "F")) {
            textGender.setText("女");
        } else {
            textGender.setText(accountInfo.getGender()); //性别
        }

        textOldDepartment.setText(accountInfo.getOriginalUnit()); //所在单位
        editTutor.setText(accountInfo.getOriginalTutor()); //原导师
        textNameReceiveT.setText(accountInfo.getTutor()); //临时导师

        // Identity codes 0 to 8 map to fixed labels. Both 2 and any code outside 0–8 show the same
        // "其他" label; for example, 9 shows "其他".
        if (accountInfo.getIdentity() == 0) {
            textIdentity.setText("在编教职工");
        } else if (accountInfo.getIdentity() == 1) {
            textIdentity.setText("院外人员");
        } else if (accountInfo.getIdentity() == 2) {
            textIdentity.setText("其他");
        } else if (accountInfo.getIdentity() == 3) {
            textIdentity.setText("非编教师");
        } else if (accountInfo.getIdentity() == 4) {
            textIdentity.setText("外编教师");
        } else if (accountInfo.getIdentity() == 5) {
            textIdentity.setText("本科生");
        } else if (accountInfo.getIdentity() == 6) {
            textIdentity.setText("硕士生");
        } else if (accountInfo.getIdentity() == 7) {
            textIdentity.setText("博士生");
        } else if (accountInfo.getIdentity() == 8) {
            textIdentity.setText("博士后");
        } else {
            textIdentity.setText("其他");
        }
        // The avatar row and its divider are only turned on here, never off. Without an icon they
        // keep the visibility set in the layout.
        if (!StrUtils.isEmpty(accountInfo.getHeadIcon())) {
            relativeHead.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            Glide.with(this).load(accountInfo.getHeadIcon()).into(imageHead);
        }
    }

    /**
     * Fills in the form from the application and moves through three stages in order. First the
     * step switch sets the stage highlight, the button label, the process image and the step's
     * button listener. Next apply state 3 replaces the process image. Last, for steps other than 2
     * and 3, the review results may show a rejection and switch the button to reapply. Each stage
     * can overwrite what an earlier one set.
     */
    @Override
    public void setApplyDetailModel(final ApplyDetailModel.BodyBean applyDetail) {
        // A null detail leaves the whole screen as it was, and the reapplication fields stay empty
        // strings.
        if (applyDetail == null) {
            return;
        }

        // The start and end values are turned into Dates and formatted. Here they are joined with
        // "至" into one validity line; below they are also written separately into the two time
        // fields.
        String dateStr = DateUtils.formatDate(new Date(applyDetail.getWorkStartDate()))
                + "至" + DateUtils.formatDate(new Date(applyDetail.getWorkEndDate()));
        timeText.setText(dateStr);
        // The past layout is only shown here, never hidden. A second call with another state
        // leaves it visible.
        if (applyDetail.getApplyState() == 3) {
            past.setVisibility(View.VISIBLE);
        }

        // The rejection section at the end reads this field rather than the parameter. It must be
        // assigned before that section runs.
        this.applyDetailModel = applyDetail;

        textNameDepartment.setText(applyDetail.getDepartmentName());  // 计划单位
        // Replaces the name and id from the launch intent. This way, reapplication and the
        // record-started path both use the detail's department.
        departmentName = applyDetail.getDepartmentName();
        this.departmentId = applyDetail.getDepartmentId();  // 单位id


        textTimeStart.setText(DateUtils.formatDate(new Date(applyDetail.getWorkStartDate())));
        textTimeEnd.setText(DateUtils.formatDate(new Date(applyDetail.getWorkEndDate())));
        textReceiveTutor.setText(applyDetail.getReceiveTutor());
        editCause.setText(applyDetail.getApplyReason());  // 申请事由
        // These three values are what againButton passes to GuardCardApplyActivity.
        reasonStr = applyDetail.getApplyReason(); // 为了第一次申请重新申请用
        commitBook = applyDetail.getCommitmentBook(); //为了第一次申请重新申请用
        recordId = applyDetail.getId(); // 重新申请用

        // currentStep picks the stage highlight. Stages before the current one get
        // shape_stage_bg3, and the current one gets shape_stage_bg2 with white text. For example,
        // step 3 marks textApply0, textApply and textApply1 as passed and highlights textApply2. A
        // step outside 1–7 changes none of this.
        if (applyDetail.getCurrentStep() == 1) { // 审核中状态
            textApply0.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply.setBackgroundResource(R.drawable.shape_stage_bg2);
            textApply.setTextColor(ContextCompat.getColor(this, R.color.white));
            buttonSubmit.setText("审核中");
            processPic.setImageResource(R.mipmap.out_2);

        } else if (applyDetail.getCurrentStep() == 2) { // 培训
            textApply0.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply1.setBackgroundResource(R.drawable.shape_stage_bg2);
            textApply1.setTextColor(ContextCompat.getColor(this, R.color.white));
            buttonSubmit.setText("开始培训");
            processPic.setImageResource(R.mipmap.out_3);

            // The link is built when the detail arrives. The stored user name and nickname and the
            // launch dcode are URL-encoded into the query, so a later change to stored values does
            // not affect it.
            final String url = "http://training.example/etrain/weixin/toindexWechat?name=" + Uri.encode(AbSharedUtil.getString(this, "userName")) +
                    "&nickname=" + Uri.encode(AbSharedUtil.getString(this, "nickName")) + "&dcode=" + Uri.encode(dcode);
            // This replaces the listener set during binding, so taps now open the training page in
            // WebActivity.
            buttonSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(WebActivity.getStartIntent(GuardCardApplyingActivity.this, url, "培训"));
                }
            });
        } else if (applyDetail.getCurrentStep() == 3) { // 考试
            // An exam result of exactly 0 counts as "no score yet". The presenter is then asked
            // for the exam state, the reminder is shown and the exam button is hidden. Any other
            // score shows the button and hides the reminder.
            if (applyDetail.getExamResult() == 0.0f) {
                // 尚无考试成绩时查询考试状态
                presenter.laboratoryGetExamPassedState(applyDetail.getId());
                linearRemind.setVisibility(View.VISIBLE); // 显示考试提醒
                buttonSubmit.setVisibility(View.GONE); // 隐藏考试按钮
            } else {
                linearRemind.setVisibility(View.GONE);
                buttonSubmit.setVisibility(View.VISIBLE);
            }

            textApply0.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply1.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply2.setBackgroundResource(R.drawable.shape_stage_bg2);
            textApply2.setTextColor(ContextCompat.getColor(this, R.color.white));
            buttonSubmit.setText("开始考试");
            processPic.setImageResource(R.mipmap.out_4);

            // Only the stored user name is encoded into this link.
            final String examUrl = "http://training.example/etrain/weixin/onlineTest?name=" + Uri.encode(AbSharedUtil.getString(this, "userName"));
            buttonSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(WebActivity.getStartIntent(GuardCardApplyingActivity.this, examUrl, "考试"));
                }
            });

            // The query row only appears at step 3. It lets the user look up the exam state by a
            // typed work number.
            linearQuery.setVisibility(View.VISIBLE);
            buttonQuery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Whitespace around the number is trimmed first, so input made only of spaces
                    // gets the toast instead of a query.
                    String workNo = etWorkNo.getText().toString().trim();
                    if (!TextUtils.isEmpty(workNo)) {
                        presenter.laboratoryGetExamPassedStateByWorkNo(applyDetail.getId(), workNo);
                    } else {
                        ToastUtils.showToast(GuardCardApplyingActivity.this, "请先输入URP账号！");
                    }
                }
            });

        } else if (applyDetail.getCurrentStep() == 4) {
            textApply0.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply1.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply2.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply3.setBackgroundResource(R.drawable.shape_stage_bg2);
            textApply3.setTextColor(ContextCompat.getColor(this, R.color.white));
            buttonSubmit.setText("审核中");
            processPic.setImageResource(R.mipmap.out_5);

        } else if (applyDetail.getCurrentStep() == 5) { // 审核中，弹出提示

            buttonSubmit.setText("审核中");
            createPrompt();
            processPic.setImageResource(R.mipmap.out_6);

        } else if (applyDetail.getCurrentStep() == 6) { // 系主任审核
            textApply0.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply1.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply2.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply3.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply4.setBackgroundResource(R.drawable.shape_stage_bg2);
            textApply4.setTextColor(ContextCompat.getColor(this, R.color.white));
            buttonSubmit.setText("审核中");
            processPic.setImageResource(R.mipmap.out_7);

        } else if (applyDetail.getCurrentStep() == 7) { // 学院管理员审核
            textApply0.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply1.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply2.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply3.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply4.setBackgroundResource(R.drawable.shape_stage_bg3);
            textApply5.setBackgroundResource(R.drawable.shape_stage_bg2);
            textApply5.setTextColor(ContextCompat.getColor(this, R.color.white));
            buttonSubmit.setText("学院管理员审核中");
            processPic.setImageResource(R.mipmap.out_8);
        }

        // This check comes after the step switch, so for apply state 3 it replaces the step's
        // process image. A rejection branch below can still replace it again; for example, step 6
        // with a department head rejection ends on out_7.
        if (applyDetail.getApplyState() == 3) {
            processPic.setImageResource(R.mipmap.out_9);
        }

        //审核详情，审核拒绝 or 审核成功
        if (applyDetailModel.getCurrentStep() != 2 && applyDetailModel.getCurrentStep() != 3) {
            // Skipped for steps 2 and 3, so the step listeners for training and exam stay in
            // place. Reviews are checked in a chain: tutor, then safety officer, then department
            // head, then college. In each, 1 means approved and the next reviewer is checked, 2
            // means rejected, and any other value means not yet reviewed and hides the status
            // block.
            if (applyDetailModel.getTutorReviewResult() == 1) { // 导师审核 - 同意
                if (applyDetailModel.getSaftOfficerResult() == 1) {// 安全员审核 - 同意
                    if (applyDetailModel.getDepartmentHeadResult() == 1) { // 系主任审核  - 同意
                        // Approval at every level leaves the status block and the button as the
                        // step switch set them.
                        if (applyDetailModel.getCollegeReviewResult() == 1) { // 学院审核 - 同意
                        } else if (applyDetailModel.getCollegeReviewResult() == 2) { // 学院审核 - 驳回
                            processPic.setImageResource(R.mipmap.out_8);
                            linearApplyStatus.setVisibility(View.VISIBLE);
                            textStatus.setText("驳回");
                            textStatusMsg.setText("学院管理员审核意见：" + applyDetailModel.getColleReviewOpinion()); //  学院态度
                            buttonSubmit.setText("重新申请");

                            // On rejection, the button becomes a reapply action. It opens
                            // GuardCardApplyActivity with this record's id, commitment book and
                            // reason, plus the tutor and dates as shown on screen, then ends this
                            // screen. It does not change the button's visibility, which stays as
                            // initData set it.
                            buttonSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(GuardCardApplyActivity.getStartIntent(GuardCardApplyingActivity.this, departmentId,
                                            departmentName, applyDetailModel.getId(), applyDetailModel.getCommitmentBook(), applyDetailModel.getApplyReason(),
                                            textReceiveTutor.getText().toString(), textTimeStart.getText().toString(), textTimeEnd.getText().toString()));

                                    finish();
                                }
                            });
                        } else { // 学院审核 - 未审核
                            linearApplyStatus.setVisibility(View.GONE);
                        }
                    } else if (applyDetailModel.getDepartmentHeadResult() == 2) { // 系主任审核  - 驳回
                        processPic.setImageResource(R.mipmap.out_7);
                        linearApplyStatus.setVisibility(View.VISIBLE);
                        textStatus.setText("驳回");
                        textStatusMsg.setText("系主任审核意见：" + applyDetailModel.getDepartmentHeadOpinion()); //  系主任态度
                        buttonSubmit.setText("重新申请");

                        buttonSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(GuardCardApplyActivity.getStartIntent(GuardCardApplyingActivity.this, departmentId,
                                        departmentName, applyDetailModel.getId(), applyDetailModel.getCommitmentBook(), applyDetailModel.getApplyReason(),
                                        textReceiveTutor.getText().toString(), textTimeStart.getText().toString(), textTimeEnd.getText().toString()));

                                finish();
                            }
                        });

                    } else { // 系主任审核  - 未审核
                        linearApplyStatus.setVisibility(View.GONE);
                    }
                } else if (applyDetailModel.getSaftOfficerResult() == 2) {// 安全员审核 - 驳回
                    processPic.setImageResource(R.mipmap.out_5);
                    linearApplyStatus.setVisibility(View.VISIBLE);
                    textStatus.setText("驳回");
                    textStatusMsg.setText("安全员审核意见：" + applyDetailModel.getSaftOfficerOpinion()); //  安全员态度
                    buttonSubmit.setText("重新申请");

                    buttonSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(GuardCardApplyActivity.getStartIntent(GuardCardApplyingActivity.this, departmentId,
                                    departmentName, applyDetailModel.getId(), applyDetailModel.getCommitmentBook(), applyDetailModel.getApplyReason(),
                                    textReceiveTutor.getText().toString(), textTimeStart.getText().toString(), textTimeEnd.getText().toString()));

                            finish();
                        }
                    });

                    // Only the safety officer rejection branch forces buttonSubmit visible. Other
                    // rejection branches keep the visibility set earlier.
                    buttonSubmit.setVisibility(View.VISIBLE);

                } else { // 安全员审核 - 未审核
                    linearApplyStatus.setVisibility(View.GONE);
                }
            } else if (applyDetailModel.getTutorReviewResult() == 2) { // 导师审核 - 驳回
                processPic.setImageResource(R.mipmap.out_2);
                linearApplyStatus.setVisibility(View.VISIBLE);
                textStatus.setText("驳回");
                textStatusMsg.setText("导师审核意见：" + applyDetailModel.getTutorReviewOpinion());
                buttonSubmit.setText("重新申请");

                buttonSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(GuardCardApplyActivity.getStartIntent(GuardCardApplyingActivity.this, departmentId,
                                departmentName, applyDetailModel.getId(), applyDetailModel.getCommitmentBook(), applyDetailModel.getApplyReason(),
                                textReceiveTutor.getText().toString(), textTimeStart.getText().toString(), textTimeEnd.getText().toString()));

                        finish();
                    }
                });

            } else { // 导师审核 - 未审核
                // Without a tutor decision, the other review results are not looked at.
                linearApplyStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called with the exam state the presenter got by record id or by work number. It expects
     * state and its body to be non-null.
     */
    @Override
    public void setApplyExamPassedState(ApplyExamPassedState state) {
        // Exam status 0 and 1 both show the server's reminder text. Status 2 means the result has
        // changed, so the screen shows a toast and closes. Any other status changes nothing.
        if (state.getBody().getExamStatus() == 0) {
            textRemind.setText(state.getBody().getRemind());
        } else if (state.getBody().getExamStatus() == 1) {
            textRemind.setText(state.getBody().getRemind());
        } else if (state.getBody().getExamStatus() == 2) {
            // 考试结果已更新
            ToastUtils.showToast(GuardCardApplyingActivity.this, "考试结果已经更新");
            finish();
        }
    }

    /**
     * Tutor lists from the presenter are ignored on this screen.
     */
    @Override
    public void setTutorListModel(List<TutorListModel.BodyBean> tutorList) {
    }

    // 审核提示框
    private void createPrompt() {
        // Builds the dialog_prompt content without a parent. The fixed guardcard_prompt string is
        // shown in text_content, held by the variable cancel.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_prompt, null);
        TextView cancel = (TextView) contentView.findViewById(R.id.text_content);
        TextView close = (TextView) contentView.findViewById(R.id.text_cancel);
        TextView confirm = (TextView) contentView.findViewById(R.id.text_ok);
        cancel.setText(R.string.guardcard_prompt);

        // A new dialog is built each time, so every call opens another prompt.
        final Dialog dialog = DialogFactory.showDialog(this, contentView);
        dialog.show();

        // Both text_cancel and text_ok only dismiss the dialog, so neither choice triggers any
        // further action.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
