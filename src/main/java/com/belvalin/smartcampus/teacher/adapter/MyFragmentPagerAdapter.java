/*
 * Pages through a list of Fragments, with optional titles from a parallel list. Item ids are
 * mIdOffset plus the position. addFragmentList raises the offset by the old count before it swaps
 * in the new list, so FragmentPagerAdapter does not reuse a fragment cached under an old id.
 * getItemPosition returns POSITION_NONE for a fragment that is no longer in the list, so
 * notifyDataSetChanged drops it.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<?> mFragment;
    private List<String> mTitleList;
    // Raised by addFragmentList, so a new set gets ids of its own; the first set keeps its
    // positions as ids, so fragments restored after a recreate are found again.
    private long mIdOffset;

    public MyFragmentPagerAdapter(FragmentManager fm, List<?> fragments) {
        super(fm);
        this.mFragment = fragments;
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<?> fragments, List<String> list) {
        super(fm);
        this.mFragment = fragments;
        this.mTitleList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // The list is typed List<?>, so each element must be a Fragment or this cast fails at
        // runtime.
        return (Fragment) mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public long getItemId(int position) {
        return mIdOffset + position;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragment.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitleList != null) {
            return mTitleList.get(position);
        }
        // Without a title list, every page shows an empty title.
        return "";
    }

    /**
     * 刷新fragment
     */
    public void addFragmentList(List<?> fragment) {
        // For example, with 3 fragments the ids were 0, 1 and 2. After this line the offset is 3,
        // and the new fragments get ids 3, 4 and so on.
        mIdOffset += mFragment.size();
        // mFragment is the same list object that was passed in, so clear() also empties the
        // caller's list.
        mFragment.clear();
        mFragment = null;
        mFragment = fragment;
        notifyDataSetChanged();
    }


}
