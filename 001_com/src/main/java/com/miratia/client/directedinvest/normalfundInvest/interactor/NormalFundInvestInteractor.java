/*
 * Wraps the remote calls for the screen. queryInvestTrans sends the current user's customer token
 * and the fund code to the directed-investment service and maps each of its three listener events
 * onto the matching contract callback. queryFundRiskLevel hands the fund code and the caller's
 * adapter straight to the fund-info query.
 */
package com.miratia.client.directedinvest.normalfundInvest.interactor;

import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.salary.InvestTransResp;
import com.miratia.client.directedinvest.normalfundInvest.contract.NormalFundInvestContract;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.directedInvestRpcService.DirectedInvestRpcService;
import com.miratia.client.thutils.api.user.UserManager;

public class NormalFundInvestInteractor {

    /**
     * 查询投资计划基金跟定投关联的交易记录
     */
    public void queryInvestTrans(String fundCode, final NormalFundInvestContract.QueryInvestTransCallback callback) {
        // The token is read from the user manager at call time, so user info must already be
        // available when this runs.
        DirectedInvestRpcService.queryInvestTrans(UserManager.getInstance().getUserInfo().getCustToken(), fundCode, new OnRpcListner<InvestTransResp>() {
            @Override
            public void onExecuteStart() {
                callback.onQueryInvestTransExecuteStart();
            }

            @Override
            public void onExecuteFinish(InvestTransResp result) {
                callback.onQueryInvestTransFinish(result);
            }

            @Override
            public void onNetErrorListner() {
                callback.onQueryInvestTransNetError();
            }
        });
    }

    /**
     * 获取基金风险等级
     *
     * @param fundCode
     * @param adapter
     */
    public void queryFundRiskLevel(String fundCode, RpcCallbackAdapter<FundInfoResp> adapter) {
        // No handling happens here; start, success and failure all go to the supplied adapter.
        ConfigManagerRpcService.queryFundInfo(fundCode, adapter);
    }

}
