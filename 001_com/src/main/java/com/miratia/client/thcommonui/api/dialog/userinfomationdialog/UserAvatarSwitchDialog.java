/*
 * Builds a dialog offering two choices for a new user avatar, taking a photo or picking one from
 * the gallery, and starts the camera or gallery for a result. create(context) must run first: it
 * records the activity, builds or reuses the Dialog, prepares a temp file for the camera, inflates
 * the layout and wires the dismiss callback. The button listener setters, show, toTakePhoto and
 * toPickPhoto all depend on that state. The userDismiss flag lets the dismiss listener tell calls
 * to dismiss() apart from other dismissals, such as a touch outside.
 */
package com.miratia.client.thcommonui.api.dialog.userinfomationdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.multiimageselector.utils.FileUtils;

import java.io.File;
import java.io.IOException;

public class UserAvatarSwitchDialog {
    private static final String TAG = "UserAvatarSwitchDialog";
    private Dialog dialog;
    private Button mBtnTakePhoto;
    private Button mBtnPickPhoto;
    private File tempFile;
    private Activity mActivity;
    /**
     * Reset to false by each create and set true only by dismiss(). A back press or an outside
     * touch therefore reaches the listener as false.
     */
    private boolean userDismiss = false;
    /**
     * Request codes for startActivityForResult. The owning activity matches on them in its result
     * handling.
     */
    public static final int PHOTO_REQUEST_TAKEPHOTO = 5;
    public static final int PHOTO_REQUEST_GALLERY = 6;
    private static UserAvatarSwitchDialog instance = null;
    private AvatarSwitchDialogListner dismissListener;

    public UserAvatarSwitchDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The listener is attached inside create, so it must be set before create to take effect for
     * that dialog.
     */
    public void setDismissListener(AvatarSwitchDialogListner dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Returns one shared instance, so the dialog, buttons and temp file carry over between uses.
     */
    public static UserAvatarSwitchDialog getInstance() {
        if (instance == null) {
            synchronized (UserAvatarSwitchDialog.class) {
                instance = new UserAvatarSwitchDialog();
            }
        }
        return instance;
    }

    /**
     * After a camera result, this is the file the camera was told to write into, because the photo
     * is not read from the result intent.
     */
    public File getTempFile() {
        return tempFile;
    }

    /**
     * Returns null and changes nothing when context is null. A non-Activity context leaves
     * mActivity at its earlier value.
     */
    public Dialog create(Context context) {
        if (context == null) return null;
        userDismiss = false;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        // The existing Dialog is reused only while it belongs to the same activity. For a
        // non-Activity context the owner never matches, so a new Dialog is built on every call.
        if (dialog == null || dialog.getOwnerActivity() != context) {
            dialog = new Dialog(context, R.style.dialog_confirm);
        }
        try {
            // Creates a fresh temp file on every create. If creation fails here, toTakePhoto tries
            // again when tempFile is null.
            tempFile = FileUtils.createTmpFile(mActivity);
        } catch (IOException e) {
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_change_user_pic, null);
        // Only the layoutDialog subview becomes the dialog content, at full width and its own
        // height.
        View layoutDialog = view.findViewById(R.id.layoutDialog);
        dialog.setContentView(layoutDialog, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        ));
        dialog.setCanceledOnTouchOutside(true);
        if (context instanceof Activity) {
            // toPickPhoto launches from this owner activity, so picking only works when create
            // received an Activity.
            dialog.setOwnerActivity((Activity) context);
        }

        if (dismissListener != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onDismiss(DialogInterface dialog) {
                    dismissListener.onDismiss(userDismiss);
                }
            });
        }

        mBtnTakePhoto = (Button) view.findViewById(R.id.btn_take_photo);
        mBtnPickPhoto = (Button) view.findViewById(R.id.btn_pick_photo);

        // Tapping the inflated root view goes through dismiss(), so the listener is told true.
        view.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }

    public void show() {
        // Does nothing until create has been called with an Activity.
        if (dialog != null && mActivity != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        userDismiss = true;
        if (dialog != null && mActivity != null) {
            dialog.dismiss();
        }
    }

    /**
     * The buttons are found in create, so these setters must be called after create.
     */
    public void setOnTakePhotoClickListner(View.OnClickListener onTakePhotoClickListner) {
        mBtnTakePhoto.setOnClickListener(onTakePhotoClickListner);
    }

    public void setOnPickPhotoClickListner(View.OnClickListener onPickPhotoClickListner) {
        mBtnPickPhoto.setOnClickListener(onPickPhotoClickListner);
    }

    public void toTakePhoto() {
        if (dialog == null) return;
        if (mActivity == null) return;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that handles image capture, nothing is launched.
        if (cameraIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            if (tempFile == null) {
                try {
                    tempFile = FileUtils.createTmpFile(mActivity);
                } catch (IOException ex) {
                    LoggerFactory.getTraceLogger().error(TAG, ex.toString());
                }
            }
            if (tempFile != null) {
                // Marks a MiratiaBaseActivity with type 2 before it leaves for the camera.
                if(mActivity instanceof MiratiaBaseActivity) {
                    ((MiratiaBaseActivity) mActivity).setActivityType(2);
                }
                // EXTRA_OUTPUT makes the camera write the full image to tempFile.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                mActivity.startActivityForResult(cameraIntent, PHOTO_REQUEST_TAKEPHOTO);
            }
        }
    }

    public void toPickPhoto() {
        if (dialog == null) return;
        // Uses the dialog's owner activity rather than mActivity, so it stops when no Activity was
        // given to create.
        if (dialog.getOwnerActivity() == null) return;
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        Activity owerActivity = dialog.getOwnerActivity();
        if(owerActivity instanceof MiratiaBaseActivity) {
            ((MiratiaBaseActivity) owerActivity).setActivityType(2);
        }
        dialog.getOwnerActivity().startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    /**
     * Receives true when the dialog was closed through dismiss() and false for any other
     * dismissal.
     */
    public interface AvatarSwitchDialogListner {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onDismiss(boolean userDismiss);
    }
}
