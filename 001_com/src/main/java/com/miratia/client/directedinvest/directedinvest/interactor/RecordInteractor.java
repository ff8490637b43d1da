/*
 * Wraps two RPC calls for the plan-record screen and adapts the RPC service's callbacks to the
 * contract callbacks. listInvestPlans forwards start, success and failure, and returns the
 * Disposable so the caller can dispose the request. requestFundStatus queries one fund by code and
 * also forwards completion. Each override calls super first, so the adapter's own handling still
 * runs, then drops the isLocal flag before forwarding.
 */
package com.miratia.client.directedinvest.directedinvest.interactor;

import android.content.Context;

import com.miratia.app.ifinance.share.invest.InvestParams;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.client.directedinvest.directedinvest.contract.RecordListContract;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.directedInvestRpcService.DirectedInvestRpcService;

import io.reactivex.disposables.Disposable;

public class RecordInteractor {
    private Context context;

    public RecordInteractor(Context context) {
        this.context = context;
    }

    /**
     * Returns the RPC's Disposable. RecordPresenter registers it with addDisposable so that its
     * onDestroy disposes it.
     */
    public Disposable listInvestPlans(InvestParams params, final RecordListContract.RecordListCallBack callBack) {

        return DirectedInvestRpcService.listInvestPlans(params, new RpcCallbackAdapter<InvestPlanResp>() {

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                callBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(InvestPlanResp response, boolean isLocal) {
                super.onRpcSuccess(response, isLocal);
                callBack.onRequestSuccess(response);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                callBack.onRequestFail(errorMsg);
            }
        });
    }

    /**
     * Returns nothing, so RecordPresenter does not track this request for disposal. Completion is
     * forwarded as onRpcFinish.
     */
    public void requestFundStatus(final RecordListContract.FundInfoCallBack fundInfoCallBack, final String fundCode) {
        ConfigManagerRpcService.queryFundInfo(fundCode, new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                fundInfoCallBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(FundInfoResp resp, boolean isLocal) {
                super.onRpcSuccess(resp, isLocal);
                fundInfoCallBack.onRpcSuccess(resp);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                fundInfoCallBack.onRpcFail(errorMsg);
            }

            @Override
            public void onRpcCompleted() {
                super.onRpcCompleted();
                fundInfoCallBack.onRpcFinish();
            }
        });

    }
}
