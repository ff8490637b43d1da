package com.miratia.client.trade.periodinvest.contract;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.salary.PrePlanResp;

/**
 * Callbacks for directed-invest queries. DirectedInvestInteractor calls one of onSucceed or
 * onFailed for each outcome, and onFailed carries no error detail.
 */
public interface DirectedInvestContract {


    interface OnQueryFundInfo {
        void onSucceed(FundInfo result);

        void onFailed();
    }

    interface OnQueryPaymentChannel {
        void onSucceed(PaymentAccountResponse result);

        void onFailed();
    }

    interface OnPreSavePlanCallBack {
        void onSucceed(PrePlanResp result);

        void onFailed();
    }

}
