/*
 * Routes page-loading requests (URL, POST, raw data, reload, stop) to the agent-specific methods
 * of an ICustomWebView, and calls the web view only after ThreadUtils.isMainThread reports true.
 * Every public method checks this first. If the check fails, the method wraps a call to itself
 * with the same final arguments in a Runnable, hands it to ThreadUtils.runOnMainThread and
 * returns. The web view given at construction is the only state.
 */
package com.valvoza.shop.webcore.urlloader;

import com.valvoza.shop.webcore.utils.ThreadUtils;
import com.valvoza.shop.webcore.webview.ICustomWebView;

import java.util.Map;

public class AgentUrlLoader implements IUrlLoader {

    private ICustomWebView webView;

    /**
     * The web view is not null-checked here; a null one fails only when a call reaches the branch
     * that uses it.
     */
    public AgentUrlLoader(ICustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public void loadUrl(String url) {
        // Passing null headers leads to the plain one-argument loadAgentUrl call below.
        loadUrl(url, null);
    }

    @Override
    public void loadUrl(final String url, final Map<String, String> additionalHttpHeaders) {
        // The parameters are final so the anonymous Runnable can capture them; the method returns
        // right after posting, so the caller does not wait for the load to start.
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    loadUrl(url, additionalHttpHeaders);
                }
            });
            return;
        }
        // Null and empty header maps are treated alike: both choose the one-argument loadAgentUrl,
        // so an empty map never reaches the headers overload.
        if (additionalHttpHeaders == null || additionalHttpHeaders.isEmpty())
            webView.loadAgentUrl(url);
        else
            webView.loadAgentUrl(url, additionalHttpHeaders);

    }

    @Override
    public void reload() {
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    reload();
                }
            });
            return;
        }
        webView.reloadAgent();
    }

    @Override
    public void stopLoading() {
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    stopLoading();
                }
            });
            return;
        }
        webView.stopLoadingAgent();
    }

    @Override
    public void postUrl(final String url, final byte[] postData) {
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    postUrl(url, postData);
                }
            });
            return;
        }
        webView.postUrlAgent(url, postData);
    }

    @Override
    public void loadData(final String data, final String mimeType, final String encoding) {
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    loadData(data, mimeType, encoding);
                }
            });
            return;
        }
        webView.loadDataAgent(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(final String baseUrl, final String data, final String mimeType, final String encoding, final String historyUrl) {
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
                }
            });
            return;
        }
        webView.loadDataWithBaseURLAgent(baseUrl, data, mimeType, encoding, historyUrl);
    }

}
