/*
 * Shows one consumable application record: the applicant and application date, the review status
 * with its icon, the reviewer and review date, the refusal reason, and one row per requested item.
 * The record id comes in as an intent extra from getStartIntent and survives recreation through
 * onSaveInstanceState under the same key. initData takes the id from whichever source applies and
 * passes it to requestRecords. The response feeds showConsumableBody for the header and status
 * fields and showConsumable for the item rows.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumableDetailModel;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumableRequestModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.ItemArticle;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消耗品详情页面
 */

public class ConsumableDetailActivity extends SmartBaseActivity {


    @Bind(R.id.append_consumable_toolbar)
    Toolbar toolbar;

    @Bind(R.id.layout_review_detail)
    LinearLayout reviewDetailLay;//审核控件

    @Bind(R.id.edit_text_refuse_reason)
    EditText refuseReasonEdit;//拒绝理由

    @Bind(R.id.layout_article_name)
    LinearLayout articleNameLay;//物品信息


    @Bind(R.id.textview_review_people)
    TextView reviewPeopleView;

    @Bind(R.id.textview_review_date)
    TextView reviewDateView;

    @Bind(R.id.textview_applican_date)
    TextView applicanDateView;

    @Bind(R.id.textview_applican_people)
    TextView applicanPeopleView;
    @Bind(R.id.image_view_use_schedule)
    ImageView useImg;
    @Bind(R.id.image_view_use_value)
    TextView useView;
    /**
     * May be null if the intent lacked the extra. It is still sent in the request.
     */
    private String recordId;

    public static Intent getStartIntent(Context context, String applyRecordsId) {
        Intent intent = new Intent(context, ConsumableDetailActivity.class);
        // The same key is read in initData and written in onSaveInstanceState, so all three must
        // stay in sync.
        intent.putExtra("applyRecordsId", applyRecordsId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumable_detail);
        ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
    }

    private void initData(Bundle savedInstanceState) {
        // After recreation, the saved bundle is used instead of the intent.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                recordId = getIntent().getStringExtra("applyRecordsId");
            }
        } else {
            recordId = (String) savedInstanceState.get("applyRecordsId");
        }
        requestRecords(recordId);
    }


    private void requestRecords(String recordId) {
        ConsumableRequestModel requestModel = new ConsumableRequestModel();
        requestModel.setAccountId(AbSharedUtil.getString(this, "accountId"));
        requestModel.setRecordId(recordId);
        apiService.requestConsumableDetail(requestModel).enqueue(new Callback<ConsumableDetailModel>() {
            @Override
            public void onResponse(Call<ConsumableDetailModel> call, Response<ConsumableDetailModel> response) {
                // body() is null for an unsuccessful HTTP response, so that case is skipped along
                // with non-200 codes, and neither shows any message.
                ConsumableDetailModel model = response.body();
                if (model != null && model.getCode() == 200) {//请求成功
                    ConsumableDetailModel.ConsumableBody body = model.getBody();
                    showConsumableBody(body);
                    if (body != null) {
                        List<ConsumableDetailModel.ConsumableBody.Consumable> consumables = body.getConsumblesMapList();
                        showConsumable(consumables);
                    }
                }
            }

            @Override
            public void onFailure(Call<ConsumableDetailModel> call, Throwable t) {
                Log.e("ConsumableDetail", "requestConsumableDetail failed", t);
                // Only a network-level failure reaches here and shows the failure toast.
                Toast.makeText(ConsumableDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        // The title is set before setSupportActionBar so the action bar picks it up.
        toolbar.setTitle(getString(R.string.use_consumable));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    private void showConsumableBody(ConsumableDetailModel.ConsumableBody body) {
        if (body == null) return;
        applicanDateView.setText(DateUtils.time2string(body.getApplyTime()));//申请时间
        applicanPeopleView.setText(body.getApplicantName());//申请人

        // A state of 0 hides the whole review section, and 2 shows the section together with the
        // refusal reason. Any other state value is shown as approved, with the review section
        // visible and the reason hidden.
        if (body.getState() == 0) {//待审核
            useImg.setImageResource(R.mipmap.repairs_waiting);
            useView.setText(getResources().getString(R.string.pending_review));
            reviewDetailLay.setVisibility(View.GONE);
            refuseReasonEdit.setVisibility(View.GONE);
        } else if (body.getState() == 2) {//审核拒绝
            useImg.setImageResource(R.mipmap.repairs_close);
            useView.setText(getResources().getString(R.string.refuse));
            reviewDetailLay.setVisibility(View.VISIBLE);
            refuseReasonEdit.setVisibility(View.VISIBLE);
        } else {
            useImg.setImageResource(R.mipmap.repairs_done);
            useView.setText(getResources().getString(R.string.done));//审核通过
            refuseReasonEdit.setVisibility(View.GONE);
            reviewDetailLay.setVisibility(View.VISIBLE);
        }
        reviewPeopleView.setText(body.getProvideName());//审核人
        reviewDateView.setText(DateUtils.time2string(body.getProvideTime()));//审核时间

        // The reason text is filled for every state, but it is visible only when the state is 2.
        refuseReasonEdit.setText(body.getRepulseCause());//拒绝理由
    }

    private void showConsumable(List<ConsumableDetailModel.ConsumableBody.Consumable> consumables) {
        // Clearing first keeps a repeated load from duplicating the rows. A null list leaves the
        // container empty.
        articleNameLay.removeAllViews();
        if (consumables == null) return;
        for (ConsumableDetailModel.ConsumableBody.Consumable consumable : consumables) {
            ItemArticle itemArticle = new ItemArticle(this);
            // Each item becomes one ItemArticle row showing the applied quantity followed by its
            // unit, and then its name, added to the container.
            itemArticle.builder().setCount(consumable.getApplyNum() + consumable.getMeasureUnit()).setName(consumable.getConsumblesName()).append(articleNameLay);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the id across recreation so initData can request the same record again.
        outState.putString("applyRecordsId", recordId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and returns to the list.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
