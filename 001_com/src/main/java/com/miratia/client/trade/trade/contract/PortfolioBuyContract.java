/*
 * Declares the one view a portfolio buy screen must offer its presenter. No callback types are
 * declared here.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.resp.gold.DeductResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thrpcservice.api.dataManager.rateCalculate.RateCalTradeInfoWrapper;

import java.util.Map;

public class PortfolioBuyContract {

    public interface PortfolioBuyActivityView{

        void showToast(String msg);

        void showLoading();

        void dismissLoading();

        RateCalTradeInfoWrapper getRateCalTradeInfoWrapper();

        void setCoinData(DeductResp coinData);

        /**
         * Both values are doubles, so rounding and display formatting are left to the implementer.
         */
        void setCoinDeductRateMoney(double resultProfit,double inputMoney);

        void hideAddBankCard();

        void showAddBankCard();

        void bindDefaultPaymentAccount(BankCardInfo defaultBankCard);

        void showMarkRate(CharSequence markRate);

        void hideMarkRate();

        void setTransactioninfo(String msgPre1);

        String getAmountInput();

        /**
         * Unlike CommonBuyView.setRiskTip, this takes only the map, with no separate display
         * string.
         */
        void setRiskTip(Map<String, String> riskTipMap);

        void showPortfolioView(TransPreInfo transPreView);

        void setFixRateMoney(boolean isFixAmount);
    }
}
