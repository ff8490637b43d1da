/*
 * TimerTask that, on the Timer's thread, looks up the OppoPushManager singleton and asks it to
 * fetch the registration via getRegister.
 */
package com.alipay.pushsdk.thirdparty.oppo;

import android.content.Context;

import java.util.TimerTask;

/**
 * 创建一个定时任务, 用于注册失败时候的回调
 */

public final class RetryRegisterTask extends TimerTask {

    private Context context;

    public RetryRegisterTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        OppoPushManager manager = OppoPushManager.getInstance(context);
        manager.fetchRegistration();
    }
}
