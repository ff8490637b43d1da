package com.miratia.client.investportfolio.portfolioholding.interactor;

import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.client.investportfolio.portfolioholding.contract.PortfolioFundDetailH5Contract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;

/**
 * 组合详情H5页面: queries whether the portfolio can be bought.
 */
public class PortfolipFundDetailH5Interactor {

    /**
     * The same button-status query as the hold details page, with "1" for the apply (buy) side.
     */
    public void queryApplyPre(final PortfolioFundDetailH5Contract.QueryApplyPreCallback callback, String portfolioCode) {
        TransRpcService.queryTransButtonStatus(new RpcCallbackAdapter<TransPreResp>() {
            @Override
            public void onRpcSuccess(TransPreResp repData, boolean toasted) {
                callback.onQueryApplyPreSuccess(repData == null ? null : repData.transPreInfo);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callback.onQueryApplyPreFail();
            }
        }, portfolioCode, "1");
    }
}
