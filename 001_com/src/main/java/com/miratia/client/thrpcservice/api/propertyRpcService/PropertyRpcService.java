/*
 * Exposes the client's asset, holding, banner and balance-fund page queries as static methods that
 * each start one remote call. Two request styles coexist. In the older methods, an RpcAsyncTask's
 * doRpc takes an RpcService from getRpcService, asks it for a proxy, runs addHeader on that proxy
 * and then calls it, and the task is executed with an OnRpcListner. In the newer methods,
 * RpcManager.SINGLE.async receives an RpcCall, whose proxy comes from RpcManager.SINGLE, together
 * with an RpcCallbackAdapter, and most of them return the Disposable from async. The string
 * constants supply fixed parameter values, and two methods replace an empty portfolio code with
 * PORTFOLIO_FUNDCODE_DEFAULT.
 */
package com.miratia.client.thrpcservice.api.propertyRpcService;

import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.app.ifinance.Assets;
import com.miratia.app.ifinance.CmsManager;
import com.miratia.app.ifinance.ConfigManager;
import com.miratia.app.ifinance.MobilePages;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.assets.AssetsRequest;
import com.miratia.app.ifinance.share.resp.AssetsInfoResp;
import com.miratia.app.ifinance.share.resp.FundBannerResp;
import com.miratia.app.ifinance.share.resp.NetWorthResp;
import com.miratia.app.ifinance.share.resp.YebApplyPageResp;
import com.miratia.app.ifinance.share.resp.YebPageResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsFixedTermResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsOverview2Resp;
import com.miratia.app.ifinance.share.resp.asset.HistoryAssetsResp;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcAsyncTask;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.RpcManager;
import com.miratia.client.thutils.api.StringUtils;

import io.reactivex.disposables.Disposable;

/**
 * Every constant here is a string code, and the same value, such as "0", recurs in several groups,
 * so a value only has meaning in the parameter its group is passed for; within this class the
 * ASSETS_CHANNEL_TYPE constants fill the type slot of listAssetsChannel, and SYSTEM_SOURCE_ALL
 * fills its systemSource slot.
 */
public class PropertyRpcService extends BaseRpcService {

    /*查询类型 0 定期*/
    public final static String ASSETS_CHANNEL_TYPE_REDEEM = "0";
    /*查询类型 1 活期*/
    public final static String ASSETS_CHANNEL_TYPE_LIST = "1";
    /*查询类型 2 收益*/
    public final static String ASSETS_CHANNEL_DIVIDEND = "2";

    //查询type(0 当前持仓 1已结束)
    public static final String LISTASSETSHOLD_ASSETSTYPE_NOW = "0";
    /**
     * Second value of the query-type pair whose comment sits above the first; "0" and "1" here are
     * distinct from the module codes below that reuse the same strings.
     */
    public static final String LISTASSETSHOLD_ASSETSTYPE_HIS = "1";

    //查询模块（0 资产）
    public static final String LISTASSETSHOLD_MODULE_ASSETS = "0";

    //查询模块（2 组合）
    public static final String LISTASSETSHOLD_MODULE_PORTFOLIO = "2";

    //查询模块（1 投顾）
    public static final String LISTASSETSHOLD_MODULE_DIRECTEDINVEST = "1";

    //查询模块（0公募基金）
    public static final String LISTASSETSHOLD_FUNDMUDULE_PUBLIC = "0";

    //查询模块（1私募基金）
    public static final String LISTASSETSHOLD_FUNDMUDULE_PRIVATE = "1";

    //查询模块（ 2全部基金）
    public static final String LISTASSETSHOLD_FUNDMUDULE_ALL = "2";

    //组合代码为空时使用的默认值
    public static final String PORTFOLIO_FUNDCODE_DEFAULT = "000000";

    //系统来源（0直销）
    public static final String SYSTEM_SOURCE_DIRECT = "0";

    //系统来源（1其他渠道）
    public static final String SYSTEM_SOURCE_OTHER_CHANNEL = "1";

    //系统来源（2全部）
    public static final String SYSTEM_SOURCE_ALL = "2";

    /**
     * 查询资产信息
     */
    public static void requestProperty(OnRpcListner listner, String custToken, String fundCode){
        // Unlike the RpcManager.SINGLE methods further down, this path gets the proxy from
        // getRpcService and passes it through addHeader before calling it; the same three steps
        // repeat in each RpcAsyncTask method, so a change to that setup must be made in all of
        // them.
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                // getRpcService and getRpcProxy are called inside every doRpc; no service or proxy
                // is kept in a field between requests.
                RpcService rpcService = getRpcService();
                Assets assets = rpcService.getRpcProxy(Assets.class);
                // addHeader receives both the service and the proxy and runs before the remote
                // method, so it has to stay ahead of the return line.
                addHeader(rpcService,assets);
                return assets.queryAssets(custToken,fundCode);
            }
        }.execute(listner);
    }

    /**
     * 查询历史盈亏信息
     */
   public static void requestFundProfitHistory(OnRpcListner listner, String custToken, String endFlag){
       new RpcAsyncTask<OnRpcListner, Void, Response>() {
           @Override
           public Response doRpc() {
               RpcService rpcService = getRpcService();
               Assets queryHistAssets = rpcService.getRpcProxy(Assets.class);
               addHeader(rpcService,queryHistAssets);
               // endFlag is forwarded unchanged; no constant in this class supplies its values.
               return queryHistAssets.queryHistAssets(custToken,endFlag);
           }
       }.execute(listner);
    }


    /**
     * queryYebAssets (查询余额宝资产信息)
     */
    public static void requestYEBAssets(OnRpcListner libListner, String custToken){
        // Only the customer token is sent, and the listener, named libListner here, is passed to
        // execute just as listner is in the other task methods.
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                Assets yebAssets = rpcService.getRpcProxy(Assets.class);
                addHeader(rpcService, yebAssets);
                return yebAssets.queryYebAssets(custToken);
            }
        }.execute(libListner);
    }


    /**
     * queryChannelAssets (查询渠道资产信息)
     */
    public static void requestChannelAssets(OnRpcListner listner, String custToken, String beginDate, String endDate){
        new RpcAsyncTask<OnRpcListner, Void, Response>() {
                    @Override
                    public Response doRpc() {
                        RpcService rpcService = getRpcService();
                        Assets channelAssets = rpcService.getRpcProxy(Assets.class);
                        addHeader(rpcService, channelAssets);
                        // beginDate and endDate are passed as given, with no format or order check
                        // in this method.
                        return channelAssets.queryChannelAssets(custToken, beginDate, endDate);
                    }
        }.execute(listner);
    }


    /**
     * 查询用户资产简报及货币型概要(queryAssetsAndHb)
     */
    public static void requestQueryAssetsAndHb(RpcCallbackAdapter<AssetsInfoResp> rpcCallbackAdapter, final String token, final String type){
        // No addHeader step runs here; the proxy comes straight from RpcManager.SINGLE. The
        // Disposable that async yields elsewhere in this class is not returned, so callers get no
        // handle to dispose of this request.
        RpcManager.SINGLE.async(new RpcCall<AssetsInfoResp>() {
            @Override
            public AssetsInfoResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(Assets.class).queryAssetsAndHb(token, type);
            }
        }, rpcCallbackAdapter);
    }


    /**
     * queryBanners (查询banner列表)
     */
    public static void queryBanners(OnRpcListner<FundBannerResp> listner, String moduleCode){
        new RpcAsyncTask<OnRpcListner, Void, FundBannerResp>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                CmsManager cmsManager = rpcService.getRpcProxy(CmsManager.class);
                addHeader(rpcService, cmsManager);
                // Banners come from CmsManager rather than Assets but go through the same
                // getRpcService, getRpcProxy and addHeader sequence; moduleCode is forwarded
                // unchanged.
                return cmsManager.queryBanners(moduleCode);
            }
        }.execute(listner);
    }

    /**
     * 获取余额宝产品信息
     */
    public static void queryYebPage(OnRpcListner<YebPageResp> listner, String custToken){
        new RpcAsyncTask<OnRpcListner, Void, FundBannerResp>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                MobilePages mobilePages = rpcService.getRpcProxy(MobilePages.class);
                addHeader(rpcService, mobilePages);
                // Uses the MobilePages proxy; the page for the given customer token is returned
                // from doRpc as a Response.
                return mobilePages.getYebPage(custToken);
            }
        }.execute(listner);
    }

    /**
     * 获取余额宝申购页信息
     */
    public static void queryYebApplyPage(OnRpcListner<YebApplyPageResp> listner, String custToken){
        new RpcAsyncTask<OnRpcListner, Void, FundBannerResp>() {
            @Override
            public Response doRpc() {
                RpcService rpcService = getRpcService();
                MobilePages mobilePages = rpcService.getRpcProxy(MobilePages.class);
                addHeader(rpcService, mobilePages);
                // Shares the MobilePages setup with queryYebPage and differs only in calling
                // getYebApplyPage.
                return mobilePages.getYebApplyPage(custToken);
            }
        }.execute(listner);
    }


    /**
     * 查询产品历史盈亏信息(新，查询资产交易记录)
     */
    public static void listFundHistoryAssets(RpcCallbackAdapter<HistoryAssetsResp> rpcCallBack, final String fundCode,
                                             String portfolioCode, final String fundModule, final String sellSource) {
        // combineCode is settled before async is called: when StringUtils.isEmpty reports
        // portfolioCode empty it becomes "000000", otherwise a code such as "P01" is sent
        // unchanged; this final copy is what the anonymous RpcCall captures.
        final String combineCode = StringUtils.isEmpty(portfolioCode) ? PORTFOLIO_FUNDCODE_DEFAULT : portfolioCode;
        RpcManager.SINGLE.async(new RpcCall<HistoryAssetsResp>() {
            @Override
            public HistoryAssetsResp doRpc() {
                // The fourth argument of listHistoryAssets is always null from this method; only
                // fund code, combined code, fund module and sell source vary.
                return RpcManager.SINGLE.getRpcProxy(Assets.class).listHistoryAssets(fundCode, combineCode, fundModule, null, sellSource);
            }
        }, rpcCallBack);
    }

    /**
     * 查询产品渠道资产信息
     */
    public static Disposable listAssetsChannel(RpcCallbackAdapter<AssetsChannelResp> rpcCallBack, final String fundCode,
                                              final String portfolioCode, final String fundModule) {
        // Fixes the type to ASSETS_CHANNEL_TYPE_REDEEM ("0") and the system source to
        // SYSTEM_SOURCE_ALL ("2"); the Disposable from async is returned so the caller can dispose
        // of the request once its result is no longer wanted.
        return RpcManager.SINGLE.async(new RpcCall<AssetsChannelResp>() {
            @Override
            public AssetsChannelResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(Assets.class).listAssetsChannel(fundCode, portfolioCode, fundModule,
                        ASSETS_CHANNEL_TYPE_REDEEM,SYSTEM_SOURCE_ALL);
            }
        }, rpcCallBack);
    }

    /**
     * 查询产品渠道资产信息(指定系统来源)
     */
    public static Disposable listAssetsChannel(RpcCallbackAdapter<AssetsChannelResp> rpcCallBack, final String fundCode,
                                               final String portfolioCode, final String fundModule, final String systemSource) {
        // Same type "0" as the overload above, but the caller picks the system source, for example
        // SYSTEM_SOURCE_DIRECT instead of the fixed ALL value.
        return RpcManager.SINGLE.async(new RpcCall<AssetsChannelResp>() {
            @Override
            public AssetsChannelResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(Assets.class).listAssetsChannel(fundCode, portfolioCode, fundModule,
                        ASSETS_CHANNEL_TYPE_REDEEM, systemSource);
            }
        }, rpcCallBack);
    }

    /**
     * 查询产品渠道资产列表
     */
    public static void listAssetsChannelList(RpcCallbackAdapter<AssetsChannelResp> rpcCallBack, final String fundCode,
                                               final String portfolioCode, final String fundModule,
                                             final String systemSource) {
        // The only method here that sends ASSETS_CHANNEL_TYPE_LIST ("1"); it has the same
        // parameters as the systemSource overload of listAssetsChannel, yet it returns void and
        // drops the Disposable.
        RpcManager.SINGLE.async(new RpcCall<AssetsChannelResp>() {
            @Override
            public AssetsChannelResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(Assets.class).listAssetsChannel(fundCode, portfolioCode, fundModule,
                        ASSETS_CHANNEL_TYPE_LIST, systemSource);
            }
        }, rpcCallBack);
    }

    /**
     * 查询产品渠道资产信息(指定查询类型)
     */
    public static Disposable listAssetsChannel(RpcCallbackAdapter<AssetsChannelResp> rpcCallBack, final String fundCode,
                                               final String portfolioCode, final String fundModule, final String type,
                                               final String systemSource) {
        // The caller sets both type and systemSource, so, for instance, type
        // ASSETS_CHANNEL_TYPE_REDEEM with SYSTEM_SOURCE_ALL reproduces the request of the first
        // overload.
        return RpcManager.SINGLE.async(new RpcCall<AssetsChannelResp>() {
            @Override
            public AssetsChannelResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(Assets.class).listAssetsChannel(fundCode, portfolioCode, fundModule,
                        type, systemSource);
            }
        }, rpcCallBack);
    }

    /**
     * 查询基金净值走势
     */
    public static Disposable queryNetWorth(RpcCallbackAdapter<NetWorthResp> rpcAdapter, final String fundCode, final String startDate) {
        return RpcManager.SINGLE.async(new RpcCall<NetWorthResp>() {
            @Override
            public NetWorthResp doRpc() {
                // fundCode and startDate go to queryNetWorth as given; any date format is left to
                // the caller.
                return RpcManager.SINGLE.getRpcProxy(Assets.class).queryNetWorth(fundCode, startDate);
            }
        }, rpcAdapter);
    }

    /**
     * 获取定期宝赎回页面的配置信息
     */
    public static Disposable loadFixedTermDetail(RpcCallbackAdapter<AssetsFixedTermResp> rpcAdapter, final String uid, final String fundCode) {
        return RpcManager.SINGLE.async(new RpcCall<AssetsFixedTermResp>() {
            @Override
            public AssetsFixedTermResp doRpc() {
                // This request goes to ConfigManager, not Assets, and sends the uid along with the
                // fund code.
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).loadFixedTermDetail(uid, fundCode);
            }
        }, rpcAdapter);
    }

    /**
     * 查询简易持仓
     */
    public static Disposable listSimpleHold(RpcCallbackAdapter<AssetsHoldResp> rpcAdapter, final AssetsRequest assetsRequest) {
        return RpcManager.SINGLE.async(new RpcCall<AssetsHoldResp>() {
            @Override
            public AssetsHoldResp doRpc() {
                // The AssetsRequest object itself is captured by reference, so changes the caller
                // makes to it before doRpc runs are what gets sent.
                return RpcManager.SINGLE.getRpcProxy(Assets.class).listSimpleHold(assetsRequest);
            }
        }, rpcAdapter);
    }

    /**
     * 查询简易持仓详情
     */
    public static Disposable loadSimpleHoldDetail(RpcCallbackAdapter<AssetsHoldDetailResp> rpcAdapter, final AssetsRequest assetsRequest) {
        return RpcManager.SINGLE.async(new RpcCall<AssetsHoldDetailResp>() {
            @Override
            public AssetsHoldDetailResp doRpc() {
                // Takes the same AssetsRequest type as listSimpleHold but calls
                // loadSimpleHoldDetail and is typed AssetsHoldDetailResp.
                return RpcManager.SINGLE.getRpcProxy(Assets.class).loadSimpleHoldDetail(assetsRequest);
            }
        }, rpcAdapter);
    }


    /**
     * 【已废弃】定期宝赎回流水
     */
    @Deprecated
    public static Disposable listIncomeDetail(RpcCallbackAdapter<HistoryAssetsResp> rpcAdapter, final String tradeNo) {
        return RpcManager.SINGLE.async(new RpcCall<HistoryAssetsResp>() {
            @Override
            public HistoryAssetsResp doRpc() {
                // Only the tradeNo string is sent, and the response is the same HistoryAssetsResp
                // type that listFundHistoryAssets uses.
                return RpcManager.SINGLE.getRpcProxy(Assets.class).listIncomeDetail(tradeNo);
            }
        }, rpcAdapter);
    }

    /**
     * 定期宝赎回流水
     */
    public static Disposable listAssetsIncomeDetail(RpcCallbackAdapter<HistoryAssetsResp> rpcAdapter, final AssetsRequest request) {
        return RpcManager.SINGLE.async(new RpcCall<HistoryAssetsResp>() {
            @Override
            public HistoryAssetsResp doRpc() {
                // The whole AssetsRequest is forwarded to listAssetsIncomeDetail instead of a
                // single trade number, with the same HistoryAssetsResp result as listIncomeDetail.
                return RpcManager.SINGLE.getRpcProxy(Assets.class).listAssetsIncomeDetail(request);
            }
        }, rpcAdapter);
    }

    /**
     * 查询资产总览
     */
    public static Disposable loadOverview2Home(RpcCallbackAdapter<AssetsOverview2Resp> rpcAdapter) {
        return RpcManager.SINGLE.async(new RpcCall<AssetsOverview2Resp>() {
            @Override
            public AssetsOverview2Resp doRpc() {
                // No argument besides the callback is taken, so nothing identifying the customer
                // is passed from this method.
                return RpcManager.SINGLE.getRpcProxy(Assets.class).loadOverview2Home();
            }
        }, rpcAdapter);
    }
    /**
     * 查询最新持仓
     */
    public static Disposable listAssetsNewestHold(RpcCallbackAdapter<AssetsHoldResp> rpcAdapter, final AssetsRequest assetsRequest) {
        return RpcManager.SINGLE.async(new RpcCall<AssetsHoldResp>() {
            @Override
            public AssetsHoldResp doRpc() {
                // Uses the same request and response types as listSimpleHold and differs only in
                // the remote method, so a callback for either is typed
                // RpcCallbackAdapter<AssetsHoldResp>.
                return RpcManager.SINGLE.getRpcProxy(Assets.class).listAssetsNewestHold(assetsRequest);
            }
        }, rpcAdapter);
    }

    /**
     * 查询持仓列表，参数取值见 LISTASSETSHOLD_* 常量
     */
    public static Disposable listAssetsHold(RpcCallbackAdapter<AssetsHoldResp> rpcAdapter, final String assetsType,
                                            final String assetModule, final String fundModule) {
        return RpcManager.SINGLE.async(new RpcCall<AssetsHoldResp>() {
            @Override
            public AssetsHoldResp doRpc() {
                // Arguments are forwarded in order with no defaults; by the constant comments
                // above, assetsType "0", assetModule "2" and fundModule "2" ask for current
                // holdings in the portfolio module across all funds.
                return RpcManager.SINGLE.getRpcProxy(Assets.class).listAssetsHold(assetsType, assetModule, fundModule);
            }
        }, rpcAdapter);
    }

    /**
     * 查询持仓详情；组合代码为空时使用 PORTFOLIO_FUNDCODE_DEFAULT，系统来源见 SYSTEM_SOURCE_* 常量
     */
    public static Disposable loadAssetsHoldDetail(RpcCallbackAdapter<AssetsHoldDetailResp> rpcAdapter, final String fundCode,
                                                  final String portfolioCode, final String systemSource) {
        return RpcManager.SINGLE.async(new RpcCall<AssetsHoldDetailResp>() {
            @Override
            public AssetsHoldDetailResp doRpc() {
                // The default is chosen inside doRpc, when the call runs, rather than before async
                // as listFundHistoryAssets does; since portfolioCode is final the outcome is the
                // same: an empty code gives "000000" and "P01" stays "P01".
                return RpcManager.SINGLE.getRpcProxy(Assets.class).loadAssetsHoldDetail(fundCode,
                        StringUtils.isEmpty(portfolioCode) ? PORTFOLIO_FUNDCODE_DEFAULT : portfolioCode, systemSource);
            }
        }, rpcAdapter);
    }

    /**
     * 查询钱留宝持仓详情，与 loadAssetsHoldDetail 使用同一接口
     */
    public static Disposable loadAssetsHoldDetailForGrandWallet(RpcCallbackAdapter<AssetsHoldDetailResp> rpcAdapter,
                                                                final String fundCode, final String portfolioCode,
                                                                final String systemSource) {
        // Delegates entirely, so the empty-code default and the returned Disposable come from
        // loadAssetsHoldDetail, and any change there also changes this method.
        return loadAssetsHoldDetail(rpcAdapter, fundCode, portfolioCode, systemSource);
    }
}
