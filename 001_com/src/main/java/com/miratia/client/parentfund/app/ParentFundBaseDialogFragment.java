package com.miratia.client.parentfund.app;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;

import com.miratia.client.thbase.api.ThBaseDialogFragment;

/**
 * 功能描述：孝心基金弹出框基类: a dialog without title on a transparent window, so only the
 * content layout shows.
 */
public class ParentFundBaseDialogFragment extends ThBaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 去除dialog自带的title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
