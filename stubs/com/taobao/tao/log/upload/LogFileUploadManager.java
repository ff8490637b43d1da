// Stand-in for the TLog SDK class com.taobao.tao.log.upload.LogFileUploadManager: uploads the log
// files. Plain stand-in: there is no upload server, so every upload fails with UPLOAD_NO_SERVER.
package com.taobao.tao.log.upload;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class LogFileUploadManager {

    public static final String UPLOAD_NO_SERVER = "UPLOAD_NO_SERVER";
    private static final String TAG = "LogFileUploadManager";

    /** The result of an upload. */
    public interface UploadListener {
        void onSucessed(String fileName, String url);

        void onError(String fileName, String errorCode, String errorMsg);
    }

    private final Context context;

    public LogFileUploadManager(Context context) {
        this.context = context;
    }

    public void uploadWithFilePrefix(String filePrefix, String bizType, Map<String, String> extraInfo,
                                     UploadListener listener) {
        Log.w(TAG, "no log upload server: " + bizType + " upload of " + filePrefix + " not sent");
        if (listener != null) {
            listener.onError(filePrefix, UPLOAD_NO_SERVER, "no log upload server");
        }
    }
}
