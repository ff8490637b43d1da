package com.miratia.client.property.property.contract;

import com.miratia.app.ifinance.share.assets.AssetsHoldDetail;
import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;

import java.util.List;

/**
 * 货币的持有详情
 */

public interface PropertyCurrencyFundHoldContract {

    /**
     * This contract has only a View and no callback interfaces. The second arguments of
     * setRedeemEnable and skipToRedeem are booleans. skipToRedeem's forwardInfo is a String, not
     * the ForwardInfo type that showPromptDialog takes.
     */
    interface View {

        /**
         * 铺满界面
         *
         * @param assetsHoldDetail
         */
        void showContentView(AssetsHoldDetail assetsHoldDetail);

        /**
         * 显示加载对话框
         */
        void showLoadingDialog();

        /**
         * 隐藏加载对话框
         */
        void hideLoadingDialog();

        /**
         * 加载错误显示错误视图
         */
        void showNetErrorView();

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
        void setRefreshing(boolean isRefreshing);

        /**
         * 显示提示框
         *
         * @param title
         * @param message
         * @param forwardInfo
         */
        void showPromptDialog(String title, String message, ForwardInfo forwardInfo);

        /**
         * 显示赎回按钮
         *
         * @param isShowRedeem
         * @param redeemRetStr
         */
        void setRedeemEnable(boolean isShowRedeem, boolean redeemRetStr);

        /**
         * 显示跳转购买按钮
         *
         * @param isEnable
         * @param showByFund
         */
        void skipToBuy(boolean isEnable, String showByFund);

        /**
         * 设置购买按钮的状态
         *
         * @param buyRet
         */
        void setBuyEnable(boolean buyRet);

        /**
         * 卖出
         *
         * @param isWeight
         */
        void goSell(boolean isWeight);

        /**
         * 跳转到赎回页面
         *
         * @param isWeight
         * @param weight
         * @param forwardInfo
         */
        void skipToRedeem(boolean isWeight, boolean weight, String forwardInfo);
    }
}
