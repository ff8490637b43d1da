/*
 * Wraps four RPCs for the portfolio holding-detail screen and forwards each one's lifecycle to the
 * matching PortfolioFundHoldDetailsContract callback. The class holds no state. Each method builds
 * an anonymous RpcCallbackAdapter that maps onRpcStart to the start callback, onRpcSuccess to the
 * success callback, and onRpcFail to a fail callback. The error message and the toasted flag are
 * dropped in every case.
 */
package com.miratia.client.investportfolio.portfolioholding.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.client.investportfolio.portfolioholding.contract.PortfolioFundHoldDetailsContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;

/**
 * 持有资产-组合持有份额详情界面
 */

public class PortfolioFundHoldDetailsInteractor {

    public PortfolioFundHoldDetailsInteractor() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Calls the same queryTransButtonStatus RPC as queryTransButtonStatusApply. Only the type
     * argument differs ("2" here, "1" there), along with the callback interface that receives the
     * outcome.
     */
    public void queryTransButtonStatusRedeem(final PortfolioFundHoldDetailsContract.QueryRedeemPreCallback callback, String portfolioCode) {
        TransRpcService.queryTransButtonStatus(new RpcCallbackAdapter<TransPreResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callback.onQueryRedeemPreStart();
            }

            @Override
            public void onRpcSuccess(TransPreResp repData, boolean toasted) {
                // Unwraps the response, so the callback gets repData.transPreInfo rather than the
                // TransPreResp itself.
                callback.onQueryRedeemPreSuccess(repData.transPreInfo);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // The error text is discarded, so the callback learns only that the query failed.
                callback.onQueryRedeemPreFail();
            }
        }, portfolioCode, "2");

    }

    public void queryTransButtonStatusApply(final PortfolioFundHoldDetailsContract.QueryApplyPreCallback callback, String portfolioCode) {
        TransRpcService.queryTransButtonStatus(new RpcCallbackAdapter<TransPreResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callback.onQueryApplyPreStart();
            }

            @Override
            public void onRpcSuccess(TransPreResp repData, boolean toasted) {
                callback.onQueryApplyPreSuccess(repData.transPreInfo);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callback.onQueryApplyPreFail();
            }
        }, portfolioCode, "1");
    }


    public void requestPropertyChanel(final PortfolioFundHoldDetailsContract.RequestPropertyChanelCallBack callBack,
                                      String fundCode, String portfolioCode) {
        String mfundCode = fundCode;
        String mportfolioCode = portfolioCode;
        PropertyRpcService.listAssetsChannel(new RpcCallbackAdapter<AssetsChannelResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callBack.onRequestPropertyChanelRequestStart();
            }

            @Override
            public void onRpcSuccess(AssetsChannelResp assetsChannelResp, boolean toasted) {
                // Unlike the button-status queries, this forwards the whole AssetsChannelResp
                // unchanged.
                callBack.onRequestSuccess(assetsChannelResp);

            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onRequestPropertyChanelFail();

            }
        }, mfundCode, mportfolioCode, "0");

    }

    /**
     * Loads the holding detail for one portfolio, identified by portfolioCode alone. On success it
     * forwards the AssetsHoldDetailResp untouched; otherwise it reports a failure with no message.
     */
    public void requestHoldSpecifiedProd(final PortfolioFundHoldDetailsContract.RequestHoldSpecifiedProdCallBack callBack,
                                         String portfolioCode) {
        PropertyRpcService.loadAssetsHoldDetail(new RpcCallbackAdapter<AssetsHoldDetailResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(AssetsHoldDetailResp result, boolean toasted) {
                callBack.onRequestSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onRequestFail();
            }
        }, "", portfolioCode, "0");
    }
}
