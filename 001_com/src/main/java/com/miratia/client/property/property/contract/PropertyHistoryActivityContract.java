/*
 * Contract for the holding-history screen. The view offers loading, error, empty and list states,
 * and the callback reports start, success with an AssetsHoldResp, or failure of the history
 * request. The callback payload matches the fund-holdings fragments, but the view has no header
 * setter, so its only data setter is the AssetsInfo list.
 */
package com.miratia.client.property.property.contract;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;

import java.util.List;

public interface PropertyHistoryActivityContract {

    /**
     * 视图接口
     */
    interface PropertyHistoryActivityView {
        /**
         * 显示加载视图
         */
        void showLoadingView ();

        /**
         * 隐藏加载的视图
         */
        void dismissLoadingView ();

        /**
         * 显示错误视图
         */
        void showErrorView ();

        /**
         * 显示空的数据集
         */
        void showEmptyDataView ();

        /**
         * 设置持有业务数据
         *
         * @param assetsInfos
         */
        void setAssetsListData (List<AssetsInfo> assetsInfos);

    }

    /**
     * 历史交易持有回调
     */
    interface RequestHistoryAssetsCallBack {
        /**
         * 开始请求
         */
        void onRequestHistoryAssetsStart ();

        /**
         * 请求成功并返回资产数据
         *
         * @param assetsHoldResp
         */
        void onRequestHistoryAssetsSuccess (AssetsHoldResp assetsHoldResp);

        /**
         * 请求资产失败
         */
        void onRequestHistoryAssetsFail ();
    }
}
