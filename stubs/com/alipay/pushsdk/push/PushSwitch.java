// Stand-in for the mPaaS push SDK class com.alipay.pushsdk.push.PushSwitch: the user's push on/off
// setting, kept in the app's SharedPreferences ("mpush_switch"); on unless turned off.
package com.alipay.pushsdk.push;

import android.content.Context;
import android.content.SharedPreferences;

public class PushSwitch {

    private static final String PREFS = "mpush_switch";
    private static final String KEY_ON = "push_on";

    private final SharedPreferences prefs;

    public PushSwitch(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isOn() {
        return prefs.getBoolean(KEY_ON, true);
    }

    public void setOn(boolean on) {
        prefs.edit().putBoolean(KEY_ON, on).apply();
    }
}
