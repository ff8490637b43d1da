/*
 * Contract for the private-fund holdings fragment, with the same shape as the normal-fund one. It
 * has a view with loading, error and empty states plus header and list setters, and a
 * RequestAssetsCallBack whose success hands over an AssetsHoldResp. The header takes two spannable
 * values paired with two plain strings for total property and total income, and there is no
 * fixed-investment setter.
 */
package com.miratia.client.property.property.contract;

import android.text.SpannableStringBuilder;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;

import java.util.List;

/**
 * No failure method carries an error message, so the cause of a failed request does not reach the
 * view through this contract.
 */
public interface PrivateFundPropertyFragmentContract {

    /**
     * 视图接口
     */
    interface PrivateFundPropertyFragmentView {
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
         * 设置头部视图的数据
         *
         * @param sumPropertySpannableStringBuilder
         * @param totalincomeSpannableStringBuilder
         * @param sumPropertyStr
         * @param totalincomeStr
         */
        void setHeaderViewData (SpannableStringBuilder sumPropertySpannableStringBuilder,
                                SpannableStringBuilder totalincomeSpannableStringBuilder,
                                String sumPropertyStr,
                                String totalincomeStr);

        /**
         * 设置持有业务数据
         *
         * @param assetsInfos
         */
        void setAssetsListData (List<AssetsInfo> assetsInfos);

    }

    /**
     * 私募基金持有回调
     */
    interface RequestAssetsCallBack {
        /**
         * 开始请求
         */
        void onRequestAssetsStart ();

        /**
         * 请求成功并返回资产数据
         *
         * @param assetsHoldResp
         */
        void onRequestAssetsSuccess (AssetsHoldResp assetsHoldResp);

        /**
         * 请求资产失败
         */
        void onRequestAssetsFail ();
    }
}
