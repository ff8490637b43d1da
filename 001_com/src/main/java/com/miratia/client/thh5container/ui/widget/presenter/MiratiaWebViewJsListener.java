/*
 * Single-method callback taking a method string; IH5WebViewListener declares the same signature,
 * so one class can serve both.
 */
package com.miratia.client.thh5container.ui.widget.presenter;

import com.alipay.android.hackbyte.ClassVerifier;

public interface MiratiaWebViewJsListener {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    public void jsCallVersionCodeNum(String method);
}
