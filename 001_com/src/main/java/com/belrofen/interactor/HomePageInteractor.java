/*
 * Wraps the home RPC layer and adapts its callbacks to the home-page contract callbacks. Three
 * requests are exposed: a cached copy of the index page, a live index-page query and a
 * smart-reminder query. Each one unpacks the response into the fields the contract expects: the
 * fixed and elastic card collections, or the single reminder card. A null response is dropped, and
 * no contract callback fires for it.
 */
package com.belrofen.interactor;

import android.support.annotation.NonNull;

import com.miratia.app.ifinance.share.resp.indexpage.IndexPageResp;
import com.miratia.app.ifinance.share.resp.indexpage.SmartReminderResp;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.HomeRpcService;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheCallback;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheUtils;
import com.belrofen.contract.HomePageContract;

import io.reactivex.disposables.Disposable;

public class HomePageInteractor {

    public HomePageInteractor() {
    }

    /**
     * Returns nothing, so this cache read cannot be cancelled by the caller.
     */
    public void queryIndexPageInfoCache(final HomePageContract.IndexCacheCallback callback) {
        RpcCacheUtils.homeIndexPageInfo(new RpcCacheCallback<IndexPageResp>() {
            @Override
            public void onSuccess(IndexPageResp data) {
                // A null cached response triggers neither onCacheSuccess nor onCacheFail, so the
                // caller hears nothing.
                if(data!=null){
                    callback.onCacheSuccess(data.fixedViewCardMap,data.elasticViewCardList);
                }
            }

            @Override
            public void onFail() {
                callback.onCacheFail();
            }
        });
    }

    /**
     * The returned Disposable lets the caller cancel the request. The callback sees onStart first,
     * then onSuccess or onFail.
     */
    public Disposable queryIndexPageInfo(@NonNull final HomePageContract.IndexRpcCallback callback) {
       return HomeRpcService.queryIndexPageInfo(new RpcCallbackAdapter<IndexPageResp>() {
            @Override
            public void onRpcStart() {
                callback.onStart();
            }

            @Override
            public void onRpcSuccess(IndexPageResp data, boolean isFromCache) {
                super.onRpcSuccess(data, isFromCache);
                // After onStart, a null live response leaves the caller without any closing
                // callback.
                if(data!=null){
                    callback.onSuccess(data.fixedViewCardMap,data.elasticViewCardList);
                }
            }

            @Override
            public void onRpcFail(String toast) {
                callback.onFail(toast);
            }
        });
    }

    /**
     * Only success is forwarded. There is no start or fail hook for the contract callback.
     */
    public Disposable querySmartReminder(@NonNull final HomePageContract.RemindRpcCallback callback) {
       return HomeRpcService.querySmartReminder(new RpcCallbackAdapter<SmartReminderResp>() {
            @Override
            public void onRpcSuccess(SmartReminderResp data, boolean isFromCache) {
                super.onRpcSuccess(data, isFromCache);
                if (data != null) {
                    callback.onSuccess(data.viewCard);
                }
            }

            @Override
            public boolean useDefaultToast() {
                return false;
            }
        });
    }
}
