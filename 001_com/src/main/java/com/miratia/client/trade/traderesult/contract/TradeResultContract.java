/*
 * Declares the callbacks that the trade result presenter drives on its screen: banners or
 * recommended funds, a loading dialog, the outcome of a cancellation check, enabling the cancel
 * button, and the share or property navigation after a fund lookup.
 */
package com.miratia.client.trade.traderesult.contract;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.app.ifinance.share.trans.CancelResult;

import java.util.List;

public interface TradeResultContract {

    interface View{
        void showBanner(List<Banner> banners);
        void showRecommendFunds(List<FundInfo> fundList);
        void showToastServerError();
        void showLoadingDialog();
        void hideLoadingDialog();
        void showCancelDealAvailable();
        void showCancelDealUnavailable();
        void showCancelDealFailed();
        void showCancelDealSucceed(CancelResult cancelResult);
        void setCancelDealEnable(boolean isShow);
        void showShare(FundInfo fundInfo);
        void toProperty(String category);
    }
}
