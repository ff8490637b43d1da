/*
 * Wraps the fund-manager RPC that lists fund valuations and turns its adapter events into
 * ListFundValuationCallBack calls for a presenter. Each event first runs the adapter's base
 * behaviour and then forwards to the callback if one was given. With a null callback the request
 * is still sent, but nobody hears the result.
 */
package com.miratia.client.indexfund.area.interactor;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.app.ifinance.share.fund.FundVO;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.indexfund.area.contract.PerformanceRankingsContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;

public class FundValuationInteractor {

    public void listFundValuation(final PerformanceRankingsContract.ListFundValuationCallBack callBack,FundVO fundVO) {
        FundManagerRpcService.listFundValuation(new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                if (callBack != null) {
                    callBack.onLoadStart();
                }
            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                if (callBack != null) {
                    callBack.onLoadSuccess(result);
                    // Finish comes after success, so the presenter can hide its loading indicator
                    // once the results are in place.
                    callBack.onLoadFinish();
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                // An exception thrown by the callback's fail or finish handling is logged and not
                // rethrown out of onRpcFail; the success path has no such guard.
                try {
                    if (callBack != null) {
                        callBack.onLoadFail(errorMsg);
                        callBack.onLoadFinish();
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("FundValuation", e);
                }
            }

            @Override
            public void onRpcCompleted() {
                super.onRpcCompleted();
            }
        },fundVO);
    }
}
