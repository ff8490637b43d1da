/*
 * A FragmentPagerAdapter with no pages of its own (getItem returns null and getCount returns 0),
 * plus a helper that looks up a page fragment a pager adapter has already added.
 */
package com.miratia.client.thcommonui.api.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class ThFragmentPagerAdapter extends FragmentPagerAdapter {
    public ThFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }

    /**
     * Builds the tag from pager id and index, so id 5 and index 2 give "android:switcher:5:2". A
     * null manager yields null, and so does a page that has not been created yet.
     */
    public Fragment findFragmentByTag(int viewPagerId, int index,
                                      FragmentManager fm) {
        if (fm == null) {
            return null;
        }

        // tag format used by FragmentPagerAdapter for its fragments
        return fm.findFragmentByTag("android:switcher:"
                + viewPagerId + ":" + index);
    }
}
