/*
 * Handles taps on "LotteryCard" notifications for the matching logged-in user. An income reminder
 * opens the bonus manager; a share-scanner event with a lotteryId posts event code 1041 on the
 * event bus and then opens that lottery's details. Unknown events and any exception are logged and
 * leave the result false.
 */
package com.miratia.client.thpush.api.handlerInstantiate;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.bundleskip.api.BonusSkipInterface;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thpush.api.handler.AbLotteryCardHandler;
import com.miratia.client.thutils.api.EventBusUtils;

import org.json.JSONObject;

/**
 * desc : 抽奖卡处理
 */
public class LotteryCardHandler extends AbLotteryCardHandler {

    private static LotteryCardHandler instance;

    public static LotteryCardHandler getInstance() {
        if (instance == null) {
            instance = new LotteryCardHandler();
        }
        return instance;
    }

    public LotteryCardHandler() {
        super();
    }

    @Override
    public boolean onNotificationClick(Context context, PushMessage pushMessage) {
        boolean result = false;
        String moudleEvent = pushMessage.getMoudleEvent();
        try {
            // Parsed up front, so malformed params fail every event, including the income reminder
            // that never reads them.
            JSONObject params = new JSONObject(pushMessage.getParams());
            if (EVENT_INCOMEREMIND.equals(moudleEvent)) {
                if (checkUserId(pushMessage)) {
                    BonusSkipInterface.toBonusManager("100000001", 0);
                    result = true;
                }
            } else if (EVENT_SHARE_SCANER.equals(moudleEvent)) {
                if (checkUserId(pushMessage)) {
                    if (params.has(KEY_LOTTERYID)) {
                        EventBusUtils.post(1041);
                        // The id arrives as a string and is parsed to a long; a non-numeric value
                        // throws after the 1041 post has gone out, leaving false.
                        BonusSkipInterface.toBonusDetails("100000001", Long.valueOf(params.getString(KEY_LOTTERYID)));
                        result = true;
                    }
                }
            } else {
                LoggerFactory.getTraceLogger().error(TAG, "Push message onClick is not support!");
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return result;
    }
}
