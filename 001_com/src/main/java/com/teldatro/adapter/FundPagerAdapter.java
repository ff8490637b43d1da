package com.teldatro.adapter;

import android.support.v4.app.FragmentManager;

import com.miratia.client.trade.periodinvest.adapter.PagerAdapter;

/**
 * Pages of the fund tab: one fragment per title, both lists in the same order, kept as in the
 * shared titled {@link PagerAdapter}.
 */
public class FundPagerAdapter extends PagerAdapter {

    public FundPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
