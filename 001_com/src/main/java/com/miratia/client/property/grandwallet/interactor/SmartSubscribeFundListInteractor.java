/*
 * Requests the list of smart-subscription investment plans for a fund and product, relays the RPC
 * lifecycle to a RecordListCallBack, and hands back the Disposable so the caller can cancel the
 * request.
 */
package com.miratia.client.property.grandwallet.interactor;

import com.miratia.app.ifinance.share.invest.InvestParams;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.client.property.grandwallet.contract.SmartSubscribeFundListContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.directedInvestRpcService.DirectedInvestRpcService;

import io.reactivex.disposables.Disposable;

public class SmartSubscribeFundListInteractor {

    public Disposable requestRecordList(final SmartSubscribeFundListContract.RecordListCallBack recordListCallBack
            , String custToken
            , String type
            , String fundCode
            , String productCode) {
        InvestParams investPlanParams = new InvestParams();
        investPlanParams.setFundCode(fundCode);
        investPlanParams.setProductCode(productCode);
        // Plan type is fixed here, so callers choose only the type, fund and product; every list
        // fetched through this method is of the SMARTSUBS kind.
        investPlanParams.setPlanType("SMARTSUBS");
        investPlanParams.setType(type);
        // There is no completion override, so the callback learns that a request has ended only
        // through success or failure.
        return DirectedInvestRpcService.listInvestPlans(investPlanParams, new RpcCallbackAdapter<InvestPlanResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                recordListCallBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(InvestPlanResp investPlanResp, boolean fromCache) {
                super.onRpcSuccess(investPlanResp, fromCache);
                recordListCallBack.onRequestSuccess(investPlanResp);
            }

            @Override
            public void onRpcFail(String msg) {
                super.onRpcFail(msg);
                recordListCallBack.onRequestFail(msg);
            }
        });
    }
}
