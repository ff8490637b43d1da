package com.miratia.client.thlaunchercomui.api.userinfomationdialog;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THOperationBottomDialog;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thlaunchercomui.api.R;
import com.miratia.client.thutils.api.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Bottom sheet for choosing a picture: item 1 takes a photo with the camera into a temp file
 * (result with request code PHOTO_REQUEST_TAKEPHOTO, read back through getTempFile), item 2 picks
 * one from the gallery (PHOTO_REQUEST_GALLERY). The host decides what each item does through the
 * AvatarSwitchDialogListner; closing the sheet without a choice reaches its onDismiss.
 */
public class UserAvatarSwitchDialogHelper {

    private static final String TAG = "UserAvatarSwitchDialogHelper";
    private static final String DIALOG_TAG = "UserAvatarSwitchDialog";

    public static final int ITEM_TAKE_PHOTO = 1;
    public static final int ITEM_PICK_PHOTO = 2;
    public static final int PHOTO_REQUEST_TAKEPHOTO = 5;
    public static final int PHOTO_REQUEST_GALLERY = 6;

    private MiratiaBaseActivity mActivity;
    private AvatarSwitchDialogListner mListener;
    private File tempFile;
    private String mTitle;

    public interface AvatarSwitchDialogListner extends THOperationBottomDialog.OperationItemListener {
        void onDismiss();
    }

    public UserAvatarSwitchDialogHelper(MiratiaBaseActivity activity) {
        this.mActivity = activity;
    }

    public void setAvatarSwitchDialogListener(AvatarSwitchDialogListner listener) {
        this.mListener = listener;
    }

    /**
     * Uses file as the camera's target from now on; isBack titles the sheet for the back (true)
     * or front (false) side of the ID card being photographed.
     */
    public void setAvatarData(File file, boolean isBack) {
        this.tempFile = file;
        if (mActivity != null) {
            mTitle = mActivity.getString(isBack ? R.string.back_defautl_text : R.string.front_defautl_text);
        }
    }

    public File getTempFile() {
        return tempFile;
    }

    public void showDialog(MiratiaBaseActivity activity) {
        if (activity == null) {
            return;
        }
        mActivity = activity;
        THOperationBottomDialog dialog = new THOperationBottomDialog.Builder()
                .setTitle(mTitle)
                .addOperation(ITEM_TAKE_PHOTO, activity.getString(R.string.camera), null, false, Gravity.CENTER)
                .addOperation(ITEM_PICK_PHOTO, activity.getString(R.string.gallery), null, false, Gravity.CENTER)
                .setPrimaryBtn(activity.getString(R.string.cancel),
                        ContextCompat.getColor(activity, R.color.text_primary), Color.WHITE)
                .setCancelOutside(true)
                .setCancelable(true)
                .create();
        attach(dialog);
        dialog.show(activity.getSupportFragmentManager(), DIALOG_TAG);
    }

    /**
     * Points the helper at a (re)created host and gives a sheet that the system restored with it
     * its callbacks again.
     */
    public void reSetDialogCallBack(MiratiaBaseActivity activity) {
        if (activity == null) {
            return;
        }
        mActivity = activity;
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
        if (fragment instanceof THOperationBottomDialog) {
            attach((THOperationBottomDialog) fragment);
        }
    }

    private void attach(THOperationBottomDialog dialog) {
        dialog.setOperationItemListener(new THOperationBottomDialog.OperationItemListener() {
            @Override
            public void onOperationItemListener(THOperationBottomDialog dialog, THOperationBottomDialog.OperationItem item) {
                if (mListener == null) {
                    return;
                }
                mListener.onOperationItemListener(dialog, item);
                if (item == null || item.getItemId() == THOperationBottomDialog.OperationItem.SELECTEITEM_CANCEL) {
                    mListener.onDismiss();
                }
            }
        });
        dialog.setOnDismissListener(new ThBaseDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    public void toTakePhoto() {
        if (mActivity == null) {
            return;
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(mActivity.getPackageManager()) == null) {
            return;
        }
        if (tempFile == null) {
            try {
                tempFile = FileUtils.createTmpFile(mActivity, "avatar");
            } catch (IOException e) {
                LoggerFactory.getTraceLogger().error(TAG, e.toString());
                return;
            }
        }
        // Marks the host as leaving for a system screen, not for the background.
        mActivity.setActivityType(2);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        mActivity.startActivityForResult(cameraIntent, PHOTO_REQUEST_TAKEPHOTO);
    }

    public void toPickPhoto() {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.setActivityType(2);
        mActivity.startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }
}
