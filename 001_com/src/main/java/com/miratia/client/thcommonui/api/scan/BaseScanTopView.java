/*
 * Base class for the overlay that BaseScanFragment lays over its camera surface. The fragment
 * pushes camera lifecycle events through the five abstract hooks and card results through the
 * optional ones, which default to doing nothing. The overlay drives the camera back through the
 * TopViewCallback it is given.
 */
package com.miratia.client.thcommonui.api.scan;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.mobile.cardscanengine.CardScanRegion;
import com.alipay.mobile.cardscanengine.CardScanResult;

/**
 * 扫描界面顶层自定义View
 * 
 *        getScanRect()   当前界面扫描区域
 *        onPicImage()    图片识别结果  图片路径(进扫描到银行卡)
 *        onCardRegion()  银行卡正面扫描角点
 *        onResultCard()  银行卡信息
 * 
 */
public abstract class BaseScanTopView extends FrameLayout {
    /**
     * Request code that the fragment matches in onActivityResult to treat a result as a picked
     * image.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 0;

    protected TopViewCallback topViewCallback;

    public BaseScanTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseScanTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseScanTopView(Context context) {
        super(context);
    }

    public void setTopViewCallback(TopViewCallback callback) {
        this.topViewCallback = callback;
    }

    /**
     * Implemented by the fragment, which forwards each call to its own preview and torch control.
     */
    public interface TopViewCallback {
        public void startPreview();

        public void stopPreview(boolean clearView);

        /**
         * @return true: turn torch on, false: turn torch off
         */
        public boolean turnTorch();

    }

    public void onArguments(Bundle arguments) {
    	
    }

    public abstract void onInitCamera();

    public abstract void onTorchState(boolean isTorchOn);

    public abstract void onStartScan();

    public abstract void onStopScan();

    public abstract void onCameraOpenFailed();

    public void onPicImage(String path) {

    }

    /**
     * Returning null passes a null region to setScanRegion. Subclasses override this to supply the
     * region from the opened camera and the surface width and height.
     */
    public Rect getScanRect(Camera camera, int cameraW, int cameraH) {
        return null;
    }

    public void onCardRegion(CardScanRegion cardScanRegion) {
    }

    public void onResultCard(CardScanResult result) {
    }
    
    public void reScan(){
    	
    }

}
