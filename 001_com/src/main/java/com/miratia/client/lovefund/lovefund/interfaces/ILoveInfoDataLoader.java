package com.miratia.client.lovefund.lovefund.interfaces;

/**
 * 恋基金首页数据加载: implemented by the screen that holds the time line, so that its fragments can
 * ask it to reload.
 */
public interface ILoveInfoDataLoader {

    /**
     * 加载全部数据 (opens the love fund first when needed)
     */
    void loadAllData();

    /**
     * 加载礼物
     */
    void loadGift();

    /**
     * 加载任务消息红点
     */
    void loadTaskNews();

    /**
     * 从第一页加载时间轴
     */
    void loadTimeLineData();

    /**
     * 加载时间轴头部
     */
    void loadTimeLineHeaderData();

    /**
     * 加载通知
     */
    void loadNotificationDatas();

    /**
     * 加载爱情动态
     */
    void loadLoveFeedInfo();

    /**
     * 加载待办事项
     */
    void loadTodoDatas();
}
