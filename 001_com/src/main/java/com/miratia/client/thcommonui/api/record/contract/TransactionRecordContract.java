/*
 * Declares what a transaction record presenter can ask its screen to do: show or hide the refresh
 * and load-more indicators, show or hide the no-more-data marker, show a loaded list, and show the
 * empty or error state.
 */
package com.miratia.client.thcommonui.api.record.contract;

import com.miratia.app.ifinance.share.trans.TransInfo;

import java.util.List;

public interface TransactionRecordContract {

    interface View{
        void showRefresh();
        void dismissRefresh();
        void showLoadMore();
        void dismissLoadMore();
        void showNoMoreData(boolean needShowNoMoreView);
        void onLoadDataSuccess(List<TransInfo> transInfoList);
        void showDataEmpty();
        void showError();
    }


}
