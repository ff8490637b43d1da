package com.valvoza.shop.webcore.webclient.webchromeclient;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.valvoza.shop.webcore.webclient.callback.CustomViewCallback;
import com.valvoza.shop.webcore.webclient.callback.GeolocationPermissionCallback;

/**
 * Engine-neutral chrome callbacks that the system and the X5 chrome clients forward to when no
 * chrome client of the host's own is set. Most callbacks come in two forms, one per engine's
 * parameter types. Each default is the engine's own default answer, so a subclass overrides only
 * what it handles: nothing is taken over (false), a script timeout lets the script go on (true), no
 * poster or loading view is offered (null), and a file chooser is not taken (false), leaving it
 * to the chrome client's own chooser.
 */
public abstract class AgentChromeClient {

    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
    }

    public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
    }

    public void onReceivedTitle(android.webkit.WebView view, String title) {
    }

    public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
    }

    public void onReceivedIcon(android.webkit.WebView view, Bitmap icon) {
    }

    public void onReceivedIcon(com.tencent.smtt.sdk.WebView view, Bitmap icon) {
    }

    public void onReceivedTouchIconUrl(android.webkit.WebView view, String url, boolean precomposed) {
    }

    public void onReceivedTouchIconUrl(com.tencent.smtt.sdk.WebView view, String url, boolean precomposed) {
    }

    /**
     * Both engines pass their own callback type here (the X5 one is an AgentCustomViewCallback).
     */
    public void onShowCustomView(View view, CustomViewCallback callback) {
    }

    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    public boolean onCreateWindow(android.webkit.WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return false;
    }

    public boolean onCreateWindow(com.tencent.smtt.sdk.WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return false;
    }

    public void onRequestFocus(android.webkit.WebView view) {
    }

    public void onRequestFocus(com.tencent.smtt.sdk.WebView view) {
    }

    public void onCloseWindow(android.webkit.WebView window) {
    }

    public void onCloseWindow(com.tencent.smtt.sdk.WebView window) {
    }

    public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
        return false;
    }

    public boolean onJsAlert(com.tencent.smtt.sdk.WebView view, String url, String message,
                             com.tencent.smtt.export.external.interfaces.JsResult result) {
        return false;
    }

    public boolean onJsConfirm(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
        return false;
    }

    public boolean onJsConfirm(com.tencent.smtt.sdk.WebView view, String url, String message,
                               com.tencent.smtt.export.external.interfaces.JsResult result) {
        return false;
    }

    public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue,
                              android.webkit.JsPromptResult result) {
        return false;
    }

    public boolean onJsPrompt(com.tencent.smtt.sdk.WebView view, String url, String message, String defaultValue,
                              com.tencent.smtt.export.external.interfaces.JsPromptResult result) {
        return false;
    }

    public boolean onJsBeforeUnload(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
        return false;
    }

    public boolean onJsBeforeUnload(com.tencent.smtt.sdk.WebView view, String url, String message,
                                    com.tencent.smtt.export.external.interfaces.JsResult result) {
        return false;
    }

    /**
     * Left unanswered here; the engine's default handling runs after the agent in both clients.
     */
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionCallback callback) {
    }

    public void onGeolocationPermissionsHidePrompt() {
    }

    public boolean onJsTimeout() {
        return true;
    }

    public boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
        return false;
    }

    public boolean onConsoleMessage(com.tencent.smtt.export.external.interfaces.ConsoleMessage consoleMessage) {
        return false;
    }

    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    public View getVideoLoadingProgressView() {
        return null;
    }

    public void getVisitedHistory(android.webkit.ValueCallback<String[]> callback) {
    }

    public void getVisitedHistory(com.tencent.smtt.sdk.ValueCallback<String[]> callback) {
    }

    /**
     * False: the agent does not take the chooser and the engine cancels it.
     */
    public boolean onShowFileChooser(android.webkit.WebView webView, android.webkit.ValueCallback<Uri[]> filePathCallback,
                                     android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback,
                                     com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    /**
     * Not answered here: the X5 chrome client starts its own file chooser after the agent, and a
     * callback may be answered only once.
     */
    public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback, String acceptType, String capture) {
    }
}
