package com.miratia.client.property.property.contract;

import com.miratia.app.ifinance.share.assets.AssetsHoldDetail;
import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;

import java.util.List;

/**
 * skipToConvertAndRedeem takes its arguments in the order isWeight, weight, forwardInfo, the same
 * order as PropertyCurrencyFundHoldContract.skipToRedeem. skipToBuy takes a boolean, a String,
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
         * 显示详细信息
         *
         * @param assetsHoldDetail
         */
        void showContentView(AssetsHoldDetail assetsHoldDetail);

        /**
         * 设置派息方式
         *
         * @param directedEnable
         */
        void setDirectedEnable(boolean directedEnable);

        /**
         * 跳转到派息设置
         *
         * @param isEnable
         * @param directed
         */
        void skipToDirected(boolean isEnable, String directed);

        /**
         * 显示赎回对话框
         *
         * @param promptInfoEntity
         */
        void showRedeemAlertMsg(RetAlert promptInfoEntity);

        /**
         * 显示公告
         *
         * @param list
         */
        void showNoticeView(List<CommonNoticeViewBean> list);

        /**
         * 设置刷新状态
         *
         * @param isRefreshing
         */
        void setRefresh(boolean isRefreshing);

        /**
         * 设置价格提醒按钮是否可用
         *
         * @param isEnable
         */
        void setPriceRemindEnable(boolean isEnable);

        /**
         * 设置购买
         *
         * @param isEnable
         */
        void setBuyEnable(boolean isEnable);

        /**
         * 设置成交信息的可用性
         *
         * @param isEnable
         * @param isTrans
         */
        void setRedeemAndConvertEnable(boolean isEnable, boolean isTrans);

        /**
         * 设置分享文字
         * @param text
         */
        void setShareTextDisplay(String text);

        /**
         * 跳转到转换赎回页面
         *
         * @param weight
         * @param isWeight
         * @param forwardInfo
         */
        void skipToConvertAndRedeem(boolean isWeight, boolean weight, String forwardInfo);

        /**
         * 跳转到购买页面
         */
        void skipToBuy(boolean param, String showByFund, boolean showByFund1);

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
