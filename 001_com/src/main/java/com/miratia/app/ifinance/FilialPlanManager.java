package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.plan.UserPlan;
import com.miratia.app.ifinance.share.resp.CheckPlanResp;
import com.miratia.app.ifinance.share.resp.CreatePlanResp;
import com.miratia.app.ifinance.share.resp.PlanRuleResp;
import com.miratia.app.ifinance.share.resp.UserPlanResp;

/**
 * 朋友的谋划
 */
public interface FilialPlanManager {

    /**
     * 朋友的谋划：创建谋划
     *
     * @param userId 登录用户ID
     * @param reqPlan 谋划实体
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.filialPlan.createPlan")
    @SignCheck
    public CreatePlanResp createPlan(String userId, UserPlan reqPlan);

    /**
     * 朋友的谋划：更新谋划信息
     *
     * @param userId 登录用户ID
     * @param reqPlan 谋划实体
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.filialPlan.updatePlan")
    @SignCheck
    public Response updatePlan(String userId, UserPlan reqPlan);

    /**
     * 朋友的谋划：查询构建谋划所需的全部规则
     *
     * @return 查询构建谋划所需的全部规则
     */
    @OperationType("com.miratia.app.ifinance.filialPlan.queryAllPlanRules")
    @SignCheck
    public PlanRuleResp queryAllPlanRules();

    /**
     * 朋友的谋划：查询用户最高目标
     *
     * @param userId 亲密账户ID
     * @return 谋划实体
     */
    @OperationType("com.miratia.app.ifinance.filialPlan.getTopPlan")
    @SignCheck
    public UserPlan getTopPlan(String userId);


    /**
     * 朋友的谋划：查询用户最高目标
     *
     * @param hitFunds 所持基金
     * @param userId  亲密账户ID
     * @return 谋划实体
     */
    @OperationType("com.miratia.app.ifinance.filialPlan.getTopPlanWithAssets")
    @SignCheck
    public UserPlan getTopPlanWithAssets(String userId, String hitFunds);

    /**
     * 朋友的谋划：谋划达成
     *
     * @param userId 登录用户ID
     * @param planId 谋划ID
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.filialPlan.completePlan")
    @SignCheck
    public Response completePlan(String userId, Integer planId);

    /**
     * 朋友的谋划：删除谋划
     *
     * @param userId 登录用户ID
     * @param planId 谋划ID
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.filialPlan.deletePlan")
    @SignCheck
    public Response deletePlan(String userId, int planId);

    /**
     * 朋友的谋划：查询达成的谋划
     *
     * @param userId 亲密账户ID
     * @param pageNo 页码
     * @param pageSize 每页显示记录数
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.filialPlan.queryCompletedPlans")
    @SignCheck
    public UserPlanResp queryCompletedPlans(String userId, Integer pageNo, Integer pageSize);

    /**
     * 朋友的谋划：查询正在进行的谋划
     *
     * @param userId 亲密账户ID
     * @param pageNo 页码
     *  @param pageSize 每页显示记录数
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.filialPlan.queryOngoingPlans")
    @SignCheck
    public UserPlanResp queryOngoingPlans(String userId, Integer pageNo, Integer pageSize);

    /**
     * 朋友的谋划：查询谋划
     *
     * @param userId 登录用户ID
     * @param planId 谋划ID
     * @return 谋划信息
     */
    @OperationType("com.miratia.app.ifinance.filialPlan.getPlan")
    @SignCheck
    public UserPlanResp getPlan(String userId, Integer planId);

    /**
     * 用户创建谋划前进行判断
     *
     * @param userId 登录用户ID
     * @return 检查结果
     */
    @OperationType("com.miratia.app.ifinance.filialPlan.checkUserIfCreatedPlan")
    @SignCheck
    public CheckPlanResp checkUserIfCreatedPlan(String userId);

}
