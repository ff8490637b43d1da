/*
 * Declares the callbacks a presenter uses to drive the fund list screen through its states. These
 * are not-logged-in, refresh and load-more spinners, error text, network error, content, empty,
 * and the list footer. FundConcernsPresenter holds a View and calls these from its RPC callbacks;
 * a screen implements View to show each state.
 */
package com.miratia.client.fund.app.concerns.contract;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.fund.app.common.bean.FundItem;

import java.util.List;

public interface FundConcernsContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    /**
     * The boolean methods are called in true/false pairs around a request, so an implementation
     * should treat each call as the new state rather than toggling.
     */
    interface View {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * 未登录
         */
        void showUnLoginView();

        /**
         * 刷新状态
         *
         * @param refreshing true显示刷新
         */
        void setRefreshing(boolean refreshing);

        /**
         * 加载更多状态
         *
         * @param loadingMore true显示加载更多
         */
        void setLoadingMore(boolean loadingMore);

        /**
         * 显示错误信息
         *
         * @param errorMsg 错误信息
         */
        void showErrorMsg(String errorMsg);

        /**
         * 网络异常
         */
        void showNetErrorView();

        /**
         * 显示内容
         *
         * @param dataList 数据list
         */
        void showContentView(List<FundItem> dataList);

        /**
         * 数据为空
         */
        void showEmptyView();

        /**
         * FooterView状态
         *
         * @param isNoMore true没有更多数据
         */
        void setFooterView(boolean isNoMore);
    }
}
