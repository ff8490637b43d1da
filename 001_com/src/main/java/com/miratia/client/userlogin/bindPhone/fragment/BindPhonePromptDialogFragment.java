/*
 * Shows a prompt dialog anchored to the bottom of the screen with a bind-phone button and a cancel
 * button. The bind button notifies the host's optional PromptClickListener and then closes the
 * dialog; cancel only closes it. The host supplies the listener through setListener, and a null
 * listener just means the bind button closes the dialog.
 */
package com.miratia.client.userlogin.bindPhone.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.BaseUserDialogFragment;
import com.miratia.client.userlogin.app.R;

/**
 * Description:绑定手机弹出框
 */
public class BindPhonePromptDialogFragment extends BaseUserDialogFragment implements View.OnClickListener {
    public static final String TAG = "BindPhonePromptDialogFragment";
    private MiratiaTextView bindPhoneButton;
    private MiratiaTextView cancelButton;
    private PromptClickListener listener;

    public void setListener(PromptClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the base class's gravity field before the view is created.
        this.gravity = Gravity.BOTTOM;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bind_phone_prompt, container, false);
        bindPhoneButton = (MiratiaTextView) $(view, R.id.bindPhoneButton);
        bindPhoneButton.setOnClickListener(this);
        cancelButton = (MiratiaTextView) $(view, R.id.cancelButton);
        cancelButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == bindPhoneButton) {//去绑定手机
            if (listener != null) {
                // The listener is called before the dialog is dismissed.
                listener.onSubmitClick();
            }
            // dismissAllowingStateLoss does not throw if the host's state has already been saved.
            dismissAllowingStateLoss();
        } else if (v == cancelButton) {//取消
            dismissAllowingStateLoss();
        }
    }

    /**
     * Lets the host react to the bind-phone choice; cancelling sends no callback.
     */
    public interface PromptClickListener {
        void onSubmitClick();
    }

}
