/*
 * Feeds a view pager with fragments and their tab titles, which are supplied together through
 * setData after construction. Until setData runs, the count is 0, so the pager asks for no pages.
 */
package com.garlarel.pms.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 功能描述: 自定义Fragment的适配器
 */
public class TabAdapter<F extends Fragment> extends FragmentStatePagerAdapter {

    private Context mContext;
    private List<F> mFragmentList;
    private String[] mTitles;

    public TabAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    /**
     * Stores the fragment list and the titles by reference, then notifyDataSetChanged makes the
     * pager read getCount again and rebuild its pages. Each title is indexed by the same position
     * as its fragment.
     */
    public void setData(List<F> list, String[] strings){
        mFragmentList = list;
        mTitles = strings;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList == null ? null : mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mFragmentList.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles == null ? "null" : mTitles[position];
    }

}
