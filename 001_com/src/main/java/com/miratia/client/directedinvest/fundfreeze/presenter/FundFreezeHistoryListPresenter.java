/*
 * Presenter for the history list of a fund's freeze records: it gives the caller-supplied
 * interactor an anonymous callback that forwards start and finish to the view's loading calls and
 * the response or failure to its list methods. The interactor calls onFinish before the result, so
 * the loading indicator is gone when the list or the failure reaches the view.
 */
package com.miratia.client.directedinvest.fundfreeze.presenter;

import com.miratia.app.ifinance.share.freeze.resp.FreezeManagerResp;
import com.miratia.client.directedinvest.fundfreeze.contract.FundFreezeHistoryListContract;
import com.miratia.client.directedinvest.fundfreeze.interactor.FundFreezeHistoryListInteractor;

public class FundFreezeHistoryListPresenter {
    private FundFreezeHistoryListContract.FundFreezeHistoryListView mView;
    private FundFreezeHistoryListInteractor mInteractor;
    public FundFreezeHistoryListPresenter(FundFreezeHistoryListContract.FundFreezeHistoryListView mView, FundFreezeHistoryListInteractor mContract){
        this.mView = mView;
        this.mInteractor = mContract;
    }

    /**
     * A new callback is created per request, so each call reports only its own RPC's events to the
     * view, and a second call does not cancel the first.
     */
    public void listHistoryFreezeRecords(String fundCode){
        mInteractor.listHistoryFreezeRecords(new FundFreezeHistoryListContract.FundFreezeHistoryListCallBack(){
            @Override
            public void onStart() {
                mView.startLoading();
            }

            @Override
            public void onFinish() {
                mView.dismissLoading();
            }

            @Override
            public void listHistoryFreezeRecords(FreezeManagerResp resp) {
                mView.listHistoryFreezeRecords(resp);
            }

            @Override
            public void listHistoryFreezeRecordsFail() {
                mView.listHistoryFreezeRecordsFail();
            }

        },fundCode);

    }
}
