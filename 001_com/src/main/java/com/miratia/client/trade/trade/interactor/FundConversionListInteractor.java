/*
 * Fetches the funds that one fund can be converted into for a user, and hands the callback two
 * lists: non-money funds and money funds.
 */
package com.miratia.client.trade.trade.interactor;

import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.trade.trade.contract.FundConversionListContract;

public class FundConversionListInteractor {

    /**
     * No Disposable is returned and no onRpcStart override exists, so the caller can neither
     * cancel the request nor learn when it starts.
     */
    public void queryFundConversionList(final String fundCode, final String uid, final FundConversionListContract.OnQueryFundConversionListCallBack callBack) {
        ConfigManagerRpcService.listConvertFund(new RpcCallbackAdapter<FundInfoResp>() {

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean isCache) {
                super.onRpcSuccess(result, isCache);
                // The response is split into its non-money and money fund lists, in that order,
                // matching onSucceed's parameter order.
                callBack.onSucceed(result.getNotMoneyFundInfos(), result.getMoneyFundInfos());
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                callBack.onFailed(errorMsg);
            }

            }, fundCode, uid);
    }
}
