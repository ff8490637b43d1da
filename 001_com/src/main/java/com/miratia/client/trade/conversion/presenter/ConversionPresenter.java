/*
 * Fetches what a conversion screen needs, namely the account trading channel and the transaction
 * fee, and pushes the results into a ConversionContract.View. Each query wraps an
 * RpcCallbackAdapter: the start callback shows loading, and the success and failure callbacks hide
 * it before rendering. The subscription each RPC call returns is handed to addDisposable, so the
 * base presenter can track it. The view reference is set once in the constructor and shared by
 * both queries.
 */
package com.miratia.client.trade.conversion.presenter;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.conversion.contract.ConversionContract;

/**
 *
 * 1、账户交易渠道
 * 2、手续费
 *
 */
public class ConversionPresenter extends ThBasePresenter {

    private ConversionContract.View mView;


    public ConversionPresenter(ConversionContract.View mView){
        this.mView = mView;
    }

    /**
     * 获取账户交易渠道
     */
    public void queryChanel(String bizType){
        addDisposable(PropertyRpcService.listAssetsChannel(new RpcCallbackAdapter<AssetsChannelResp>(){
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(AssetsChannelResp response, boolean isFromCache) {
                mView.hideLoading();
                AssetsChannel assetsChannel = response.getAssetsChannel();
                // Only the first entry of the zx channel asset list is used. When that list is
                // empty, accountInfo is null and showChannelView is skipped, which leaves the
                // screen with loading hidden and no channel drawn.
                AssetsInfo accountInfo = ListUtils.isEmpty(assetsChannel.getZxChannelAssets()) ? null : assetsChannel.getZxChannelAssets().get(0);
                if(null != accountInfo){
                    mView.showChannelView(assetsChannel,accountInfo);
                }
            }

            @Override
            public void onRpcFail(String msg) {
                mView.hideLoading();
                mView.showErrorView();
            }
        }, bizType, "000000", "0"));

    }

    /**
     * 获取手续费
     */
    public void getTransactionConfig(String fundCode, String amount, String idCardList, String transChannel){
        // An empty amount ends the call before any request, so no loading indicator appears and
        // the fee display keeps whatever it showed last.
        if(StringUtils.isEmpty(amount)){
            return;
        }
        addDisposable(ConfigManagerRpcService.getTransactionConfig(new RpcCallbackAdapter<TransactionConfigResp>() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(TransactionConfigResp response, boolean isFromCache) {
                mView.hideLoading();
                mView.showTaxView(response);
            }

            @Override
            public void onRpcFail(String msg) {
                mView.hideLoading();
                // Failure passes null to showTaxView, so implementations must accept a null fee
                // response.
                mView.showTaxView(null);
            }
        }, fundCode, "24", amount, idCardList, transChannel));
    }








}
