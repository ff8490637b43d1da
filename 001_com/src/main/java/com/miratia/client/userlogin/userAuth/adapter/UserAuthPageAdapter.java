package com.miratia.client.userlogin.userAuth.adapter;

import android.support.v4.app.FragmentManager;

import com.miratia.client.thlaunchercomui.api.viewpager.ThFragmentPagerAdapter;
import com.miratia.client.userlogin.userAuth.fragment.BaseUserAuthFragment;

import java.util.ArrayList;

/**
 * Pager over the steps of the auth flow, one BaseUserAuthFragment per step in page order.
 */
public class UserAuthPageAdapter extends ThFragmentPagerAdapter {
    private ArrayList<BaseUserAuthFragment> pages = new ArrayList<>();

    public UserAuthPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Copies into the adapter's own list, so later changes to the argument do not change the pages.
     */
    public void setPages(ArrayList<BaseUserAuthFragment> pages) {
        this.pages.clear();
        this.pages.addAll(pages);
    }

    public ArrayList<BaseUserAuthFragment> getPages() {
        return pages;
    }

    @Override
    public BaseUserAuthFragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
