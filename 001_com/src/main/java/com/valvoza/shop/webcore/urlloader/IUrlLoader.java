/*
 * Declares the load calls of one web view: URL loads with or without extra headers, reload, stop,
 * a POST with a raw body, and inline data with or without a base URL.
 */
package com.valvoza.shop.webcore.urlloader;

import java.util.Map;

/**
 * Load calls of one web view.
 */
public interface IUrlLoader {

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> additionalHttpHeaders);

    void reload();

    void stopLoading();

    void postUrl(String url, byte[] postData);

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
}
