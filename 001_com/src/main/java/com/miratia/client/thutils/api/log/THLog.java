package com.miratia.client.thutils.api.log;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Short forms of the framework trace logger, one per level.
 */
public class THLog {

    public static void debug(String tag, String msg) {
        LoggerFactory.getTraceLogger().debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        LoggerFactory.getTraceLogger().info(tag, msg);
    }

    public static void error(String tag, String msg) {
        LoggerFactory.getTraceLogger().error(tag, msg);
    }
}
