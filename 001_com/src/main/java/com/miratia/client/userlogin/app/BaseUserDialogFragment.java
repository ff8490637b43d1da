package com.miratia.client.userlogin.app;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.miratia.client.thbase.api.ThBaseDialogFragment;

/**
 * 用户登录微应用中弹出框的基类: a dialog without title on a transparent window. Subclasses set
 * gravity (e.g. Gravity.BOTTOM in onCreate) to place the window; with any gravity other than
 * CENTER the window spans the screen width.
 */
public class BaseUserDialogFragment extends ThBaseDialogFragment {

    protected int gravity = Gravity.CENTER;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 去除dialog自带的title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            if (gravity != Gravity.CENTER) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
