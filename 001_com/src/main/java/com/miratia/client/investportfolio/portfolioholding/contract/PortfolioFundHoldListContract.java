package com.miratia.client.investportfolio.portfolioholding.contract;

import com.miratia.app.ifinance.share.resp.combine.HoldHomepageResp;

/**
 * 组合持有列表: the current portfolio holdings.
 */
public interface PortfolioFundHoldListContract {

    interface PortfolioFundHoldListActivityView {

        void showLoading();

        void dismissLoading();

        void loadDataSuccess(HoldHomepageResp respData);

        void loadDataFail();

        void showNoDataView();
    }

    /**
     * Fed by PortfolioFundHoldInteractor; the RPC error text is not passed on.
     */
    interface HoldHomepageCallBack {

        void onHoldHomepageStart();

        void onHoldHomepageSuccess(HoldHomepageResp resp);

        void onHoldHomepageFail();
    }
}
