/*
 * Caches RPC responses in preferences and restores them either synchronously or on a background
 * thread, delivering the result on the main thread. save stores a CacheObj keyed by interface
 * simple name and method name, stamped with the current app version, user id and positional
 * params. restoreSync returns the entry only when all three still match and its JSON parses;
 * otherwise it returns null. restoreAsync wraps restoreSync in an Observable and reports through
 * RpcCacheCallback. The remaining public methods fix the key, response type and, for some screens,
 * a user id or type suffix.
 */
package com.miratia.client.thrpcservice.api.rpccache;

import android.app.Application;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.FundManager;
import com.miratia.app.ifinance.HomePageManager;
import com.miratia.app.ifinance.IndexPageManager;
import com.miratia.app.ifinance.MobilePages;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.FundHomepageInfoResp;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.KeyValueResp;
import com.miratia.app.ifinance.share.resp.MyPageInfoResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;
import com.miratia.app.ifinance.share.resp.homepage.HomeImgResp;
import com.miratia.app.ifinance.share.resp.homepage.HomeResp;
import com.miratia.app.ifinance.share.resp.indexpage.IndexPageResp;
import com.miratia.app.ifinance.share.resp.wallet.HWalletResp;
import com.miratia.client.thrpcservice.api.monetaryRpcService.MonetaryRpcService;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.user.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RpcCacheUtils {
    /**
     * Besides tagging log lines, this value is the first argument of the addObject and findObject
     * calls, so logging and storage share it.
     */
    private static String TAG = "RpcCache";
    private static final String PARAM_NAME_BASE = "rpc_param_";
    private static final String METHOD_SEPERATOR = "#";

    /**
     * 保存接口缓存数据，一般放在调用远程接口成功之后
     *
     * @param rpcInterfaceClazz rpc接口类
     * @param methodName        方法名，多prc模块下，可能方法名定义相同，加上类名可做区分
     * @param respData          缓存数据对象
     * @param params            rpc接口参数列表，用于保证接口请求正确性
     * @param <T>               {@link Response} 的子类
     */
    public static <T extends Response> void save(Class<?> rpcInterfaceClazz, String methodName, T respData, Object... params) {
        // Version and user id are captured at save time. restoreSync later rejects the entry if
        // either differs from the current values, for example after an app update or a user
        // switch.
        Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
        String version = ConfigUtils.getInstance().getMainVersionNum(application);
        int userId = UserManager.getInstance().getUserInfo().getAppUserId();
        CacheObj cacheObj = new CacheObj();
        cacheObj.version = version;
        cacheObj.userId = userId;
        cacheObj.params = RpcCacheUtils.buildParams(params);
        // The response is stored as JSON, so restoring needs the concrete response class to
        // rebuild it.
        cacheObj.respJson = GsonUtils.toJson(respData);
        String cacheKey = RpcCacheUtils.getCacheKey(rpcInterfaceClazz, methodName);
        PreferencesUtils.addObject(TAG, cacheKey, cacheObj);
    }

    /**
     * 异步加载数据缓存
     * @param rpcInterfaceClazz  rpc接口类
     * @param methodName         方法名，多prc模块下，可能方法名定义相同，加上类名可做区分
     * @param respClass          用于,使用Gson从本地json获取数据
     * @param callback           操作回调
     * @param params             rpc接口请求参数，用于保证接口请求匹配性
     * @param <T>                {@link Response} 的子类
     */
    public static <T extends Response> Disposable restoreAsync(
            Class<?> rpcInterfaceClazz, String methodName, Class<T> respClass,
            RpcCacheCallback<T> callback, Object... params) {
        // The observer is passed to the source as its disposable, subscribed, and returned by this
        // method. Disposing it stops the callback from being delivered.
        RpcCacheObserver<T> mObserver = new RpcCacheObserver<>(callback);

        return Observable.create(new RpcCacheExecuteOnSubscribe<>(rpcInterfaceClazz,
                methodName, respClass, mObserver, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(mObserver);
    }


    /**
     * 同步加载数据缓存
     *
     * @param rpcInterfaceClazz Rpc接口类
     * @param methodName        方法名，多prc模块下，可能方法名定义相同，加上类名可做区分
     * @param clz               用于,使用Gson从本地Json转换获取数据
     * @param params            Rpc接口请求参数，用于保证接口请求匹配性
     * @return 返回一个实体对象, 表示本地缓存加载的对象, 如果返回为空, 说明本地缓存没有找到
     */
    public static <T extends Response> T restoreSync(Class<?> rpcInterfaceClazz, String methodName,
                                                     Class<T> clz, Object... params) {
        CacheObj cacheObj;
        String cacheKey = RpcCacheUtils.getCacheKey(rpcInterfaceClazz, methodName);
        cacheObj = (CacheObj) PreferencesUtils.findObject(TAG, cacheKey);
        // No stored entry for this key counts as a miss and is returned as null.
        if (cacheObj == null) {
            LoggerFactory.getTraceLogger().info(TAG, "Cache Object is null for " + cacheKey);
            return null;
        }
        //判断版本号与用户是否与缓存一致
        {
            Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
            String appVersion = ConfigUtils.getInstance().getMainVersionNum(application);
            int loginUserId = UserManager.getInstance().getUserInfo().getAppUserId();
            // Each mismatch returns null rather than stale data; the version is checked before the
            // user id.
            if (!appVersion.equals(cacheObj.version)) {
                LoggerFactory.getTraceLogger().info(TAG, "Cache version not match, app version:" + appVersion + ", cache version:" + cacheObj.version);
                return null;
            } else if (loginUserId != cacheObj.userId) {
                LoggerFactory.getTraceLogger().info(TAG, "Cache userId not match.");
                return null;
            }
        }

        // Params are not part of the key; they are only checked here. The positional map built now
        // must equal the stored one by Map.equals, so restoring with ("A") an entry saved with
        // ("A", 1) returns null. Calls with no params compare two empty maps.
        if (!buildParams(params).equals(cacheObj.params)) {
            LoggerFactory.getTraceLogger().info(TAG, "Cache rpc request params not match.");
            return null;
        }

        T respData;
        try {
            // Any exception while parsing is logged and treated as a miss.
            respData = GsonUtils.fromJson(cacheObj.respJson, clz);
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().info(TAG, "Cache response json deserialize error:" + ex.getMessage());
            return null;
        }
        return respData;
    }

    private static boolean hasCache(Class<?> rpcInterfaceClazz, String methodName) {
        String cacheKey = getCacheKey(rpcInterfaceClazz, methodName);
        return PreferencesUtils.hasCache(cacheKey);
    }

    /**
     * For example, HomePageManager with homeInfo gives "HomePageManager#homeInfo". Only the simple
     * class name is used, not the package.
     */
    private static String getCacheKey(Class<?> rpcInterfaceClazz, String methodName) {
        return rpcInterfaceClazz.getSimpleName() + METHOD_SEPERATOR + methodName;
    }

    /**
     * Keys are position-based: ("A", 3) gives {rpc_param_0="A", rpc_param_1=3}, and no params give
     * an empty map.
     */
    private static Map<String, Object> buildParams(Object... params) {
        Map<String, Object> p = new HashMap<>();
        for (int i = 0; i < params.length; i++) {
            p.put(PARAM_NAME_BASE + i, params[i]);
        }
        return p;
    }

    //============================对外使用的RPC接口缓存===========================================
    public static void homeInfoCache(RpcCacheCallback<HomeResp> rpcCacheCallback) {
        // No params are passed, so the stored and requested param maps are both empty. The
        // returned Disposable is dropped, so the callback cannot be cancelled from here.
        RpcCacheUtils.restoreAsync(HomePageManager.class, "homeInfo", HomeResp.class, rpcCacheCallback);
    }

    public static void saveHomeInfoCache(HomeResp data) {
        RpcCacheUtils.save(HomePageManager.class, "homeInfo", data);
    }


    public static void saveFundPageCache(FundHomepageInfoResp data) {
        RpcCacheUtils.save(FundManager.class, "queryFundHomepageInfo", data);
    }

    public static void getFundHomePageCache(RpcCacheCallback<FundHomepageInfoResp> rpcCacheCallback) {
        RpcCacheUtils.restoreAsync(FundManager.class, "queryFundHomepageInfo", FundHomepageInfoResp.class, rpcCacheCallback);
    }


    public static void saveFundPageFundTypeCache(KeyValueResp data, String type) {
        // The type is appended to the method name, giving each type its own entry; for example,
        // type "2" uses key FundManager#queryAllFundTypeByType2. The save and get pair must pass
        // the same type.
        RpcCacheUtils.save(FundManager.class, "queryAllFundTypeByType" + type, data);
    }


    public static void getFundHomePageFundTypeCache(String type, RpcCacheCallback<KeyValueResp> rpcCacheCallback) {
        RpcCacheUtils.restoreAsync(FundManager.class, "queryAllFundTypeByType" + type, KeyValueResp.class, rpcCacheCallback);
    }

    public static void saveFundPageFundValuationCache(FundInfoResp data) {
        RpcCacheUtils.save(FundManager.class, "listFundValuation", data);
    }

    public static void getFundPageFundValuationCache(RpcCacheCallback<FundInfoResp> rpcCacheCallback) {
        RpcCacheUtils.restoreAsync(FundManager.class, "listFundValuation", FundInfoResp.class, rpcCacheCallback);
    }

    public static void saveFundPageFundConcernsCache(FundInfoResp data) {
        RpcCacheUtils.save(FundManager.class, "queryUserSelectedFund", data);
    }

    public static void getFundPageFundConcernsCache(RpcCacheCallback<FundInfoResp> rpcCacheCallback) {
        RpcCacheUtils.restoreAsync(FundManager.class, "queryUserSelectedFund", FundInfoResp.class, rpcCacheCallback);
    }

    // =================================mobile 个人中心页面===============================
    public static void saveMyPageCache(MyPageInfoResp data) {
        // The current user id is appended, so each user has a separate key; for example, user 42
        // uses MobilePages#myPageInfo42. restoreSync also checks the user id stored inside the
        // entry.
        RpcCacheUtils.save(MobilePages.class, "myPageInfo" + UserManager.getInstance().getUserInfo().getAppUserId(), data);
    }

    /**
     * 获取个人中心页面缓存
     *
     * @param rpcCacheCallback 回调
     */
    public static void getMyPageCache(RpcCacheCallback<MyPageInfoResp> rpcCacheCallback) {
        RpcCacheUtils.restoreAsync(MobilePages.class, "myPageInfo" + UserManager.getInstance().getUserInfo().getAppUserId(), MyPageInfoResp.class, rpcCacheCallback);
    }

    // =================================mobile 个人中心页面===============================


    //############################# 首页 ###############################

    /**********************************   首页图片缓存   *************************************/

    public static void saveHomeImgInfo(HomeImgResp data) {
        // Uses the response class as the key's interface class, giving the key
        // HomeImgResp#homeImgInfo, which the matching restore below must use as well.
        RpcCacheUtils.save(HomeImgResp.class, "homeImgInfo", data);
    }

    public static void homeImgInfoCache(RpcCacheCallback<HomeImgResp> rpcCacheCallback) {
        RpcCacheUtils.restoreAsync(HomeImgResp.class, "homeImgInfo", HomeImgResp.class, rpcCacheCallback);
    }

    /**********************************   首页图片结束   *************************************/

    /************************************ 指数页面 ****************************************/
    public static void saveHomeIndexPageInfo(IndexPageResp data) {
        RpcCacheUtils.save(IndexPageManager.class, "queryIndexPageInfo", data);
    }

    public static void homeIndexPageInfo(RpcCacheCallback<IndexPageResp> rpcCacheCallback) {
        RpcCacheUtils.restoreAsync(IndexPageManager.class, "queryIndexPageInfo", IndexPageResp.class, rpcCacheCallback);
    }

    //############################# 首页 结束###############################

    //#############################################   钱包首页   ##########################################################
    public static void saveHWalletHomeCache(HWalletResp data) {
        // The key carries the current user id, so a saved entry is found only while the same user
        // is logged in.
        RpcCacheUtils.save(MonetaryRpcService.class, "queryHWalletHome" + UserManager.getInstance().getUserInfo().getAppUserId(), data);
    }

    public static void getHWalletHomeCache(RpcCacheCallback<HWalletResp> rpcCacheCallback) {
        RpcCacheUtils.restoreAsync(MonetaryRpcService.class, "queryHWalletHome" + UserManager.getInstance().getUserInfo().getAppUserId(), HWalletResp.class, rpcCacheCallback);
    }

    //#############################################   资产相关   ##########################################################
    public static void savePropertyHomeCache(String type, AssetsHoldResp data) {
        // The type is appended to the key, so holdings for each type are cached separately, and
        // save and get must pass the same type string.
        RpcCacheUtils.save(PropertyRpcService.class, "listSimpleHold" + type, data);
    }

    public static void getPropertyHomeCache(String type, RpcCacheCallback<AssetsHoldResp> rpcCacheCallback) {
        RpcCacheUtils.restoreAsync(PropertyRpcService.class, "listSimpleHold" + type, AssetsHoldResp.class, rpcCacheCallback);
    }

}
