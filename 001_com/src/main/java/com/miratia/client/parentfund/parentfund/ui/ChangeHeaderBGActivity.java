/*
 * Lets the user get a new header background by taking a photo or choosing one from the gallery,
 * then crops it and hands the result back to the caller. Taking a photo first checks the camera
 * permission, then starts the camera with request code 5, writing to parentBGUri. Picking uses
 * request code 6 and the chosen image's URI. Both paths meet in startPhotoZoom, which launches a
 * crop with request code 7 writing to parentBGCutedUri. When the crop returns, the camera file is
 * deleted and the cropped file's path goes back under KEY_DATA with RESULT_OK.
 */
package com.miratia.client.parentfund.parentfund.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.permission.AfterPermissionGranted;
import com.miratia.client.thlaunchercomui.api.permission.PermissionUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.io.File;
import java.util.List;

public class ChangeHeaderBGActivity extends ParentFundBaseActivity implements
        View.OnClickListener, PermissionUtils.PermissionCallbacks {

    /**
     * Result extra key holding the absolute path of the cropped image file.
     */
    public static final String KEY_DATA = "key_data";

    // 获取照相和拍照权限
    private final int requestCodeCamaraPermission = 0;
    private ViewGroup layoutTake;
    private ViewGroup layoutPick;
    private ViewGroup titleLayout;
    private MiratiaTextView textViewActionbarTitle;
    private ImageView imgBack;

    /**
     * Camera output file in the external storage root. initViewData sets it, and it stays null if
     * that fails.
     */
    private Uri parentBGUri;
    /**
     * Crop output file in the external storage root. startPhotoZoom deletes it before each crop,
     * and the request 7 result reads it back.
     */
    private Uri parentBGCutedUri;

    /**
     * The bundle is wrapped under the "data" extra of an intent built on the application context.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance()
                .getApplicationContext(), ChangeHeaderBGActivity.class);
        intent.putExtra("data", bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_header_bg);
        StatusBarCompat.setStatusBarColor(this,
                ContextCompat.getColor(this, R.color.white));
        initViews();
        initViewData();
    }

    @Override
    protected void initViews() {
        layoutPick = (ViewGroup) $(R.id.layoutPick);
        layoutPick.setOnClickListener(this);

        layoutTake = (ViewGroup) $(R.id.layoutTake);
        layoutTake.setOnClickListener(this);

        titleLayout = (ViewGroup) $(R.id.titleLayout);
        titleLayout.setBackgroundColor(ContextCompat.getColor(this,
                R.color.actionbar_bg));

        textViewActionbarTitle = (MiratiaTextView) $(R.id.action_bar_title);
        textViewActionbarTitle.setTextColor(ContextCompat.getColor(this,
                R.color.black_text));
        textViewActionbarTitle
                .setText(R.string.parentfund_changed_love_bg);

        imgBack = (ImageView) $(R.id.action_bar_back);
        imgBack.setImageResource(R.drawable.back_gray_icon);

        imgBack.setOnClickListener(this);
    }

    /**
     * Builds both file URIs once, during creation. If reaching external storage throws, a toast is
     * shown and the URIs remain null.
     */
    @Override
    protected void initViewData() {
        try {
            parentBGUri = Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory(), "imageBG.png"));
            parentBGCutedUri = Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory(), "imageBGCuted.png"));
        } catch (Exception e) {
            ToastUtil.showMsg( getString(R.string.externalstorage_cant_user));
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled camera, gallery pick or crop leaves the
        // screen as it is.
        if (resultCode == RESULT_OK) {
            // Request 5 is the camera. The image was written to parentBGUri, so that file is
            // cropped, not the returned intent's data.
            if (requestCode == 5) {
                startPhotoZoom(parentBGUri);
            } else if (requestCode == 6) {
                if (data != null)
                    startPhotoZoom(data.getData());
            } else if (requestCode == 7) {
                if (data != null) {
                    if (parentBGUri == null) {
                        return;
                    }
                    File file = new File(parentBGUri.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                    file = new File(parentBGCutedUri.getPath());
                    if (file.exists() && file.length() > 0) {
                        Intent sendBackData = new Intent();
                        sendBackData.putExtra(KEY_DATA, file.getAbsolutePath());
                        setResult(RESULT_OK, sendBackData);
                        finish();
                    } else {
                        ToastUtil.showMsg(getString(R.string.parentfund_cut_image_error));
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Take photo goes through the permission check. Pick opens the system image chooser for
        // external media with request code 6. Back behaves like the system back key.
        if (v == layoutTake) {
            takePhotoTask();
        } else if (v == layoutPick) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 6);
        } else if (v == imgBack) {
            this.onBackPressed();
        }
    }

    /**
     * The annotation value 0 matches requestCodeCamaraPermission, the code used for the permission
     * request below.
     */
    @AfterPermissionGranted(0)
    private void takePhotoTask() {
        if (PermissionUtils.hasPermissions(this, android.Manifest.permission.CAMERA)) {
            openTakePhoto();
        } else {
            // Ask for one permission
            PermissionUtils.requestPermissions(this, this, false,
                    getString(R.string.open_camerapermission_request),
                    requestCodeCamaraPermission, android.Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Hands the denied permissions to PermissionUtils together with the message about going to
     * settings.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        PermissionUtils.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.request_camera_permission_go_setting), perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        // The base handling runs first, then PermissionUtils receives this activity as the
        // callbacks object for the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to PermissionUtils
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions,
                grantResults, this);
    }

    /**
     * EXTRA_OUTPUT is set to parentBGUri, so the full image is saved to that file and
     * onActivityResult picks it up under request code 5.
     */
    private void openTakePhoto() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("camerasensortype", 2); // 调用前置摄像头
        intent.putExtra("autofocus", true); // 自动对焦
        intent.putExtra("fullScreen", false); // 非全屏
        intent.putExtra("showActionIcons", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, parentBGUri);
        startActivityForResult(intent, 5);
    }

    private File getCacheFile(String fileName) {
        if (Environment.isExternalStorageEmulated()) {
            return new File(getExternalCacheDir(), fileName);
        } else {
            return new File(getCacheDir(), fileName);
        }
    }

    /**
     * A null source URI is ignored. Any earlier crop output is deleted first, so a stale file
     * cannot pass the non-empty check when request 7 returns. The aspect 218:105 and the output
     * 872x420 agree, since 872 = 4 × 218 and 420 = 4 × 105. return-data is false, so the image
     * comes back only as the file at parentBGCutedUri.
     */
    private void startPhotoZoom(Uri uri) {
        if (uri != null) {
            File file = new File(parentBGCutedUri.getPath());
            if (file.exists()) {
                file.delete();
            }
            LoggerFactory.getTraceLogger().info("loveFund_base", "startPhotoZoom:" + uri.toString());
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 218);
            intent.putExtra("aspectY", 105);
            intent.putExtra("outputX", 872);
            intent.putExtra("outputY", 420);
            intent.putExtra("return-data", false);
            intent.putExtra("scale", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, parentBGCutedUri);
            setActivityType(2);
            startActivityForResult(intent, 7);
        }
    }

}
