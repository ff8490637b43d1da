/*
 * Declares the view for a screen that offers both selling and converting a fund. It also declares
 * a callback for the remote call that fetches both kinds of information in one
 * ConvertAndRedeemInfoResp. The callback reports the start, then either success with that response
 * or failure with a message.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.assets.AssetsHoldDetail;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.ConvertAndRedeemInfoResp;

public interface CommonFundSellAndConversionContract {

    interface View{
        void showLoading();

        void dismissLoading();

        void showToast(String errorMsg);

        void showContent();

        void showErrorContent();

        void showRedeemItem(boolean isAvailable);

        void showConversionItem(boolean isConversionRecommend);

        void showRedeemInfoTitle(boolean isRedeemable,String lastNav,String navDate);

        void showRedeemAvailable(boolean isRedeemable,String fundName,String holdVol);

        void showRedeemRateSummary(String redeemRate);

        void showConversionAvailable(boolean isConveryable);
        void showConversionTitle(boolean isConvertableNow,String thfRate,String myRate);

        void showConversionRecommendFund(boolean isContainFund,FundInfo fundInfo);

        void showConversionRecommendNoN();

        void skipToRedeem();

        /**
         * Receives the held fund, the target fund and the holding detail together.
         */
        void skipToFundConvert(FundInfo comFundInfo,FundInfo targetFundInfo,AssetsHoldDetail assetsHoldDetail);
    }

    interface SellAndConversionCallBack{
        void onRpcStart();

        void onRpcSuccess(ConvertAndRedeemInfoResp resp);

        void onRpcFail(String message);
    }
}
