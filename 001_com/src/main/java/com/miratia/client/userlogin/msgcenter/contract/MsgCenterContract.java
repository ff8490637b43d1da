package com.miratia.client.userlogin.msgcenter.contract;

import com.miratia.app.ifinance.share.msgpusher.PushMessage;

import java.util.List;

/**
 * Description:  消息中心 contract: the screen with its four tabs and the message list of each tab.
 */
public interface MsgCenterContract {

    /**
     * 消息中心页面
     */
    interface MsgCenterActivityView {
        /**
         * 理财活动有新消息
         */
        void showWealActivityRedPoint();

        /**
         * 系统通知有新消息
         */
        void showSysNotifyRedPoint();

        /**
         * 交易消息有新消息
         */
        void showTransRedPoint();

        /**
         * 交互消息新消息数量
         */
        void showInterActRedPoint(int num);

        /**
         * 未登录，去登录
         */
        void openLoginActivity();
    }

    /**
     * 消息列表碎片
     */
    interface BaseMsgFragmentView {
        /**
         * 第一页数据（下拉刷新）
         */
        void setListData(List<PushMessage> pushMessages);

        /**
         * 追加下一页数据（上拉加载）
         */
        void addListData(List<PushMessage> pushMessages);

        /**
         * 未读数据: the message-center message with its unread count, the unread count of the other
         * interactions and the messages of the first page.
         */
        void setUnreadData(PushMessage maxPushMessage, Integer countTotal, List<PushMessage> pushMessages);

        void showPullRefresh();

        void dismissPullRefresh();

        void showLoadMore();

        void dismissLoadMore();

        void showNetErrorView();

        void showNoDataView();

        void showNoMoreData(boolean isNoMoreData);
    }
}
