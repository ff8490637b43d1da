package com.miratia.client.investportfolio.portfolioholding.contract;

import com.miratia.app.ifinance.share.trans.TransPreInfo;

/**
 * 组合详情H5页面: purchase status of the portfolio shown in the page.
 */
public interface PortfolioFundDetailH5Contract {

    interface PortfolioFundDetailH5FUndStatusView {

        void loadFundStatusSuccess(TransPreInfo transPreInfo);

        void loadFundStatusFail();
    }

    /**
     * Fed by PortfolipFundDetailH5Interactor; the RPC error text is not passed on.
     */
    interface QueryApplyPreCallback {

        void onQueryApplyPreSuccess(TransPreInfo transPreInfo);

        void onQueryApplyPreFail();
    }
}
