/*
 * Wraps a Tencent SDK WebView in a FrameLayout with a progress bar and an offline error view, and
 * bridges page JavaScript to native code. initViews runs from every constructor. It inflates the
 * layout, configures settings, cookies and the user agent, registers the JS interface objects and
 * installs the chrome and view clients. loadUrl and both postUrl overloads record the URL, then
 * either load it or, when offline, show the error view, whose click retries that URL. Page start,
 * progress and finish callbacks drive the bar through needProgressBar and notify the optional
 * load-state listener, while goBack, destroy and the relay methods pass host events down to the
 * chrome client and ThJSInterface.
 */
package com.miratia.client.thh5container.ui.widget.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thh5container.app.R;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.ThJSInterface;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.CookieUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.H5ConfigManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.NetWorkUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.Map;

public class MiratiaWebView extends FrameLayout {

    /**
     * Appended to the default user agent, followed by the inner version name, to mark requests
     * from this container.
     */
    private static final String CUSTOME_USERAGENT_KEY = " Ailicai/";
    /**
     * Progress at or above this value hides the bar in setProgress.
     */
    private static final int PROGRESS_MAX = 100;
    /**
     * The WebView found in the inflated layout; every load, script and JS object goes through it.
     */
    private MiratiaBaseWebView webView;
    private WebSettings webSettings;
    private MiratiaWebViewJSInterface miratiaWebViewJSInterface;
    private MiratiaWebViewContractJSInterface contractJSInterface;
    private ProgressBar progressBar;
    /**
     * Whether loading shows the progress bar; initViews sets it true and the error view retry
     * turns it back on.
     */
    private boolean needProgressBar;
    private LayoutInflater layoutInflater;
    private NetErrorView errorView;
    /**
     * Last URL passed to loadUrl or postUrl, kept even when offline so the error view retry and
     * reload have a target.
     */
    private String url;
    private MiratiaWebViewJsListner miratiaWebViewJsListner;
    private MiratiaWebViewLoadStateListner miratiaWebViewLoadStateListner;
    private WeakReference<Activity> activityWeakReference;

    /**
     * Both getters read values held by the miratia JS interface object.
     */
    public String getH5Title() {
        return miratiaWebViewJSInterface.getH5Title();
    }

    public String getH5Summary() {
        return miratiaWebViewJSInterface.getH5Summary();
    }

    private MiratiaWebViewClickListener miratiaWebViewClickListener;

    public void setMiratiaWebViewClickListener(MiratiaWebViewClickListener miratiaWebViewClickListener) {
        this.miratiaWebViewClickListener = miratiaWebViewClickListener;
    }

    private MiratiaWebChromeClient chromeClient;
    private MiratiaWebChromeClient.WebTitleListener titleListener;

    /**
     * Forwards to the chrome client when it exists; otherwise keeps the listener in the field that
     * initViews checks when wiring the client.
     */
    public void setTitleListener(MiratiaWebChromeClient.WebTitleListener titleListener) {
        if (chromeClient != null) {
            chromeClient.setTitleListener(titleListener);
        } else {
            this.titleListener = titleListener;
        }
    }

    private MiratiaWebChromeClient.WebFileChooserListener fileChooserListener;

    /**
     * Same pattern as setTitleListener, for the file chooser listener.
     */
    public void setFileChooserListener(MiratiaWebChromeClient.WebFileChooserListener fileChooserListener) {
        if (chromeClient != null) {
            chromeClient.setFileChooserListener(fileChooserListener);
        } else {
            this.fileChooserListener = fileChooserListener;
        }
    }

    private ThJSInterface mThJSInterface;

    public MiratiaWebView(Context context) {
        super(context);
        initViews(context);
    }

    public MiratiaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MiratiaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor ends here, so settings, cookies and JS objects are registered before any
     * page is loaded.
     */
    protected void initViews(Context context) {
        this.needProgressBar = true;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_thfundwebview, this, true);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webView = (MiratiaBaseWebView) findViewById(R.id.webView);
        // 启用 JavaScript 支持
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(false);
        // Must run after webSettings is assigned, since setUserAgentString reads it.
        setUserAgentString(context);
        //设置cookie信息
        CookieUtils.initCookiesManager(webView);
        CookieUtils.setUserCookies();
        // 注册 JS 交互对象
        miratiaWebViewJSInterface = new MiratiaWebViewJSInterface();
        mThJSInterface = new ThJSInterface(webView, context);
        // Page scripts reach these objects under the names miratia and ailicai.
        webView.addJavascriptInterface(miratiaWebViewJSInterface, "miratia");
        webView.addJavascriptInterface(mThJSInterface, "ailicai");
        chromeClient = new MiratiaWebChromeClient(webView);
        // The contract object and its imJsObj name are registered only for Activity contexts,
        // since onExit finishes that Activity.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activityWeakReference = new WeakReference<>(activity);
            chromeClient.setActivity(activity);
            contractJSInterface = new MiratiaWebViewContractJSInterface(activity);
            webView.addJavascriptInterface(contractJSInterface, "imJsObj");
        }
        // Chrome progress updates drive the bar through setProgress.
        chromeClient.setLoadListener(new MiratiaWebChromeClient.WebLoadListener() {
            @Override
            public void onProgress(int progress) {
                setProgress(progress);
            }
        });
        if (titleListener != null) {
            chromeClient.setTitleListener(titleListener);
        }
        if (fileChooserListener != null) {
            chromeClient.setFileChooserListener(fileChooserListener);
        }
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("intent://")) {
                    try {
                        Activity currentActivity = null;
                        if (null != activityWeakReference) {
                            currentActivity = activityWeakReference.get();
                        }
                        if (currentActivity == null) {
                            return false;
                        }
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        // Adding BROWSABLE and clearing component and selector keep the parsed
                        // intent to activities that accept browser launches, not a component named
                        // in the URL.
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        PackageManager packageManager = currentActivity.getPackageManager();
                        // The intent is started only when its package has a launch intent, meaning
                        // the app is installed with a launcher activity; otherwise the link is
                        // consumed without effect.
                        Intent intent1 = packageManager.getLaunchIntentForPackage(intent.getPackage());
                        if (intent1 != null) {
                            currentActivity.startActivity(intent);
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    // A non-null hit-test result lets the WebView load the URL itself (false);
                    // with none, the URL is loaded here explicitly and reported handled.
                    WebView.HitTestResult hit = webView.getHitTestResult();
                    if (hit != null) {
                        return false;
                    } else {
                        webView.loadUrl(url);
                        return true;
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the bar with INVISIBLE and resets it to 0, regardless of needProgressBar.
                setProgressBarVisiable(false);
                if (miratiaWebViewLoadStateListner != null) {
                    miratiaWebViewLoadStateListner.onLoadFinished();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shows a bar reset to 0 only when needProgressBar is set.
                setProgressBarVisiable(needProgressBar);
                if (miratiaWebViewLoadStateListner != null) {
                    miratiaWebViewLoadStateListner.onLoadStart();
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                if (miratiaWebViewLoadStateListner != null) {
                    miratiaWebViewLoadStateListner.onLoadResource(url);
                }
            }
        });

        webView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener the long press is not consumed; with one, its return value
                // decides.
                if (miratiaWebViewClickListener != null) {
                    WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                    return miratiaWebViewClickListener.onLongClick(hitTestResult.getType(), hitTestResult.getExtra());
                }
                return false;
            }
        });
        //只在debug模式下生效
        WebView.setWebContentsDebuggingEnabled(H5ConfigManager.getInstance(context).isDebug());
    }

    /**
     * Inflates and adds the error view once; further calls while it is attached do nothing, so the
     * offline retry path below keeps the existing view and only shows a toast.
     */
    private void showErrorView() {
        if (errorView == null) {
            errorView = (NetErrorView) layoutInflater.inflate(R.layout.view_webview_error, null);
            errorView.setErrorClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry checks connectivity again; when online it removes the error view,
                    // turns the progress bar back on and loads the stored url.
                    if (!NetWorkUtils.isNetworkAvailable(LauncherApplicationAgent.getInstance().getApplicationContext())) {
                        ToastUtil.showMsg(R.string.net_disconnect);
                        showErrorView();
                    } else {
                        hideErrorView();
                        setNeedProgressBar(true);
                        webView.loadUrl(url);
                    }
                }
            });
            addView(errorView);
        }
    }

    /**
     * Clearing the field makes the next showErrorView inflate a fresh view.
     */
    private void hideErrorView() {
        if (errorView != null) {
            removeView(errorView);
            errorView = null;
        }
    }

    /**
     * The URL is stored before the network check so a later retry from the error view can load it.
     */
    public void loadUrl(String url) {
        this.url = url;
        if (!NetWorkUtils.isNetworkAvailable(LauncherApplicationAgent.getInstance().getApplicationContext())) {
            showErrorView();
        } else {
            hideErrorView();
            webView.loadUrl(url);
        }
    }

    /**
     * Does nothing until loadUrl or postUrl has stored a URL.
     */
    public void reload() {
        if (!StringUtils.isEmpty(url)) {
            webView.reload();
        }
    }

    public void setMiratiaWebViewJsListner(MiratiaWebViewJsListner miratiaWebViewJsListner) {
        this.miratiaWebViewJsListner = miratiaWebViewJsListner;
        // The JS interface object receives the listener too; initViews creates it in every
        // constructor, so it is never null here.
        this.miratiaWebViewJSInterface.setMiratiaWebViewJsListner(miratiaWebViewJsListner);
    }

    public void setMiratiaWebViewLoadStateListner(MiratiaWebViewLoadStateListner miratiaWebViewLoadStateListner) {
        this.miratiaWebViewLoadStateListner = miratiaWebViewLoadStateListner;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Example: with needProgressBar true, progress 42 shows the bar at 42; progress 100, or any
     * value when the flag is false, sets it GONE, which unlike INVISIBLE frees its layout space.
     */
    public void setProgress(int progress) {
        if (needProgressBar && progress < PROGRESS_MAX) {
            progressBar.setVisibility(VISIBLE);
            progressBar.setProgress(progress);
        } else {
            progressBar.setVisibility(GONE);
        }
    }

    /**
     * Visibility is applied first, resetting progress to 0; the flag then gates later
     * onPageStarted and setProgress calls.
     */
    public void setNeedProgressBar(boolean needProgressBar) {
        setProgressBarVisiable(needProgressBar);
        this.needProgressBar = needProgressBar;
    }

    public boolean isNeedProgressBar() {
        return needProgressBar;
    }

    /**
     * Always resets progress to 0, so a newly shown bar starts empty.
     */
    private void setProgressBarVisiable(boolean visiable) {
        if (progressBar != null) {
            progressBar.setVisibility(visiable ? VISIBLE : INVISIBLE);
            progressBar.setProgress(0);
        }
    }

    /**
     * Before KitKat the script must be a javascript: URL loaded into the page; from KitKat on it
     * is evaluated and its result dropped.
     */
    public void callJsMethed(String methedWord) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl(methedWord);
        } else {
            webView.evaluateJavascript(methedWord, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
    }

    /**
     * Below KitKat nothing runs and valueCallback is never called.
     */
    public void evaluateJavascript(String methedWord, ValueCallback<String> valueCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(methedWord, valueCallback);
        }
    }

    /**
     * The chrome client is released before the WebView is destroyed and all children are removed.
     */
    public void destroy() {
        if (chromeClient != null) {
            chromeClient.release();
        }
        webView.destroy();
        removeAllViews();
    }

    /**
     * Returns true when the back press was consumed: a fullscreen custom view is closed,
     * ThJSInterface handled it, or the page is the customer-service URL and its exit script runs;
     * false tells the caller to handle back itself.
     */
    public boolean goBack() {
        boolean result = true;
        if (chromeClient.getCustomView() != null) {
            chromeClient.onHideCustomView();
        } else if (mThJSInterface != null && mThJSInterface.onBackPress()) {
            result = true;
        } else {
            if (ContactCustomerServiceView.isContactCustomerSrviceUrl(url)) {
                // Calls the page's onLoginOut if defined, otherwise imJsObj.onExit, which finishes
                // the Activity.
                String methedWord = "javascript:if(typeof onLoginOut==\"function\"){onLoginOut();}else{imJsObj.onExit(\"\");}";
                callJsMethed(methedWord);
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * This and cancelFileChoose forward to the chrome client and do nothing when it is null.
     */
    public void picImgLoad(String url) {
        if (chromeClient != null) {
            chromeClient.picImgLoad(url);
        }
    }

    public void cancelFileChoose() {
        if (chromeClient != null) {
            chromeClient.cancelFileChoose();
        }
    }

    public MiratiaBaseWebView getWebView() {
        return webView;
    }

    /**
     * 修改webview的  userAgentString
     *
     * @param context
     */
    private void setUserAgentString(Context context) {
        // Example: with version name 1.0 the agent becomes the WebView default followed by "
        // Ailicai/1.0".
        String userAgentString = webSettings.getUserAgentString();
        String versionName = ConfigUtils.getInstance().getInnerVersionName(context);
        userAgentString += CUSTOME_USERAGENT_KEY + versionName;

        webSettings.setUserAgentString(userAgentString);
    }

    /**
     * This and receivePermissionResult relay host events to ThJSInterface, which exists from
     * construction on.
     */
    public void receiveEventBus(EventBusUtils.CommonEvent commonEvent) {
        mThJSInterface.receiveEventBus(commonEvent);
    }

    public void receivePermissionResult(int requestCode, String[] permissions,
                                        int[] grantResults) {
        mThJSInterface.receivePermissionResult(requestCode, permissions, grantResults);
    }


    /**
     * 通过传入url和参数的数据进行post 请求的处理
     *
     * @param url
     * @param params
     */
    public void postUrl(String url, String params) {
        // Stored before the connectivity check, as in loadUrl.
        this.url = url;
        if (!NetWorkUtils.isNetworkAvailable(
                LauncherApplicationAgent.getInstance().getApplicationContext())) {
            showErrorView();
        } else {
            hideErrorView();
            // A null body becomes empty; getBytes() uses the platform default charset.
            params = params == null ? "" : params;
            webView.postUrl(url, params.getBytes());
        }
    }

    /**
     * 通过传入url和map类型的数据进行post 请求的处理
     *
     * @param url
     * @param params
     */
    public void postUrl(String url, Map<String, String> params) {
        // Builds a form-encoded body in map iteration order, trims the trailing '&', and delegates
        // to the String overload; an empty map posts an empty body.
        if (!ListUtils.isEmpty(params)) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(Uri.encode(entry.getKey())).append("=");
                sb.append(Uri.encode(entry.getValue())).append("&");
            }
            // Example: entries a="1 2" then b="x" build "a=1%202&b=x&", and dropping the last
            // character leaves "a=1%202&b=x".
            postUrl(url, sb.substring(0, sb.length() - 1));
        } else {
            postUrl(url, "");
        }
    }
}
