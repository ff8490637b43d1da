/*
 * Declares the view and callback for the smart-subscription plan list: the callback reports
 * request start, success with an InvestPlanResp, or failure with a message, and the view reflects
 * refresh, empty, network error or loaded data.
 */
package com.miratia.client.property.grandwallet.contract;

import com.miratia.app.ifinance.share.salary.InvestPlanResp;

/**
 * 配置定投页面接口文件
 */

public class SmartSubscribeFundListContract {

    public interface RecordListView {

        /**
         * 刷新状态
         */
        void setRefreshing(boolean b);

        /**
         * 无数据加载提示
         */
        void showNoDataView();

        /**
         * 无网络加载提示
         */
        void showNetErrorView();

        /**
         * 数据加载成功
         */
        void loadDataSuccess(InvestPlanResp investPlanResp);
    }

    public interface RecordListCallBack {
        void onRequestStart();

        void onRequestSuccess(InvestPlanResp investPlanResp);

        void onRequestFail(String retMsg);
    }
}
