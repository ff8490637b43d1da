/*
 * Wraps three remote CombineProdManager queries for portfolio holdings so that callers start them
 * with one static call. Each method builds an RpcCall whose doRpc gets a CombineProdManager proxy
 * from RpcManager.SINGLE and calls one remote method. It then hands that call, with the caller's
 * RpcCallback, to async, and the callback is typed to the response class.
 */
package com.miratia.client.thrpcservice.api.portfolioRpcService;

import com.miratia.app.ifinance.CombineProdManager;
import com.miratia.app.ifinance.share.resp.combine.HoldHistResp;
import com.miratia.app.ifinance.share.resp.combine.HoldHomepageResp;
import com.miratia.app.ifinance.share.resp.combine.StrategyConvertResp;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcManager;

public class PortfolioRpcService extends BaseRpcService{
    public static void holdHomepage(final RpcCallback<HoldHomepageResp> callback){
        RpcManager.SINGLE.async(new RpcCall<HoldHomepageResp>() {
            @Override
            public HoldHomepageResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(CombineProdManager.class).holdHomepage();
            }
        },callback);
    }
    public static void queryStrategyConvert(final RpcCallback<StrategyConvertResp> callback, final String portfolioCode){
        RpcManager.SINGLE.async(new RpcCall<StrategyConvertResp>() {
            @Override
            public StrategyConvertResp doRpc() {
                // portfolioCode is captured by the anonymous RpcCall and sent as given, with no
                // default for an empty code such as PropertyRpcService applies.
                return RpcManager.SINGLE.getRpcProxy(CombineProdManager.class).queryStrategyConvert(portfolioCode);
            }
        },callback);
    }

    public static void queryCombineProdHoldHist(final RpcCallback<HoldHistResp> callback){
        RpcManager.SINGLE.async(new RpcCall<HoldHistResp>() {
            @Override
            public HoldHistResp doRpc() {
                // This request takes no arguments, so only the callback separates one call from
                // another.
                return RpcManager.SINGLE.getRpcProxy(CombineProdManager.class).queryCombineProdHoldHist();
            }
        },callback);
    }
}
