/*
 * Contract for a fixed-term holdings detail screen. The View shows a summary string and a property
 * string, a list of AssetsFixedTermInfo, or empty, error and loading states. CallBack reports the
 * start, success and failure of a load. Success passes the whole AssetsFixedTermResp, while the
 * View takes two strings and a list.
 */
package com.miratia.client.property.property.contract;

import com.miratia.app.ifinance.share.assets.AssetsFixedTermInfo;
import com.miratia.app.ifinance.share.resp.asset.AssetsFixedTermResp;

import java.util.List;

public interface PositionShareDetailContract {

    /**
     * 视图接口
     */
    interface View {

        /**
         * 显示总额和持仓收益
         * @param assetsHoldFixedTermSummaryStr
         * @param assetsHoldFixedTermPropertyStr
         */
        void showData(String assetsHoldFixedTermSummaryStr, String assetsHoldFixedTermPropertyStr);

        /**
         * 显示内容
         * @param assetsFixedTermInfoList 持仓列表数据集
         */
        void showContentView(List<AssetsFixedTermInfo> assetsFixedTermInfoList);

        /**
         * 显示空的图片
         */
        void showEmptyView();

        /**
         * 显示错误的视图
         */
        void showErrorView();

        /**
         * 显示loading
         */
        void showLoading();

        /**
         * 取消loading
         */
        void dismissLoading();
    }

    /**
     * 数据回调接口
     */
    interface CallBack{

        /**
         * 开始数据
         */
        void onStart();

        /**
         * 请求数据成功
         * @param assetsFixedTermResp
         */
        void onLoadSuccess(AssetsFixedTermResp assetsFixedTermResp);

        /**
         * 请求数据失败
         */
        void onLoadFail();
    }

}
