/*
 * Supplies the pages and tab titles of a repairs ViewPager. Pages come from the fragment list
 * given to the constructor, and titles come from the equipment_state string array at the same
 * position.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.repairs;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.fragment.educational.repairs.UnfinishedRepairsFragment;

import java.util.List;

//维修pager适配器
public class ReparisPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private Context mContext;

    public ReparisPagerAdapter(FragmentManager fm, List<Fragment> fragments, Context mContext) {
        super(fm);
        this.fragments = fragments;
        this.mContext = mContext;
    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list yields a new UnfinishedRepairsFragment, and getCount reports 1 in
        // that case, so the pager still shows one page.
        return fragments != null && fragments.size() > 0 ? fragments.get(position) : new UnfinishedRepairsFragment();
    }

    @Override
    public int getCount() {
        return fragments != null && fragments.size() > 0 ? fragments.size() : 1;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        if (mContext != null) {
            String[] equipStates = mContext.getResources().getStringArray(R.array.equipment_state);
            // Titles are taken by position, so the array order must follow the fragment order. An
            // empty array falls back to un_accomplish, and with no Context a fixed text is used.
            return equipStates != null && equipStates.length > 0 ? equipStates[position] : mContext.getResources().getString(R.string.un_accomplish);
        } else {
            return "未完成";
        }
    }
}
