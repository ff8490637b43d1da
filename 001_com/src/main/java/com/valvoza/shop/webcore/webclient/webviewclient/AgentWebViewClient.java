package com.valvoza.shop.webcore.webclient.webviewclient;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceResponse;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.valvoza.shop.webcore.webview.ICustomWebView;

/**
 * Engine-neutral callback base that both the system and the X5 client delegates forward to. Every
 * method has a default, so a subclass overrides only what it needs. Most callbacks come in pairs,
 * one per engine's parameter types, and some request forms funnel into a URL-string form.
 */
public abstract class AgentWebViewClient {
    /**
     * 当一个页面开始加载时被调用。
     *
     * @param view    加载页面的WebView
     * @param url     正在加载的页面的url
     * @param favicon
     */
    public void onPageStarted(ICustomWebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(ICustomWebView view, String url) {
    }

    /**
     * Returning false lets the WebView load the URL itself. Both request overloads below end here,
     * so overriding this one method covers both engines.
     */
    public boolean shouldOverrideUrlLoading(ICustomWebView view, String url) {
        return false;
    }


    /**
     * The X5 request form is reduced to its URL string, so headers and the method are not visible
     * to a subclass that overrides only the String form.
     */
    public boolean shouldOverrideUrlLoading(ICustomWebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    /**
     * NewApi is suppressed because android.webkit.WebResourceRequest exists only from API 21. This
     * form also ends in the String overload above.
     */
    @SuppressLint("NewApi")
    public boolean shouldOverrideUrlLoading(ICustomWebView view, android.webkit.WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());

    }

    /**
     * 通知主机应用程序资源请求，交给 {@link #shouldInterceptRequest(ICustomWebView, String)} 按请求的URL处理。
     *
     * @param view    收到请求的WebView。
     * @param request 要加载的请求。
     * @return 一个WebResourceResponse包含数据，应用程序提供的资源;或null如
     * WebView将正常加载URL。
     */
    @SuppressLint("NewApi")
    public WebResourceResponse shouldInterceptRequest(ICustomWebView view, android.webkit.WebResourceRequest request) {
        // Only the URL reaches the String form. The system delegate calls both this and the String
        // form, so overriding the String form covers both system paths.
        return shouldInterceptRequest(view, request.getUrl().toString());
    }

    /**
     * Unlike the system form, the X5 request form does not funnel to a URL form. It returns null,
     * meaning the X5 WebView loads the resource itself, unless overridden.
     */
    public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(ICustomWebView view, WebResourceRequest request) {
        return null;
    }

    public WebResourceResponse shouldInterceptRequest(ICustomWebView view, String url) {
        return null;
    }


    /**
     * A single-argument form used by the X5 delegate's URL callback, separate from the (view, url)
     * form used on the system path. Null means the resource loads normally.
     */
    public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(String url) {
        return null;
    }


    public boolean shouldOverrideKeyEvent(ICustomWebView view, KeyEvent event) {
        return false;
    }


    /**
     * An override replaces this cancel and must settle the handler itself.
     */
    public void onReceivedSslError(ICustomWebView view, SslErrorHandler handler, SslError error) {
        // The default behavior is to cancel the load.
        handler.cancel();
    }

    /**
     * X5 counterpart. It has the same default: the load is cancelled.
     */
    public void onReceivedSslError(ICustomWebView view, com.tencent.smtt.export.external.interfaces.SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error) {
        handler.cancel();
    }


    public void onScaleChanged(ICustomWebView view, float oldScale, float newScale) {
    }

    public void onReceivedLoginRequest(ICustomWebView view, String realm, String account, String args) {
    }

    /**
     * NewApi is suppressed because ClientCertRequest exists only from API 21. By default the
     * certificate request is declined.
     */
    @SuppressLint("NewApi")
    public void onReceivedClientCertRequest(ICustomWebView view, ClientCertRequest request) {
        request.cancel();
    }

    /**
     * X5 counterpart. It declines the same way.
     */
    public void onReceivedClientCertRequest(ICustomWebView view, com.tencent.smtt.export.external.interfaces.ClientCertRequest request) {
        request.cancel();
    }

    public void onReceivedHttpAuthRequest(ICustomWebView view, HttpAuthHandler handler, String host, String realm) {
        // The default behavior is to cancel the request.
        handler.cancel();
    }

    public void onReceivedHttpAuthRequest(ICustomWebView view, com.tencent.smtt.export.external.interfaces.HttpAuthHandler handler, String host, String realm) {
        handler.cancel();
    }

    /**
     * 通知主机应用程序加载资源时http发生错误。
     * 值得注意的是，这是来自服务器的错误，例如“文件没有找到”、“服务器拒绝自己”等等。
     *
     *
     * @param view    收到错误的WebView。
     * @param request 请求错误。
     * @param errorResponse 服务器对' view '的响应 请求时提供了额外的内容
     */
    public void onReceivedHttpError(ICustomWebView view, android.webkit.WebResourceRequest request,
                                    WebResourceResponse errorResponse) {
    }

    public void onReceivedHttpError(ICustomWebView view, WebResourceRequest request,
                                    com.tencent.smtt.export.external.interfaces.WebResourceResponse errorResponse) {
    }


    /**
     * 来通知主机应用程序加载资源时发生错误。
     *
     * @param view        加载页面的WebView
     * @param request     收到错误的Web资源请求。
     * @param error       通知错误的类型。
     */
    @SuppressLint("NewApi")
    public void onReceivedError(ICustomWebView view, android.webkit.WebResourceRequest request, final WebResourceError error) {
        // Sub-resource failures such as images, scripts and iframes are dropped here. The
        // four-argument overload therefore sees only page-level errors, the same set it receives
        // on its own from the older callback.
        if (request.isForMainFrame()) { // 仅针对主框架回调
            onReceivedError(view,
                    error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    }

    /**
     * 通知主机应用程序加载资源时发生错误。错误本质上是
     * <ul>
     *     <li>
     *        用于远程资源的网络问题,如: an unreachable URL.
     *     </li>
     *     <li>
     *         数据的显示有问题
     *   </li>
     * </ul>
     *
     * @param view        加载页面的WebView
     * @param errorCode   资源加载错误码
     * @param description 错误描述信息
     * @param failingUrl  资源加载出错的url
     */
    public void onReceivedError(ICustomWebView view, int errorCode, String description,
                                String failingUrl) {
    }

    /**
     * The X5 error form does not reach the four-argument overload. It does nothing unless
     * overridden, so the main-frame filter above applies only to the system engine.
     */
    public void onReceivedError(ICustomWebView view, WebResourceRequest request,
                                com.tencent.smtt.export.external.interfaces.WebResourceError error) {
    }



    public void onUnhandledKeyEvent(ICustomWebView view, KeyEvent event) {
    }


    /**
     * By default the form is not posted again, so reloading a page reached by POST does not
     * resubmit it.
     */
    public void onFormResubmission(ICustomWebView view, Message dontResend, Message resend) {
        dontResend.sendToTarget();
    }

    /**
     * By default the redirect chain is stopped. Sending continueMsg instead would follow the
     * redirects; only one of the two messages is sent.
     */
    public void onTooManyRedirects(ICustomWebView view, Message cancelMsg, Message continueMsg) {
        cancelMsg.sendToTarget();
    }

    /**
     * Notify the host application that WebView content will be rendered
     * to the screen.
     *
     * @param view The WebView for which commit occurs.
     * @param url  The URL that will be rendered next.
     */
    public void onPageCommitVisible(ICustomWebView view, String url) {
    }

    /**
     * Notify the host application to update its visited links database.
     *
     * @param view          The WebView that is initiating the callback.
     * @param url           The URL being visited.
     * @param isReload      {@code true} if this URL is being reloaded.
     */
    public void doUpdateVisitedHistory(ICustomWebView view, String url, boolean isReload) {
    }

    /**
     * Notify the host application that the WebView will load the resource
     * specified by the given url.
     *
     * @param view The WebView that is loading the resource.
     * @param url  The url of the resource the WebView will load.
     */
    public void onLoadResource(ICustomWebView view, String url) {
    }
}
