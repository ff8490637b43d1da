/*
 * Feeds a fragment pager: one HeightEndFundListFragment per page, with the tab titles taken from a
 * parallel list of key/value pairs whose keys are product types. setDataList swaps both lists in
 * and refreshes the pager. The helper methods translate between a page position and a product type
 * through those keys.
 */
package com.miratia.client.fund.app.heightend.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.KeyValuePair;
import com.miratia.client.fund.app.heightend.HeightEndFundListFragment;
import com.miratia.client.thlaunchercomui.api.viewpager.ThFragmentPagerAdapter;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class HeightEndFundPagerAdapter extends ThFragmentPagerAdapter {

    private List<HeightEndFundListFragment> mFragmentList;

    private List<KeyValuePair> mKeyValuePairList;

    public HeightEndFundPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setDataList(List<HeightEndFundListFragment> list, List<KeyValuePair> keyValuePairList) {
        mFragmentList = list;
        mKeyValuePairList = keyValuePairList;
        // Triggers the pager to call getCount and rebuild its pages from the new lists.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // With no list set yet the pager has zero pages, so getItem is not reached while
        // mFragmentList is null.
        return null == mFragmentList ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the pair list with the pager position, so it must be at least as long as the
        // fragment list. A trailing space is appended to every title.
        return null == mKeyValuePairList ? "" : mKeyValuePairList.get(position).getValue() + " ";
    }

    public int getProductTypeByPosition(int position ) {
        // Falls back to 99 when the list is empty or the position is past its end. Otherwise the
        // key is parsed by DataConvertUtils.stringToInt.
        return ListUtils.isEmpty(mKeyValuePairList) || position >= mKeyValuePairList.size()
                ? 99 : DataConvertUtils.stringToInt(mKeyValuePairList.get(position).getKey());
    }

    public int getPositionTypeByProductType(int productType) {
        int position = 0;

        if (ListUtils.isEmpty(mKeyValuePairList)) {
            return position;
        }

        // Matches the type as a string against each key, stopping at the first match. With keys
        // ["1","5"], type 5 gives position 1, while type 7 matches nothing and stays at 0.
        for (int i = 0; i < mKeyValuePairList.size(); i++) {
            if (String.valueOf(productType).equals(mKeyValuePairList.get(i).getKey())) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    public List<HeightEndFundListFragment> getFragmentList() {
        return mFragmentList;
    }
}
