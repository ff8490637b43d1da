/*
 * Runs the three loads a directed investment plan needs (fund info, payment channels, and the
 * pre-plan for creating or editing) and reduces each RPC result to a success with data or a bare
 * failure. The callers get no error text, and an empty result is reported as a failure.
 */
package com.miratia.client.trade.periodinvest.interactor;

import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.salary.PrePlanResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.directedInvestRpcService.DirectedInvestRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.periodinvest.contract.DirectedInvestContract;

public class DirectedInvestInteractor {

    /**
     * Only the first fund in the response is reported, so a code that matches several funds still
     * yields one FundInfo.
     */
    public void queryFundInfo(String inputFundCode, final DirectedInvestContract.OnQueryFundInfo callBack) {
        ConfigManagerRpcService.queryFundInfo(inputFundCode, new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcSuccess(FundInfoResp result, boolean isCache) {
                super.onRpcSuccess(result, isCache);
                // An empty fund list is reported as a failure, so onSucceed always receives a
                // fund.
                if (ListUtils.isEmpty(result.fundInfos)) {
                    callBack.onFailed();
                } else {
                    callBack.onSucceed(result.fundInfos.get(0));
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                callBack.onFailed();
            }
        });
    }


    /**
     * The business code "39" is fixed, and the other three arguments come from the caller and are
     * passed straight to listPaymentAccount after the callback.
     */
    public void queryPaymentChannel(String inputFundCode, String businessKind,String transactionAccountId, final DirectedInvestContract.OnQueryPaymentChannel onQueryPaymentChannel) {
        ConfigManagerRpcService.listPaymentAccount(new RpcCallbackAdapter<PaymentAccountResponse>() {
            @Override
            public void onRpcFail(String errorMsg) {
                onQueryPaymentChannel.onFailed();
            }

            @Override
            public void onRpcSuccess(PaymentAccountResponse caucResult, boolean isCache) {
                // The response is passed on unchecked, so the listener must handle a response with
                // missing account groups.
                onQueryPaymentChannel.onSucceed(caucResult);
            }
        }, inputFundCode, "39", businessKind, transactionAccountId);
    }

    /**
     * isCreate chooses the RPC: true asks for a plan to pre-save, and false asks for an existing
     * plan to update, which is the only case where planId is used. Both requests send the current
     * user's customer token.
     */
    public void prePlan(String rId, boolean isCreate, String planId, final DirectedInvestContract.OnPreSavePlanCallBack callBack) {
        RpcCallbackAdapter<PrePlanResp> rpcCallback = new RpcCallbackAdapter<PrePlanResp>() {
            @Override
            public void onRpcSuccess(PrePlanResp result, boolean isCache) {
                // A null response and a response with no earnings invest infos both become
                // onFailed, so onSucceed is only reached with a non-empty list.
                if (result == null) {
                    callBack.onFailed();
                } else {
                    if (ListUtils.isEmpty(result.getEarningsInvestInfos())) {
                        callBack.onFailed();
                        return;
                    }
                    callBack.onSucceed(result);
                }

            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onFailed();
            }
        };

        if (isCreate) {
           DirectedInvestRpcService.preSavePlan(UserManager.getInstance().getUserInfo().getCustToken(), rId, rpcCallback);
        } else {
            DirectedInvestRpcService.queryPreUpdatePlan(UserManager.getInstance().getUserInfo().getCustToken(), rId, planId, rpcCallback);
        }
    }

}
