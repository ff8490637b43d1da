package com.miratia.client.property.property.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.miratia.client.thlaunchercomui.api.viewpager.ThFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over the income detail pages, one TotalIncomeDetailFragment per income category.
 * Titles are kept separately and must line up with the pages by index.
 */
public class TotalIncomeDetailPagerAdapter extends ThFragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private String[] pageTitles;

    public TotalIncomeDetailPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not change the
     * pages.
     */
    public void setPages(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }

    public void setPageTitles(String[] pageTitles) {
        this.pageTitles = pageTitles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
