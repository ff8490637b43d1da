/*
 * Declares what a fund list page must do for its presenter: toggle refresh and load-more
 * indicators, replace or extend the shown items, and show empty or network-error states.
 */
package com.miratia.client.fund.app.fund.contract;

import com.miratia.client.fund.app.common.bean.FundItem;

import java.util.List;

public interface FundListChildContract {
    interface View {

        void refreshing(boolean isRefreshing);

        void loadingMore(boolean isLoadingMore);

        void setNoMore(boolean noMore);

        void refreshListView(List<FundItem> dataPairs);

        void loadMoreListView(List<FundItem> dataPairs);

        void showEmptyView();

        void showNetErrorView();
    }
}
