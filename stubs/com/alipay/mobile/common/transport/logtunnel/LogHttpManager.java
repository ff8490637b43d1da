// Stand-in for the mPaaS transport class com.alipay.mobile.common.transport.logtunnel.LogHttpManager:
// the HTTP channel of the log uploader, here a plain Apache HttpClient.
package com.alipay.mobile.common.transport.logtunnel;

import android.content.Context;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.HttpClientBuilder;

public class LogHttpManager {
    private final Context context;
    private final HttpClient httpClient;

    public LogHttpManager(Context context) {
        this.context = context;
        this.httpClient = HttpClientBuilder.create().build();
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        return httpClient.execute(request);
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }
}
