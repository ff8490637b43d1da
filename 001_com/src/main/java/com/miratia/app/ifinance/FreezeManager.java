package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeInfo;
import com.miratia.app.ifinance.share.freeze.resp.FreezeCashierResp;
import com.miratia.app.ifinance.share.freeze.resp.FreezeInfoResp;
import com.miratia.app.ifinance.share.freeze.resp.FreezeManagerResp;
import com.miratia.app.ifinance.share.freeze.resp.FreezeRecordDetailResp;
import com.miratia.app.ifinance.share.freeze.resp.FreezeTasksResp;

/**
 * 基金冻结
 */
public interface FreezeManager {

    /**
     * 查询冻结管理器基本信息
     * @param channel 渠道类型
     * @return 操作状态信息 
     */
    @OperationType("com.miratia.app.ifinance.freeze.queryFreezeManagerInfo")
    @SignCheck
    FreezeManagerResp queryFreezeManagerInfo(String channel);

    /**
     * 查询冻结任务列表
     * @param channel 渠道类型
     * @return 操作状态信息 
     */
    @OperationType("com.miratia.app.ifinance.freeze.listFreezeTasks")
    @SignCheck
    FreezeTasksResp listFreezeTasks(String channel);

    /**
     * 查询历史冻结记录详情
     * @param recordId 记录id
     * @return 操作状态信息 
     */
    @OperationType("com.miratia.app.ifinance.freeze.getFreezeRecordDetail")
    @SignCheck
    FreezeRecordDetailResp getFreezeRecordDetail(String recordId);

    /**
     * 查询历史冻结记录列表
     * @param channel 渠道类型
     * @return 操作状态信息 
     */
    @OperationType("com.miratia.app.ifinance.freeze.listHistoryFreezeRecords")
    @SignCheck
    FreezeManagerResp listHistoryFreezeRecords(String channel);

    /**
     * 提交冻结任务
     * @param freezeInfo 冻结相关信息
     * @return 操作状态信息 
     */
    @OperationType("com.miratia.app.ifinance.freeze.freeze")
    @SignCheck
    FreezeInfoResp freeze(FreezeInfo freezeInfo);

    /**
     * 获取冻结收银台信息
     * @param channel 渠道类型
     * @param orderId 订单id
     * @return 操作状态信息 
     */
    @OperationType("com.miratia.app.ifinance.freeze.queryFreezeCashierInfo")
    @SignCheck
    FreezeCashierResp queryFreezeCashierInfo(String channel, String orderId);
}
