package com.miratia.client.thlaunchercomui.api.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Base of the pager adapters whose pages are fragments that may be destroyed and restored from
 * their saved state when off screen; subclasses give the pages.
 */
public abstract class ThFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public ThFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The page fragment that fm already holds under the pager-page tag ("android:switcher:" +
     * pager id + ":" + index, as ThFragmentPagerAdapter's pages are tagged), or null. Pages this
     * adapter added itself carry no tag; those come back through the adapter's saved state.
     */
    public Fragment findFragmentByTag(int viewPagerId, int index, FragmentManager fm) {
        if (fm == null) {
            return null;
        }
        return fm.findFragmentByTag("android:switcher:" + viewPagerId + ":" + index);
    }
}
