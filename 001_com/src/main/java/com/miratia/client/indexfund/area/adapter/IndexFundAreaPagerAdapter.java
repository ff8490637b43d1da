package com.miratia.client.indexfund.area.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.miratia.client.thcommonui.api.viewpager.ThFragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the index fund area: page i shows fragment i under title i. The lists are kept as
 * given, so pages the caller adds to them later are shown as well.
 */
public class IndexFundAreaPagerAdapter extends ThFragmentPagerAdapter {

    private final List<Fragment> mFragmentList;
    private final List<String> mTitleList;

    public IndexFundAreaPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        mFragmentList = fragmentList;
        mTitleList = titleList;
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
