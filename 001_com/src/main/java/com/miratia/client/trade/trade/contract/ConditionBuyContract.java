/*
 * Declares the view for a conditional buy screen, plus callbacks for four remote calls:
 * initialisation, transaction configuration, mark rates and payment accounts. The mark rate
 * callback has no onRpcStart, unlike the others, so an implementation cannot rely on a start
 * signal before its result arrives.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionFundInfo;
import com.miratia.app.ifinance.share.resp.condition.ConditionInitResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thrpcservice.api.dataManager.rateCalculate.RateCalTradeInfoWrapper;

public interface ConditionBuyContract {

    interface ConditionBuyView{
        void showError();

        void showLoading();

        void showContent();

        void showAddBankCard();

        void hideAddBankCard();

        String getAmountInput();

        /**
         * Unlike CommonBuyView, this view lets the presenter write the amount, not only read it.
         */
        void setAmountInput(String amount);

        void dismissLoading();

        void bindDefaultPaymentAccount(BankCardInfo bankCardInfo);

        void checkUserRisk();

        void hideMarkRate();

        void showMarkRate(CharSequence markRate);

        RateCalTradeInfoWrapper getRateCalTradeInfoWrapper();

        boolean isChannelOpenOneKeyBuy();

        void setTransactionInfo(String transactionInfo);

        void setOneKeyData(OneKeyBuyResp oneKeyBuy,boolean valid);

        void bindTrackIndexInfo(ConditionFundInfo trackIndexInfo);

        /**
         * Each date arrives as a description, a format and a value, the same split bindChoosePoint
         * uses for the time point.
         */
        void bindValidDate(String dateDesc,String dateFormat,String dateValue);

        void bindChoosePoint(String timePoint,String timeFormat,boolean valid);
    }

    interface ConditionInitCallBack{
        void onRpcStart();
        /**
         * Success delivers the initialisation data and the one-key buy data in a single call.
         */
        void onRpcSuccess(ConditionInitResp conditionInit, OneKeyBuyResp oneKeyBuyResp);
        void onRpcFail(String errorMsg);
    }

    interface GetTransactionConfigCallBack{
        void onRpcStart();
        void onRpcSuccess(TransactionConfigResp response);
        void onRpcFail(String errorMsg);
    }

    interface QueryMarkRatesCallback{
        void onRpcSuccess(MarkRateResp markRateResp);
        void onRpcFail();
    }

    interface ListPaymentAccountCallback{
        void onRpcStart();
        void onRpcSuccess(PaymentAccountResponse paymentAccountResp);
        void onRpcFail();
    }
}
