/*
 * Builds and shows one shared dialog with three buttons: take a photo, pick a photo, and cancel.
 * Call create(context) first, because show() and dismiss() do nothing while no dialog exists. Each
 * create call inflates a fresh layout and rebinds the buttons. The take and pick buttons close the
 * dialog before they call the registered OnChangeUserImageDialogListner, while cancel only closes
 * it. The listener can be set at any time before a click, since the handlers read the field when
 * they run.
 */
package com.miratia.client.thcommonui.api.dialog.changeUserImageDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.miratia.client.thcommonui.api.R;

public class ChangeUserImageDialog  implements View.OnClickListener{

    private static ChangeUserImageDialog instance;
    private Dialog dialog;
    private Button mBtnPickPhoto;
    private Button mBtnTakePhoto;
    private Button mBtnCancel;
    private OnChangeUserImageDialogListner mOnChangeUserImageDialogListner;

    /**
     * Returns the one shared instance, which keeps the last dialog, buttons and listener between
     * uses.
     */
    public static  ChangeUserImageDialog getInstance() {
        if (instance == null) {
            synchronized (ChangeUserImageDialog.class) {
                instance = new ChangeUserImageDialog();
            }
        }

        return instance;
    }

    /**
     * Returns null when context is null. Otherwise the dialog is reused only while its owner
     * activity is this same context. For a non-Activity context no owner is ever set, so
     * getOwnerActivity() is null and a new Dialog is made on every call.
     */
    public Dialog create(Context context) {
        if (context != null) {
            if (dialog == null ||
                (dialog != null && dialog.getOwnerActivity() != context)) {
                dialog = new Dialog(context, R.style.dialog_confirm);
            }
            View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_change_user_pic, null);
            View layoutDialog = rootView.findViewById(R.id.layoutDialog);
            
            // The content fills the dialog's width, and its height follows its own content.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            dialog.setContentView(layoutDialog, layoutParams);
            dialog.setCanceledOnTouchOutside(true);
            // Recording the owner is what lets a later create call with the same activity keep the
            // existing dialog.
            if(context instanceof Activity) {
                dialog.setOwnerActivity((Activity) context);
            }

            // The button fields are replaced on each create, so the cancel check in onClick
            // compares against the buttons of the latest layout.
            mBtnTakePhoto = (Button) rootView.findViewById(R.id.btn_take_photo);
            mBtnTakePhoto.setOnClickListener(onTakePhotoClickListner);

            mBtnPickPhoto = (Button) rootView.findViewById(R.id.btn_pick_photo);
            mBtnPickPhoto.setOnClickListener(onPickPhotockListner);
            mBtnCancel = (Button) rootView.findViewById(R.id.btn_cancle);
            mBtnCancel.setOnClickListener(this);

            return dialog;
        }
        return null;
    }
    
    /**
     * Closes the dialog before notifying the listener, so the listener's work starts with the
     * dialog already gone.
     */
    private View.OnClickListener onTakePhotoClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (mOnChangeUserImageDialogListner != null) {
                mOnChangeUserImageDialogListner.onTakePhotoClickListner();
            }
        }
    };

    private View.OnClickListener onPickPhotockListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (mOnChangeUserImageDialogListner != null) {
                mOnChangeUserImageDialogListner.onPickPhotockListner();
            }
        }
    };

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
    
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setOnChangeUserImageDialogListner(OnChangeUserImageDialogListner listner) {
        this.mOnChangeUserImageDialogListner = listner;
    }

    /**
     * Only the cancel button uses this class as its listener, and the identity check keeps it
     * limited to that button.
     */
    @Override
    public void onClick(View v) {
        if (v == mBtnCancel) {
            if(dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
