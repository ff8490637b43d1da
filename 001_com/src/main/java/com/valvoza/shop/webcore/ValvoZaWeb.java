/*
 * Embeds a web page in a host Activity, using either the platform WebView or the com.tencent.smtt
 * WebView according to a static type flag set by init or isX5Inited. A chain of builders
 * (PrimBuilder, UIControllerBuilder, IndicatorBuilder, CommonBuilder, PerBuilder) collects the
 * parent view, error and loading layouts and top indicator settings, creates the web view and
 * constructs ValvoZaWeb, whose constructor wires the page container and lifecycle. The first
 * PerBuilder.loadUrl sets up the progress view, URL loader, web view client and chrome client;
 * each load then clears the cache, syncs cookies, loads the page and registers JS bridge handlers.
 * Page events and bridge calls reach one JsBridgeListener as an integer code plus a
 * JsCallbackResponse, while PreferenceStore holds ids, token, the X5 init flag and the payment
 * referer.
 */
package com.valvoza.shop.webcore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;
import com.valvoza.shop.webcore.lifecycle.BackHandler;
import com.valvoza.shop.webcore.lifecycle.DefaultBackHandler;
import com.valvoza.shop.webcore.storage.PreferenceStore;
import com.valvoza.shop.webcore.bridge.CallBackFunction;
import com.valvoza.shop.webcore.bridge.JsBridgeHandler;
import com.valvoza.shop.webcore.bridge.JsBridgeListener;
import com.valvoza.shop.webcore.bridge.JsCallbackResponse;
import com.valvoza.shop.webcore.progress.NativeProgressView;
import com.valvoza.shop.webcore.progress.ProgressView;
import com.valvoza.shop.webcore.progress.X5ProgressView;
import com.valvoza.shop.webcore.uicontroller.BaseIndicatorView;
import com.valvoza.shop.webcore.uicontroller.DefaultWebUiController;
import com.valvoza.shop.webcore.uicontroller.ProgressDispatcher;
import com.valvoza.shop.webcore.uicontroller.WebPageContainer;
import com.valvoza.shop.webcore.uicontroller.WebUiController;
import com.valvoza.shop.webcore.urlloader.AgentUrlLoader;
import com.valvoza.shop.webcore.urlloader.IUrlLoader;
import com.valvoza.shop.webcore.webclient.AgentWebChromeClientHolder;
import com.valvoza.shop.webcore.webclient.AgentWebViewClientHolder;
import com.valvoza.shop.webcore.webclient.webchromeclient.AgentChromeClient;
import com.valvoza.shop.webcore.webclient.webchromeclient.FullscreenChromeClient;
import com.valvoza.shop.webcore.webclient.webchromeclient.TitleListener;
import com.valvoza.shop.webcore.webclient.webviewclient.AgentWebViewClient;
import com.valvoza.shop.webcore.webclient.webviewclient.OutLinkCallback;
import com.valvoza.shop.webcore.weblife.ICusWebLifeCycle;
import com.valvoza.shop.webcore.weblife.WebLifeCycleImpl;
import com.valvoza.shop.webcore.webview.CustomAndroidWebView;
import com.valvoza.shop.webcore.webview.CustomX5WebView;
import com.valvoza.shop.webcore.webview.ICustomWebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ValvoZaWeb {
    public static boolean logEnabled = false;
    /**
     * Held weakly so this object does not keep the Activity alive; get() can return null once the
     * Activity is collected, which getPayReferer checks before using it.
     */
    private WeakReference<Activity> activityRef;//上下文对象
    private ViewGroup webParent;//容器
    /**
     * Index handed to WebPageContainer.setIndex; stays 0 unless a setWebParent overload with an
     * index was used.
     */
    private int parentFlags = 0;
    private ViewGroup.LayoutParams layoutParams;//容器布局
    /**
     * Passed on to the chrome client builder through setNeedsReload; the builder default is false.
     */
    private boolean needsReload;
    /**
     * Static, so it is shared by every instance. init and isX5Inited set it, and createWebView
     * forces it back to Android when no X5 view is built; initProgressView and both client holders
     * read it.
     */
    private static WebViewType webViewType = WebViewType.Android;

    /**
     * Never null after applyBuilder, which falls back to a platform view when the builder supplied
     * none.
     */
    private ICustomWebView webView;
    private ICusWebLifeCycle webLifeCycle;
    private WebPageContainer webLayoutController;
    /**
     * Sent to the chrome client builder as setShowProgress, while useCustomChrome below is sent as
     * setDisableBack; both default to true in the builder.
     */
    private boolean useAgentChrome;
    private AgentWebViewClient agentWebViewClient;
    private WebViewClient webViewClient;
    private com.tencent.smtt.sdk.WebViewClient x5WebViewClient;
    private AgentChromeClient agentChromeClient;
    /**
     * The native client returned by the chrome holder, kept only so DefaultBackHandler can be
     * built with it.
     */
    private FullscreenChromeClient chromeEventClient;
    private WebChromeClient webChromeClient;
    private com.tencent.smtt.sdk.WebChromeClient x5WebChromeClient;
    /**
     * Last URL given to loadUrlInternal; sync and syncNot do nothing while it is null or empty.
     */
    private String currentUrl;
    private boolean useCustomChrome;
    /**
     * Created lazily by the three back and key methods and cleared in initChromeClient.
     */
    private BackHandler backHandler;
    private WebUiController uiController;
    private IUrlLoader urlLoader;
    private ProgressView progressView;
    /**
     * When null or empty, pages load without extra headers.
     */
    private Map<String, String> headers;
    /**
     * Single receiver for all forwarded events; each callback checks it for null, so events that
     * arrive before setJsBridgeListener are dropped.
     */
    private JsBridgeListener jsBridgeListener;

    /**
     * applyBuilder must run first so webView and uiController are non-null before initUiController
     * passes them to the page container and WebLifeCycleImpl binds to the final webView.
     */
    private ValvoZaWeb(PrimBuilder builder) {
        applyBuilder(builder);
        initUiController(builder);
        webLifeCycle = new WebLifeCycleImpl(webView);
        if (builder.params != null && !builder.params.isEmpty()) {
            HashMap<String, Object> newParams = new HashMap<>(30);
            newParams.putAll(builder.params);
        }
    }

    /**
     * 初始化
     *
     * @param type      weview 类型
     * @param appId     店铺 id
     * @param sAppId    小程序 sdk_app_id
     */
    public static void init(Context context, String appId, String sAppId, WebViewType type) {
        // The type is stored before anything else so that builders created later read it in
        // buildWeb.
        ValvoZaWeb.webViewType = type;
        if (ValvoZaWeb.webViewType == WebViewType.X5) {
            // From API 26 (O) the platform restricts startService for background apps, so
            // startForegroundService is used there and startService below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, X5InitService.class));
            } else {
                context.startService(new Intent(context, X5InitService.class));
            }
        }
        // PreferenceStore.init is called before each put in every static method, so any of them
        // works whichever is called first.
        PreferenceStore.init(context,"XIAO_E_SDK");
        PreferenceStore.put("app_id", appId);
        PreferenceStore.put("sdk_app_id", sAppId);
    }

    /**
     * Overrides the type chosen by init. The stored flag is read by createWebView, which builds an
     * X5 view only when the type is X5 and this flag is true.
     */
    public static void isX5Inited(Context context, boolean isX5Inited) {
        if (isX5Inited) {
            ValvoZaWeb.webViewType = WebViewType.X5;
        } else {
            ValvoZaWeb.webViewType = WebViewType.Android;
        }
        PreferenceStore.init(context,"XIAO_E_SDK");
        PreferenceStore.put("x5_init_done", isX5Inited);
    }

    /**
     * Blanks only the stored token; cookies of a live page are cleared by syncNot, not here.
     */
    public static void userLogout(Context context) {
        PreferenceStore.init(context,"XIAO_E_SDK");
        PreferenceStore.put("xe_sdk_token", "");
    }

    /**
     * Entry point of the builder chain; a null Activity fails at once instead of later inside view
     * creation.
     */
    public static PrimBuilder with(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("context can not be null");
        }
        return new PrimBuilder(activity);
    }

    /**
     * Copies every builder setting, then fills the two defaults that later setup steps dereference
     * without checks.
     */
    private void applyBuilder(PrimBuilder builder) {
        webView = builder.webView;
        View view = builder.view;
        this.webParent = builder.parent;
        this.layoutParams = builder.layoutParams;
        this.activityRef = builder.activityRef;
        this.parentFlags = builder.parentFlags;
        this.progressView = builder.progressView;
        this.headers = builder.headers;
        this.urlLoader = builder.urlLoader;
        this.agentWebViewClient = builder.agentWebViewClient;
        this.webViewClient = builder.webViewClient;
        this.x5WebViewClient = builder.x5WebViewClient;
        this.webChromeClient = builder.webChromeClient;
        this.x5WebChromeClient = builder.x5WebChromeClient;
        this.agentChromeClient = builder.agentChromeClient;
        this.uiController = builder.uiController;
        this.useAgentChrome = builder.useAgentChrome;
        this.useCustomChrome = builder.useCustomChrome;
        this.needsReload = builder.needsReload;

        // Reached when PrimBuilder.build is called directly instead of through
        // CommonBuilder.buildWeb, so createWebView never ran; the platform view is then used
        // whatever webViewType says.
        if (webView == null) {
            webView = new CustomAndroidWebView(activityRef.get());
            webView.getAgentWebView();
        }
        // Runs for supplied and default views alike, before any page is loaded.
        webView.removeRiskJavascriptInterface();

        // Default controller when none was set; the page container and both client holders receive
        // it.
        if (uiController == null) {
            uiController = new DefaultWebUiController(activityRef.get());
        }
    }

    /**
     * The container built here owns the indicator that initChromeClient later gives to
     * ProgressDispatcher, so it must exist before initAll runs. Error and loading settings come
     * straight from the useCustomUI overload used, with 0 ids and null views where none was given.
     */
    private void initUiController(PrimBuilder builder) {
        webLayoutController = new WebPageContainer
                .Builder2()
                .setActivity(activityRef.get())
                .setParent(webParent)
                .setWebView(webView)
                .setLayoutParams(layoutParams)
                .setUseCustomIndicator(builder.useCustomTopIndicator)
                .setProgressEnabled(builder.useDefaultTopIndicator)
                .setIndicatorColor(builder.topIndicatorColor)
                .setIndex(parentFlags)
                .setIndicatorColorName(builder.topIndicatorText)
                .setErrorLayoutId(builder.customIdRes)
                .setErrorLayoutRes(builder.customLayoutRes)
                .setErrorView(builder.customView)
                .setLoadView(builder.customView2)
                .setIndicatorHeight(builder.topIndicatorHeight)
                .setCustomIndicator(builder.customIndicator)
                .setLoadLayoutRes(builder.customLayoutRes2)
                .setUiController(uiController)
                .build();
    }

    /**
     * webview 初始化配置
     */
    private void initAll() {
        //progressView
        initProgressView();
        //url loader
        initUrlLoader();
        //webview clinet
        initWebViewClient();
        //chrome client
        initChromeClient();
    }

    /**
     * Picks the progress view from the static type when none was supplied, then binds it to the
     * current web view on every call.
     */
    private void initProgressView() {
        if (progressView == null) {
            if (webViewType == WebViewType.Android) {
                progressView = new NativeProgressView(activityRef.get());
            } else {
                progressView = new X5ProgressView(activityRef.get());
            }
        }
        progressView.bindWebView(webView);
    }

    /**
     * Keeps a supplied loader; otherwise wraps the web view in AgentUrlLoader.
     */
    private void initUrlLoader() {
        if (urlLoader == null) {
            urlLoader = new AgentUrlLoader(webView);
        }
    }

    /**
     * Hands all three possible client types plus the static type to the holder builder. The built
     * holder is not kept here. Out-link URLs reported by the client reach the listener with code 5
     * and the URL as data.
     */
    private void initWebViewClient() {
        new AgentWebViewClientHolder
                .WebViewClientBuilder()
                .setActivity(activityRef.get())
                .setWebViewType(webViewType)
                .setWebView(webView)
                .setX5WebViewClient(x5WebViewClient)
                .setSystemWebViewClient(webViewClient)
                .setAgentWebViewClient(agentWebViewClient)
                .setUiController(uiController)
                .setClientListener(new OutLinkCallback() {
                    @Override
                    public void onOutLinkCallBack(String url) {
                        if (jsBridgeListener != null) {
                            jsBridgeListener.onJsInteract(5, new JsCallbackResponse(url));
                        }
                    }
                })
                .build();
    }

    /**
     * Gives the ProgressDispatcher from getInstance this container's indicator before passing it
     * as the page UI controller, so page progress drives this page's indicator. Page titles reach
     * the listener with code 4.
     */
    private void initChromeClient() {
        ProgressDispatcher progressDispatcher = ProgressDispatcher
                .getInstance()
                .setIndicator(webLayoutController.getIndicator());

        // Kept for DefaultBackHandler. The back methods create and cache their handler on first
        // use; one cached before the first loadUrl is dropped below so it is rebuilt with this
        // chrome client.
        chromeEventClient = new AgentWebChromeClientHolder
                .WebChromeClientBuilder()
                .setActivity(activityRef.get())
                .setWebViewType(webViewType)
                .setWebView(webView)
                .setX5ChromeClient(x5WebChromeClient)
                .setSystemChromeClient(webChromeClient)
                .setAgentChromeClient(agentChromeClient)
                .setUiController(uiController)
                .setDisableBack(useCustomChrome)
                .setShowProgress(useAgentChrome)
                .setPageUiController(progressDispatcher)
                .setNeedsReload(needsReload)
                .setClientListener(new TitleListener() {
                    @Override
                    public void onReceiveTitle(String title) {
                        if (jsBridgeListener != null) {
                            jsBridgeListener.onJsInteract(4, new JsCallbackResponse(title));
                        }
                    }
                })
                .build()
                .getNativeClient();
        backHandler = null;
    }

    /**
     * Order matters: the cache is cleared and cookies synced with a null token before the request
     * so the first load already carries them, and currentUrl is set only after the loader was
     * called. Handlers are registered again on every load, not only the first.
     */
    private ValvoZaWeb loadUrlInternal(String url) {
        clearWebViewCache();
        webView.syncCookie(url, null);
        if (headers == null || headers.isEmpty()) {
            urlLoader.loadUrl(url);
        } else {
            urlLoader.loadUrl(url, headers);
        }
        currentUrl = url;
        registerJsHandlers();
        return this;
    }

    private void registerJsHandlers() {
        // Passes the page's raw login data to the listener with code 2.
        getWebView().registerHandler("login", new JsBridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (jsBridgeListener != null) {
                    jsBridgeListener.onJsInteract(2, new JsCallbackResponse(data));
                }
            }
        });
        // A logout from the page clears the page cookies and reloads, through the same path as a
        // host logout.
        getWebView().registerHandler("logout", new JsBridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                syncNot();
            }
        });
        // Expects JSON such as {"referer":"x"}; a missing key or bad JSON throws JSONException,
        // which is caught, so nothing is stored. When the Activity is gone the put relies on an
        // earlier PreferenceStore.init.
        getWebView().registerHandler("getPayReferer", new JsBridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject object = new JSONObject(data);
                    String referer = object.getString("referer");
                    if (activityRef.get() != null) {
                        PreferenceStore.init(activityRef.get().getApplicationContext(), "XIAO_E_SDK");
                    }
                    PreferenceStore.put("referer", referer);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提供了对cookies同步更新接口
     * 外部登录后调用
     */
    public void sync(XEToken token) {
        // Writes the token into cookies for the current URL, then reloads so the page sees the new
        // login. Before the first load this does nothing.
        if (!TextUtils.isEmpty(currentUrl)) {
            getWebView().syncCookie(currentUrl, token);
            getUrlLoader().reload(); //界面刷新
        }
    }

    /**
     * 清空cookies
     * 外部登出后调用
     */
    public void syncNot() {
        // Counterpart to sync: clears cookies for the current URL and reloads; a no-op until a
        // page was loaded.
        if (!TextUtils.isEmpty(currentUrl)) {
            getWebView().clearCookie(currentUrl);
            getUrlLoader().reload();
        }
    }

    /**
     * Replaces any earlier listener; pass null to stop receiving events.
     */
    public void setJsBridgeListener(JsBridgeListener listener) {
        this.jsBridgeListener = listener;
    }

    /**
     * Asks the page's share handler for share data. If the page answers with empty data, a
     * fallback JSON is built from the view's current URL and title with empty content and image,
     * and the result goes to the listener with code 1.
     */
    public void share() {
        getWebView().callHandler("share", "Android调用分享", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (jsBridgeListener != null) {
                    if (TextUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            View realWebView = getRealWebView();
                            // This WebView is the com.tencent.smtt class, so the other branch
                            // handles the platform view.
                            if (realWebView instanceof WebView) {
                                WebView webView =  (WebView) realWebView;
                                jsonObject.put("share_link", webView.getUrl());
                                jsonObject.put("share_title", webView.getTitle());
                            } else {
                                android.webkit.WebView webView =  (android.webkit.WebView) realWebView;
                                jsonObject.put("share_link", webView.getUrl());
                                jsonObject.put("share_title", webView.getTitle());
                            }
                            jsonObject.put("share_content", "");
                            jsonObject.put("share_img", "");
                            data = jsonObject.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // If building the fallback JSON threw, data is still the empty string the page
                    // returned.
                    jsBridgeListener.onJsInteract(1, new JsCallbackResponse(data));
                }
            }
        });
    }

    /**
     * Tells the page that login was cancelled and forwards its reply to the listener with code 3.
     */
    public void loginCancel() {
        getWebView().callHandler("loginCancel", "Android调用取消登录", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (jsBridgeListener != null) {
                    jsBridgeListener.onJsInteract(3, new JsCallbackResponse(data));
                }
            }
        });
    }

    /**
     * 获取weviw
     *
     * @return webview
     */
    public ICustomWebView getWebView() {
        // Every public accessor below goes through checkWebView, so a missing view fails with a
        // NullPointerException instead of a later crash.
        checkWebView();
        return webView;
    }

    public String getUrl() {
        checkWebView();
        return webView.getAgentUrl();
    }

    /**
     * @return UrlLoader
     */
    public IUrlLoader getUrlLoader() {
        // Created lazily so callers can use a loader before the first loadUrl; initUrlLoader then
        // keeps this one.
        checkWebView();
        if (urlLoader == null) {
            urlLoader = new AgentUrlLoader(webView);
        }
        return urlLoader;
    }

    /**
     * @return web's lifeCycle
     */
    public ICusWebLifeCycle webLifeCycle() {
        // Rebuilt on demand if it was cleared, as long as a web view exists.
        if (webLifeCycle == null && webView != null) {
            webLifeCycle = new WebLifeCycleImpl(webView);
        }
        return webLifeCycle;
    }

    /**
     * handlerBack, canGoBack and handlerKeyEvent share the same lazily built handler. Before the
     * first loadUrl chromeEventClient is still null.
     */
    public boolean handlerBack() {
        checkWebView();
        if (backHandler == null) {
            backHandler = new DefaultBackHandler(webView, chromeEventClient);
        }
        return backHandler.handleBack();
    }

    public boolean canGoBack() {
        checkWebView();
        if (backHandler == null) {
            backHandler = new DefaultBackHandler(webView, chromeEventClient);
        }
        return backHandler.canGoBack();
    }

    public boolean handlerKeyEvent(int keyCode, KeyEvent event) {
        checkWebView();
        if (backHandler == null) {
            backHandler = new DefaultBackHandler(webView, chromeEventClient);
        }
        return backHandler.handleKeyEvent(keyCode, event);
    }

    /**
     * 清理缓存
     */
    public void clearWebViewCache() {
        // clearCache(true) also deletes disk cache files, for either view type.
        View realWebView = getRealWebView();
        if (null != realWebView) {
            if (realWebView instanceof WebView) {
                ((WebView) realWebView).clearCache(true);
            } else {
                ((android.webkit.WebView) realWebView).clearCache(true);
            }
        }
    }

    /**
     * 获取布局根view
     *
     * @return WebPageContainer's container
     */
    public FrameLayout getRootView() {
        // The container from WebPageContainer, or null if the container was never built.
        return webLayoutController != null ? webLayoutController.getContainer() : null;
    }

    /**
     * 获取真实的的web view
     *
     * @return X5webview or android's webview
     */
    public View getRealWebView() {
        // Returns the underlying view, either the com.tencent.smtt WebView or the platform one,
        // for callers that need view-specific methods.
        checkWebView();
        return webView.getAgentWebView();
    }

    /**
     * sdk 版本
     */
    public static String getSdkVersion() {
        // Fixed version string reported to callers.
        return "1.1.7";
    }

    /**
     * 是否开启打印交互信息
     *
     * @param isOpen false
     */
    public static void isOpenLog(boolean isOpen) {
        // Sets the static logEnabled flag shared by all instances.
        ValvoZaWeb.logEnabled = isOpen;
    }


    /**
     * Central null guard used by the public accessors.
     */
    private void checkWebView() {
        if (webView == null) {
            throw new NullPointerException("webView most not be null,please check your code!");
        }
    }

    /**
     * Chooses which engine createWebView and the progress view use.
     */
    public enum WebViewType {
        Android, X5
    }

    /**
     * Mutable holder shared by all builder stages; each stage writes into this same instance and
     * returns the next stage.
     */
    public static class PrimBuilder {
        private WeakReference<Activity> activityRef;
        private ICustomWebView webView;
        private View view;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int parentFlags;
        private ProgressView progressView;      //进度条view
        private Map<String, String> headers;    //默认http请求头
        private IUrlLoader urlLoader;
        private HashMap<String, Object> params; //其他参数配置

        //agent webClient
        private AgentWebViewClient agentWebViewClient;
        private WebViewClient webViewClient;
        private com.tencent.smtt.sdk.WebViewClient x5WebViewClient;

        //agent chromeView
        private WebChromeClient webChromeClient;
        private com.tencent.smtt.sdk.WebChromeClient x5WebChromeClient;
        private AgentChromeClient agentChromeClient;

        //custom
        private WebUiController uiController;

        //顶部进度条与进度条样式
        private boolean useDefaultTopIndicator;
        private boolean useCustomTopIndicator;  //自定义进度条
        /**
         * The next three defaults are passed on unchanged unless set elsewhere.
         */
        private boolean useAgentChrome = true;
        private boolean useCustomChrome = true;
        private boolean needsReload = false; //webview 重新加载

        private View customView;            //自定义错误布局
        private View customView2;           //自定义加载布局
        private BaseIndicatorView customIndicator;

        // top color
        @ColorInt
        private int topIndicatorColor = -1;
        /**
         * A color given as text instead of as a color int, stored by the String overloads of
         * useDefaultTopIndicator.
         */
        private String topIndicatorText;
        private int topIndicatorHeight = 0;

        //custom view res
        @LayoutRes
        private int customLayoutRes = 0;
        /**
         * These resource ids stay 0 unless the matching useCustomUI overload was called.
         */
        @IdRes
        private int customIdRes = 0;
        @LayoutRes
        private int customLayoutRes2 = 0;

        /**
         * Package-private, so instances come only from ValvoZaWeb.with.
         */
        PrimBuilder(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Each setWebParent overload records the parent and returns the UI stage; the overloads
         * without LayoutParams use MATCH_PARENT in both directions, and those without an index
         * keep index 0.
         */
        public UIControllerBuilder setWebParent(@NonNull ViewGroup webParent, @NonNull ViewGroup.LayoutParams layoutParams) {
            this.parent = webParent;
            this.layoutParams = layoutParams;
            return new UIControllerBuilder(this);
        }

        public UIControllerBuilder setWebParent(@NonNull ViewGroup webParent) {
            this.parent = webParent;
            ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            this.layoutParams = layoutParams;
            return new UIControllerBuilder(this);
        }

        public UIControllerBuilder setWebParent(
                @NonNull ViewGroup webParent, @NonNull ViewGroup.LayoutParams layoutParams, int index) {
            this.parent = webParent;
            this.layoutParams = layoutParams;
            this.parentFlags = index;
            return new UIControllerBuilder(this);
        }

        public UIControllerBuilder setWebParent(@NonNull ViewGroup webParent, int index) {
            this.parent = webParent;
            ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            this.layoutParams = layoutParams;
            this.parentFlags = index;
            return new UIControllerBuilder(this);
        }

        /**
         * Builds an X5 view only when the type is X5 and the stored init flag is true. Otherwise,
         * and on any exception while creating it, it builds a platform view and resets the static
         * type to Android so the progress view and clients match the view.
         */
        private void createWebView(WebViewType type) {
            if (webView == null) {
                try {
                    // The stored value is cast to Boolean and unboxed; false is the default when
                    // the key is absent.
                    if (type == WebViewType.X5 && (Boolean) PreferenceStore.get("x5_init_done", false)) {
                        webView = new CustomX5WebView(activityRef.get());
                        view = webView.getAgentWebView();
                    } else {
                        ValvoZaWeb.webViewType = WebViewType.Android;
                        webView = new CustomAndroidWebView(activityRef.get());
                        view = webView.getAgentWebView();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ValvoZaWeb.webViewType = WebViewType.Android;
                    webView = new CustomAndroidWebView(activityRef.get());
                    view = webView.getAgentWebView();
                }

            }
        }


        /**
         * Throws when no parent was set, since the page container needs it.
         */
        public PerBuilder build() {
            if (parent == null) {
                throw new NullPointerException("ViewGroup not null,please check your code!");
            }
            ValvoZaWeb valvoZaWeb = new ValvoZaWeb(this);
            return new PerBuilder(valvoZaWeb);
        }
    }

    public static class UIControllerBuilder {
        private PrimBuilder primBuilder;

        public UIControllerBuilder(PrimBuilder primBuilder) {
            this.primBuilder = primBuilder;
        }

        /**
         * Leaves all custom ids at 0 and views null, so the container uses its defaults.
         */
        public IndicatorBuilder useDefaultUI() {
            return new IndicatorBuilder(primBuilder);

        }

        /**
         * Each useCustomUI overload sets only the fields its parameters cover and leaves the rest
         * at their defaults.
         */
        public IndicatorBuilder useCustomUI(@LayoutRes int resId, @LayoutRes int resId2, @IdRes int resId3) {
            primBuilder.customLayoutRes = resId;
            primBuilder.customLayoutRes2 = resId2;
            primBuilder.customIdRes = resId3;
            return new IndicatorBuilder(primBuilder);
        }

        public IndicatorBuilder useCustomUI(@LayoutRes int resId, @IdRes int resId3) {
            primBuilder.customLayoutRes = resId;
            primBuilder.customIdRes = resId3;
            return new IndicatorBuilder(primBuilder);
        }

        public IndicatorBuilder useCustomUI(@LayoutRes int resId) {
            primBuilder.customLayoutRes = resId;
            return new IndicatorBuilder(primBuilder);
        }

        public IndicatorBuilder useCustomUI(@NonNull View view, @NonNull View view2) {
            primBuilder.customView = view;
            primBuilder.customView2 = view2;
            return new IndicatorBuilder(primBuilder);
        }

        public IndicatorBuilder useCustomUI(@NonNull View view) {
            primBuilder.customView = view;
            return new IndicatorBuilder(primBuilder);
        }
    }

    public static class IndicatorBuilder {
        private PrimBuilder primBuilder;

        public IndicatorBuilder(PrimBuilder primBuilder) {
            this.primBuilder = primBuilder;
        }

        /**
         * Each useDefaultTopIndicator overload turns the indicator on; the others also store a
         * color int, a color string or a height.
         */
        public CommonBuilder useDefaultTopIndicator() {
            primBuilder.useDefaultTopIndicator = true;
            return new CommonBuilder(primBuilder);
        }

        public CommonBuilder useDefaultTopIndicator(@ColorInt int color) {
            primBuilder.useDefaultTopIndicator = true;
            primBuilder.topIndicatorColor = color;
            return new CommonBuilder(primBuilder);
        }

        public CommonBuilder useDefaultTopIndicator(@ColorInt int color, int br) {
            primBuilder.useDefaultTopIndicator = true;
            primBuilder.topIndicatorColor = color;
            primBuilder.topIndicatorHeight = br;
            return new CommonBuilder(primBuilder);
        }

        public CommonBuilder useDefaultTopIndicator(@NonNull String color) {
            primBuilder.useDefaultTopIndicator = true;
            primBuilder.topIndicatorText = color;
            return new CommonBuilder(primBuilder);
        }

        public CommonBuilder useDefaultTopIndicator(@NonNull String color, int br) {
            primBuilder.topIndicatorHeight = br;
            primBuilder.useDefaultTopIndicator = true;
            primBuilder.topIndicatorText = color;
            return new CommonBuilder(primBuilder);
        }

        /**
         * Sets both flags so the container shows the supplied indicator view.
         */
        public CommonBuilder useCustomTopIndicator(@NonNull BaseIndicatorView indicatorView) {
            primBuilder.customIndicator = indicatorView;
            primBuilder.useDefaultTopIndicator = true;
            primBuilder.useCustomTopIndicator = true;
            return new CommonBuilder(primBuilder);
        }

        /**
         * Turns off both indicators and resets the height to 0.
         */
        public CommonBuilder colseTopIndicator() {
            primBuilder.useDefaultTopIndicator = false;
            primBuilder.useCustomTopIndicator = false;
            primBuilder.topIndicatorHeight = 0;
            return new CommonBuilder(primBuilder);
        }
    }

    public static class CommonBuilder {
        private PrimBuilder primBuilder;

        public CommonBuilder(PrimBuilder primBuilder) {
            this.primBuilder = primBuilder;
        }

        /**
         * Reads the static type at this moment, so init or isX5Inited must be called before this
         * for X5 to be chosen.
         */
        public PerBuilder buildWeb() {
            primBuilder.createWebView(ValvoZaWeb.webViewType);
            return primBuilder.build();
        }
    }

    public static class PerBuilder {
        private ValvoZaWeb valvoZaWeb;
        /**
         * Makes initAll run once per PerBuilder; later loadUrl calls only load.
         */
        private boolean hasInit = false;

        public PerBuilder(ValvoZaWeb valvoZaWeb) {
            this.valvoZaWeb = valvoZaWeb;
        }

        /**
         * The first call finishes setup with initAll, then every call goes through loadUrlInternal
         * and returns the built ValvoZaWeb.
         */
        public ValvoZaWeb loadUrl(@NonNull String url) {
            if (!hasInit) {
                valvoZaWeb.initAll();
                hasInit = true;
            }
            return valvoZaWeb.loadUrlInternal(url);

        }
    }

}
