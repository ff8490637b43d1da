/*
 * Dialog fragment that fetches an image captcha over RPC for the stored phone number, lets the
 * user type the code and passes it to a VerificationCodeListener. The caller sets the phone number
 * and listener before showing the dialog. onActivityCreated sends the first request, and taps on
 * the image or the refresh text send new ones. Each response moves the progress bar, refresh text
 * and image between the loading, failed and shown states through showDismissLoading,
 * dismissLoading and setVerificationCodeImg. The dialog can't be cancelled by the framework; only
 * the back key, cancel and OK close it, all allowing state loss.
 */
package com.miratia.client.userlogin.userCenter.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.CaptchaResp;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.userlogin.utils.OnRpcListnerCallback;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.BitmapUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.userlogin.app.BaseUserDialogFragment;
import com.miratia.client.userlogin.app.R;

/**
 * 描 述:输入验证码界面
 */
public class VerificationCodeFragment extends BaseUserDialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {
    private View rootView;
    private VerificationCodeListener listener;
    private MiratiaEditText inputEditText;
    private String phoneNumber;
    private MiratiaImageView codeImageView;
    private MiratiaTextView refreshTextView;
    private ProgressBar progressBar;
    private MiratiaTextView cancelButton, okButton;
    /**
     * Holds the bitmap on screen so that the previous one can be recycled once a new captcha
     * replaces it.
     */
    private Bitmap currentCapture;// 验证码图片

    public VerificationCodeFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Set this before the dialog's activity is created, because onActivityCreated sends the first
     * request with this value.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setListener(VerificationCodeListener listener) {
        this.listener = listener;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_verification_code, container, false);
        inputEditText = (MiratiaEditText) rootView.findViewById(R.id.edittext_code);
        refreshTextView = (MiratiaTextView) rootView.findViewById(R.id.refreshTextView);
        refreshTextView.setOnClickListener(this);
        progressBar=(ProgressBar)rootView.findViewById(R.id.progressBar);
        codeImageView = (MiratiaImageView) rootView.findViewById(R.id.codeImageView);
        codeImageView.setOnClickListener(this);
        cancelButton = (MiratiaTextView) rootView.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(this);
        okButton = (MiratiaTextView) rootView.findViewById(R.id.button_ok);
        okButton.setOnClickListener(this);
        // Turns off the framework's cancel on back or outside touch; the back key is handled again
        // in onKey so the user can still leave.
        setCancelable(false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Registers onKey so the back key still closes the dialog even though it is not
        // cancelable.
        if (dialog != null) dialog.setOnKeyListener(this);

        requestVerificatioinCode(phoneNumber);

    }

    /**
     * The cardNumber argument carries the phone number and is passed straight to the RPC call.
     */
    private void requestVerificatioinCode(String cardNumber) {
        UserRpcService.getVerficationCodeCaptcha(new OnRpcListnerCallback<>(new OnRpcListner<CaptchaResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart() {
                // Shows the spinner and hides both the image and the refresh text while the
                // request runs.
                showDismissLoading();
            }

            @Override
            public void onExecuteFinish(CaptchaResp result) {
                // Resets to the failed state first (refresh text visible, image hidden); a
                // successful decode below then switches to the image.
                dismissLoading();
                // The image is decoded only for a non-null response with data and retCode equal to
                // "000000". Any other response shows retMsg or, when that is empty, the generic
                // server error.
                if (result != null && result.data != null && "000000".equals(result.retCode)) {
                    Bitmap bitmap = BitmapUtils.decodeImg(result.data, 1);
                    setVerificationCodeImg(bitmap);
                } else {
                    // retMsg needs no resource and is shown whether or not the fragment is
                    // attached. The fallback text is read only while isAdded(), because getString
                    // needs an attached context.
                    if (result != null && !StringUtils.isEmpty(result.retMsg))
                        ToastUtil.showMsg(result.retMsg);
                    else if (isAdded())
                        ToastUtil.showMsg(getString(R.string.server_error));
                }
            }

            @Override
            public void onNetErrorListner() {
                dismissLoading();
                if (isAdded())
                    ToastUtil.showMsg(getString(R.string.net_error));
            }
        }), cardNumber);
    }

    /**
     * A null or recycled bitmap leaves the refresh text visible so the user can retry. Otherwise
     * the new bitmap is set on the view before the old one is recycled, so the view never holds a
     * recycled bitmap.
     */
    private void setVerificationCodeImg(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            codeImageView.setVisibility(View.INVISIBLE);
            refreshTextView.setVisibility(View.VISIBLE);
        } else {
            codeImageView.setImageBitmap(bitmap);
            if (currentCapture != null) {
                currentCapture.recycle();
            }
            currentCapture = bitmap;
            codeImageView.setVisibility(View.VISIBLE);
            refreshTextView.setVisibility(View.INVISIBLE);
        }
        progressBar.setVisibility(View.GONE);

    }
    private void dismissLoading() {
        progressBar.setVisibility(View.GONE);
        refreshTextView.setVisibility(View.VISIBLE);
        codeImageView.setVisibility(View.INVISIBLE);
    }

    private void showDismissLoading() {
        progressBar.setVisibility(View.VISIBLE);
        refreshTextView.setVisibility(View.INVISIBLE);
        codeImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the spinner and shows the refresh text in case a request was still running when
        // the dialog closed.
        dismissLoading();
    }

    @Override
    public void onClick(View view) {
        if (view == cancelButton) {
            this.dismissAllowingStateLoss();
        } else if (view == okButton) {
            // An empty input keeps the dialog open and shows a toast. Otherwise the code goes to
            // the listener, if one is set, and the field is cleared before the dialog is
            // dismissed.
            String content = inputEditText.getText().toString();
            if (StringUtils.isEmpty(content)) {
                ToastUtil.showMsg(getString(R.string.verificaion_code_content_null));
                return;
            }
            if (listener != null)
                listener.setVerificationCode(content);
            inputEditText.setText("");
            this.dismissAllowingStateLoss();
        } else if (view == codeImageView || view == refreshTextView) {
            // Tapping either the image or the refresh text fetches a fresh captcha for the same
            // phone number.
            requestVerificatioinCode(phoneNumber);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed: it closes the dialog and returns true to
        // stop default handling. The up event and all other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    public interface VerificationCodeListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * Receives the non-empty text from the input field when OK is pressed.
         */
        void setVerificationCode(String code);
    }


}
