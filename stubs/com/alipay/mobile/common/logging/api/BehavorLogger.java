// Stand-in for the mPaaS logging class BehavorLogger (com.alipay.mobile.common.logging.api):
// behaviour events, written to android.util.Log.
package com.alipay.mobile.common.logging.api;

import android.util.Log;

import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class BehavorLogger {

    public void event(String eventId, Behavor behavor) {
        Log.i("BehavorLogger", "event " + eventId + " " + behavor);
    }
}
