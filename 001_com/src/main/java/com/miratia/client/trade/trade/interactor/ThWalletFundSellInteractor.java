/*
 * Wraps the requests of a wallet fund sell flow: arrival info, asset channels, transaction config,
 * a fast-redeem repeat and a fund list. Most methods wrap the result in an anonymous
 * RpcCallbackAdapter that forwards start, success and failure to a ThWalletFundSellContract
 * callback. fastRedeemRepeat instead takes the caller's adapter directly. Only fastRedeemRepeat
 * and getFund return a Disposable; the other three cannot be cancelled by the caller. Requests go
 * through four services: ConfigManagerRpcService, PropertyRpcService, TransRpcService and
 * FundManagerRpcService.
 */
package com.miratia.client.trade.trade.interactor;

import com.miratia.app.ifinance.share.resp.ArrivalInfoResp;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.trade.contract.ThWalletFundSellContract;

import io.reactivex.disposables.Disposable;

public class ThWalletFundSellInteractor {

    /**
     * Switches off the adapter's default toast and passes the failure text on, so the callback is
     * responsible for showing any error.
     */
    public void queryArrivalInfo(String fundCode, String userId, final ThWalletFundSellContract.QuestRedeemInfpCallback callback) {

         ConfigManagerRpcService.queryArrivalInfo(fundCode, userId, new RpcCallbackAdapter<ArrivalInfoResp>() {
             @Override
             public void onRpcStart() {
                 callback.onRpcStart();
             }

             @Override
             public void onRpcSuccess(ArrivalInfoResp result, boolean isCache) {
                 callback.onRpcSuccess(result);

             }

             @Override
             public void onRpcFail(String errorMsg) {
                 callback.onRpcFail(errorMsg);
             }

             @Override
             public boolean useDefaultToast() {
                 return false;
             }
         });
    }


    /**
     * After the user id and fund code, the fixed arguments "0" and "2" are sent. The callback
     * cannot change them.
     */
    public void requestChannelAssets(final ThWalletFundSellContract.RequestChannelAssetsCallBack callBack, String userId, String fundCode) {

          PropertyRpcService.listAssetsChannel( new RpcCallbackAdapter<AssetsChannelResp>() {
              @Override
              public void onRpcStart() {
                  callBack.onRpcStart();
              }

              @Override
              public void onRpcSuccess(AssetsChannelResp result, boolean isCache) {
                    // Only the assetsChannel field of the response is forwarded; the rest of
                    // AssetsChannelResp is not passed to the callback.
                    callBack.onRpcSuccess(result.assetsChannel);

              }

              @Override
              public void onRpcFail(String errorMsg) {
                  callBack.onRpcFail(errorMsg);
              }
          }, userId, fundCode, "0", "2");
    }

    public void getTransactionConfig(final ThWalletFundSellContract.GetTransactionConfigCallBack callBack, String uid, String fundCode, String channel) {

        // When StringUtils reports channel as empty, no request is sent and callBack gets no event
        // at all, not even onRpcStart. A caller waiting for a result must handle that case itself.
        if (!StringUtils.isEmpty(channel)){

            ConfigManagerRpcService.getTransactionConfig(new RpcCallbackAdapter<TransactionConfigResp>() {
                @Override
                public void onRpcStart() {
                    callBack.onRpcStart();
                }

                @Override
                public void onRpcSuccess(TransactionConfigResp result, boolean isCache) {
                    callBack.onRpcSuccess(result);

                }

                @Override
                public void onRpcFail(String errorMsg) {
                    callBack.onRpcFail(errorMsg);
                }
            },uid, fundCode, channel);
        }
    }


    /**
     * Pass-through: the caller's adapter and applyInfo go to TransRpcService unchanged, and the
     * Disposable comes back for cancellation.
     */
    public Disposable fastRedeemRepeat(RpcCallbackAdapter<StringResponse> callback, final ApplyInfo applyInfo) {

        return TransRpcService.fastRedeemRepeat(callback, applyInfo);
    }

    /**
     * Every request argument is fixed, so every call sends the same query regardless of context.
     * The failure text is dropped, and the callback gets only onRpcFail().
     */
    public Disposable getFund(final ThWalletFundSellContract.getFundCallback callback){
        return FundManagerRpcService.getFundByType(new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                   callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean isCache) {
                callback.onRpcSuccess(result);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callback.onRpcFail();
            }
        },"","",1,20,"3","","");
    }


}
