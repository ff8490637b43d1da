package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.vendor.GooseResp;

/**
 * 摇钱树
 */

public interface LiveManager {
    /**
     * 摇钱树登录
     *
     * @return GooseResp 摇钱树实体
     */
    @OperationType("com.miratia.app.ifinance.live.login")
    @SignCheck
    GooseResp login();

    /**
     * 摇钱树退出
     *
     * @param userId 用户编号
     */
    @OperationType("com.miratia.app.ifinance.live.logout")
    @SignCheck
    Response logout(String userId);

}
