/*
 * Requests a fund's conversion and redemption data for one fund code, forwarding the start,
 * success and failure events (with error text) to a contract callback.
 */
package com.miratia.client.trade.trade.interactor;

import com.miratia.app.ifinance.share.resp.ConvertAndRedeemInfoResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.trade.trade.contract.CommonFundSellAndConversionContract;

public class CommonFundSellAndConversionInteractor {


    public void getConvertAndRedeemInfo(String fundCode, final CommonFundSellAndConversionContract.SellAndConversionCallBack callback) {  //获取赎回和转换信息
        // Nothing is returned, so the caller cannot cancel this request. No override calls super,
        // so the base adapter's handling is skipped.
        ConfigManagerRpcService.getConvertAndRedeemInfo(new RpcCallbackAdapter<ConvertAndRedeemInfoResp>() {
            @Override
            public void onRpcStart() {
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(ConvertAndRedeemInfoResp result, boolean isCache) {
                callback.onRpcSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callback.onRpcFail(errorMsg);
            }

        },fundCode);
    }

}
