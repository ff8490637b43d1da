/*
 * Abstract base matching the "topic" module, with event names for article, subject and link
 * pushes; subclasses implement onNotificationClick.
 */
package com.miratia.client.thpush.api.handler;

/**
 * desc : 关注实时信息/主题
 */
public abstract class AbTopicHandler extends BasePushMessageHandler {

    /**
     * 文章推送
     */
    public static final String EVENT_ARTICLE = "atricle";
    /**
     * 主题
     */
    public static final String EVENT_SUBJECT = "subject";
    /**
     * 跳转链接
     */
    public static final String EVENT_ACTION = "action";

    public AbTopicHandler() {
        super("topic");
    }
}
