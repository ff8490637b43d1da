/*
 * Shows a dialog with no title bar and a transparent background, holding a cancel button and a
 * confirm button. Cancel only closes it; confirm first calls UserAuthManager2's checkUserAuthOnly
 * and then closes it. onCreateView styles the window, inflates the layout and passes the root to
 * initViews, which routes both buttons to this fragment's onClick.
 */
package com.miratia.client.bonus.app.experienceCash.widget;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.auth.UserAuthManager2;

public class AuthGuideDialog extends ThBaseDialogFragment implements View.OnClickListener {

    /**
     * Assigned in initViews. onClick compares the clicked view against these references by
     * identity.
     */
    private View mBtnCancel;
    private View mBtnConfirm;

    public AuthGuideDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Takes no arguments and sets no Bundle, because the dialog keeps no state of its own.
     */
    public static AuthGuideDialog newInstance(){
        AuthGuideDialog dialog = new AuthGuideDialog();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, so this call
        // comes before anything else in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The back key and a tap outside both close the dialog without going through onClick, so
        // no auth check runs on those paths.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(com.miratia.client.bonus.app.R.layout.dialog_auth_guide, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View root){
        mBtnCancel = root.findViewById(com.miratia.client.bonus.app.R.id.button_cancel);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm = root.findViewById(com.miratia.client.bonus.app.R.id.button_confirm);
        mBtnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == mBtnCancel){
            // dismissAllowingStateLoss does not throw if the host has already saved its state,
            // which plain dismiss would do.
            dismissAllowingStateLoss();
        }
        if(v == mBtnConfirm){
            // The auth check starts before the dialog is closed.
            UserAuthManager2.getInstance().checkUserAuthOnly();
            dismissAllowingStateLoss();
        }
    }
}
