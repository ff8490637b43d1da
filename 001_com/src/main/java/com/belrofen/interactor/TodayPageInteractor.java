/*
 * Adapts the home-info cache, the live home-info RPC and the sign-in-page RPC to the today-page
 * contract callbacks. Unlike the home-page interactor, responses are passed on without a null
 * check, so callers must handle null data themselves. Each live query calls the adapter's super
 * method first and then forwards the event. Failure reaches the contract only as a bare onRpcFail,
 * and the toast text is not passed on. None of these methods return a handle for cancelling.
 */
package com.belrofen.interactor;

import com.miratia.app.ifinance.share.resp.gold.SignInPageResp;
import com.miratia.app.ifinance.share.resp.homepage.HomeResp;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.HomeRpcService;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheCallback;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheUtils;
import com.belrofen.contract.TodayPageContract;

public class TodayPageInteractor {
    public TodayPageInteractor() {
    }

    public void homeInfoCache(final TodayPageContract.HomeInfoCacheCallback callback){
        RpcCacheUtils.homeInfoCache(new RpcCacheCallback<HomeResp>() {
            @Override
            public void onSuccess(HomeResp data) {
                // Passed through even when null. Only onFail routes to onCacheFail.
                callback.onCacheSuccess(data);
            }

            @Override
            public void onFail() {
                callback.onCacheFail();
            }
        });
    }

    public void homeInfo(final TodayPageContract.HomeInfoCallback callback){
        HomeRpcService.homeInfo(new RpcCallbackAdapter<HomeResp>(){
            @Override
            public void onRpcStart() {
                // The super call keeps the adapter's own start handling before the contract is
                // notified.
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(HomeResp data, boolean isFromCache) {
                super.onRpcSuccess(data, isFromCache);
                // isFromCache is dropped, so the caller cannot tell a cached result from a fresh
                // one.
                callback.onRpcSuccess(data);
            }

            @Override
            public void onRpcFail(String toast) {
                super.onRpcFail(toast);
                // The toast string stops here, because the contract failure callback takes no
                // argument.
                callback.onRpcFail();
            }
        });
    }

    /**
     * 签到页面信息查询
     */
    public void querySignInPage(final TodayPageContract.QuerySignInPageCallback callback){
        // Same start, success and fail wiring as homeInfo, but against the lottery service.
        LotteryRpcService.querySignInPage(new RpcCallbackAdapter<SignInPageResp>(){
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(SignInPageResp data, boolean isFromCache) {
                super.onRpcSuccess(data, isFromCache);
                callback.onRpcSuccess(data);
            }

            @Override
            public void onRpcFail(String toast) {
                super.onRpcFail(toast);
                callback.onRpcFail();
            }

            @Override
            public boolean useDefaultToast() {
                return false;
            }
        });
    }
}
