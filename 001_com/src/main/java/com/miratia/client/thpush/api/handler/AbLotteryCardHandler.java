/*
 * Abstract base that fixes the "LotteryCard" module name used by isMatch and declares the two
 * event names and the JSON parameter keys that concrete handlers look up.
 */
package com.miratia.client.thpush.api.handler;

/**
 * desc : 抽奖卡处理
 */
public abstract class AbLotteryCardHandler extends BasePushMessageHandler {

    /**
     * 收益提醒
     */
    public static final String EVENT_INCOMEREMIND = "IncomeRemind";

    /**
     * 中奖，分享提醒
     */
    public static final String EVENT_SHARE_SCANER = "ShareScaner";
    //nTypeId=1 1.中奖，分享 2，待领取，3 已经兑换，4 表示已经兑换过了，被别人领取了;5 表示已经失效
    public static final String KEY_CARD_STATUS = "lotteryStatus";
    public static final String KEY_QUESTIONS = "question";
    public static final String KEY_LOTTERYID = "lotteryId";
    public static final String KEY_PROFIT = "profit";

    public AbLotteryCardHandler() {
        super("LotteryCard");
    }
}
