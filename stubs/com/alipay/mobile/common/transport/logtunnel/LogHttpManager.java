// Stand-in for the mPaaS transport class com.alipay.mobile.common.transport.logtunnel.LogHttpManager:
// the HTTP channel of the log uploader, here a plain Apache HttpClient (httpclient 4.5) that speaks
// plain HTTP only. Its default builder is not used: it loads httpclient's SSL socket factory, whose
// static setup fails against the older org.apache.http.conn.ssl classes the Android platform has.
package com.alipay.mobile.common.transport.logtunnel;

import android.content.Context;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

public class LogHttpManager {
    private final Context context;
    private final HttpClient httpClient;

    public LogHttpManager(Context context) {
        this.context = context;
        this.httpClient = HttpClientBuilder.create()
                .setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
                .build();
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        return httpClient.execute(request);
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }
}
