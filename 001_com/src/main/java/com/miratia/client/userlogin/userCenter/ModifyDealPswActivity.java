/*
 * Lets a signed-in user change a numeric deal password. onCreate sets up the screen, initViews
 * wires three input fields, a forgot-password link and a confirm button, and onClick routes taps
 * to the right handler. The two new-password fields share length validators, and their listeners
 * make the confirm button look active only when both fields pass. A failure in either field
 * disables it. modifyPsw checks all input again on tap and then sends the customer token, the
 * encrypted old password and the new password through TransRpcService, closing the screen on
 * success. Back navigation opens a confirmation dialog, and the forgot link hands over to an auth
 * screen and finishes.
 */
package com.miratia.client.userlogin.userCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FloatLabelEditText;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.InputLengthValidator;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.userlogin.utils.OnRpcListnerCallback;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.UserAuthActivity270;

public class ModifyDealPswActivity extends BaseUserActivity implements View.OnClickListener {

    private ImageView imgBack;

    private FloatLabelEditText editTextOldPasw, editTextNewPasw, editTextNewPswConfirm;
    private MiratiaTextView textViewForgetPsw;
    private MiratiaButton btnCf;

    /**
     * Request code checked in onActivityResult; a RESULT_OK result carrying it closes this screen.
     */
    private int requestCodeSetPswAuth = 1;

    /**
     * Built once in initViews, shown when the RPC starts and dismissed at the end of
     * onExecuteFinish.
     */
    private MiratiaLoadingDialog loadingDialog;

    public ModifyDealPswActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Built on the application context from LauncherApplicationAgent, so callers need no Activity
     * to create it; no extras are added.
     */
    public static Intent newIntent() {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ModifyDealPswActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_modify_deal_psw);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initViews();
    }


    @Override
    public void initViews() {
        super.initViews();

        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);

        editTextOldPasw = (FloatLabelEditText) $(R.id.editTextOldPasw);
        editTextOldPasw.setLabelText(getString(R.string.input_old_six_deal_psw));
        editTextOldPasw.setHintText(getString(R.string.input_old_six_deal_psw));
        // The old-password field gets no input type, length limit or validators here, so its
        // content is checked only when modifyPsw runs.
        editTextOldPasw.setPassWord(true);

        editTextNewPasw = (FloatLabelEditText) $(R.id.editTextNewPasw);
        editTextNewPasw.setLabelText(getString(R.string.input_new_deal_psw));
        editTextNewPasw.setHintText(getString(R.string.input_new_deal_psw));
        editTextNewPasw.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextNewPasw.setPassWord(true);
        // The limit is read from a string resource, so that resource must hold a plain integer or
        // Integer.parseInt throws NumberFormatException and onCreate fails.
        editTextNewPasw.setMaxLength(Integer.parseInt(getString(R.string.dealpsw_max_length)));

        editTextNewPasw.addAutoValidator(InputLengthValidator.newDealPswValidator());
        editTextNewPasw.addFinalValidator(InputLengthValidator.newDealPswValidator());
        // Each new-password listener checks the other field's isValid before enabling the button,
        // so it turns active only when both fields pass; a failure in either field disables it
        // whatever the other field holds.
        editTextNewPasw.addOnValidatedListener(new FloatLabelEditText.OnValidatedListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onValidatePass() {
                if (editTextNewPswConfirm.isValid()) {
                    btnCf.setClickable(true);
                    btnCf.setBackgroundResource(R.drawable.button_bg_blue_25);
                }
            }

            @Override
            public void onValidateFail(String errorMsg) {
                btnCf.setClickable(false);
                btnCf.setBackgroundResource(R.drawable.button_bg_disable);
            }
        });

        editTextNewPswConfirm = (FloatLabelEditText) $(R.id.editTextNewPswConfirm);
        editTextNewPswConfirm.setLabelText(getString(R.string.confirm_new_deal_psw));
        editTextNewPswConfirm.setHintText(getString(R.string.confirm_new_deal_psw));
        editTextNewPswConfirm.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextNewPswConfirm.setPassWord(true);
        editTextNewPswConfirm.setMaxLength(Integer.parseInt(getString(R.string.dealpsw_max_length)));

        editTextNewPswConfirm.addAutoValidator(InputLengthValidator.newDealPswValidator());
        editTextNewPswConfirm.addFinalValidator(InputLengthValidator.newDealPswValidator());
        // Mirror of the listener above with the two fields swapped; both must keep the same logic
        // or the button can turn active while one field is still invalid.
        editTextNewPswConfirm.addOnValidatedListener(new FloatLabelEditText.OnValidatedListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onValidatePass() {
                if (editTextNewPasw.isValid()) {
                    btnCf.setClickable(true);
                    btnCf.setBackgroundResource(R.drawable.button_bg_blue_25);
                }
            }

            @Override
            public void onValidateFail(String errorMsg) {
                btnCf.setClickable(false);
                btnCf.setBackgroundResource(R.drawable.button_bg_disable);
            }
        });

        textViewForgetPsw = (MiratiaTextView) $(R.id.textViewForgetPsw);
        textViewForgetPsw.setOnClickListener(this);

        btnCf = (MiratiaButton) $(R.id.btnCf);
        // The button starts with the disabled background and gets the active one only after the
        // listeners above see both new fields valid. modifyPsw repeats the validity checks, so a
        // tap made while the look is out of step still sends nothing invalid.
        btnCf.setBackgroundResource(R.drawable.button_bg_disable);
        btnCf.setOnClickListener(this);

        loadingDialog = new MiratiaLoadingDialog(this, true);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the fields assigned in initViews, so this relies
        // on initViews having run.
        if (view == imgBack) {
            // Goes through onBackPressed rather than finish, so this icon and the back key take
            // the same path.
            onBackPressed();
        } else if (view == textViewForgetPsw) {
            skipToSetPswAuth();
        } else if (view == btnCf) {
            modifyPsw();
        }
    }

    private void skipToSetPswAuth() {
        MicroApplicationContext microContext = getActivityApplication().getMicroApplicationContext();
        // The number passed to newIntent is used as it stands; this screen finishes right after
        // starting the auth screen instead of waiting for a result.
        microContext.startActivity(getActivityApplication(), UserAuthActivity270.newIntent(1002));
        finish();
    }

    private void modifyPsw() {

        // Only the old password is trimmed; the two new values below are compared and sent exactly
        // as typed.
        String oldPsw = editTextOldPasw.getText().toString().trim();
        // The checks run in this order: empty, then Chinese characters, then special characters.
        // Each one shows its own toast, and the method stops at the first check that fails.
        if (StringUtils.isEmpty(oldPsw)) {
            ToastUtil.showMsg(getString(R.string.please_input_old_psw));
            return;
        }

        if (StringUtils.isChinese(oldPsw)) {
            ToastUtil.showMsg(getString(R.string.old_dealpsw_cant_contain_chinaese));
            return;
        }

        if (StringUtils.hasSpeChar(oldPsw)) {
            ToastUtil.showMsg(getString(R.string.old_dealpsw_cant_contain_emoji));
            return;
        }

        String newPsw = editTextNewPasw.getText().toString();
        String newPswConfirm = editTextNewPswConfirm.getText().toString();

        // Both new fields are validated again here. If either one fails, the method returns
        // without a toast and without calling the RPC.
        boolean isNewPsdValid = editTextNewPasw.isValid();
        boolean isConfirmPsdValid = editTextNewPswConfirm.isValid();

        if (!isNewPsdValid || !isConfirmPsdValid) {
            return;
        }

        // Example: new "123456" and confirm "123465" both pass the length check but differ, so the
        // mismatch toast shows and no RPC is sent.
        if (!newPsw.equals(newPswConfirm)) {
            ToastUtil.showMsg(getString(R.string.psw_not_match));
            return;
        }

        // After the callback come the stored customer token, the old password passed through
        // H5DESUtils.encrytorStirng, and the new password.
        TransRpcService.modifyDealPsw(new OnRpcListnerCallback<Response>(new OnRpcListner() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart() {
                loadingDialog.show();
            }

            @Override
            public void onExecuteFinish(Object data) {
                Response result = (Response) data;
                // Only a non-null response whose retCode equals "000000" counts as success; any
                // other non-null response shows the server's retMsg, and a null one shows the
                // generic failure text.
                if (result != null && "000000".equals(result.retCode)) {
                    finish();
                    ToastUtil.showMsg(getString(R.string.modify_success));
                } else if (result != null) {
                    ToastUtil.showMsg(result.retMsg);
                } else {
                    ToastUtil.showMsg(getString(R.string.modify_fail));
                }
                // Runs after every branch, including the success branch that has already called
                // finish.
                loadingDialog.dismiss();
            }

            @Override
            public void onNetErrorListner() {

            }
        }), PreferencesUtils.getUserInfo().getCustToken(), H5DESUtils.encrytorStirng(oldPsw), newPsw);

    }

    private void showBackTipDialog() {
        final MiratiaAlertDialog miratiaAlertDialog = new MiratiaAlertDialog();
        // The labels are crossed: the cancel slot shows the exit text and the confirm slot shows
        // the cancel text, so onClickCancle is the one that leaves the screen.
        miratiaAlertDialog.setMsg(getString(R.string.exit_set_dealpsw_tip));
        miratiaAlertDialog.setCancleText(getString(R.string.exit));
        miratiaAlertDialog.setConfirmText(getString(R.string.cancel));
        miratiaAlertDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClickConfirm() {
                // Closes the dialog only; the user stays on this screen with the typed input kept.
                miratiaAlertDialog.dismiss();
            }

            @Override
            public void onClickCancle() {
                miratiaAlertDialog.dismiss();
                finish();
            }
        });
        miratiaAlertDialog.show(getSupportFragmentManager(), "miratiaAlertDialog");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold; a result with another request code, or a cancelled one,
        // leaves the screen open.
        if (requestCode == requestCodeSetPswAuth && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // A back press handled here never closes the screen directly; it opens the exit dialog and
        // leaves the choice to the user.
        showBackTipDialog();
    }
}
