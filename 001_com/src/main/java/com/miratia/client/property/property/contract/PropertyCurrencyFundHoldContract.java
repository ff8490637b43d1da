/*
 * Describes the money-market fund holding screen as a View with many setters and one request
 * callback. The holding header takes an AssetsInfo plus ten preformatted strings. Other setters
 * cover the income ratio and income unit, the fixed-investment and frozen-asset entries,
 * transaction records, loading, error and refresh states, and a prompt dialog with a ForwardInfo.
 * Buy, sell/convert and fixed-investment each have an enable setter and a separate skip method
 * taking a boolean plus a string. RequestChannelAssetsCallBack adds a fourth method, onRpcFinish,
 * to the usual start, success and failure.
 */
package com.miratia.client.property.property.contract;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.assets.InvestText;
import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.trans.TransInfo;

import java.util.List;

/**
 * 货币的持有详情
 */

public interface PropertyCurrencyFundHoldContract {

    /**
     * Screen side of PropertyCurrencyFundHoldPresenter.
     */
    interface View {

        /**
         * 铺满界面
         */
        void showContentView();

        /**
         * 持有资产信息
         */
        void setAssetsView(AssetsInfo info, String newIncome, String totalAmount, String totalIncome, String holdReturn, String hold, String date, String remind, String incomeUnit, String perFund, String channelAssetsText);

        /**
         * 冻结资产管理入口
         */
        void showFreezeManagerView(String freezeText);

        /**
         * 七日年化
         */
        void setIncomeRatioView(String currentIncomeRatio);

        /**
         * 万份收益
         */
        void setIncomeUnitView(String currentIncomeUnit);

        /**
         * 定投管家
         */
        void setDirectedView(InvestText investText);

        /**
         * 设置定投按钮的状态
         */
        void setDirectedEnable(boolean enable);

        /**
         * 交易记录
         */
        void setTransactionRecordView(List<TransInfo> transInfoList);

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
         * 设置卖出/转换按钮的状态
         *
         * @param sellEnable
         */
        void setRedeemAndConvertEnable(boolean sellEnable);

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
         * 跳转到卖出/转换页面
         *
         * @param enable
         * @param toast
         */
        void skipToConvertAndRedeem(boolean enable, String toast);

        /**
         * 跳转到定投页面
         *
         * @param directedEnable
         * @param directedToast
         */
        void skipToDirected(boolean directedEnable, String directedToast);
    }

    /**
     * 货币基金银行卡信息的请求回调
     */
    interface RequestChannelAssetsCallBack {
        void onRpcStart();

        /**
         * Success delivers a single AssetsChannel, unlike the direct-investment contract, whose
         * channel callback gets a whole AssetsChannelResp.
         */
        void onRpcSuccess(AssetsChannel assetsChannel);

        /**
         * No error text is passed on failure, and the View's showNetErrorView likewise takes none.
         */
        void onRpcFail();

        /**
         * Declared separately from success and failure; whether it follows one or both is up to
         * the caller, not this interface.
         */
        void onRpcFinish();
    }
}
