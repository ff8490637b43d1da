/*
 * Wraps the two push-configuration RPCs, reading the current settings and saving new ones, as
 * asynchronous calls. Each method gives RpcManager.SINGLE an RpcCall whose doRpc gets the
 * PushConfigManager proxy and makes the remote call. The result goes to the caller's callback, and
 * the Disposable from RpcManager.SINGLE.async is handed back to the caller.
 */
package com.miratia.client.thrpcservice.api.dataManager;

import com.miratia.app.ifinance.PushConfigManager;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.config.PushConfigVo;
import com.miratia.app.ifinance.share.resp.config.QueryPushConfigResp;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcManager;

import io.reactivex.disposables.Disposable;

public class PushConfigDataManager {

    public static Disposable queryPushConfig(RpcCallback<QueryPushConfigResp> callback) {
        return RpcManager.SINGLE.async(new RpcCall<QueryPushConfigResp>() {
            @Override
            public QueryPushConfigResp doRpc() {
                // The proxy is fetched inside doRpc, so the lookup happens when the call runs
                // rather than when the RpcCall is created.
                PushConfigManager rpcProxy = RpcManager.SINGLE.getRpcProxy(PushConfigManager.class);
                return rpcProxy.queryPushConfig();
            }
        }, callback);
    }

    /**
     * pushConfigVo is final so the anonymous RpcCall can capture it; it is sent as given when
     * doRpc runs.
     */
    public static Disposable savePushConfig(RpcCallback<Response> callback, final PushConfigVo pushConfigVo) {
        return RpcManager.SINGLE.async(new RpcCall<Response>() {
            @Override
            public Response doRpc() {
                PushConfigManager rpcProxy = RpcManager.SINGLE.getRpcProxy(PushConfigManager.class);
                return rpcProxy.savePushConfig(pushConfigVo);
            }
        }, callback);
    }

}
