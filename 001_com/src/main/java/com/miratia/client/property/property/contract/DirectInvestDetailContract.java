/*
 * Declares the contract for the fixed-investment detail screen. It has a View that the screen
 * implements, and three callback interfaces, each with a start, a success and a failure method,
 * for the fund-info query, the hold-detail load and the sellable-channel request. Each success
 * method delivers a whole response object. The View setters instead take separate AssetsInfo,
 * InvestText, AssetsChannel and TransInfo values, so the responses are unpacked before the View is
 * called. Nothing in these interfaces holds state or enforces an order among their methods.
 */
package com.miratia.client.property.property.contract;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.assets.InvestText;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.thcommonui.api.chart.linechart.bean.SingleLineLineChartDataEntity;

import java.util.List;

/**
 * 定投详情
 */

public interface DirectInvestDetailContract {

    /**
     * 视图接口
     */
    interface View {

        /**
         * 设置刷新状态
         *
         * @param isRefreshing
         */
        void setRefresh(boolean isRefreshing);

        /**
         * 显示actionbar 信息
         *
         * @param fundName
         * @param fundCode
         */
        void showActionBarTitle(String fundName, String fundCode);

        /**
         * 显示加载对话框
         */
        void showLoading();

        /**
         * 隐藏加载对话框
         */
        void hideLoading();

        /**
         * 显示持有信息头部
         *
         * @param info
         * @param investText
         * @param remindText
         */
        void setHeaderView(AssetsInfo info, InvestText investText, String remindText);

        /**
         * 显示收益走势图
         *
         * @param data
         */
        void setChartView(List<SingleLineLineChartDataEntity> data);

        /**
         * 隐藏收益走势图
         */
        void dismissChartView();

        /**
         * 显示交易记录
         *
         * @param list
         */
        void setRecordView(List<TransInfo> list);

        /**
         * 显示可卖出信息
         *
         * @param sellData
         */
        void showSellChannel(AssetsChannel sellData);

        /**
         * 设置卖出按钮
         *
         * @param canSell
         * @param isSellAll
         * @param sellHint
         */
        void onSell(boolean canSell, boolean isSellAll, String sellHint);

        /**
         * 显示错误
         *
         * @param msg
         */
        void toastError(String msg);

        /**
         * 设置成交信息的可用性
         *
         * @param isEnable
         * @param isTrans
         */
        void setSellEnable(boolean isEnable, boolean isTrans);
    }

    /**
     * 查询基金详情数据回调
     */
    interface QueryFundInfoCallBack {
        /**
         * The fund-info query reports start, then success with the full FundInfoResp or failure.
         */
        void onQueryFundInfoStart();

        void onQueryFundInfoSuccess(FundInfoResp fundInfoResp);

        /**
         * Failure carries no error text, unlike View.toastError, which takes a message.
         */
        void onQueryFundInfoFail();
    }

    /**
     * 加载基金的持有数据
     */
    interface LoadAssetsHoldDetailCallBack {
        /**
         * Success delivers the whole AssetsHoldDetailResp rather than the separate AssetsInfo,
         * InvestText and TransInfo values the View setters accept.
         */
        void onLoadAssetsHoldDetailStart();

        void onLoadAssetsHoldDetailSuccess(AssetsHoldDetailResp assetsHoldDetailResp);

        void onLoadAssetsHoldDetailFail();
    }

    /**
     * 加载可卖渠道回调
     */
    interface RequestChannelAssetsCallBack {
        /**
         * Success hands over an AssetsChannelResp, while View.showSellChannel takes a single
         * AssetsChannel.
         */
        void onRequestChannelAssetsStart();
        void onRequestChannelAssetsSuccess(AssetsChannelResp assetsChannelResp);
        /**
         * Like the other failure callbacks in this contract, this one takes no argument.
         */
        void onRequestChannelAssetsFail();
    }
}
