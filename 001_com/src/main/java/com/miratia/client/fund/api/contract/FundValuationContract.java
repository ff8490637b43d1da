/*
 * Screen for a list of fund valuations with a refresh indicator, content, empty and network-error
 * states, plus a latest guess date string.
 */
package com.miratia.client.fund.api.contract;

import com.miratia.app.ifinance.share.fund.FundValuation;

import java.util.List;

public interface FundValuationContract {

    interface View{

        void setRefreshing(boolean refreshing);

        void showContentView(List<FundValuation> dataList);

        void showEmptyView();

        void showNetErrorView();


        void setLastGuessDate(String lastestGuessDate);
    }

}
