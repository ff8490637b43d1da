/*
 * Declares the callbacks and screen methods for the periodic investment plan form.
 * InvestPlanInteractor reports through the transaction config callback, the next-invest-date
 * callback and the mark rate callback, and a presenter then pushes the results into the view
 * through the setters below. The view covers fund name, period and date, next invest date,
 * contract text, amount limits and alerts, payment channel, and mark rates.
 */
package com.miratia.client.trade.periodinvest.contract;

import com.miratia.app.ifinance.share.config.ProtocolMap;
import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.invest.InvestDate;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;

import java.util.List;

public interface InvestPlanContract {

    interface GetTransactionConfigCallBack {

        void onRpcStart();

        void onRpcSuccess(TransactionConfigResp result);

        void onRpcFail(String errorMsg);
    }

    /**
     * Carries no data: InvestPlanInteractor stores the date before calling onFinished, so the
     * listener reads it back with getNextInvestDate.
     */
    interface OnNextInvestDateCallBack {
        void onFinished();
    }

    /**
     * The success list is the same one InvestPlanInteractor keeps as its mark rate list.
     */
    interface OnQueryMarkRates {
        void onSucceed(List<MarkRate> markRates);

        void onFailed();
    }

    interface View {

        void setInvestName(String fundName);

        void setInvestPeriod(String period);

        void setInvestDate(String date);

        void setNextInvestDate(String nextInvestDate);

        /**
         * This overload takes provider name and risk level, and the one below takes protocol
         * entries with a background flag.
         */
        void setContractView(String providerName, String productRiskLevel);

        void setContractView(List<ProtocolMap> protocolMaps, boolean negBackground);

        void setFundLimit(String fundLimit);

        void setProfitRate(String profitRate, String startCompute);

        /**
         * Enabling the button and changing its background are separate calls, so a caller must
         * keep the two in step.
         */
        void setNextStepEnable(boolean enable);

        void setNextStepBackground(boolean enable);

        void setDefaultChannel(BankCardInfo channel);

        void changeCardStateByPeriod(InvestDate period);

        void hideChangeChannelButton();

        void hideAddChannelView();

        void showAddChannelView();

        void setBuyAmountInputView(String min);

        void hideInputAlert();

        void showInputAlert(String message);

        void hideMarkRate();

        /**
         * The width string is passed along with the rates so the view can size the rate list.
         */
        void showMarkRate(List<MarkRate> markRates, String width);

        void showMinBuyAmount(String minBuyAmount);

        void showMinSuggestBuyAmount(String mintradebalance);

        void showSubscribeExplainView(List<String> explainUrl);

        void showLoadingDialog();

        void hideLoadingDialog();
    }

}
