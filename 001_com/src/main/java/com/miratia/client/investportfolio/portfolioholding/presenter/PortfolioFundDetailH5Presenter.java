/*
 * Asks the interactor whether a portfolio can be bought and reports the outcome to the H5 detail
 * page. The view gets loadFundStatusSuccess only with a non-null TransPreInfo; a missing one and
 * an RPC failure both end in loadFundStatusFail. The presenter keeps no state besides its view and
 * interactor, so each call of queryApplyPre is independent.
 */
package com.miratia.client.investportfolio.portfolioholding.presenter;

import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.investportfolio.portfolioholding.contract.PortfolioFundDetailH5Contract;
import com.miratia.client.investportfolio.portfolioholding.interactor.PortfolipFundDetailH5Interactor;

/**
 * 组合详情H5页面 Presenter: passes the purchase status of the portfolio to the page.
 */
public class PortfolioFundDetailH5Presenter {

    private PortfolioFundDetailH5Contract.PortfolioFundDetailH5FUndStatusView view;
    /**
     * Supplied by the caller, so a different interactor can be passed in without changing this
     * class.
     */
    private PortfolipFundDetailH5Interactor interactor;

    public PortfolioFundDetailH5Presenter(PortfolioFundDetailH5Contract.PortfolioFundDetailH5FUndStatusView view,
                                          PortfolipFundDetailH5Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    /**
     * Each call starts a new query; overlapping calls each report their own result to the view.
     */
    public void queryApplyPre(String portfolioCode) {
        interactor.queryApplyPre(new PortfolioFundDetailH5Contract.QueryApplyPreCallback() {
            @Override
            public void onQueryApplyPreSuccess(TransPreInfo transPreInfo) {
                // A response without transPreInfo counts as a failed query.
                if (transPreInfo != null) {
                    view.loadFundStatusSuccess(transPreInfo);
                } else {
                    view.loadFundStatusFail();
                }
            }

            @Override
            public void onQueryApplyPreFail() {
                // An RPC failure gives the same view call as an empty response, so the page cannot
                // tell them apart.
                view.loadFundStatusFail();
            }
        }, portfolioCode);
    }
}
