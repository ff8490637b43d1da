/*
 * Shows a modal dialog that collects a numeric trade password, checks its length and reports the
 * result through an OnPasswordDialogClickListner. Callers set the message, button texts, button
 * visibility and cancelability before the dialog is shown. onCreateView reads those fields when it
 * builds the view, so setter calls made after that point do not change the visible dialog. Confirm
 * passes input of 6 to 16 characters to the listener and dismisses. Cancel and forget notify the
 * listener; with no listener set, forget jumps to the user login bundle instead. show and dismiss
 * keep the show flag and clear the input field.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaPasswordDialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.edittext.MiratiaDealPswInputEditTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class MiratiaPasswordDialog extends ThBaseDialogFragment {
    private MiratiaDealPswInputEditTextView mPasswordEditTextView;
    private MiratiaTextView textViewMsg;
    private MiratiaButton btnCancle;
    private MiratiaButton btnConfirm;
    private MiratiaTextView mForgetTextView;
    /**
     * Message shown above the input; setMsg or setContent sets it, and initViews applies it.
     */
    private CharSequence content;
    private String cancleText;
    private String confirmText;
    private OnPasswordDialogClickListner onPasswordDialogClickListner;
    /**
     * True from show() until dismiss(); isShow returns it.
     */
    private boolean show;
    private boolean cannelShow = true;
    private boolean submitShow = true;
    /**
     * Controls both back-key cancel and touch-outside cancel, which onCreateView applies together;
     * defaults to true.
     */
    private boolean cannable = true;

    public MiratiaPasswordDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static MiratiaPasswordDialog newInstance() {
        MiratiaPasswordDialog dialog = new MiratiaPasswordDialog();
        return dialog;
    }

    /**
     * Takes effect only if called before onCreateView, because that is the only place the flag is
     * read.
     */
    public void setCannable(boolean cannable) {
        this.cannable = cannable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog gets its content, and the
        // transparent window background leaves the look to the layout's own drawables.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        getDialog().setCancelable(cannable);
        getDialog().setCanceledOnTouchOutside(cannable);
        View view = inflater.inflate(R.layout.dialog_password, null);
        initViews(view);
        return view;
    }

    /**
     * 初始化页面view
     *
     * @param view
     */
    private void initViews(View view) {
        textViewMsg = (MiratiaTextView) view.findViewById(R.id.labelTextView);
        // Shows nothing if neither setMsg nor setContent was called, since content is then null.
        textViewMsg.setText(content);
        mPasswordEditTextView = (MiratiaDealPswInputEditTextView) view.findViewById(R.id.passWordEditText);
        // The 16-character cap matches the upper bound checked on confirm.
        mPasswordEditTextView.setMaxLength(16);
        mPasswordEditTextView.setPassWord(true);
        mPasswordEditTextView.setBackGround(R.drawable.shape_deal_view_edit_bg);
        mPasswordEditTextView.setHint(getString(R.string.please_input_deal_psw));
        mPasswordEditTextView.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mPasswordEditTextView.setOnForgetPswClickListner(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View view) {
                // Clears any typed digits before going to the forgotten-password flow.
                mPasswordEditTextView.setText("");
                if (onPasswordDialogClickListner != null) {
                    onPasswordDialogClickListner.onClickForget();
                } else {
                    // 没有监听时进入忘记密码的页面
                    MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                    // With no listener, opens the login bundle from the current top application's
                    // id, passing the fixed argument 3.
                    UserLoginSkipInterface.toUserLoginBundle(microApplicationContext
                            .getTopApplication().getAppId(), 3);
                }
            }
        });
        // A null or empty text falls back to a string resource, and that fallback is written back
        // into the field.
        if (StringUtils.isEmpty(cancleText)) {
            cancleText = getString(R.string.cancle);
        }
        if (StringUtils.isEmpty(confirmText)) {
            confirmText = getString(R.string.confirm);
        }
        btnCancle = (MiratiaButton) view.findViewById(R.id.button_cancel);

        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        btnCancle.setVisibility(cannelShow ? View.VISIBLE : View.GONE);
        btnCancle.setText(cancleText);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View view) {
                // Cancel works with or without a listener; the field is cleared and the dialog
                // dismissed either way.
                if (onPasswordDialogClickListner != null) {
                    onPasswordDialogClickListner.onClickCancle();
                }
                mPasswordEditTextView.setText("");
                dismiss();
            }
        });

        btnConfirm = (MiratiaButton) view.findViewById(R.id.button_ok);
        btnConfirm.setVisibility(submitShow ? View.VISIBLE : View.GONE);
        btnConfirm.setText(confirmText);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View view) {
                String psw = mPasswordEditTextView.getText().toString();
                // Trim is used only for the empty check; the length check and the value sent to
                // the listener keep the spaces, so "  12345" (7 characters) is accepted.
                if (StringUtils.isEmpty(psw.trim())) {
                    ToastUtil.showMsg(getString(R.string.please_input_deal_psw));
                } else if (psw.length() > 16 || psw.length() < 6) {
                    ToastUtil.showMsg(getString(R.string.please_input_correct_deal_psw));
                } else {
                    // Confirm calls the listener without a null check, so a listener must be set
                    // before the user can confirm.
                    onPasswordDialogClickListner.onClickConfirm(mPasswordEditTextView.getText().toString());
                    mPasswordEditTextView.setText("");
                    dismiss();
                }
            }
        });
    }

    /**
     * 设置content 显示文字
     *
     * @param text
     */
    public void setMsg(String text) {
        content = text;
    }

    /**
     * 设置content 显示字符串
     *
     * @param charSequence 格式化过的字符串
     */
    public void setMsg(CharSequence charSequence) {
        this.content = charSequence;
    }

    public void setCancleText(String cancleText) {
        this.cancleText = cancleText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // On the first show the view does not exist yet, so clearing and focusing only apply when
        // a built dialog is shown again.
        show = true;
        if (mPasswordEditTextView != null) {
            mPasswordEditTextView.setText("");
            mPasswordEditTextView.requestFocus();
        }
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        show = false;
        // Reads the input view without a null check, so it expects initViews to have run.
        mPasswordEditTextView.setText("");
        super.dismiss();
    }

    public boolean isShow() {
        return show;
    }

    public void setOnPasswordDialogClickListner(OnPasswordDialogClickListner onPasswordDialogClickListner) {
        this.onPasswordDialogClickListner = onPasswordDialogClickListner;
    }

    /**
     * 设置按钮是否显示
     *
     * @param cannel 取消按钮是否显示
     * @param submit 确定按钮是否显示
     */
    public void setShowButton(boolean cannel, boolean submit) {
        // Read in initViews, so the change appears only when the view is next created.
        this.cannelShow = cannel;
        this.submitShow = submit;
    }

    /**
     * content显示内容格式化
     *
     * @param title   标题内容，传入null则不添加
     * @param content 内容
     */
    public void setContent(CharSequence title, CharSequence content) {
        // Example: title "Notice" and content "Pay 10" give "Notice\n\nPay 10", with characters 0
        // to 6 at 1.1x size in bold. A null title gives only the content. An empty title still
        // adds the blank line but no spans.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (title != null) {
            sb.append(title);
            sb.append("\n\n");
        }
        sb.append(content);
        if (!TextUtils.isEmpty(title)) {
            // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the title takes the style,
            // and text added at its end does not.
            sb.setSpan(new RelativeSizeSpan(1.1f), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        this.content = sb;
    }
}
