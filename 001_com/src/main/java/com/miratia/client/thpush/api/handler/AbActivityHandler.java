/*
 * Abstract base for handlers whose module name is "activity", holding the event names a subclass
 * compares with a message's module event.
 */
package com.miratia.client.thpush.api.handler;

/**
 * desc : 活动专题
 */
public abstract class AbActivityHandler extends BasePushMessageHandler {

    /**
     * 跳转链接
     */
    public static final String EVENT_ACTION = "action";
    /**
     * 开放日
     */
    public static final String EVENT_FUND = "fund";
    /**
     * 主题
     */
    public static final String EVENT_SUBJECT = "subject";

    public AbActivityHandler() {
        super("activity");
    }
}
