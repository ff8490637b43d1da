/*
 * Connects the per-channel asset list screen to its request. The callback reports start, success
 * with an AssetsChannelResp, or failure with a message. On success, ChannelListView takes the same
 * response object.
 */
package com.miratia.client.property.property.contract;

import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;

public interface PropertyChannelListContract {

    /**
     * 查询所有渠道的资产持有回调
     */
    interface LoadAssetsHoldDetailCallBack {
        void onRpcStart();

        void onRpcSuccess(AssetsChannelResp assetsChannelResp);

        /**
         * The view's failure method takes no argument, so this message has no direct counterpart
         * in ChannelListView.
         */
        void onRpcFail(String msg);
    }

    /**
     * 视图接口
     */
    interface ChannelListView {
        /**
         * 显示加载对话框
         */
        void showLoadingView();

        /**
         * 显示加载对话框消失
         */
        void dismissLoadingView();

        /**
         * 加载成功
         *
         * @param assetsChannelResp
         */
        void onLoadPropertyList(AssetsChannelResp assetsChannelResp);

        /**
         * 加载失败
         */
        void onLoadPropertyListFail();
    }
}
