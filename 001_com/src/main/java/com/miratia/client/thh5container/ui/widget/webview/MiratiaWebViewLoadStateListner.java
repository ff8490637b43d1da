/*
 * Callbacks for a page load's start, its finish, and each resource load, given a host string.
 */
package com.miratia.client.thh5container.ui.widget.webview;

public interface MiratiaWebViewLoadStateListner {

    public void onLoadStart();

    public void onLoadFinished();

    public void onLoadResource(String host);
}
