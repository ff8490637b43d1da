/*
 * Declares the view for a fund sell screen, and a callback that reports the start of the
 * transaction configuration request and then its success or failure with a message.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.lottery.CardUsageInfo;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;

import java.util.Map;

public interface CommonFundSellContract {

    interface View{
        void showLoading();

        void hideLoading();

        /**
         * A single call passes every conversion detail at once: the flags, both funds, both rates,
         * the card usage and a string map.
         */
        void showConvertEnable(boolean isRecommend,boolean isContainFund,FundInfo thfRecommend,FundInfo myFund,
                               String thfRate,String myRate,CardUsageInfo cardUsageInfo,Map<String,String> map);
        void showRedeemEnable(boolean available, String message, CardUsageInfo cardUsageInfo);
    }

    interface GetTransactionConfigCallBack {
        void onRpcStart();

        void onRpcSuccess(TransactionConfigResp transactionConfigResp);

        void onRpcFail(String errorMsg);
    }
}
