/*
 * A Robolectric test of the whole scan round trip. An H5 page in MiratiaWebView calls g_scan on
 * its bridge, the guide screen's button starts QRScanActivity, and a made-up camera frame holding
 * a QR code is fed to the scanner. The test drives by hand what the framework does not run by
 * itself here: the preview surface callbacks, the camera preview callback and the decode thread's
 * looper. frameShowing builds that frame with ZXing's QRCodeWriter. The test passes when the
 * scanner finishes and the page receives the scanned text through thJs.appCallJs._scanCb.
 */
package com.miratia.client.qrcodescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.qrcodescan.api.R;
import com.miratia.client.qrcodescan.view.GuideScanActivity;
import com.miratia.client.qrcodescan.view.QRScanActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebViewJSInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The QR scan (QRCodeManager's screens) as an H5 page asks for it through its "miratia" bridge
 * (g_scan): the first scan shows the guide, whose button opens the scanner; the scanner reads the
 * camera's frames and the code found goes back to the page through thJs.appCallJs._scanCb.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScanTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void thePagesScanCallGuidesThenReadsACodeFromTheCameraAndAnswersThePage() throws Exception {
        // Camera permission is granted first so that the scanner may open the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        H5AndNativeSkipManager.getInstance().openNormalH5Page(null, "file:///android_asset/order.html", "Order");
        Activity page = Screens.startNext();
        MiratiaWebView web = (MiratiaWebView) page.findViewById(
                com.miratia.client.thh5container.app.R.id.miratiaWebView);
        // The bridge is read from the underlying WebView, whose shadow records the interface added
        // under the name "miratia".
        WebView engine = (WebView) web.getWebView().getView();

        ((MiratiaWebViewJSInterface) shadowOf(engine).getJavascriptInterface("miratia")).g_scan("0");
        Activity guide = Screens.startNext();
        assertEquals(GuideScanActivity.class, guide.getClass());
        guide.findViewById(R.id.scan_btn).performClick();
        // The guide finishes itself, and its start request for the scanner waits on the
        // application.
        assertTrue(guide.isFinishing());

        // The scanner is built from that waiting intent with buildActivity, so the test keeps its
        // controller for the lifecycle calls at the end.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QRScanActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<QRScanActivity> scanner = Robolectric.buildActivity(QRScanActivity.class, next).setup();
        SurfaceView preview = (SurfaceView) scanner.get().findViewById(R.id.preview_view);
        SurfaceHolder holder = preview.getHolder();
        // surfaceCreated is fired on every callback registered on the preview's fake holder; the
        // camera field is read only after this.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Object fragment = scanner.get().getFragmentManager().findFragmentById(R.id.fl_zxing_container);
        // The camera comes from the fragment's private field named camera, and its preview size
        // sets the frame dimensions so the frame matches a real preview.
        Camera camera = ReflectionHelpers.getField(fragment, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frameShowing("ORDER-20240501-7", size.width, size.height));
        // Decoding runs on a looper thread named qr-decode; that looper is idled so the frame is
        // decoded, then Screens.idle lets the main thread handle the result.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if ("qr-decode".equals(looper.getThread().getName())) {
                shadowOf(looper).idle();
            }
        }
        Screens.idle();

        assertTrue(scanner.get().isFinishing());
        // The scanner is paused, stopped and destroyed before the page's last evaluated JavaScript
        // is compared.
        scanner.pause().stop().destroy();
        assertEquals("javascript:thJs.appCallJs._scanCb(\"ORDER-20240501-7\")",
                shadowOf(engine).getLastEvaluatedJavascript());
    }

    /** A camera preview frame (NV21, luminance first) showing a QR code of this text. */
    private static byte[] frameShowing(String text, int width, int height) throws Exception {
        // The code is square and as wide as the shorter side: for example, a 640 x 480 preview
        // gives a 480 x 480 code inside a 460800-byte frame.
        int side = Math.min(width, height);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 stores width*height luminance bytes followed by half as many chroma bytes, hence
        // the factor 3/2.
        byte[] frame = new byte[width * height * 3 / 2];
        // Filling with 0xFF makes every pixel white; dark modules are then set to 0 in the
        // luminance plane only.
        java.util.Arrays.fill(frame, (byte) 0xFF);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    // Row y of the code goes to row y of the frame, which puts the code in the
                    // top-left corner.
                    frame[y * width + x] = 0;
                }
            }
        }
        return frame;
    }
}
