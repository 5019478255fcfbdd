/*
 * Shows one enrollment activity, chosen by the "id" intent extra, and lets its creator delete it
 * or close enrollment. onCreate binds the views, and initView reads the extras and connects a
 * sectioned grid adapter to a shared ordered map. initData then queues two independent Retrofit
 * calls. One call fills the detail fields through setInfo and keeps the detail model, which the
 * file button reads later. The other groups enrolled people by grade into the shared map and
 * refreshes the adapter. The delete and stop buttons send the id together with the stored
 * accountId, then act on the server's code.
 */
package com.belvalin.smartcampus.teacher.ui.activity.enroll;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.enroll.ObjectSecondRecyclerViewAdapter;
import com.belvalin.smartcampus.teacher.model.enroll.EnrollCreateResultModel;
import com.belvalin.smartcampus.teacher.model.enroll.EnrollDetailResultModel;
import com.belvalin.smartcampus.teacher.model.enroll.EnrollObjectListModel;
import com.belvalin.smartcampus.teacher.model.enroll.EnrollParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import wfc.service.util.OrderedHashMap;

/**
 * 功能描述：报名活动详情页
 */
public class EnrollDetailActivity extends SmartBaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.tv_statu)
    TextView tvStatu;
    @Bind(R.id.tv_objects)
    TextView tvObjects;
    @Bind(R.id.tv_teacher)
    TextView tvTeacher;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.tv_upload_file)
    TextView tvUploadFile;
    @Bind(R.id.iv_doc)
    ImageView ivDoc;
    @Bind(R.id.tv_doc)
    TextView tvDoc;
    @Bind(R.id.btn_check)
    Button btnCheck;
    @Bind(R.id.rlyt_btn_upload)
    RelativeLayout rlytBtnUpload;
    @Bind(R.id.rlyt_upload)
    RelativeLayout rlytUpload;
    @Bind(R.id.tv_enroll_obj)
    TextView tvEnrollObj;
    @Bind(R.id.rlyt_objects)
    RelativeLayout rlytObjects;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.llyt_operation)
    LinearLayout llytOperation;
    @Bind(R.id.btn_delete)
    Button btnDelete;
    @Bind(R.id.btn_stop)
    Button btnStop;
    /**
     * The adapter holds this same map instance. The list callback changes the map in place and
     * then notifies the adapter, so assigning a new map object would leave the adapter showing the
     * old one.
     */
    private ObjectSecondRecyclerViewAdapter adapter;
    private RequestManager requestManager;
    /**
     * Assigned only when the detail call succeeds, and null until then. The file button reads it.
     */
    private EnrollDetailResultModel enrollDetailResultModel;
    private EnrollObjectListModel enrollObjectListModel;
    private OrderedHashMap<String, List<EnrollObjectListModel.BodyBean.PersonListBean>> orderedHashMap;
    /**
     * Taken from the intent in initView. initView must therefore run before initData, because both
     * requests and both button actions send this id.
     */
    private String id;
    private ProgressDialog uploadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroll_detail);
        // Created before initView runs, because the adapter constructor there needs this request
        // manager.
        requestManager = Glide.with(this);
        // Binding must come before initView, which uses toolbar, tvTitle and recyclerView.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Only the detail request's callbacks dismiss this dialog; the list request never touches
        // it.
        uploadDialog = DialogFactory.createProgressDialog(this, "正在提交...");
        uploadDialog.show();
        // The two calls are queued one after the other and can finish in either order. That is
        // fine, because each one writes to its own views.
        requestEnrollDetail();
        requestEnrollObjectList();
    }

    /**
     * 请求报名详情
     */
    private void requestEnrollDetail() {
        final EnrollParam param = new EnrollParam();
        param.setInfoId(id);
        apiService.getActivityDetail(param).enqueue(new Callback<EnrollDetailResultModel>() {
            @Override
            public void onResponse(Call<EnrollDetailResultModel> call, Response<EnrollDetailResultModel> response) {
                // On an unsuccessful HTTP status the fields keep their layout defaults, and the
                // dialog is still dismissed below.
                if (response.isSuccessful()) {
                    enrollDetailResultModel = response.body();
                    setInfo();
                }
                // 关闭弹框
                uploadDialog.dismiss();
            }

            @Override
            public void onFailure(Call<EnrollDetailResultModel> call, Throwable t) {
                // 关闭弹框
                uploadDialog.dismiss();
            }
        });
    }

    /**
     * 设置详情
     */
    private void setInfo() {
        final EnrollDetailResultModel.BodyBean body = enrollDetailResultModel.getBody();
        // A state of 0 shows "enrolling" in purple. Any other value shows "closed" in grey, the
        // same text and colour that stopActivity sets.
        if (body.getActiveState() == 0) {
            tvStatu.setText("报名中");
            tvStatu.setTextColor(getResources().getColor(R.color.purple_car));
        } else {
            tvStatu.setText("已截止");
            tvStatu.setTextColor(getResources().getColor(R.color.tv_666666));
        }
        // 设置报名对象
        final StringBuffer buffer = new StringBuffer();
        // Each target is appended with a "、" after it. For the list ["A","B"] this builds "A、B、".
        for (int i = 0; i < body.getActivityObjects().size(); i++) {
            buffer.append(body.getActivityObjects().get(i));
            buffer.append("、");
        }
        // 去掉末尾的分隔符
        if (buffer.length() > 0) {
            // The separator is one character, so deleting one character is enough: "A、B、" becomes
            // "A、B". The length check skips the delete for an empty list.
            buffer.deleteCharAt(buffer.length() - 1);
        }
        tvObjects.setText(buffer);
        tvTeacher.setText(body.getTeacherName());
        // 设置时间
        final StringBuffer buffer2 = new StringBuffer();
        // The result reads as start time, then "至", then end time, with both times formatted by
        // DateUtils.time2string.
        buffer2.append(DateUtils.time2string(body.getStartTime()));
        buffer2.append("至");
        buffer2.append(DateUtils.time2string(body.getEndTime()));
        tvTime.setText(buffer2);
        tvLocation.setText(body.getActivityLocation());
        tvIntroduce.setText(body.getActivityIntroduce());
        // When the file URL is null or empty, the whole file row is hidden, including btnCheck.
        // Otherwise the row shows the file name.
        if (TextUtils.isEmpty(body.getFileUrl())) {
            rlytUpload.setVisibility(View.GONE);
        } else {
            rlytUpload.setVisibility(View.VISIBLE);
            tvDoc.setText(body.getFileName());
        }
        // The delete and stop buttons appear only when the creator id equals the accountId stored
        // in shared preferences. equals is called on the creator id, so that value has to be
        // non-null here.
        if (body.getCreaterId().equals(AbSharedUtil.getString(this, "accountId"))) {
            llytOperation.setVisibility(View.VISIBLE);
        } else {
            llytOperation.setVisibility(View.GONE);
        }
    }

    /**
     * 请求报名对象列表
     */
    private void requestEnrollObjectList() {
        final EnrollParam param = new EnrollParam();
        param.setInfoId(id);
        apiService.getPersonListById(param).enqueue(new Callback<EnrollObjectListModel>() {
            @Override
            public void onResponse(Call<EnrollObjectListModel> call, Response<EnrollObjectListModel> response) {
                if (response.isSuccessful()) {
                    enrollObjectListModel = response.body();
                    // The grade list is only rebuilt for code 200 with a non-empty body. Every
                    // other successful response hides the objects section.
                    if (enrollObjectListModel.getCode() == 200
                            && enrollObjectListModel.getBody() != null && enrollObjectListModel.getBody().size() > 0) {
                        // The map is cleared first so it holds only the grades from this response.
                        orderedHashMap.clear();
                        for (int i = 0; i < enrollObjectListModel.getBody().size(); i++) {
                            EnrollObjectListModel.BodyBean bodyBean = enrollObjectListModel.getBody().get(i);
                            // Grades with no people are skipped and get no section header. For
                            // example, grades with 3 and 0 people produce a single entry.
                            if (bodyBean.getPersonList().size() > 0) {
                                orderedHashMap.put(bodyBean.getGradeName(), bodyBean.getPersonList());
                            }
                        }
                        // Empty lists were never added to the map, so the total is 0 only when the
                        // map is empty. In the example above the total is 3 and the section is
                        // shown.
                        int count = 0;
                        for (int j = 0; j < orderedHashMap.size(); j++) {
                            List<EnrollObjectListModel.BodyBean.PersonListBean> list = orderedHashMap.getValue(j);
                            count += list.size();
                        }
                        if (count == 0) {
                            rlytObjects.setVisibility(View.GONE);
                        } else {
                            rlytObjects.setVisibility(View.VISIBLE);
                        }
                        // The adapter reads the shared map directly, so this call is what makes
                        // the grid show the regrouped people.
                        adapter.notifyDataSetChanged();
                    } else {
                        rlytObjects.setVisibility(View.GONE);
                    }
                }
            }

            // A failed request leaves the objects section as it was laid out.
            @Override
            public void onFailure(Call<EnrollObjectListModel> call, Throwable t) {
            }
        });
    }

    private void initView() {
        final Intent intent = getIntent();
        final String title = intent.getStringExtra("name");
        id = intent.getStringExtra("id");
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        tvTitle.setText(title);
        // The map is created only if it does not exist yet, so the adapter gets the one instance
        // that the list callback fills.
        if (orderedHashMap == null) {
            orderedHashMap = new OrderedHashMap<>();
        }
        adapter = new ObjectSecondRecyclerViewAdapter(getApplicationContext(), orderedHashMap, requestManager);
        recyclerView.setAdapter(adapter);
        // The grid has four columns. SectionedSpanSizeLookup gives each section header a full row
        // while each person takes one cell.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow turned on in initView closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_check, R.id.btn_delete, R.id.btn_stop})
    public void onViewClicked(View view) {
        // One handler serves all three bound buttons, chosen by view id. The check case reads
        // enrollDetailResultModel, so it depends on the detail response having arrived.
        switch (view.getId()) {
            case R.id.btn_check:
                // 查看文件
                startActivity(WebActivity.getStartIntent(this, enrollDetailResultModel.getBody().getFileUrl()));
                break;
            case R.id.btn_delete:
                // 删除
                deleteActivity();
                break;
            case R.id.btn_stop:
                // 截止
                stopActivity();
                break;
        }
    }

    /**
     * 截止
     */
    private void stopActivity() {
        final EnrollParam param = new EnrollParam();
        param.setInfoId(id);
        // The server receives both the activity id and the current user's accountId from shared
        // preferences.
        param.setAccountId(AbSharedUtil.getString(this, "accountId"));

        apiService.stopActivity(param).enqueue(new Callback<EnrollCreateResultModel>() {
            @Override
            public void onResponse(Call<EnrollCreateResultModel> call,
                                   Response<EnrollCreateResultModel> response) {
                if (response.isSuccessful()) {
                    EnrollCreateResultModel deleteResultModel = response.body();
                    // On code 200 only the status label is changed to "closed", with no new detail
                    // request.
                    if (deleteResultModel.getCode() == 200) {
                        ToastUtils.showToast(EnrollDetailActivity.this, "截止报名成功");
                        tvStatu.setText("已截止");
                        tvStatu.setTextColor(getResources().getColor(R.color.tv_666666));
                    } else {
                        // A non-200 code shows the server's description; network failures show
                        // a failure message.
                        ToastUtils.showToast(EnrollDetailActivity.this, deleteResultModel.getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<EnrollCreateResultModel> call, Throwable t) {
                ToastUtils.showToast(EnrollDetailActivity.this, "截止报名失败");
            }
        });
    }

    /**
     * 删除
     */
    private void deleteActivity() {
        final EnrollParam param = new EnrollParam();
        param.setInfoId(id);
        param.setAccountId(AbSharedUtil.getString(this, "accountId"));
        apiService.deleteActivity(param).enqueue(new Callback<EnrollCreateResultModel>() {
            @Override
            public void onResponse(Call<EnrollCreateResultModel> call,
                                   Response<EnrollCreateResultModel> response) {
                if (response.isSuccessful()) {
                    EnrollCreateResultModel deleteResultModel = response.body();
                    // On success the screen closes, because the activity it showed has been
                    // deleted.
                    if (deleteResultModel.getCode() == 200) {
                        ToastUtils.showToast(EnrollDetailActivity.this, "活动删除成功");
                        finish();
                    } else {
                        ToastUtils.showToast(EnrollDetailActivity.this, deleteResultModel.getDesc());
                    }
                }
            }

            // A network failure shows a fixed "delete failed" toast and keeps the screen open.
            @Override
            public void onFailure(Call<EnrollCreateResultModel> call, Throwable t) {
                ToastUtils.showToast(EnrollDetailActivity.this, "活动删除失败");
            }
        });
    }
}
