package com.miratia.client.fund.app.fund.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.miratia.client.thlaunchercomui.api.viewpager.ThFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per fund type tab: page i shows fragment i under title i.
 */
public class FundListPagerAdapter<T extends Fragment> extends ThFragmentPagerAdapter {

    private List<String> mTitleList = new ArrayList<>();
    private List<T> mFragmentList = new ArrayList<>();

    public FundListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Both lists must be index-aligned; the pager is told about the new pages.
     */
    public void setPages(List<String> titleList, List<T> fragmentList) {
        mTitleList = titleList;
        mFragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
