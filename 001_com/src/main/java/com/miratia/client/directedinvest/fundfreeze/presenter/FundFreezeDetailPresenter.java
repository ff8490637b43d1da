/*
 * Presenter for a freeze record's detail: it passes an anonymous callback to the interactor and
 * maps each event straight to the view, start to startLoading, finish to dismissLoading, and the
 * result or failure to the view's detail methods. The interactor calls onFinish first, so loading
 * is dismissed before the detail or the failure is shown.
 */
package com.miratia.client.directedinvest.fundfreeze.presenter;

import com.miratia.app.ifinance.share.freeze.resp.FreezeRecordDetailResp;
import com.miratia.client.directedinvest.fundfreeze.contract.FundFreezeDetailContract;
import com.miratia.client.directedinvest.fundfreeze.interactor.FundFreezeDetailInteractor;

public class FundFreezeDetailPresenter {
    private FundFreezeDetailContract.FundFreezeDetailView mView;
    private FundFreezeDetailInteractor mInteractor;
    /**
     * The interactor is supplied by the caller rather than created here, as the management
     * presenter does.
     */
    public FundFreezeDetailPresenter(FundFreezeDetailContract.FundFreezeDetailView mView,FundFreezeDetailInteractor mContract){
        this.mView = mView;
        this.mInteractor = mContract;
    }

    /**
     * Each call builds a fresh callback, so overlapping requests each report their own events to
     * the same view.
     */
    public void getFreezeRecordDetail(String sheetSerialNo){
        mInteractor.getFreezeRecordDetail(new FundFreezeDetailContract.FundFreezeDetailCallBack() {
            @Override
            public void onStart() {
                mView.startLoading();
            }

            @Override
            public void onFinish() {
                mView.dismissLoading();
            }

            @Override
            public void onLoadRecordDetail(FreezeRecordDetailResp resp) {
                mView.getFreezeRecordDetail(resp);
            }

            @Override
            public void onLoadRecordDetailFail() {

                mView.getFreezeRecordDetailFail();
            }
        }, sheetSerialNo);



    }
}
