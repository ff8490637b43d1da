/*
 * Handles taps on push notifications for the IncomeGrant handler key. For the BigStrike event,
 * when the base class's checkUserId passes, it opens the property bundle with fixed arguments. It
 * returns false in every case, whichever branch runs.
 */
package com.miratia.client.thpush.api.handlerInstantiate;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thpush.api.handler.BasePushMessageHandler;

/**
 * @ClassName: IncomeGrantHandler.
 * @Description: PushMessage hander.
 */


public class IncomeGrantHandler extends BasePushMessageHandler {

    public static final String EVENT_BIG_STRIKE = "BigStrike";

    private static IncomeGrantHandler instance;
    /**
     * Creates the shared instance on the first call and returns that same object afterwards; the
     * public constructor can still make others.
     */
    public static  BasePushMessageHandler getInstance(){
        if(instance == null){
            instance = new IncomeGrantHandler();
        }
        return instance;
    }


    public IncomeGrantHandler(){
        super("IncomeGrant");
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public boolean onNotificationClick(Context context, PushMessage message) {
        String moudleEvent = message.getMoudleEvent();
        // Both conditions must hold, so other events or a failed user check fall straight through
        // to the false return.
        if (EVENT_BIG_STRIKE.equals(moudleEvent) && checkUserId(message)) {
            PropertySkipInterface.toPropertyBundle("100000001", 2);
        }
        return false;
    }

}
