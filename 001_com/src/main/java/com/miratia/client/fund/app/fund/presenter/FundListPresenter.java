/*
 * Loads the tab names for a fund list screen through FundListInteractor and passes them to
 * FundListContract.View, showing a loading indicator around the call. Both public methods use the
 * same interactor query and identical callback handling, differing only in the type string they
 * send.
 */
package com.miratia.client.fund.app.fund.presenter;

import com.miratia.app.ifinance.share.resp.KeyValueResp;
import com.miratia.client.fund.app.fund.contract.FundListContract;
import com.miratia.client.fund.app.fund.interactor.FundListInteractor;

public class FundListPresenter {

    private FundListContract.View mView;
    private FundListInteractor mInteractor;
    /**
     * 0 makes queryAllFundTypeByType request type "0"; any other value makes it request "2".
     */
    private int mFundListType = 0;

    public FundListPresenter(FundListContract.View view, int fundListType) {
        mView = view;
        mInteractor = new FundListInteractor();
        mFundListType = fundListType;
    }

    public void queryAllFundTypeByType() {
        mInteractor.queryAllFundTypeByType(new FundListContract.FundListInteractorCallBack() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onRpcSuccess(KeyValueResp result) {
                mView.setTabs(result.getFundTypePairs());
            }

            @Override
            public void onRpcFail() {
                // Loading is hidden here before the error is reported, in addition to the hide in
                // onRpcCompleted.
                mView.hideLoading();
                mView.onNetError();
            }
        }, mFundListType == 0 ? "0" : "2");
    }

    public void queryValuationTypeByType() {
        mInteractor.queryAllFundTypeByType(new FundListContract.FundListInteractorCallBack() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onRpcSuccess(KeyValueResp result) {
                mView.setTabs(result.getFundTypePairs());
            }

            @Override
            public void onRpcFail() {
                mView.hideLoading();
                mView.onNetError();
            }
        }, "1");
    }
}
