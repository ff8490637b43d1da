/*
 * Routes each callback of the com.tencent.smtt.sdk WebViewClient the same way as the
 * android.webkit delegate: a plain client from setDelegateClient wins when non-null, then an
 * AgentWebViewClient bound through bindAgent, then the superclass default. The agent always
 * receives the ICustomWebView stored by bindAgent rather than the view argument. With an agent
 * present, onPageStarted and the request-based onReceivedError also run the superclass afterwards,
 * while every other void callback skips it. Agent overloads that take com.tencent.smtt types are
 * separate methods from their android.webkit twins, so overriding one does not change the other.
 */
package com.valvoza.shop.webcore.webclient.webviewclient;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.KeyEvent;

import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.valvoza.shop.webcore.webview.ICustomWebView;

/**
 * X5 web 客户端代理类
 */
public class TbsWebViewClientDelegate extends WebViewClient {
    /**
     * Wrapper given to agent callbacks in place of the view argument; only bindAgent sets it.
     */
    protected ICustomWebView webView;

    /**
     * When non-null it takes precedence over the agent in every callback.
     */
    private WebViewClient delegateClient;
    private AgentWebViewClient agentClient;

    public void setDelegateClient(WebViewClient delegateClient) {
        this.delegateClient = delegateClient;
    }

    /**
     * Stores the agent and the wrapper as a pair. Until this is called, agentClient is null, and
     * callbacks fall back to the superclass unless a delegate client is set.
     */
    public void bindAgent(AgentWebViewClient agentWebViewClient, ICustomWebView webView){

        this.agentClient = agentWebViewClient;
        this.webView = webView;

    }


    /**
     * The agent's overload for this request type reduces it to a URL string and uses the String
     * overload, which returns false by default.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        if (delegateClient != null) {
            return delegateClient.shouldOverrideUrlLoading(view, request);
        }

        if (agentClient != null) {
            return agentClient.shouldOverrideUrlLoading(webView, request);
        }

        return super.shouldOverrideUrlLoading(view, request);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (delegateClient != null)
            return delegateClient.shouldOverrideUrlLoading(view, url);
        if (agentClient != null)
            return agentClient.shouldOverrideUrlLoading(webView, url);

        return super.shouldOverrideUrlLoading(view, url);
    }


    @Override
    public void onPageStarted(WebView webview, String url, Bitmap favicon) {

        if (delegateClient != null) {
            delegateClient.onPageStarted(webview, url, favicon);
            return;
        }
        // There is no early return here, so the superclass onPageStarted also runs after the agent
        // and both see the page start.
        if (agentClient != null)
            agentClient.onPageStarted(webView, url, favicon);
        super.onPageStarted(webview, url, favicon);
    }


    @Override
    public void onPageFinished(WebView webview, String url) {
        if (delegateClient != null) {
            delegateClient.onPageFinished(webview, url);
            return;
        }
        if (agentClient != null)
            agentClient.onPageFinished(webView, url);
        else
            super.onPageFinished(webview, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (delegateClient != null) {
            delegateClient.onReceivedError(view, request, error);
            return;
        }
        // The agent's com.tencent.smtt overload is empty by default and, unlike its android.webkit
        // twin, has no main-frame filter. The superclass handler runs after it as well.
        if (agentClient != null)
            agentClient.onReceivedError(webView, request, error);

        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        if (delegateClient != null) {
            delegateClient.onReceivedError(view, errorCode, description, failingUrl);
            return;
        }

        if (agentClient != null)
            agentClient.onReceivedError(webView, errorCode, description, failingUrl);
        else
            super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (delegateClient != null) {
            delegateClient.onReceivedHttpError(view, request, errorResponse);
            return;
        }

        if (agentClient != null)
            agentClient.onReceivedHttpError(webView, request, errorResponse);
        else
            super.onReceivedHttpError(view, request, errorResponse);
    }

    /**
     * The agent's default cancels the handler on any SSL error, so the load stops.
     */
    @Override
    public void onReceivedSslError(WebView webview, SslErrorHandler handler, SslError error) {
        if (delegateClient != null) {
            delegateClient.onReceivedSslError(webview, handler, error);
            return;
        }

        if (agentClient != null)
            agentClient.onReceivedSslError(webView, handler, error);
        else
            super.onReceivedSslError(webview, handler, error);
    }

    /**
     * The agent's default cancels the request, so no credentials are supplied.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                          String host,
                                          String realm) {

        if (delegateClient != null) {
            delegateClient.onReceivedHttpAuthRequest(view, handler, host, realm);
            return;
        }

        if (agentClient != null)
            agentClient.onReceivedHttpAuthRequest(webView, handler, host, realm);
        else
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }


    /**
     * The agent's default cancels the certificate request.
     */
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {

        if (delegateClient != null) {
            delegateClient.onReceivedClientCertRequest(view, request);
            return;
        }

        if (agentClient != null)
            agentClient.onReceivedClientCertRequest(webView, request);
        else
            super.onReceivedClientCertRequest(view, request);

    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm,
                                       String account,
                                       String args) {
        if (delegateClient != null) {
            delegateClient.onReceivedLoginRequest(view, realm, account, args);
            return;
        }

        if (agentClient != null)
            agentClient.onReceivedLoginRequest(webView, realm, account, args);
        else
            super.onReceivedLoginRequest(view, realm, account, args);

    }

    /**
     * Resolves to the agent's com.tencent.smtt overload, which returns null by default and does
     * not fall back to the URL-based overloads. A null response lets the WebView load the resource
     * itself.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        if (delegateClient != null) {
            return delegateClient.shouldInterceptRequest(view, request);
        }

        if (agentClient != null) {
            return agentClient.shouldInterceptRequest(webView, request);
        }

        return super.shouldInterceptRequest(view, request);
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        if (delegateClient != null) {
            return delegateClient.shouldInterceptRequest(view, url);
        }

        // Calls the agent's one-argument overload, which gets only the URL and no view, and
        // returns null by default. The agent's (ICustomWebView, String) overload returns the
        // android.webkit response type, which does not match this method's return type.
        if (agentClient != null) {
            return agentClient.shouldInterceptRequest(url);
        }

        return super.shouldInterceptRequest(view, url);
    }

    /**
     * The agent's default of false leaves the key event to the WebView.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {

        if (delegateClient != null) {
            return delegateClient.shouldOverrideKeyEvent(view, event);
        }

        if (agentClient != null) {
            return agentClient.shouldOverrideKeyEvent(webView, event);
        }

        return super.shouldOverrideKeyEvent(view, event);
    }


    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {

        if (delegateClient != null) {
            delegateClient.onUnhandledKeyEvent(view, event);
            return;
        }
        // From here on, an agent ends the call. The superclass handler is then skipped for
        // unhandled keys, resource loads, redirects, form resubmission, history updates and scale
        // changes.
        if (agentClient != null) {
            agentClient.onUnhandledKeyEvent(webView, event);
            return;

        }

        super.onUnhandledKeyEvent(view, event);
    }


    @Override
    public void onLoadResource(WebView view, String s) {

        if (delegateClient != null) {
            delegateClient.onLoadResource(view, s);
            return;
        }

        if (agentClient != null) {
            agentClient.onLoadResource(webView, s);
            return;

        }

        super.onLoadResource(view, s);
    }

    /**
     * The agent's default sends cancelMsg, which stops the redirect chain.
     */
    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {

        if (delegateClient != null) {
            delegateClient.onTooManyRedirects(view, cancelMsg, continueMsg);
            return;
        }

        if (agentClient != null) {
            agentClient.onTooManyRedirects(webView, cancelMsg, continueMsg);
            return;

        }

        super.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    /**
     * The agent's default sends dontResend, so the form data is not posted again.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        if (delegateClient != null) {
            delegateClient.onFormResubmission(view, dontResend, resend);
            return;
        }

        if (agentClient != null) {
            agentClient.onFormResubmission(webView, dontResend, resend);
            return;

        }

        super.onFormResubmission(view, dontResend, resend);
    }

    /**
     * s is the visited URL and b the reload flag; both reach the agent unchanged.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String s, boolean b) {

        if (delegateClient != null) {
            delegateClient.doUpdateVisitedHistory(view, s, b);
            return;
        }
        if (agentClient != null) {
            agentClient.doUpdateVisitedHistory(webView, s, b);
            return;

        }

        super.doUpdateVisitedHistory(view, s, b);
    }

    /**
     * The agent's default ignores the scale change, and returning after it keeps the superclass
     * handler from also running.
     */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        if (delegateClient != null) {
            delegateClient.onScaleChanged(view, oldScale, newScale);
            return;
        }

        if (agentClient != null) {
            agentClient.onScaleChanged(webView, oldScale, newScale);
            return;

        }

        super.onScaleChanged(view, oldScale, newScale);
    }
}
