/*
 * Holds the fixed strings of the ThRouter helpers: a log tag, and the package, name, separator and
 * suffix pieces that TextUtils joins into route loader class names.
 */
package com.miratia.client.bundleskip.throuter.utils;

/**
 * Description : 常量工具类
 */

public final class Constants {
    /**
     * Prefixed to both the trace log entry and the Bugly exception message in ReportUtils.
     */
    public static final String TAG              = "ThRouter::";
    /**
     * TextUtils joins these into loader class names such as
     * com.miratia.client.throuter.routes.ThRouter$$Route$$<name>.
     */
    public static final String ROUTE_ROOT_PACKAGE = "com.miratia.client.throuter.routes";
    public static final String SDK_NAME         = "ThRouter";
    public static final String SEPARATOR        = "$$";
    public static final String ROUTE_SUFFIX     = "Route";
    public static final String FORMER_ROUTE_SUFFIX = "FormerRoute";
    public static final String DOT              = ".";
    public static final String EXTRA_CHILD_ROUTE_KEY ="extra_child_route_key";
}
