/*
 * Declares the view and callback interfaces for the portfolio holding-detail screen.
 * PortfolioFundHoldDetailsInteractor drives the four callback interfaces. Each RPC reports a start
 * event and then either a success that carries response data or a failure with no message. The
 * view interface offers loading and progress states, error strings through getNetError and
 * getServerError, buy and sell button state setters, and navigation to buy or sell. Code that
 * handles these callbacks can therefore turn each result into a screen change.
 */
package com.miratia.client.investportfolio.portfolioholding.contract;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;

/**
 * 持有资产-组合持有份额详情界面
 */

public interface PortfolioFundHoldDetailsContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    interface PortfolioFundHoldDetailsActivityView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void setBuyBtnState(String sale_status);

        void setSellBtnState(String sell_status);

        void skipToFundBuy();

        void skipToFundSell(AssetsChannel assetsChannel);

        void showLoading();

        void dismissLoading();

        void showProgressBar();

        void dismissProgressBar();

        void loadDataFail();

        void showEmptyView();

        String getNetError();

        String getServerError();

        void showToast(String msg);

        void setData(AssetsHoldDetailResp respData);

    }

    interface RequestHoldSpecifiedProdCallBack {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onRequestStart();

        void onRequestComplete();

        /**
         * Takes no message, because the interactor discards the RPC error text before it calls
         * this method.
         */
        void onRequestFail();

        void onRequestSuccess(AssetsHoldDetailResp result);

    }

    interface QueryApplyPreCallback {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onQueryApplyPreStart();

        void onQueryApplyPreFail();

        void onQueryApplyPreSuccess(TransPreInfo transPreInfo);

    }

    interface QueryRedeemPreCallback {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onQueryRedeemPreStart();

        void onQueryRedeemPreFail();

        void onQueryRedeemPreSuccess(TransPreInfo transPreInfo);

    }

    interface RequestPropertyChanelCallBack {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onRequestPropertyChanelRequestStart();

        void onRequestPropertyChanelFail();

        /**
         * Receives the whole AssetsChannelResp. The apply and redeem callbacks get only the
         * TransPreInfo field taken out of TransPreResp.
         */
        void onRequestSuccess(AssetsChannelResp assetsChannelResp);

        void onRequestComplete();

    }

}
