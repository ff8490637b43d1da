/*
 * Wraps server calls for points, lottery and experience cards, experience money, equity, sign-in,
 * sharing and gold-coin tasks as static methods. Each method gets a proxy for one manager
 * interface (LotteryManager, LotteryCardManager or ActivityManager) and makes a single remote call
 * with its captured arguments. Two calling styles coexist. Methods taking an OnRpcListner subclass
 * RpcAsyncTask, fetch the RpcService themselves, call addHeader on the proxy before the remote
 * call, and hand the listener to execute. Methods taking an RpcCallback pass an RpcCall to
 * RpcManager.SINGLE.async and get their proxy from RpcManager without calling addHeader here. The
 * class holds no mutable state, so its methods can be called in any order.
 */
package com.miratia.client.thrpcservice.api.LotteryRpcService;

import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.app.ifinance.ActivityManager;
import com.miratia.app.ifinance.LotteryCardManager;
import com.miratia.app.ifinance.LotteryManager;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.lottery.CardAnswer;
import com.miratia.app.ifinance.share.lottery.LotteryCardParms;
import com.miratia.app.ifinance.share.lottery.card.LotteryCardCenterResp;
import com.miratia.app.ifinance.share.lottery.points.growth.GoldCoinsTask;
import com.miratia.app.ifinance.share.resp.NoticeResp;
import com.miratia.app.ifinance.share.resp.PointsRuleResp;
import com.miratia.app.ifinance.share.resp.ShareInfoResp;
import com.miratia.app.ifinance.share.resp.ToastContentResp;
import com.miratia.app.ifinance.share.resp.UserEquityResp;
import com.miratia.app.ifinance.share.resp.UserPointsDetailResp;
import com.miratia.app.ifinance.share.resp.UserPointsInfoResp;
import com.miratia.app.ifinance.share.resp.gold.SignInPageResp;
import com.miratia.app.ifinance.share.resp.gold.SignInResultResp;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceCardHistResp;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceLotteryCardResp;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceMoneyDetailResp;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceMoneyTransferResp;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardApplyResp;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardHistResp;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardResp;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcAsyncTask;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 彩票卡、积分及金币任务相关的RPC服务类
 */
public class LotteryRpcService extends BaseRpcService {
    //用户更新头像后增加积分的规则代号
    private static final int POINTS_RULE_ID_UPDATE_AVATAR = 1;
    /**
     * 年终活动代码
     */
    public static final String ACTIVITY_ID_YEAR_END = "20161100001";
    /**
     * 邀好友得金币任务
     */
    public static final String ACTIVITY_ID_INVITATION_SHARE="goldCoins";


    /**
     * 用户更新头像成功后，同步后台增加积分，不需要回调
     *
     * @param custToken 验证加密token
     */
    public static void updateUserPointAfterUploadAvatar(String custToken) {
        // Delegates to the two-argument updateUserPoint with rule id 1, so the award request is
        // sent but its result and any network error go to a listener that does nothing.
        updateUserPoint(custToken, POINTS_RULE_ID_UPDATE_AVATAR);
    }

    /**
     * 用户更新头像成功后，同步后台增加积分，有回调
     *
     * @param custToken 验证加密token
     * @param listner   回调
     */
    public static void updateUserPointAfterUploadAvatar(String custToken, OnRpcListner listner) {
        // Sends the same rule id 1 as the overload above, but the caller's listener receives the
        // start, finish and network-error events, so the outcome can be shown.
        updateUserPoint(custToken, POINTS_RULE_ID_UPDATE_AVATAR, listner);
    }

    /**
     * 同步积分处理，不需要回调，一般适用于各种无需将结果再返回显示给用户的场景
     *
     * @param custToken 验证加密token
     * @param ruleId    要增加积分的规则Id
     */
    public static void updateUserPoint(final String custToken, final int ruleId) {
        // Every method of this listener has an empty body, so the reply of updateUserPoints and
        // any network failure are dropped without notice.
        OnRpcListner listner = new OnRpcListner() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(Object object) {

            }

            @Override
            public void onNetErrorListner() {

            }
        };

        // The third type argument makes doRpc return Response, so every reply produced by a
        // listener-path method here travels through that base type.
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                // Gets the shared RpcService from BaseRpcService, and getRpcProxy then yields a
                // LotteryManager whose method calls are made against the server.
                RpcService rpcService = getRpcService();
                LotteryManager lotteryManager = rpcService
                        .getRpcProxy(LotteryManager.class);
                // addHeader must come after getRpcProxy, because it takes the proxy as an
                // argument, and before updateUserPoints, so that whatever it sets applies to this
                // request.
                addHeader(rpcService, lotteryManager);
                // custToken and ruleId are declared final so the anonymous task can capture them,
                // and they are passed on unchanged, with no null or range check here.
                return lotteryManager.updateUserPoints(custToken, ruleId);
            }
        }.execute(listner);
    }

    /**
     * 同步积分处理，有回调，一般适用于各种需要将结果再返回显示给用户的场景
     *
     * @param custToken 验证加密token
     * @param ruleId    要增加积分的规则Id
     * @param listner   回调
     */
    public static void updateUserPoint(final String custToken, final int ruleId, OnRpcListner listner) {
        // Makes the same remote call as the overload above, and the caller's own listener is
        // handed to execute in place of the empty one.
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                LotteryManager lotteryManager = rpcService
                        .getRpcProxy(LotteryManager.class);
                addHeader(rpcService, lotteryManager);
                return lotteryManager.updateUserPoints(custToken, ruleId);
            }
        }.execute(listner);
    }

    /**
     * 查询全部积分规则，结果通过OnRpcListner返回
     *
     * @param listner 返回值回调接口
     */
    public static void queryAllPointsRule(final OnRpcListner<PointsRuleResp> listner) {
        // A typed OnRpcListner<PointsRuleResp> is accepted where the task's type argument is the
        // raw OnRpcListner, so the task itself does not check the listener's reply type.
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = BaseRpcService.getRpcService();
                LotteryManager lotteryManager = rpcService
                        .getRpcProxy(LotteryManager.class);
                BaseRpcService.addHeader(rpcService, lotteryManager);
                // Returning PointsRuleResp as a Response compiles only because PointsRuleResp is a
                // subtype of Response.
                PointsRuleResp response = lotteryManager.queryAllPointsRule();

                return response;
            }
        }.execute(listner);
    }

    /**
     * Queries the points detail for custToken within pointsGroup on the listener path. The
     * listener is not declared final because the anonymous task captures only the token and the
     * group. The remote method takes two more int arguments, fixed here at 0 and 0, so callers of
     * this wrapper cannot vary them.
     */
    public static void queryUserPointsDetail(OnRpcListner<UserPointsDetailResp> listner, final String custToken,
                                             final int pointsGroup) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                LotteryManager lotteryManager = rpcService
                        .getRpcProxy(LotteryManager.class);
                BaseRpcService.addHeader(rpcService, lotteryManager);
                UserPointsDetailResp response = lotteryManager.queryUserPointsDetail(custToken, pointsGroup, 0, 0);
                return response;
            }
        }.execute(listner);
    }

    /**
     * Looks up points info by appUserId, while the other points calls in this class use custToken,
     * and the UserPointsInfoResp reply arrives through the listener.
     */
    public static void queryUserPointsInfo(OnRpcListner<UserPointsInfoResp> listner, final String appUserId) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                LotteryManager lotteryManager = rpcService
                        .getRpcProxy(LotteryManager.class);
                BaseRpcService.addHeader(rpcService, lotteryManager);
                UserPointsInfoResp response = lotteryManager.queryUserPointsInfo(appUserId);
                return response;
            }
        }.execute(listner);
    }

    /**
     * 分享后增加活动积分，并返回 Toast 文案内容
     *
     * @param callback    结果回调
     * @param custToken   验证加密token
     * @param activityId  活动代码
     * @return Disposable
     */
    public static Disposable increaseActivityScoreForSharing(RpcCallback<ToastContentResp> callback, final String custToken, final String activityId) {
        // RpcManager.SINGLE.async runs this RpcCall and reports to callback. It returns an RxJava
        // Disposable that the caller can keep and dispose to cancel the request.
        return RpcManager.SINGLE.async(new RpcCall<ToastContentResp>() {
            @Override
            public ToastContentResp doRpc() {
                // This path makes no addHeader call: the proxy comes from RpcManager.SINGLE rather
                // than from BaseRpcService.getRpcService, and it is used directly.
                LotteryManager lotteryManager = RpcManager.SINGLE.getRpcProxy(LotteryManager.class);
                // A single remote call both raises the activity score and returns the toast text,
                // and custToken and activityId are forwarded without checks.
                return lotteryManager.increaseActivityScoreForSharing(custToken, activityId);
            }
        }, callback);
    }

    /**
     * 查询历史彩票卡
     *
     * @param listner 结果回调
     */
    public static void queryHistLotteryCards(final OnRpcListner listner) {

        // Unpaged history query on the listener path, while queryHistLotteryCardsByPage below uses
        // the RpcCallback path with paging.
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = BaseRpcService.getRpcService();
                LotteryCardManager lotteryCardManager = rpcService.getRpcProxy(LotteryCardManager.class);
                BaseRpcService.addHeader(rpcService, lotteryCardManager);
                // The LotteryCardManager proxy gets the same addHeader step as the LotteryManager
                // proxies in the other listener-path methods.
                return lotteryCardManager.queryHistLotteryCards();
            }
        }.execute(listner);
    }

    /**
     * 查询彩票卡列表
     *
     * @param callback 结果回调
     * @return Disposable
     */
    public static Disposable queryLotteryCards(RpcCallback<LotteryCardResp> callback) {
        // No arguments are sent, so which cards come back is decided entirely on the server side.
        return RpcManager.SINGLE.async(new RpcCall<LotteryCardResp>() {

            @Override
            public LotteryCardResp doRpc() {
                LotteryCardManager lotteryCardManager = RpcManager.SINGLE.getRpcProxy(LotteryCardManager.class);
                return lotteryCardManager.queryLotteryCards();
            }
        }, callback);
    }

    /**
     * 分页查询体验卡历史
     *
     * @param callback 结果回调
     * @param pageNo   页码
     * @param pageSize 每页条数
     * @return Disposable
     */
    public static Disposable queryExperienceCardHistByPage(RpcCallback<ExperienceCardHistResp> callback,
                                                           final int pageNo, final int pageSize) {
        // Returns the Disposable, so a pending page request can be cancelled by the caller.
        return RpcManager.SINGLE.async(new RpcCall<ExperienceCardHistResp>() {
            @Override
            public ExperienceCardHistResp doRpc() {
                LotteryCardManager lotteryCardManager = RpcManager.SINGLE.getRpcProxy(LotteryCardManager.class);
                // pageNo and pageSize are forwarded unchanged. The base of the page numbering and
                // the handling of a zero or negative size are not decided here.
                return lotteryCardManager.queryExperienceCardHistByPage(pageNo, pageSize);
            }
        }, callback);
    }

    /**
     * 分页查询历史彩票卡
     *
     * @param callback 结果回调
     * @param pageNo   页码
     * @param pageSize 每页条数
     * @return Disposable
     */
    public static Disposable queryHistLotteryCardsByPage(RpcCallback<LotteryCardHistResp> callback,
                                                         final int pageNo, final int pageSize) {

        // Uses the RpcCallback path, unlike queryHistLotteryCards above, so the caller gets a
        // Disposable back.
        return RpcManager.SINGLE.async(new RpcCall<LotteryCardHistResp>() {
            @Override
            public LotteryCardHistResp doRpc() {
                LotteryCardManager lotteryCardManager = RpcManager.SINGLE.getRpcProxy(LotteryCardManager.class);
                // Like the experience-card query above, the paging arguments reach the server
                // without validation.
                return lotteryCardManager.queryHistLotteryCardsByPage(pageNo, pageSize);
            }
        }, callback);
    }

    /**
     * 查询可用的彩票卡
     *
     * @param callback 结果回调
     * @param lotteryCardParms 卡片参数
     * @return Disposable
     */
    public static Disposable queryAvailableLotteryCards(RpcCallback<LotteryCardApplyResp> callback, final LotteryCardParms lotteryCardParms) {
        // lotteryCardParms is captured by reference, not copied, so the caller should not change
        // that object while the request may still be pending.
        return RpcManager.SINGLE.async(new RpcCall<LotteryCardApplyResp>() {
            @Override
            public LotteryCardApplyResp doRpc() {
                LotteryCardManager lotteryCardManager = RpcManager.SINGLE.getRpcProxy(LotteryCardManager.class);
                return lotteryCardManager.queryAvailableLotteryCards(lotteryCardParms);
            }
        }, callback);
    }

    /**
     * 查询彩票卡通知
     *
     * @param callback 结果回调
     * @return Disposable
     */
    public static Disposable queryLotteryCardNotices(RpcCallback<NoticeResp> callback) {
        // Sends no arguments and returns notices as a NoticeResp through the callback.
        return RpcManager.SINGLE.async(new RpcCall<NoticeResp>() {
            @Override
            public NoticeResp doRpc() {
                LotteryCardManager lotteryCardManager = RpcManager.SINGLE.getRpcProxy(LotteryCardManager.class);
                return lotteryCardManager.queryLotteryCardNotices();
            }
        }, callback);
    }

    /**
     * 使用红包卡
     *
     * @param callback   结果回调
     * @param custToken  验证加密token
     * @param cardCodeId 卡片Id
     * @return Disposable
     */
    public static Disposable useCashBonusCard(RpcCallback<Response> callback, final String custToken, final Long cardCodeId) {
        // This is the only method in the class that targets ActivityManager instead of a lottery
        // manager.
        return RpcManager.SINGLE.async(new RpcCall<Response>() {
            @Override
            public Response doRpc() {
                // cardCodeId is a boxed Long, so it may be null, and it is passed on unchanged
                // with no check.
                ActivityManager activityManager = RpcManager.SINGLE.getRpcProxy(ActivityManager.class);
                return activityManager.useCashBonusCard(custToken, cardCodeId);
            }
        }, callback);
    }


    /**
     * 查询体验卡列表
     *
     * @param callback 结果回调
     * @return Disposable
     */
    public static Disposable queryExperienceCards(RpcCallback<ExperienceLotteryCardResp> callback) {
        // Sends no arguments and returns the card list as an ExperienceLotteryCardResp.
        return RpcManager.SINGLE.async(new RpcCall<ExperienceLotteryCardResp>() {
            @Override
            public ExperienceLotteryCardResp doRpc() {
                LotteryCardManager lotteryCardManager = RpcManager.SINGLE.getRpcProxy(LotteryCardManager.class);
                return lotteryCardManager.queryExperienceCards();
            }
        }, callback);
    }

    /**
     * 查询体验金明细
     *
     * @param detailId 明细Id
     * @param from     来源
     * @param callback 结果回调
     * @return Disposable
     */
    public static Disposable experienceMoneyDetail(final Long detailId, final int from, final RpcCallback<ExperienceMoneyDetailResp> callback) {
        // The parameter order differs from most methods here: detailId and from come first and
        // callback last.
        return RpcManager.SINGLE.async(new RpcCall<ExperienceMoneyDetailResp>() {
            @Override
            public ExperienceMoneyDetailResp doRpc() {
                LotteryCardManager lotteryCardManager = RpcManager.SINGLE.getRpcProxy(LotteryCardManager.class);
                // detailId may be null as a boxed Long, and from is forwarded as given, because
                // this wrapper does no validation.
                return lotteryCardManager.experienceMoneyDetail(detailId, from);
            }
        }, callback);
    }

    /**
     * 体验金转出
     *
     * @param detailId 明细Id
     * @param callback 结果回调
     * @return Disposable
     */
    public static Disposable experienceMoneyTransfer(final Long detailId, final RpcCallback<ExperienceMoneyTransferResp> callback) {
        // Transfers the experience money for one detail entry. Nothing here stops a second request
        // if the method is called twice.
        return RpcManager.SINGLE.async(new RpcCall<ExperienceMoneyTransferResp>() {
            @Override
            public ExperienceMoneyTransferResp doRpc() {
                LotteryCardManager lotteryCardManager = RpcManager.SINGLE.getRpcProxy(LotteryCardManager.class);
                return lotteryCardManager.experienceMoneyTransfer(detailId);
            }
        }, callback);
    }

    /**
     * 查询新人余额宝权益
     *
     * @param listner 结果回调
     */
    public static void queryNewSignYebEquity(final OnRpcListner<UserEquityResp> listner) {

        // Listener path with addHeader, and the UserEquityResp reply type matches that of
        // achieveEquity below.
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = BaseRpcService.getRpcService();
                LotteryManager lotteryManager = rpcService.getRpcProxy(LotteryManager.class);
                BaseRpcService.addHeader(rpcService, lotteryManager);
                // No arguments are sent, so the equity returned depends only on the server.
                return lotteryManager.queryNewSignYebEquity();
            }
        }.execute(listner);
    }

    /**
     * 领取权益
     *
     * @param equityId 权益Id
     * @param listner 结果回调
     */
    public static void achieveEquity(final String equityId, final OnRpcListner<UserEquityResp> listner) {

        // Shares the UserEquityResp reply type with queryNewSignYebEquity, so a single listener
        // type serves both calls.
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = BaseRpcService.getRpcService();
                LotteryManager lotteryManager = rpcService.getRpcProxy(LotteryManager.class);
                BaseRpcService.addHeader(rpcService, lotteryManager);
                // equityId is forwarded unchanged after addHeader has been applied to the proxy.
                return lotteryManager.achieveEquity(equityId);
            }
        }.execute(listner);
    }

    /**
     * 查询签到页面所需信息
     *
     * @param callback 结果回调
     */
    public static void querySignInPage(RpcCallback<SignInPageResp> callback) {
        // The Disposable from async is discarded because this method returns void, so its caller
        // cannot cancel the request once it has started.
        RpcManager.SINGLE.async(new RpcCall<SignInPageResp>() {
            @Override
            public SignInPageResp doRpc() {
                LotteryManager lotteryManager = RpcManager.SINGLE.getRpcProxy(LotteryManager.class);
                return lotteryManager.querySignInPage();
            }
        }, callback);
    }

    /**
     * 用户签到
     *
     * @param callback 结果回调
     */
    public static void signIn(RpcCallback<SignInResultResp> callback) {
        // Also discards the Disposable, and each call sends a new sign-in request because nothing
        // here checks for repeats.
        RpcManager.SINGLE.async(new RpcCall<SignInResultResp>() {
            @Override
            public SignInResultResp doRpc() {
                LotteryManager lotteryManager = RpcManager.SINGLE.getRpcProxy(LotteryManager.class);
                return lotteryManager.signIn();
            }
        }, callback);
    }

    /**
     * 查询分享信息
     *
     * @param callback 结果回调
     * @return Disposable
     */
    public static Disposable queryShareInfo(RpcCallback<ShareInfoResp> callback) {
        // Sends no arguments and returns the share data as a ShareInfoResp.
        return RpcManager.SINGLE.async(new RpcCall<ShareInfoResp>() {
            @Override
            public ShareInfoResp doRpc() {
                LotteryManager lotteryManager = RpcManager.SINGLE.getRpcProxy(LotteryManager.class);
                return lotteryManager.queryShareInfo();
            }
        }, callback);
    }

    /**
     * 查询彩票卡中心数据
     *
     * @param callback 结果回调
     * @return Disposable
     */
    public static Disposable queryLotteryCardCenter(RpcCallback<LotteryCardCenterResp> callback) {
        // Sends no arguments and returns the Disposable for cancelling the request.
        return RpcManager.SINGLE.async(new RpcCall<LotteryCardCenterResp>() {
            @Override
            public LotteryCardCenterResp doRpc() {
                LotteryCardManager lotteryCardManager = RpcManager.SINGLE.getRpcProxy(LotteryCardManager.class);
                return lotteryCardManager.queryLotteryCardCenter();
            }
        }, callback);
    }


    /**
     * 提交彩票卡问题的答案
     *
     * @param callback    结果回调
     * @param cardAnswers 答案列表
     * @return Disposable
     */
    public static Disposable submitCardQuestionAnswers(RpcCallback<Response> callback, final List<CardAnswer> cardAnswers) {
        // cardAnswers is captured by reference, so the list should stay unchanged while the
        // request is pending.
        return RpcManager.SINGLE.async(new RpcCall<Response>() {
            @Override
            public Response doRpc() {
                LotteryCardManager lotteryCardManager = RpcManager.SINGLE.getRpcProxy(LotteryCardManager.class);
                // An empty or null list is forwarded as is, with no check in this wrapper.
                return lotteryCardManager.submitCardQuestionAnswers(cardAnswers);
            }
        }, callback);
    }

    /**
     * 处理金币任务
     *
     * @param callback 结果回调
     * @param premisesBizId 任务编号
     * @param param 任务参数
     */
    public static Disposable processUserGoldCoinsTask(RpcCallback<GoldCoinsTask> callback, final String premisesBizId, final String param) {
        // Returns the Disposable even though the existing doc lists no return value.
        return RpcManager.SINGLE.async(new RpcCall<GoldCoinsTask>() {
            @Override
            public GoldCoinsTask doRpc() {
                LotteryManager lotteryManager = RpcManager.SINGLE.getRpcProxy(LotteryManager.class);
                // premisesBizId and param are forwarded as two plain strings, and the reply is a
                // GoldCoinsTask, the same type returned by the two gold-coin methods below.
                return lotteryManager.processGoldCoinsTask(premisesBizId, param);
            }
        }, callback);
    }

    /**
     * 查询用户的金币任务
     *
     * @param callback 结果回调
     * @param userId 用户Id
     * @param bizId 任务编号
     */
    public static Disposable getUserGoldCoinsTask(RpcCallback<GoldCoinsTask> callback, final Long userId, final String bizId) {
        // Of the three gold-coin calls, only this one takes an explicit userId.
        return RpcManager.SINGLE.async(new RpcCall<GoldCoinsTask>() {
            @Override
            public GoldCoinsTask doRpc() {
                LotteryManager lotteryManager = RpcManager.SINGLE.getRpcProxy(LotteryManager.class);
                // userId is a boxed Long, passed on unchanged even if it is null.
                return lotteryManager.getUserGoldCoinsTask(userId,bizId);
            }
        }, callback);
    }
    /**
     * 领取金币任务
     *
     * @param callback 结果回调
     * @param bizId 任务编号
     */
    public static Disposable claimGoldCoinsTaskByCategory(RpcCallback<GoldCoinsTask> callback, final String bizId) {
        // Claims the task identified by bizId alone, with no user argument in the call.
        return RpcManager.SINGLE.async(new RpcCall<GoldCoinsTask>() {
            @Override
            public GoldCoinsTask doRpc() {
                LotteryManager lotteryManager = RpcManager.SINGLE.getRpcProxy(LotteryManager.class);
                // Returns the task as a GoldCoinsTask through the callback, and the Disposable
                // allows the claim request to be cancelled.
                return lotteryManager.claimGoldCoinsTaskByCategory(bizId);
            }
        }, callback);
    }

}
