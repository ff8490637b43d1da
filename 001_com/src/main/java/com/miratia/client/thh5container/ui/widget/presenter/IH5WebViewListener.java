/*
 * Receives page-load start and finish events and the page title from a web view, plus a
 * method-string call shared with MiratiaWebViewJsListener.
 */
package com.miratia.client.thh5container.ui.widget.presenter;

import com.alipay.android.hackbyte.ClassVerifier;

public interface IH5WebViewListener {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    void onLoadStart();
    void onLoadFinished();
    void onReceivedTitle(String title);
    void jsCallVersionCodeNum(String method);
}
