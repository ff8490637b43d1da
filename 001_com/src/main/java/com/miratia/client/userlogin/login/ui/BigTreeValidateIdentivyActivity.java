/*
 * Screen where the user enters an ID card number and a trade password to check identity. Text
 * watchers enable the submit button only while both fields hold text. A click passes both values
 * through BigTreePresenter and BigTreeInterator, and the presenter calls back into the loading
 * dialog and the result handlers here. On a result the screen either opens
 * BigTreeValidatePhoneNoActivity with the inputs or finishes. It also finishes on EventBus event
 * 1053, so it must stay registered between onCreate and onDestroy.
 */
package com.miratia.client.userlogin.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.ValidateResp;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaDelEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.login.contract.BigTreeContract;
import com.miratia.client.userlogin.login.interactor.BigTreeInterator;
import com.miratia.client.userlogin.login.presenter.BigTreePresenter;
import com.miratia.client.userlogin.login.widgets.BigTreeRestPwdDialog;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BigTreeValidateIdentivyActivity extends BaseUserActivity implements BigTreeContract.ValidateIdentivyView {
    @BindView(R.id.imgBack)
    protected ImageView imgBack;
    @BindView(R.id.titleTextView)
    protected MiratiaTextView titleTextView;
    @BindView(R.id.editAccount)
    protected MiratiaDelEditText editAccount;
    @BindView(R.id.imgShowPsw)
    protected ImageView imgShowPsw;
    @BindView(R.id.editPsw)
    protected MiratiaDelEditText editPsw;
    @BindView(R.id.tvForgetPsw)
    protected MiratiaTextView tvForgetPsw;
    @BindView(R.id.btnLogin)
    protected MiratiaButton btnLogin;

    /**
     * Whether each field is non-empty. Each watcher updates its own flag and then recomputes
     * btnLogin's enabled state from both flags.
     */
    private boolean inputPsw = false;
    private boolean inputAccount = false;
    private BigTreeRestPwdDialog forgetPswDialog;
    private MiratiaLoadingDialog loadingDialog;
    private BigTreePresenter presenter;
    /**
     * Copied from the fields on each submit, so the result handler forwards what was actually sent
     * even if the fields change afterwards.
     */
    private String certificateNo;
    private String transPwd;

    public BigTreeValidateIdentivyActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Uses the application context from LauncherApplicationAgent, so callers need no Context of
     * their own.
     */
    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), BigTreeValidateIdentivyActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigtree_verificate_identity);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        EventBusUtils.register(this);
        // Binding must come before initViewData, which dereferences the bound views.
        ButterKnife.bind(this);
        initViewData();
    }

    @Override
    protected void initViewData() {
        loadingDialog = new MiratiaLoadingDialog(this, true);

        titleTextView.setText(R.string.verify_identity);

        editAccount.setHint(getString(R.string.login_bigtree_acconut_hint));
        editAccount.setInputType(InputType.TYPE_CLASS_TEXT);
        // Caps the ID number at 18 characters. The pattern matches any character other than
        // digits, X and x, and the widget is told to treat those characters as illegal.
        editAccount.setMaxLength(18);
        editAccount.setIllegalInputPattern(Pattern.compile("[^Xx0-9]"));
        editAccount.addTextWatcher(new TextWatcher() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, account "1" with an empty password leaves the button disabled;
                // typing one password character enables it.
                inputAccount = editable.length() > 0;

                btnLogin.setEnabled(inputAccount && inputPsw);
            }
        });

        editPsw.setHint(getString(R.string.login_bigtree_trade_pwd_hint));
        editPsw.setMaxLength(16);
        editPsw.setPassWord(true);
        editPsw.addTextWatcher(new TextWatcher() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputPsw = editable.length() > 0;

                btnLogin.setEnabled(inputAccount && inputPsw);
            }
        });

        // Starts disabled because the watchers run only once the text changes.
        btnLogin.setEnabled(false);

        // The presenter holds this activity as its view, and the interactor holds it as its
        // Context.
        presenter = new BigTreePresenter(new BigTreeInterator(this), this);

    }

    @OnClick({R.id.imgBack, R.id.tvForgetPsw, R.id.imgShowPsw, R.id.btnLogin})
    public void onViewClicked(View view) {
        // Compares against the bound fields by reference, so this relies on the binding having set
        // them before any click.
        if (view == imgBack) {
            onBackPressed();
        } else if (view == tvForgetPsw) {
            // Created on the first tap and reused afterwards, under a fixed fragment tag.
            if (forgetPswDialog == null)
                forgetPswDialog = new BigTreeRestPwdDialog();

            forgetPswDialog.show(getSupportFragmentManager(), "forgetPswDialog");

        } else if (view == btnLogin) {
            certificateNo = editAccount.getText();
            transPwd = editPsw.getText();
            presenter.validateIdentity(certificateNo, transPwd);
        } else if (view == imgShowPsw) {
            changePswStatus();
        }
    }

    private void changePswStatus() {
        // Flips masking from its current state and swaps the eye icon to match: open eyes while
        // the text is shown, closed eyes while it is masked.
        boolean isPSw = editPsw.getIsPassWord(); //确认密码框是否已经隐藏。
        if (isPSw) {//点击之前是密文
            editPsw.setPassWord(false);
            imgShowPsw.setImageResource(R.drawable.icon_login_eyes);
        } else {//点击之后是密文
            editPsw.setPassWord(true);
            imgShowPsw.setImageResource(R.drawable.icon_login_eyes_close);
        }
    }

    @Override
    public void onStartValidateIndentivy() {
        loadingDialog.show();
    }

    @Override
    public void onValidateIndentityFinish() {
        // On success the presenter calls this before onValidateIdentity; on failure it is called
        // alone. Either way the dialog is gone before any navigation or finish.
        loadingDialog.dismiss();
    }

    @Override
    public void onValidateIdentity(ValidateResp resp) {
        if (resp == null) {
            ToastUtil.showMsg(getString(R.string.net_error));
            return;
        }
        // Toast duration is 1 only when accountOfBigTree and hasAccountOfAilicai are both true,
        // and 0 otherwise; no toast is shown when toastMsg is empty.
        int duration = 0;
        if (resp.accountOfBigTree && resp.hasAccountOfAilicai)
            duration = 1;
        if (!StringUtils.isEmpty(resp.toastMsg))
            ToastUtil.showMsg(resp.toastMsg, duration);

        // Only accountOfBigTree true with hasAccountOfAilicai false continues to the phone step.
        // It sends the certificate number and a fresh encryption of the stored plain password, and
        // this screen stays open. Every other combination finishes the screen.
        if (resp.accountOfBigTree && !resp.hasAccountOfAilicai) {
            startActivity(BigTreeValidatePhoneNoActivity.newIntent(certificateNo,H5DESUtils.encrytorStirng(transPwd)));
        } else finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventBus(EventBusUtils.CommonEvent event) {
        // Runs on the main thread as the subscription requests, and finishes only on id 1053;
        // other ids are ignored.
        if (event.id == 1053)
            finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing the register call in onCreate.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

}
