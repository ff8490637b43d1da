/*
 * Wraps the home image RPC so callers see only start, success and fail callbacks. Each RPC event
 * first runs the adapter's own handling through super, then forwards to the given callback.
 */
package com.alipay.android.phone.client.launcher.interactor;

import com.alipay.android.phone.client.launcher.callback.TabLayoutViewCallBack;
import com.miratia.app.ifinance.share.resp.homepage.HomeImgResp;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.HomeRpcService;

public class TabLayoutViewInteractor {
    public void homeImgInfo(TabLayoutViewCallBack.RequestHomeImgInfoCallBack callBack) {
        HomeRpcService.homeImgInfo(new RpcCallbackAdapter<HomeImgResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(HomeImgResp homeImgResp, boolean isCache) {
                super.onRpcSuccess(homeImgResp, isCache);
                callBack.onRequestSuccess(homeImgResp);
            }

            @Override
            public void onRpcFail(String msg) {
                super.onRpcFail(msg);
                callBack.onRequestFail();
            }

            @Override
            public boolean useDefaultToast() {
                return false;
            }
        });
    }
}
