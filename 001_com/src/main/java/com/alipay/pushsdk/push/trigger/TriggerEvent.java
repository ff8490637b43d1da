/*
 * Base for push wake-up events: a subclass implements onExecute, and callers run it through
 * runIfAvailable. That method executes only when an active network is available and the push
 * switch is on. The constructor copies the controller's context and writes its connection config
 * into the static ConnectionState, so every new event refreshes that shared config. The trigger
 * code set by setTrigger is read by subclasses to choose branches, and describeTrigger turns it
 * into a log label.
 */
package com.alipay.pushsdk.push.trigger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.alipay.pushsdk.push.PushController;
import com.alipay.pushsdk.push.PushSwitch;
import com.alipay.pushsdk.push.connection.ConnectionState;
import com.alipay.pushsdk.util.NetworkUtils;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * 一次点亮
 */
public abstract class TriggerEvent {

    public PushController pushManager;

    public Context context;

    public String trackTag;

    private String trigger;

    /**
     * pushManager must be non-null here, since its context and connection config are read
     * immediately.
     */
    public TriggerEvent(PushController pushManager) {
        this.pushManager = pushManager;
        this.context = this.pushManager.getContext();
        ConnectionState.setConfig(this.pushManager.getConnectionConfig());
    }

    public final void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    /**
     * Maps a numeric trigger code to a readable label for logs. Null or empty gives null, and an
     * unlisted code such as "99" gives "TRIGER UNKNOW:99 ". Codes 17 and 18 share the same name.
     */
    public static String describeTrigger(String mTrigger) {
        if (TextUtils.isEmpty(mTrigger)) {
            return null;
        }
        if ("0".equals(mTrigger)) {
            return "TRIGER_SERVICE_OPEN 0 ";
        } else if ("1".equals(mTrigger)) {
            return "TRIGER_SERVICE_SETUSER 1 ";
        } else if ("2".equals(mTrigger)) {
            return "TRIGER_SERVICE_SETTING 2 ";
        } else if ("3".equals(mTrigger)) {
            return "TRIGER_SERVICE_DELUSER 3 ";
        } else if ("10".equals(mTrigger)) {
            return "TRIGER_SERVICE_RESTART 10 ";
        } else if ("11".equals(mTrigger)) {
            return "TRIGER_SERVICE_BOOT 11 ";
        } else if ("12".equals(mTrigger)) {
            return "TRIGER_SERVICE_POWER 12 ";
        } else if ("13".equals(mTrigger)) {
            return "TRIGER_SERVICE_PRESENT 13 ";
        } else if ("14".equals(mTrigger)) {
            return "TRIGER_SERVICE_NETSTATE 14 ";
        } else if ("15".equals(mTrigger)) {
            return "TRIGER_SERVICE_SCREEN 15 ";
        } else if ("16".equals(mTrigger)) {
            return "TRIGER_SERVICE_SELFCHECK 16 ";
        } else if ("17".equals(mTrigger)) {
            return "TRIGER_SERVICE_PROTECT 17 ";
        } else if ("18".equals(mTrigger)) {
            return "TRIGER_SERVICE_PROTECT 18 ";
        } else {
            return "TRIGER UNKNOW:" + mTrigger + " ";
        }
    }

    public final String getTrigger() {
        return this.trigger;
    }

    public final void runIfAvailable() {
        if (canExecute()) {
            onExecute();
            LogUtil.d("pushtrack:" + trackTag + " done");
        } else {
            LogUtil.d("no net or push setting close wont execute pushtrack:" + trackTag + " done");
        }
    }

    /**
     * 执行 push各种动作
     * 无网络/push开关 不执行
     */
    public abstract void onExecute();

    public boolean canExecute() {
        boolean networkState = isNetworkConnected();
        // The push switch is only consulted when the network is up. With no network the setting
        // defaults to true, but the result is still false. For example, network on and switch off
        // gives false, while network on and switch on gives true.
        boolean settingState = networkState ? isPushSettingOn() : true;
        boolean checkState = networkState && settingState;
        LogUtil.d("networkState:" + networkState + " settingState:" + settingState + " checkState is " + checkState);

        return checkState;
    }

    public final boolean isNetworkConnected() {
        //先判断是否网络连接
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection; otherwise NetworkUtils decides, and the
        // NetworkInfo state is only logged.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        boolean networkState = false;
        if (info != null) {
            networkState = NetworkUtils.isNetworkAvailable(context);
            LogUtil.d("Network_Type=" + info.getTypeName()
                    + ", Network_State = " + info.getState() + ", net="
                    + networkState + ", isconnected=" + info.isConnected());
        } else {
            networkState = false;
        }
        return networkState;
    }

    private boolean isPushSettingOn() {
        boolean pushSettingState = true;
        // A new PushSwitch is built on every check rather than kept in a field.
        PushSwitch mSwitch = new PushSwitch(this.context);
        if (!mSwitch.isOn()) {
            pushSettingState = false;
        }
        return pushSettingState;
    }
}
