/*
 * Shows a registration-success dialog with one OK button. onCreateDialog strips the title and
 * clears the window background, onCreateView inflates the layout and binds the button through
 * ButterKnife, and the OK click closes the host activity and then the dialog.
 */
package com.miratia.client.userlogin.login.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.userlogin.app.R;

/**
 * 大树秒定注册成功弹窗: shown once the account is set up; OK closes the registration screen.
 */
public class BigTreeRegisterSuccessDialog extends ThBaseDialogFragment {

    @BindView(R.id.button_ok)
    protected MiratiaButton okButton;

    /**
     * Not cancelable: the only way out is OK, which leaves the finished registration.
     */
    public BigTreeRegisterSuccessDialog() {
        this.setCancelable(false);
    }

    @Override
    protected float setDialogWidthScale() {
        return 0.8f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features have to be requested before the dialog gets its content, which is why
        // this is done here rather than in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_bigtree_register_success, container, false);
        // Binding sets okButton and wires onViewClicked; without it the OK tap does nothing.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.button_ok)
    public void onViewClicked(View view) {
        Activity activity = getActivity();
        // getActivity() is null once the fragment is detached; the dialog is still dismissed then.
        if (activity != null) {
            activity.finish();
        }
        dismiss();
    }
}
