/*
 * Abstract base matching the "LoversEvent" module, with event names for deposit, withdrawal and
 * event reminders; subclasses supply the click handling.
 */
package com.miratia.client.thpush.api.handler;

/**
 * desc : 情侣模式事件提醒消息处理
 */
public abstract class AbLoversEventHandler extends BasePushMessageHandler {

    /**
     *  加存款提醒
     */
    public static final String EVENT_DEPOSIT = "DepositMoney";
    /**
     * 去取款提醒
     */
    public static final String EVENT_WITHDRAWMONEY = "WithdrawMoney";
    /**
     * 事件消息推送
     */
    public static final String EVENT_REMIND = "RemindEvent";

    public AbLoversEventHandler() {
        super("LoversEvent");
    }
}
