/*
 * Hosts an X5 WebView inside a pull-to-refresh layout with a progress bar and a network error
 * view, and exposes loading, JavaScript calls, back navigation and teardown to its owner. The
 * constructors inflate the layout and configure the web view once. After that, page-start and
 * page-finish callbacks drive the progress bar, the refresh indicator and the optional load-state
 * listener together, while chrome-client progress updates feed setProgress. loadUrl records the
 * address so that reload and the error view's retry can reuse it, and destroy is meant to be the
 * last call because it destroys the web view.
 */
package com.miratia.client.thh5container.ui.widget.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.miratia.client.thcommonui.api.refreshlayout.RefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.SimpleRefreshLayout;
import com.miratia.client.thh5container.app.R;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.ThJSInterface;
import com.miratia.client.thutils.api.CookieUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.NetWorkUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;

public class MiratiaRefreshWebView extends FrameLayout {

    private RefreshLayout.OnRefreshListener onRefreshListener;

    /**
     * When the user pulls to refresh, this listener is notified first and the web view is reloaded
     * afterwards; setting it does not replace the reload.
     */
    public void setOnRefreshListener(RefreshLayout.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Both getters delegate to the object registered as the "miratia" JavaScript bridge.
     */
    public String getH5Title() {
        return miratiaWebViewJSInterface.getH5Title();
    }

    public String getH5Summary() {
        return miratiaWebViewJSInterface.getH5Summary();
    }


    private MiratiaBaseWebView webView;
    private LayoutInflater layoutInflater;
    private ThJSInterface mThJSInterface;
    private NetErrorView errorView;
    private String url;
    private ProgressBar progressBar;
    private WebSettings webSettings;
    private MiratiaWebViewJSInterface miratiaWebViewJSInterface;
    private MiratiaWebViewContractJSInterface contractJSInterface;
    private WeakReference<Activity> activityWeakReference;
    /**
     * Read by onPageStarted to decide whether the bar is shown, and by setProgress to decide
     * whether it is updated.
     */
    private boolean needProgressBar;
    private static final int PROGRESS_MAX = 100;
    private MiratiaWebViewLoadStateListner miratiaWebViewLoadStateListner;
    protected SimpleRefreshLayout refreshLayout;

    private MiratiaWebChromeClient chromeClient;
    private MiratiaWebChromeClient.WebTitleListener titleListener;
    private MiratiaWebChromeClient.WebFileChooserListener fileChooserListener;

    /**
     * Goes straight to the chrome client once it exists. Before that, the listener is held and
     * initViews attaches it after creating the client. setFileChooserListener follows the same
     * rule.
     */
    public void setTitleListener(MiratiaWebChromeClient.WebTitleListener titleListener) {
        if (chromeClient != null) {
            chromeClient.setTitleListener(titleListener);
        }else {
            this.titleListener = titleListener;
        }
    }

    public void setFileChooserListener(MiratiaWebChromeClient.WebFileChooserListener fileChooserListener) {
        if (chromeClient != null) {
            chromeClient.setFileChooserListener(fileChooserListener);
        }else {
            this.fileChooserListener = fileChooserListener;
        }

    }

    public MiratiaRefreshWebView(Context context) {
        super(context);
        initViews(context);
    }

    public MiratiaRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MiratiaRefreshWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Order matters here: the layout must be inflated before its children can be found, and the
     * settings and bridges are applied before any URL is loaded.
     */
    private void initViews(Context context) {
        needProgressBar = true;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_refresh_thfundwebview, this, true);
        initRefreshLayout();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webView = (MiratiaBaseWebView) findViewById(R.id.webView);
        webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 禁止JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setSavePassword(false);

        // The cookie manager is bound to this web view before the user cookies are written.
        CookieUtils.initCookiesManager(webView);
        CookieUtils.setUserCookies();

        miratiaWebViewJSInterface = new MiratiaWebViewJSInterface();
        mThJSInterface = new ThJSInterface(webView, context);
        // Pages reach these objects as window.miratia and window.ailicai.
        webView.addJavascriptInterface(miratiaWebViewJSInterface, "miratia");
        webView.addJavascriptInterface(mThJSInterface, "ailicai");

        chromeClient = new MiratiaWebChromeClient(webView);
        // The contract bridge needs an Activity, so pages shown from a non-Activity context get no
        // imJsObj object.
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            activityWeakReference = new WeakReference<>(activity);
            chromeClient.setActivity(activity);
            contractJSInterface = new MiratiaWebViewContractJSInterface(activity);
            webView.addJavascriptInterface(contractJSInterface, "imJsObj");
        }
        // Chrome-client progress feeds setProgress, which hides the bar once progress reaches 100.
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
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                boolean ret = false;
                if (s.startsWith("intent://")) {
                    ret = true;
                    Activity activity = null;
                    if (activityWeakReference != null) {
                        activity = activityWeakReference.get();
                    }
                    // With no live Activity nothing can be started, so returning false hands the
                    // URL back to the web view.
                    if (activity == null) {
                        ret = false;
                    } else {

                        try {
                            Intent intent = Intent.parseUri(s, Intent.URI_INTENT_SCHEME);
                            // Adding the browsable category and clearing the component and
                            // selector leave only the package and data taken from the URI to pick
                            // the target.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                intent.setSelector(null);
                            }
                            // The intent is started only if its package has a launch intent on the
                            // device; otherwise the link is consumed and nothing opens. Parse and
                            // start failures are printed, and the method still returns true.
                            if (activity.getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                                activity.startActivity(intent);
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    ret = true;
                    webView.loadUrl(s);
                }
                return ret;
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                // A finished load hides the bar, notifies the load-state listener and stops the
                // refresh indicator, mirroring onPageStarted.
                setProgressBarVisiable(false);
                if (miratiaWebViewLoadStateListner != null) {
                    miratiaWebViewLoadStateListner.onLoadFinished();
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
                // The bar is shown only when needProgressBar is set. startRefresh also runs for
                // loads that did not come from a pull, such as loadUrl or link clicks.
                setProgressBarVisiable(needProgressBar);
                if (miratiaWebViewLoadStateListner != null) {
                    miratiaWebViewLoadStateListner.onLoadStart();
                }
                if (refreshLayout != null) {
                    refreshLayout.startRefresh();
                }

            }


        });

        // 根据偏好设置开启WebView调试
        WebView.setWebContentsDebuggingEnabled(PreferencesUtils.getBoolean(context, "key_html_js_debug", false));
    }

    /**
     * This runs before initViews assigns webView. That is fine because the listener only
     * dereferences webView when a refresh actually happens.
     */
    private void initRefreshLayout() {
        refreshLayout = (SimpleRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
                webView.reload();
            }
        });
    }

    /**
     * The error view is inflated once and kept until hideErrorView, so a second call while it is
     * shown does nothing. Its click checks the network again: if still offline it shows a toast
     * and leaves the view up; if online it removes the view and reloads the last URL with the bar
     * enabled.
     */
    private void showErrorView() {
        if (errorView == null) {
            errorView = (NetErrorView) layoutInflater.inflate(R.layout.view_webview_error, null);
            errorView.setErrorClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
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
     * Dropping the reference makes the next showErrorView inflate a fresh view.
     */
    private void hideErrorView() {
        if (errorView != null) {
            removeView(errorView);
            errorView = null;
        }
    }


    /***
     * 加载主页
     */
    public void loadUrl(String url) {
        // Stored before the network check, so the error view's retry can load this URL once the
        // network is back.
        this.url = url;
        if (!NetWorkUtils.isNetworkAvailable(LauncherApplicationAgent.getInstance().getApplicationContext())) {
            showErrorView();
        } else {
            hideErrorView();
            webView.loadUrl(url);
        }
    }

    /**
     * Does nothing until loadUrl has set a non-empty URL.
     */
    public void reload() {
        if (!StringUtils.isEmpty(url)) {
            webView.reload();
        }
    }


    public void setMiratiaWebViewJsListner(MiratiaWebViewJsListner miratiaWebViewJsListner) {
        miratiaWebViewJSInterface.setMiratiaWebViewJsListner(miratiaWebViewJsListner);
    }

    public void setMiratiaWebViewLoadStateListner(MiratiaWebViewLoadStateListner miratiaWebViewLoadStateListner) {
        this.miratiaWebViewLoadStateListner = miratiaWebViewLoadStateListner;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Scrolls the page content inside the web view rather than this container.
        webView.getView().scrollTo(x, y);
    }

    public String getUrl() {
        return url;
    }

    /**
     * Example: with the bar needed, progress 40 sets the bar to 40. Progress 100, or any value
     * while the bar is not needed, hides the bar and resets it to 0.
     */
    public void setProgress(int progress) {
        if (needProgressBar && progress < PROGRESS_MAX) {
            progressBar.setProgress(progress);
        } else {
            setProgressBarVisiable(false);
        }
    }

    /**
     * Changes the bar's visibility at once and also decides whether later page starts show it.
     */
    public void setNeedProgressBar(boolean needProgressBar) {
        setProgressBarVisiable(needProgressBar);
        this.needProgressBar = needProgressBar;
    }

    public boolean isNeedProgressBar() {
        return needProgressBar;
    }

    /**
     * Every show or hide also resets the bar to 0, so each load starts from empty.
     */
    private void setProgressBarVisiable(boolean visiable) {
        if (progressBar != null) {
            progressBar.setVisibility(visiable ? VISIBLE : INVISIBLE);
            progressBar.setProgress(0);
        }
    }

    public void callJsMethed(String methed) {
        // Below Android 4.4 the string goes through loadUrl, so it must be in a form loadUrl can
        // run. On both paths any value the script returns is discarded.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl(methed);
        } else {
            webView.evaluateJavascript(methed, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    //此处为 js 返回的结果
                }
            });
        }

    }

    /**
     * android 4.4以上执行JS代码（有返回值）
     *
     * @param script
     * @param resultCallback
     */
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        // Below 4.4 nothing runs, and resultCallback is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, resultCallback);
        }
    }

    /**
     * Calls CookieUtils.removeAllCookies, detaches the chrome client's listeners, then destroys
     * the web view and removes the child views. The view cannot load pages afterwards.
     */
    public void destroy() {
        CookieUtils.removeAllCookies();
        if (chromeClient != null) {
            chromeClient.release();
        }
        webView.destroy();
        removeAllViews();
    }

    /**
     * Returns true when history had an entry to go back to, so the caller can let the Activity
     * handle back when it returns false.
     */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Completes a pending file-chooser request with the picked image through
     * MiratiaWebChromeClient.picImgLoad.
     */
    public void picImgLoad(String imgData) {
        if (chromeClient != null) {
            chromeClient.picImgLoad(imgData);
        }
    }

    public MiratiaBaseWebView getWebView() {
        return webView;
    }

    /**
     * Both methods forward to the "ailicai" bridge, so the host must pass on events and permission
     * results for that bridge to react to them.
     */
    public void receiveEventBus(EventBusUtils.CommonEvent event) {
        mThJSInterface.receiveEventBus(event);
    }

    public void receivePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        mThJSInterface.receivePermissionResult(requestCode, permissions, grantResults);
    }
}
