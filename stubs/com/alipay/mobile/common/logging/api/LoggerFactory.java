// Stand-in for the mPaaS logging class com.alipay.mobile.common.logging.api.LoggerFactory: gives
// the trace logger, the log context and the behaviour logger (all on android.util.Log).
package com.alipay.mobile.common.logging.api;

public class LoggerFactory {
    private static final TraceLogger TRACE_LOGGER = new TraceLogger();
    private static final LogContext LOG_CONTEXT = new LogContext();
    private static final BehavorLogger BEHAVOR_LOGGER = new BehavorLogger();

    public static TraceLogger getTraceLogger() {
        return TRACE_LOGGER;
    }

    public static LogContext getLogContext() {
        return LOG_CONTEXT;
    }

    public static BehavorLogger getBehavorLogger() {
        return BEHAVOR_LOGGER;
    }
}
