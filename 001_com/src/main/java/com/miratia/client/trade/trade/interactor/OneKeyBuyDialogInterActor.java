/*
 * Sends a single request that sets a one-key-buy status, reporting its start, failure and success
 * to an optional callback.
 */
package com.miratia.client.trade.trade.interactor;

import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.trade.trade.contract.OneKeyBuyDialogContract;

public class OneKeyBuyDialogInterActor {

    /**
     * callBack may be null. Every event checks it, so the request still goes out with no one
     * listening.
     */
    public void setOneKeyBuySts(final OneKeyBuyDialogContract.SetOneKeyBuyStsCallBack callBack) {
        // The method takes no input and always sends the fixed argument "1". No Disposable is
        // returned, so the request cannot be cancelled by the caller.
        TransRpcService.setOneKeyBuySts(new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                if (callBack != null) {
                    callBack.onRpcStart();
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                if (callBack != null) {
                    callBack.ontRpcFail();
                }
            }

            @Override
            public void onRpcSuccess(Response result, boolean isCache) {
                super.onRpcSuccess(result, isCache);
                if (callBack != null) {
                    callBack.onRpcSuccess(result);
                }
            }
        },"1");
    }

}
