/*
 * Requests index market data for the quotation dialog, passing "2" as the fixed first argument and
 * the caller's isTimer value unchanged.
 */
package com.miratia.client.indexfund.area.interactor;

import com.miratia.app.ifinance.share.resp.IndexAreaResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallback;

public class MarketQuotationDialogInteractor {

    public void getIndexMarket(RpcCallback<IndexAreaResp> rpcCallback,  String isTimer) {
        ConfigManagerRpcService.getIndexMarket(rpcCallback,"2", isTimer);
    }
}
