/*
 * Declares the callbacks and view operations of the dividend-change flow. Two RPC callback shapes,
 * for loading asset channels and for changing a dividend method, each report a start, a typed
 * success or a failure status.
 */
package com.miratia.client.property.dividend.contract;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;

public interface ModifyDividendContract {

    interface LoadAssetsHoldDetailCallBack {
        void onRpcStart();

        void onRpcSuccess(AssetsChannelResp response);

        void onRpcFail(String status);
    }

    /**
     * The view side loads data, toggles a loading indicator, and receives either the channel
     * response or a failure.
     */
    interface ChannelListView {
        void loadData();

        void showLoadingView();

        void dismissLoadingView();

        void onLoadPropertyList(AssetsChannelResp response);

        void onLoadPropertyListFail();
    }

    interface ChangeDividendMethodCallBack {
        void onRpcStart();

        void onRpcSuccess(Response response);

        void onRpcFail(String status);
    }
}
