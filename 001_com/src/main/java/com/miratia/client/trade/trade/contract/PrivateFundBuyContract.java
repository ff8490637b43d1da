/*
 * Brings together the private fund buy form with four three-stage query callbacks: fund info, fee
 * rate, bank card and balance property. A fifth callback fetches the transaction config. The view
 * also supplies error texts for the caller to show.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.AssetsInfoResp;
import com.miratia.app.ifinance.share.resp.BankCardInfoResp;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;

/**
 * 私募买入: the buy form of a private fund and the callbacks of PrivateFundBuyInteractor.
 */
public interface PrivateFundBuyContract {

    interface PrivateFundBuyView {
        /**
         * The flag decides whether the user can cancel the loading dialog.
         */
        void showLoading(boolean cancelable);

        void dismissLoading();

        void showFailView();

        /**
         * The view supplies these texts, so the caller reads the error strings from it rather than
         * building them itself.
         */
        String getNetErrorString();

        String getYebErrorString();

        void initYebPropertyData(AssetsInfoResp assetsInfoResp);

        void setBankCardData(BankCardInfoResp bankCardInfoResp);

        /**
         * Both the minimum amount and the limits are read from one FundInfo.
         */
        void setBuyMinAmount(FundInfo fundInfo);

        void setFundLimit(FundInfo fundInfo);

        void setFundRate(MarkRateResp markRateResp);

        /**
         * Used in place of setFundRate when no rate is shown.
         */
        void setNoFundRateView();
    }

    interface QueryFundInfoCallback {
        void onQueryFundInfoStart();

        void onQueryFundInfoSuccess(FundInfoResp fundInfoResp);

        void onQueryFundInfoFail();
    }

    interface RequestAndCalculatFundRateCallback {
        void onRequestAndCalculatFundRateStart();

        void onRequestAndCalculatFundRateSuccess(MarkRateResp markRateResp);

        void onRequestAndCalculatFundRateFail();
    }

    interface RequestBankCardCallback {
        void onRequestBankCardStart();

        void onRequestBankCardSuccess(BankCardInfoResp bankCardInfoResp);

        void onRequestBankCardFail();
    }

    interface RequestYEBPropertyCallback {
        void onRequestYEBPropertyStart();

        void onRequestYEBPropertySuccess(AssetsInfoResp assetsInfoResp);

        void onRequestYEBPropertyFail();
    }

    /**
     * Unlike the four callbacks above, failure here carries an error message.
     */
    interface GetTransactionConfigCallBack {
        void onRpcStart();

        void onRpcSuccess(TransactionConfigResp transactionConfigResp);

        void onRpcFail(String errorMsg);
    }
}
