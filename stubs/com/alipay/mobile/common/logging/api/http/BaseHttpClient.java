// Stand-in for the mPaaS logging class com.alipay.mobile.common.logging.api.http.BaseHttpClient:
// the HTTP client the log uploader uses; the app supplies the implementation.
package com.alipay.mobile.common.logging.api.http;

import android.content.Context;

import java.net.URL;
import java.util.Map;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

public abstract class BaseHttpClient {
    protected String mUrl;
    protected Context mContext;

    public BaseHttpClient() {
    }

    public BaseHttpClient(String url, Context context) {
        this.mUrl = url;
        this.mContext = context;
    }

    public abstract void setUrl(String url);

    public abstract void setContext(Context context);

    public abstract HttpRequest getRequest();

    public abstract HttpResponse getResponse();

    public abstract long getRequestLength();

    public abstract int getResponseCode();

    public abstract String getResponseContent();

    public abstract long getResponseLength();

    public abstract URL getURL();

    public abstract HttpHost getProxyHost();

    public abstract void closeStreamForNextExecute();

    public abstract HttpResponse synchronousRequestByGET(Map<String, String> params);

    public abstract HttpResponse synchronousRequestByPOST(byte[] body, Map<String, String> headers);
}
