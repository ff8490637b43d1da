/*
 * Drives the salary record list screen. requestSalaryRecordList asks SalaryRecordListInteractor
 * for held assets and maps the callback events onto RecordListView. Loading is shown at start and
 * hidden on completion, which the interactor signals before both success and failure. The outcome
 * then selects exactly one of three views: the data list, the empty state or the network error.
 */
package com.miratia.client.directedinvest.directedinvest.presenter;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;
import com.miratia.client.directedinvest.directedinvest.contract.SalaryRecordListContract;
import com.miratia.client.directedinvest.directedinvest.interactor.SalaryRecordListInteractor;
import com.miratia.client.thutils.api.ListUtils;

public class SalaryReocrdListPresenter {

    private SalaryRecordListContract.RecordListView mView;
    private SalaryRecordListInteractor mInteractor;
    public SalaryReocrdListPresenter(SalaryRecordListInteractor mInteractor, SalaryRecordListContract.RecordListView mView){
        this.mInteractor = mInteractor;
        this.mView = mView;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Takes no arguments, because the interactor sends fixed query parameters. Repeating the call
     * (for example on a retry) reruns the same request.
     */
    public void requestSalaryRecordList(){
        mInteractor.requestSalaryRecordList(new SalaryRecordListContract.RecordListCallBack() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRequestComplete() {
                mView.dismissLoading();
            }

            @Override
            public void onRequestStart() {
                mView.showLoading();
            }

            @Override
            public void onRequestFail(String msg) {
                // The RPC failure message is passed to the network-error view as received.
                mView.showNetErrorView(msg);
            }

            @Override
            public void onRequestSuccess(AssetsHoldResp response) {
                // Data is shown only when assetsHold exists and ListUtils reports its asset info
                // list as non-empty. A missing assetsHold and an empty list both lead to
                // showNoDataView. For example, a response whose assetsHold holds zero asset infos
                // shows the empty view rather than an error.
                if(response.assetsHold!=null&&!ListUtils.isEmpty(response.assetsHold.getAssetsInfos())){
                    mView.loadDataSuccess(response);
                }else {
                    mView.showNoDataView();
                }
            }
        });
    }


}
