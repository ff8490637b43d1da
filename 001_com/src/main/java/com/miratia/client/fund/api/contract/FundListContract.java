/*
 * Screen driven by FundListPresenter; refreshing is toggled around each query, and setLastFundDate
 * and showContentView follow only a non-empty result, while an empty one gets showEmptyView alone.
 */
package com.miratia.client.fund.api.contract;

import com.miratia.app.ifinance.share.fund.CategoryNode;
import com.miratia.client.fund.api.bean.FundItem;

import java.util.List;

public interface FundListContract {
    interface View{

        void initFilterBar(CategoryNode category1, List<CategoryNode> category2List);

        void setRefreshing(boolean refreshing);

        void showContentView(List<FundItem> dataList);

        void showEmptyView();

        void showNetErrorView();

        void setLastFundDate(String lastestFundDate);
    }

}
