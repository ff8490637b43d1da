/*
 * Lets the user take a photo or pick one from the gallery, crops it, and returns the crop's path
 * to the caller. Camera and crop outputs go to two fixed file URIs in external storage, set up in
 * initViewData. The camera needs permission first, and both sources end in startPhotoZoom, which
 * deletes any old crop and starts the system crop screen. When the crop result arrives the camera
 * file is deleted and, if the cropped file exists and is not empty, its path is returned and the
 * screen closes.
 */
package com.miratia.client.lovefund.lovefund.ui;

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
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.permission.AfterPermissionGranted;
import com.miratia.client.thlaunchercomui.api.permission.PermissionUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.io.File;
import java.util.List;

/**
 * 更换恋基金背景: takes or picks a photo, crops it to 872x420, and returns the cropped file's path
 * under KEY_DATA with RESULT_OK (LoveFundActivity request 105 uploads it).
 */
public class ChangedLoveBGActivity extends LoveFundBaseActivity implements
        View.OnClickListener, PermissionUtils.PermissionCallbacks {

    /**
     * The caller reads the cropped image's absolute path from this extra of the result intent.
     */
    public static final String KEY_DATA = "key_data";

    /**
     * Tied to the permission annotation on takePhotoTask and passed to PermissionUtils when asking
     * for the camera.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 0;
    /**
     * The three activity request codes are distinct so onActivityResult can tell the camera,
     * gallery and crop results apart.
     */
    private static final int REQUEST_TAKE_PHOTO = 5;
    private static final int REQUEST_PICK_PHOTO = 6;
    private static final int REQUEST_CROP = 7;

    private ViewGroup layoutTake;
    private ViewGroup layoutPick;
    private ImageView imgBack;

    /**
     * Camera output and crop output, fixed names in external storage.
     */
    private Uri loveBGUri;
    private Uri loveBGCutedUri;

    /**
     * Builds the intent from the application context and puts the given bundle under the "data"
     * extra.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance()
                .getApplicationContext(), ChangedLoveBGActivity.class);
        intent.putExtra("data", bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_lovebg);
        // Sets the status bar to white, matching the title colours set in initViews.
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initViews();
        initViewData();
    }

    @Override
    protected void initViews() {
        layoutPick = (ViewGroup) $(R.id.layoutPick);
        layoutPick.setOnClickListener(this);
        layoutTake = (ViewGroup) $(R.id.layoutTake);
        layoutTake.setOnClickListener(this);

        ViewGroup titleLayout = (ViewGroup) $(R.id.titleLayout);
        titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.actionbar_bg));
        MiratiaTextView textViewActionbarTitle = (MiratiaTextView) $(R.id.action_bar_middle);
        textViewActionbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black_text));
        textViewActionbarTitle.setText(R.string.lovefund_changed_love_bg);

        imgBack = (ImageView) $(R.id.action_bar_back);
        imgBack.setImageResource(R.drawable.back_gray_icon);
        imgBack.setOnClickListener(this);
    }

    @Override
    protected void initViewData() {
        try {
            // Fixed names mean each run overwrites the previous files. If this throws, both URIs
            // stay null, and startPhotoZoom and the crop handler then return early.
            loveBGUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "imageBG.png"));
            loveBGCutedUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "imageBGCuted.png"));
        } catch (Exception e) {
            ToastUtil.showMsg(getString(R.string.externalstorage_cant_user));
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, gallery or crop screen leaves the activity open with nothing
        // changed.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TAKE_PHOTO) {
            // The camera wrote into loveBGUri through EXTRA_OUTPUT, so that file is cropped; the
            // camera result intent is not read.
            startPhotoZoom(loveBGUri);
        } else if (requestCode == REQUEST_PICK_PHOTO) {
            if (data != null) {
                // The gallery returns the chosen image's URI in the result intent; with no intent,
                // nothing is cropped.
                startPhotoZoom(data.getData());
            }
        } else if (requestCode == REQUEST_CROP) {
            // Nothing is deleted or returned unless both the result intent and the camera URI
            // exist.
            if (data == null || loveBGUri == null) {
                return;
            }
            // The camera file is deleted after every crop, also when the photo came from the
            // gallery and no such file exists.
            File file = new File(loveBGUri.getPath());
            if (file.exists()) {
                file.delete();
            }
            file = new File(loveBGCutedUri.getPath());
            // Only a non-empty crop counts; startPhotoZoom removed any earlier one.
            if (file.exists() && file.length() > 0) {
                Intent sendBackData = new Intent();
                sendBackData.putExtra(KEY_DATA, file.getAbsolutePath());
                setResult(RESULT_OK, sendBackData);
                finish();
            } else {
                ToastUtil.showMsg(getString(R.string.lovefund_cut_image_error));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == layoutTake) {
            takePhotoTask();
        } else if (v == layoutPick) {
            // Gallery pick limited to images from external media; the result comes back under
            // REQUEST_PICK_PHOTO.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_PICK_PHOTO);
        } else if (v == imgBack) {
            onBackPressed();
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_CAMERA_PERMISSION)
    private void takePhotoTask() {
        // With permission already granted the camera opens at once; otherwise PermissionUtils asks
        // first with the rationale text.
        if (PermissionUtils.hasPermissions(this, android.Manifest.permission.CAMERA)) {
            openTakePhoto();
        } else {
            // The request carries REQUEST_CODE_CAMERA_PERMISSION, the same value as the
            // @AfterPermissionGranted annotation on this method.
            PermissionUtils.requestPermissions(this, this, false,
                    getString(R.string.open_camerapermission_request),
                    REQUEST_CODE_CAMERA_PERMISSION, android.Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied permissions to PermissionUtils with the go-to-settings text.
        PermissionUtils.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.request_camera_permission_go_setting), perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to PermissionUtils, which then calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void openTakePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera saves the full image to loveBGUri, which onActivityResult then crops.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, loveBGUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    private void startPhotoZoom(Uri uri) {
        if (uri == null || loveBGCutedUri == null) {
            return;
        }
        // Deleting an old crop first means the size check in onActivityResult only passes for a
        // file this crop wrote.
        File file = new File(loveBGCutedUri.getPath());
        if (file.exists()) {
            file.delete();
        }
        LoggerFactory.getTraceLogger().info(TAG, "startPhotoZoom:" + uri.toString());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 218:105 is 872:420 divided by 4, so the crop frame matches the output size.
        intent.putExtra("aspectX", 218);
        intent.putExtra("aspectY", 105);
        intent.putExtra("outputX", 872);
        intent.putExtra("outputY", 420);
        // With return-data false the crop is not sent back in the result intent; it is written to
        // loveBGCutedUri instead.
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, loveBGCutedUri);
        // The crop screen belongs to another app; marking it keeps the gesture lock from
        // interrupting the return.
        setActivityType(TYPE_SKIP_OTHER_APP);
        // The result returns under REQUEST_CROP, whose branch of onActivityResult checks and
        // returns the cropped file.
        startActivityForResult(intent, REQUEST_CROP);
    }
}
