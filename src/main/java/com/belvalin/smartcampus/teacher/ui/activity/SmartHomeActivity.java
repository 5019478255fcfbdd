/*
 * Builds the tab list once per creation and switches tabs by hiding the shown fragment and showing
 * or adding the chosen one in the same content frame, so each tab keeps its state while another is
 * shown. The fragments and tabViews lists share indexes, and current records the shown tab, with
 * -1 before any tab is shown. The school code kept in shared preferences decides which home
 * fragment is used and whether the access tab exists.
 */
package com.belvalin.smartcampus.teacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.fragment.tab.AccessControlFragment;
import com.belvalin.smartcampus.teacher.ui.fragment.tab.FuDanHomePageFragment;
import com.belvalin.smartcampus.teacher.ui.fragment.tab.HomePageFragment;
import com.belvalin.smartcampus.teacher.ui.fragment.tab.IndividualFragment;
import com.belvalin.smartcampus.teacher.ui.fragment.tab.MessageFragment;
import com.belvalin.smartcampus.teacher.ui.fragment.tab.ServiceFragment;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: one tab at a time above a bottom bar of home, messages, services (and, for the
 * medical school, lab access) and profile.
 * The tab fragments cast their host to this class.
 */
public class SmartHomeActivity extends SmartBaseActivity {

    /**
     * addTab adds to both lists together, so index i of each belongs to the same tab.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();
    /**
     * -1 means no tab has been shown yet, which lets the first showTab skip hiding.
     */
    private int current = -1;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SmartHomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_home);
        // After a recreation, the fragment manager restores the old tab fragments into the content
        // frame. Removing them keeps them from lying under the new fragments that addTabs creates.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment old : getSupportFragmentManager().getFragments()) {
                if (old != null && old.getId() == R.id.frame_home_content) {
                    transaction.remove(old);
                }
            }
            transaction.commit();
        }
        addTabs();
        if (!fragments.isEmpty()) {
            showTab(0);
        }
    }

    /** The tabs in the bar's order; the medical school has its own home tab and the lab access tab. */
    private void addTabs() {
        // Calling equals on the constant makes a missing code count as not the medical school.
        boolean medicalSchool = "fudanyixueyuan".equals(AbSharedUtil.getString(this, "code"));
        addTab(R.string.tab_home, medicalSchool ? new FuDanHomePageFragment() : new HomePageFragment());
        addTab(R.string.tab_message, new MessageFragment());
        addTab(R.string.tab_service, new ServiceFragment());
        if (medicalSchool) {
            addTab(R.string.tab_access, new AccessControlFragment());
        }
        addTab(R.string.tab_profile, new IndividualFragment());
    }

    private void addTab(int titleRes, Fragment fragment) {
        // The index is taken before the add. With the medical school the tabs are 0 home, 1
        // messages, 2 services, 3 access and 4 profile; otherwise profile is 3.
        final int index = fragments.size();
        fragments.add(fragment);
        TextView tab = new TextView(this);
        tab.setText(titleRes);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(getResources().getColorStateList(R.color.home_tab_text));
        tab.setOnClickListener(v -> showTab(index));
        LinearLayout bar = findViewById(R.id.layout_home_tabs);
        // A width of 0 with weight 1 gives every tab an equal share of the bar.
        bar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tabViews.add(tab);
    }

    public void showTab(int index) {
        // Tapping the tab already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments.get(current));
            tabViews.get(current).setSelected(false);
        }
        Fragment fragment = fragments.get(index);
        // A tab is added on its first showing and only shown after that; hidden tabs stay added.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame_home_content, fragment);
        }
        transaction.commit();
        // The selected state drives the tab's text colour through the colour state list.
        tabViews.get(index).setSelected(true);
        current = index;
    }
}
