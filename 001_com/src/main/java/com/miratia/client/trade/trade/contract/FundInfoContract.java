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
     * Only success is reported, with no start or failure signal.
     */
    interface FundInfoCallback{
        void onRpcSuccess(FundInfoResp fundInfoResp);
    }

    interface FundInfoSubscriber{
        void onSubscribe(FundInfo fundInfo);
    }
}
