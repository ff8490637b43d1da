package com.teldatro.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thlaunchercomui.api.viewpager.ThFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the fund tab: one fragment per title, both lists in the same order.
 */
public class FundPagerAdapter extends ThFragmentPagerAdapter {

    private final List<String> mTitles = new ArrayList<>();
    private final List<ThBaseFragment> mFragments = new ArrayList<>();

    public FundPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the pages; title i belongs to fragment i.
     */
    public void setPages(List<String> titles, List<ThBaseFragment> fragments) {
        mTitles.clear();
        mFragments.clear();
        if (titles != null) {
            mTitles.addAll(titles);
        }
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitles.size() ? mTitles.get(position) : "";
    }
}
