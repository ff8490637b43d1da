/*
 * Wraps the two one-key buy switch RPCs, translating each RpcCallbackAdapter into the matching
 * OnePaySwitchContract callback so the presenter sees only start, success and failure, without the
 * cache flag.
 */
package com.miratia.client.property.grandwallet.interactor;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.client.property.grandwallet.contract.OnePaySwitchContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;

public class OnePaySwitchInteractor {
    /**
     * 查询一键操作开关状态
     */
    public void queryOneKeyBuySts(OnePaySwitchContract.CallBack callBack) {
        TransRpcService.queryOneKeyBuySts(new RpcCallbackAdapter<OneKeyBuyResp>() {
            @Override
            public void onRpcStart() {
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(OneKeyBuyResp oneKeyBuyResp, boolean fromCache) {
                // The adapter's own success handling runs first, then the response is forwarded;
                // whether it came from cache is not passed on.
                super.onRpcSuccess(oneKeyBuyResp, fromCache);
                callBack.onRpcSuccess(oneKeyBuyResp);
            }

            @Override
            public void onRpcFail(String msg) {
                // The failure message is passed through to the callback as received.
                super.onRpcFail(msg);
                callBack.onRpcFail(msg);
            }

            // Completion is only delegated to the adapter, since the contract callbacks have no
            // completion hook.
            @Override
            public void onRpcCompleted() {
                super.onRpcCompleted();
            }
        }, TransRpcService.ONE_KEY_TYPE_SETTING, "");
    }

    /**
     * 设置一键操作开关
     */
    public void setOneKeyBuySts(OnePaySwitchContract.CallBackOpen callBack, final String status) {
        // The status string goes to the service unchanged; the presenter supplies "1" for a
        // checked switch and "0" otherwise.
        TransRpcService.setOneKeyBuySts(new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcStart() {
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(Response response, boolean fromCache) {
                super.onRpcSuccess(response, fromCache);
                callBack.onRpcSuccess(response);
            }

            @Override
            public void onRpcFail(String msg) {
                super.onRpcFail(msg);
                callBack.onRpcFail(msg);
            }

            @Override
            public void onRpcCompleted() {
                super.onRpcCompleted();
            }
        }, status);
    }
}
