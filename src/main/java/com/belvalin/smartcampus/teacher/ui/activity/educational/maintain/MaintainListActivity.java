/*
 * Shows the maintainer's repair tasks in two swipeable tabs. The pending fragment comes first and
 * the finished fragment second, in a ViewPager whose tabs come from a TabLayout bound to it. The
 * toolbar's up arrow closes the screen.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.maintain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.educational.maintain.MaintainPagerAdapter;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.fragment.educational.maintain.MaintainFinishFragment;
import com.belvalin.smartcampus.teacher.ui.fragment.educational.maintain.MaintainPendingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The maintainer's repair tasks in two tabs: pending, then finished.
 */
public class MaintainListActivity extends SmartBaseActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MaintainListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The order the fragments are added in is the order of the pages: index 0 is pending,
        // index 1 is finished.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MaintainPendingFragment());
        fragments.add(new MaintainFinishFragment());
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The pager adapter gets the fragment list and this activity. The TabLayout is then bound
        // to the pager, so its tabs follow the pager's pages.
        viewPager.setAdapter(new MaintainPagerAdapter(getSupportFragmentManager(), fragments, this));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home (up) closes the activity. Other items fall through to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
