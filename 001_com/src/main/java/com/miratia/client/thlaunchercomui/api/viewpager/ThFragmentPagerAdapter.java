package com.miratia.client.thlaunchercomui.api.viewpager;

import android.support.v4.app.FragmentManager;

/**
 * The launcher UI's name for the shared fragment pager adapter of the common UI.
 */
public class ThFragmentPagerAdapter extends com.miratia.client.thcommonui.api.viewpager.ThFragmentPagerAdapter {

    public ThFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
