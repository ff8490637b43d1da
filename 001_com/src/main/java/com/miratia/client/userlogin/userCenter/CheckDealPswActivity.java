/*
 * Asks the user for the current trade password and, once a presenter accepts it, opens
 * SetDealPswActivity with the password passed through H5DESUtils.encrytorStirng. Input starts on a
 * six-cell numeric grid that submits itself when full. A tap on changeInputTypeView switches the
 * ViewSwitcher to a free-text field that is submitted with btnCf, and isNoSixNumPwdPage records
 * which of the two inputs checkPwd reads. The presenter drives the page back through the
 * CheckDealPwdView callbacks for loading, success, inline errors and error dialogs. Inline errors
 * turn the account subtitle red until the user types again, and an EventBus event with id 1029
 * closes the screen.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userCenter.contract.CheckDealPwdContact;
import com.miratia.client.userlogin.userCenter.presenter.CheckDealPwdPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckDealPswActivity extends BaseUserActivity implements CheckDealPwdContact.CheckDealPwdView {

    @BindView(R.id.titleTextView)
    MiratiaTextView titleTextView;
    @BindView(R.id.titleDesTextView)
    MiratiaTextView titleDesTextView;
    @BindView(R.id.btnCf)
    THLoadingButton btnCf;
    @BindView(R.id.pwdView)
    GridPasswordView pwdView;
    @BindView(R.id.changeInputTypeView)
    RelativeLayout changeInputTypeView;
    @BindView(R.id.numPwdLayout)
    LinearLayout numPwdLayout;
    @BindView(R.id.editText)
    ThEditTextWidget editText;
    @BindView(R.id.nonNumPwdLayout)
    LinearLayout nonNumPwdLayout;
    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;

    /**
     * Created in initViews and marked cancellable there; the presenter shows and hides it through
     * showLoading and dismissLoading.
     */
    private LoadingHelper mLoadingHelper;
    /**
     * Created in onCreate with this activity as its view; onDestroy null-checks it before calling
     * dispose.
     */
    private CheckDealPwdPresenter mPresenter;

    /**
     * Plain password captured by the last checkPwd call. skipToNextPage encrypts this value for
     * the next screen, so it must still hold the submitted password when the presenter reports
     * success.
     */
    private String pwdString;
    /**
     * False while the six-digit grid is shown. It becomes true when the user switches to the
     * free-text field and is never reset, so every later submit and error refocus uses editText.
     */
    private boolean isNoSixNumPwdPage;
    /**
     * Error colour that showErrorMsg applies to titleDesTextView; showNormalView restores
     * grayColor.
     */
    @BindColor(R.color.primary)
    int redColor;
    @BindColor(R.color.text_secondary_light)
    int grayColor;

    @BindString(R.string.check_current_deal_pwd)
    String dealPwdCheckString;
    @BindString(R.string.current_deal_pwd)
    String dealPwdPartString;
    @BindString(R.string.current_account)
    String curentAccountString;

    /**
     * Builds a plain launch intent from the application context with no extras, because the screen
     * reads the phone number it shows from UserManager itself.
     */
    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                CheckDealPswActivity.class);

    }

    /**
     * Order matters here: ButterKnife must bind the fields before initViews and initViewData touch
     * them, and the presenter must exist before any input can reach checkPwd.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_deal_psw);
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        mPresenter = new CheckDealPwdPresenter(this);
        initViews();
        initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_changetradepwd_checktradepwd");
    }


    /**
     * Unregisters from EventBus to match the register in onCreate, and disposes the presenter only
     * when one was created.
     */
    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        if (mPresenter != null) {
            mPresenter.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {
        super.initViews();
        mLoadingHelper = LoadingHelper.newInstance(this);
        mLoadingHelper.setCancellable(true);
        // The new page slides in from the right and the old one leaves to the left when showNext
        // moves to the free-text field.
        viewSwitcher.setInAnimation(this, R.anim.view_right_in);
        viewSwitcher.setOutAnimation(this, R.anim.view_left_out);
        // 默认按钮不可点
        btnCf.setEnabled(false);
        btnCf.setRound();
        // onInputFinish below calls checkPwd directly, so the grid path has no confirm step.
        pwdView.setPasswordLength(6);
        pwdView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String pwd) {
                // Any edit on the grid clears a red error message left by a failed attempt.
                showNormalView();
            }

            @Override
            public void onInputFinish(String pwd) {
                checkPwd();
            }
        });
        // The free-text field starts unfocused because the grid is the input that takes focus
        // first.
        editText.setFocusable(false);
        editText.clearEditFocus();
        editText.getEditText().setHint(R.string.deal_psd);
        editText.setInputType(16);
        editText.showEyeBtn();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 有输入时按钮才可点
                if (!StringUtils.isEmpty(charSequence)) {
                    btnCf.setEnabled(true);
                    // Typing also restores the account subtitle after an error. Emptying the field
                    // only disables the button and leaves any error text in place.
                    showNormalView();
                } else {
                    btnCf.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The grid takes focus and opens the keyboard on start; the free-text field only gets
        // focus later, through showErrorMsg after the switch.
        pwdView.requestFocusAndShowInput();
    }

    @Override
    protected void initViewData() {
        // The subtitle shows the user's phone number in the masked form returned by
        // StringUtils.getInsensitivityPhone.
        titleTextView.setText(dealPwdCheckString);
        // 默认显示当前账户
        titleDesTextView.setText(String.format(curentAccountString, StringUtils.getInsensitivityPhone(UserManager
                .getInstance().getUserInfo().mobileNo)));
        btnCf.setText(getString(R.string.next));
    }

    /**
     * One handler serves three views, and the switch tells them apart by view id.
     */
    @OnClick({R.id.changeInputTypeView, R.id.btnCf, R.id.imgBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changeInputTypeView:
                UserEventAnalysis.onCommenEvent(this, "click", "clk_changetradepwd_checktradepwd_no6");
                UserEventAnalysis.onCommenEvent(this, "openpage", "page_forgettradepwd_checktradepwd_no6");
                // The flag is set before showNext so the next checkPwd and showErrorMsg use
                // editText. The grid's keyboard is hidden first because the grid is leaving the
                // screen.
                isNoSixNumPwdPage = true;
                KeyBoardUtils.getInstance().hideSoftKeyBoard(this, pwdView);
                showNormalView();
                viewSwitcher.showNext();
                break;
            case R.id.btnCf:
                UserEventAnalysis.onCommenEvent(this, "click", "clk_forgettradepwd_checktradepwd_no6_next");
                // Reads whichever input isNoSixNumPwdPage selects; btnCf is enabled only while
                // editText has text.
                checkPwd();
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Picks the input of the current page, keeps its plain value in pwdString for skipToNextPage
     * and hands it to the presenter; the result comes back through the view callbacks. Example: on
     * the grid, typing the sixth digit sends a six-character string, while after the switch the
     * whole text of editText is sent, whatever its length.
     */
    private void checkPwd() {
        if (isNoSixNumPwdPage) {
            pwdString = editText.getText();
        } else {
            pwdString = pwdView.getPassWord();
        }
        mPresenter.verifyTransPassword(pwdString);
    }

    @Override
    public void showLoading() {
        mLoadingHelper.show();
    }

    @Override
    public void dismissLoading() {
        mLoadingHelper.dismiss();
    }

    /**
     * Success callback: forwards the encrypted form of pwdString with null as the second argument,
     * then empties the grid so it is blank if the user returns to this screen.
     */
    @Override
    public void skipToNextPage() {
        // 跳转下一个页面
        getActivityApplication().getMicroApplicationContext()
                .startActivity(getActivityApplication(), SetDealPswActivity.newIntent(H5DESUtils.encrytorStirng(pwdString), null));
        pwdView.clearPassword();
    }

    /**
     * Inline error path: the grid is emptied for a retry, and the subtitle shows the message in
     * red with an error animation. Focus and the keyboard go to the input of the current page, and
     * the next keystroke calls showNormalView to bring back the account line.
     */
    @Override
    public void showErrorMsg(String alertContent) {
        pwdView.clearPassword();
        titleDesTextView.setText(alertContent);
        titleDesTextView.setTextColor(redColor);
        AnimHelper.getInstance().startErrorAlerAnim(titleDesTextView);
        if (isNoSixNumPwdPage) {
            editText.requestFocusAndShowInput();
        } else {
            pwdView.requestFocusAndShowInput();
        }
    }

    /**
     * Routes the presenter's alert to the modal dialog; a null alert shows nothing.
     */
    @Override
    public void showErrorDialog(RetAlert result) {
        showCheckPwdErrorDialog(result);
    }

    /**
     * 那当前账户替换异常密码
     */
    private void showNormalView() {
        // The masked phone is rebuilt on each call, and the colour is reset from the red that
        // showErrorMsg applied.
        titleDesTextView.setText(String.format(curentAccountString, StringUtils.getInsensitivityPhone(UserManager
                .getInstance().getUserInfo().mobileNo)));
        titleDesTextView.setTextColor(grayColor);
    }

    /**
     * 显示错误弹窗
     */
    private void showCheckPwdErrorDialog(RetAlert result) {
        // A null alert does nothing. Otherwise the dialog has only a confirm button, and
        // confirming finishes this activity, so the user leaves the flow instead of retrying. The
        // subtitle and grid are reset behind the dialog.
        if (result != null) {
            ThAlertDialogHelper.build(this)
                    .content(result.content)
                    .showCancel(false)
                    .autoDismissOnConfirm(true)
                    .confirmBtnColor(ContextCompat.getColor(this, R.color.primary_gold))
                    .confirmText(getString(R.string.has_know))
                    .listener(new ThAlertDialogClickListener() {
                        @Override
                        public void onClickConfirm() {
                            finish();
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    })
                    .create().show();
            showNormalView();
            pwdView.clearPassword();
        }
    }

    /**
     * Delivered on the main thread. Event id 1029 closes this screen and any other id is ignored;
     * DealPswEntranceActivity applies the same rule, so one such post closes both screens while
     * both are registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        if (1029 == event.id) {
            finish();
        }
    }
}
