// Stand-in for the mPaaS camera scan service behind com.alipay.mobile.bqcscanservice.BQCScanService.
// Device stand-in: the host has no camera, so starting the preview reports CameraOpenError to the
// callback; engines are kept registered but get no frames.
package com.alipay.mobile.bqcscanservice.impl;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;

import com.alipay.mobile.bqcscanservice.BQCScanCallback;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanError;
import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.bqcscanservice.BQCScanType;

import java.util.HashMap;
import java.util.Map;

public class NoCameraScanService extends BQCScanService {
    private BQCScanCallback callback;
    private final Map<BQCScanType, Class<? extends BQCScanEngine>> engines = new HashMap<>();
    private final Map<BQCScanType, BQCScanEngine.EngineCallback> engineCallbacks = new HashMap<>();
    private BQCScanType scanType;
    private Rect scanRegion;
    private boolean scanEnable;

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
        cleanup();
    }

    @Override
    public void setup(Context context, SurfaceView surfaceView, BQCScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void regScanEngine(BQCScanType type, Class<? extends BQCScanEngine> engineClass,
                              BQCScanEngine.EngineCallback engineCallback) {
        engines.put(type, engineClass);
        engineCallbacks.put(type, engineCallback);
    }

    @Override
    public void setScanType(BQCScanType type) {
        if (!engines.containsKey(type) && callback != null) {
            callback.onError(new BQCScanError(BQCScanError.ErrorType.ScanTypeNotSupport, "no engine for " + type));
            return;
        }
        this.scanType = type;
    }

    @Override
    public void setScanRegion(Rect region) {
        this.scanRegion = region;
    }

    @Override
    public void setScanEnable(boolean enable) {
        this.scanEnable = enable;
    }

    @Override
    public void startPreview() {
        if (callback != null) {
            callback.onError(new BQCScanError(BQCScanError.ErrorType.CameraOpenError, "no camera on this device"));
        }
    }

    @Override
    public void stopPreview() {
    }

    /**
     * Always null in this stub, since no camera is ever opened; the mPaaS service returns the
     * Camera it opened for the preview.
     */
    @Override
    public Camera getCamera() {
        return null;
    }

    /**
     * The argument is ignored here, so isTorchOn below stays false, whereas the mPaaS service
     * switches the camera's flash light on or off.
     */
    @Override
    public void setTorch(boolean on) {
    }

    @Override
    public boolean isTorchOn() {
        return false;
    }

    @Override
    public void cleanup() {
        callback = null;
        engines.clear();
        engineCallbacks.clear();
        scanType = null;
        scanEnable = false;
    }
}
