package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.remind.UserRemind;
import com.miratia.app.ifinance.share.resp.UserRemindResp;

import java.util.List;

/**
 * 朋友的提醒
 */
public interface FilialRemind {

    /**查询用户所有提醒信息
     * @param userId 登录用户ID
     * @return 提醒实例
     */
    @OperationType("com.miratia.app.ifinance.FilialRemind.queryAllReminds")
    @SignCheck
    public UserRemindResp queryAllReminds(String userId);

    /**删除提醒
     * @param userId 登录用户ID
     * @param remindId 提醒id
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.FilialRemind.deleteRemind")
    @SignCheck
    public Response deleteRemind(String userId, Integer remindId);

    /**
     * 朋友的提醒：批量更新提醒信息
     *
     * @param userId 登录用户ID
     * @param reqReminds 提醒实例
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.FilialRemind.updateReminds")
    @SignCheck
    public Response updateReminds(String userId, List<UserRemind> reqReminds);

}
