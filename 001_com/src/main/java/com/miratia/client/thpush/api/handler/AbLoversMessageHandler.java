/*
 * Abstract base matching the "LoversMessage" module and naming its two events; subclasses must
 * supply onNotificationClick.
 */
package com.miratia.client.thpush.api.handler;

/**
 * desc : 情侣消息
 *
 */
public abstract class AbLoversMessageHandler extends BasePushMessageHandler {

    /**
     * 求助/任务过期提醒消息推送
     */
    public static final String EVENT_OUTDATEDTASK = "OutdatedTask";

    /**
     * 活动中奖提醒消息推送
     */
    public static final String EVENT_ACTIVITYWINNING = "ActivityWinning";

    public AbLoversMessageHandler() {
        super("LoversMessage");
    }
}
