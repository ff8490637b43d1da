/*
 * Abstract base for messages whose module name is "lovefund", declaring six event names that a
 * subclass compares with the module event to choose between showing a bind prompt, opening a page
 * or doing nothing.
 */
package com.miratia.client.thpush.api.handler;

/**
 * desc : 情侣模式推送消息处理
 */
public abstract class AbLoversBindHandler extends BasePushMessageHandler {

    /**
     * 绑定码失效
     */
    public static final String EVENT_UNBIND = "unbind";
    /**
     * fetch 绑定成功/解除绑定  目前状态的反转
     */
    public static final String EVENT_FETCH = "fetch";
    /**
     * 存钱小能手
     */
    public static final String EVENT_DEPOSIT = "deposit";
    /**
     * achieve 存钱目标完成
     */
    public static final String EVENT_ACHIEVE = "achieve";

    /**
     * 绑定码
     */
    public static final String EVENT_INPUTCODE = "inputCode";

    /**
     * 同意绑定
     */
    public static final String EVENT_AGREEBIND = "agreeBind";


    public AbLoversBindHandler() {
        super("lovefund");
    }
}
