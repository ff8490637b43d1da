/*
 * Gathers what a private fund purchase screen needs: the YEB assets, the user's bank cards, the
 * fee rates for a purchase, the fund's details and the transaction config. Two kinds of listener
 * are in use. The asset, card and rate requests use an OnRpcListner with start, finish and
 * network-error events. The fund info and config requests use an RpcCallbackAdapter with start,
 * success and fail events. Each method maps those events onto its own contract callback and keeps
 * no state, so the calls can run in any order.
 */
package com.miratia.client.trade.trade.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.resp.AssetsInfoResp;
import com.miratia.app.ifinance.share.resp.BankCardInfoResp;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.userlogin.utils.OnRpcListnerCallback;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.trade.contract.PrivateFundBuyContract;

public class PrivateFundBuyInteractor {
    public PrivateFundBuyInteractor() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The customer token is passed after the listener and read from UserManager when the request
     * is built; on finish, the whole AssetsInfoResp goes to the callback.
     */
    public void requestYEBProperty(final PrivateFundBuyContract.RequestYEBPropertyCallback callback) {
        PropertyRpcService.requestYEBAssets(new OnRpcListner<AssetsInfoResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart() {
                callback.onRequestYEBPropertyStart();
            }

            @Override
            public void onExecuteFinish(AssetsInfoResp resp) {
                callback.onRequestYEBPropertySuccess(resp);
            }

            @Override
            public void onNetErrorListner() {
                callback.onRequestYEBPropertyFail();
            }
        }, UserManager.getInstance().getUserInfo().getCustToken());
    }

    /**
     * Requests the user's bank cards with the integer argument 1 after the listener; the card
     * response goes to the callback unchanged.
     */
    public void requestBankCard(final PrivateFundBuyContract.RequestBankCardCallback callback) {
        UserInfoManagerRpcService.requestUserBankCard(new OnRpcListner<BankCardInfoResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart() {
                callback.onRequestBankCardStart();
            }

            @Override
            public void onExecuteFinish(BankCardInfoResp resp) {
                callback.onRequestBankCardSuccess(resp);
            }

            @Override
            public void onNetErrorListner() {
                callback.onRequestBankCardFail();
            }
        }, 1);
    }

    /**
     * The MarkRate passed in holds the inputs for the rate query and goes to the service as it is.
     * The listener is wrapped in OnRpcListnerCallback before queryMarkRates receives it, unlike
     * the asset and card requests above, which take the listener directly.
     */
    public void requestAndCalculatFundRate(final PrivateFundBuyContract.RequestAndCalculatFundRateCallback callback,
                                           MarkRate markRate) {
        ConfigManagerRpcService.queryMarkRates(new OnRpcListnerCallback<MarkRateResp>(new OnRpcListner<MarkRateResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart() {
                callback.onRequestAndCalculatFundRateStart();
            }

            @Override
            public void onExecuteFinish(MarkRateResp markRateResp) {
                // The rate response is passed on whole; any calculation from it is left to the
                // callback.
                callback.onRequestAndCalculatFundRateSuccess(markRateResp);
            }

            @Override
            public void onNetErrorListner() {
                callback.onRequestAndCalculatFundRateFail();
            }
        }), markRate);
    }

    /**
     * Fetches one fund's details; the fail event drops its description, so the callback learns
     * only that the lookup failed.
     */
    public void queryFundInfo(String fundCode, final PrivateFundBuyContract.QueryFundInfoCallback callback) {
        ConfigManagerRpcService.queryFundInfo(fundCode, new RpcCallbackAdapter<FundInfoResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callback.onQueryFundInfoStart();
            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean cachedData) {
                callback.onQueryFundInfoSuccess(result);
            }

            @Override
            public void onRpcFail(String desc) {
                callback.onQueryFundInfoFail();
            }
        });
    }

    /**
     * Has the same shape as the config request in the sell interactors: the events and the failure
     * description pass straight through to a callback whose methods have the adapter's names.
     */
    public void getTransactionConfig(final PrivateFundBuyContract.GetTransactionConfigCallBack callBack, String productId, String businessCode, String channelId) {
        ConfigManagerRpcService.getTransactionConfig(new RpcCallbackAdapter<TransactionConfigResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(TransactionConfigResp result, boolean cachedData) {
                callBack.onRpcSuccess(result);
            }

            @Override
            public void onRpcFail(String desc) {
                callBack.onRpcFail(desc);
            }
        }, productId, businessCode, channelId);
    }
}
