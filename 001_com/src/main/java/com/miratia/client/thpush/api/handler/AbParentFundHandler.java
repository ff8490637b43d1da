/*
 * Abstract base matching the "FilialFund" module, with Bind and Remind event names.
 */
package com.miratia.client.thpush.api.handler;

/**
 * desc : 基金宝父节点处理类
 */
public abstract class AbParentFundHandler extends BasePushMessageHandler{

    public static final String BIND = "Bind";

    public static final String REMIND = "Remind";

    public AbParentFundHandler() {
        super("FilialFund");
    }
}
