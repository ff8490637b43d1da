/*
 * Declares a view that lists funds for conversion, and a callback that delivers either the fund
 * list with the favourites list or an error text.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.fund.FundInfo;

import java.util.List;

public interface FundConversionListContract {

    interface View{

        void refreshListView(List<FundInfo> fundInfoList);

        void showEmptyView();

        void showNetErrorView();

        void refreshing(boolean switchState);

        void setAllMoneyFund();

    }

    interface OnQueryFundConversionListCallBack{
        void onSucceed(List<FundInfo> fundInfoList,List<FundInfo> favoriteFundIds);

        void onFailed(String error);
    }
}
