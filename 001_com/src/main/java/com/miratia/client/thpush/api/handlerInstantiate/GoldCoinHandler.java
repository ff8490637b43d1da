/*
 * Handles taps on "GoldCoin" notifications: for the ConvertingOrder event and a matching logged-in
 * user, it opens the coin exchange record H5 page without an action bar.
 */
package com.miratia.client.thpush.api.handlerInstantiate;

import android.content.Context;

import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thpush.api.handler.BasePushMessageHandler;
import com.miratia.client.thutils.api.netenv.SLBUrl;

/**
 * desc : 话费兑换,金币兑换
 */
public class GoldCoinHandler extends BasePushMessageHandler {

    /**
     * ConvertingOrder	|兑换订单异常通知
     */
    public static final String EVENT_CONVERTING_ORDER = "ConvertingOrder";

    private static GoldCoinHandler instance;

    public static BasePushMessageHandler getInstance() {
        if (instance == null) {
            instance = new GoldCoinHandler();
        }
        return instance;
    }

    public GoldCoinHandler() {
        super("GoldCoin");
    }

    @Override
    public boolean onNotificationClick(Context context, PushMessage pushMessage) {
        boolean result = false;
        // checkUserId catches its own parse errors, so this method needs no try block.
        if (EVENT_CONVERTING_ORDER.equals(pushMessage.getMoudleEvent())) {
            if (checkUserId(pushMessage)) {
                H5AndNativeSkipManager.getInstance().openNormalH5PageNoActionBar("100000001", SLBUrl.COIN_EXCHANGE_RECORD, true);
            }
        }
        // The result is never set to true, so every path returns false, including the one that
        // opens the page.
        return result;
    }

}
