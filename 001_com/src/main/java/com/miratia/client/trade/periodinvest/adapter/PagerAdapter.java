package com.miratia.client.trade.periodinvest.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.miratia.client.thlaunchercomui.api.viewpager.ThFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pages of a view pager, with optional tab titles in the same order as the pages.
 */
public class PagerAdapter extends ThFragmentPagerAdapter {

    private final List<String> mTitles = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();

    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Pages without titles.
     */
    public void setPages(List<? extends Fragment> fragments) {
        setPages(null, fragments);
    }

    /**
     * Replaces the pages; title i belongs to fragment i.
     */
    public void setPages(List<String> titles, List<? extends Fragment> fragments) {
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
