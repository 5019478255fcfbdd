/*
 * Shows the details of a user's application for one department as a read-only screen, acting as
 * the view side of GuardCardApplyContract. onCreate binds the layout, reads the account id from
 * shared preferences and the department and display type from the launching intent, sets up the
 * toolbar and the visible sections, and then asks the presenter for the account info and the
 * application detail. The presenter returns these through setAccountInfo and setApplyDetailModel,
 * which fill the text fields. The stored detail is read later by onClick to show the commitment
 * image, and tapping the base-info header toggles a collapsible panel using the isCollapse flag.
 */
package com.belvalin.smartcampus.teacher.ui.activity.laboratory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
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
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 门禁使用
 */

public class GuardCardUseActivity extends SmartBaseActivity implements GuardCardApplyContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * A value of 0 hides the time row and the bottom bar and shows proccessPic. Any other value
     * shows proccessPic2. The value falls back to 1 here and in initData when the intent carries
     * no "type" extra.
     */
    private int type = 1;//表示是否是展示进度页面
    @Bind(R.id.text_time_validity)
    TextView textTimeValidity;
    @Bind(R.id.text_state)
    TextView textState;
    @Bind(R.id.text_validity)
    TextView textValidity;
    @Bind(R.id.linear_state)
    LinearLayout linearState;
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
    @Bind(R.id.edit_tutor)
    TextView editTutor;
    @Bind(R.id.text_name_department)
    TextView textNameDepartment;
    @Bind(R.id.text_time_start)
    TextView textTimeStart;
    @Bind(R.id.text_time_end)
    TextView textTimeEnd;
    @Bind(R.id.edit_cause)
    EditText editCause;
    @Bind(R.id.text_image_name)
    TextView textImageName;
    @Bind(R.id.text_image_see)
    TextView textImageSee;
    @Bind(R.id.relative_image)
    RelativeLayout relativeImage;
    @Bind(R.id.linear_undertaking)
    LinearLayout linearUndertaking;
    @Bind(R.id.text_receive_tutor)
    TextView textReceiveTutor;
    @Bind(R.id.relative_receive_tutor)
    RelativeLayout relativeReceiveTutor;

    @Bind(R.id.text_apply1)
    TextView textApply1;
    @Bind(R.id.text_apply2)
    TextView textApply2;
    @Bind(R.id.text_apply3)
    TextView textApply3;
    @Bind(R.id.text_apply4)
    TextView textApply4;
    @Bind(R.id.rl_time)
    RelativeLayout rlTime;
    @Bind(R.id.ll_btm)
    LinearLayout llBtm;
    @Bind(R.id.process_pic)
    ImageView proccessPic;
    @Bind(R.id.process_pic2)
    ImageView proccessPic2;
    /**
     * Created in initData with this activity as its view, so it must exist before onCreate issues
     * the two fetch calls.
     */
    private GuardCardApplyPresenter presenter;
    private String accountId;
    private LaboratoryAccountInfo.BodyBean accountInfo;
    /**
     * Stays null until the presenter calls setApplyDetailModel. onClick checks for null, so
     * tapping the image link before the data arrives does nothing.
     */
    private ApplyDetailModel.BodyBean applyDetailModel;
    private String departmentId;
    private String departmentName;
    private ImmersionBar immersionBar;
    @Bind(R.id.llyt_collapse)
    LinearLayout hideData;
    @Bind(R.id.rl_base_info)
    RelativeLayout baseInfo;
    @Bind(R.id.iv_col_statu)
    ImageView arrow;
    /**
     * True means the next tap on the header expands hideData and flips the arrow. False means the
     * next tap collapses it.
     */
    private boolean isCollapse = true;

    /**
     * Leaves out the "type" extra, so the activity opens with the default type 1, which shows
     * proccessPic2 and keeps the time row and bottom bar.
     */
    public static Intent getStartIntent(Context context, String departmentId, String departmentName) {
        Intent intent = new Intent(context, GuardCardUseActivity.class);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("departmentName", departmentName);
        return intent;
    }

    /**
     * Pass 0 as type to get the layout that hides the time row and bottom bar. Any other number
     * behaves like the two-argument overload.
     */
    public static Intent getStartIntent(Context context, String departmentId, String departmentName, int type) {
        Intent intent = new Intent(context, GuardCardUseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("departmentId", departmentId);
        intent.putExtra("departmentName", departmentName);
        return intent;
    }

    /**
     * The order of these steps matters. The layout must be set before ButterKnife.bind so that
     * every required view exists. bind must come before initView, which uses the bound fields.
     * initData must come before the fetches, which need the presenter, accountId and departmentId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guard_card_use);
        ButterKnife.bind(this);
        initData();
        initView();
        presenter.getAccountInfo(accountId);
        presenter.getApplyDetail(accountId, departmentId);
    }

    private void initData() {
        // Reads the account id saved under the key "accountId", and the same id is passed to both
        // presenter requests.
        accountId = AbSharedUtil.getString(this, "accountId");
        presenter = new GuardCardApplyPresenter(this);
        type = getIntent().getIntExtra("type", 1);
        departmentId = getIntent().getStringExtra("departmentId");
        departmentName = getIntent().getStringExtra("departmentName");
    }

    /**
     * The toolbar's up arrow reports itself as android.R.id.home, so it closes the screen. The
     * event is still passed to the superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the status bar, the toolbar, the stored screen size, the department name and the
     * visible sections based on type. It reads bound views, so it must run after ButterKnife.bind.
     */
    private void initView() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        // Clears the toolbar's built-in title before it becomes the action bar, which sets the
        // title shown by the support action bar.
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_333));
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Only sets the up arrow when an action bar exists, and setSupportActionBar provides one
        // from the toolbar.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeAsUpIndicator(R.mipmap.back);
        }
        // Stores the screen size in Config before the image dialog can be opened from onClick.
        getDeviceDensity();
        textNameDepartment.setText(departmentName);
        if (type == 0) {
            rlTime.setVisibility(View.GONE);
            llBtm.setVisibility(View.GONE);
            proccessPic.setVisibility(View.VISIBLE);
        } else {
            proccessPic2.setVisibility(View.VISIBLE);
        }
        // Each tap flips isCollapse and sets hideData's visibility and the arrow drawable to
        // match. Starting from true, the first tap shows the panel with drap_n and the second
        // hides it again with drap.
        baseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCollapse) {
                    isCollapse = false;
                    hideData.setVisibility(View.VISIBLE);
                    arrow.setImageResource(R.drawable.drap_n);
                } else {
                    isCollapse = true;
                    hideData.setVisibility(View.GONE);
                    arrow.setImageResource(R.drawable.drap);
                }
            }
        });

    }

    /**
     * Only text_image_see is handled. The dialog opens only when the detail has loaded and its
     * commitment-book value is non-empty, and that single value becomes a one-element list of
     * images.
     */
    @OnClick({R.id.text_image_see})
    public void onClick(View view) {
        if (view.getId() == R.id.text_image_see) {
            if (applyDetailModel != null && !StrUtils.isEmpty(applyDetailModel.getCommitmentBook())) {
                List<String> uriList = new ArrayList<>();
                uriList.add(applyDetailModel.getCommitmentBook());
                new ShowImagesDialog(GuardCardUseActivity.this, uriList).show();
            }
        }
    }

    /**
     * Shows any message from the presenter as a toast.
     */
    @Override
    public void show(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void result(int id, String message) {

    }

    /**
     * Fills the personal fields from the account record. Gender "M" and "F" get their own labels,
     * and any other code is shown as it is. Identity values 0 to 8 each map to a label, and value
     * 2 shares its label "其他" with every value outside that range, so 9 and -1 look the same as 2.
     */
    @Override
    public void setAccountInfo(LaboratoryAccountInfo.BodyBean dataInfo) {
        accountInfo = dataInfo;
        textName.setText(accountInfo.getRealName());
        if (StrUtils.equals(accountInfo.getGender(), "M"))
            textGender.setText("男");
        else if (StrUtils.equals(accountInfo.getGender(), "F"))
            textGender.setText("女");
        else
            textGender.setText(accountInfo.getGender());
        textOldDepartment.setText(accountInfo.getOriginalUnit());
        editTutor.setText(accountInfo.getOriginalTutor());
        if (accountInfo.getIdentity() == 0)
            textIdentity.setText("在编教职工");
        else if (accountInfo.getIdentity() == 1)
            textIdentity.setText("院外人员");
        else if (accountInfo.getIdentity() == 2)
            textIdentity.setText("其他");
        else if (accountInfo.getIdentity() == 3)
            textIdentity.setText("非编教师");
        else if (accountInfo.getIdentity() == 4)
            textIdentity.setText("外编教师");
        else if (accountInfo.getIdentity() == 5)
            textIdentity.setText("本科生");
        else if (accountInfo.getIdentity() == 6)
            textIdentity.setText("硕士生");
        else if (accountInfo.getIdentity() == 7)
            textIdentity.setText("博士生");
        else if (accountInfo.getIdentity() == 8)
            textIdentity.setText("博士后");
        else
            textIdentity.setText("其他");
        // The head row, its divider line1 and the Glide image load are used only when the
        // head-icon value is non-empty. Otherwise those views keep whatever visibility the layout
        // gives them.
        if (!StrUtils.isEmpty(accountInfo.getHeadIcon())) {
            relativeHead.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            Glide.with(this).load(accountInfo.getHeadIcon()).into(imageHead);
        }
    }

    /**
     * Stores the detail for onClick and fills the date and text fields. The start, end and
     * validity values are passed to new Date, so they are treated as epoch milliseconds.
     */
    @Override
    public void setApplyDetailModel(ApplyDetailModel.BodyBean dataInfo) {
        applyDetailModel = dataInfo;
        textTimeStart.setText(DateUtils.formatDate(new Date(applyDetailModel.getWorkStartDate())));
        textTimeEnd.setText(DateUtils.formatDate(new Date(applyDetailModel.getWorkEndDate())));
        textReceiveTutor.setText(applyDetailModel.getReceiveTutor());
        editCause.setText(applyDetailModel.getApplyReason());
        // A zero start or end means the validity has no limit. For example, a start of 0 with any
        // end shows "永久有效", and only when both values are non-zero is a "start 至 end" range shown.
        if (applyDetailModel.getStartDate() == 0 || applyDetailModel.getEndDate() == 0) {
            textValidity.setText("永久有效");
        } else {
            textValidity.setText(DateUtils.formatDate(new Date(applyDetailModel.getStartDate())) + " 至 " + DateUtils.formatDate(new Date(applyDetailModel.getEndDate())));
        }
        // Each entrance entry is followed by two spaces, so ["A","B"] becomes "A  B  " with a
        // trailing gap. A null or empty list skips this step completely.
        if (applyDetailModel.getEntranceGuards() != null && applyDetailModel.getEntranceGuards().size() > 0) {
            StringBuilder entranceBuilder = new StringBuilder();
            for (int m = 0; m < applyDetailModel.getEntranceGuards().size(); m++) {
                entranceBuilder.append(applyDetailModel.getEntranceGuards().get(m) + "  ");
            }
            textValidity.setText(entranceBuilder.toString());
        }
    }

    @Override
    public void setTutorListModel(List<TutorListModel.BodyBean> bodyBeans) {

    }

    @Override
    public void setApplyExamPassedState(ApplyExamPassedState state) {

    }

    /**
     * Reads the real display size through the window manager and stores the pixel height and width
     * in Config's static fields.
     */
    protected void getDeviceDensity() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Config.EXACT_SCREEN_HEIGHT = dm.heightPixels;
        Config.EXACT_SCREEN_WIDTH = dm.widthPixels;
    }
}
