/*
 * Builds and installs the page-navigation client wrapper for a web view. WebViewClientBuilder
 * gathers the settings, and build() hands it to the constructor. The constructor chooses
 * X5WebViewClient for the X5 type or SystemWebViewClient for any other non-null type. The chosen
 * wrapper receives the activity and builder, the out-link listener, the caller's client for the
 * matching engine and an agent client, and is then installed with setAgentWebViewClient. Without
 * both a type and a web view, nothing is created or installed.
 */
package com.valvoza.shop.webcore.webclient;

import android.app.Activity;
import android.webkit.WebViewClient;

import com.valvoza.shop.webcore.ValvoZaWeb;
import com.valvoza.shop.webcore.uicontroller.WebUiController;
import com.valvoza.shop.webcore.webclient.webviewclient.AgentWebViewClient;
import com.valvoza.shop.webcore.webclient.webviewclient.OutLinkCallback;
import com.valvoza.shop.webcore.webclient.webviewclient.SystemWebViewClient;
import com.valvoza.shop.webcore.webclient.webviewclient.X5WebViewClient;
import com.valvoza.shop.webcore.webview.ICustomWebView;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class AgentWebViewClientHolder {

    private WebViewClient systemWebViewClient;
    private com.tencent.smtt.sdk.WebViewClient x5WebViewClient;
    private AgentWebViewClient agentWebViewClient;

    private ICustomWebView webView;

    private WeakReference<Activity> activityRef;
    /**
     * Only one of these two is ever set, depending on the type; neither is exposed by a getter.
     */
    private SystemWebViewClient nativeClient;
    private X5WebViewClient x5Client;
    private ValvoZaWeb.WebViewType webViewType;
    private OutLinkCallback clientListener;

    public AgentWebViewClientHolder(WebViewClientBuilder builder) {

        // The wrappers get the activity straight from builder.activity, not from this reference.
        activityRef = new WeakReference<Activity>(builder.activity);

        systemWebViewClient = builder.systemWebViewClient;
        x5WebViewClient = builder.x5WebViewClient;
        agentWebViewClient = builder.agentWebViewClient;

        webView = builder.webView;
        webViewType = builder.webViewType;
        clientListener = builder.clientListener;

        if (webViewType != null && webView != null) {
            if (webViewType.equals(ValvoZaWeb.WebViewType.X5)) {
                // The activity is passed separately although it is also inside the builder; both
                // arguments come from builder.activity.
                x5Client = new X5WebViewClient(builder.activity, builder);
                x5Client.setOutLinkListener(clientListener);
                // Only the X5-typed client is used here, and systemWebViewClient from the builder
                // is ignored on this path; the reverse holds in the else branch.
                if (x5WebViewClient != null) {
                    x5Client.setDelegateClient(x5WebViewClient);
                }
                // A missing agent is replaced by an empty anonymous AgentWebViewClient, so
                // bindAgent always receives a non-null agent paired with the web view.
                if (agentWebViewClient == null) {
                    agentWebViewClient = new AgentWebViewClient() {};
                    x5Client.bindAgent(agentWebViewClient, webView);
                } else {
                    x5Client.bindAgent(agentWebViewClient, webView);
                }
                webView.setAgentWebViewClient(x5Client);
            } else {
                nativeClient = new SystemWebViewClient(builder.activity, builder);
                nativeClient.setOutLinkListener(clientListener);
                if (systemWebViewClient != null) {
                    nativeClient.setDelegateClient(systemWebViewClient);
                }

                if (agentWebViewClient == null) {
                    agentWebViewClient = new AgentWebViewClient() {};
                    nativeClient.bindAgent(agentWebViewClient, webView);
                } else {
                    nativeClient.bindAgent(agentWebViewClient, webView);
                }
                // Installed after the listener, delegate and agent are bound, so the web view
                // receives a fully wired wrapper.
                webView.setAgentWebViewClient(nativeClient);

            }
        }
    }

    /**
     * Unlike the chrome builder, the three client fields here are public; uiController is not read
     * by the holder and reaches the wrappers only through the builder.
     */
    public static class WebViewClientBuilder implements Serializable {
        public Activity activity;

        public WebViewClient systemWebViewClient;
        public com.tencent.smtt.sdk.WebViewClient x5WebViewClient;
        public AgentWebViewClient agentWebViewClient;
        public WebUiController uiController;

        public ICustomWebView webView;
        public ValvoZaWeb.WebViewType webViewType;
        private OutLinkCallback clientListener;

        public WebViewClientBuilder setUiController(WebUiController uiController) {
            this.uiController = uiController;
            return this;
        }

        public WebViewClientBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public WebViewClientBuilder setSystemWebViewClient(WebViewClient systemWebViewClient) {
            this.systemWebViewClient = systemWebViewClient;
            return this;
        }

        public WebViewClientBuilder setX5WebViewClient(com.tencent.smtt.sdk.WebViewClient x5WebViewClient) {
            this.x5WebViewClient = x5WebViewClient;
            return this;
        }

        public WebViewClientBuilder setAgentWebViewClient(AgentWebViewClient agentWebViewClient) {
            this.agentWebViewClient = agentWebViewClient;
            return this;
        }

        public WebViewClientBuilder setWebView(ICustomWebView webView) {
            this.webView = webView;
            return this;
        }

        public WebViewClientBuilder setWebViewType(ValvoZaWeb.WebViewType webViewType) {
            this.webViewType = webViewType;
            return this;
        }

        public WebViewClientBuilder setClientListener(OutLinkCallback clientListener) {
            this.clientListener = clientListener;
            return this;
        }

        /**
         * Every call creates a new holder and installs another wrapper on the same web view.
         */
        public AgentWebViewClientHolder build() {
            return new AgentWebViewClientHolder(this);
        }
    }

}
