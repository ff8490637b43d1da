/*
 * Declares remote operations for the activity home page and smart reminders, each bound by
 * @OperationType to a name under the indexpage prefix and marked @SignCheck.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.resp.indexpage.IndexPageResp;
import com.miratia.app.ifinance.share.resp.indexpage.SmartReminderResp;

/**
 * Neither method takes arguments, so no call carries a user ID or filter of its own.
 */
public interface IndexPageManager {
    /**
     * 促活首页接口
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.indexpage.queryIndexPageInfo")
    @SignCheck
    public IndexPageResp queryIndexPageInfo();

    /**
     * 智能提醒
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.indexpage.querySmartReminder")
    @SignCheck
    public SmartReminderResp querySmartReminder();
}
