package com.valvoza.shop.webcore.webclient.webviewclient;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.valvoza.shop.webcore.bridge.JsBridge;
import com.valvoza.shop.webcore.uicontroller.WebUiController;
import com.valvoza.shop.webcore.webclient.AgentWebViewClientHolder;

import java.lang.ref.WeakReference;

/**
 * The system engine's page client as ValvoZaWeb installs it. Before the delegate chain it: hands a
 * link the web view does not load itself (any scheme but http, https, about, data, file, blob and
 * javascript) to the out-link listener and keeps it out of the page; tells the UI controller when
 * a page starts and when the main frame fails, so the error layout is hidden and shown; and puts
 * the page bridge into every finished page.
 */
public class SystemWebViewClient extends SystemWebViewClientDelegate {

    private WeakReference<Activity> activityRef;
    private WebUiController uiController;
    private OutLinkCallback outLinkListener;

    public SystemWebViewClient(Activity activity, AgentWebViewClientHolder.WebViewClientBuilder builder) {
        this.activityRef = new WeakReference<>(activity);
        this.uiController = builder.uiController;
    }

    public void setOutLinkListener(OutLinkCallback outLinkListener) {
        this.outLinkListener = outLinkListener;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (handleOutLink(request.getUrl().toString())) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (handleOutLink(url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView webview, String url, Bitmap favicon) {
        if (uiController != null) {
            uiController.onPageStart();
        }
        super.onPageStarted(webview, url, favicon);
    }

    @Override
    public void onPageFinished(WebView webview, String url) {
        webview.evaluateJavascript(JsBridge.BOOTSTRAP_SCRIPT, null);
        super.onPageFinished(webview, url);
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (uiController != null && request.isForMainFrame()) {
            uiController.onReceivedError(error.getErrorCode(), String.valueOf(error.getDescription()),
                    request.getUrl().toString());
        }
        super.onReceivedError(view, request, error);
    }

    /**
     * Before API 23 only this form is called, and only for the main frame.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (uiController != null && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            uiController.onReceivedError(errorCode, description, failingUrl);
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    private boolean handleOutLink(String url) {
        return handleOutLink(activityRef, outLinkListener, url);
    }

    /**
     * Also serves {@link X5WebViewClient}: an out link goes to the listener while the activity
     * lives and is kept out of the page either way.
     *
     * @return whether the url is an out link
     */
    static boolean handleOutLink(WeakReference<Activity> activityRef, OutLinkCallback listener, String url) {
        if (!isOutLink(url)) {
            return false;
        }
        Activity activity = activityRef.get();
        if (listener != null && activity != null && !activity.isFinishing()) {
            listener.onOutLinkCallBack(url);
        }
        return true;
    }

    static boolean isOutLink(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        return !("http".equals(scheme) || "https".equals(scheme) || "about".equals(scheme)
                || "data".equals(scheme) || "file".equals(scheme) || "blob".equals(scheme)
                || "javascript".equals(scheme));
    }
}
