/*
 * Connects a conversion-record detail screen to its data source. The presenter passes the record
 * keys to the interactor along with an anonymous callback, and that callback turns each request
 * phase into a view call. It keeps no state beyond the view and interactor it was given. So when
 * the loading indicator, error view and data appear depends entirely on when the interactor
 * invokes the callback.
 */
package com.miratia.client.investportfolio.portfolioholding.presenter;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.TransInfoResp;
import com.miratia.client.investportfolio.portfolioholding.contract.ConversionRecordDetailContract;
import com.miratia.client.investportfolio.portfolioholding.interactor.ConversionRecordDetailInteractor;

public class ConversionRecordDetailPresenter {

    private ConversionRecordDetailContract.ConversionRecordDetailView uiView;

    private ConversionRecordDetailInteractor interactor;

    public ConversionRecordDetailPresenter(ConversionRecordDetailContract.ConversionRecordDetailView uiView,
                                           ConversionRecordDetailInteractor interactor) {
        this.uiView = uiView;
        this.interactor = interactor;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The three keys are passed through unchanged, after the callback, and are not checked for
     * null or empty here.
     */
    public void requestRecordDetail(String appsheetSerialNo, String channelId, String portfolioCode) {
        interactor.requestRecordDetail(new ConversionRecordDetailContract.RequestConversionRecordDetailCallBack() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRequestStart() {
                uiView.showLoading();
            }

            @Override
            public void onRequestComplete() {
                uiView.dismissLoading();
            }

            @Override
            public void onRequestFail(String msg) {
                uiView.showNetErrorView(msg);
            }

            // The response goes to the view as is, with no retCode or null check in this
            // presenter.
            @Override
            public void onRequestSuccess(TransInfoResp response) {
                uiView.loadDataSuccess(response);
            }
        }, appsheetSerialNo, channelId, portfolioCode);
    }
}
