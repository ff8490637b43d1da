/*
 * Connects a trade-status view to SalaryDetailH5Interactor. requestFundStatus registers an
 * anonymous FundInfoCallBack that turns RPC lifecycle events into view calls. Start shows loading
 * and completion hides it. A response counts as success only when it carries a TransPreInfo.
 */
package com.miratia.client.directedinvest.directedinvest.presenter;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.client.directedinvest.directedinvest.contract.SalaryDetailH5Contract;
import com.miratia.client.directedinvest.directedinvest.interactor.SalaryDetailH5Interactor;

public class SalaryDetailH5Presenter {
    private SalaryDetailH5Interactor interactor;
    private SalaryDetailH5Contract.TradeStatusView view;

    public SalaryDetailH5Presenter(SalaryDetailH5Interactor interactor, SalaryDetailH5Contract.TradeStatusView view) {
        this.interactor = interactor;
        this.view = view;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Each call builds a new anonymous callback. Two overlapping requests therefore each drive the
     * same view's loading state independently.
     */
    public void requestFundStatus(String portfolioCode){
        interactor.requestFundStatus(new SalaryDetailH5Contract.FundInfoCallBack() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRequestStart() {
                view.showLoading();
            }

            @Override
            public void onRequestComplete() {
                // The interactor calls this both on completion and ahead of every failure, so
                // loading is hidden before loadFundStatusFail runs.
                view.dismissLoading();
            }

            @Override
            public void onRequestFail(String msg) {
                view.loadFundStatusFail(msg);
            }

            @Override
            public void onRequestSuccess(TransPreResp transPreResp) {
                // A response without transPreInfo is reported as a failure with an empty message.
                // The view therefore gets loadFundStatusSuccess only with a non-null TransPreInfo.
                if(transPreResp.transPreInfo != null) {
                    view.loadFundStatusSuccess(transPreResp.transPreInfo);
                }else {
                    view.loadFundStatusFail("");
                }
            }
        },portfolioCode);
    }
}
