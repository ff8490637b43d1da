/*
 * Supplies a ViewPager with a list of BaseMsgFragment pages and their titles, and passes a
 * swipe-refresh enabled flag on to every page.
 */
package com.miratia.client.userlogin.msgcenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.miratia.client.thlaunchercomui.api.viewpager.ThFragmentPagerAdapter;
import com.miratia.client.userlogin.msgcenter.ui.BaseMsgFragment;

import java.util.ArrayList;

public class MsgCenterPagerAdapter extends ThFragmentPagerAdapter {
    private ArrayList<BaseMsgFragment> fragments;
    private String[] pageTitles;

    public MsgCenterPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
    }

    /**
     * Copies the given fragments into the adapter's own list, replacing any earlier pages; later
     * changes to the caller's list do not affect getCount.
     */
    public void setPages(ArrayList<BaseMsgFragment> fragments){
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }

    public void setPageTitles(String[] pageTitles){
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
        // Titles must be set, with at least as many entries as there are pages, before any title
        // is requested.
        return pageTitles[position];
    }

    public void setEnabled(boolean enabled) {
        for(BaseMsgFragment fragment : fragments){
            fragment.setSwipRefreshEnabled(enabled);
        }
    }
}
