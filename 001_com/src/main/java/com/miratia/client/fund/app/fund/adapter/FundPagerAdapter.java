package com.miratia.client.fund.app.fund.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.miratia.client.thlaunchercomui.api.viewpager.ThFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the fund list screen (all funds, net value); the tabs are the screen's own views, so
 * the pages carry no titles.
 */
public class FundPagerAdapter extends ThFragmentPagerAdapter {

    private List<Fragment> mFragmentList = new ArrayList<>();

    public FundPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentList(List<Fragment> fragmentList) {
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
}
