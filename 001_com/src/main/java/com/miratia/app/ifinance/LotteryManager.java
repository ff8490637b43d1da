package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.lottery.points.growth.GoldCoinsTask;
import com.miratia.app.ifinance.share.resp.FilialPointsInfoResp;
import com.miratia.app.ifinance.share.resp.PointsChangeRecordResp;
import com.miratia.app.ifinance.share.resp.PointsRuleResp;
import com.miratia.app.ifinance.share.resp.ShareInfoResp;
import com.miratia.app.ifinance.share.resp.ToastContentResp;
import com.miratia.app.ifinance.share.resp.UserEquityResp;
import com.miratia.app.ifinance.share.resp.UserPointsDetailResp;
import com.miratia.app.ifinance.share.resp.UserPointsInfoResp;
import com.miratia.app.ifinance.share.resp.gold.SignInPageResp;
import com.miratia.app.ifinance.share.resp.gold.SignInResultResp;

/**
 * 积分
 *
 */
public interface LotteryManager {
    /**
     * 查询积分情况
     *
     * @param userId
     * @return
     */
    @OperationType("com.miratia.app.ifinance.lottery.queryUserPointsInfo")
    @SignCheck
    UserPointsInfoResp queryUserPointsInfo(String userId);

    /**
     * 更新用户积分
     *
     * @param userId
     * @return
     */
    @OperationType("com.miratia.app.ifinance.lottery.updateUserPoints")
    @SignCheck
    PointsChangeRecordResp updateUserPoints(String userId, Integer ruleId);

    /**
     * 查询用户积分分类情况
     *
     * @param userId
     * @return
     */
    @OperationType("com.miratia.app.ifinance.lottery.queryUserPointsDetail")
    @SignCheck
    UserPointsDetailResp queryUserPointsDetail(String userId, Integer pointsType, Integer pageIndex, Integer pageSize);

    /**
     * 查询所有的积分规则
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.lottery.queryAllPointsRule")
    @SignCheck
    PointsRuleResp queryAllPointsRule();

    /**
     * 签到
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.lottery.signIn")
    @SignCheck
    SignInResultResp signIn();

    /**
     * 查询签到页面信息
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.lottery.querySignInPage")
    @SignCheck
    SignInPageResp querySignInPage();


    /**
     * 领取活动权益
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.lottery.achieveEquity")
    @SignCheck
    UserEquityResp achieveEquity(String type);

    /**
     * 查询签到页面新人活动权益信息
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.lottery.queryNewSignYebEquity")
    @SignCheck
    UserEquityResp queryNewSignYebEquity();

    /**
     * 分享给朋友增加活动积分
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.lottery.increaseActivityScoreForSharing")
    @SignCheck
    ToastContentResp increaseActivityScoreForSharing(String userId, String userMobileMd5);

    /**
     * 查询好友信息
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.lottery.queryFilialPointsInfo")
    @SignCheck
    FilialPointsInfoResp queryFilialPointsInfo(String userId);

    /**
     * 查询好友积分规则
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.lottery.queryAllFilialPointsRule")
    @SignCheck
    PointsRuleResp queryAllFilialPointsRule();

    /**
     * 更新好友积分
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.lottery.updateFilialPoints")
    @SignCheck
    Response updateFilialPoints(String userId, Integer ruleId);

    /**
     * 查询好友积分页的分享信息
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.lottery.queryShareInfo")
    @SignCheck
    ShareInfoResp queryShareInfo();

    /**
     * 处理用户金币任务
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.lottery.processGoldCoinsTask")
    @SignCheck
    GoldCoinsTask processGoldCoinsTask(String userId, String taskIds);

    /**
     * 根据任务产品分类，领取任务金币
     *
     * @return GoldCoinsTask
     */
    @OperationType("com.miratia.app.ifinance.lottery.claimGoldCoinsTaskByCategory")
    @SignCheck
    GoldCoinsTask claimGoldCoinsTaskByCategory(String type);

    /**
     * 根据任务产品分类，获取用户金币任务情况
     *
     * @return GoldCoinsTask
     */
    @OperationType("com.miratia.app.ifinance.lottery.getUserGoldCoinsTask")
    @SignCheck
    GoldCoinsTask getUserGoldCoinsTask(Long userId, String type);

    /**
     * 摇钱树积分更新
     *
     * @return {@link PointsChangeRecordResp}
     */
    @OperationType("com.miratia.app.ifinance.lottery.updateUserPointsDZ")
    @SignCheck
    PointsChangeRecordResp updateUserPointsDZ(String userId);

}
