/*
 * Abstract base that binds the "FundOperation" module name used for matching. It also holds the
 * two salary adjustment event names and the keys a subclass reads from the message's JSON params.
 */
package com.miratia.client.thpush.api.handler;

/**
 * desc : 基金账号运营通知
 */
public abstract class AbFundOperationHandler extends BasePushMessageHandler {

    /**
     * 自动盈利通知
     */
    public static final String EVENT_SALARY_JUST_AUTO = "SalaryAutoAdjust";
    /**
     * 组合调仓结果
     */
    public static final String EVENT_SALARY_JUST_MANUAL = "SalaryManualAdjust";

    //pushMsgJson 字段
    public static final String KEY_PORTFOLIO_CODE = "portfolioCode";
    public static final String KEY_APPSHEETSERIAL_NO = "appsheetSerialNo";
    public static final String KEY_CHANNEL_ID = "channelId";
    public static final String KEY_FUNDCODE = "fundCode";

    public AbFundOperationHandler() {
        super("FundOperation");
    }
}
