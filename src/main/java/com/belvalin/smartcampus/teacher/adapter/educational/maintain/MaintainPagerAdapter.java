/*
 * Supplies a ViewPager with the caller's fragment list and with tab titles from the maintain_state
 * string array. When the list is null or empty, getCount reports one page and getItem builds a
 * fresh UnfinishedRepairsFragment for it.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.maintain;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.fragment.educational.repairs.UnfinishedRepairsFragment;

import java.util.List;

public class MaintainPagerAdapter extends FragmentPagerAdapter{
    private List<Fragment> fragments;
    private Context mContext;
    public MaintainPagerAdapter(FragmentManager fm,List<Fragment> fragments,Context context) {
        super(fm);
        this.fragments = fragments;
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // This fallback matches getCount's count of 1, so that single page has a fragment.
        return fragments != null && fragments.size() > 0 ? fragments.get(position) : new UnfinishedRepairsFragment();
    }

    @Override
    public int getCount() {
        return fragments != null && fragments.size() > 0 ? fragments.size() : 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mContext != null){
            // The title is the array entry at the page's position. An empty array falls back to
            // the pending string, and a null context falls back to a fixed literal.
            String[] state = mContext.getResources().getStringArray(R.array.maintain_state);
            if (state != null && state.length > 0){
                return state[position];
            }else {
                return mContext.getResources().getString(R.string.pending);
            }
        }else {
            return "待受理";
        }
    }
}
