/*
 * Reports a router error in two ways: it writes it to the trace logger under the ThRouter:: tag,
 * and it posts it to Bugly as a caught ThRouterException carrying the same tag.
 */
package com.miratia.client.bundleskip.throuter.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.tencent.bugly.crashreport.CrashReport;
import com.miratia.client.bundleskip.throuter.exception.ThRouterException;

/**
 * Description : 信息上报工具类
 */

public final class ReportUtils {

    public static void reportException(String errorMsg) {
        LoggerFactory.getTraceLogger().error(Constants.TAG, errorMsg);
        CrashReport.postCatchedException(new ThRouterException(Constants.TAG + errorMsg));
    }

}
