/*
 * Loads the current holdings through the interactor and maps its callbacks onto the hold list
 * view. The interactor's start callback shows loading, and success hides it before handing over
 * the response. A null response counts as no data rather than a failure. A failed call goes to
 * loadDataFail with no detail.
 */
package com.miratia.client.investportfolio.portfolioholding.presenter;

import com.miratia.app.ifinance.share.resp.combine.HoldHomepageResp;
import com.miratia.client.investportfolio.portfolioholding.contract.PortfolioFundHoldListContract;
import com.miratia.client.investportfolio.portfolioholding.interactor.PortfolioFundHoldInteractor;

/**
 * 组合持有列表 Presenter.
 */
public class PortfolioFundHoldListPresenter {

    private PortfolioFundHoldListContract.PortfolioFundHoldListActivityView view;
    /**
     * Does the RPC work; this presenter only decides which view method each outcome reaches.
     */
    private PortfolioFundHoldInteractor interactor;

    public PortfolioFundHoldListPresenter(PortfolioFundHoldListContract.PortfolioFundHoldListActivityView view,
                                          PortfolioFundHoldInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    /**
     * Each call runs the RPC again; nothing is cached here between calls.
     */
    public void loadData() {
        interactor.holdHomepage(new PortfolioFundHoldListContract.HoldHomepageCallBack() {
            @Override
            public void onHoldHomepageStart() {
                view.showLoading();
            }

            @Override
            public void onHoldHomepageSuccess(HoldHomepageResp resp) {
                view.dismissLoading();
                // No response at all: nothing to show, so the empty view stands in.
                if (resp == null) {
                    view.showNoDataView();
                } else {
                    view.loadDataSuccess(resp);
                }
            }

            @Override
            public void onHoldHomepageFail() {
                // Only loadDataFail is called on this path; dismissLoading is not, so hiding the
                // loading state is left to that view method.
                view.loadDataFail();
            }
        });
    }
}
