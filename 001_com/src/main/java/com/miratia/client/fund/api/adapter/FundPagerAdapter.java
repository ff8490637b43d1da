package com.miratia.client.fund.api.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.miratia.client.thlaunchercomui.api.viewpager.ThFragmentPagerAdapter;

import java.util.List;

/**
 * One page per fund category: page i shows fragment i, and its tab shows title i.
 */
public class FundPagerAdapter extends ThFragmentPagerAdapter {

    private final List<? extends Fragment> mFragmentList;
    private final List<String> mTitleList;

    /**
     * Both lists must be index-aligned and are kept as given, not copied.
     */
    public FundPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList, List<String> titleList) {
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
