/*
 * Groups the two callback interfaces for the conversion-record detail screen.
 * ConversionRecordDetailView receives screen updates. RequestConversionRecordDetailCallBack
 * receives the request lifecycle from ConversionRecordDetailInteractor: first onRequestStart, then
 * onRequestComplete, then exactly one of onRequestSuccess or onRequestFail.
 */
package com.miratia.client.investportfolio.portfolioholding.contract;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.TransInfoResp;

/**
 * 智能投资-调仓记录详细信息界面
 */

public class ConversionRecordDetailContract {

    public ConversionRecordDetailContract() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public interface ConversionRecordDetailView{
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void loadDataSuccess(TransInfoResp respData);

        void showNetErrorView(String errMsg);

        void showNoDataView();

        void showLoading();

        void dismissLoading();
    }

    public interface RequestConversionRecordDetailCallBack {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onRequestStart();

        void onRequestComplete();

        /**
         * Receives text ready to show: the server's retMsg when it has one, otherwise a localized
         * network or server error string.
         */
        void onRequestFail(String errMsg);

        void onRequestSuccess(TransInfoResp transInfoResp);

    }
}
