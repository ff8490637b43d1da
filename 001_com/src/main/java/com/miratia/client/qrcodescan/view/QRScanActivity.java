/*
 * Scanning screen that reports one result string to QRCodeManager when it closes. On creation it
 * stores a preference flag, then installs a CaptureFragment with analyzeCallback if camera
 * permission is held, or requests the permission. A later grant reaches initFragment through
 * onPermissionsGranted, and confirming the never-ask-again dialog makes onResume check again. The
 * callback stores the decoded text, or an empty string on failure, in qrcodeResult and closes the
 * screen, and onDestroy passes that value to scanFinish.
 */
package com.miratia.client.qrcodescan.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.miratia.client.qrcodescan.QRCodeManager;
import com.miratia.client.qrcodescan.api.R;
import com.miratia.client.qrcodescan.utils.CodeUtils;
import com.miratia.client.qrcodescan.utils.DisplayUtil;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.permission.AfterPermissionGranted;
import com.miratia.client.thlaunchercomui.api.permission.PermissionUtils;
import com.miratia.client.thutils.api.PreferencesUtils;

import java.util.List;

/**
 * 扫描二维码
 */
public class QRScanActivity extends MiratiaBaseActivity implements View.OnClickListener, PermissionUtils.PermissionCallbacks {

    private final int requestCodeCameraPermission = 6; // 相机权限
    private MiratiaTextView tipTv;
    private MiratiaTextView checkTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscan);

        // Written every time the screen opens, so the stored flag is true once any scan screen has
        // been shown.
        PreferencesUtils.putBoolean(this, QRCodeManager.SP_KEY_IS_NOT_FIRST_SCAN, true);

        $(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
            initFragment();
        } else {
            PermissionUtils.requestPermissions(this, this, false, getString(R.string.please_open_camera_permission), requestCodeCameraPermission, Manifest.permission.CAMERA);
        }

        tipTv = (MiratiaTextView) $(R.id.tip_tv);
        checkTv = (MiratiaTextView) $(R.id.check_tv);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams)tipTv.getLayoutParams();
        // Height of the scan area is three quarters of the screen width, divided first in integer
        // math: a 1080 px wide screen gives 1080 / 4 = 270, times 3 = 810.
        int cRectHeight = DisplayUtil.screenWidthPx / 4 * 3;
        // The tip text sits below that area by a third of the remaining height plus 64dp: on a
        // 1080 x 1920 screen that is 810 + (1920 - 810) / 3 = 810 + 370 = 1180 px, plus 64dp in
        // pixels.
        linearParams.setMargins(0, cRectHeight + (DisplayUtil.screenhightPx - cRectHeight) / 3 + DisplayUtil.dip2px(this, 64), 0, 0);
        tipTv.setLayoutParams(linearParams);

        checkTv.setOnClickListener(this);
        $(R.id.imgBack).setOnClickListener(this);
    }

    @AfterPermissionGranted(requestCodeCameraPermission)
    private void initFragment() {
        // Each call builds a fresh fragment, and replace swaps out any fragment already in the
        // container, so a second call after a later grant does not stack two scanners.
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // 替换扫描界面
        getFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
    }

    /**
     * Set when the user confirms the never-ask-again dialog; the next onResume then rechecks
     * camera permission once and clears the flag.
     */
    private boolean needCheckPermissionAgain = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (needCheckPermissionAgain) {
            if (PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
                initFragment();
            } else {
                PermissionUtils.requestPermissions(this, this, false, getString(R.string.please_open_camera_permission), requestCodeCameraPermission, Manifest.permission.CAMERA);
            }
            needCheckPermissionAgain = false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        } else if (v.getId() == R.id.check_tv) {
            Intent intent = new Intent(getApplicationContext(), GuideScanActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // The result is only stored here; it reaches QRCodeManager in onDestroy once the
            // screen is finishing.
            qrcodeResult = result;
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            qrcodeResult = "";
            finish();
        }
    };

    /**
     * Stays empty unless a scan succeeds, so closing by Back or after a refused permission reports
     * an empty string.
     */
    private String qrcodeResult = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs when the screen closes, including Back and a denied permission, but not on a
        // rebuild such as rotation, so the rebuilt screen still reports to the caller.
        if (isFinishing()) {
            QRCodeManager.getInstance().scanFinish(qrcodeResult);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        initFragment();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Cancelling closes the screen and so reports an empty result; confirming arms
        // needCheckPermissionAgain for the next resume.
        PermissionUtils.checkDeniedPermissionsNeverAskAgain(this, false, getString(R.string.go_to_camera_permission_tips), perms, new PermissionUtils.NeverAskAgainDialogInterface() {
            @Override
            public void onClickConfirm() {
                needCheckPermissionAgain = true;
            }

            @Override
            public void onClickCancel() {
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
