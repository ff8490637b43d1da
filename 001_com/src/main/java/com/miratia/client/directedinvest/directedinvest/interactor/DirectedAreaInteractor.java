/*
 * Passes the caller's callback straight to ConfigManagerRpcService, so DirectedAreaPresenter
 * receives every invest-area RPC event directly.
 */
package com.miratia.client.directedinvest.directedinvest.interactor;

import com.miratia.app.ifinance.share.resp.InvestAreaResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallback;

public class DirectedAreaInteractor {
    public void getInvestArea(RpcCallback<InvestAreaResp> callback) {
        ConfigManagerRpcService.getInvestArea(callback);
    }
}
