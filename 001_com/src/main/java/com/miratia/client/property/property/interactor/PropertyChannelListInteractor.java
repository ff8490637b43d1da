/*
 * Requests the per-channel asset holdings for a time range, menu and select type. It forwards the
 * RPC adapter's start, success and failure, including the error text, to the channel-list
 * callback.
 */
package com.miratia.client.property.property.interactor;

import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.client.property.property.contract.PropertyChannelListContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;

public class PropertyChannelListInteractor {

    /**
     * 按渠道请求资产持有
     *
     * @param callBack
     * @param timeStart
     * @param timeEnd
     * @param menu
     * @param selectType
     */
    public void listAssetsChannel(final PropertyChannelListContract.LoadAssetsHoldDetailCallBack callBack, String timeStart, String timeEnd, String menu, String selectType) {
        // No Disposable or other handle is returned, so an in-flight request cannot be cancelled
        // from here.
        PropertyRpcService.listAssetsChannelList(new RpcCallbackAdapter<AssetsChannelResp>() {
            @Override
            public void onRpcStart() {
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(AssetsChannelResp data, boolean isCache) {
                // isCache is dropped, so cached and fresh results arrive the same way.
                callBack.onRpcSuccess(data);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callBack.onRpcFail(errorMsg);
            }
        }, timeStart, timeEnd, menu, selectType);
    }


}
