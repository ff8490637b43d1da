/*
 * Handles Android WebView chrome callbacks for one activity. It forwards page progress to a
 * ProgressListener and passes filtered page titles to a TitleListener. It plays HTML full-screen
 * content by laying the supplied view over the window's decor view in a black FrameLayout.
 * Entering full screen forces landscape, hides the WebView and records which window flags it had
 * to turn on; leaving full screen, from the page or from handleBackPress, clears exactly those
 * flags, returns to portrait and shows the WebView again. Switches in the builder config decide
 * whether geolocation prompts and file choosers go through PermissionMiddleActivity and
 * FileChooserTask.
 */
package com.valvoza.shop.webcore.webclient.webchromeclient;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.valvoza.shop.webcore.file.FileChooserTask;
import com.valvoza.shop.webcore.lifecycle.BackPressHandler;
import com.valvoza.shop.webcore.permission.FileChooserRequest;
import com.valvoza.shop.webcore.permission.PermissionConstants;
import com.valvoza.shop.webcore.permission.PermissionMiddleActivity;
import com.valvoza.shop.webcore.uicontroller.ProgressListener;
import com.valvoza.shop.webcore.webclient.AgentWebChromeClientHolder;
import com.valvoza.shop.webcore.webview.ICustomWebView;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * 封装 {@link ProgressListener} 和 {@link Activity}.
 * 使用 {@link FrameLayout} 全屏播放
 */
public class FullscreenChromeClient extends DelegatingWebChromeClient implements BackPressHandler {
    /**
     * The full-screen view supplied by the page; it is non-null exactly while full screen is
     * showing, which is what handleBackPress and onHideCustomView test.
     */
    private View customView;
    /**
     * Black overlay built on the first onShowCustomView and added once to the decor view, then
     * reused, shown and hidden for each full-screen session.
     */
    private ViewGroup customViewContainer;
    private TitleListener titleListener;
    private ProgressListener uiController;
    /**
     * Callback of the current full-screen session, told in onHideCustomView that the view has
     * gone.
     */
    private CustomViewCallback customViewCallback;
    private WeakReference<Activity> activityRef;
    /**
     * Window flags that onShowCustomView turned on because they were off before, each stored as
     * (flag, 0) so that onHideCustomView can clear just those and leave alone any flags the
     * activity set itself.
     */
    private Set<Pair<Integer,Integer>> changedWindowFlags;
    private AgentWebChromeClientHolder.WebChromeClientBuilder config;
    /**
     * Last title delivered to the TitleListener. It starts empty, and empty titles are rejected
     * before the comparison, so the first real title is never mistaken for a repeat.
     */
    private String lastTitle;

    public FullscreenChromeClient(AgentWebChromeClientHolder.WebChromeClientBuilder config) {
        customView = null;
        customViewContainer = null;
        this.config = config;
        uiController = config.pageUiController;
        // Only a weak reference is kept, so this client does not hold a finished activity in
        // memory.
        activityRef = new WeakReference<>(config.activity);
        changedWindowFlags = new HashSet<>();
        lastTitle = "";
    }

    @Override
    public void setDelegateChromeClient(WebChromeClient chromeClient) {
        super.setDelegateChromeClient(chromeClient);
    }

    @Override
    public void setAgentChromeClient(AgentChromeClient agentClient, ICustomWebView webView) {
        super.setAgentChromeClient(agentClient, webView);
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // Progress goes to the superclass first, then to the UI controller if one was configured.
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
        // Titles are passed on only when a listener is set and the title is non-empty. The checks
        // below then drop the literal "h5-sdk-fe", an immediate repeat, and anything starting with
        // "http". For example, the titles "Cart", "Cart", "Pay" reach the listener as "Cart" then
        // "Pay".
        if (titleListener != null && !TextUtils.isEmpty(s)){
            if (s.equals("h5-sdk-fe")){
                return;
            }

            if (s.equals(lastTitle)){
                return;
            }

            if (s.startsWith("http")){
                return;
            }

            // lastTitle changes only for delivered titles, so a skipped title does not reset the
            // repeat check.
            lastTitle = s;
            titleListener.onReceiveTitle(s);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public boolean handleBackPress() {
        // Consumes the back press only while full screen is showing, by leaving full screen;
        // otherwise it returns false so the caller handles back itself.
        boolean handled = false;
        if (customView != null){
            onHideCustomView();
            handled = true;
        }
        return handled;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        Activity activity = activityRef.get();
        // Without a live activity there is no window to draw into, so the request is ignored.
        if (activity == null || activity.isFinishing()){
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // 记录新加的 Flags，退出全屏时还原
        Window window = activity.getWindow();
        // A flag is recorded only if it was off before, so leaving full screen restores the
        // earlier state instead of clearing flags the activity owns.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0){
            Pair<Integer,Integer> pair = new Pair<>(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 0);
            window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            changedWindowFlags.add(pair);
        }

        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) == 0) {
            Pair<Integer,Integer> pair = new Pair<>(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, 0);
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            changedWindowFlags.add(pair);
        }


        // If a full-screen view is already showing, the new one is declined at once through its
        // own callback and the current one stays.
        if (customView != null){
            callback.onCustomViewHidden();
        }else {
            if (webView != null){
                webView.setVisibility(View.GONE);
            }

            if (this.customViewContainer == null){
                // The decor view is cast to FrameLayout to host the container, which is attached
                // only on the first call.
                FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
                this.customViewContainer = new FrameLayout(activity);
                this.customViewContainer.setBackgroundColor(Color.BLACK);
                decor.addView(this.customViewContainer);
            }

            // Storing the view and callback marks full screen as active for handleBackPress and
            // onHideCustomView.
            this.customViewCallback = callback;
            this.customView = view;
            this.customViewContainer.addView(view);
            this.customViewContainer.setVisibility(View.VISIBLE);
            super.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        // Returns early when nothing is showing, so a second hide call does nothing.
        if (customView == null){
            return;
        }

        if (activityRef.get() != null && activityRef.get().getRequestedOrientation() !=
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            activityRef.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // 去掉onShowCustomView中给window设置的Flags
        if (!changedWindowFlags.isEmpty()){
            for (Pair<Integer,Integer> pair : changedWindowFlags){
                // setFlags(value, mask) writes only the masked bits; with the pair (flag, 0) this
                // becomes setFlags(0, flag), which clears that one flag.
                activityRef.get().getWindow().setFlags(pair.second, pair.first);
            }
            // Emptying the record lets the next full-screen session start fresh.
            changedWindowFlags.clear();
        }

        customView.setVisibility(View.GONE);

        if (customViewContainer != null && customView != null){
            customViewContainer.removeView(customView);
        }
        if (customViewContainer != null){
            customViewContainer.setVisibility(View.GONE);
        }
        // The page is told the view has gone only after the view is detached; after that the
        // WebView is made visible again.
        if (customViewCallback != null){
            customViewCallback.onCustomViewHidden();
        }
        customView = null;
        if (webView != null){
            webView.setVisibility(View.VISIBLE);
        }

        super.onHideCustomView();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // When config.showProgress is false, the prompt is left entirely to the superclass.
        if (!config.showProgress){
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            return;
        }

        if (activityRef == null || activityRef.get() == null){
            // With no activity to ask from, location is denied, and retain false keeps that answer
            // from being remembered.
            callback.invoke(origin, false, false);
            return;
        }

        // The grant or denial of the LOCATION permission is relayed to the WebView callback.
        // Retain is false in both cases, so later prompts ask again.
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
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // When config.disableBack is false, the superclass handles the chooser. Otherwise the
        // superclass is still called, a FileChooserRequest with the accept types is run through
        // FileChooserTask, and returning true tells the WebView that filePathCallback will be
        // answered.
        if (!config.disableBack){
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }else {
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            FileChooserRequest request = new FileChooserRequest(null, filePathCallback, fileChooserParams.getAcceptTypes());
            startFileChooser(request);
            return true;
        }
    }

    private void startFileChooser(FileChooserRequest request){
        // Does nothing once the activity has been collected; config.needsReload is passed on to
        // the task.
        if (activityRef != null && activityRef.get() != null){
            FileChooserTask task = new FileChooserTask(request, activityRef.get());
            task.start(config.needsReload);
        }
    }
}
