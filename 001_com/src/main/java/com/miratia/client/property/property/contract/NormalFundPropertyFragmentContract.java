/*
 * Defines how the normal-fund holdings fragment is driven: the fragment implements
 * NormalFundPropertyFragmentView, and RequestAssetsCallBack receives the start, success and
 * failure of the assets request. Success delivers a whole AssetsHoldResp. The view takes already
 * formatted pieces: three SpannableStringBuilder profit figures, two plain strings, an AssetsInfo
 * list, and the fixed-investment text and state. Formatting therefore happens before the view is
 * called. The view has separate loading, error and empty states, and no state or call order is
 * fixed here.
 */
package com.miratia.client.property.property.contract;

import android.text.SpannableStringBuilder;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;

import java.util.List;

public interface NormalFundPropertyFragmentContract {


    /**
     * 视图接口
     */
    interface NormalFundPropertyFragmentView {

        /**
         * 显示加载视图
         */
        void showLoadingView();

        /**
         * 隐藏加载的视图
         */
        void dismissLoadingView();

        /**
         * 显示错误视图
         */
        void showErrorView();

        /**
         * 显示空的数据集
         */
        void showEmptyDataView();

        /**
         * 设置头部视图的数据
         *
         * @param newProfitSpannable
         * @param totalProfitSpannable
         * @param holdProfitSpannable
         * @param totalAssetsString
         * @param unConfirmAsset
         */
        void setHeaderViewData(SpannableStringBuilder newProfitSpannable, SpannableStringBuilder totalProfitSpannable,
                               SpannableStringBuilder holdProfitSpannable, String totalAssetsString,
                               String unConfirmAsset);

        /**
         * 设置持有业务数据
         *
         * @param assetsInfos
         */
        void setAssetsListData(List<AssetsInfo> assetsInfos);

        /**
         * 设置定投数据
         *
         * @param isShowDirectInvest
         * @param directInvestText
         * @param directInvestState
         */
        void setDirectInvestData(boolean isShowDirectInvest, String directInvestText, String directInvestState);
    }

    /**
     * Has the same start, success and fail shape as the private-fund callback, with the same
     * AssetsHoldResp payload.
     */
    interface RequestAssetsCallBack {
        /**
         * 开始请求
         */
        void onRequestAssetsStart();

        /**
         * 请求成功并返回资产数据
         *
         * @param assetsHoldResp
         */
        void onRequestAssetsSuccess(AssetsHoldResp assetsHoldResp);

        /**
         * 请求资产失败
         */
        void onRequestAssetsFail();
    }
}
