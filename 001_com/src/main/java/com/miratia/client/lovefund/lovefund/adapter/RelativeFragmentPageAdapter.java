/*
 * Keeps the fragments to page through in a list; addFragment appends one and notifies the pager,
 * and getItem and getCount read from that list.
 */
package com.miratia.client.lovefund.lovefund.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.miratia.client.thlaunchercomui.api.viewpager.ThFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the love relation screen; a fragment's position is the order it was added in.
 */
public class RelativeFragmentPageAdapter extends ThFragmentPagerAdapter {
    /**
     * List order is page order; fragments are never removed or reordered here.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public RelativeFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // Notifying after each add makes the pager read the new count from getCount.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to getCount() minus one throws IndexOutOfBoundsException from the
        // list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
