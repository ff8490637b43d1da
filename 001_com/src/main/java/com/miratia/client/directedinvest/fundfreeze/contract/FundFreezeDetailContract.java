/*
 * Contract for the freeze record detail screen: the view shows loading and then the detail or a
 * failure, and the callback relays the same events from the interactor, which calls onFinish
 * before either result.
 */
package com.miratia.client.directedinvest.fundfreeze.contract;

import com.miratia.app.ifinance.share.freeze.resp.FreezeRecordDetailResp;

public class FundFreezeDetailContract {
    public interface FundFreezeDetailView {

        void startLoading();

        void dismissLoading();

        void getFreezeRecordDetail(FreezeRecordDetailResp resp);

        void getFreezeRecordDetailFail();

    }

    public interface FundFreezeDetailCallBack {

        void onStart();

        void onFinish();

        void onLoadRecordDetail(FreezeRecordDetailResp resp);

        void onLoadRecordDetailFail();

    }
}
