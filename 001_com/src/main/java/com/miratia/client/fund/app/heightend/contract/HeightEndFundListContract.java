/*
 * Declares the view callbacks for a paged fund list: a first page, appended pages, an empty state,
 * a network error, and three indicator toggles.
 */
package com.miratia.client.fund.app.heightend.contract;

import com.miratia.app.ifinance.share.fund.FundInfo;

import java.util.List;

public interface HeightEndFundListContract {

    interface View {

        void showListView(List<FundInfo> dtoList);

        void showMoreListView(List<FundInfo> dtoList);

        void showEmptyView();

        void showNetErrorView();

        void showLoadingMore(boolean show);

        void showRefreshing(boolean show);

        void showNoMoreView(boolean show);
    }
}
