// Stand-in for the TLog SDK class com.taobao.tao.log.TLog: the app's diagnostic log, here written to
// android.util.Log under the tag "<module>.<tag>".
package com.taobao.tao.log;

import android.util.Log;

public final class TLog {

    private TLog() {
    }

    public static void loge(String module, String tag, String msg) {
        Log.e(module + "." + tag, String.valueOf(msg));
    }
}
