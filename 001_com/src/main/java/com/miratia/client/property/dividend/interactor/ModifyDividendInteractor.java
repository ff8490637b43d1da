/*
 * Wraps two RPC calls, one that lists asset channels and one that changes a dividend method. Each
 * call adapts the service's callback to the matching contract callback, and start, success and
 * failure pass straight through. The isNewRpc flag that comes with a success is dropped. Each
 * method returns the service's Disposable so the caller can dispose the request when the screen
 * goes away.
 */
package com.miratia.client.property.dividend.interactor;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.client.property.dividend.contract.ModifyDividendContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;

import io.reactivex.disposables.Disposable;

public class ModifyDividendInteractor {
    /**
     * 资产列表
     */
    public Disposable listAssetsChannel(ModifyDividendContract.LoadAssetsHoldDetailCallBack callBack, String customerToken, String customerNo, String tradeAcco, String assetsType) {
        // A constant "2" is always sent between tradeAcco and assetsType, so callers cannot choose
        // that argument.
        return PropertyRpcService.listAssetsChannel(new RpcCallbackAdapter<AssetsChannelResp>() {
            @Override
            public void onRpcStart() {
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(AssetsChannelResp assetsChannelResp, boolean isNewRpc) {
                // Only the response reaches the contract callback, so callers cannot tell whether
                // it came from a new RPC.
                callBack.onRpcSuccess(assetsChannelResp);
            }

            @Override
            public void onRpcFail(String status) {
                callBack.onRpcFail(status);
            }
        }, customerToken, customerNo, tradeAcco, "2", assetsType);
    }

    /**
     * 修改分红方式
     */
    public Disposable changeDividendMethod(ModifyDividendContract.ChangeDividendMethodCallBack callBack, String customerToken, String customerNo, String channelNo, String dividendType) {
        // The caller's arguments go to the service unchanged and in the same order; this method
        // does not check dividendType.
        return TransRpcService.changeDividendMethod(new RpcCallbackAdapter<Response>() {

            @Override
            public void onRpcStart() {
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(Response response, boolean isNewRpc) {
                // Success is reported with the plain Response and carries no payload type of its
                // own.
                callBack.onRpcSuccess(response);
            }

            @Override
            public void onRpcFail(String status) {
                callBack.onRpcFail(status);
            }
        }, customerToken, customerNo, channelNo, dividendType);
    }
}
