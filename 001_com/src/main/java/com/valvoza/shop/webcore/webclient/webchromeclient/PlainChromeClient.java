/*
 * Handles X5 WebView chrome callbacks for one activity on top of WebChromeClientDelegate. It
 * reports page progress to a ProgressListener and passes filtered page titles to a TitleListener.
 * Depending on builder switches, it sends geolocation prompts through PermissionMiddleActivity and
 * file choosers through FileChooserTask. Custom-view calls go to the delegate unchanged. The
 * activity is held through a WeakReference, so the permission and file-chooser paths first check
 * that it still exists.
 */
package com.valvoza.shop.webcore.webclient.webchromeclient;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.valvoza.shop.webcore.file.FileChooserTask;
import com.valvoza.shop.webcore.permission.FileChooserRequest;
import com.valvoza.shop.webcore.permission.PermissionConstants;
import com.valvoza.shop.webcore.permission.PermissionMiddleActivity;
import com.valvoza.shop.webcore.uicontroller.ProgressListener;
import com.valvoza.shop.webcore.webclient.AgentWebChromeClientHolder;
import com.valvoza.shop.webcore.webview.ICustomWebView;

import java.lang.ref.WeakReference;

/**
 * <p>
 * 封装 {@link ProgressListener} 和 {@link Activity}
 */
public class PlainChromeClient extends WebChromeClientDelegate{
    private ProgressListener uiController;
    private WeakReference<Activity> activityRef;
    private AgentWebChromeClientHolder.WebChromeClientBuilder config;
    private TitleListener titleListener;
    /**
     * Last title delivered to the listener. It starts empty, which never matches, since empty
     * titles are rejected before the comparison.
     */
    private String lastTitle;

    public PlainChromeClient(AgentWebChromeClientHolder.WebChromeClientBuilder config) {
        this.config = config;
        this.uiController = config.pageUiController;
        activityRef = new WeakReference<>(config.activity);
        lastTitle = "";
    }

    @Override
    public void setChromeClient(WebChromeClient chromeClient) {
        super.setChromeClient(chromeClient);
    }

    @Override
    public void setAgent(AgentChromeClient chromeClient, ICustomWebView webView) {
        super.setAgent(chromeClient, webView);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
    }

    @Override
    public void onShowCustomView(View view, int i, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, i, customViewCallback);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        if (uiController != null){
            uiController.onProgressChanged(i);
        }
    }

    public void setTitleListener(TitleListener titleListener){
        this.titleListener = titleListener;
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        // Titles reach the listener only when they are non-empty, differ from the literal
        // "h5-sdk-fe" and differ from the last one delivered. Unlike FullscreenChromeClient,
        // titles starting with "http" are passed on. For example, "Home", "Home", "Cart" arrive as
        // "Home" then "Cart".
        if (titleListener != null && !TextUtils.isEmpty(s)){
            if (s.equals("h5-sdk-fe")){
                return;
            }

            if (s.equals(lastTitle)){
                return;
            }

            lastTitle = s;
            titleListener.onReceiveTitle(s);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
        // When config.showProgress is false, the delegate handles the prompt as usual.
        if (!config.showProgress){
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            return;
        }

        if (activityRef == null || activityRef.get() == null){
            // Without an activity no permission request can be shown, so location is denied and
            // the denial is not retained.
            callback.invoke(origin, false, false);
            return;
        }

        // On this path the WebView callback is answered only from this listener, always with
        // retain false, and the superclass is not called.
        PermissionMiddleActivity.setPermissionListener(new PermissionMiddleActivity.PermissionListener() {
            @Override
            public void onGranted(String permission) {
                callback.invoke(origin, true, false);
            }

            @Override
            public void onDenied(String permission) {
                callback.invoke(origin, false, false);
            }
        });

        PermissionMiddleActivity.startCheckPermission(activityRef.get(), PermissionConstants.LOCATION);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
        // Legacy single-file chooser. With config.disableBack set, the superclass is still called,
        // and then a FileChooserRequest built from valueCallback and the first string is run
        // through FileChooserTask.
        if (!config.disableBack){
            super.openFileChooser(valueCallback, s, s1);
        }else {
            super.openFileChooser(valueCallback, s, s1);
            FileChooserRequest request = new FileChooserRequest(valueCallback, s);
            startFileChooser(request);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        // Same split for the multi-file chooser; returning true tells X5 that valueCallback will
        // be answered by the task.
        if (!config.disableBack){
            return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }else {
            super.onShowFileChooser(webView, valueCallback, fileChooserParams);
            FileChooserRequest request = new FileChooserRequest(null, valueCallback, fileChooserParams.getAcceptTypes());
            startFileChooser(request);
            return true;
        }
    }

    private void startFileChooser(FileChooserRequest request){
        // Nothing starts once the activity has been collected; config.needsReload is handed to the
        // task.
        if (activityRef != null && activityRef.get() != null){
            FileChooserTask task = new FileChooserTask(request,activityRef.get());
            task.start(config.needsReload);
        }
    }
}
