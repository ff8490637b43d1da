/*
 * Routes each android.webkit WebViewClient callback to one of two handlers, chosen afresh on every
 * call. A plain WebViewClient set through setDelegateClient wins whenever it is non-null.
 * Otherwise an AgentWebViewClient bound through bindAgent handles the callback, and with neither
 * set the WebViewClient default runs. The delegate receives the platform WebView it was called
 * with, while the agent receives the ICustomWebView stored by bindAgent, so agent code sees the
 * wrapper rather than the raw view. The class is declared abstract, so only a subclass can be
 * registered with a WebView.
 */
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
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvoza.shop.webcore.webview.ICustomWebView;

public abstract class SystemWebViewClientDelegate extends WebViewClient {
    /**
     * Wrapper handed to every agent callback in place of the platform view; only bindAgent sets
     * it, and it is protected so subclasses can read it.
     */
    protected ICustomWebView webView;

    /**
     * When non-null it takes every callback exclusively, so a bound agent is skipped; setting it
     * back to null hands control to the agent again from the next callback on.
     */
    private WebViewClient delegateClient;
    /**
     * Second choice after delegateClient. Its default methods cancel SSL errors, HTTP auth and
     * client-certificate requests, and send the cancel or don't-resend message.
     */
    private AgentWebViewClient agentClient;

    public void setDelegateClient(WebViewClient delegateClient) {
        this.delegateClient = delegateClient;
    }

    /**
     * Stores the agent and the wrapper together, so agent callbacks always get the view bound with
     * that agent.
     */
    public void bindAgent(AgentWebViewClient agentWebViewClient, ICustomWebView webView) {
        this.agentClient = agentWebViewClient;
        this.webView = webView;
    }

    /**
     * The agent's android.webkit overload reduces the request to its URL string and calls its
     * String overload. That overload returns false by default, so the page loads normally unless a
     * subclass overrides it.
     */
    @SuppressLint("NewApi")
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


    /**
     * With an agent bound, the superclass default is skipped, so only the agent sees the page
     * start.
     */
    @Override
    public void onPageStarted(WebView webview, String url, Bitmap favicon) {
        if (delegateClient != null) {
            delegateClient.onPageStarted(webview, url, favicon);
            return;
        }
        if (agentClient != null)
            agentClient.onPageStarted(webView, url, favicon);
        else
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

    /**
     * The agent's version forwards only main-frame errors to its int-code overload, passing the
     * error code, the description text and the request URL. Subresource errors go no further by
     * default.
     */
    @SuppressLint("NewApi")
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (delegateClient != null) {
            delegateClient.onReceivedError(view, request, error);
            return;
        }
        if (agentClient != null)
            agentClient.onReceivedError(webView, request, error);
        else
            super.onReceivedError(view, request, error);
    }

    /**
     * Older-style callback; the agent receives the code, description and failing URL unchanged.
     */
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

    @SuppressLint("NewApi")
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
     * The agent's default calls handler.cancel(), so a page with a certificate error stops loading
     * unless a subclass overrides it.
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
     * By default the agent cancels the authentication request, so no credentials are supplied.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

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
     * The agent's default cancels the request, so no client certificate is presented.
     */
    @SuppressLint("NewApi")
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
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {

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
     * The agent turns the request into its URL string and calls its String overload, which returns
     * null by default. A null response makes the WebView fetch the resource itself.
     */
    @SuppressLint("NewApi")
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

    /**
     * Same null-by-default path as above, reached directly with a URL.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        if (delegateClient != null) {
            return delegateClient.shouldInterceptRequest(view, url);
        }

        if (agentClient != null) {
            return agentClient.shouldInterceptRequest(webView, url);
        }

        return super.shouldInterceptRequest(view, url);
    }

    /**
     * Returning true claims the key event; the agent's default of false leaves the event to the
     * WebView.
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
        // Unlike the other void callbacks here, an agent does not stop the superclass call. The
        // agent runs first and super.onUnhandledKeyEvent follows; only a delegate client skips the
        // superclass.
        if (agentClient != null) {
            agentClient.onUnhandledKeyEvent(webView, event);
        }

        super.onUnhandledKeyEvent(view, event);
    }


    @Override
    public void onLoadResource(WebView view, String url) {


        if (delegateClient != null) {
            delegateClient.onLoadResource(view, url);
            return;
        }

        if (agentClient != null) {
            agentClient.onLoadResource(webView, url);
        } else
            super.onLoadResource(view, url);
    }

    @SuppressLint("NewApi")
    @Override
    public void onPageCommitVisible(WebView view, String url) {


        if (delegateClient != null) {
            delegateClient.onPageCommitVisible(view, url);
            return;
        }

        if (agentClient != null) {
            agentClient.onPageCommitVisible(webView, url);
        } else
            super.onPageCommitVisible(view, url);
    }


    /**
     * The agent's default sends cancelMsg, so the redirect chain is abandoned rather than
     * followed.
     */
    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {


        if (delegateClient != null) {
            delegateClient.onTooManyRedirects(view, cancelMsg, continueMsg);
            return;
        }

        if (agentClient != null) {
            agentClient.onTooManyRedirects(webView, cancelMsg, continueMsg);
        } else
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
    }


    /**
     * The agent's default sends dontResend, so the form data is not submitted again.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {

        if (delegateClient != null) {
            delegateClient.onFormResubmission(view, dontResend, resend);
            return;
        }

        if (agentClient != null) {
            agentClient.onFormResubmission(webView, dontResend, resend);
        } else
            super.onFormResubmission(view, dontResend, resend);
    }

    /**
     * isReload is passed through unchanged, so the agent can tell a reload from a new visit.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

        if (delegateClient != null) {
            delegateClient.doUpdateVisitedHistory(view, url, isReload);
            return;
        }

        if (agentClient != null) {
            agentClient.doUpdateVisitedHistory(webView, url, isReload);
        } else
            super.doUpdateVisitedHistory(view, url, isReload);
    }

    /**
     * Both scale values are passed through as given; the agent's default does nothing with them.
     */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        if (delegateClient != null) {
            delegateClient.onScaleChanged(view, oldScale, newScale);
            return;
        }

        if (agentClient != null) {
            agentClient.onScaleChanged(webView, oldScale, newScale);
        } else
            super.onScaleChanged(view, oldScale, newScale);
    }
}
