/*
 * Shows the resource review screen: a toolbar, a two-tab pager for pending and reviewed items, and
 * a label that opens ResourceManagerActivity. onCreate binds views and registers on the default
 * EventBus. It then runs initContent to build the titles, fragments and adapter, and then initView
 * to link the tab strip to the pager that now has an adapter. Any String posted on the bus makes
 * both tab fragments refresh on the main thread until onDestroy unregisters. The pager adapter
 * keeps tabFragments and the two fragment fields pointing at the instances the pager is really
 * showing.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.fragment.resource.ExamineEndFragment;
import com.belvalin.smartcampus.teacher.ui.fragment.resource.ExamineNotFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *资源审核管理
 */
public class ResourceManagementActivity extends SmartBaseActivity {

    @Bind(R.id.text_view_manager)
    TextView textViewManager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * These are the tab titles, and they also set the page count, so their order and size must
     * match tabFragments.
     */
    private List<String> tabIndicators;
    private List<Fragment> tabFragments;
    private ContentPagerAdapter contentAdapter;
    /**
     * These fields are used by onEvent and are replaced in instantiateItem, so they always point
     * at the fragments actually attached.
     */
    private ExamineEndFragment examineEndFragment;
    private ExamineNotFragment examineNotFragment;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ResourceManagementActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_management);
        ButterKnife.bind(this);
        // This pairs with the unregister in onDestroy; without it the activity would keep
        // receiving events after it is destroyed.
        EventBus.getDefault().register(this);
        initContent();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * The event's text is ignored: any String posted on the default bus triggers a refresh of both
     * tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String string) {
        examineNotFragment.refreshEvent();
        examineEndFragment.refreshEvent();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen; the item is still passed to the
            // superclass.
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
        // Tab labels come from getPageTitle, so the adapter set in initContent must already be in
        // place.
        tablayout.setupWithViewPager(viewpager);
    }

    private void initContent() {
        tabIndicators = new ArrayList<>();
        tabIndicators.add("待审核");
        tabIndicators.add("已审核");
        tabFragments = new ArrayList<>();
        examineEndFragment = new ExamineEndFragment();
        examineNotFragment = new ExamineNotFragment();
        // Index 0 is the pending tab and index 1 the reviewed tab, matching the title order and
        // the position check in instantiateItem.
        tabFragments.add(examineNotFragment);
        tabFragments.add(examineEndFragment);
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(contentAdapter);
    }
    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance. FragmentPagerAdapter asks for it only when no
            // fragment is stored yet for this position.
            return tabFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the pager may hand back restored fragments; keep references to them.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Position 0 is cast to ExamineNotFragment and any other position to
            // ExamineEndFragment. This holds only while there are exactly these two tabs in this
            // order.
            tabFragments.set(position, fragment);
            if (position == 0) {
                examineNotFragment = (ExamineNotFragment) fragment;
            } else {
                examineEndFragment = (ExamineEndFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Always 2 here, taken from the title list.
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }
    @OnClick(R.id.text_view_manager)
    public void onViewClicked(View view) {
        // Only the manager label is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.text_view_manager:
                startActivity(ResourceManagerActivity.getStartIntent(this));
                break;
        }
    }
}
