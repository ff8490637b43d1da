/*
 * Declares the view for a dialog that turns on one-key buy, and the callback for the request that
 * sets its status: start, then success with the response or failure.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.Response;

public class OneKeyBuyDialogContract {

    public interface OneKeyBuyDialogView{
        void showLoading();

        void dismissLoading();

        void callBackOpenSuccess();
    }

    public interface SetOneKeyBuyStsCallBack {
        void onRpcStart();
        void onRpcSuccess(Response response);
        void ontRpcFail();
    }
}
