/*
 * Collects an application for a lab door card and sends it through GuardCardApplyPresenter.
 * onCreate reads the account id from shared preferences and the department and earlier-record
 * extras from the intent, builds the views, then asks the presenter for the account details and
 * the department's tutors. The presenter answers through setAccountInfo and setTutorListModel,
 * which fill the page and build the tutor sheet. Taps open the undertaking dialog, the tutor sheet
 * or the base details, or submit. submitApplyDepartment checks the tutor and the undertaking,
 * builds an ApplyDepartmentParam for presenter.applyDetail, and the outcome comes back in result.
 */
package com.belvalin.smartcampus.teacher.ui.activity.laboratory;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.SelectTutorAdapter;
import com.belvalin.smartcampus.teacher.contract.GuardCardApplyContract;
import com.belvalin.smartcampus.teacher.contract.presenter.GuardCardApplyPresenter;
import com.belvalin.smartcampus.teacher.model.laboratory.ApplyDepartmentParam;
import com.belvalin.smartcampus.teacher.model.laboratory.ApplyDetailModel;
import com.belvalin.smartcampus.teacher.model.laboratory.ApplyExamPassedState;
import com.belvalin.smartcampus.teacher.model.laboratory.LaboratoryAccountInfo;
import com.belvalin.smartcampus.teacher.model.laboratory.TutorListModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.MyWebView;
import com.belvalin.smartcampus.teacher.view.ReparisArticleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请门卡(外单位): the application for a lab of another department than the applicant's own,
 * with the same personal details, receiving tutor and undertaking as GuardCardApplyThisActivity.
 * No tutor is preset here: the applicant picks one (an application applied for again starts with
 * the tutor it had). The record, reason, commitment book and work dates of a rejected application
 * are sent on when it is applied for again.
 */
public class GuardCardApplyActivity extends SmartBaseActivity implements SelectTutorAdapter.RecyclerViewInterface,
        GuardCardApplyContract.View, View.OnClickListener {

    private TextView textName;
    private TextView textGender;
    private TextView textOldDepartment;
    private TextView textIdentity;
    private EditText editTutor;
    private TextView textNameReceiveT;
    private TextView textReceiveTutor;
    private TextView textUndertaking;
    /**
     * Row whose visibility decides whether submitApplyDepartment requires and sends a tutor;
     * setAccountInfo hides it for identities 0, 3 and 4.
     */
    private View relativeReceiveTutor;
    private LinearLayout llytCollapse;
    private ImageView ivColStatu;

    private GuardCardApplyPresenter presenter;
    private Dialog dialogUpload;
    private BottomSheetDialog dialogChooseTutor;

    private String accountId;
    private String departmentId;
    private String departmentName;
    /**
     * recordId through timeEnd are filled only by the second getStartIntent; on a first
     * application getStringExtra leaves them null.
     */
    private String recordId;
    private String commitBook;
    private String reason;
    /**
     * Name, not id, of the earlier receiving tutor; setTutorListModel compares it with each
     * tutor's name to preset tutor.
     */
    private String teacher;
    private String timeStart;
    private String timeEnd;
    /**
     * The chosen receiving tutor; null until the user picks one from the sheet or a name match in
     * setTutorListModel sets it.
     */
    private TutorListModel.BodyBean tutor;
    private List<TutorListModel.BodyBean> mTutors = new ArrayList<>();

    /**
     * Set only by the undertaking dialog's OK button; submitting is refused while it is false.
     */
    private boolean isCheck;
    /**
     * True means the base-info block is collapsed; each tap on rl_base_info flips it and the arrow
     * icon with it.
     */
    private boolean isCollapse = true;

    public static Intent getStartIntent(Context context, String departmentId, String departmentName) {
        Intent intent = new Intent(context, GuardCardApplyActivity.class);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("departmentName", departmentName);
        return intent;
    }

    /**
     * Applies again for a rejected application: its record id, commitment book, reason, receiving
     * tutor's name and work dates.
     */
    public static Intent getStartIntent(Context context, String departmentId, String departmentName, String recordId,
                                        String commitBook, String reason, String teacher, String timeStart, String timeEnd) {
        // Builds on the first overload, so the department extras are present in both kinds of
        // start.
        Intent intent = getStartIntent(context, departmentId, departmentName);
        intent.putExtra("recordId", recordId);
        intent.putExtra("commitBook", commitBook);
        intent.putExtra("reason", reason);
        intent.putExtra("teacher", teacher);
        intent.putExtra("timeStart", timeStart);
        intent.putExtra("timeEnd", timeEnd);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guard_card_apply_this);
        accountId = AbSharedUtil.getString(this, "accountId");
        presenter = new GuardCardApplyPresenter(this);
        Intent intent = getIntent();
        departmentId = intent.getStringExtra("departmentId");
        departmentName = intent.getStringExtra("departmentName");
        recordId = intent.getStringExtra("recordId");
        commitBook = intent.getStringExtra("commitBook");
        reason = intent.getStringExtra("reason");
        teacher = intent.getStringExtra("teacher");
        timeStart = intent.getStringExtra("timeStart");
        timeEnd = intent.getStringExtra("timeEnd");
        // initView must come before the presenter calls, because their callbacks write into the
        // views it looks up.
        initView();
        // Both requests go out at once, so their answers may come back in either order.
        presenter.getAccountInfo(accountId);
        presenter.getTutorList(accountId, departmentId);
    }

    private void initView() {
        ImmersionBar.with(this).init();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.back);
        }
        textName = (TextView) findViewById(R.id.text_name);
        textGender = (TextView) findViewById(R.id.text_gender);
        textOldDepartment = (TextView) findViewById(R.id.text_old_department);
        textIdentity = (TextView) findViewById(R.id.text_identity);
        editTutor = (EditText) findViewById(R.id.edit_tutor);
        textNameReceiveT = (TextView) findViewById(R.id.text_name_receive_t);
        textReceiveTutor = (TextView) findViewById(R.id.text_receive_tutor);
        textUndertaking = (TextView) findViewById(R.id.text_undertaking);
        relativeReceiveTutor = findViewById(R.id.relative_receive_tutor);
        llytCollapse = (LinearLayout) findViewById(R.id.llyt_collapse);
        ivColStatu = (ImageView) findViewById(R.id.iv_col_statu);
        ((TextView) findViewById(R.id.text_name_department)).setText(departmentName);
        TextView textApply0 = (TextView) findViewById(R.id.text_apply0);
        textApply0.setBackgroundResource(R.drawable.shape_stage_bg2);
        textApply0.setTextColor(ContextCompat.getColor(this, R.color.white));
        // On a repeat application the earlier tutor's name shows at once, but tutor itself stays
        // null until the tutor list arrives and matches this name.
        textReceiveTutor.setText(StrUtils.isEmpty(teacher) ? "请选择接收导师" : teacher);
        dialogUpload = DialogFactory.createProgressDialog(this, "正在提交...");
        // Each of these views is routed through onClick by its id.
        for (int id : new int[]{R.id.relative_undertaking, R.id.text_receive_tutor, R.id.rl_base_info, R.id.button_submit}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_undertaking:
                createUndertakingDialog();
                break;
            case R.id.text_receive_tutor:
                // The sheet is built only in setTutorListModel, so a tap before the tutor list
                // arrives does nothing.
                if (dialogChooseTutor != null) {
                    dialogChooseTutor.show();
                }
                break;
            case R.id.rl_base_info:
                // Example: from the starting true, the first tap sets false, shows llytCollapse
                // and switches the icon to drap_n; a second tap hides it again.
                isCollapse = !isCollapse;
                llytCollapse.setVisibility(isCollapse ? View.GONE : View.VISIBLE);
                ivColStatu.setImageResource(isCollapse ? R.drawable.drap : R.drawable.drap_n);
                break;
            case R.id.button_submit:
                submitApplyDepartment();
                break;
        }
    }

    /** The undertaking: its box can be ticked once the page has been scrolled to its end. */
    private void createUndertakingDialog() {
        // A new dialog and web view are built on every tap, so the tick box starts from its layout
        // state each time while isCheck keeps the last confirmed answer.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_undertaking_view, null);
        final CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.check_box);
        final MyWebView webView = (MyWebView) contentView.findViewById(R.id.webView_content);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://campus.example/mobile/safety_undertaking.html");
        final Dialog dialog = DialogFactory.showDialog(this, contentView);
        dialog.show();
        contentView.findViewById(R.id.text_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Only OK copies the box into isCheck; Cancel leaves the previous answer and label
                // standing.
                isCheck = checkBox.isChecked();
                textUndertaking.setText(isCheck ? "已同意" : "未同意");
            }
        });
        contentView.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        webView.setOnCustomScroolChangeListener(new MyWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                // Rendered page height is content height times scale, and the viewport's bottom
                // edge is view height plus scroll offset. Example: 1000 × 2.0 = 2000 against 800 +
                // 1198 = 1998 leaves 2, which is under 3, so the box becomes clickable.
                float webcontent = webView.getContentHeight() * webView.getScale();
                float webnow = webView.getHeight() + webView.getScrollY();
                if (webcontent - webnow < 3) {
                    checkBox.setClickable(true);
                }
            }
        });
    }

    private void submitApplyDepartment() {
        // A tutor is required only while the tutor row is shown; identities hidden by
        // setAccountInfo skip this check.
        if (relativeReceiveTutor.getVisibility() == View.VISIBLE && tutor == null) {
            ToastUtils.showToast(this, "请选择接收导师！");
            return;
        }
        if (!isCheck) {
            ToastUtils.showToast(this, "请先阅读并同意承诺书！");
            return;
        }
        ApplyDepartmentParam param = new ApplyDepartmentParam();
        // Optional fields are copied only when non-empty, so a first application sends just the
        // account, the department and, where the row is shown, the tutor.
        if (!StrUtils.isEmpty(recordId)) {
            param.setRecordId(recordId);
        }
        param.setAccountId(accountId);
        param.setDepartmentId(departmentId);
        if (relativeReceiveTutor.getVisibility() == View.VISIBLE) {
            // tutor cannot be null here, since the first check returned whenever the row was
            // visible without one.
            param.setReceiveTutor(tutor.getId());
        }
        if (!StrUtils.isEmpty(commitBook)) {
            param.setCommitmentBookUrl(commitBook);
        }
        if (!StrUtils.isEmpty(reason)) {
            param.setApplyReason(reason);
        }
        if (!StrUtils.isEmpty(timeStart)) {
            param.setWorkStartDate(timeStart);
        }
        if (!StrUtils.isEmpty(timeEnd)) {
            param.setWorkEndDate(timeEnd);
        }
        // The progress dialog is shown before the request and closed in result.
        dialogUpload.show();
        presenter.applyDetail(param);
    }

    @Override
    public void show(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void result(int status, String message) {
        // Status 200 and 201 both close the progress dialog and show the message, but only 200
        // closes the page; status 1 shows the message alone.
        if (status == 200 || status == 201) {
            if (dialogUpload.isShowing()) {
                dialogUpload.dismiss();
            }
            show(message);
            if (status == 200) {
                finish();
            }
        } else if (status == 1) {
            show(message);
        }
    }

    @Override
    public void setAccountInfo(LaboratoryAccountInfo.BodyBean bean) {
        textName.setText(bean.getRealName());
        // "M" and "F" become the Chinese words for male and female; any other value is shown as it
        // came.
        if (StrUtils.equals(bean.getGender(), "M")) {
            textGender.setText("男");
        } else if (StrUtils.equals(bean.getGender(), "F")) {
            textGender.setText("女");
        } else {
            textGender.setText(bean.getGender());
        }
        textOldDepartment.setText(bean.getOriginalUnit());
        textNameReceiveT.setText(bean.getTutor());
        // The original tutor field is for display only; it gets text only when the account has an
        // original tutor.
        editTutor.setEnabled(false);
        if (!StrUtils.isEmpty(bean.getOriginalTutor())) {
            editTutor.setText(bean.getOriginalTutor());
        }
        String[] identities = {"在编教职工", "院外人员", "其他", "非编教师", "外编教师", "本科生", "硕士生", "博士生", "博士后"};
        int identity = bean.getIdentity();
        // The identity code indexes this array. Example: 6 shows "本科生", while -1 or 9 fall outside
        // the nine entries and show "其他", the same as code 2.
        textIdentity.setText(identity >= 0 && identity < identities.length ? identities[identity] : "其他");
        // Staff, non-establishment and external teachers apply without a receiving tutor.
        if (identity == 0 || identity == 3 || identity == 4) {
            for (int id : new int[]{R.id.rl_receive_t, R.id.v_receive_t, R.id.rl_tutor, R.id.v_tutor, R.id.relative_receive_tutor}) {
                findViewById(id).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setTutorListModel(List<TutorListModel.BodyBean> bodyBeans) {
        mTutors = bodyBeans;
        if (mTutors != null && !StrUtils.isEmpty(teacher)) {
            for (TutorListModel.BodyBean bean : mTutors) {
                // The loop does not break, so with duplicate names the last match wins; with no
                // match tutor stays null and submitting asks for a tutor even though a name is
                // shown.
                if (teacher.equals(bean.getName())) {
                    tutor = bean;
                }
            }
        }
        // The adapter gets the same list that setItemClickListener indexes by position.
        SelectTutorAdapter adapter = new SelectTutorAdapter(mTutors);
        adapter.setOnItemClickListener(this);
        ReparisArticleItem reparisArticleItem = new ReparisArticleItem(this);
        reparisArticleItem.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        reparisArticleItem.getRecyclerView().setAdapter(adapter);
        reparisArticleItem.getPromptView().setText("接收导师");
        // A new sheet replaces any earlier one each time a tutor list arrives.
        dialogChooseTutor = new BottomSheetDialog(this);
        dialogChooseTutor.setContentView(reparisArticleItem);
    }

    @Override
    public void setItemClickListener(View view, int position) {
        dialogChooseTutor.dismiss();
        // position refers to mTutors, the list given to the adapter in setTutorListModel.
        tutor = mTutors.get(position);
        textReceiveTutor.setText(tutor.getName());
    }

    @Override
    public void setApplyDetailModel(ApplyDetailModel.BodyBean bodyBean) {
    }

    @Override
    public void setApplyExamPassedState(ApplyExamPassedState model) {
    }
}
