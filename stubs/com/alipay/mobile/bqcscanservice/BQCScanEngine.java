// Stand-in for the mPaaS scan class com.alipay.mobile.bqcscanservice.BQCScanEngine: a recognizer
// the scan service feeds with preview frames.
package com.alipay.mobile.bqcscanservice;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;

public abstract class BQCScanEngine {

    /** Marker of the result callbacks an engine reports to. */
    public interface EngineCallback {
    }

    public abstract boolean init(Context context);

    public abstract void start();

    public abstract BQCScanResult process(byte[] frame, Camera camera, Rect roi);

    public abstract boolean onProcessFinish(BQCScanResult result);

    public abstract void setResultCallback(EngineCallback callback);

    public abstract void destroy();
}
