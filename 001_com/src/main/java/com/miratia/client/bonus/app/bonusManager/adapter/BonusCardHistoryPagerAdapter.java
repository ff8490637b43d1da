/*
 * Serves a list of BaseBonusHistoryFragment pages, each with a matching title, through
 * ThFragmentStatePagerAdapter. setPages copies the given list into this adapter's own list, and
 * setPageTitles must supply at least as many titles as there are pages, since getPageTitle indexes
 * the array directly. setEnabled forwards the refresh toggle to each current page.
 */
package com.miratia.client.bonus.app.bonusManager.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.miratia.client.bonus.app.bonusManager.fragment.BaseBonusHistoryFragment;
import com.miratia.client.thlaunchercomui.api.viewpager.ThFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BonusCardHistoryPagerAdapter extends ThFragmentStatePagerAdapter {

    private ArrayList<BaseBonusHistoryFragment> fragments = new ArrayList<>();
    private String pageTitles[];

    public static final int INDEX_EXPERIENCE = 0;//体验卡
    public static final int INDEX_REDCARD = 1;//红包卡

    public BonusCardHistoryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setPages(List<BaseBonusHistoryFragment> fragments) {
        this.fragments.clear();
        // Copying means later changes to the caller's list do not alter the pages served here.
        this.fragments.addAll(fragments);
    }

    public void setPageTitles(String[] pageTitles) {
        this.pageTitles = pageTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if titles were never set or the array is shorter than the page count.
        return pageTitles[position];
    }


    public void setEnabled(boolean enabled) {
        //设置各页刷新控件是否可用
        for (BaseBonusHistoryFragment baseBonusHistoryFragment : fragments) {
            baseBonusHistoryFragment.setSwipRefreshEnabled(enabled);
        }
    }
}
