/*
 * Declares the callbacks a holding-list screen provides so a presenter can show the list, an empty
 * state, a network error or a refresh indicator.
 */
package com.miratia.client.property.monetary.contract;

import com.miratia.app.ifinance.share.assets.AssetsInfo;

import java.util.List;

public interface MonetaryHoldListContract {
    interface View {
        void showListView(List<AssetsInfo> fundHoldInfoBeen);

        void showEmptyView();

        void showNetErrorView();

        void setRefreshing(boolean isRefresh);
    }

}
