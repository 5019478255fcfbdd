/*
 * Displays one consumable application record passed in through the Intent and lets the user
 * approve or reject it. `getStartIntent` packs the record. `onCreate` inflates and binds the
 * views, `initData` reads the record and creates the presenter, and `initView` fills the item
 * rows, applicant, time and description. It then switches the layout by record state between an
 * editable remark with buttons and a read-only review summary. A button click sends the account
 * id, a decision code, the record id and the remark to the presenter. The presenter answers
 * through `showData`, which broadcasts "20" on EventBus and closes the screen, or through `show`,
 * which toasts a message.
 */
package com.belvalin.smartcampus.teacher.ui.activity.logistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.contract.ResourceManagerContract;
import com.belvalin.smartcampus.teacher.contract.presenter.ResourceManagerPresenter;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesManageModel;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesPageList;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.ItemArticleView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PendingIssueDetailActivity extends SmartBaseActivity implements ResourceManagerContract.View {

    @Bind(R.id.layout_article_name)
    LinearLayout articleNameLay;
    @Bind(R.id.append_consumable_toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_time)
    TextView textTime;

    @Bind(R.id.edit_text_article_content)
    EditText editTextArticleContent;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.text_state)
    TextView textState;
    @Bind(R.id.text_article_content)
    TextView textArticleContent;

    @Bind(R.id.linear_btm)
    LinearLayout linearBtm;
    @Bind(R.id.line1)
    TextView line1;
    @Bind(R.id.text_review_people)
    TextView textReviewPeople;
    @Bind(R.id.linear_review_people)
    LinearLayout linearReviewPeople;
    @Bind(R.id.line2)
    TextView line2;
    @Bind(R.id.text_review_date)
    TextView textReviewDate;
    @Bind(R.id.linear_review_time)
    LinearLayout linearReviewTime;
    @Bind(R.id.text_apply_content)
    TextView textApplyContent;
    @Bind(R.id.linear_apply_content)
    LinearLayout linearApplyContent;
    @Bind(R.id.linear_review)
    LinearLayout linearReview;

    /**
     * Created in `initData` with this activity as its view, so its results come back to `showData`
     * and `show`.
     */
    private ResourceManagerPresenter presenter;
    /**
     * Read from the Intent extra in `initData`. `initView` and the click handler use it without a
     * null check, so the Intent must carry it.
     */
    private ConsumblesManageModel.BodyBean.RecordsListBean recordsListBean;

    /**
     * The extra key must match the one read in `initData`, and the record travels as a Parcelable.
     */
    public static Intent getStartIntent(Context context, ConsumblesManageModel.BodyBean.RecordsListBean recordsListBean) {
        Intent intent = new Intent(context, PendingIssueDetailActivity.class);
        intent.putExtra("recordsListBean", recordsListBean);
        return intent;
    }

    /**
     * The layout has to be set before `ButterKnife.bind` so the ids resolve. `initData` must
     * precede `initView` because `initView` reads `recordsListBean`.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_issue_detail);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        presenter = new ResourceManagerPresenter(this);

        recordsListBean = getIntent().getParcelableExtra("recordsListBean");
    }

    private void initView() {
        toolbar.setTitle(getString(R.string.use_consumable));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Old rows are cleared first, then one `ItemArticleView` row is appended per item. Each
        // row shows the item's name and its `applyNum` turned to text by concatenating "".
        articleNameLay.removeAllViews();
        for (ConsumblesManageModel.BodyBean.RecordsListBean.ConsumblesMapListBean refreshRecordBean : recordsListBean.getConsumblesMapList() ) {
            new ItemArticleView(this).builder().setNameText(refreshRecordBean.getConsumblesName())
                    .setCountText(refreshRecordBean.getApplyNum() + "").appendTo(articleNameLay);
        }
        textName.setText(recordsListBean.getApplicantName());
        // `getApplyTime` is used as epoch milliseconds for the `Date`.
        textTime.setText(DateUtils.formatDate(new Date(recordsListBean.getApplyTime())));

        // The description block is hidden entirely when the description is empty, instead of
        // showing a blank row.
        if (StrUtils.isEmpty(recordsListBean.getApplyDesc())) {
            linearApplyContent.setVisibility(View.GONE);
        } else {
            linearApplyContent.setVisibility(View.VISIBLE);
            textApplyContent.setText(recordsListBean.getApplyDesc());
        }

        // For state 0 the remark box and button bar are shown and the review block is hidden. Only
        // in this state can `onViewClicked` be reached.
        if (recordsListBean.getState() == 0) {//待审核
            textState.setText("待审核");
            textState.setTextColor(ContextCompat.getColor(this, R.color.color_333));
            linearBtm.setVisibility(View.VISIBLE);
            editTextArticleContent.setVisibility(View.VISIBLE);
            textArticleContent.setVisibility(View.GONE);
            linearReview.setVisibility(View.GONE);
        } else if (recordsListBean.getState() == 1) {//已审核
            textState.setText("已审核");
            textState.setTextColor(ContextCompat.getColor(this, R.color.color_333));
            linearBtm.setVisibility(View.GONE);
            editTextArticleContent.setVisibility(View.GONE);
            textArticleContent.setVisibility(View.VISIBLE);
            textArticleContent.setText(recordsListBean.getRepulseCause());
            linearReview.setVisibility(View.VISIBLE);
            textReviewDate.setText(DateUtils.formatDate(new Date(recordsListBean.getProvideTime())));
            textReviewPeople.setText(recordsListBean.getProvideName());
        } else if (recordsListBean.getState() == 2) {//已拒绝
            textState.setText("已拒绝");
            textState.setTextColor(ContextCompat.getColor(this, R.color.color_error));
            linearBtm.setVisibility(View.GONE);
            editTextArticleContent.setVisibility(View.GONE);
            textArticleContent.setVisibility(View.VISIBLE);
            textArticleContent.setText(recordsListBean.getRepulseCause());
            linearReview.setVisibility(View.VISIBLE);
            textReviewDate.setText(DateUtils.formatDate(new Date(recordsListBean.getProvideTime())));
            textReviewPeople.setText(recordsListBean.getProvideName());
        }
    }

    /**
     * The toolbar's up arrow closes the screen. The item is still passed to `super`.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Decision code 1 is sent for OK and 2 for cancel, the same values that `initView` shows as
     * state 1 and state 2. The account id comes from shared preferences under "accountId", and the
     * remark is trimmed, so "  fine " is sent as "fine".
     */
    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok://通过
                presenter.disposeApplyRecord(AbSharedUtil.getString(this, "accountId"), 1,
                        recordsListBean.getId(), editTextArticleContent.getText().toString().trim());
                break;
            case R.id.btn_cancel://不通过
                presenter.disposeApplyRecord(AbSharedUtil.getString(this, "accountId"), 2,
                        recordsListBean.getId(), editTextArticleContent.getText().toString().trim());
                break;
        }
    }

    /**
     * The returned bean is not read. The string "20" is posted on the default EventBus for
     * subscribers elsewhere, then the screen finishes.
     */
    @Override
    public void showData(ConsumblesManageModel.BodyBean bean) {
        EventBus.getDefault().post("20");
        finish();
    }

    /**
     * This screen never lists consumables, so this contract callback does nothing.
     */
    @Override
    public void showDataConsumbles(List<ConsumblesPageList.BodyBean.ConsumblesListBean> list) {

    }

    /**
     * Presenter messages appear as a toast, and the screen stays open so the user can retry.
     */
    @Override
    public void show(String s) {
        ToastUtils.showToast(this, s);
    }
}
