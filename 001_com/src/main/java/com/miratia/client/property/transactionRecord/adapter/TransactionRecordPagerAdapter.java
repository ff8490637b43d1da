package com.miratia.client.property.transactionRecord.adapter;

import android.support.v4.app.FragmentManager;

import com.miratia.client.property.property.adapter.TotalIncomeDetailPagerAdapter;

/**
 * Pager over the record category pages: the main categories in TransactionRecordActivity, the
 * sub categories in TransactionRecordMainCategoryFragment. The pages and their titles are kept as
 * in {@link TotalIncomeDetailPagerAdapter}: titles line up with the pages by index.
 */
public class TransactionRecordPagerAdapter extends TotalIncomeDetailPagerAdapter {

    public TransactionRecordPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
