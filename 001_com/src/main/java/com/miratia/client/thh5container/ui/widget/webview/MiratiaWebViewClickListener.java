/*
 * Callback for long presses on the web view, given hit-test type and extra.
 */
package com.miratia.client.thh5container.ui.widget.webview;

/**
 * webview 点击事件的处理
 */
public interface MiratiaWebViewClickListener {
    boolean onLongClick(int htvType, String url);

}
