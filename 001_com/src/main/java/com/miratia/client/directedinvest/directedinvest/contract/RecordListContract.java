/*
 * Pairs view and callback interfaces for two flows. RecordInteractor reports plan-list requests
 * through RecordListCallBack and fund-info queries through FundInfoCallBack. RecordPresenter turns
 * those reports into RecordListView and FundInfoView calls.
 */
package com.miratia.client.directedinvest.directedinvest.contract;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;

public class RecordListContract {

    public interface RecordListView {

        void finishRefreshing();

        void showNoDataView(InvestPlanResp response);

        void showNetErrorView(String errorMsg);

        void startRefresh();

        void loadDataSuccess(InvestPlanResp response);
    }

    public interface RecordListCallBack {
        void onRequestStart();

        void onRequestSuccess(InvestPlanResp investPlanResp);

        void onRequestFail(String errMsg);
    }

    public interface FundInfoView {
        void dismissLoadingDialog();

        void showError(String errorMsg);

        void showLoadingDialog();

        void setDirectedEnable(boolean enable);

        /**
         * isDirectedEnable is true only when investFlag is "1". toastInfo is empty unless
         * investing is disabled and the server sent a non-empty toast.
         */
        void onDirected(boolean isDirectedEnable,String toastInfo,FundInfo fundInfo);

        void finishRefreshing();

        void startRefresh();
    }

    public interface FundInfoCallBack {
        void onRpcSuccess(FundInfoResp fundInfoResp);

        void onRpcFail(String errorMsg);

        /**
         * Forwarded from onRpcCompleted. RecordPresenter uses it to dismiss the loading dialog
         * whether or not the dialog was shown.
         */
        void onRpcFinish();
        
        void onRpcStart();
    }
}
