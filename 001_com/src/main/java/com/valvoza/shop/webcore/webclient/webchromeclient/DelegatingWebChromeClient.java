/*
 * Sits between the WebView engine and two optional clients: a platform WebChromeClient delegate
 * and an AgentChromeClient paired with an ICustomWebView, both set through setters after
 * construction. A non-null delegate shadows the agent completely, so the agent receives nothing
 * while it is set. When the agent is used, callbacks whose platform types it cannot take (custom
 * view and geolocation) are passed as adapters of this package's callback interfaces, which
 * forward back to the engine's object. The quota, app-cache, permission-request and three-argument
 * console callbacks never reach the agent.
 */
package com.valvoza.shop.webcore.webclient.webchromeclient;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.valvoza.shop.webcore.webclient.callback.GeolocationPermissionCallback;
import com.valvoza.shop.webcore.webview.ICustomWebView;

// Forwards each callback to the delegate client if set, else to the agent client, else to the default behaviour.
public class DelegatingWebChromeClient extends WebChromeClient {

    /**
     * Null until setDelegateChromeClient is called; while it is non-null, none of the callbacks
     * below reach the agent.
     */
    private WebChromeClient delegateChromeClient;

    private AgentChromeClient agentChromeClient;

    /**
     * Protected so subclasses can reach the web view paired with the agent; it is set only
     * together with the agent and is never read in this class.
     */
    protected ICustomWebView webView;

    /**
     * Can be called at any time, including with null, which hands control back to the agent or the
     * default from the next callback on.
     */
    public void setDelegateChromeClient(WebChromeClient delegateChromeClient) {
        this.delegateChromeClient = delegateChromeClient;
    }

    /**
     * The agent and web view are stored as a pair; a null agent makes the callbacks fall through
     * to the base WebChromeClient behaviour.
     */
    public void setAgentChromeClient(AgentChromeClient agentChromeClient, ICustomWebView webView) {
        this.agentChromeClient = agentChromeClient;
        this.webView = webView;
    }


    /**
     * Example of the three-way chain the void callbacks use: with delegate D set, only
     * D.onProgressChanged runs; with only agent A, A runs; with neither, the base method runs.
     * Exactly one handler runs per call.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (delegateChromeClient != null) {
            delegateChromeClient.onProgressChanged(view, newProgress);
        } else {
            if (agentChromeClient != null) {
                agentChromeClient.onProgressChanged(view, newProgress);
            } else {
                super.onProgressChanged(view, newProgress);
            }
        }

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (delegateChromeClient != null) {
            delegateChromeClient.onReceivedTitle(view, title);
        } else {
            if (agentChromeClient != null) {
                agentChromeClient.onReceivedTitle(view, title);
            } else {
                super.onReceivedTitle(view, title);
            }
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (delegateChromeClient != null) {
            delegateChromeClient.onReceivedIcon(view, icon);
        } else {
            if (agentChromeClient != null) {
                agentChromeClient.onReceivedIcon(view, icon);
            } else {
                super.onReceivedIcon(view, icon);
            }
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (delegateChromeClient != null) {
            delegateChromeClient.onReceivedTouchIconUrl(view, url, precomposed);
        } else {
            if (agentChromeClient != null) {
                agentChromeClient.onReceivedTouchIconUrl(view, url, precomposed);
            } else {
                super.onReceivedTouchIconUrl(view, url, precomposed);
            }
        }
    }

    /**
     * The agent receives a callback of this package that forwards to the platform
     * CustomViewCallback passed in.
     */
    @Override
    public void onShowCustomView(View view, final CustomViewCallback callback) {
        if (delegateChromeClient != null) {
            delegateChromeClient.onShowCustomView(view, callback);
        } else {
            if (agentChromeClient != null) {

                // Inside this subclass the bare name CustomViewCallback resolves to the inherited
                // WebChromeClient.CustomViewCallback, so the package interface has to be written
                // out in full.
                com.valvoza.shop.webcore.webclient.callback.CustomViewCallback r = new com.valvoza.shop.webcore.webclient.callback.CustomViewCallback() {
                    @Override
                    public void onCustomViewHidden() {
                        // Hiding through the adapter calls the engine's own callback, so the agent
                        // dismisses the custom view the same way the delegate would.
                        callback.onCustomViewHidden();
                    }
                };
                agentChromeClient.onShowCustomView(view, r);
            } else {
                super.onShowCustomView(view, callback);
            }
        }
    }

    /**
     * As above, the agent gets a callback that forwards to the platform one.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, final CustomViewCallback callback) {
        // Same pattern as the two-argument form; requestedOrientation passes unchanged to
        // whichever handler runs.
        if (delegateChromeClient != null) {
            delegateChromeClient.onShowCustomView(view, requestedOrientation, callback);
        } else {
            if (agentChromeClient != null) {
                com.valvoza.shop.webcore.webclient.callback.CustomViewCallback c = new com.valvoza.shop.webcore.webclient.callback.CustomViewCallback() {
                    @Override
                    public void onCustomViewHidden() {
                        callback.onCustomViewHidden();
                    }
                };
                agentChromeClient.onShowCustomView(view, requestedOrientation, c);
            } else {
                super.onShowCustomView(view, requestedOrientation, callback);
            }
        }
    }

    @Override
    public void onHideCustomView() {
        if (delegateChromeClient != null) {
            delegateChromeClient.onHideCustomView();
        } else {
            if (agentChromeClient != null) {
                agentChromeClient.onHideCustomView();
            } else {
                super.onHideCustomView();
            }
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The nested ternary returns the first available handler's result; for example, with no
        // delegate and an agent returning true, true is returned and super is not called.
        return delegateChromeClient != null ? delegateChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg) :
                agentChromeClient != null ? agentChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg) :
                        super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        if (delegateChromeClient != null) {
            delegateChromeClient.onRequestFocus(view);
        } else {
            if (agentChromeClient != null) {
                agentChromeClient.onRequestFocus(view);
            } else {
                super.onRequestFocus(view);
            }
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        if (delegateChromeClient != null) {
            delegateChromeClient.onCloseWindow(window);
        } else {
            if (agentChromeClient != null) {
                agentChromeClient.onCloseWindow(window);
            } else {
                super.onCloseWindow(window);
            }
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return delegateChromeClient != null ? delegateChromeClient.onJsAlert(view, url, message, result) :
                agentChromeClient != null ? agentChromeClient.onJsAlert(view, url, message, result) :
                        super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return delegateChromeClient != null ? delegateChromeClient.onJsConfirm(view, url, message, result) :
                agentChromeClient != null ? agentChromeClient.onJsConfirm(view, url, message, result) :
                        super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return delegateChromeClient != null ? delegateChromeClient.onJsPrompt(view, url, message, defaultValue, result) :
                agentChromeClient != null ? agentChromeClient.onJsPrompt(view, url, message, defaultValue, result) :
                        super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {

        return delegateChromeClient != null ? delegateChromeClient.onJsBeforeUnload(view, url, message, result) :
                agentChromeClient != null ? agentChromeClient.onJsBeforeUnload(view, url, message, result) :
                        super.onJsBeforeUnload(view, url, message, result);

    }

    @Override
    @Deprecated
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, final WebStorage.QuotaUpdater quotaUpdater) {
        // Only the delegate can take over the quota request; otherwise the base handler runs, and
        // the agent is skipped even when set.
        if (delegateChromeClient != null) {
            delegateChromeClient.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        }
    }

    @Override
    @Deprecated
    public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {

        // Same two-way choice as the quota callback: the delegate or the base method, never the
        // agent.
        if (delegateChromeClient != null) {
            delegateChromeClient.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
        } else {
            super.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        if (delegateChromeClient != null) {
            delegateChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            if (agentChromeClient != null) {
                // The adapter passes origin, allow and retain straight to the engine's callback,
                // so the agent answers the prompt through its own GeolocationPermissionCallback
                // type.
                GeolocationPermissionCallback r = new GeolocationPermissionCallback() {
                    @Override
                    public void invoke(String origin, boolean allow, boolean retain) {
                        callback.invoke(origin, allow, retain);
                    }
                };
                agentChromeClient.onGeolocationPermissionsShowPrompt(origin, r);
            }
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (delegateChromeClient != null) {
            delegateChromeClient.onGeolocationPermissionsHidePrompt();
        } else {
            if (agentChromeClient != null) {
                agentChromeClient.onGeolocationPermissionsHidePrompt();
            } else {
                super.onGeolocationPermissionsHidePrompt();
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onPermissionRequest(final PermissionRequest request) {
        // Permission requests go only to the delegate or the base method, never to the agent;
        // RequiresApi marks this and the cancel callback as needing API 21 (LOLLIPOP) or later.
        if (delegateChromeClient != null) {
            delegateChromeClient.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onPermissionRequestCanceled(PermissionRequest request) {
        if (delegateChromeClient != null) {
            delegateChromeClient.onPermissionRequestCanceled(request);
        } else {
            super.onPermissionRequestCanceled(request);
        }
    }

    @Override
    public boolean onJsTimeout() {
        return delegateChromeClient != null ? delegateChromeClient.onJsTimeout() :
                agentChromeClient != null ? agentChromeClient.onJsTimeout() :
                        super.onJsTimeout();
    }

    @Override
    @Deprecated
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // This deprecated three-argument form is not forwarded to the agent; the ConsoleMessage
        // overload below is.
        if (delegateChromeClient != null) {
            delegateChromeClient.onConsoleMessage(message, lineNumber, sourceID);
        } else {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        // With a delegate, its result is returned; otherwise the agent, if any, only sees the
        // message, and the base method's result is returned whatever the agent returned.
        if (delegateChromeClient != null) {
            return delegateChromeClient.onConsoleMessage(cm);
        } else {
            if (agentChromeClient != null) {
                agentChromeClient.onConsoleMessage(cm);
            }
            return super.onConsoleMessage(cm);
        }
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Returns the poster from the first available handler; getVideoLoadingProgressView below
        // follows the same first-non-null rule.
        return delegateChromeClient != null ? delegateChromeClient.getDefaultVideoPoster() :
                agentChromeClient != null ? agentChromeClient.getDefaultVideoPoster() :
                        super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return delegateChromeClient != null ? delegateChromeClient.getVideoLoadingProgressView() :
                agentChromeClient != null ? agentChromeClient.getVideoLoadingProgressView() :
                        super.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        // The callback goes unwrapped to the agent as well, because ValueCallback is a platform
        // type that the agent's method accepts as it is.
        if (delegateChromeClient != null) {
            delegateChromeClient.getVisitedHistory(callback);
        } else {
            if (agentChromeClient != null) {
                agentChromeClient.getVisitedHistory(callback);
            } else {
                super.getVisitedHistory(callback);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Here the webView parameter shadows the protected field, so the engine's WebView is
        // forwarded, not the ICustomWebView; filePathCallback and the params pass unchanged to the
        // chosen handler.
        return delegateChromeClient != null ? delegateChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams) :
                agentChromeClient != null ? agentChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams) :
                        super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
