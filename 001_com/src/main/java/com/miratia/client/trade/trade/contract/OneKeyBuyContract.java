/*
 * Queries and changes the one-key-buy switch; the view shows or hides it and updates its status.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;

/**
 * 一键买入: state of the one-key-buy switch and its change.
 */
public interface OneKeyBuyContract {

    interface OneKeyBuyView {
        void showLoading();

        void dismissLoading();

        void showOneKeyBuy(OneKeyBuyResp oneKeyBuyResp);

        void hideOneKeyBuy();

        void showGuideView();

        /**
         * The status arrives as a String.
         */
        void updateOneKeyBuySts(String status);
    }

    /**
     * Has no start stage, unlike the callback that sets the status.
     */
    interface QueryOneKeyBuyStsCallback {
        void onRpcSuccess(OneKeyBuyResp oneKeyBuyResp);

        void onRpcFail();
    }

    interface SetOneKeyBuyStsCallback {
        void onRpcStart();

        void onRpcSuccess(Response response);

        void onRpcFail();
    }
}
