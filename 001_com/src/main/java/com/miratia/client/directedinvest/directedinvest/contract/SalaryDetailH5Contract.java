/*
 * Declares the two callback contracts that link a trade-status screen to its presenter and
 * interactor. FundInfoCallBack carries RPC lifecycle events up from SalaryDetailH5Interactor to
 * SalaryDetailH5Presenter. TradeStatusView then receives the presenter's loading and result calls.
 */
package com.miratia.client.directedinvest.directedinvest.contract;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;

public class SalaryDetailH5Contract {
    public SalaryDetailH5Contract() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Implemented by the screen. Success delivers the TransPreInfo already extracted from the
     * response. Failure may carry an empty message, because the presenter passes "" when a
     * response has no TransPreInfo.
     */
    public interface TradeStatusView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void showLoading();

        void dismissLoading();

        void loadFundStatusSuccess(TransPreInfo transPreInfo);

        void loadFundStatusFail(String msg);
    }

    /**
     * Implemented inside the presenter. Start and complete bracket each request, so the loading
     * indicator can be shown and hidden around it.
     */
    public interface FundInfoCallBack {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onRequestStart();

        void onRequestSuccess(TransPreResp transPreResp);

        void onRequestFail(String errorMsg);

        void onRequestComplete();
    }
}
