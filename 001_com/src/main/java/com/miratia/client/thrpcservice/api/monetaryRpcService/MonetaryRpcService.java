/*
 * Offers one cancellable request for the wallet home screen. The RpcCall fetches an HWalletResp
 * through the HWalletManager proxy from RpcManager.SINGLE, stores it with
 * RpcCacheUtils.saveHWalletHomeCache and then returns it, and RpcManager hands it to the callback.
 */
package com.miratia.client.thrpcservice.api.monetaryRpcService;

import com.miratia.app.ifinance.HWalletManager;
import com.miratia.app.ifinance.share.resp.wallet.HWalletResp;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcManager;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheUtils;

import io.reactivex.disposables.Disposable;

public class MonetaryRpcService extends BaseRpcService{
    private static final String TAG = "message";

    /**
     * 货币基金首页查询
     */
    public static Disposable queryHWalletHome(RpcCallback<HWalletResp> callback) {
        return RpcManager.SINGLE.async(new RpcCall<HWalletResp>() {
            @Override
            public HWalletResp doRpc() {
                HWalletResp result = RpcManager.SINGLE.getRpcProxy(HWalletManager.class).queryHWalletHome();
                // The response is saved inside doRpc before it is returned, so the cache already
                // holds the same response by the time the callback receives it.
                RpcCacheUtils.saveHWalletHomeCache(result);
                return result;
            }
        },callback);
    }
}
