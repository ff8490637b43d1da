/*
 * Runs the strategy conversion query for one portfolio code and turns its outcome into view calls.
 * Loading is shown when the RPC starts and hidden before every result. A response with records
 * fills the list, a null response or empty list shows the no-data view, and a failure shows the
 * network error view.
 */
package com.miratia.client.investportfolio.portfolioholding.presenter;

import com.miratia.app.ifinance.share.resp.combine.StrategyConvertResp;
import com.miratia.client.investportfolio.portfolioholding.contract.ConversionRecordContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.portfolioRpcService.PortfolioRpcService;
import com.miratia.client.thutils.api.ListUtils;

/**
 * 转换记录页 Presenter: loads the conversion records (combineProd.queryStrategyConvert).
 */
public class ConversionRecordPresenter {

    /**
     * Held for the presenter's whole life; every RPC callback writes to it directly.
     */
    private ConversionRecordContract.ConversionRecordActivityView view;

    public ConversionRecordPresenter(ConversionRecordContract.ConversionRecordActivityView view) {
        this.view = view;
    }

    public void requestConversionRecord(String portfolioCode) {
        PortfolioRpcService.queryStrategyConvert(new RpcCallbackAdapter<StrategyConvertResp>() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(StrategyConvertResp resp, boolean cache) {
                view.dismissLoading();
                // The no-data view covers both a null response and a response whose item list is
                // empty.
                if (resp != null && !ListUtils.isEmpty(resp.getStategyConvertItems())) {
                    view.setRecyclerViewData(resp.getStategyConvertItems());
                } else {
                    view.showNoDataView();
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // Loading is hidden first so the error view is not left under a spinner.
                view.dismissLoading();
                view.showNetErrorView();
            }
        }, portfolioCode);
    }
}
