/*
 * Declares a view that shows fund details and an extended view that also shows the minimum buy
 * amount. It also declares a callback for the fund info response and a subscriber that receives a
 * single FundInfo.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;

public interface FundInfoContract {

    interface FundInfoView {
        void showFundName(String fundName);

        void smartSubEnabled(boolean open);

        void showOrHideFundLimit(String text);
    }

    /**
     * The invest plan page also shows the minimum amount per investment.
     */
    interface InvestFundInfoView extends FundInfoView {
        void showMinBuyAmount(String minBuyAmount);
    }

    interface FundInfoCallback{
        void onRpcSuccess(FundInfoResp fundInfoResp);
    }

    interface FundInfoSubscriber{
        void onSubscribe(FundInfo fundInfo);
    }
}
