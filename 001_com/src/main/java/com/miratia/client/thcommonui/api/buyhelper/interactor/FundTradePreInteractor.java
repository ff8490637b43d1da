/*
 * Wraps the remote calls a buy flow makes before opening a trade page: a fund info query and a
 * trade button status query. Each is adapted from RpcCallbackAdapter to FundTradePreContract
 * callbacks. The object keeps no state between calls, so one instance can be reused.
 */
package com.miratia.client.thcommonui.api.buyhelper.interactor;

import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.client.thcommonui.api.buyhelper.contract.FundTradePreContract;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;

public class FundTradePreInteractor {
    public FundTradePreInteractor() {
    }

    /**
     * Accepts a null callBack and calls each super adapter method before forwarding, so the base
     * adapter handling runs first.
     */
    public void queryFundInfo(String fundCode, final FundTradePreContract.FundInfoCallback callBack) {
        ConfigManagerRpcService.queryFundInfo(fundCode, new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                if (callBack != null)
                    callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(FundInfoResp resp, boolean isNetSuccess) {
                super.onRpcSuccess(resp, isNetSuccess);
                if (callBack != null)
                    callBack.onRpcSuccess(resp);
            }

            @Override
            public void onRpcFail(String pErrorMSG) {
                super.onRpcFail(pErrorMSG);

                if (callBack != null)
                    callBack.onRpcFail(pErrorMSG);
            }
        });
    }

    /**
     * Unlike queryFundInfo, callback must be non-null here, since each event is forwarded without
     * a check, and the adapter's super methods are not called. The fund code and the literal "1"
     * follow the adapter, matching the argument order of queryTransButtonStatus.
     */
    public void queryPortfolioInfo(String fundCode, final FundTradePreContract.PortfolioInfoCallback callback) {
        TransRpcService.queryTransButtonStatus(new RpcCallbackAdapter<TransPreResp>() {
            @Override
            public void onRpcStart() {

                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(TransPreResp pValue, boolean pRpcInvokeFlag) {
                callback.onRpcSuccess(pValue);
            }

            @Override
            public void onRpcFail(String pErrorMSG) {

                callback.onRpcFail(pErrorMSG);
            }
        }, fundCode, "1");
    }
}
