/*
 * Forwards the holdings home page RPC to a HoldHomepageCallBack. Start, success and failure of the
 * RPC map one to one onto the three callback methods. The cache flag and the error text are
 * dropped, so callers cannot tell cached data or why a call failed.
 */
package com.miratia.client.investportfolio.portfolioholding.interactor;

import com.miratia.app.ifinance.share.resp.combine.HoldHomepageResp;
import com.miratia.client.investportfolio.portfolioholding.contract.PortfolioFundHoldListContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.portfolioRpcService.PortfolioRpcService;

/**
 * 组合持有列表: loads the holdings home page (combineProd.holdHomepage).
 */
public class PortfolioFundHoldInteractor {

    public void holdHomepage(final PortfolioFundHoldListContract.HoldHomepageCallBack callBack) {
        PortfolioRpcService.holdHomepage(new RpcCallbackAdapter<HoldHomepageResp>() {
            @Override
            public void onRpcStart() {
                callBack.onHoldHomepageStart();
            }

            @Override
            public void onRpcSuccess(HoldHomepageResp resp, boolean cache) {
                // The response is passed on unchecked, null included; the presenter decides what a
                // null response means.
                callBack.onHoldHomepageSuccess(resp);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // errorMsg is discarded; the callback only learns that the call failed.
                callBack.onHoldHomepageFail();
            }
        });
    }
}
