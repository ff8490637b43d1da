/*
 * Issues the four RPCs behind the strategy-holdings detail screen. Hold detail and asset channel
 * go through PropertyRpcService, and the buy and sell button checks go through TransRpcService.
 * Each method takes its own callback interface from SalaryStrategyHoldDetailsContract;
 * SalaryStrategyHoldDetailsPresenter implements all four and passes itself. Unlike the other
 * interactors, none of these callbacks receive the RPC error message, and no completion event is
 * forwarded for any request.
 */
package com.miratia.client.directedinvest.directedinvest.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.client.directedinvest.directedinvest.contract.SalaryStrategyHoldDetailsContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;

public class SalaryStrategyHoldDetailsInteractor {

    public SalaryStrategyHoldDetailsInteractor() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Loads one fund's holding detail within a portfolio, with a fixed trailing "0". Only start,
     * success and fail are relayed. Failure drops errorMsg, so the presenter shows its generic
     * network-error text instead.
     */
    public void requestloadAssetsHoldDetail(final SalaryStrategyHoldDetailsContract.RequestloadAssetsHoldDetailCallBack callBack,String fundCode,String portfolioCode){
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


        },fundCode,portfolioCode,"0");
    }

    /**
     * Sell-side button check. It shares TransRpcService.queryTransButtonStatus with the buy check
     * and differs only in passing "2" instead of "1" and in the callback it drives.
     */
    public void queryTransButtonStatusRedeem(final SalaryStrategyHoldDetailsContract.QueryRedeemPreCallback callback,String portfolioCode) {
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
            public void onRpcSuccess(TransPreResp result, boolean toasted) {
                // Only the transPreInfo part of the response reaches the presenter, whose
                // doSellAction reads redeemFlag, redeemToast and targetFundCode from it.
                callback.onQueryRedeemPreSuccess(result.transPreInfo);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callback.onQueryRedeemPreFail();
            }
        }, portfolioCode, "2");
    }

    /**
     * Buy-side counterpart of queryTransButtonStatusRedeem. It passes "1", the same literal that
     * SalaryDetailH5Interactor.requestFundStatus uses.
     */
    public void queryTransButtonStatusApply(final SalaryStrategyHoldDetailsContract.QueryApplyPreCallback callback,String portfolioCode) {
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
            public void onRpcSuccess(TransPreResp result, boolean toasted) {
                // The presenter's doBuyAction decides from this object's applyFlag and applyToast.
                callback.onQueryApplyPreSuccess(result.transPreInfo);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callback.onQueryApplyPreFail();
            }
        }, portfolioCode, "1");
    }

    /**
     * Lists the asset channel for a fund and portfolio. The presenter calls this after a sell
     * check allows redemption, passing the target fund code and its stored portfolio code.
     */
    public void requestPropertyChanel(final SalaryStrategyHoldDetailsContract.RequestPropertyChanelCallBack callBack, String fundCode, String portfolioCode){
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
                // Start uses a channel-specific hook instead of onRequestStart, so the presenter
                // shows the light progress bar rather than the full loading view.
                callBack.onRequestPropertyChanelRequestStart();
            }

            @Override
            public void onRpcSuccess(AssetsChannelResp result, boolean toasted) {
                // This resolves to the onRequestSuccess(AssetsChannelResp) overload, picked by
                // argument type over the hold-detail overload that the presenter also implements.
                callBack.onRequestSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onRequestPropertyChanelFail();
            }
        },mfundCode,mportfolioCode,"0");
    }
}
