/*
 * Provides the emptiness check and builds the fully qualified names of the generated route loader
 * classes from the Constants pieces.
 */
package com.miratia.client.bundleskip.throuter.utils;

/**
 * Description : 工具类
 */

public final class TextUtils {

    /**
     * A null value and a zero-length value both count as empty; a string of spaces does not.
     */
    public static boolean isEmpty(CharSequence cs) {
        return (cs == null || cs.length() == 0);
    }

    /**
     * 获取Routes类的名字的完整包名
     *
     * @param name 当前要生成的Routes类的名字
     * @return 返回带包名的类名
     */
    public static String getRoutesLoaderName(String name) {
        // For example, "app" gives com.miratia.client.throuter.routes.ThRouter$$Route$$app; a null
        // name is concatenated as the text "null".
        return Constants.ROUTE_ROOT_PACKAGE + Constants.DOT + Constants.SDK_NAME + Constants.SEPARATOR
                + Constants.ROUTE_SUFFIX + Constants.SEPARATOR + name;
    }

    /**
     * Same layout as getRoutesLoaderName but with FormerRoute in place of Route, so "app" gives
     * ...ThRouter$$FormerRoute$$app.
     */
    public static String getFormerRouteLoaderName(String name) {
        return Constants.ROUTE_ROOT_PACKAGE + Constants.DOT + Constants.SDK_NAME + Constants.SEPARATOR
                + Constants.FORMER_ROUTE_SUFFIX + Constants.SEPARATOR + name;
    }
}
