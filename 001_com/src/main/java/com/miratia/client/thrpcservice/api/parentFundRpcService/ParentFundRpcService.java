/*
 * Wraps remote calls in asynchronous tasks: each public static method takes a listener or callback
 * plus the call's arguments, and starts a task whose doRpc body makes exactly one remote call. All
 * the listener-based methods follow the same steps inside doRpc. They get the RpcService from the
 * base class and obtain a proxy for one of six remote interfaces (FilialFund, FilialRemind,
 * FilialAlbumManager, FilialPlanManager, LotteryManager, MsgCenterManager). They run addHeader on
 * the service and proxy, then invoke the matching proxy method with the arguments. The callback
 * overload of createAlbum goes through RpcManager.SINGLE instead. The class keeps no mutable
 * state, and every call builds its own task and proxy.
 */
package com.miratia.client.thrpcservice.api.parentFundRpcService;

import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.app.ifinance.FilialAlbumManager;
import com.miratia.app.ifinance.FilialFund;
import com.miratia.app.ifinance.FilialPlanManager;
import com.miratia.app.ifinance.FilialRemind;
import com.miratia.app.ifinance.LotteryManager;
import com.miratia.app.ifinance.MsgCenterManager;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.filial.Album;
import com.miratia.app.ifinance.share.plan.UserPlan;
import com.miratia.app.ifinance.share.remind.UserRemind;
import com.miratia.app.ifinance.share.resp.CheckPlanResp;
import com.miratia.app.ifinance.share.resp.FilialAlbumResp;
import com.miratia.app.ifinance.share.resp.FilialHomeBodyInfoResp;
import com.miratia.app.ifinance.share.resp.FilialHomeInfoResp;
import com.miratia.app.ifinance.share.resp.FilialMessageResp;
import com.miratia.app.ifinance.share.resp.FilialNewMessageResp;
import com.miratia.app.ifinance.share.resp.FilialPointsInfoResp;
import com.miratia.app.ifinance.share.resp.PlanRuleResp;
import com.miratia.app.ifinance.share.resp.PointsRuleResp;
import com.miratia.app.ifinance.share.resp.UserPlanResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcAsyncTask;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcManager;
import com.miratia.client.thutils.api.security.H5DESUtils;

import java.util.List;

/**
 * 亲子基金
 */

public class ParentFundRpcService extends BaseRpcService {

    private static final String TAG = "parentfund_rpcservice";

    /**
     * Sends only the customer token. The parameter is final because the anonymous task captures
     * it, and the task reads it when doRpc runs, not when this method is called.
     */
    public static void openFilialFund(OnRpcListner<Response> listner, final String custToken) {
        // The task's result type is the type doRpc returns, here Response. Because this method is
        // void, the caller sees the outcome only through what RpcAsyncTask does with the listener
        // passed to execute.
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                // A new proxy is requested on every call rather than kept in a field. addHeader
                // runs on it before the remote method is invoked, so whatever it prepares is in
                // place for this request.
                RpcService rpcService = getRpcService();
                FilialFund rpcProxy = rpcService.getRpcProxy(FilialFund.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.openFilialFund(custToken);
            }
        }.execute(listner);
    }

    /**
     * Passes the new name through unchanged; nothing here checks it, so null or empty strings go
     * to the server as they are.
     */
    public static void updateHomeName(OnRpcListner<Response> listner, final String custToken, final String homeName) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                FilialFund rpcProxy = rpcService.getRpcProxy(FilialFund.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.updateHomeName(custToken, homeName);
            }
        }.execute(listner);
    }

    /**
     * Same path as updateHomeName but for the image value, which is also forwarded without any
     * local check.
     */
    public static void updateHomeImg(OnRpcListner<Response> listner, final String custToken, final String homeImg) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                FilialFund rpcProxy = rpcService.getRpcProxy(FilialFund.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.updateHomeImg(custToken, homeImg);
            }
        }.execute(listner);
    }

    /**
     * Needs both the token and a fund code, and its result comes back as FilialHomeInfoResp rather
     * than the plain Response used by the update calls.
     */
    public static void queryHomeHeaderInfo(OnRpcListner<FilialHomeInfoResp> listner, final String custToken, final String fundCode) {
        new RpcAsyncTask<OnRpcListner, Void, FilialHomeInfoResp>() {
            @Override
            public FilialHomeInfoResp doRpc() {
                RpcService rpcService = getRpcService();
                FilialFund rpcProxy = rpcService.getRpcProxy(FilialFund.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.queryHomeHeaderInfo(custToken, fundCode);
            }
        }.execute(listner);
    }

    /**
     * Token-only query; the body content is returned typed as FilialHomeBodyInfoResp.
     */
    public static void queryHomeBodyContent(OnRpcListner<FilialHomeBodyInfoResp> listner, final String custToken) {
        new RpcAsyncTask<OnRpcListner, Void, FilialHomeBodyInfoResp>() {
            @Override
            public FilialHomeBodyInfoResp doRpc() {
                RpcService rpcService = getRpcService();
                FilialFund rpcProxy = rpcService.getRpcProxy(FilialFund.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.queryHomeBodyContent(custToken);
            }
        }.execute(listner);
    }

    /**
     * Takes the same token and fundCode pair as queryHomeHeaderInfo but returns the generic
     * Response type.
     */
    public static void queryAssetInfo(OnRpcListner<Response> listner, final String custToken, final String fundCode) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                FilialFund rpcProxy = rpcService.getRpcProxy(FilialFund.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.queryAssetInfo(custToken, fundCode);
            }
        }.execute(listner);

    }

    /**
     * Submits an application after transforming its transaction password. The ApplyInfo object
     * belongs to the caller and is changed by this call, not copied.
     */
    public static void filialApply(OnRpcListner<Response> listner, final String custToken, final ApplyInfo applyInfo) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                FilialFund rpcProxy = rpcService.getRpcProxy(FilialFund.class);
                addHeader(rpcService, rpcProxy);

                // This runs inside doRpc, so the password is read when the task executes. Any
                // change the caller makes to applyInfo before then is what gets encrypted.
                String transPwd = applyInfo.getTransPwd();
                // Writes the H5DESUtils result back into the same ApplyInfo. After the task runs,
                // the caller's object holds the encrypted form, so sending the same object again
                // needs the plain password set first.
                applyInfo.setTransPwd(H5DESUtils.encrytorStirng(transPwd));

                // The proxy method called is filialApplyByEncriptTransPwd, which receives the
                // ApplyInfo with its password already replaced.
                return rpcProxy.filialApplyByEncriptTransPwd(custToken, applyInfo);
            }
        }.execute(listner);

    }

    /**
     * Reminder calls use the FilialRemind proxy. The list is captured by reference, so entries the
     * caller adds or removes before doRpc runs are part of what gets sent.
     */
    public static void updateReminds(OnRpcListner<Response> listner, final String custToken, final List<UserRemind> reminds) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                FilialRemind rpcProxy = rpcService.getRpcProxy(FilialRemind.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.updateReminds(custToken, reminds);
            }
        }.execute(listner);

    }

    /**
     * Token-only call on FilialFund that returns the plain Response.
     */
    public static void disableHintInvitation(OnRpcListner<Response> listner, final String custToken) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                FilialFund rpcProxy = rpcService.getRpcProxy(FilialFund.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.disableHintInvitation(custToken);
            }
        }.execute(listner);

    }

    /**
     * Listener-based album creation, using the same RpcService and addHeader path as the other
     * methods. The overload below takes an RpcCallback instead.
     */
    public static void createAlbum(OnRpcListner<FilialAlbumResp> listner, final String custToken, final Album album) {
        new RpcAsyncTask<OnRpcListner, Void, FilialAlbumResp>() {
            @Override
            public FilialAlbumResp doRpc() {
                RpcService rpcService = getRpcService();
                FilialAlbumManager rpcProxy = rpcService.getRpcProxy(FilialAlbumManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.createAlbum(custToken, album);
            }
        }.execute(listner);

    }

    /**
     * Callback-based overload. The call is handed to RpcManager.SINGLE.async with the callback
     * rather than to an RpcAsyncTask.
     */
    public static void createAlbum(RpcCallback<FilialAlbumResp> callback, final String custToken, final Album album) {
        RpcManager.SINGLE.async(new RpcCall<FilialAlbumResp>() {
            @Override
            public FilialAlbumResp doRpc() {
                // Unlike every other method here, this body gets its proxy from RpcManager.SINGLE
                // and makes no addHeader call of its own.
                return RpcManager.SINGLE.getRpcProxy(FilialAlbumManager.class).createAlbum(custToken, album);
            }
        }, callback);
    }

    /**
     * Sends the whole Album object, captured by reference like createAlbum, and returns only a
     * Response.
     */
    public static void updateAlbum(OnRpcListner<Response> listner, final String custToken, final Album album) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                FilialAlbumManager rpcProxy = rpcService.getRpcProxy(FilialAlbumManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.updateAlbum(custToken, album);
            }
        }.execute(listner);
    }

    /**
     * Reads every reminder for the token. The result is typed as the generic Response, not a
     * dedicated reminder response.
     */
    public static void queryAllReminds(OnRpcListner<Response> listner, final String custToken) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                FilialRemind rpcProxy = rpcService.getRpcProxy(FilialRemind.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.queryAllReminds(custToken);
            }
        }.execute(listner);
    }

    /**
     * albumId is a primitive int, so it cannot be null. A default of 0 is sent as is if the caller
     * never set a real id.
     */
    public static void deleteAlbum(OnRpcListner<Response> listner, final String custToken, final int albumId) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                FilialAlbumManager rpcProxy = rpcService.getRpcProxy(FilialAlbumManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.deleteAlbum(custToken, albumId);
            }
        }.execute(listner);

    }

    /**
     * remindId is an Integer, unlike the int ids used for albums and plans, so a null value passes
     * through to the proxy unchanged.
     */
    public static void deleteRemind(OnRpcListner<Response> listner, final String custToken, final Integer remindId) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                FilialRemind rpcProxy = rpcService.getRpcProxy(FilialRemind.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.deleteRemind(custToken, remindId);
            }
        }.execute(listner);

    }

    /**
     * Paging values go straight to the proxy in the order pageNo, then pageSize. No bounds are
     * checked here, so zero or negative values reach the server.
     */
    public static void queryAlbums(OnRpcListner<FilialAlbumResp> listner, final String custToken, final int pageNo, final int pageSize) {
        new RpcAsyncTask<OnRpcListner, Void, FilialAlbumResp>() {
            @Override
            public FilialAlbumResp doRpc() {
                RpcService rpcService = getRpcService();
                FilialAlbumManager rpcProxy = rpcService.getRpcProxy(FilialAlbumManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.queryAlbums(custToken, pageNo, pageSize);
            }
        }.execute(listner);

    }

    /**
     * Single-album lookup that returns the same FilialAlbumResp type as queryAlbums.
     */
    public static void queryAlbumById(OnRpcListner<FilialAlbumResp> listner, final String custToken, final int albumId) {
        new RpcAsyncTask<OnRpcListner, Void, FilialAlbumResp>() {
            @Override
            public FilialAlbumResp doRpc() {
                RpcService rpcService = getRpcService();
                FilialAlbumManager rpcProxy = rpcService.getRpcProxy(FilialAlbumManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.queryAlbumById(custToken, albumId);
            }
        }.execute(listner);

    }

    /**
     * Takes no token, one of only two methods here without one. The other is
     * queryAllFilialPointsRule.
     */
    public static void queryAllPlanRules(OnRpcListner<PlanRuleResp> listner) {
        new RpcAsyncTask<OnRpcListner, Void, PlanRuleResp>() {
            @Override
            public PlanRuleResp doRpc() {
                RpcService rpcService = getRpcService();
                FilialPlanManager rpcProxy = rpcService.getRpcProxy(FilialPlanManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.queryAllPlanRules();
            }
        }.execute(listner);

    }

    /**
     * The Integer pair is forwarded as startPage, then pageNo, in that order, and nulls are passed
     * through unchanged.
     */
    public static void queryOngoingPlans(OnRpcListner<UserPlanResp> listner, final String custToken, final Integer startPage, final Integer pageNo) {
        new RpcAsyncTask<OnRpcListner, Void, UserPlanResp>() {
            @Override
            public UserPlanResp doRpc() {
                RpcService rpcService = getRpcService();
                FilialPlanManager rpcProxy = rpcService.getRpcProxy(FilialPlanManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.queryOngoingPlans(custToken, startPage, pageNo);
            }
        }.execute(listner);

    }

    /**
     * Mirrors queryOngoingPlans, with the same argument order and UserPlanResp result, but calls
     * queryCompletedPlans.
     */
    public static void queryCompletedPlans(OnRpcListner<UserPlanResp> listner, final String custToken, final Integer startPage, final Integer pageNo) {
        new RpcAsyncTask<OnRpcListner, Void, UserPlanResp>() {
            @Override
            public UserPlanResp doRpc() {
                RpcService rpcService = getRpcService();
                FilialPlanManager rpcProxy = rpcService.getRpcProxy(FilialPlanManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.queryCompletedPlans(custToken, startPage, pageNo);
            }
        }.execute(listner);

    }

    /**
     * Creating and updating a plan both send the full UserPlan captured by reference. Its fields
     * are read when the task runs.
     */
    public static void createPlan(OnRpcListner<Response> listner, final String custToken, final UserPlan userPlan) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                FilialPlanManager rpcProxy = rpcService.getRpcProxy(FilialPlanManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.createPlan(custToken, userPlan);
            }
        }.execute(listner);

    }

    /**
     * Same shape as createPlan; only the proxy method differs.
     */
    public static void updatePlan(OnRpcListner<Response> listner, final String custToken, final UserPlan userPlan) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                FilialPlanManager rpcProxy = rpcService.getRpcProxy(FilialPlanManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.updatePlan(custToken, userPlan);
            }
        }.execute(listner);

    }

    /**
     * Token-only check that returns CheckPlanResp instead of the generic Response.
     */
    public static void checkUserIfCreatedPlan(OnRpcListner<CheckPlanResp> listner, final String custToken) {
        new RpcAsyncTask<OnRpcListner, Void, CheckPlanResp>() {
            @Override
            public CheckPlanResp doRpc() {
                RpcService rpcService = getRpcService();
                FilialPlanManager rpcProxy = rpcService.getRpcProxy(FilialPlanManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.checkUserIfCreatedPlan(custToken);
            }
        }.execute(listner);

    }

    /**
     * Plan ids are primitive ints here and in completePlan, so they are always present but may be
     * 0.
     */
    public static void deletePlan(OnRpcListner<Response> listner, final String custToken, final int planId) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                FilialPlanManager rpcProxy = rpcService.getRpcProxy(FilialPlanManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.deletePlan(custToken, planId);
            }
        }.execute(listner);

    }

    /**
     * Same argument shape as deletePlan, but calls completePlan on FilialPlanManager.
     */
    public static void completePlan(OnRpcListner<Response> listner, final String custToken, final int planId) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                FilialPlanManager rpcProxy = rpcService.getRpcProxy(FilialPlanManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.completePlan(custToken, planId);
            }
        }.execute(listner);

    }

    /**
     * Points calls use the LotteryManager proxy. This one needs no token, like queryAllPlanRules.
     */
    public static void queryAllFilialPointsRule(OnRpcListner<PointsRuleResp> listner) {
        new RpcAsyncTask<OnRpcListner, Void, PointsRuleResp>() {
            @Override
            public PointsRuleResp doRpc() {
                RpcService rpcService = getRpcService();
                LotteryManager rpcProxy = rpcService.getRpcProxy(LotteryManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.queryAllFilialPointsRule();
            }
        }.execute(listner);

    }

    /**
     * Token-only points query on LotteryManager, typed as FilialPointsInfoResp.
     */
    public static void queryFilialPointsInfo(OnRpcListner<FilialPointsInfoResp> listner, final String custToken) {
        new RpcAsyncTask<OnRpcListner, Void, FilialPointsInfoResp>() {
            @Override
            public FilialPointsInfoResp doRpc() {
                RpcService rpcService = getRpcService();
                LotteryManager rpcProxy = rpcService.getRpcProxy(LotteryManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.queryFilialPointsInfo(custToken);
            }
        }.execute(listner);

    }

    /**
     * The only call on MsgCenterManager. currentPage and showRows are passed in that order, and
     * null Integers go through unchanged.
     */
    public static void queryFilialMessages(OnRpcListner<FilialMessageResp> listner, final String custToken, final Integer currentPage, final Integer showRows) {
        new RpcAsyncTask<OnRpcListner, Void, FilialMessageResp>() {
            @Override
            public FilialMessageResp doRpc() {
                RpcService rpcService = getRpcService();
                MsgCenterManager rpcProxy = rpcService.getRpcProxy(MsgCenterManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.queryFilialMessages(custToken, currentPage, showRows);
            }
        }.execute(listner);

    }

    /**
     * The public name is updatePoints, but it invokes updateFilialPoints on LotteryManager.
     * pointsRuleId may be null because it is an Integer.
     */
    public static void updatePoints(OnRpcListner<Response> listner, final String custToken, final Integer pointsRuleId) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                LotteryManager rpcProxy = rpcService.getRpcProxy(LotteryManager.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.updateFilialPoints(custToken, pointsRuleId);
            }
        }.execute(listner);

    }

    /**
     * Token-only call on FilialFund; like the others, it returns before any result and gives no
     * local confirmation.
     */
    public static void unBind(OnRpcListner<Response> listner, final String custToken) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                FilialFund rpcProxy = rpcService.getRpcProxy(FilialFund.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.unBind(custToken);
            }
        }.execute(listner);

    }

    /**
     * Last FilialFund call. The result is typed FilialNewMessageResp, while the message list
     * itself comes from queryFilialMessages on a different proxy.
     */
    public static void hasNewMessage(OnRpcListner<FilialNewMessageResp> listner, final String custToken) {
        new RpcAsyncTask<OnRpcListner, Void, FilialNewMessageResp>() {
            @Override
            public FilialNewMessageResp doRpc() {
                RpcService rpcService = getRpcService();
                FilialFund rpcProxy = rpcService.getRpcProxy(FilialFund.class);
                addHeader(rpcService, rpcProxy);
                return rpcProxy.hasNewMessage(custToken);
            }
        }.execute(listner);

    }
}
