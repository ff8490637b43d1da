/*
 * Wraps the app's RPC services for the wallet recharge flow. Each public method starts one
 * request: apply-init, payment account list, fund info, transaction config, or a fixed fund list
 * query. It then forwards start, success and failure to the caller's contract callback and drops
 * the fromCache flag and, for some callbacks, the error message. Methods that return the service's
 * Disposable let the caller cancel the request. queryFundInfo and getTransactionConfig return
 * nothing, so those requests cannot be cancelled through this class. Apart from the stored Context
 * no state is kept between calls, so the methods can be called in any order.
 */
package com.miratia.client.trade.trade.interactor;

import android.content.Context;

import com.miratia.app.ifinance.share.req.transaction.ApplyInitReq;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.transaction.ApplyInitResp;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.trade.contract.ThWalletRechargeContract;

import io.reactivex.disposables.Disposable;

/**
 * 理财随存入提交申请逻辑交互层
 */

public class ThWalletRechargeInteractor {
    private Context mContext;

    public ThWalletRechargeInteractor(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Three-argument overload that fixes paymentType to "2" and delegates to the four-argument
     * version below, which builds the actual request.
     */
    public Disposable listPaymentAccount(final ThWalletRechargeContract.ListPaymentAccountCallback callback,
                                         String productCode, String businessCode) {

        return listPaymentAccount(callback, productCode, businessCode, "2");
    }

    public Disposable applyInit(final ThWalletRechargeContract.ApplyInitCallBack callBack,
                                ApplyInitReq applyInitReq) {
        // The reply is passed through unchanged and fromCache is discarded, so the contract
        // callback cannot tell a cached reply from a fresh one.
        return TransRpcService.applyInit(new RpcCallbackAdapter<ApplyInitResp>() {
            @Override
            public void onRpcStart() {
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(ApplyInitResp result, boolean fromCache) {
                callBack.onRpcSuccess(result);
            }

            @Override
            public void onRpcFail(String errMsg) {
                callBack.onRpcFail(errMsg);
            }
        }, applyInitReq);
    }

    /**
     * @param paymentType  包含货币基金，钱包
     */

    public Disposable listPaymentAccount(final ThWalletRechargeContract.ListPaymentAccountCallback callback,
                                         String productCode, String businessCode, String paymentType) {

        // The service's failure message is not forwarded, because this contract's onRpcFail is
        // called with no argument.
        return ConfigManagerRpcService.listPaymentAccount(new RpcCallbackAdapter<PaymentAccountResponse>() {
            @Override
            public void onRpcFail(String message) {
                callback.onRpcFail();
            }

            @Override
            public void onRpcSuccess(PaymentAccountResponse result, boolean fromCache) {
                callback.onRpcSuccess(result);
            }

            @Override
            public void onRpcStart() {
                callback.onRpcStart();
            }
        }, productCode, businessCode, paymentType);
    }

    /**
     * 获取fundCode对应的基金信息
     */
    public void queryFundInfo(String fundCode, final ThWalletRechargeContract.QueryFundInfoCallback callback) {
        // The Disposable from the service is not kept or returned, so a caller cannot cancel this
        // query. Its three events are renamed to the onQueryFundInfo* callbacks.
        ConfigManagerRpcService.queryFundInfo(fundCode, new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                callback.onQueryFundInfoStart();
            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean fromCache) {
                callback.onQueryFundInfoSuccess(result);
            }

            @Override
            public void onRpcFail(String message) {
                callback.onQueryFundInfoFail();
            }
        });
    }

    /**
     * 查询申请付款时间说明，广告标语,是否修改金额
     */
    public void getTransactionConfig(final ThWalletRechargeContract.GetTransactionConfigCallBack callBack,
                                     String productCode, String businessCode, String channelId) {
        // When StringUtils.isEmpty reports channelId empty, no request is made and the callback
        // receives no call at all, not even onRpcStart. A caller waiting on a reply must allow for
        // that.
        if (!StringUtils.isEmpty(channelId)) {
            ConfigManagerRpcService.getTransactionConfig(new RpcCallbackAdapter<TransactionConfigResp>() {
                @Override
                public void onRpcStart() {
                    callBack.onRpcStart();
                }

                @Override
                public void onRpcSuccess(TransactionConfigResp result, boolean fromCache) {
                    callBack.onRpcSuccess(result);
                }

                @Override
                public void onRpcFail(String errMsg) {
                    callBack.onRpcFail(errMsg);

                }
            }, productCode, businessCode, channelId);
        }
    }


    public Disposable getFund(final ThWalletRechargeContract.getFundCallback callback) {
        // Every argument after the callback is a fixed value (empty strings, 1, 20, "2"), so each
        // call asks the service for the same query and nothing from the caller shapes it.
        return FundManagerRpcService.getFundByType(new RpcCallbackAdapter<FundInfoResp>() {

            @Override
            public void onRpcStart() {
                callback.onRpcStart();

            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean fromCache) {

                callback.onRpcSuccess(result);
            }

            @Override
            public void onRpcFail(String errMsg) {
                // As in listPaymentAccount, the error text is dropped and only a no-argument
                // failure reaches the callback.
                callback.onRpcFail();

            }
        }, "", "", 1, 20, "2", "", "");

    }
}
