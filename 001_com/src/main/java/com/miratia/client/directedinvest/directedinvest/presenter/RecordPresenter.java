/*
 * Drives the plan-record screen through RecordInteractor. requestRecordData loads the plan list
 * into RecordListView. requestFundInfo checks whether a fund allows directed investing and reports
 * the result to FundInfoView. The plan-list Disposable is registered with the base presenter, and
 * onDestroy, bound to the lifecycle ON_DESTROY event, disposes it. The last fund fetched is cached
 * in fundInfo and exposed through getFundInfo.
 */
package com.miratia.client.directedinvest.directedinvest.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.invest.InvestParams;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.directedinvest.directedinvest.contract.RecordListContract;
import com.miratia.client.directedinvest.directedinvest.interactor.RecordInteractor;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thcommonui.api.goldcoinstask.GoldCoinsTaskManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

public class RecordPresenter extends ThBasePresenter {

    private RecordListContract.RecordListView view;
    private RecordInteractor interactor;
    private RecordListContract.FundInfoView fundInfoView;
    /**
     * Null until a fund-info request succeeds; each success overwrites it with the first fund in
     * the response.
     */
    private FundInfo fundInfo;

    public FundInfo getFundInfo() {
        return fundInfo;
    }

    public RecordPresenter(RecordListContract.RecordListView view, RecordInteractor interactor, RecordListContract.FundInfoView fundInfoView) {
        this.view = view;
        this.interactor = interactor;
        this.fundInfoView = fundInfoView;
    }

    public void requestRecordData(InvestParams params) {
        // Registering the Disposable lets onDestroy dispose a list request that is still in
        // flight.
        addDisposable(interactor.listInvestPlans(params, new RecordListContract.RecordListCallBack() {
            @Override
            public void onRequestStart() {
                view.startRefresh();
            }

            @Override
            public void onRequestSuccess(InvestPlanResp investPlanResp) {
                // An empty plan list shows the no-data view with the whole response. Only
                // non-empty lists are passed to GoldCoinsTaskManager and loaded.
                if (ListUtils.isEmpty(investPlanResp.getInvestPlanResults())) {
                    view.showNoDataView(investPlanResp);
                } else {
                    GoldCoinsTaskManager.getInstance().processDirectedInvest(investPlanResp.getInvestPlanResults());
                    view.loadDataSuccess(investPlanResp);
                }
                // finishRefreshing runs on both success branches and on failure, pairing with
                // startRefresh from onRequestStart.
                view.finishRefreshing();
            }

            @Override
            public void onRequestFail(String errMsg) {
                view.showNetErrorView(errMsg);
                view.finishRefreshing();
            }
        }));
    }

    /**
     * clicked separates a user tap from a background check. Only a tap shows the loading dialog
     * and gets an onDirected result, while setDirectedEnable runs in both cases.
     */
    public void requestFundInfo(final String fundCode, final boolean clicked) {
        interactor.requestFundStatus(new RecordListContract.FundInfoCallBack() {
            @Override
            public void onRpcStart() {
                if (clicked) {
                    fundInfoView.showLoadingDialog();
                }
            }

            @Override
            public void onRpcSuccess(FundInfoResp fundInfoResp) {
                // Precondition: fundInfos must hold at least one entry, since get(0) is read
                // without a check.
                fundInfo = fundInfoResp.fundInfos.get(0);
                TransPreInfo transPreInfo = fundInfo.getTransPreInfo();
                // For example, investFlag "1" gives directEnable true; "0" or null gives false.
                boolean directEnable = "1".equals(transPreInfo.investFlag);
                fundInfoView.setDirectedEnable(directEnable);
                if (clicked) {
                    String toastInfo = "";
                    // For example, investFlag "0" with investToast "X" gives toastInfo "X", while
                    // investFlag "1" leaves it empty whatever the toast says.
                    if (!directEnable && !StringUtils.isEmpty(transPreInfo.investToast)) {
                        toastInfo = transPreInfo.investToast;
                    }
                    fundInfoView.onDirected(directEnable,toastInfo,fundInfo);
                }
            }

            @Override
            public void onRpcFinish() {
                // Runs whether or not clicked was set, so it also dismisses a dialog that was
                // never shown.
                fundInfoView.dismissLoadingDialog();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // Errors are shown whether or not the request came from a tap.
                fundInfoView.showError(errorMsg);
            }

        }, fundCode);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dispose();
    }

}
