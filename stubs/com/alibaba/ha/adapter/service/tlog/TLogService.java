// Stand-in for the AliHA SDK class com.alibaba.ha.adapter.service.tlog.TLogService: the AliHA entry
// to TLog, writing through com.taobao.tao.log.TLog.
package com.alibaba.ha.adapter.service.tlog;

import com.taobao.tao.log.TLog;

public final class TLogService {

    private TLogService() {
    }

    public static void loge(String module, String tag, String msg) {
        TLog.loge(module, tag, msg);
    }
}
