/*
 * Declares the display methods for the directed investment plan form: fund name, amount input,
 * risk tips, payment channel, period and date choice, next invest date, one-key-buy info and
 * profit rate range. The view switches between period, valuation and profit-based modes through
 * separate show methods.
 */
package com.miratia.client.trade.periodinvest.contract;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.invest.EarningsInvestInfo;
import com.miratia.app.ifinance.share.invest.InvestDate;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;

import java.util.List;
import java.util.Map;

public interface DirectedInvestPlanContract {
    interface View {

        /**
         * Both loading methods take a string, named errorMsg here, that the view decides how to
         * use.
         */
        void showLoading(String errorMsg);

        void hideLoading(String errorMsg);

        void showFundName(FundInfo fundInfo);

        void setInputView(EarningsInvestInfo investInfo, String remark);

        void setRiskTip(Map<String, String> tipMap, String applyAmountUnit);

        void setRemarkView(String change);

        void setCoinDeduct(boolean change);

        void showChannelView(PaymentAccountResponse repsonseInfo);

        /**
         * The view gets the selectable dates along with a map and the currently chosen period and
         * date as strings, so it can restore an earlier choice.
         */
        void showPeriodView(List<InvestDate> modifyDates, Map<String, String> periodMap, String modifyPeriod, String modifyDate);

        void showNextInvestDate(String nextInvestDate);

        void showProfitInvestView();

        void showOKBView(OneKeyBuyResp okbResult);

        void hideChooseTypeButton();

        void showErrorView();

        void showPeriodInvestView();

        void showValuationInvestView();

        /**
         * The rates arrive as strings, so any parsing or formatting is left to the view.
         */
        void showProfitView(String maxProfitRate, String minProfitRate, String defaultProfitRate);
    }
}
