// Stand-in for the mPaaS scan service com.alipay.mobile.bqcscanservice.BQCScanService: the camera
// preview and the scan engines it feeds, looked up by interface name.
package com.alipay.mobile.bqcscanservice;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class BQCScanService extends ExternalService {

    public abstract void setup(Context context, SurfaceView surfaceView, BQCScanCallback callback);

    public abstract void regScanEngine(BQCScanType type, Class<? extends BQCScanEngine> engineClass,
                                       BQCScanEngine.EngineCallback callback);

    public abstract void setScanType(BQCScanType type);

    public abstract void setScanRegion(Rect region);

    public abstract void setScanEnable(boolean enable);

    public abstract void startPreview();

    public abstract void stopPreview();

    public abstract Camera getCamera();

    public abstract void setTorch(boolean on);

    public abstract boolean isTorchOn();

    public abstract void cleanup();
}
