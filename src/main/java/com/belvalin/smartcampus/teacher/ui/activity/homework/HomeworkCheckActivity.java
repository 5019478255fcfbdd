/*
 * Hosts a two-page pager of homework lists for one item, built from the item id in the start
 * intent. Two header tabs and a right-hand action text follow the current page. On page 0 the
 * action text opens the batch reminder screen; on page 1 it opens the batch grading screen.
 * Tapping a tab moves the pager, and each page change restyles the tabs through refreshViewPage.
 */
package com.belvalin.smartcampus.teacher.ui.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.MyFragmentPagerAdapter;
import com.belvalin.smartcampus.teacher.databinding.ActivityHomeworkCheckBinding;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;

public class HomeworkCheckActivity extends SmartBaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    public static Intent getStartIntent(Context context, String itemId) {
        Intent intent = new Intent(context, HomeworkCheckActivity.class);
        intent.putExtra("itemId", itemId);
        return intent;
    }

    private ActivityHomeworkCheckBinding binding;

    private String itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_homework_check);
        initData();
        initView();
        // initData must run first because the fragments are created with itemId.
        initContentFragment();
    }


    private void initData() {
        itemId = getIntent().getStringExtra("itemId");
    }


    private void initView() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.textNoEnd.setOnClickListener(this);
        binding.textEnd.setOnClickListener(this);
        binding.textViewRight.setOnClickListener(this);
    }

    /**
     * 初始化内容页
     */
    private void initContentFragment() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        HomeworkNoEndFragment homeworkNoEndFragment = new HomeworkNoEndFragment();
        // The order of the fragments fixes the page indices that refreshViewPage and onClick test;
        // this fragment is page 0.
        fragments.add(HomeworkNoEndFragment.newInstance(itemId));

        HomeworkEndFragment homeworkEndFragment = new HomeworkEndFragment();
        // This fragment is page 1.
        fragments.add(HomeworkEndFragment.newInstance(itemId));

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewpager.setAdapter(myFragmentPagerAdapter);
        binding.viewpager.addOnPageChangeListener(this);
        // The pager already starts on page 0, so the tab styling is applied directly rather than
        // waiting for a page-change callback.
        binding.viewpager.setCurrentItem(0);
        refreshViewPage(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles only positions 0 and 1; any other value leaves the tabs as they were. The selected
     * tab gets the focus background and white text, and the other tab gets the plain background
     * and the bg_classes color. The action text switches between the two labels.
     */
    private void refreshViewPage(int position) {

        switch (position) {
            case 0:
                binding.textNoEnd.setBackgroundResource(R.drawable.shape_type_bg_focus_left);
                binding.textNoEnd.setTextColor(getResources().getColor(R.color.white));
                binding.textEnd.setBackgroundResource(R.drawable.shape_type_bg_left);
                binding.textEnd.setTextColor(getResources().getColor(R.color.bg_classes));
                binding.textViewRight.setText(R.string.all_call);

                break;
            case 1:
                binding.textNoEnd.setBackgroundResource(R.drawable.shape_type_bg_left);
                binding.textNoEnd.setTextColor(getResources().getColor(R.color.bg_classes));
                binding.textEnd.setBackgroundResource(R.drawable.shape_type_bg_focus_right);
                binding.textEnd.setTextColor(getResources().getColor(R.color.white));
                binding.textViewRight.setText(R.string.all_check);
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Fires for swipes and for tab taps alike, since a tab tap goes through setCurrentItem.
        refreshViewPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {

        if (v == binding.textNoEnd) {
            binding.viewpager.setCurrentItem(0);
        } else if (v == binding.textEnd) {
            binding.viewpager.setCurrentItem(1);
        } else if (v == binding.textViewRight) {
            // The action follows the page now shown. Page 1 opens HomeworkCheckBatchActivity and
            // page 0 opens HomeworkCallBatchActivity, both with the same itemId.
            if (binding.viewpager.getCurrentItem() == 1) {
                startActivity(HomeworkCheckBatchActivity.getStartIntent(this, itemId));
            } else if (binding.viewpager.getCurrentItem() == 0) {
                startActivity(HomeworkCallBatchActivity.getStartIntent(this, itemId));
            }
        }
    }
}
