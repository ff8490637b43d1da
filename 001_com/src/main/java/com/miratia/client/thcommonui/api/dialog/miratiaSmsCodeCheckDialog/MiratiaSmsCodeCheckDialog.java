/*
 * Shows a modal SMS verification-code dialog that checks the entered code and reports confirm,
 * resend and cancel actions to caller-supplied listeners. The caller must call setPhoneNum and the
 * listener setters before the view is created, because initViews reads phoneNum once and starts
 * the resend countdown immediately. Invalid input produces a toast. A valid six-character code
 * goes to the confirm listener, and the dialog stays open. Dismissal clears the field, and both
 * dismiss and onDestroyView stop the countdown.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaSmsCodeCheckDialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.button.MiratiaSmsCountDownButton;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class MiratiaSmsCodeCheckDialog extends ThBaseDialogFragment implements View.OnClickListener {

    private MiratiaEditText editTextSmsCode;
    private MiratiaButton btnConfirm;
    private MiratiaButton btnCancle;
    private MiratiaSmsCountDownButton btnResend;
    private MiratiaTextView textViewPhoneNum;
    /**
     * Read only in initViews, so changing it after the view exists leaves the prompt as it was.
     */
    private String phoneNum;
    private OnSmsCodeCheckDialogConfirmClick onSmsCodeCheckDialogConfirmClick;
    private OnSmsCodeCheckDialogResendClick onSmsCodeCheckDialogResendClick;
    private OnSmsCodeCheckDialogCancelClick onSmsCodeCheckDialogCancelClick;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Window setup has to happen before the view is returned; a touch outside the dialog does
        // not close it.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.fragment_smscode, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        editTextSmsCode = view.findViewById(R.id.editTextSmsCode);
        btnResend = view.findViewById(R.id.btnResend);
        btnResend.setOnClickListener(this);
        textViewPhoneNum = view.findViewById(R.id.textViewPhoneNum);
        // The prompt embeds phoneNum after it passes through StringUtils.getInsensitivityPhone.
        textViewPhoneNum.setText("请输入手机" + StringUtils.getInsensitivityPhone(phoneNum) + "收到的短信验证码");
        btnConfirm = view.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(this);
        btnCancle = view.findViewById(R.id.btnCancle);
        btnCancle.setOnClickListener(this);
        // The countdown begins as soon as the view is built, before the user taps resend.
        btnResend.startValCountDown();
    }

    @Override
    public void onClick(View v) {
        if (v == btnConfirm) {
            checkCode();
        } else if (v == btnResend) {
            // The countdown restarts before the listener is told, even when no resend listener is
            // set.
            if (btnResend != null) {
                btnResend.startValCountDown();
            }
            if (onSmsCodeCheckDialogResendClick != null) {
                onSmsCodeCheckDialogResendClick.onResendClick();
            }
        } else if (v == btnCancle) {
            if (onSmsCodeCheckDialogCancelClick != null) {
                onSmsCodeCheckDialogCancelClick.onClickCancle();
            }
            // The cancel listener runs first, then the dialog closes.
            dismiss();
        }
    }

    /**
     * For example, "123456" reaches the confirm listener, "" toasts please_input_sms_code, and
     * "12345" toasts please_input_correct_sms_code. Only the length is checked, not whether the
     * characters are digits.
     */
    private void checkCode() {
        String smsCode = editTextSmsCode.getText().toString();
        if (StringUtils.isEmpty(smsCode)) {
            ToastUtil.showMsg(getString(R.string.please_input_sms_code));
            return;
        } else if (smsCode.length() != 6) {
            ToastUtil.showMsg(getString(R.string.please_input_correct_sms_code));
            return;
        }
        // The dialog is not dismissed here, so the listener must close it once the code is
        // accepted.
        if (onSmsCodeCheckDialogConfirmClick != null) {
            onSmsCodeCheckDialogConfirmClick.onClickConfirm(smsCode);
        }
    }

    @Override
    public void dismiss() {
        // The field is cleared so a later show starts empty, and the countdown is stopped so it
        // does not keep running while the dialog is closed.
        super.dismiss();
        if (editTextSmsCode != null) editTextSmsCode.setText("");
        if (btnResend != null) btnResend.stopValCountDown();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the view that holds the button is torn down.
        if (btnResend != null) btnResend.stopValCountDown();
        super.onDestroyView();
    }

    public void setOnSmsCodeCheckDialogConfirmClick(OnSmsCodeCheckDialogConfirmClick onSmsCodeCheckDialogConfirmClick) {
        this.onSmsCodeCheckDialogConfirmClick = onSmsCodeCheckDialogConfirmClick;
    }

    public void setOnSmsCodeCheckDialogResendClick(OnSmsCodeCheckDialogResendClick onSmsCodeCheckDialogResendClick) {
        this.onSmsCodeCheckDialogResendClick = onSmsCodeCheckDialogResendClick;
    }

    public void setOnSmsCodeCheckDialogCancelClick(OnSmsCodeCheckDialogCancelClick onSmsCodeCheckDialogCancelClick) {
        this.onSmsCodeCheckDialogCancelClick = onSmsCodeCheckDialogCancelClick;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
