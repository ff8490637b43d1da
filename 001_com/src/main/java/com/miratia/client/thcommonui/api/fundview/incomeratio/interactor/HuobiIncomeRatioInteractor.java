/*
 * Forwards a queryHistNav request for a fund code and type code to FundManagerRpcService, which
 * delivers the answer through the given callback.
 */
package com.miratia.client.thcommonui.api.fundview.incomeratio.interactor;

import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;

public class HuobiIncomeRatioInteractor {

    public void queryHistNav(RpcCallback<FundInfoResp> callback,String fundCode,int fundHisAggNavTypCod) {
        FundManagerRpcService.queryHistNav(callback, fundCode, fundHisAggNavTypCod);
    }
}
