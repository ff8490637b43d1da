/*
 * Queries one fund's info and passes it on only when it actually contains funds, returning the
 * Disposable so the caller can cancel.
 */
package com.miratia.client.trade.trade.interactor;

import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.trade.trade.contract.FundInfoContract;

import io.reactivex.disposables.Disposable;

public class FundInfoInteractor {

    public Disposable queryFundInfo(final String fundCode, final FundInfoContract.FundInfoCallback callback, final boolean showToast) {
        return ConfigManagerRpcService.queryFundInfo(fundCode, new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcSuccess(FundInfoResp result, boolean isCache) {
                super.onRpcSuccess(result, isCache);
                // When fundInfos is empty, the callback hears nothing at all. Start and failure
                // are not overridden either, so an empty result and a failed request look the same
                // to the caller.
                if(!ListUtils.isEmpty(result.fundInfos)) {
                    callback.onRpcSuccess(result);
                }
            }

            @Override
            public boolean useDefaultToast() {
                // The caller's showToast flag decides whether the adapter's default toast is used.
                return showToast;
            }
        });
    }

}
