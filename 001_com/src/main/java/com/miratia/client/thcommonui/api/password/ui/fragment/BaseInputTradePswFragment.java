/*
 * An abstract bottom dialog takes a six-digit trade password on a custom number keyboard;
 * subclasses handle a finished entry and the forgot-password tap. bindView binds the views, joins
 * the password grid to the keyboard and opens the keyboard. Typing clears the error text, and a
 * full entry goes to onInputFinish. Subclasses then switch between the loading, success, input and
 * error states; only loading sets the flag that blocks the close button and is reported by
 * getBlockBackPress.
 */
package com.miratia.client.thcommonui.api.password.ui.fragment;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.mobile.antui.keyboard.AUNumberKeyboardView;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.LoadingCheckView;
import com.miratia.client.thcommonui.api.NumberKeyboard;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.BaseBottomDialog;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;

/**
 * 输入交易密码界面基类
 */

public abstract class BaseInputTradePswFragment extends BaseBottomDialog {
    protected OnButtonClickListener listener;
    protected OnForgotPWDClickListener mOnForgotPWDClickListener;
    @BindView(R2.id.error_alert)
    ErrorAlertTextView errorAlert;
    @BindView(R2.id.psw_input)
    protected GridPasswordView pswInput;
    @BindView(R2.id.input_panel)
    RelativeLayout inputPanel;
    @BindView(R2.id.loading_check)
    LoadingCheckView loadingCheck;
    @BindView(R2.id.root)
    LinearLayout root;
    //自定义数字键盘
    @BindView(R2.id.keyboard)
    AUNumberKeyboardView keyboardView;
    /**
     * Holds the ButterKnife binding until onDestroyView releases it.
     */
    Unbinder unbinder;
    //模拟真实的输入控件
    private EditText realInput;

    /**
     * True only between showLoading and the next success, input or error state.
     */
    private boolean blockBackPress;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_input_trade_psw;
    }

    @Override
    protected void bindView(View v) {
        unbinder = ButterKnife.bind(this, v);
        // onInputFinish fires once six digits are in the grid.
        pswInput.setPasswordLength(6);
        pswInput.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                //重置提示文案状态
                errorAlert.setText("");
            }

            @Override
            public void onInputFinish(String psw) {
                // The qualified this is needed; a bare call would invoke this anonymous listener's
                // own onInputFinish and recurse.
                BaseInputTradePswFragment.this.onInputFinish(psw);
            }
        });
        pswInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pswInput.requestInputFocus();
                keyboardView.show();
            }
        });
        // 接入自定义控件
        realInput = pswInput.getInputView();
        NumberKeyboard.with(realInput).numberKeyboard(keyboardView).build();

        // 响应action操作
        keyboardView.setActionClickListener(new AUNumberKeyboardView.OnActionClickListener() {
            @Override
            public void onNumClick(View key, CharSequence text) {
                Editable kyBdEditable = realInput.getText();
                int start = realInput.getSelectionStart();
                // The digit goes in at the selection start, so it lands at the cursor without
                // replacing a selected range.
                kyBdEditable.insert(start, text);
            }

            @Override
            public void onDeleteClick(View key) {
                // Deletion goes through the grid, not the EditText directly.
                pswInput.onDelKeyClick();
            }

            @Override
            public void onConfirmClick(View key) {
                //无操作
            }

            @Override
            public void onCloseClick(View key) {
                //收起键盘
                keyboardView.hide();
            }
        });
        // Focus and keyboard are opened at bind time so the user can type at once.
        pswInput.requestInputFocus();
        keyboardView.show();
    }

    //跳转忘记密码
    protected void gotoForgetPswActivity() {
        // Opens the login bundle with the top application's app id and then closes this dialog.
        UserLoginSkipInterface.toUserLoginBundle(LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getTopApplication().getAppId(), 8);
        closeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; it nulls the bound fields, and a second unbind throws.
        unbinder.unbind();
    }

    @Override
    protected void onBackPressed() {
        // Closes unconditionally; the loading block is applied through getBlockBackPress and
        // onCloseBtnClicked, not here.
        closeSelf();
    }

    @Override
    public boolean getBlockBackPress() {
        return blockBackPress;
    }

    @Override
    public boolean getCancelOutside() {
        // Outside taps may close the dialog in every state, loading included.
        return true;
    }

    //显示loading,显示loading时不可关闭
    protected void showLoading() {
        loadingCheck.setVisibility(View.VISIBLE);
        inputPanel.setVisibility(View.GONE);
        loadingCheck.showLoading();
        // Set last so the close button ignores taps while the request runs.
        blockClose(true);
    }

    //显示交易成功
    protected void showPaySuccess() {
        showPaySuccess(null);
    }

    //显示交易成功
    protected void showPaySuccess(LoadingCheckView.ShowSuccessListener listerner) {
        loadingCheck.setVisibility(View.VISIBLE);
        inputPanel.setVisibility(View.GONE);
        loadingCheck.showSuccess(listerner);
        // Success lifts the block, like showInput and showError.
        blockClose(false);
    }

    //显示密码输入框,并清空错误提示
    protected void showInput() {
        loadingCheck.setVisibility(View.GONE);
        inputPanel.setVisibility(View.VISIBLE);
        errorAlert.setText("");
        blockClose(false);
    }

    //显示错误提示
    protected void showError(String error) {
        loadingCheck.setVisibility(View.GONE);
        inputPanel.setVisibility(View.VISIBLE);
        errorAlert.showErrorlText(error);
        blockClose(false);
    }

    //密码输入完成，由子类处理业务逻辑
    abstract protected void onInputFinish(String psw);

    private void blockClose(boolean blockFlag) {
        blockBackPress = blockFlag;
    }

    @OnClick(R2.id.close_btn)
    public void onCloseBtnClicked() {
        if (!blockBackPress) {
            closeSelf();
        }
    }


    @OnClick(R2.id.forget_psw)
    public void onForgetPswClicked() {
        // The order is: subclass hook, clearing the entry, navigation with closeSelf, and finally
        // the external listener.
        onClickForgetBtn();
        pswInput.clearPassword();
        gotoForgetPswActivity();
        if (mOnForgotPWDClickListener != null) {
            mOnForgotPWDClickListener.onForgotPWDClick();
        }
    }

    //处理忘记密码按钮点击事件，由子类扩展
    abstract protected void onClickForgetBtn();

    //设置按钮点击监听
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    //设置忘记密码点击监听
    public void setOnForgotPWDClickListener(OnForgotPWDClickListener listener) {
        this.mOnForgotPWDClickListener = listener;
    }

    public interface OnForgotPWDClickListener {
        void onForgotPWDClick();
    }

    public interface OnButtonClickListener {
        void onConfirmClick();
    }

}
