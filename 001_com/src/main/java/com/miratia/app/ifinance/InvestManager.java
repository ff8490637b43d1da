package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.invest.InvestParams;
import com.miratia.app.ifinance.share.resp.CheckBuyPlanNoResp;
import com.miratia.app.ifinance.share.resp.invest.TargetRcommendResp;
import com.miratia.app.ifinance.share.salary.InvestAssetsResp;
import com.miratia.app.ifinance.share.salary.InvestDateResp;
import com.miratia.app.ifinance.share.salary.InvestHomeResp;
import com.miratia.app.ifinance.share.salary.InvestNoticeResp;
import com.miratia.app.ifinance.share.salary.InvestPlanInfo;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.app.ifinance.share.salary.InvestTransResp;
import com.miratia.app.ifinance.share.salary.PrePlanResp;

/**
 * 定投Facade
 */
public interface InvestManager {

    /**
     * 查询资产页面定投信息
     *
     * @param userId
     * @return {@link InvestAssetsResp}
     */
    @OperationType("com.miratia.app.ifinance.salary.queryInvestAssets")
    @SignCheck
    InvestAssetsResp queryInvestAssets(String userId);

    /**
     * 定投首页
     *
     * @param userId
     * @return {@link InvestHomeResp}
     */
    @OperationType("com.miratia.app.ifinance.salary.queryInvestHome")
    @SignCheck
    InvestHomeResp queryInvestHome(String userId);

    /**
     * 查询定投计划
     *
     * @param params
     * @return {@link InvestPlanResp}
     */
    @OperationType("com.miratia.app.ifinance.salary.listInvestPlans")
    @SignCheck
    InvestPlanResp listInvestPlans(InvestParams params);

    /**
     * 定投预存计划，某些白名单申购失败会预存计划
     *
     * @param userId   用户ID
     * @param tradeNos 申购流水，多个流水之间以"|"分割
     * @return
     */
    @OperationType("com.miratia.app.ifinance.salary.preSavePlan")
    @SignCheck
    PrePlanResp preSavePlan(String userId, String tradeNos);

    /**
     * 预更新定投计划，白名单用户申购失败，修改定投计划信息，主要为定投周期及定投日期的保存
     *
     * @param userId 用户编码
     * @param preId  预存ID
     * @param data   定投计划相关信息;data的JSON格式
     *               {"investDay":"15","investCycle":"S","investTime":"21"}
     * @return
     */
    @OperationType("com.miratia.app.ifinance.salary.preUpdatePlan")
    @SignCheck
    PrePlanResp preUpdatePlan(String userId, String preId, String data);

    /**
     * 定投计划标签信息，目标基金和目标收益的信息
     *
     * @return 查询目标基金、目标收益
     */
    @OperationType("com.miratia.app.ifinance.invest.targetRecommendInfos")
    @SignCheck
    TargetRcommendResp targetRecommendInfos();

    /**
     * 保存或修改定投计划，当planId为空或为"new"时，新增定投计划，否则编辑定投计划
     *
     * @return {@link InvestPlanResp}
     */
    @OperationType("com.miratia.app.ifinance.salary.saveOrUpdateInvestPlan")
    @SignCheck
    InvestPlanResp saveOrUpdateInvestPlan(String userId, InvestPlanInfo planInfo);

    /**
     * 用户是否开通定投
     *
     * @param userId 当前用户编号
     * @return {@link InvestPlanResp}
     */
    @OperationType("com.miratia.app.ifinance.salary.isInvestPlan")
    @SignCheck
    InvestPlanResp isInvestPlan(String userId);

    /**
     * 查询定投计划的下一个定投日期
     *
     * @param userId    当前用户编号
     * @param investNo  定投计划编号
     * @param startDate 起始日期
     * @return {@link InvestDateResp}
     */
    @OperationType("com.miratia.app.ifinance.salary.loadNextInvestDate")
    @SignCheck
    InvestDateResp loadNextInvestDate(String userId, String investNo, String startDate);

    /**
     * 根据定投计划编号，查询定投计划的交易信息
     *
     * @param userId     当前用户编号
     * @param investNo   定投计划编号
     * @return {@link InvestTransResp}
     */
    @OperationType("com.miratia.app.ifinance.salary.queryInvestTrans")
    @SignCheck
    InvestTransResp queryInvestTrans(String userId, String investNo);


    /**
     * 查询定投精算步骤提现记录；入参userId
     *
     * @return InvestTransResp
     */
    @OperationType("com.miratia.app.ifinance.salary.queryInvestSaveTrans")
    @SignCheck
    InvestTransResp queryInvestSaveTrans(String userId);

    /**
     * 查询定投列表未读通知
     *
     * @param userId
     * @return {@link InvestNoticeResp}
     */
    @OperationType("com.miratia.app.ifinance.salary.querySalaryNotices")
    @SignCheck
    InvestNoticeResp querySalaryNotices(String userId);

    /**
     * 更新定投列表读取状态
     *
     * @param userId
     * @return {@link Response}
     */
    @OperationType("com.miratia.app.ifinance.salary.updateInvestAlertStatus")
    @SignCheck
    Response updateInvestAlertStatus(String userId);

    /**
     * 校验定投计划编号
     *
     * @param buyPlanNos buyPlanNos
     * @return {@link CheckBuyPlanNoResp}
     */
    @OperationType("com.miratia.app.ifinance.salary.checkBuyPlanNo")
    @SignCheck
    CheckBuyPlanNoResp checkBuyPlanNo(String buyPlanNos);
}
