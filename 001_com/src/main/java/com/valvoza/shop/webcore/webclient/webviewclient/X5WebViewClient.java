/*
 * Runs three checks on the X5 engine's page callbacks before the delegate chain gets them. Both
 * shouldOverrideUrlLoading forms ask the shared static helper in SystemWebViewClient, and a true
 * answer keeps the url out of the page. onPageStarted clears requestErrorSeen and tells the UI
 * controller. The request form of onReceivedError sets the flag for a main-frame failure, so the
 * older form stays silent for that page's error. onPageFinished runs the bridge script on each
 * finished page before the delegate sees it.
 */
package com.valvoza.shop.webcore.webclient.webviewclient;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.valvoza.shop.webcore.bridge.JsBridge;
import com.valvoza.shop.webcore.uicontroller.WebUiController;
import com.valvoza.shop.webcore.webclient.AgentWebViewClientHolder;

import java.lang.ref.WeakReference;

/**
 * The X5 engine's page client as ValvoZaWeb installs it, doing what {@link SystemWebViewClient}
 * does for the system engine: out links to the listener, page start and main-frame errors to the
 * UI controller, the page bridge into every finished page.
 */
public class X5WebViewClient extends TbsWebViewClientDelegate {

    /**
     * Weak, so an installed client does not keep a finished activity alive; once it has been
     * collected, the helper still keeps out links out of the page but tells no one.
     */
    private WeakReference<Activity> activityRef;
    private WebUiController uiController;
    /**
     * Null until setOutLinkListener is called; out links are still kept out of the page in the
     * meantime.
     */
    private OutLinkCallback outLinkListener;
    /**
     * True once a main-frame error has come through the request form since the last page start; it
     * is reset at each start.
     */
    private boolean requestErrorSeen;

    public X5WebViewClient(Activity activity, AgentWebViewClientHolder.WebViewClientBuilder builder) {
        this.activityRef = new WeakReference<>(activity);
        this.uiController = builder.uiController;
    }

    public void setOutLinkListener(OutLinkCallback outLinkListener) {
        this.outLinkListener = outLinkListener;
    }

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
        // Cleared first, so an error flag left from the previous page cannot silence the next
        // page's older-form error.
        requestErrorSeen = false;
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

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            requestErrorSeen = true;
            if (uiController != null) {
                uiController.onReceivedError(error.getErrorCode(), String.valueOf(error.getDescription()),
                        request.getUrl().toString());
            }
        }
        super.onReceivedError(view, request, error);
    }

    /**
     * The older form, reported for the main frame; skipped when the request form already told the
     * controller about this page.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (uiController != null && !requestErrorSeen) {
            uiController.onReceivedError(errorCode, description, failingUrl);
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    private boolean handleOutLink(String url) {
        return SystemWebViewClient.handleOutLink(activityRef, outLinkListener, url);
    }
}
