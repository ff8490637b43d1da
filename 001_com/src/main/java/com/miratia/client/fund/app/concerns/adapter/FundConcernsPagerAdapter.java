/*
 * Holds the fragments and tab titles for a fragment pager: setPages and setPageTitles fill its
 * state, and the pager then asks it for page count, titles and fragments by position. The fragment
 * list is the only source for the count, so titles must be supplied for at least as many
 * positions.
 */
package com.miratia.client.fund.app.concerns.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.fund.app.concerns.FundConcernsFragment;
import com.miratia.client.thcommonui.api.viewpager.ThFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FundConcernsPagerAdapter extends ThFragmentPagerAdapter {
    private List<FundConcernsFragment> fragments = new ArrayList<>();
    private String[] pageTitles;

    public FundConcernsPagerAdapter(FragmentManager fm) {
        super(fm);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Clears before adding so each call replaces the earlier pages rather than appending; the
     * adapter keeps its own list, so later changes to the caller's list itself are not picked up.
     */
    public void setPages(List<FundConcernsFragment> fragments) {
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
        // Requires setPageTitles to have been called with an array of at least getCount() entries;
        // a null array or a short one throws for that position.
        return pageTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
