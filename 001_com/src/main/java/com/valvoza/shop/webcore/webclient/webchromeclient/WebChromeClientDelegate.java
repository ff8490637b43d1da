/*
 * Forwards X5 WebChromeClient callbacks to one handler in a fixed priority. A plain X5
 * chromeClient from setChromeClient wins; otherwise the AgentChromeClient from setAgent is used;
 * otherwise the X5 default in the superclass runs. For callbacks that return a value, the chosen
 * handler's result is returned unchanged. Where the agent's callback types differ from X5's, small
 * adapter objects wrap the X5 callback so that the agent's answer reaches the WebView. The two
 * storage-quota callbacks skip the agent, and the geolocation prompt runs the default after the
 * agent.
 */
package com.valvoza.shop.webcore.webclient.webchromeclient;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.valvoza.shop.webcore.webview.ICustomWebView;

/**
 * <p>
 * 代理 X5 WebChromeClient 回调
 */

public class WebChromeClientDelegate extends WebChromeClient {
    /**
     * Highest-priority target; while it is non-null the agent is never consulted by any callback
     * here.
     */
    private WebChromeClient chromeClient;
    /**
     * Second target, used only when chromeClient is null.
     */
    private AgentChromeClient agentClient;
    private ICustomWebView webView;

    /**
     * Each callback picks its target when it runs, so setting a client here at once takes
     * precedence over the agent for all later callbacks.
     */
    public void setChromeClient(WebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    /**
     * Sets the agent together with its web view; the agent takes effect only while no chromeClient
     * is set.
     */
    public void setAgent(AgentChromeClient chromeClient, ICustomWebView webView) {
        this.agentClient = chromeClient;
        this.webView = webView;
    }

    /**
     * Only the first non-null target receives the progress value; if neither is set, the X5
     * default runs. PlainChromeClient calls this before notifying its own listener.
     */
    @Override
    public void onProgressChanged(WebView webView, int i) {
        if (chromeClient != null){
            chromeClient.onProgressChanged(webView, i);
        }else if (agentClient != null){
            agentClient.onProgressChanged(webView, i);
        }else {
            super.onProgressChanged(webView, i);
        }
    }

    /**
     * The title goes to a single target; subclasses call this before applying their own title
     * filtering.
     */
    @Override
    public void onReceivedTitle(WebView webView, String s) {
        if (chromeClient != null){
            chromeClient.onReceivedTitle(webView, s);
        }else if (agentClient != null){
            agentClient.onReceivedTitle(webView, s);
        }else {
            super.onReceivedTitle(webView, s);
        }
    }

    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        if (chromeClient != null){
            chromeClient.onReceivedIcon(webView, bitmap);
        }else if (agentClient != null){
            agentClient.onReceivedIcon(webView, bitmap);
        }else {
            super.onReceivedIcon(webView, bitmap);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView webView, String s, boolean b) {
        if (chromeClient != null){
            chromeClient.onReceivedTouchIconUrl(webView, s, b);
        }else if (agentClient != null){
            agentClient.onReceivedTouchIconUrl(webView, s, b);
        }else {
            super.onReceivedTouchIconUrl(webView, s, b);
        }
    }

    @Override
    public void onShowCustomView(View view, final IX5WebChromeClient.CustomViewCallback customViewCallback) {
        if (chromeClient != null){
            chromeClient.onShowCustomView(view, customViewCallback);
        }else if (agentClient != null){
            // The agent gets an AgentCustomViewCallback that forwards to the X5 customViewCallback
            // passed in.
            com.valvoza.shop.webcore.webclient.callback.AgentCustomViewCallback callback =
                    new com.valvoza.shop.webcore.webclient.callback.AgentCustomViewCallback() {
                        @Override
                        public void onCustomViewHidden() {
                            // Hiding is reported to X5 only when the agent calls this adapter; the
                            // X5 callback is captured here, which is why the parameter is final.
                            customViewCallback.onCustomViewHidden();
                        }
                    };
            agentClient.onShowCustomView(view, callback);
        }else {
            super.onShowCustomView(view, customViewCallback);
        }
    }

    /**
     * The int argument is passed unchanged to whichever target handles the call.
     */
    @Override
    public void onShowCustomView(View view, int i, final IX5WebChromeClient.CustomViewCallback customViewCallback) {
        if (chromeClient != null){
            chromeClient.onShowCustomView(view, i, customViewCallback);
        }else if (agentClient != null){
            // As in the two-argument form, the agent gets a callback that forwards to the X5 one.
            com.valvoza.shop.webcore.webclient.callback.AgentCustomViewCallback callback =
                    new com.valvoza.shop.webcore.webclient.callback.AgentCustomViewCallback() {
                        @Override
                        public void onCustomViewHidden() {
                            customViewCallback.onCustomViewHidden();
                        }
                    };
            agentClient.onShowCustomView(view, i,callback);
        }else {
            super.onShowCustomView(view, i, customViewCallback);
        }
    }

    /**
     * Goes to the same target as onShowCustomView as long as neither setter was called in between,
     * so the handler that showed the view also hides it.
     */
    @Override
    public void onHideCustomView() {
        if (chromeClient != null){
            chromeClient.onHideCustomView();
        }else if (agentClient != null){
            agentClient.onHideCustomView();
        }else {
            super.onHideCustomView();
        }
    }

    /**
     * The boolean is returned unchanged; under the WebChromeClient contract, true means the
     * handler will supply the new window through the Message.
     */
    @Override
    public boolean onCreateWindow(WebView webView, boolean b, boolean b1, Message message) {
        if (chromeClient != null){
            return chromeClient.onCreateWindow(webView, b, b1, message);
        }else if (agentClient != null){
            return agentClient.onCreateWindow(webView, b, b1, message);
        }else {
            return super.onCreateWindow(webView, b, b1, message);
        }
    }

    @Override
    public void onRequestFocus(WebView webView) {
        if (chromeClient != null){
            chromeClient.onRequestFocus(webView);
        }else if (agentClient != null){
            agentClient.onRequestFocus(webView);
        }else {
            super.onRequestFocus(webView);
        }
    }

    @Override
    public void onCloseWindow(WebView webView) {
        if (chromeClient != null){
            chromeClient.onCloseWindow(webView);
        }else if (agentClient != null){
            agentClient.onCloseWindow(webView);
        }else {
            super.onCloseWindow(webView);
        }
    }

    /**
     * For the JavaScript dialogs the handler's boolean is returned as is. True means it takes
     * charge of confirming or cancelling the JsResult; false lets X5 show its default dialog.
     */
    @Override
    public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
        if (chromeClient != null){
            return chromeClient.onJsAlert(webView, s, s1, jsResult);
        }else if (agentClient != null){
            return agentClient.onJsAlert(webView, s, s1, jsResult);
        }else {
            return super.onJsAlert(webView, s, s1, jsResult);
        }
    }

    @Override
    public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
        if (chromeClient != null){
            return chromeClient.onJsConfirm(webView, s, s1, jsResult);
        }else if (agentClient != null){
            return agentClient.onJsConfirm(webView, s, s1, jsResult);
        }else {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }
    }

    @Override
    public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
        if (chromeClient != null){
            return chromeClient.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }else if (agentClient != null){
            return agentClient.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }else {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }
    }

    @Override
    public boolean onJsBeforeUnload(WebView webView, String s, String s1, JsResult jsResult) {
        if (chromeClient != null){
            return chromeClient.onJsBeforeUnload(webView, s, s1, jsResult);
        }else if (agentClient != null){
            return agentClient.onJsBeforeUnload(webView, s, s1, jsResult);
        }else {
            return super.onJsBeforeUnload(webView, s, s1, jsResult);
        }
    }

    /**
     * The two storage-quota callbacks have no agent branch: without chromeClient they go straight
     * to the X5 default, even when an agent is set.
     */
    @Override
    @Deprecated
    public void onExceededDatabaseQuota(String s, String s1, long l, long l1, long l2, WebStorage.QuotaUpdater quotaUpdater) {
        if (chromeClient != null){
            chromeClient.onExceededDatabaseQuota(s, s1, l, l1, l2, quotaUpdater);
        }else {
            super.onExceededDatabaseQuota(s, s1, l, l1, l2, quotaUpdater);
        }
    }

    /**
     * As above, only chromeClient or the X5 default handles this callback.
     */
    @Override
    @Deprecated
    public void onReachedMaxAppCacheSize(long l, long l1, WebStorage.QuotaUpdater quotaUpdater) {
        if (chromeClient != null){
            chromeClient.onReachedMaxAppCacheSize(l, l1, quotaUpdater);
        }else {
            super.onReachedMaxAppCacheSize(l, l1, quotaUpdater);
        }
    }

    /**
     * Unlike the other callbacks, the agent branch does not replace the default. When there is no
     * chromeClient, the superclass prompt runs in every case, after the agent when one is set.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
        if (chromeClient != null){
            chromeClient.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
        }else {
            if (agentClient != null){
                com.valvoza.shop.webcore.webclient.callback.GeolocationPermissionCallback callback =
                        new com.valvoza.shop.webcore.webclient.callback.GeolocationPermissionCallback() {
                            @Override
                            public void invoke(String origin, boolean allow, boolean retain) {
                                geolocationPermissionsCallback.invoke(origin, allow, retain);
                            }
                        };
                agentClient.onGeolocationPermissionsShowPrompt(s, callback);
            }
            super.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (chromeClient != null){
            chromeClient.onGeolocationPermissionsHidePrompt();
        }else if (agentClient != null){
            agentClient.onGeolocationPermissionsHidePrompt();
        }else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public boolean onJsTimeout() {
        if (chromeClient != null){
            return chromeClient.onJsTimeout();
        }else if (agentClient != null){
            return agentClient.onJsTimeout();
        }else {
            return super.onJsTimeout();
        }
    }

    /**
     * The handler's result is returned as is; under the WebChromeClient contract, true marks the
     * console message as handled.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (chromeClient != null){
            return chromeClient.onConsoleMessage(consoleMessage);
        }else if (agentClient != null){
            return agentClient.onConsoleMessage(consoleMessage);
        }else {
            return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * The video poster and the loading view come from the first target that is set; the X5 default
     * applies only when neither is set.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        if (chromeClient != null){
            return chromeClient.getDefaultVideoPoster();
        }else if (agentClient != null){
            return agentClient.getDefaultVideoPoster();
        }else {
            return super.getDefaultVideoPoster();
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (chromeClient != null){
            return chromeClient.getVideoLoadingProgressView();
        }else if (agentClient != null){
            return agentClient.getVideoLoadingProgressView();
        }else {
            return super.getVideoLoadingProgressView();
        }
    }

    /**
     * The history callback is handed on untouched, so whichever target runs is the one that must
     * answer it.
     */
    @Override
    public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        if (chromeClient != null){
            chromeClient.getVisitedHistory(valueCallback);
        }else if (agentClient != null){
            agentClient.getVisitedHistory(valueCallback);
        }else {
            super.getVisitedHistory(valueCallback);
        }
    }

    /**
     * The chosen target's return value tells X5 whether valueCallback will be answered later.
     * PlainChromeClient calls this and then returns true on its own path.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        if (chromeClient != null){
            return chromeClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }else if (agentClient != null){
            return agentClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }else {
            return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
    }

    /**
     * Legacy chooser with no return value, so the chosen target alone decides how and when
     * valueCallback is answered.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
        if (chromeClient != null){
            chromeClient.openFileChooser(valueCallback, s, s1);
        }else if (agentClient != null){
            agentClient.openFileChooser(valueCallback, s, s1);
        }else {
            super.openFileChooser(valueCallback, s, s1);
        }
    }
}
