/*
 * Backs a tabbed pager of homework lists, either one tab per class or one tab per supplied title.
 * Each page is a HomeworkListFragment; in class mode the fragment is given its own class and the
 * whole class list, and the tab title is built from that class's grade and class names.
 */
package com.belvalin.smartcampus.teacher.adapter.homework;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvalin.smartcampus.teacher.model.ClassesModel;
import com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkListFragment;

import java.util.List;

/**
 * One tab per class in typeModelList; count and titles both read that list. Built from tab titles
 * alone, it has one tab per title, whose page has no class.
 */
public class HomeworkViewPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private final int PAGE_COUNT = 3;
    private String mTabTitle[] = null;
    private List<ClassesModel.BodyBean> typeModelList = null;

    public HomeworkViewPagerAdapter(FragmentManager fm, Context context, List<ClassesModel.BodyBean> typeModelList) {
        super(fm);
        this.mContext = context;
        this.typeModelList = typeModelList;
    }
    public HomeworkViewPagerAdapter(FragmentManager fm, Context context, String[] mTabTitle) {
        super(fm);
        this.mContext = context;
        this.mTabTitle = mTabTitle;
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position exists yet, so the
     * setters run once per created page.
     */
    @Override
    public Fragment getItem(int position) {
        if (typeModelList == null) {
            return HomeworkListFragment.newInstance(null);
        }
        HomeworkListFragment fragment = HomeworkListFragment.newInstance(typeModelList.get(position));
        // The class is passed to newInstance and also set directly, together with the full list of
        // classes.
        fragment.setSocialTypeModel(typeModelList.get(position));
        fragment.setSocialTypeModels(typeModelList);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (typeModelList == null) {
            return mTabTitle[position];
        }
        // The grade and class names are joined with no separator, so grade "Grade 3" and class
        // "Class 2" give the title "Grade 3Class 2".
        return typeModelList.get(position).getGradeName()+typeModelList.get(position).getCalssName();
    }

    @Override
    public int getCount() {
        // The page count follows the same list as the titles, so titles and pages stay in step.
        return typeModelList != null ? typeModelList.size() : mTabTitle.length;
    }

}
