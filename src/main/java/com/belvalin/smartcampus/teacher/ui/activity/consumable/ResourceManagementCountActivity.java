/*
 * Shows a monthly, paged list of resource provision statistics that can be filtered by month and
 * by staff account. initContent reads the account id, creates the presenter and sets the month to
 * the current one; onCreate then asks for page one and for the account list. The presenter answers
 * through showDataStatisticsProvide, which replaces or extends the list depending on the page
 * counter start, and through showDataSelect, which builds the bottom sheet picker. Each filter
 * change and each pull-to-refresh resets start to 1 before requesting. Load-more raises start
 * while the reported total exceeds the rows shown.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.ExamineCountAdapter;
import com.belvalin.smartcampus.teacher.adapter.SelectTeachAdapter;
import com.belvalin.smartcampus.teacher.contract.ResourceManagerStatisticsContract;
import com.belvalin.smartcampus.teacher.contract.presenter.ResourceManagerStatisticsPresenter;
import com.belvalin.smartcampus.teacher.model.consumable.SelectListModel;
import com.belvalin.smartcampus.teacher.model.consumable.StatisticsProvideModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.belvalin.smartcampus.teacher.view.ReparisArticleItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResourceManagementCountActivity extends SmartBaseActivity implements ResourceManagerStatisticsContract.View, SelectTeachAdapter.RecyclerViewInterface {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.image_line)
    ImageView imageLine;
    @Bind(R.id.text_top_time)
    TextView textTopTime;
    @Bind(R.id.image_top_time)
    ImageView imageTopTime;
    @Bind(R.id.linear_time)
    LinearLayout linearTime;
    @Bind(R.id.text_top_name)
    TextView textTopName;
    @Bind(R.id.image_top_name)
    ImageView imageTopName;
    @Bind(R.id.linear_name)
    LinearLayout linearName;
    @Bind(R.id.recycler_view)
    RefreshRecyclerView recyclerView;
    private ResourceManagerStatisticsPresenter presenter;
    /**
     * Read from shared preferences and sent with every request.
     */
    private String accountId;
    /**
     * The month filter, formatted as yyyy-MM.
     */
    private String time;
    /**
     * The chosen account filter. Null means all accounts, which sends a null id.
     */
    private SelectListModel.BodyBean.AccountListBean accountListBean;
    /**
     * The last page response; its total decides whether load-more asks for another page.
     */
    private StatisticsProvideModel.BodyBean bodyBean;
    private List<StatisticsProvideModel.BodyBean.ProvideListBean> mDatas = new ArrayList<>();
    /**
     * The picker entries. Index 0 is the "全部" entry added in showDataSelect.
     */
    private List<SelectListModel.BodyBean.AccountListBean> accountListBeans = new ArrayList<>();
    /**
     * Stays null until the account list arrives, so tapping the name row before then does nothing.
     */
    private BottomSheetDialog dialogChooseTeach;
    private ExamineCountAdapter adapter;
    /**
     * start is a 1-based page number and length is the page size.
     */
    private int start = 1, length = 20;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ResourceManagementCountActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_management_count);
        ButterKnife.bind(this);
        // Must run before the requests below because it creates the presenter and the month;
        // initView creates the adapter the responses fill.
        initContent();
        initView();
        presenter.statisticsProvideList(accountId, time, accountListBean == null ? null : accountListBean.getId(), start, length);
        presenter.getAllSelectList(accountId);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        if (null != mActionBar) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }
        adapter = new ExamineCountAdapter(mDatas);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the list rather than append to
                // it.
                start = 1;
                presenter.statisticsProvideList(accountId, time, accountListBean == null ? null : accountListBean.getId(), start, length);
            }
        });
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                if (bodyBean != null) {
                    if (bodyBean.getTotal() > adapter.getItemCount()) {
                        start++;
                        presenter.statisticsProvideList(accountId, time, accountListBean == null ? null : accountListBean.getId(), start, length);
                    } else {
                        recyclerView.hideMoreProgress();
                        recyclerView.setRefreshing(false);
                    }
                } else {
                    // No response has arrived yet, so there is nothing to page and the spinner is
                    // stopped.
                    recyclerView.hideMoreProgress();
                    recyclerView.setRefreshing(false);
                }
            }
        }, 20);
    }

    private void initContent() {
        accountId = AbSharedUtil.getString(this, "accountId");
        presenter = new ResourceManagerStatisticsPresenter(this);
        // The default is the current month, written as a four-digit year, a dash and a two-digit
        // month, and shown in the header.
        time = DateUtils.formatDate(new Date(), "yyyy-MM");
        textTopTime.setText(time);
    }

    @OnClick({R.id.linear_time, R.id.linear_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_time:
                //时间选择器
                TimePickerBuilder pvtimeview = new TimePickerBuilder(ResourceManagementCountActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        time = DateUtils.formatDate(date, "yyyy-MM");
                        textTopTime.setText(time);
                        start = 1;
                        presenter.statisticsProvideList(accountId, time, accountListBean == null ? null : accountListBean.getId(), start, length);
                    }
                });
                // Only the year and month columns are enabled, matching the yyyy-MM filter format.
                pvtimeview.setType(new boolean[]{true, true, false, false, false, false}).build().show();
                break;
            case R.id.linear_name:
                // The dialog exists only after showDataSelect has built it.
                if (dialogChooseTeach != null) {
                    dialogChooseTeach.show();
                }
                break;
        }
    }

    @Override
    public void showDataStatisticsProvide(StatisticsProvideModel.BodyBean bodyBean) {
        this.bodyBean = bodyBean;
        if (start == 1) {
            // Page one takes the response's list object itself; later pages are appended to it.
            // Example: two pages of 20 give 40 rows.
            mDatas = bodyBean.getProvideList();
        } else {
            mDatas.addAll(bodyBean.getProvideList());
        }
        // The list object can change on page one, so the adapter is handed the current one each
        // time.
        adapter.setmDatas(mDatas);
    }

    @Override
    public void showDataSelect(List<SelectListModel.BodyBean.AccountListBean> accountListBeans) {
        // The placeholder "全部" entry has no id. The incoming list is changed in place and then
        // kept.
        SelectListModel.BodyBean.AccountListBean bean = new SelectListModel.BodyBean.AccountListBean();
        bean.setNickName("全部");
        accountListBeans.add(0, bean);
        this.accountListBeans = accountListBeans;
        // Each call builds a new dialog and replaces the earlier reference.
        createChooseSelectDialog();
    }

    @Override
    public void show(String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * 人员选择弹窗
     */
    private void createChooseSelectDialog() {
        // The screen height sets the sheet's peek at 40%; for example, 1920 px gives 768.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        SelectTeachAdapter adapter = new SelectTeachAdapter(accountListBeans);
        adapter.setOnItemClickListener(this);
        ReparisArticleItem itemView = new ReparisArticleItem(this);
        itemView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        itemView.getRecyclerView().setAdapter(adapter);
        itemView.getPromptView().setText("人员选择");
        //创建底部对话框
        dialogChooseTeach = new BottomSheetDialog(this);
        dialogChooseTeach.setContentView(itemView);
        // The behavior belongs to the container around the content view, hence the parent lookup
        // and cast.
        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) itemView.getParent());
        mBehavior.setPeekHeight((int) (0.4 * height));
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                //这里是bottomSheet 状态的改变回调
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // After a swipe-hide, the sheet is dismissed and reset to collapsed so the
                    // next show opens at peek height.
                    dialogChooseTeach.dismiss();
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
        dialogChooseTeach.dismiss();
        accountListBean = accountListBeans.get(position);
        // The label shows the chosen name, so position 0 shows "全部" before the filter is cleared
        // below.
        textTopName.setText(accountListBean.getNickName());
        start = 1;
        if (position == 0) {
            // Position 0 is the all-accounts entry, so the filter is cleared to null.
            accountListBean = null;
        }
        presenter.statisticsProvideList(accountId, time, accountListBean != null ? accountListBean.getId() : null, start, length);
    }
}
