/*
 * Loads a fund's income history and pushes it to an IncomeDetailContract.View. The screen first
 * stores the four query codes through the setters. It then calls the public listHistoryAssets,
 * which reads those fields at call time and hands them, with a callback, to
 * IncomeDetailInteractor. The callback brackets the request with showLoading and dismissLoading.
 * On success it routes the response into either the income list or the empty state.
 */
package com.miratia.client.property.property.presenter;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.asset.HistoryAssetsResp;
import com.miratia.client.property.property.contract.IncomeDetailContract;
import com.miratia.client.property.property.interactor.IncomeDetailInteractor;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class IncomeDetailPresenter extends ThBasePresenter {

    private IncomeDetailContract.View view;
    private IncomeDetailInteractor interactor;

    /**
     * These stay null until the matching setter runs; a request made before then sends null for
     * that code.
     */
    private String fundCode;
    private String portfolioCode;
    private String fundModule;
    private String sellSource;

    public IncomeDetailPresenter(IncomeDetailContract.View view) {
        this.view = view;
        this.interactor = new IncomeDetailInteractor();
    }

    /**
     * Also serves as the screen's retry action, so each call resends whatever codes were last set.
     */
    public void listHistoryAssets() {
        listHistoryAssets(fundCode, portfolioCode, fundModule, sellSource);
    }

    private void listHistoryAssets(String fundCode, String portfolioCode, String fundModule, String sellSource) {
        this.interactor.listHistoryAssets(new IncomeDetailContract.Callback() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(HistoryAssetsResp resp) {
                view.dismissLoading();
                handleRpcResult(resp);
            }

            @Override
            public void onRpcFail(String errMsg) {
                view.dismissLoading();
                view.onRpcFail(errMsg);
            }
        }, fundCode, portfolioCode, fundModule, sellSource);
    }

    private void handleRpcResult(HistoryAssetsResp resp) {

        // The return figure is pushed before the empty check, so a view whose showEmpty rewrites
        // the same header text ends up with the empty-state wording.
        this.view.showPositionReturn(resp.positionReturn);

        final List<AssetsInfo> assetsInfos = resp.assetsInfos;
        if (ListUtils.isEmpty(assetsInfos)) {
            this.view.showEmpty();
        } else {
            this.view.showIncomeDetailList(assetsInfos);
        }
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public void setPortfolioCode(String portfolioCode) {
        this.portfolioCode = portfolioCode;
    }

    public void setFundModule(String fundModule) {
        this.fundModule = fundModule;
    }

    public void setSellSource(String sellSource) {
        this.sellSource = sellSource;
    }
}
