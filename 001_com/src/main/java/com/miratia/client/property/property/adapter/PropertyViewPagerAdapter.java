/*
 * Pages a list of fragments with matching titles in a view pager; the caller supplies both lists,
 * and pages and titles are read from them by index.
 */
package com.miratia.client.property.property.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.miratia.client.property.app.BasePropertyFragment;
import com.miratia.client.thlaunchercomui.api.viewpager.ThFragmentPagerAdapter;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class PropertyViewPagerAdapter extends ThFragmentPagerAdapter {
    private List<BasePropertyFragment> fragmentsList;
    private List<String> titles;

    public PropertyViewPagerAdapter(FragmentManager fragmentManager
            , List<BasePropertyFragment> fragmentsList
            , List<String> titles) {
        super(fragmentManager);
        this.fragmentsList = fragmentsList;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null or empty fragment list gives zero pages.
        return ListUtils.isEmpty(fragmentsList)?0:fragmentsList.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentsList.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles give an empty title rather than an error; otherwise titles needs an entry
        // for each position asked for.
        return !ListUtils.isEmpty(titles)?titles.get(position):"";
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
