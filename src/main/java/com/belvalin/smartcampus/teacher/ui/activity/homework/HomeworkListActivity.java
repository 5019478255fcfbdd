/*
 * Lists homework grouped by class. The teacher's classes are fetched once for the stored account;
 * on success the list is given to HomeworkViewPagerAdapter and the sliding tabs are bound to the
 * pager. initView runs before initData so the tab style is set before the asynchronous response
 * attaches the pager. The action button opens the create screen with whatever class list is held
 * at that moment.
 */
package com.belvalin.smartcampus.teacher.ui.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.views.tabs.SlidingTabLayout;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.homework.HomeworkViewPagerAdapter;
import com.belvalin.smartcampus.teacher.databinding.ActivityHomeworkListBinding;
import com.belvalin.smartcampus.teacher.model.ClassesModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 作业活动
 */
public class HomeworkListActivity extends SmartBaseActivity implements View.OnClickListener {
    private ActivityHomeworkListBinding binding;

    /**
     * Starts empty and is replaced by the server's list; until then the create screen receives an
     * empty list.
     */
    private List<ClassesModel.BodyBean> classesBodyBeans = new ArrayList<>();


    public static Intent getStartIntent(Context context) {
        return new Intent(context, HomeworkListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_homework_list);

        initView();
        initData();
    }

    private void initView() {
        binding.toolbar.setTitle(R.string.title_homework_list);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.actionBtn.setOnClickListener(this);

        // Tabs are inflated from tab_item with its textView as the label, and every tab uses the
        // primary colour for its indicator.
        binding.slidingTabs.setCustomTabView(R.layout.tab_item, R.id.textView);
        binding.slidingTabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.colorPrimary);
            }
        });
    }

    private void initData() {
        apiService.getClasses(AbSharedUtil.getString(this, "accountId")).enqueue(new Callback<ClassesModel>() {
            @Override
            public void onResponse(Call<ClassesModel> call, Response<ClassesModel> response) {
                if (response.isSuccessful()) {
                    ClassesModel classesModel = response.body();

                    // A non-200 code leaves the pager unset with no message; only a network
                    // failure shows a toast.
                    if (classesModel.getCode() == 200) {
                        classesBodyBeans = classesModel.getBody();

                        refreshClasses();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClassesModel> call, Throwable t) {
                Toast.makeText(HomeworkListActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new adapter from the current list on each call and binds the tabs to the pager
     * again so they match it.
     */
    private void refreshClasses() {
        HomeworkViewPagerAdapter homeworkViewPagerAdapter = new HomeworkViewPagerAdapter(getSupportFragmentManager(), this, classesBodyBeans);
        binding.viewpager.setAdapter(homeworkViewPagerAdapter);
        binding.slidingTabs.setViewPager(binding.viewpager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.actionBtn) {
            // Passes the class list as held now, so a tap before loading finishes sends an empty
            // list.
            startActivity(HomeworkCreateActivity.getStartIntent(HomeworkListActivity.this, classesBodyBeans));

        }
    }
}
