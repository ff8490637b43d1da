/*
 * Screen driven by FundConcernsPresenter; showLoginView replaces any query when no user is logged
 * in, and setLastDate receives both date strings from each successful response, even an empty one.
 */
package com.miratia.client.fund.api.contract;

import com.miratia.client.fund.api.bean.FundConcernsItem;

import java.util.List;

public interface FundConcernsContract {

    interface View{
        void showContentView(List<FundConcernsItem> dataList);

        void showEmptyView();

        void showNetErrorView();

        void showLoginView();

        void setRefreshing(boolean refreshing);

        void setLastDate(String lastFundDate, String lastGuessDate);
    }

}
