/*
 * Declares the two contracts of the fixed-investment transaction screen. One is the view that the
 * presenter drives. The other is the callback through which the interactor reports the query of a
 * fund's linked transactions, with start, finish and network-error events.
 */
package com.miratia.client.directedinvest.normalfundInvest.contract;

import com.miratia.app.ifinance.share.salary.InvestTransResp;

public interface NormalFundInvestContract {


    /**
     * Implemented by the screen; the presenter calls these methods in response to the query
     * callbacks.
     */
    interface NormalFundInvestActivityView {
        /**
         * 显示加载
         */
        void showLoading();


        /**
         * 取消加载
         */
        void dismissLoading();

        /**
         * 加载数据失败
         */
        void loadDataFail();

        /**
         * 获取网络错误信息
         *
         * @return
         */
        String getNetError();

        /**
         * 获取服务器错误信息
         *
         * @return
         */
        String getSeverError();

        /**
         * 显示界面数据
         */
        void setViewData(InvestTransResp result);

    }


    /**
     * 查询定投关联交易记录
     */
    interface QueryInvestTransCallback {
        /**
         * 查询定投关联交易记录开始
         */
        void onQueryInvestTransExecuteStart();

        /**
         * 查询定投关联交易记录完成
         */
        void onQueryInvestTransFinish(InvestTransResp result);

        /**
         * 查询定投关联交易记录网络异常
         */
        void onQueryInvestTransNetError();
    }
}
