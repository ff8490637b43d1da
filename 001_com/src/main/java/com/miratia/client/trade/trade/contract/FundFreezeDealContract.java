/*
 * Joins a view that shows freeze cashier data with a callback reporting the query's start, its
 * success with the response, or a failure without detail.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.freeze.resp.FreezeCashierResp;

/**
 * 资金冻结交易: the cashier information of a freeze deal.
 */
public interface FundFreezeDealContract {

    interface FundFreezeDealView {
        void showLoading();

        void dismissLoading();

        void setData(FreezeCashierResp freezeCashierResp);
    }

    interface QueryFreezeCashierInfoCallback {
        void onQueryFreezeCashierInfoStart();

        void onQueryFreezeCashierInfoSuccess(FreezeCashierResp freezeCashierResp);

        void onQueryFreezeCashierInfoFail();
    }
}
