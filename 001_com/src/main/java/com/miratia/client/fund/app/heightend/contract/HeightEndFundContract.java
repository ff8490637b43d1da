/*
 * Declares the view callbacks for the fund-type tabs screen: content from type pairs, a network
 * error, a loading toggle, and a filter.
 */
package com.miratia.client.fund.app.heightend.contract;

import com.miratia.app.ifinance.share.KeyValuePair;

import java.util.List;

public interface HeightEndFundContract {
    interface View {
        void showContentView(List<KeyValuePair> keyValuePairList);

        void showNetErrorView();

        void showLoading();

        void hideLoading();

        void showFilter();
    }

}
