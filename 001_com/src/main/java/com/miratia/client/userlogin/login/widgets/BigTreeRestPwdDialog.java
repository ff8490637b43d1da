/*
 * A cancelable dialog fragment with no title bar and two buttons. Cancel only closes the dialog;
 * OK also finishes the activity that hosts it. onCreateView inflates the layout and binds both
 * button fields. onViewClicked can then tell which button was pressed by comparing the clicked
 * view with those fields.
 */
package com.miratia.client.userlogin.login.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.app.R2;

/**
 * 大树秒定密码重置弹窗
 */

public class BigTreeRestPwdDialog extends ThBaseDialogFragment{

    @BindView(R2.id.button_ok)
    protected MiratiaButton okButton;
    @BindView(R2.id.button_cancel)
    protected MiratiaButton cancelButton;

    private View rootView;

    public BigTreeRestPwdDialog(){
        // A cancelable dialog can be closed with the back key as well as with the cancel button.
        this.setCancelable(true);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected float setDialogWidthScale(){
        return 0.8f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog's content is set, so it is done
        // here, right after super builds the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.dialog_bigtree_resetpwd, container, false);
        // Binding fills okButton and cancelButton and connects their clicks to onViewClicked; both
        // fields are null until this call.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @OnClick({R2.id.button_cancel, R2.id.button_ok})
    public void onViewClicked(View view){
        // Both buttons share this handler, so the clicked view is matched by reference against
        // each bound field.
        if(cancelButton == view){
            dismiss();
        } else if(okButton == view){
            Activity activity = getActivity();
            // getActivity is null once the fragment is detached; finish is then skipped, but the
            // dialog is still dismissed.
            if(activity != null){
                activity.finish();
            }
            dismiss();
        }
    }



}
