/*
 * Downloads a URL into a file with OkHttp, running the transfer on OkHttp's worker thread and
 * posting every result to the main thread through mDelivery. downloadFile enqueues the call and
 * keeps it in downCall. The response handler streams the body to disk, limits progress reports to
 * one per 500 ms, then reports the absolute file path or the error. cancleDown sets userCancel
 * before cancelling, so the failure that follows is dropped instead of reaching the callback. The
 * flag and the call live on the one instance and are shared by every download.
 */
package com.miratia.client.thutils.api;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ThDownLoadManager {
    /**
     * Created lazily by getInstance; this single instance holds the current call and the cancel
     * flag.
     */
    private static ThDownLoadManager mInstance;
    private Handler mDelivery;
    /**
     * Static, so one client is shared by all downloads; it is created on first use by
     * getOkHttpClient.
     */
    private static OkHttpClient mOkHttpClient;
    private boolean userCancel;
    private Call downCall;

    /**
     * Binding to the main looper makes every ResultCallback method run on the UI thread, whichever
     * thread OkHttp uses.
     */
    public ThDownLoadManager() {
        mDelivery = new Handler(Looper.getMainLooper());
    }

    public static ThDownLoadManager getInstance() {
        if (mInstance == null) {
            synchronized (ThDownLoadManager.class) {
                mInstance = new ThDownLoadManager();
            }
        }
        return mInstance;
    }

    /**
     * Synchronized so concurrent first calls build only one client. If construction throws, null
     * is returned and the next call tries again.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            try {
                mOkHttpClient = new OkHttpClient();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mOkHttpClient;
    }

    /**
     * Resets userCancel and replaces downCall, so a cancel always targets the most recently
     * started download.
     */
    private void okHttpDownload(final String url, final String destFileDir, final String destFileName, final ResultCallback callback) {
        final Request request = new Request.Builder().url(url).build();
        userCancel = false;
        downCall = getOkHttpClient().newCall(request);
        downCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                sendFailedStringCallback(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // contentLength is -1 when the server sends no length. In that case the
                    // reported total is -1 while current keeps growing.
                    double total = response.body().contentLength();
                    is = response.body().byteStream();
                    // A non-2xx status is turned into an IOException, so it reaches onError
                    // through the same path as network failures.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    // FileOutputStream creates or truncates the target. The directory must already
                    // exist, or the IOException goes to onError.
                    File file = new File(destFileDir, destFileName);
                    fos = new FileOutputStream(file);
                    double sum = 0;
                    long time = System.currentTimeMillis();
                    while ((len = is.read(buf)) != -1) {
                        sum += len;
                        fos.write(buf, 0, len);
                        // Progress is posted at most once every 500 ms, so the final chunk may
                        // never be reported. Completion is signalled only by onResponse with the
                        // path.
                        if (System.currentTimeMillis() - time > 500) {
                            time = System.currentTimeMillis();
                            sendProgressCallBack(total, sum, callback);
                        }
                    }
                    fos.flush();
                    sendSuccessResultCallback(file.getAbsolutePath(), callback);
                } catch (IOException e) {
                    sendFailedStringCallback(response.request(), e, callback);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        });
    }

    /**
     * Callbacks for one download. All three methods run on the main thread, and onResponse
     * receives the absolute path as a String.
     */
    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);

        public abstract void onProgress(double total, double current);

    }

    /**
     * A failure that follows cancleDown is dropped once and the flag is cleared, so only real
     * errors reach onError.
     */
    private void sendFailedStringCallback(final Request request, final Exception e, final ResultCallback callback) {
        if (userCancel) {
            userCancel = false;
        } else {
            mDelivery.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(request, e);
                    }
                }
            });
        }
    }

    private void sendSuccessResultCallback(final Object object, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResponse(object);
                }
            }
        });
    }

    private <T> void sendProgressCallBack(final double total, final double current, final ResultCallback<T> callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onProgress(total, current);
                }
            }
        });
    }

    public static void downloadFile(String url, String destFileDir, String destFileName, ResultCallback callback) {
        getInstance().okHttpDownload(url, destFileDir, destFileName, callback);
    }


    /**
     * Requires that downloadFile was called at least once, since downCall stays null until then.
     */
    public static void cancleDown() {
        getInstance().userCancel = true;
        getInstance().downCall.cancel();
    }

}
