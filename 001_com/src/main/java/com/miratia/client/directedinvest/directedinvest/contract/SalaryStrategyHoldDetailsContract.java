/*
 * Declares one callback interface for each of four requests on the hold-details screen: hold
 * detail, property channel, apply pre-check and redeem pre-check. It also declares the view those
 * results drive, with buy and sell navigation, button states, loading, empty and error displays.
 */
package com.miratia.client.directedinvest.directedinvest.contract;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;

public interface SalaryStrategyHoldDetailsContract {
    interface RequestloadAssetsHoldDetailCallBack {
        void onRequestStart();

        void onRequestSuccess(AssetsHoldDetailResp assetsHoldDetailResp);

        void onRequestComplete();

        /**
         * Carries no message text, unlike the record-list failure callbacks.
         */
        void onRequestFail();
    }

    interface RequestPropertyChanelCallBack {
        void onRequestPropertyChanelRequestStart();

        void onRequestSuccess(AssetsChannelResp assetsChannelResp);

        void onRequestComplete();

        void onRequestPropertyChanelFail();
    }

    /**
     * Unlike the two request callbacks above, this one and the redeem callback have no completion
     * method. Any loading state started on start must therefore be cleared in both the success and
     * fail handlers.
     */
    interface QueryApplyPreCallback {

        void onQueryApplyPreSuccess(TransPreInfo transPreInfo);

        void onQueryApplyPreStart();

        void onQueryApplyPreFail();
    }

    interface QueryRedeemPreCallback {
        void onQueryRedeemPreStart();

        void onQueryRedeemPreSuccess( TransPreInfo transPreInfo);

        void onQueryRedeemPreFail();
    }

    interface SalaryStrategyHoldDetailsActivityView {
        void skipToFundBuy();

        void skipToFundSell(AssetsChannel assetsChannel);

        void showToast(String message);

        void showProgressBar();

        void dismissProgressBar();

        void showEmptyView();

        void loadDataFail();

        void showLoading();

        void dismissLoading();

        void setBuyBtnState(String buyState);

        void setSellBtnState(String sellState);

        /**
         * Lets the caller take display text for server and network errors from the view instead of
         * holding it itself.
         */
        String getServerError();

        String getNetError();

        void setData(AssetsHoldDetailResp assetsHoldDetailResp);
    }
}
