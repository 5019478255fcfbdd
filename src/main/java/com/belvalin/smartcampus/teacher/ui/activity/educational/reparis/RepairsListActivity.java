/*
 * Hosts the repair list as two tabbed pages, unfinished and finished, and opens the add-repair
 * screen. initView sets up the toolbar and builds the fragment list, whose order fixes the tabs:
 * unfinished at index 0, finished at index 1. The add button starts AddRepairsActivity with
 * request code 102, and when that screen returns, the unfinished page is told to refresh.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.reparis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.educational.repairs.ReparisPagerAdapter;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.fragment.educational.repairs.RepairsFinishFragment;
import com.belvalin.smartcampus.teacher.ui.fragment.educational.repairs.UnfinishedRepairsFragment;

import java.util.ArrayList;
import java.util.List;

public class RepairsListActivity extends SmartBaseActivity implements View.OnClickListener {
    @Bind(R.id.viewpager_tablayout_train)
    ViewPager mViewPager;

    @Bind(R.id.tablayout_train)
    TabLayout tablayout;

    @Bind(R.id.repair_view_toolbar)
    Toolbar toolbar;

    @Bind(R.id.text_view_add_repairs)
    ImageView addImg;

    /**
     * Page list shared with the pager adapter. onActivityResult relies on index 0 holding the
     * UnfinishedRepairsFragment.
     */
    private List<Fragment> fragments;
    private ReparisPagerAdapter adapter;

    public static Intent getStartIntent(Context activity) {
        Intent intent = new Intent(activity, RepairsListActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairs_list);
        ButterKnife.bind(this);

        initView();
        initListener();
    }

    private void initListener() {
        addImg.setOnClickListener(this);
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        // Fresh fragments are created and appended on each call, and initView runs once per
        // onCreate.
        UnfinishedRepairsFragment unfinishedRepairsFragment = new UnfinishedRepairsFragment();
        RepairsFinishFragment repairsFinishFragment = new RepairsFinishFragment();

        fragments.add(unfinishedRepairsFragment);
        fragments.add(repairsFinishFragment);

        adapter = new ReparisPagerAdapter(getSupportFragmentManager(), fragments, this);
        mViewPager.setAdapter(adapter);
        // The tabs are populated from the pager adapter set just above.
        tablayout.setupWithViewPager(mViewPager);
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
        // Only the add button starts anything here.
        if (v == addImg) {
            startActivityForResult(AddRepairsActivity.getStartIntent(this), 102);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh runs for request code 102 whatever the resultCode, so coming back through
        // the back button also reloads. The cast assumes index 0 is the unfinished fragment.
        if (requestCode == 102 && fragments != null && fragments.size() > 0) {
            UnfinishedRepairsFragment unfinishedRepairsFragment = (UnfinishedRepairsFragment) fragments.get(0);
            unfinishedRepairsFragment.refreshData();
        }
    }
}
