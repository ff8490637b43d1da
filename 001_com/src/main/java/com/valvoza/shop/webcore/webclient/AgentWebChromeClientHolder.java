/*
 * Builds the chrome-client wrapper for a web view and installs it. WebChromeClientBuilder collects
 * the settings, and build() passes the builder to the constructor. The constructor picks
 * PlainChromeClient for the X5 type or FullscreenChromeClient for any other non-null type. It
 * attaches the title listener, the caller's client for that engine and an agent client to the
 * wrapper, then installs it with setAgentWebChromeClient. Both wrappers also receive the whole
 * builder, so its flags and UI controllers reach them at construction.
 */
package com.valvoza.shop.webcore.webclient;

import android.app.Activity;
import android.webkit.WebChromeClient;

import com.valvoza.shop.webcore.ValvoZaWeb;
import com.valvoza.shop.webcore.uicontroller.ProgressListener;
import com.valvoza.shop.webcore.uicontroller.WebUiController;
import com.valvoza.shop.webcore.webclient.webchromeclient.AgentChromeClient;
import com.valvoza.shop.webcore.webclient.webchromeclient.FullscreenChromeClient;
import com.valvoza.shop.webcore.webclient.webchromeclient.PlainChromeClient;
import com.valvoza.shop.webcore.webclient.webchromeclient.TitleListener;
import com.valvoza.shop.webcore.webview.ICustomWebView;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class AgentWebChromeClientHolder {

    private WebChromeClient systemChromeClient;
    private com.tencent.smtt.sdk.WebChromeClient x5ChromeClient;
    private AgentChromeClient agentChromeClient;

    private ICustomWebView webView;
    /**
     * A weak reference does not by itself keep the activity from being collected; the wrappers get
     * the activity from the builder, not from here.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Set only on the non-X5 path; it stays null for X5 or when the type or web view is missing,
     * and getNativeClient returns it as is.
     */
    private FullscreenChromeClient nativeClient;
    private PlainChromeClient x5Client;
    private ValvoZaWeb.WebViewType webViewType;
    private TitleListener clientListener;

    public AgentWebChromeClientHolder(WebChromeClientBuilder builder) {

        activityRef = new WeakReference<Activity>(builder.activity);

        systemChromeClient = builder.systemChromeClient;
        x5ChromeClient = builder.x5ChromeClient;
        agentChromeClient = builder.agentChromeClient;

        webView = builder.webView;
        webViewType = builder.webViewType;
        clientListener = builder.clientListener;

        // If either value is null, no wrapper is created and nothing is installed on the web view;
        // the holder then carries only the copied fields.
        if (webViewType != null && webView != null) {
            if (webViewType.equals(ValvoZaWeb.WebViewType.X5)) {
                x5Client = new PlainChromeClient(builder);
                x5Client.setTitleListener(clientListener);
                // Only the X5 engine's client is used on this path; a system WebChromeClient set
                // on the builder is ignored here, and the X5 one is ignored on the other path.
                if (x5ChromeClient != null) {
                    x5Client.setChromeClient(x5ChromeClient);
                }
                // With no agent given, an empty anonymous AgentChromeClient is created and stored
                // in the field, so the wrapper always receives a non-null agent paired with the
                // web view; both branches make the same call.
                if (agentChromeClient == null) {
                    agentChromeClient = new AgentChromeClient() {};
                    x5Client.setAgent(agentChromeClient, webView);
                } else {
                    x5Client.setAgent(agentChromeClient, webView);
                }
                // Installation comes last, after the listener, the caller's client and the agent
                // are attached, so the web view receives a fully wired wrapper.
                webView.setAgentWebChromeClient(x5Client);
            } else {
                nativeClient = new FullscreenChromeClient(builder);
                nativeClient.setTitleListener(clientListener);
                // The delegate is attached only when one was supplied; otherwise the wrapper keeps
                // whatever delegate it starts with.
                if (systemChromeClient != null) {
                    nativeClient.setDelegateChromeClient(systemChromeClient);
                }

                if (agentChromeClient == null) {
                    agentChromeClient = new AgentChromeClient() {};
                    nativeClient.setAgentChromeClient(agentChromeClient, webView);
                } else {
                    nativeClient.setAgentChromeClient(agentChromeClient, webView);
                }
                webView.setAgentWebChromeClient(nativeClient);

            }
        }
    }


    /**
     * Returns null when the X5 wrapper was chosen or when no wrapper was built.
     */
    public FullscreenChromeClient getNativeClient() {
        return nativeClient;
    }

    /**
     * Fluent builder: each setter stores one value and returns the same instance so calls can be
     * chained before build(). The three client fields and the listener are private but still
     * readable by the enclosing holder, because this is a nested class.
     */
    public static class WebChromeClientBuilder implements Serializable {
        public Activity activity;

        private WebChromeClient systemChromeClient;
        private com.tencent.smtt.sdk.WebChromeClient x5ChromeClient;
        private AgentChromeClient agentChromeClient;

        /**
         * needsReload, disableBack, showProgress and the two UI controllers are not read by the
         * holder itself; they reach the wrappers only through the builder passed to their
         * constructors, and they default to false or null when unset.
         */
        public boolean needsReload;
        public boolean disableBack;
        public boolean showProgress;
        public ProgressListener pageUiController;
        public WebUiController uiController;

        public ICustomWebView webView;
        public ValvoZaWeb.WebViewType webViewType;

        private TitleListener clientListener;

        public WebChromeClientBuilder setNeedsReload(boolean needsReload) {
            this.needsReload = needsReload;
            return this;
        }

        public WebChromeClientBuilder setDisableBack(boolean disableBack) {
            this.disableBack = disableBack;
            return this;
        }

        public WebChromeClientBuilder setShowProgress(boolean showProgress) {
            this.showProgress = showProgress;
            return this;
        }

        public WebChromeClientBuilder setPageUiController(ProgressListener pageUiController) {
            this.pageUiController = pageUiController;
            return this;
        }


        public WebChromeClientBuilder setUiController(WebUiController uiController) {
            this.uiController = uiController;
            return this;
        }


        public WebChromeClientBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public WebChromeClientBuilder setSystemChromeClient(WebChromeClient systemChromeClient) {
            this.systemChromeClient = systemChromeClient;
            return this;
        }

        public WebChromeClientBuilder setX5ChromeClient(com.tencent.smtt.sdk.WebChromeClient x5ChromeClient) {
            this.x5ChromeClient = x5ChromeClient;
            return this;
        }

        public WebChromeClientBuilder setAgentChromeClient(AgentChromeClient agentChromeClient) {
            this.agentChromeClient = agentChromeClient;
            return this;
        }

        public WebChromeClientBuilder setWebView(ICustomWebView webView) {
            this.webView = webView;
            return this;
        }

        public WebChromeClientBuilder setWebViewType(ValvoZaWeb.WebViewType webViewType) {
            this.webViewType = webViewType;
            return this;
        }

        public WebChromeClientBuilder setClientListener(TitleListener clientListener) {
            this.clientListener = clientListener;
            return this;
        }

        /**
         * Each call creates a new holder and installs another wrapper on the same web view.
         */
        public AgentWebChromeClientHolder build() {
            return new AgentWebChromeClientHolder(this);
        }
    }

}
