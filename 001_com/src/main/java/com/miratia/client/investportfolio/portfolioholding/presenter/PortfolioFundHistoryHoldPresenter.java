/*
 * Loads the portfolios the user held before and maps the RPC outcome onto the history view.
 * Loading shows on RPC start and is hidden before any result is handled. A response with history
 * entries goes to showContent, a null response or empty list to showEmpty, and a failed call to
 * showNetFail.
 */
package com.miratia.client.investportfolio.portfolioholding.presenter;

import com.miratia.app.ifinance.share.resp.combine.HoldHistResp;
import com.miratia.client.investportfolio.portfolioholding.contract.PortfolioFundHistoryHoldContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.portfolioRpcService.PortfolioRpcService;
import com.miratia.client.thutils.api.ListUtils;

/**
 * 组合历史持有 Presenter: loads the history holdings (combineProd.queryCombineProdHoldHist).
 */
public class PortfolioFundHistoryHoldPresenter {

    /**
     * Every RPC callback writes straight to this view.
     */
    private PortfolioFundHistoryHoldContract.View view;

    public PortfolioFundHistoryHoldPresenter(PortfolioFundHistoryHoldContract.View view) {
        this.view = view;
    }

    /**
     * Takes no parameters; the RPC call receives no code from this class.
     */
    public void queryPortfolioHoldHist() {
        PortfolioRpcService.queryCombineProdHoldHist(new RpcCallbackAdapter<HoldHistResp>() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(HoldHistResp resp, boolean cache) {
                view.dismissLoading();
                // Both a null response and an empty combineHists list count as no history.
                if (resp != null && !ListUtils.isEmpty(resp.combineHists)) {
                    view.showContent(resp.combineHists);
                } else {
                    view.showEmpty();
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // Hidden before showNetFail so only the failure state remains.
                view.dismissLoading();
                view.showNetFail();
            }
        });
    }
}
