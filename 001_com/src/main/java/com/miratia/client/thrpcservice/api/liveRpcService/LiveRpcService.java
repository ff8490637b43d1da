/*
 * Two static wrappers around the LiveManager login and logout calls. Each passes an RpcCall to
 * RpcManager.SINGLE.async together with the caller's RpcCallbackAdapter and returns the Disposable
 * from async.
 */
package com.miratia.client.thrpcservice.api.liveRpcService;

import com.miratia.app.ifinance.LiveManager;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.vendor.GooseResp;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.RpcManager;

import io.reactivex.disposables.Disposable;

public class LiveRpcService extends BaseRpcService
{
    public static Disposable login(RpcCallbackAdapter<GooseResp> adapter)
    {
        return RpcManager.SINGLE.async(new RpcCall<GooseResp>() {
            @Override
            public GooseResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(LiveManager.class)
                        .login();
            }
        },adapter);
    }

    /**
     * token is captured as a final parameter and passed unchanged to logout; login, by contrast,
     * takes no argument.
     */
    public static Disposable logout(RpcCallbackAdapter<Response> adapter, final String token) {
        return RpcManager.SINGLE.async(new RpcCall<Response>() {
            @Override
            public Response doRpc() {
                return RpcManager.SINGLE.getRpcProxy(LiveManager.class)
                        .logout(token);
            }
        },adapter);
    }
}
