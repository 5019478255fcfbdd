/*
 * Screen that collects and submits an application for the department whose id and name arrive in
 * the intent. onCreate reads the account id and the intent extras, builds the presenter, sets up
 * the toolbar, and then asks the presenter for account info and the tutor list. The presenter
 * answers through the GuardCardApplyContract.View callbacks: setAccountInfo, setTutorListModel and
 * result. State shared between those callbacks and submitApplyDepartment includes isCheck, tutor
 * and the row visibility chosen in setAccountInfo. submitApplyDepartment packs that state into an
 * ApplyDepartmentParam, and result reacts to the outcome by status code.
 */
package com.belvalin.smartcampus.teacher.ui.activity.laboratory;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.johnson.commonlibs.common_utils.views.showimage.Config;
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
 * 申请门卡
 */
public class GuardCardApplyThisActivity extends SmartBaseActivity implements SelectTutorAdapter.RecyclerViewInterface, GuardCardApplyContract.View {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.image_status)
    ImageView imageStatus;
    @Bind(R.id.text_status_msg)
    TextView textStatusMsg;
    @Bind(R.id.linear_status)
    LinearLayout linearStatus;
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
    @Bind(R.id.text_receive_tutor)
    TextView textReceiveTutor;
    /**
     * submitApplyDepartment reads the chosen tutor only while this row is visible. setAccountInfo
     * hides it for identities 0, 3 and 4.
     */
    @Bind(R.id.relative_receive_tutor)
    RelativeLayout relativeReceiveTutor;
    @Bind(R.id.edit_tutor)
    EditText editTutor;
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
    @Bind(R.id.rl_base_info)
    RelativeLayout rlBaseInfo;
    @Bind(R.id.llyt_collapse)
    LinearLayout llytCollapse;
    @Bind(R.id.iv_col_statu)
    ImageView ivColStatu;
    @Bind(R.id.text_apply0)
    TextView textApply0;
    @Bind(R.id.text_apply)
    TextView textApply;

    private ImmersionBar immersionBar;
    private GuardCardApplyPresenter presenter;
    /**
     * Created once in initView and reused by every submit. Only result codes 200 and 201 dismiss
     * it.
     */
    private Dialog dialogUpload;
    private BottomSheetDialog dialogChooseTutor; //底部弹窗

    private String accountId;

    /**
     * Null when the screen is started through the two-argument getStartIntent. It is sent with the
     * submission only when non-empty.
     */
    private String recordId;
    private String departmentId;    /*申请实验室id*/
    private String departmentName;  /*申请实验室*/
    private TutorListModel.BodyBean tutor;  //接收导师
    /**
     * Replaced as a whole by setTutorListModel, which stores the given reference without copying
     * it. The positions passed to setItemClickListener index into this list.
     */
    private List<TutorListModel.BodyBean> mTutors = new ArrayList<>();
    private LaboratoryAccountInfo.BodyBean accountInfo;

    /**
     * Only the undertaking dialog's OK button changes this. Submitting is refused while it is
     * false.
     */
    private boolean isCheck;/*承诺书*/
    private boolean isCollapse = true;//基本信息是否折叠

    private String teacher; //接收老师

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guard_card_apply_this);
        ButterKnife.bind(this);
        initData();
        initView();
        presenter.getAccountInfo(accountId);
        // A tap on the tutor label does nothing until this request's answer reaches
        // setTutorListModel and builds the picker.
        presenter.getTutorList(accountId, departmentId);
    }

    /**
     * Starts a new application. recordId and teacher are left unset, so initData reads them as
     * null: the submission omits a record id and the tutor label keeps its prompt.
     */
    public static Intent getStartIntent(Context context, String applyLabId, String applyLabName) {
        Intent intent = new Intent(context, GuardCardApplyThisActivity.class);
        intent.putExtra("departmentId", applyLabId);
        intent.putExtra("departmentName", applyLabName);
        return intent;
    }

    /**
     * Variant that also carries an existing record id, which is sent with the submission, and a
     * teacher name, which setTutorListModel uses to preselect a tutor.
     */
    public static Intent getStartIntent(Context context, String applyLabId, String applyLabName,
                                        String recordId, String teacher
    ) {
        Intent intent = new Intent(context, GuardCardApplyThisActivity.class);
        intent.putExtra("recordId", recordId);
        intent.putExtra("departmentId", applyLabId);
        intent.putExtra("departmentName", applyLabName);
        intent.putExtra("teacher", teacher);
        return intent;
    }

    private void initData() {
        // The account id is read through AbSharedUtil under the key accountId, not from the
        // intent.
        accountId = AbSharedUtil.getString(GuardCardApplyThisActivity.this, "accountId");
        presenter = new GuardCardApplyPresenter(GuardCardApplyThisActivity.this);
        recordId = getIntent().getStringExtra("recordId");
        departmentId = getIntent().getStringExtra("departmentId");
        departmentName = getIntent().getStringExtra("departmentName");
        teacher = getIntent().getStringExtra("teacher");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the call still falls through to the
        // superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home://toolbar返回键设置监听
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_333));
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.back);  //更改返回键图标
        }

        dialogUpload = DialogFactory.createProgressDialog(this, "正在提交...");

        // Writes the screen size into static Config fields that are shared with any other code
        // reading Config.
        getDeviceDensity();

        textNameDepartment.setText(departmentName);

        textApply0.setBackgroundResource(R.drawable.shape_stage_bg2);
        textApply0.setTextColor(ContextCompat.getColor(GuardCardApplyThisActivity.this, R.color.white));
        // This prompt is replaced when a teacher name was passed in the intent. setTutorListModel
        // replaces it again with the matched tutor's name.
        textReceiveTutor.setText("请选择接收导师");
        if (!StrUtils.isEmpty(teacher)) {
            textReceiveTutor.setText(teacher);
        }
    }

    @OnClick({R.id.relative_undertaking, R.id.text_receive_tutor, R.id.rl_base_info,
            R.id.button_submit
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_undertaking:
                createUndertakingDialog();
                break;
            case R.id.text_receive_tutor:  //选择导师
                // The picker exists only after setTutorListModel has run, so earlier taps are
                // ignored.
                if (dialogChooseTutor != null) {
                    dialogChooseTutor.show();
                }
                break;
            case R.id.rl_base_info:
                // Each tap flips isCollapse, then shows or hides the details block and swaps the
                // arrow icon to match.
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
            case R.id.button_submit:
                submitApplyDepartment();
                break;
        }
    }

    /*承诺书*/
    private void createUndertakingDialog() {
        // A fresh view and dialog are built on every open. The checkbox therefore starts from its
        // layout state each time, while isCheck keeps the last confirmed answer.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_undertaking_view, null);
        final CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.check_box);
        final MyWebView webView = (MyWebView) contentView.findViewById(R.id.webView_content);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // Any SSL error cancels the page load instead of proceeding.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        String url = "https://campus.example/mobile/safety_undertaking.html";
        webView.loadUrl(url);
        TextView textOk = (TextView) contentView.findViewById(R.id.text_ok);
        TextView textCancel = (TextView) contentView.findViewById(R.id.text_cancel);

        final Dialog dialog = DialogFactory.showDialog(GuardCardApplyThisActivity.this, contentView);
        dialog.show();
        // Only OK writes isCheck, so pressing OK with the box unchecked withdraws earlier consent.
        // Cancel leaves the previous answer in place.
        textOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                isCheck = checkBox.isChecked();
                if (isCheck) {
                    textUndertaking.setText("已同意");
                } else {
                    textUndertaking.setText("未同意");
                }
            }
        });
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // This listener is the only code here that makes the checkbox clickable. The gap is the
        // scaled content height minus the view height plus scroll offset. Example: content 1000 at
        // scale 1.0, view 600 and scrollY 398 give 1000 - 998 = 2, which is under 3, so the
        // checkbox becomes clickable. At scrollY 300 the gap is 100 and the checkbox is left as
        // is. Nothing here makes it unclickable again.
        webView.setOnCustomScroolChangeListener(new MyWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {

                float webcontent = webView.getContentHeight() * webView.getScale();// 内容的高度
                float webnow = webView.getHeight() + webView.getScrollY();// 当前webview的高度
                float wvcha = webcontent - webnow;//内容高度跟webview现在的高度之差
                if (wvcha < 3) {
                    checkBox.setClickable(true);
                }
            }
        });
    }


    /*申请实验室*/
    private void submitApplyDepartment() {
        // Consent must be confirmed through the undertaking dialog first. No request is made and
        // no progress dialog is shown until then.
        if (!isCheck) {
            ToastUtils.showToast(this, "请先阅读并同意承诺书！");
            return;
        }

        final ApplyDepartmentParam param = new ApplyDepartmentParam();
        // Shown before the request is sent. It stays up until result reports 200 or 201.
        dialogUpload.show();
        if (!StrUtils.isEmpty(recordId)) {
            param.setRecordId(recordId);
        }
        param.setAccountId(accountId);
        param.setDepartmentId(departmentId);
        // tutor holds either the user's pick or the default chosen in setTutorListModel. It stays
        // null if the list never had entries, and then no tutor is sent.
        if (relativeReceiveTutor.getVisibility() == View.VISIBLE) {
            if (tutor != null) {
                param.setReceiveTutor(tutor.getId());
            }
        }

        presenter.applyDetail(param);
    }

    @Override
    public void show(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void result(int status, String message) {
        switch (status) {
            case 0:
                break;
            case 1:
                show(message);
                break;
            case 200:
                if (null != dialogUpload && dialogUpload.isShowing()) {
                    dialogUpload.dismiss();
                }
                show(message);
                finish();
                break;
            case 201:
                if (null != dialogUpload && dialogUpload.isShowing()) {
                    dialogUpload.dismiss();
                }
                show(message);
                break;
        }
    }

    @Override
    public void setAccountInfo(LaboratoryAccountInfo.BodyBean bean) {
        accountInfo = bean;
        textName.setText(bean.getRealName());
        // Gender code M maps to 男 and F to 女. Any other value is shown exactly as received.
        if (StrUtils.equals(bean.getGender(), "M")) {
            textGender.setText("男");
        } else if (StrUtils.equals(bean.getGender(), "F")) {
            textGender.setText("女");
        } else {
            textGender.setText(bean.getGender());
        }
        textOldDepartment.setText(bean.getOriginalUnit());

        textNameReceiveT.setText(bean.getTutor());

        // The original-tutor field is display only. It is filled only when the account value is
        // non-empty; otherwise it keeps what the layout provides.
        editTutor.setEnabled(false);

        if (!StrUtils.isEmpty(bean.getOriginalTutor())) {
            editTutor.setText(bean.getOriginalTutor());
        }
        // Identities 0, 3 and 4 hide both tutor rows, their dividers and the receiving-tutor
        // picker, so submitApplyDepartment will send no tutor for them. Other identities keep the
        // layout's visibility. Unlisted codes fall into the final branch and show 其他, the same as
        // code 2.
        if (bean.getIdentity() == 0) {
            //0.在编教职工 1.院外人员 2.其他 3.非编教师 4.外编教师 5.本科生 6.硕士生 7.博士生 8.博士后
            textIdentity.setText("在编教职工");
            rlReceiveT.setVisibility(View.GONE);
            vReceiveT.setVisibility(View.GONE);
            rlTutor.setVisibility(View.GONE);
            vTutor.setVisibility(View.GONE);
            relativeReceiveTutor.setVisibility(View.GONE);
        } else if (bean.getIdentity() == 1) {
            textIdentity.setText("院外人员");
        } else if (bean.getIdentity() == 2) {
            textIdentity.setText("其他");

        } else if (bean.getIdentity() == 3) {
            textIdentity.setText("非编教师");
            rlReceiveT.setVisibility(View.GONE);
            vReceiveT.setVisibility(View.GONE);
            rlTutor.setVisibility(View.GONE);
            vTutor.setVisibility(View.GONE);
            relativeReceiveTutor.setVisibility(View.GONE);
        } else if (bean.getIdentity() == 4) {
            textIdentity.setText("外编教师");
            rlReceiveT.setVisibility(View.GONE);
            vReceiveT.setVisibility(View.GONE);
            rlTutor.setVisibility(View.GONE);
            vTutor.setVisibility(View.GONE);
            relativeReceiveTutor.setVisibility(View.GONE);
        } else if (bean.getIdentity() == 5) {
            textIdentity.setText("本科生");
        } else if (bean.getIdentity() == 6) {
            textIdentity.setText("硕士生");
        } else if (bean.getIdentity() == 7) {
            textIdentity.setText("博士生");
        } else if (bean.getIdentity() == 8) {
            textIdentity.setText("博士后");
        } else {
            textIdentity.setText("其他");
        }
    }

    @Override
    public void setTutorListModel(List<TutorListModel.BodyBean> bodyBeans) {
        mTutors = bodyBeans;
        if (mTutors != null && mTutors.size() > 0) {
            // The tutor named by the passed teacher, or else the first tutor, becomes the default
            // that is submitted if the user never picks one. Without a passed teacher the label
            // keeps its prompt.
            tutor = mTutors.get(0);
            if (!StrUtils.isEmpty(teacher)) {
                for (TutorListModel.BodyBean bean : mTutors) {
                    if (StrUtils.equals(bean.getName(), teacher)) {
                        tutor = bean;
                        break;
                    }
                }
                textReceiveTutor.setText(tutor.getName());
            }
        }

        // The picker is rebuilt on every call, even for a null or empty list, and replaces the
        // previous dialog.
        createChooseSelectDialog();
    }

    private void createChooseSelectDialog() {

        int mScreenHeight = getWindowManager().getDefaultDisplay().getHeight();

        SelectTutorAdapter adapter=new SelectTutorAdapter(mTutors);
        adapter.setOnItemClickListener(this);
        final ReparisArticleItem reparisArticleItem = new ReparisArticleItem(this);
        reparisArticleItem.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        reparisArticleItem.getRecyclerView().setAdapter(adapter);
        (reparisArticleItem.getPromptView()).setText("接收导师");

        dialogChooseTutor = new BottomSheetDialog(this);
        dialogChooseTutor.setContentView(reparisArticleItem);


        // The behavior belongs to the container that setContentView placed the item view in, so
        // this lookup must come after setContentView.
        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) reparisArticleItem.getParent());
        // The peek height is 40% of the screen height; for example, a 1920 px screen gives 768 px.
        mBehavior.setPeekHeight((int) (0.4 * mScreenHeight));
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Swiping the sheet away dismisses the dialog and resets the sheet to collapsed,
                // so the next show opens at the peek height instead of hidden.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialogChooseTutor.dismiss();
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void setItemClickListener(View view, int position) {
        // position indexes the mTutors list that the adapter was built from. The pick replaces any
        // default and is the tutor that submit sends.
        dialogChooseTutor.dismiss();
        tutor = mTutors.get(position);
        textReceiveTutor.setText(tutor.getName());
    }

    /**
     * Required by the contract; this screen ignores it.
     */
    @Override
    public void setApplyDetailModel(ApplyDetailModel.BodyBean bodyBean) {

    }

    /**
     * Required by the contract; this screen ignores it.
     */
    @Override
    public void setApplyExamPassedState(ApplyExamPassedState bodyBeans) {

    }

    /**
     * 获取屏幕宽高
     */
    protected void getDeviceDensity() {
        // Fills a DisplayMetrics from the default display and copies its pixel size into Config's
        // static fields, overwriting whatever was stored there before.
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Config.EXACT_SCREEN_HEIGHT = dm.heightPixels;
        Config.EXACT_SCREEN_WIDTH = dm.widthPixels;
    }
}
