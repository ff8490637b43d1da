/*
 * Static entry points for investment-plan and conversion RPCs, each wrapping one remote call in an
 * anonymous doRpc body. Methods taking an OnRpcListner build an RpcAsyncTask. It fetches the
 * RpcService from the base class, gets an InvestManager proxy, applies addHeader, and returns the
 * raw Response. Methods taking a typed RpcCallback instead hand an RpcCall to the shared
 * RpcManager.SINGLE and take the proxy from it, with no addHeader step here. Some of these return
 * the resulting Disposable and some drop it. No state is kept between calls.
 */
package com.miratia.client.thrpcservice.api.directedInvestRpcService;

import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.app.ifinance.InvestManager;
import com.miratia.app.ifinance.ZtbManager;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.invest.InvestParams;
import com.miratia.app.ifinance.share.resp.GzbConversionStrategyResp;
import com.miratia.app.ifinance.share.resp.invest.TargetRcommendResp;
import com.miratia.app.ifinance.share.salary.InvestDateResp;
import com.miratia.app.ifinance.share.salary.InvestPlanInfo;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.app.ifinance.share.salary.PrePlanResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcAsyncTask;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcManager;

import io.reactivex.disposables.Disposable;

public class DirectedInvestRpcService extends BaseRpcService {
    /**
     * PLAN_TYPE_NORMAL carries the value PERIODICBUY, not a string matching its name, so match on
     * the constant rather than on a literal.
     */
    public static final String PLAN_TYPE_SMARTSUBS = "SMARTSUBS";
    public static final String PLAN_TYPE_PROFITBUY = "PROFITBUY";
    public static final String PLAN_TYPE_STRATEGY = "STRATEGY";
    public static final String PLAN_TYPE_PERIODICREDEEM = "PERIODICREDEEM";
    public static final String PLAN_TYPE_NORMAL = "PERIODICBUY";


    /**
     * The only listener method keyed by a plan number alone, with no token. The task captures
     * planNo and passes it unchanged to the remote checkBuyPlanNo.
     */
    public static void checkBuyPlanNo(String planNo, OnRpcListner onRpcListner) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService client = getRpcService();
                InvestManager investManager = client.getRpcProxy(InvestManager.class);
                // addHeader gets both the client and the proxy before the remote method is
                // invoked. Every listener-based method below repeats this same order: fetch
                // client, get proxy, add header, call.
                addHeader(client, investManager);
                return investManager.checkBuyPlanNo(planNo);
            }
        }.execute(onRpcListner);
    }

    /**
     * queryInvestAssets, queryInvestHome, updateInvestAlertStatus, queryInvestSaveTrans and
     * isInvestPlan differ only in which single-token InvestManager method they invoke.
     */
    public static void queryInvestAssets(String token, OnRpcListner onRpcListner) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService client = getRpcService();
                InvestManager investManager = client.getRpcProxy(InvestManager.class);
                addHeader(client, investManager);
                return investManager.queryInvestAssets(token);
            }
        }.execute(onRpcListner);
    }

    public static void queryInvestHome(String token, OnRpcListner onRpcListner) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService client = getRpcService();
                InvestManager investManager = client.getRpcProxy(InvestManager.class);
                addHeader(client, investManager);
                return investManager.queryInvestHome(token);
            }
        }.execute(onRpcListner);
    }

    public static void updateInvestAlertStatus(String token, OnRpcListner onRpcListner) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService client = getRpcService();
                InvestManager investManager = client.getRpcProxy(InvestManager.class);
                addHeader(client, investManager);
                return investManager.updateInvestAlertStatus(token);
            }
        }.execute(onRpcListner);
    }

    public static void queryInvestSaveTrans(String token, OnRpcListner onRpcListner) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService client = getRpcService();
                InvestManager investManager = client.getRpcProxy(InvestManager.class);
                addHeader(client, investManager);
                return investManager.queryInvestSaveTrans(token);
            }
        }.execute(onRpcListner);
    }

    /**
     * The remote call receives token and buyPlanNo in that order. Both are String, so swapping
     * them at the call site compiles without complaint.
     */
    public static void queryInvestTrans(String token, String buyPlanNo, OnRpcListner onRpcListner) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService client = getRpcService();
                InvestManager investManager = client.getRpcProxy(InvestManager.class);
                addHeader(client, investManager);
                return investManager.queryInvestTrans(token, buyPlanNo);
            }
        }.execute(onRpcListner);
    }

    public static void isInvestPlan(String token, OnRpcListner onRpcListner) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService client = getRpcService();
                InvestManager investManager = client.getRpcProxy(InvestManager.class);
                addHeader(client, investManager);
                return investManager.isInvestPlan(token);
            }
        }.execute(onRpcListner);
    }

    /**
     * Typed-callback overload of saveOrUpdateInvestPlan. It returns void, so the Disposable from
     * async is discarded and the caller has no handle to cancel the call.
     */
    public static void saveOrUpdateInvestPlan(final String token, final InvestPlanInfo investPlanInfofinal,
                                              RpcCallback<InvestPlanResp> callback) {
        RpcManager.SINGLE.async(new RpcCall<InvestPlanResp>() {
            @Override
            public InvestPlanResp doRpc() {
                // The proxy comes from RpcManager.SINGLE rather than getRpcService(), so this path
                // has no addHeader step of its own.
                InvestManager proxy = RpcManager.SINGLE.getRpcProxy(InvestManager.class);
                return proxy.saveOrUpdateInvestPlan(token, investPlanInfofinal);
            }
        }, callback);
    }

    /**
     * Listener overload reaching the same remote saveOrUpdateInvestPlan. Java picks between the
     * two overloads by the static type of the third argument.
     */
    public static void saveOrUpdateInvestPlan(String token, InvestPlanInfo investPlanInfofinal, OnRpcListner onRpcListner) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService client = getRpcService();
                InvestManager investManager = client.getRpcProxy(InvestManager.class);
                addHeader(client, investManager);
                return investManager.saveOrUpdateInvestPlan(token, investPlanInfofinal);
            }

        }.execute(onRpcListner);
    }

    /**
     * Forwards moduleCode to the remote querySalaryNotices; unlike most methods here, no token is
     * sent.
     */
    public static void queryInvestNoices(String moduleCode, OnRpcListner onRpcListner) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService client = getRpcService();
                InvestManager investManager = client.getRpcProxy(InvestManager.class);
                addHeader(client, investManager);
                return investManager.querySalaryNotices(moduleCode);
            }
        }.execute(onRpcListner);
    }

    /**
     * Returns the Disposable from RpcManager.SINGLE.async, so the caller can dispose it. The three
     * strings go to the remote preUpdatePlan in the same order.
     */
    public static Disposable queryPreUpdatePlan(final String token, final String fundCode,
                                                final String buyPlanNo, RpcCallback<PrePlanResp> callback) {
        return RpcManager.SINGLE.async(new RpcCall<PrePlanResp>() {
            @Override
            public PrePlanResp doRpc() {
                InvestManager proxy = RpcManager.SINGLE.getRpcProxy(InvestManager.class);
                return proxy.preUpdatePlan(token, fundCode, buyPlanNo);
            }
        }, callback);
    }

    /**
     * This method and queryPreSavePlan below both reach the remote preSavePlan with a token and
     * fund code. This one yields a typed PrePlanResp plus a Disposable; the other yields a raw
     * Response through a listener.
     */
    public static Disposable preSavePlan(final String token, final String fundCode, RpcCallback<PrePlanResp> callback) {
        return RpcManager.SINGLE.async(new RpcCall<PrePlanResp>() {
            @Override
            public PrePlanResp doRpc() {
                InvestManager proxy = RpcManager.SINGLE.getRpcProxy(InvestManager.class);
                return proxy.preSavePlan(token, fundCode);
            }
        }, callback);
    }

    public static void queryPreSavePlan(String token, String fundCode, OnRpcListner onRpcListner) {
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService client = getRpcService();
                InvestManager investManager = client.getRpcProxy(InvestManager.class);
                addHeader(client, investManager);
                return investManager.preSavePlan(token, fundCode);
            }
        }.execute(onRpcListner);
    }

    /**
     * The three String arguments reach loadNextInvestDate in order: periods, cycle, product code.
     * All share one type, so the compiler does not check that order.
     */
    public static Disposable loadNextInvestDate(final String investPeriodsValue, final String investCycleValue, final String productCode,
                                                RpcCallback<InvestDateResp> callback) {
        return RpcManager.SINGLE.async(new RpcCall<InvestDateResp>() {
            @Override
            public InvestDateResp doRpc() {
                InvestManager proxy = RpcManager.SINGLE.getRpcProxy(InvestManager.class);
                return proxy.loadNextInvestDate(investPeriodsValue, investCycleValue, productCode);
            }
        }, callback);
    }

    /**
     * Uses a ZtbManager proxy instead of InvestManager. Like updateOrFollowTransPosition below, it
     * returns void, so the Disposable is dropped and the caller cannot cancel the call.
     */
    public static void queryCurrentOffset(final String portfolioCode, final String appsheetSerialNo,
                                          RpcCallback<GzbConversionStrategyResp> callback) {
        RpcManager.SINGLE.async(new RpcCall<GzbConversionStrategyResp>() {
            @Override
            public GzbConversionStrategyResp doRpc() {
                ZtbManager proxy = RpcManager.SINGLE.getRpcProxy(ZtbManager.class);
                return proxy.queryCurrentOffset(portfolioCode, appsheetSerialNo);
            }
        }, callback);
    }

    public static void updateOrFollowTransPosition(final ApplyInfo applyInfo, RpcCallback<Response> callback) {
        RpcManager.SINGLE.async(new RpcCall<Response>() {
            @Override
            public Response doRpc() {
                ZtbManager proxy = RpcManager.SINGLE.getRpcProxy(ZtbManager.class);
                return proxy.updateOrFollowTransPosition(applyInfo);
            }
        }, callback);
    }

    /**
     * Takes no request data; the only input is the callback that receives the TargetRcommendResp.
     */
    public static Disposable targetRecommendInfos(RpcCallback<TargetRcommendResp> callback) {
        return RpcManager.SINGLE.async(new RpcCall<TargetRcommendResp>() {
            @Override
            public TargetRcommendResp doRpc() {
                InvestManager proxy = RpcManager.SINGLE.getRpcProxy(InvestManager.class);
                return proxy.targetRecommendInfos();
            }
        }, callback);
    }

    /**
     * Passes the InvestParams object through unchanged to listInvestPlans. The result type is
     * InvestPlanResp, the same type saveOrUpdateInvestPlan yields.
     */
    public static Disposable listInvestPlans(final InvestParams investParams, RpcCallback<InvestPlanResp> callback) {
        return RpcManager.SINGLE.async(new RpcCall<InvestPlanResp>() {
            @Override
            public InvestPlanResp doRpc() {
                InvestManager proxy = RpcManager.SINGLE.getRpcProxy(InvestManager.class);
                return proxy.listInvestPlans(investParams);
            }
        }, callback);
    }
}
