package com.miratia.client.directedinvest.app;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;

import com.miratia.client.thbase.api.ThBaseDialogFragment;

/**
 * Base dialog fragment of the directed invest bundle: a dialog without title whose window is
 * transparent, so only the content layout shows.
 */
public class DirectedInvestDialogFragment extends ThBaseDialogFragment {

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
