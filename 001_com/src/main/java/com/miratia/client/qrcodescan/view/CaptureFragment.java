/*
 * Runs one camera scan per fragment and ties it to the lifecycle. onResume starts a decode thread
 * and opens the camera as soon as the preview surface exists. From then on, requestFrame asks for
 * a single preview frame, the frame is decoded on the decode thread, and the outcome is posted
 * back to the main thread. There it either delivers the result or asks for the next frame, so only
 * one frame is ever in flight. The resultDelivered flag stops the loop and ensures the callback
 * fires at most once. onPause closes the camera and quits the thread.
 */
package com.miratia.client.qrcodescan.view;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.miratia.client.qrcodescan.api.R;
import com.miratia.client.qrcodescan.utils.CodeUtils;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * The camera scan: shows the back camera's preview in preview_view and reads preview frames one at
 * a time on a background thread until one holds a code. The first code found goes to the analyze
 * callback with a small picture of the frame; a camera that cannot be opened is reported as a
 * failed scan.
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback {

    private static final String TAG = "CaptureFragment";

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private SurfaceView surfaceView;
    /**
     * Tracks whether the preview surface currently exists, so onResume can open the camera at once
     * or wait for surfaceCreated.
     */
    private boolean hasSurface;
    /**
     * Becomes true on the first success or failure and is never cleared in this class. After that
     * no frame is requested and the camera is not reopened, even across onResume.
     */
    private boolean resultDelivered;

    private Camera camera;
    /**
     * Read back from the camera after the parameters are applied. Each frame's bytes are read with
     * this size.
     */
    private int previewWidth;
    private int previewHeight;

    /**
     * The decode thread and its handler live only between onResume and onPause; onPause sets them
     * to null.
     */
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One reader is shared by every frame. Its hints are set once in onCreate, and it is reset
     * after each decode.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.CODE_128, BarcodeFormat.EAN_13));
        // decodeWithState reuses these hints for every frame, so they need not be passed again on
        // each decode.
        reader.setHints(hints);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_capture, container, false);
        surfaceView = (SurfaceView) view.findViewById(R.id.preview_view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new thread is created on each resume because onPause quits the previous one, and a
        // quit thread cannot be reused.
        decodeThread = new HandlerThread("qr-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        SurfaceHolder holder = surfaceView.getHolder();
        // If the surface survived a pause, the camera opens now; otherwise surfaceCreated opens it
        // once the surface appears.
        if (hasSurface) {
            openCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    public void onPause() {
        // The camera is closed before the thread quits, and closeCamera clears the pending
        // one-shot callback first.
        closeCamera();
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        // The callback is removed only when the surface never arrived. Once it exists, the
        // registration stays so that surfaceDestroyed can still clear hasSurface.
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview keeps the size chosen when the camera was opened.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void openCamera(SurfaceHolder holder) {
        // Prevents a second open while a camera is held, and any open at all once a result has
        // been delivered.
        if (camera != null || resultDelivered) {
            return;
        }
        try {
            // Camera.open() with no id opens the first back-facing camera and returns null when
            // the device has none. The null case is turned into an exception so it takes the same
            // failure path.
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("no back camera");
            }
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            // The preview size is read after setParameters, because the camera decides the size in
            // effect and the frame layout depends on it.
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            // This rotates only what is shown on screen. The frame bytes keep the sensor
            // orientation, and decodeFrame reads them unrotated.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            requestFrame();
        } catch (Exception e) {
            Log.w(TAG, "camera could not be opened: " + e.getMessage());
            closeCamera();
            deliverFailure();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The one-shot callback is cleared before release so that no frame from a released
            // camera is handed on.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void requestFrame() {
        // Once the camera is closed or a result is delivered, the frame chain simply stops here.
        if (camera == null || resultDelivered) {
            return;
        }
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera cam) {
                // The handler and preview size are copied into locals because onPause may set
                // decodeHandler to null meanwhile. A null handler means the fragment is paused, so
                // the frame is dropped.
                final Handler handler = decodeHandler;
                if (data == null || handler == null) {
                    return;
                }
                final int width = previewWidth;
                final int height = previewHeight;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        decodeFrame(data, width, height);
                    }
                });
            }
        });
    }

    /**
     * Runs on the decode thread; the outcome is handled on the main thread.
     */
    private void decodeFrame(byte[] data, int width, int height) {
        String text = null;
        Bitmap thumbnail = null;
        try {
            // Treats the first width×height bytes of the frame as luminance, which matches the
            // camera's default NV21 preview format. The whole frame is used, with no cropping.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            text = result.getText();
            // The thumbnail is a reduced grayscale copy of the frame, built only when a code was
            // found.
            thumbnail = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        } catch (ReaderException | IllegalArgumentException e) {
            text = null;
        } finally {
            // Clears the reader's state so that the next frame starts fresh.
            reader.reset();
        }
        final String found = text;
        final Bitmap frame = thumbnail;
        // The outcome is handled on the main thread, which is where the camera and resultDelivered
        // are touched.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (found != null) {
                    deliverSuccess(frame, found);
                } else {
                    requestFrame();
                }
            }
        });
    }

    private void deliverSuccess(Bitmap frame, String text) {
        // Later successes, such as a decode that finished after the first result, are ignored.
        if (resultDelivered) {
            return;
        }
        resultDelivered = true;
        // Only the success path closes the camera here; the failure path closes it in openCamera
        // before calling deliverFailure.
        closeCamera();
        if (analyzeCallback != null) {
            analyzeCallback.onAnalyzeSuccess(frame, text);
        }
    }

    private void deliverFailure() {
        if (resultDelivered) {
            return;
        }
        resultDelivered = true;
        if (analyzeCallback != null) {
            analyzeCallback.onAnalyzeFailed();
        }
    }
}
