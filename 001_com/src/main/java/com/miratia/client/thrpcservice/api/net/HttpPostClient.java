/*
 * Uploads a file as multipart/form-data and downloads a URL to a file, both synchronously through
 * one shared OkHttp client. uploadFile builds the form from the extra fields and the file. It
 * optionally wraps the body to report bytes written, sends it to an address that a system property
 * may override, and returns the HTTP code with the full body text. download streams a successful
 * response into the destination and deletes the file when an IO error occurs.
 */
package com.miratia.client.thrpcservice.api.net;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thbeans.api.ResponseDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 文件上传(multipart/form-data)与下载
 */
public class HttpPostClient {

    private static final String TAG = "HttpPostClient";

    /**
     * Every uploaded file is sent with this generic binary type, whatever its contents.
     */
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    /**
     * Lazily created singleton shared by uploads and the static download.
     */
    private static HttpPostClient instance;

    private final OkHttpClient client;

    private HttpPostClient() {
        // Connect up to 30 s, reads and writes up to 60 s each between bytes, not for the whole
        // transfer.
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static HttpPostClient getInstance() {
        if (instance == null) {
            synchronized (HttpPostClient.class) {
                if (instance == null) {
                    instance = new HttpPostClient();
                }
            }
        }
        return instance;
    }

    /**
     * 上传文件
     *
     * @param filePath   本地文件路径
     * @param fileKey    文件对应的表单字段名
     * @param url        上传地址
     * @param params     其他表单字段
     * @param headParams 请求头
     * @param listener   上传进度回调，可为空
     * @return state 为HTTP状态码，T 为响应内容
     */
    public ResponseDao<String> uploadFile(String filePath, String fileKey, String url, Map<String, String> params,
                                          Map<String, String> headParams, OnUploadProcessListener listener) throws IOException {
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key or value are skipped rather than failing the build.
                if (entry.getKey() != null && entry.getValue() != null) {
                    bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        File file = new File(filePath);
        // The file is streamed when the body is written; the part's file name is the last segment
        // of filePath.
        bodyBuilder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MEDIA_TYPE_STREAM, file));
        RequestBody body = bodyBuilder.build();
        // Wrapped only when someone listens, so uploads without a listener skip the byte counting.
        if (listener != null) {
            body = new ProgressRequestBody(body, listener);
        }

        Request.Builder requestBuilder = new Request.Builder().url(atUploadHost(url)).post(body);
        if (headParams != null) {
            for (Map.Entry<String, String> entry : headParams.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }

        ResponseDao<String> responseDao = new ResponseDao<>();
        // Blocks the calling thread; network failures throw IOException, while HTTP error codes do
        // not and arrive in state.
        Response response = client.newCall(requestBuilder.build()).execute();
        try {
            responseDao.setState(response.code());
            ResponseBody responseBody = response.body();
            // Reads the whole body into memory as a string before closing.
            responseDao.setT(responseBody == null ? null : responseBody.string());
        } finally {
            // Closing releases the connection even if reading the body throws.
            response.close();
        }
        return responseDao;
    }

    /**
     * The upload server's address: the system property "miratia.upload.host" (host[:port]), when set,
     * takes the place of the scheme, host and port the code names; path and query stay.
     */
    private static String atUploadHost(String url) {
        String host = System.getProperty("miratia.upload.host");
        HttpUrl named = HttpUrl.parse(url);
        // An unset or empty property, or a URL OkHttp cannot parse, leaves the URL unchanged.
        if (host == null || host.isEmpty() || named == null) {
            return url;
        }
        return "http://" + host + named.encodedPath() + (named.encodedQuery() == null ? "" : "?" + named.encodedQuery());
    }

    /**
     * 同步下载文件到 dest，失败时删除不完整的文件
     */
    public static void download(String url, File dest) {
        Request request = new Request.Builder().url(url).get().build();
        Response response = null;
        try {
            response = getInstance().client.newCall(request).execute();
            ResponseBody body = response.body();
            // A non-2xx code or missing body only logs and returns, leaving any existing dest
            // untouched.
            if (!response.isSuccessful() || body == null) {
                LoggerFactory.getTraceLogger().error(TAG, "download failed, code:" + response.code());
                return;
            }
            File parent = dest.getParentFile();
            if (parent != null && !parent.exists()) {
                // Creates missing parent folders; the result is not checked, so a failure shows up
                // when the stream is opened.
                parent.mkdirs();
            }
            InputStream in = body.byteStream();
            // Opening truncates an existing dest, so a failed copy below cannot leave the old
            // content.
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[8192];
                int len;
                // Copies in 8 KB chunks until the stream signals end with -1.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.flush();
            } finally {
                out.close();
                in.close();
            }
        } catch (IOException e) {
            LoggerFactory.getTraceLogger().error(TAG, "download error:" + e.toString());
            if (dest.exists()) {
                dest.delete();
            }
        } finally {
            if (response != null) {
                // Closes the response on every path, including the early return for a failed
                // status.
                response.close();
            }
        }
    }

    /**
     * 统计已写出的字节数，回调上传进度(0~1)
     */
    private static class ProgressRequestBody extends RequestBody {

        /**
         * The real multipart body; type and length are passed through unchanged.
         */
        private final RequestBody delegate;

        private final OnUploadProcessListener listener;

        ProgressRequestBody(RequestBody delegate, OnUploadProcessListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // A length of -1 means unknown, and then no progress is reported because of the check
            // below.
            final long total = contentLength();
            Sink countingSink = new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Forwards first, so the count only includes bytes that reached the real sink.
                    super.write(source, byteCount);
                    written += byteCount;
                    if (total > 0) {
                        // E.g. 250 of 1000 bytes written reports 0.25; the value rises toward 1 as
                        // chunks are written.
                        listener.onUploading(written / (float) total);
                    }
                }
            };
            BufferedSink bufferedSink = Okio.buffer(countingSink);
            delegate.writeTo(bufferedSink);
            // Flushing pushes the last buffered bytes through the counting sink, so the final
            // progress is reported before writeTo returns.
            bufferedSink.flush();
        }
    }
}
