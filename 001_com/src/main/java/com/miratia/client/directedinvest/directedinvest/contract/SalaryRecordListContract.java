/*
 * Declares the view and callback contract for loading held assets. A request reports its start and
 * completion, and either an AssetsHoldResp or a failure message. The view mirrors these with
 * loading, data, empty and error states.
 */
package com.miratia.client.directedinvest.directedinvest.contract;

import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;

public class SalaryRecordListContract {

    public interface RecordListView {

        void showNetErrorView(String errorMsg);

        void loadDataSuccess(AssetsHoldResp investPlanResp);

        void showLoading();

        void dismissLoading();

        void showNoDataView();
    }

    public interface RecordListCallBack {
        void onRequestStart();

        void onRequestComplete();

        void onRequestSuccess(AssetsHoldResp investPlanResp);

        void onRequestFail(String errMsg);
    }

}
