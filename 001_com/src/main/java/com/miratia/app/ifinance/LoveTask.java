/*
 * Declares four remote calls for a task feature: reading the task home and a fund home view,
 * checking whether new tasks exist, and confirming the task home. Each takes only a user id and is
 * bound by an @OperationType string under ".task." with @SignCheck.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.CheckNewTaskResp;
import com.miratia.app.ifinance.share.resp.GetUserLoveHomeResp;
import com.miratia.app.ifinance.share.resp.GetUserTaskHomeResp;

/**
 * checkNewTask returns its own CheckNewTaskResp, while confirmTaskHome returns only the plain
 * shared Response.
 */
public interface LoveTask {
    /**
     * 任务首页查询
     *
     * @param userId 用户编号
     * @return
     */
    @OperationType("com.miratia.app.ifinance.task.getUserTaskHome")
    @SignCheck
    GetUserTaskHomeResp getUserTaskHome(String userId);

    /**
     * 基金+首页查询
     *
     * @param userId 用户编号
     * @return
     */
    @OperationType("com.miratia.app.ifinance.task.getUserLoveHome")
    @SignCheck
    GetUserLoveHomeResp getUserLoveHome(String userId);


    /**
     * 检查是否有新任务
     *
     * @param userId 用户编号
     * @return
     */
    @OperationType("com.miratia.app.ifinance.task.checkNewTask")
    @SignCheck
    CheckNewTaskResp checkNewTask(String userId);


    /**
     * 确认任务首页
     *
     * @param userId 用户编号
     * @return
     */
    @OperationType("com.miratia.app.ifinance.task.confirmTaskHome")
    @SignCheck
    Response confirmTaskHome(String userId);


}
