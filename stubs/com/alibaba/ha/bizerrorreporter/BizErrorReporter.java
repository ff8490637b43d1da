// Stand-in for the AliHA SDK class com.alibaba.ha.bizerrorreporter.BizErrorReporter: sends business
// error reports. Plain stand-in with no report server: each report is written to the log
// (android.util.Log, tag "BizErrorReporter") with its thread and throwable.
package com.alibaba.ha.bizerrorreporter;

import android.content.Context;
import android.util.Log;

import com.alibaba.ha.bizerrorreporter.module.BizErrorModule;

public class BizErrorReporter {

    private static final String TAG = "BizErrorReporter";
    private static final BizErrorReporter INSTANCE = new BizErrorReporter();

    private BizErrorReporter() {
    }

    public static BizErrorReporter getInstance() {
        return INSTANCE;
    }

    public void send(Context context, BizErrorModule module) {
        if (module == null) {
            return;
        }
        Thread thread = module.thread != null ? module.thread : Thread.currentThread();
        Log.e(TAG, "business error type=" + module.businessType + " id=" + module.exceptionId
                + " code=" + module.exceptionCode + " version=" + module.exceptionVersion
                + " aggregation=" + module.aggregationType + " args=[" + module.exceptionArg1 + ", "
                + module.exceptionArg2 + ", " + module.exceptionArg3 + "] " + module.exceptionArgs
                + " thread=" + thread.getName() + " detail=" + module.exceptionDetail, module.throwable);
    }
}
