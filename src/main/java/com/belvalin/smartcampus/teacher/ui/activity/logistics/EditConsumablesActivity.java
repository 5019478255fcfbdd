/*
 * Lets the user enter a consumable's name, unit and count and submit them through
 * ResourceManagerPresenter. onCreate binds the views, sets up the toolbar and creates the
 * presenter with this activity as its view. The minus and plus images step the count text. The
 * submit button checks the three fields, then passes them with the account id read from shared
 * preferences. The presenter reports back through show, which displays a toast, and showData,
 * which posts an EventBus event and closes the screen.
 */
package com.belvalin.smartcampus.teacher.ui.activity.logistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.contract.ResourceManagerContract;
import com.belvalin.smartcampus.teacher.contract.presenter.ResourceManagerPresenter;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesManageModel;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesPageList;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditConsumablesActivity extends SmartBaseActivity implements ResourceManagerContract.View {


    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.edit_text_article_content)
    EditText editTextArticleContent;
    @Bind(R.id.edit_unit)
    EditText editUnit;
    @Bind(R.id.button_work_submit)
    Button buttonWorkSubmit;
    @Bind(R.id.image_subtract)
    ImageView imageSubtract;
    @Bind(R.id.image_add)
    ImageView imageAdd;
    @Bind(R.id.edit_count)
    EditText editCount;
    @Bind(R.id.edit_consumable_toolbar)
    Toolbar toolbar;
    /**
     * Set in onCreate after the views are bound, so every click that reaches onViewClicked finds
     * it non-null.
     */
    private ResourceManagerPresenter presenter;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, EditConsumablesActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_consumables);
        // Needs setContentView first, since initView reads the toolbar field that this call sets.
        ButterKnife.bind(this);
        initView();
        presenter = new ResourceManagerPresenter(this);

    }

    private void initView() {
        toolbar.setTitle(getResources().getString(R.string.low_consumables_management));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Submit checks the name, then the unit, then the count. The first field that is empty after
     * trimming gets a toast, and break ends the click, so the presenter is called only when all
     * three fields have text.
     */
    @OnClick({R.id.button_work_submit, R.id.image_subtract, R.id.image_add})
    public void onViewClicked(View view) {
        String count;
        switch (view.getId()) {

            case R.id.button_work_submit:
                String name = editTextArticleContent.getText().toString().trim();
                if (StrUtils.isEmpty(name)) {
                    show("物品名称不能为空！");
                    break;
                }

                String unit = editUnit.getText().toString().trim();
                if (StrUtils.isEmpty(unit)) {
                    show("物品单位不能为空！");
                    break;

                }

                count = editCount.getText().toString().trim();
                if (StrUtils.isEmpty(count)) {
                    show("物品数量不能为空！");
                    break;

                }
                // The account id is read under the key "accountId" at the moment of submit. The
                // count is passed on as the trimmed string.
                presenter.AddConsumbles(AbSharedUtil.getString(EditConsumablesActivity.this, "accountId"),
                        name, count, unit);

                break;
            case R.id.image_subtract:
                count = editCount.getText().toString().trim();
                if (StrUtils.isEmpty(count)) {
                    // An empty count becomes 0 when minus is pressed.
                    editCount.setText(String.valueOf(0));
                } else {
                    try {
                        // Values at or below zero are pinned to 0, so "5" becomes "4", "0" stays
                        // "0" and "-3" becomes "0". Numbers too large for an int also throw here
                        // and fall into the catch.
                        if (Integer.parseInt(count) <= 0) {
                            editCount.setText(String.valueOf(0));
                        } else {
                            editCount.setText(String.valueOf(Integer.parseInt(count) - 1));
                        }
                    } catch (NumberFormatException e) {
                        // Text that is not a whole number is left as typed.
                    }
                }
                break;
            case R.id.image_add:
                count = editCount.getText().toString().trim();
                if (StrUtils.isEmpty(count)) {
                    // An empty count starts at 1. Otherwise parseInt adds one, so "4" becomes "5"
                    // and "-3" becomes "-2".
                    editCount.setText(String.valueOf(1));
                } else {
                    try {
                        editCount.setText(String.valueOf(Integer.parseInt(count) + 1));
                    } catch (NumberFormatException e) {
                        // Text that is not a whole number is left as typed.
                    }
                }
                break;
        }
    }

    @Override
    public void showData(ConsumblesManageModel.BodyBean bodyBean) {
        // Posts the plain String "30" on the default bus, so only subscribers taking a String
        // receive it. The screen then closes.
        EventBus.getDefault().post("30");
        finish();

    }

    @Override
    public void show(String msg) {
        // Both the validation messages from onViewClicked and the messages from the presenter are
        // shown as short toasts here.
        ToastUtils.showToast(this, msg);
    }


    @Override
    public void showDataConsumbles(List<ConsumblesPageList.BodyBean.ConsumblesListBean> dataList) {

    }
}
