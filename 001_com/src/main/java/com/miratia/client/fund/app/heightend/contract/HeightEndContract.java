/*
 * Declares the view callbacks for the private-fund home screen: turning the refresh indicator on
 * and off, banner data, grouped list items, a network-error state and a no-data state.
 */
package com.miratia.client.fund.app.heightend.contract;

import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.client.fund.app.heightend.FundPrivateItem;

import java.util.List;

public interface HeightEndContract {
    interface View {

        void showRefresh();

        void dismissRefresh();

        void setBannerData(List<FundHomepageSubResult> data);

        void setRecyclerViewData(List<FundPrivateItem> list);

        void showNetError();

        void showNoData();
    }

}
