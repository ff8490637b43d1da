/*
 * Wraps three detail-screen remote calls (holding detail, fund info, asset channels) behind
 * methods that return at once and report through callbacks from DirectInvestDetailContract. Each
 * RPC callback is forwarded one-to-one as start, success or fail, and the response is passed on
 * without being inspected. The class keeps no state, so one instance can serve any number of
 * calls.
 */
package com.miratia.client.property.property.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.client.property.property.contract.DirectInvestDetailContract;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;

public class DirectInvsetDetailInteractor {

    public DirectInvsetDetailInteractor() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * 持仓详情接口调用
     * @param fundCode
     * @param productCode
     * @param callBack
     */
    public void requestData(String fundCode,String productCode ,final DirectInvestDetailContract.LoadAssetsHoldDetailCallBack callBack){
        // After the callback come fundCode, productCode and a fixed "0", the same literal
        // requestChannelAssets passes as assetType.
        PropertyRpcService.loadAssetsHoldDetail(new RpcCallbackAdapter<AssetsHoldDetailResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callBack.onLoadAssetsHoldDetailStart();
            }

            @Override
            public void onRpcSuccess(AssetsHoldDetailResp result, boolean toasted) {
                // The response goes to the callback as it is, even if null; any checking of its
                // contents is left to the callback.
                callBack.onLoadAssetsHoldDetailSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // The error message is dropped; the fail callback takes no arguments.
                callBack.onLoadAssetsHoldDetailFail();
            }

        }, fundCode, productCode,"0");
    }


    /**
     * 通过产品代码获取产品状态
     * @param fundCode
     */
    public void requestState(String fundCode,final DirectInvestDetailContract.QueryFundInfoCallBack callBack) {
        // Here the fund code comes before the callback, unlike the PropertyRpcService calls in
        // this class.
        ConfigManagerRpcService.queryFundInfo(fundCode, new RpcCallbackAdapter<FundInfoResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callBack.onQueryFundInfoStart();
            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean toasted) {
                callBack.onQueryFundInfoSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onQueryFundInfoFail();
            }
        });
    }


    /**
     * 资产交易(渠道)
     * @param callBack 回调监听
     * @param fundCode 基金代码
     */
    public void requestChannelAssets(final DirectInvestDetailContract.RequestChannelAssetsCallBack callBack, String fundCode,String productCode) {
        // Fixed at "0", so callers cannot choose the asset type for this channel query.
        String assetType = "0";
        PropertyRpcService.listAssetsChannel(new RpcCallbackAdapter<AssetsChannelResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callBack.onRequestChannelAssetsStart();
            }

            @Override
            public void onRpcSuccess(AssetsChannelResp result, boolean toasted) {
                callBack.onRequestChannelAssetsSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onRequestChannelAssetsFail();
            }
        }, fundCode, productCode, assetType);
    }
}
