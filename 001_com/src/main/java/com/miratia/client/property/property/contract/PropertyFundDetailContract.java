package com.miratia.client.property.property.contract;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.assets.InvestText;
import com.miratia.app.ifinance.share.assets.RaiseFundStatus;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.thcommonui.api.chart.linechart.bean.SingleLineLineChartDataEntity;

import java.util.List;

/**
 * skipToConvertAndRedeem takes whether selling is allowed and the toast to show otherwise, like
 * PropertyCurrencyFundHoldContract.skipToConvertAndRedeem. skipToBuy takes a boolean, a String,
 * then another boolean.
 */
public interface PropertyFundDetailContract {

    /**
     * 视图接口
     */
    interface View {
        /**
         * 显示加载对话框
         */
        void showLoading();

        /**
         * 隐藏加载对话框
         */
        void hideLoading();

        /**
         * 显示错误
         *
         * @param error
         */
        void toastError(String error);

        /**
         * 设置刷新状态
         *
         * @param isRefreshing
         */
        void setRefresh(boolean isRefreshing);

        /**
         * 显示持有信息头部
         *
         * @param assetsInfo
         * @param text
         * @param scale
         */
        void setHeaderView(AssetsInfo assetsInfo, InvestText text, String scale);

        /**
         * 显示认购信息
         *
         * @param visible
         * @param data
         */
        void setSubscribeView(boolean visible, RaiseFundStatus data);

        /**
         * 显示收益走势图
         *
         * @param chartEntity
         */
        void setChartView(List<SingleLineLineChartDataEntity> chartEntity);

        /**
         * 显示交易记录
         *
         * @param transInfos
         */
        void setRecordView(List<TransInfo> transInfos);

        /**
         * 设置购买
         *
         * @param isEnable
         */
        void setBuyEnable(boolean isEnable);

        /**
         * 设置卖出/转换按钮的状态
         *
         * @param isEnable
         */
        void setRedeemAndConvertEnable(boolean isEnable);

        /**
         * 设置定投按钮的状态
         *
         * @param directedEnable
         */
        void setDirectedEnable(boolean directedEnable);

        /**
         * 跳转到购买页面
         */
        void skipToBuy(boolean buyEnable, String buyToast, boolean subscribeEnable);

        /**
         * 跳转到转换赎回页面
         *
         * @param sellEnable
         * @param sellToast
         */
        void skipToConvertAndRedeem(boolean sellEnable, String sellToast);

        /**
         * 跳转到定投页面
         *
         * @param isEnable
         * @param directed
         */
        void skipToDirected(boolean isEnable, String directed);

    }


    /**
     * Same methods as DirectInvestDetailContract.QueryFundInfoCallBack, but a separate type. One
     * object serving both screens must implement each.
     */
    interface QueryFundInfoCallBack {
        void onQueryFundInfoStart();

        void onQueryFundInfoSuccess(FundInfoResp fundInfoResp);

        /**
         * Failure carries no error text.
         */
        void onQueryFundInfoFail();
    }

    /**
     * 加载基金的持有数据
     */
    interface LoadAssetsHoldDetailCallBack {
        /**
         * Same methods as the direct investment detail callback, but a separate type.
         */
        void onLoadAssetsHoldDetailStart();
        void onLoadAssetsHoldDetailSuccess(AssetsHoldDetailResp assetsHoldDetailResp);
        void onLoadAssetsHoldDetailFail();
    }
}
