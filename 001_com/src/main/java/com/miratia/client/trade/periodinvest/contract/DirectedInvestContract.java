/*
 * Declares the screen for a directed investment plan and three single-result callbacks. Each
 * callback reports either success with its response object or a bare failure with no message.
 */
package com.miratia.client.trade.periodinvest.contract;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.invest.EarningsInvestInfo;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.salary.PrePlanResp;

import java.util.List;

public interface DirectedInvestContract {

    /**
     * Screen side of DirectedInvestPlanPresenter: the form shows once fund info, payment channel
     * and pre-plan have all loaded.
     */
    interface View {
        void showLoadingDialog();

        void hideLoadingDialog();

        void showContentView();

        void showErrorView();

        /**
         * Creating a plan receives the full list of invest infos to choose from, while modifying
         * one receives only the single plan being edited.
         */
        void showCreateView(List<EarningsInvestInfo> investInfos, FundInfo fundInfo, PaymentAccountResponse paymentAccountResponse);

        void showModifyView(EarningsInvestInfo investInfo, FundInfo fundInfo, PaymentAccountResponse paymentAccountResponse);
    }

    /**
     * Neither failure callback carries an error message, so the view can only show a generic
     * error.
     */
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
