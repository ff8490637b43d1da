/*
 * Declares the view for a conditional sell screen, plus callbacks for initialisation, transaction
 * configuration, mark rates and payment accounts. These callbacks match ConditionBuyContract's
 * member by member but are separate types. An implementation of one therefore cannot be passed
 * where the other is expected.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionFundInfo;
import com.miratia.app.ifinance.share.resp.condition.ConditionInitResp;

public interface ConditionSellContract {
    interface ConditionSellView{

        void setRedeemTaxMinHoldVol(String minHoldVol);//获取小于最小持有份额百分比参数

        /**
         * Lets the presenter write the amount field as text.
         */
        void setAmountInput(String amount);

        void showError();

        void showLoading();
        void dismissLoading();
        void showContent();

        //展示基金信息
        void showFundName(FundInfo fundInfo);

        //展示交易信息
        void setRedeemToDate(String toDateDescription,String toDateFormat,String toDateValue);

        //展示支付方式
        void showChannelView(AssetsChannel assetsChannel, AssetsInfo assetsInfo);


        //展示赎回费率
        void showTaxView(TransactionConfigResp transactionConfig);


        void bindBusinessKind(String businessKind);

        /**
         * Uses the same description, format and value split as ConditionBuyView.bindValidDate.
         */
        void bindValidDate(String dateDesc,String dateFormat,String dateValue);

        void bindChoosePoint(String timePoint,String timeFormat,boolean valid);

        void bindTrackIndexInfo(ConditionFundInfo fundInfo);
    }

    interface ConditionInitCallBack{
        void onRpcStart();
        /**
         * Success delivers the initialisation data and the one-key buy data in one call, while
         * failure carries a message.
         */
        void onRpcSuccess(ConditionInitResp conditionInit, OneKeyBuyResp oneKeyBuyResp);
        void onRpcFail(String errorMsg);
    }

    interface GetTransactionConfigCallBack{
        void onRpcStart();
        void onRpcSuccess(TransactionConfigResp response);
        void onRpcFail(String errorMsg);
    }

    /**
     * Has no onRpcStart, so only the outcome is reported.
     */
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
