/*
 * Static helpers for the home, my-page, message, update, index-page and app-open remote calls,
 * each building a one-shot call object whose doRpc runs a single proxy method. Two patterns are
 * used: the listener methods create an RpcAsyncTask, get the RpcService through getRpcService,
 * obtain a MobilePages or HomePageManager proxy, run addHeader on it and then execute the task
 * with the caller's OnRpcListner; the callback methods pass an RpcCall and an RpcCallback to
 * RpcManager.SINGLE.async. Some callback methods save the response through RpcCacheUtils inside
 * doRpc before returning it. The methods share no fields, so they can be called in any order.
 */
package com.miratia.client.thrpcservice.api.launcherRpcService;

import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.app.ifinance.HomePageManager;
import com.miratia.app.ifinance.IndexPageManager;
import com.miratia.app.ifinance.MobilePages;
import com.miratia.app.ifinance.MsgCenterManager;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.mobilepage.UserAppInfo;
import com.miratia.app.ifinance.share.resp.ForceUpdateResp;
import com.miratia.app.ifinance.share.resp.MessageCenterResp;
import com.miratia.app.ifinance.share.resp.MyPageInfoResp;
import com.miratia.app.ifinance.share.resp.NewHomePageResp;
import com.miratia.app.ifinance.share.resp.PushMessageResp;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.resp.homepage.HomeImgResp;
import com.miratia.app.ifinance.share.resp.homepage.HomeResp;
import com.miratia.app.ifinance.share.resp.homepage.HomepageResp;
import com.miratia.app.ifinance.share.resp.indexpage.IndexPageResp;
import com.miratia.app.ifinance.share.resp.indexpage.SmartReminderResp;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcAsyncTask;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcManager;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheUtils;

import io.reactivex.disposables.Disposable;

/**
 * Description: 主页面相关
 */

public class HomeRpcService extends BaseRpcService
{
    /**
     *  查询理财今日页面
     */
    public static void requestTodayPage(String custToken, OnRpcListner listner)
    {
        // A new task is built on every call, so each request has its own doRpc and listener;
        // nothing is reused between calls.
        RpcAsyncTask<OnRpcListner, Void, Response> task = new RpcAsyncTask<OnRpcListner, Void, Response>()
        {
            @Override
            public Response doRpc()
            {
                RpcService rspService = getRpcService();
                MobilePages launcherServiceRpcProxy = rspService.getRpcProxy(MobilePages.class);
                // addHeader takes both the service and this proxy, so it has to run after
                // getRpcProxy and before the remote method is invoked; every listener method in
                // this class follows the same three-step order.
                addHeader(rspService, launcherServiceRpcProxy);
                // custToken is captured from the parameter and passed through unchanged; nothing
                // here checks it for null or empty.
                return launcherServiceRpcProxy.getAppHomePage(custToken);
            }
        };
        task.execute(listner);
    }

    /**
     *  APP升级
     */
    public static void checkUpdate(OnRpcListner<ForceUpdateResp> listner, final String currentVersionCode)
    {
        RpcAsyncTask<OnRpcListner, Void, Response> task = new RpcAsyncTask<OnRpcListner, Void, Response>()
        {
            @Override
            public Response doRpc()
            {
                RpcService rspService = getRpcService();
                MobilePages launcherServiceRpcProxy = rspService.getRpcProxy(MobilePages.class);
                addHeader(rspService, launcherServiceRpcProxy);
                // The first argument is the fixed value 1 on every call, so currentVersionCode is
                // the only input the caller controls.
                return launcherServiceRpcProxy.forceUpdate(1, currentVersionCode);
            }
        };
        task.execute(listner);
    }

    /**
     *  我的页面入口查询
     */
    public static void requestMyPage(OnRpcListner listner)
    {
        RpcAsyncTask<OnRpcListner, Void, Response> task = new RpcAsyncTask<OnRpcListner, Void, Response>()
        {
            @Override
            public Response doRpc()
            {
                RpcService rspService = getRpcService();
                MobilePages launcherServiceRpcProxy = rspService.getRpcProxy(MobilePages.class);
                addHeader(rspService, launcherServiceRpcProxy);
                // Unlike getAppHomePage, this call takes no token argument.
                return launcherServiceRpcProxy.getMyPage();
            }
        };
        task.execute(listner);
    }

    /**
     * 获取关于我们运营文案
     */
    public static Disposable getAboutUsOperationWords(RpcCallback<StringResponse> callback){
        // The Disposable returned by async goes straight back to the caller, who can dispose of it
        // to stop waiting on the request.
        return RpcManager.SINGLE.async(new RpcCall<StringResponse>() {
            @Override
            public StringResponse doRpc() {
                // This path takes its proxy from RpcManager.SINGLE and calls no addHeader, unlike
                // the RpcAsyncTask methods.
                return RpcManager.SINGLE.getRpcProxy(MobilePages.class)
                        .getAboutUsOperationWords();
            }
        },callback);
    }
    
    /**
     *  查询首页信息
     */
    public static void queryHomePageInfo(OnRpcListner<NewHomePageResp> listner, final String custToken)
    {
        RpcAsyncTask<OnRpcListner, Void, Response> task = new RpcAsyncTask<OnRpcListner, Void, Response>()
        {
            @Override
            public Response doRpc()
            {
                RpcService rspService = getRpcService();
                HomePageManager launcherServiceRpcProxy = rspService.getRpcProxy(HomePageManager.class);
                addHeader(rspService, launcherServiceRpcProxy);
                return launcherServiceRpcProxy.queryHomePageInfo(custToken);
            }
        };
        task.execute(listner);
    }
    
    /**
     *  消息中心
     */
    public static void queryMyMessageAlert(OnRpcListner<MessageCenterResp> listner, final String custToken)
    {
        RpcAsyncTask<OnRpcListner, Void, Response> task = new RpcAsyncTask<OnRpcListner, Void, Response>()
        {
            @Override
            public Response doRpc()
            {
                RpcService rspService = getRpcService();
                HomePageManager launcherServiceRpcProxy = rspService.getRpcProxy(HomePageManager.class);
                addHeader(rspService, launcherServiceRpcProxy);
                // The second argument is always the empty string; only custToken comes from the
                // caller.
                return launcherServiceRpcProxy.queryMyMessageAlert(custToken, "");
            }
        };
        task.execute(listner);
    }

    /**
     * 我的页面获取数据
     */
    public static Disposable requestMyPageData(RpcCallback<MyPageInfoResp> callback) {
        return RpcManager.SINGLE.async(new RpcCall<MyPageInfoResp>() {
            @Override
            public MyPageInfoResp doRpc() {
                // The proxy call runs first; if it throws, the cache save below is skipped and
                // nothing is written.
                MyPageInfoResp resp = RpcManager.SINGLE.getRpcProxy(MobilePages.class)
                        .myPageInfo();
                // The cache is written inside doRpc, before the value is returned, so the save
                // happens on the same path that produces the result.
                RpcCacheUtils.saveMyPageCache(resp);
                return resp;
            }
        }, callback);
    }
    /***
     * 申请余额宝入口
     */
    public static void requestYebApplyPage(String custToken, OnRpcListner listner)
    {
        RpcAsyncTask<OnRpcListner, Void, Response> task = new RpcAsyncTask<OnRpcListner, Void, Response>()
        {

            @Override
            public Response doRpc()
            {
                RpcService rspService = getRpcService();
                MobilePages launcherServiceRpcProxy = rspService.getRpcProxy(MobilePages.class);
                addHeader(rspService, launcherServiceRpcProxy);
                // custToken is captured from the enclosing method, so it must not be reassigned
                // inside the method body.
                return launcherServiceRpcProxy.getYebApplyPage(custToken);
            }
        };
        task.execute(listner);
    }

    /**
     * 查询首页数据
     */
    public static void requestHomePageData(String custToken, OnRpcListner<HomepageResp> listener )
    {
        RpcAsyncTask<OnRpcListner, Void, Response> task = new RpcAsyncTask<OnRpcListner, Void, Response>()
        {
            @Override
            public Response doRpc()
            {
                RpcService rspService = getRpcService();
                HomePageManager launcherServiceRpcProxy = rspService.getRpcProxy(HomePageManager.class);
                addHeader(rspService, launcherServiceRpcProxy);
                // This goes to HomePageManager rather than MobilePages, and the caller's listener
                // is typed for HomepageResp.
                return launcherServiceRpcProxy.homepageInfoSinceV270(custToken);
            }
        };
        task.execute(listener);
    }

    /**
     *  上报应用打开，结果不做处理
     */
    public static void appOpen()
    {
        // Every callback is empty, so the start, finish and network-error notifications are all
        // ignored and the request is fire-and-forget.
        OnRpcListner o = new OnRpcListner() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(Object o) {

            }

            @Override
            public void onNetErrorListner() {

            }
        };

        RpcAsyncTask<OnRpcListner, Void, Response> task = new RpcAsyncTask<OnRpcListner, Void, Response>()
        {
            @Override
            public Response doRpc()
            {
                RpcService rspService = getRpcService();
                MobilePages launcherServiceRpcProxy = rspService.getRpcProxy(MobilePages.class);
                addHeader(rspService, launcherServiceRpcProxy);
                // A new UserAppInfo is built on each call with its no-argument constructor; this
                // method sets none of its fields.
                return launcherServiceRpcProxy.userAppOpen(new UserAppInfo());
            }
        };

        task.execute(o);
    }

    /**
     * Calls homeInfo, saves the response with saveHomeInfoCache and returns it; unlike the
     * Disposable-returning methods, the handle from async is discarded here.
     */
    public static void homeInfo(RpcCallback<HomeResp> callback) {
        RpcManager.SINGLE.async(new RpcCall<HomeResp>() {
            @Override
            public HomeResp doRpc() {
                HomeResp resp = RpcManager.SINGLE.getRpcProxy(HomePageManager.class)
                        .homeInfo();
                RpcCacheUtils.saveHomeInfoCache(resp);
                return resp;
            }
        }, callback);
    }

    /**
     * Same fetch, save and return order as homeInfo, but it uses homeImgInfo and saveHomeImgInfo;
     * the async handle is again not returned.
     */
    public static void homeImgInfo(RpcCallback<HomeImgResp> callback){
        RpcManager.SINGLE.async(new RpcCall<HomeImgResp>() {
            @Override
            public HomeImgResp doRpc() {
                HomeImgResp resp = RpcManager.SINGLE.getRpcProxy(HomePageManager.class)
                        .homeImgInfo();

                RpcCacheUtils.saveHomeImgInfo(resp);

                return resp;
            }
        },callback);
    }

    /**
     * 加载消息提醒
     */
    public static Disposable loadMessageRemind(RpcCallback<PushMessageResp> callback,
                                               String extend) {
        // extend is handed to loadMessageRemind as given, and the result is not cached.
        return RpcManager.SINGLE.async(new RpcCall<PushMessageResp>() {
            @Override
            public PushMessageResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(MsgCenterManager.class)
                        .loadMessageRemind(extend);
            }
        }, callback);
    }

    /**
     * Fetches the index page through IndexPageManager and saves it with saveHomeIndexPageInfo
     * before returning, so a throwing call leaves the cache untouched.
     */
    public static Disposable queryIndexPageInfo(final RpcCallback<IndexPageResp> callback) {
        return RpcManager.SINGLE.async(new RpcCall<IndexPageResp>() {
            @Override
            public IndexPageResp doRpc() {
                IndexPageResp resp = RpcManager.SINGLE.getRpcProxy(IndexPageManager.class)
                        .queryIndexPageInfo();
                RpcCacheUtils.saveHomeIndexPageInfo(resp);
                return resp;
            }
        }, callback);
    }

    /**
     *  智能提醒
     */
    public static Disposable querySmartReminder(RpcCallback<SmartReminderResp> callback) {
        // Uses the same IndexPageManager proxy as queryIndexPageInfo but returns the reminder
        // without caching it.
        return RpcManager.SINGLE.async(new RpcCall<SmartReminderResp>() {
            @Override
            public SmartReminderResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(IndexPageManager.class)
                        .querySmartReminder();
            }
        }, callback);
    }
}
