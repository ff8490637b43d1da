/*
 * Declares the view for a portfolio pre-purchase screen and two ways to receive its data.
 * QueryApplyPreCallback has two onQueryApplyPreSuccess overloads, chosen by argument type, so the
 * trade pre-info and the transaction configuration arrive through separate calls.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;

public interface PortfolioApplyPreContract {

    interface View {
        void showLoading();

        void dismissLoading();

        void showContent();

        void showError();

        void bindTransPreInfo(TransPreInfo transactionInfo);

        void bindConvert(boolean isConvert);

        void showMinBuyAmount(String minBuyAmount);
    }

    interface QueryApplyPreCallback {
        void onQueryApplyPreStart();

        void onQueryApplyPreSuccess(TransPreInfo response);

        void onQueryApplyPreSuccess(TransactionConfigResp response);

        void onQueryApplyPreFail();
    }

    interface PortfolioApplyPreSubscriber{

        void onSubscribe(TransactionConfigResp info);

        void onSubscribe(TransPreInfo info);
    }
}
