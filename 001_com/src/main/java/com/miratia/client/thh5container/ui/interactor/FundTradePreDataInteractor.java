/*
 * Adapts the fund-info RPC to the contract's QueryFundInfoCallBack. queryFundInfo starts
 * ConfigManagerRpcService.queryFundInfo and forwards its start, success and failure events
 * one-to-one to the given callback; completion is not forwarded.
 */
package com.miratia.client.thh5container.ui.interactor;

import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.thh5container.ui.contract.FundTradePreDataContract;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;

public class FundTradePreDataInteractor {

    public void queryFundInfo(String fundCode, final FundTradePreDataContract.QueryFundInfoCallBack callBack) {
        ConfigManagerRpcService.queryFundInfo(fundCode, new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();

                // A null callback is allowed: the RPC still runs, and its events then reach only
                // the adapter's own super handlers.
                if (callBack != null) {
                    callBack.onQueryFundInfoStart();
                }
            }

            @Override
            public void onRpcSuccess(FundInfoResp response, boolean isCacheData) {
                // Cached and fresh responses are forwarded alike; isCacheData is not passed on.
                super.onRpcSuccess(response, isCacheData);

                if (callBack != null) {
                    callBack.onQueryFundInfoSuccess(response);
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);

                if (callBack != null) {
                    callBack.onQueryFundInfoFail(errorMsg);
                }
            }

            @Override
            public void onRpcCompleted() {
                super.onRpcCompleted();

            }
        });
    }

}
