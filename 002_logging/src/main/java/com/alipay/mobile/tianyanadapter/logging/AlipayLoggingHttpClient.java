/*
 * Sends log traffic over HTTP through one process-wide LogHttpManager, and keeps the last request
 * and response so the base class can read their status, content and lengths. Each synchronous GET
 * or POST first calls closeStreamForNextExecute to abort the previous request and close its
 * response stream. It then builds a new request against the stored url, sets the
 * downgradeHttpsHost parameter and executes it. Any failure clears both fields again and is
 * rethrown as IllegalStateException.
 */
package com.alipay.mobile.tianyanadapter.logging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.common.logging.api.http.BaseHttpClient;
import com.alipay.mobile.common.logging.util.NetUtil;
import com.alipay.mobile.common.transport.logtunnel.LogHttpManager;
import com.alipay.mobile.common.transport.utils.TransportEnvUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;

public class AlipayLoggingHttpClient extends BaseHttpClient {

	private static final String TAG = "AlipayLoggingHttpClient";

	/** Log server host; the system property "logging.server.host" points it elsewhere. */
	private static final String LOG_SERVER_HOST = System.getProperty("logging.server.host", "mdap.alipay.com");

	private HttpRequest request;

	private HttpResponse response;

	private Context context;

	private String url;

	/**
	 * Shared by every instance and created once by initHttpManager; volatile so the double-checked
	 * lock in that method publishes it fully to other threads.
	 */
	private static volatile LogHttpManager httpManager;

	public AlipayLoggingHttpClient(String url, Context context) {
		super(url, context);
		this.context = context;
		this.url = url;
	}

	/**
	 * Leaves url and context null, so setUrl and setContext have to be called before getURL,
	 * getProxyHost or any request.
	 */
	public AlipayLoggingHttpClient() {
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public HttpRequest getRequest() {
		return request;
	}

	@Override
	public HttpResponse getResponse() {
		return response;
	}

	@Override
	public long getRequestLength() {
		// Only a POST carries a body here; a GET, no request at all, or a failure yields -1.
		if (this.request instanceof HttpPost) {
			try {
				HttpPost httpPost = (HttpPost) this.request;
				HttpEntity entity = httpPost.getEntity();
				if (entity != null) {
					return entity.getContentLength();
				}
			} catch (Throwable e) {
				Log.w(TAG, e);
			}
		}
		return -1;
	}

	@Override
	public int getResponseCode() {
		// Stays -1 when there is no response yet, no status line, or reading it fails.
		int responseCode = -1;
		if (this.response != null) {
			try {
				StatusLine statusLine = this.response.getStatusLine();
				if (statusLine != null) {
					responseCode = statusLine.getStatusCode();
				}
			} catch (Throwable e) {
				Log.w(TAG, e);
			}
		}
		return responseCode;
	}

	@Override
	public String getResponseContent() {
		String responseContent = null;
		if (this.response != null) {
			try {
				HttpEntity httpEntity = this.response.getEntity();
				if (httpEntity != null) {
					// Reads the whole entity into a string; a non-repeatable entity can be read
					// only once, so a later call may fail and return null.
					responseContent = EntityUtils.toString(httpEntity);
				}
			} catch (Throwable e) {
				Log.w(TAG, e);
			}
		}
		return responseContent;

	}

	@Override
	public long getResponseLength() {
		if (this.response != null) {
			try {
				HttpEntity httpEntity = this.response.getEntity();
				if (httpEntity != null) {
					return httpEntity.getContentLength();
				}
			} catch (Throwable e) {
				Log.w(TAG, e);
			}
		}
		return -1;
	}

	@Override
	public URL getURL() {
		URL urlObj = null;
		if (!TextUtils.isEmpty(url)) {
			try {
				urlObj = new URL(url);
			} catch (Throwable e) {
				Log.w(TAG, e);
			}
		}
		return urlObj;
	}

	public HttpHost getUrlHost() {
		URL urlObj = getURL();
		if (urlObj == null) {
			return null;
		}
		String host = urlObj.getHost();
		if (TextUtils.isEmpty(host)) {
			return null;
		}
		String protocolName = urlObj.getProtocol();
		if (TextUtils.isEmpty(protocolName)) {
			return null;
		}
		int port;
		if ("https".equalsIgnoreCase(protocolName)) {
			port = 443;
		} else {
			port = 80;
		}
		HttpHost httpHostObj = null;
		try {
			httpHostObj = new HttpHost(host, port, protocolName);
		} catch (Throwable e) {
			Log.w(TAG, e);
		}
		return httpHostObj;
	}

	@Override
	public HttpHost getProxyHost() {
		// First check
		NetworkInfo netWorkInfo = NetUtil.getActiveNetworkInfo(context);
		// A proxy is used only on an available mobile network; Wi-Fi and other types connect
		// directly.
		if (netWorkInfo == null || !netWorkInfo.isAvailable()) {
			return null;
		}
		if (netWorkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
			return null;
		}
		HttpHost httpHostObj = null;
		try {
			String host = Proxy.getDefaultHost();
			if (TextUtils.isEmpty(host)) {
				return null;
			}
			int port = Proxy.getDefaultPort();
			httpHostObj = new HttpHost(host, port);
		} catch (Throwable e) {
			Log.w(TAG, e);
		}
		return httpHostObj;
	}

	@Override
	public void closeStreamForNextExecute() {
		// Aborting releases the connection of an unfinished request; errors are ignored, because
		// the only goal is to reset state for the next call.
		if (this.request != null) {
			try {
				if (this.request instanceof HttpGet) {
					HttpGet httpGet = (HttpGet) this.request;
					httpGet.abort();
				} else if (this.request instanceof HttpPost) {
					HttpPost httpPost = (HttpPost) this.request;
					httpPost.abort();
				}
			} catch (Throwable e) {
			}
			this.request = null;
		}

		if (this.response != null) {
			try {
				HttpEntity httpEntity = this.response.getEntity();
				if (httpEntity != null) {
					InputStream is = httpEntity.getContent();
					if (is != null) {
						is.close();
					}
				}
			} catch (Throwable e) {
			}
			this.response = null;
		}
	}

	@Override
	public HttpResponse synchronousRequestByGET(Map<String, String> headers) {
		// First close
		closeStreamForNextExecute();
		try {
			// The map named headers becomes the query string here, not HTTP headers: NetUtil's
			// output is appended after '?', and an empty result leaves the url unchanged.
			String paramStr = NetUtil.formatParamStringForGET(headers);
			String url = null;
			if (TextUtils.isEmpty(paramStr)) {
				url = this.url;
			} else {
				url = this.url + "?" + paramStr;
			}
			this.request = new HttpGet(url);
			this.request.addHeader("Content-type", "text/xml");

			HttpParams params = this.request.getParams();
			if (params != null) {
				params.setParameter("downgradeHttpsHost", LOG_SERVER_HOST);
			} else {
				Log.w(TAG, "HttpParams is null");
			}

			initHttpManager();
			// If initHttpManager could not build the manager, httpManager is still null; the
			// resulting exception is caught below and wrapped like any other failure.
			this.response = httpManager.execute((HttpUriRequest) this.request);
		} catch (Throwable e) {
			// Clears the half-built request and response so the next call starts from a clean
			// state.
			closeStreamForNextExecute();
			throw new IllegalStateException(e);
		}
		return this.response;
	}

	@Override
	public HttpResponse synchronousRequestByPOST(byte[] body, Map<String, String> headers) {
		// First close
		closeStreamForNextExecute();
		try {
			// A null or empty body sends a GET to the same url instead of a POST.
			if (body != null && body.length != 0) {
				HttpPost post = new HttpPost(url);
				post.setEntity(new ByteArrayEntity(body));
				this.request = post;
			} else {
				this.request = new HttpGet(url);
			}

			HttpParams params = this.request.getParams();
			if (params != null) {
				params.setParameter("downgradeHttpsHost", LOG_SERVER_HOST);
			} else {
				Log.w(TAG, "POST HttpParams is null");
			}

			if (headers != null && headers.size() > 0) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					String name = entry.getKey();
					String value = entry.getValue();
					this.request.addHeader(name, value);
				}
			}

			initHttpManager();
			//on NullPointerException, retry with the underlying httpclient
			HttpHost urlHostObj = getUrlHost();
			try {
				this.response = httpManager.execute((HttpUriRequest) this.request);
			} catch (NullPointerException e) {
				// Sends through LogHttpManager's underlying client with a fresh context, bypassing
				// the manager's own execute.
				this.response = httpManager.getHttpClient().execute(urlHostObj, this.request, new BasicHttpContext());
			}
		} catch (Throwable e) {
			closeStreamForNextExecute();
			throw new IllegalStateException(e);
		}
		return this.response;
	}

	/**
	 * A failed constructor is only logged and httpManager stays null, so the next call tries
	 * again.
	 */
	private static void initHttpManager() {
		if (httpManager == null) {
			synchronized (AlipayLoggingHttpClient.class) {
				if (httpManager == null) {
					try {
						httpManager = new LogHttpManager(TransportEnvUtil.getContext());
					} catch (Throwable e) {
						Log.w(TAG, e);
					}
				}
			}
		}
	}

}
