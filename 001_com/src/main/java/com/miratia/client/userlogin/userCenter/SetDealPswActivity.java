/*
 * Collects a six-digit trading password in two entries and sends it to the presenter. The first
 * entry is checked for weak patterns, the second must match it, and the confirm click sends the
 * password with whichever credential the intent carried. onCreate binds views, creates the
 * presenter, then runs initExtraData, initViews and initViewData in that order. The presenter
 * answers through showLoading, dismissLoading and setDealPwdSuccess. Step state is spread over
 * currentType, mIsFirstSetPsd and mFirstPsd, which showFirstStep, showSecondStep and showPsdStatus
 * keep consistent, and the presenter is disposed in onDestroy.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.R;
import com.miratia.client.thcommonui.api.anim.AnimHelper;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.userCenter.contract.SetDealPwdContact;
import com.miratia.client.userlogin.userCenter.presenter.SetDealPwdPresenter;

/*******************************************************************************
 * title：交易密码设置 and forget
 *******************************************************************************/

public class SetDealPswActivity extends BaseUserActivity implements SetDealPwdContact.SetDealPwdView {


    /**
     * Intent extra keys shared by the newIntent factories and initExtraData.
     */
    private static final String KEY_BANKINFO = "key_bankinfo";
    private static final String KEY_HAS_DEAL_PSW = "key_has_deal_psw";
    private static final String KEY_OLD_PSW = "key_old_psw";
    private static final String KEY_RANDOMCODE = "key_random_code";
    private static final String KEY_BANKID = "key_bankId";

    @BindView(R.id.titleTextView)
    MiratiaTextView titleTextView;
    @BindView(R.id.titleDesTextView1)
    MiratiaTextView titleDesTextView1;
    @BindView(R.id.titleDesTextView2)
    MiratiaTextView titleDesTextView2;
    @BindView(R.id.pwdView)
    GridPasswordView pwdView;
    @BindView(R.id.btnCf)
    THLoadingButton btnCf;

    private SetDealPwdPresenter mPresenter;
    private BankCardInfo bankCardInfo;
    /**
     * Read from CheckAuthHelper at startup; it only chooses between the modify-success and
     * set-success toasts.
     */
    private boolean hasPrePwd;
    /**
     * True while the first entry is being typed, and false once the confirmation layout is
     * showing.
     */
    private boolean mIsFirstSetPsd = true;//是否是第一次设置
    /**
     * First entry kept for comparison with the confirmation; showFirstStep resets it to an empty
     * string.
     */
    private String mFirstPsd;
    private String mOldPsw;
    private String mRandomCode;
    @BindColor(R.color.primary)
    int redColor;
    @BindColor(R.color.text_secondary_light)
    int grayColor;
    @BindString(R.string.set_deal_pwd)
    String setDealPwdString;
    @BindString(R.string.set_deal_pwd_again)
    String setDealPwdAgainString;
    @BindString(R.string.set_deal_pwd_tips1)
    String setDealPwdTips1String;
    @BindString(R.string.set_deal_pwd_tips2)
    String setDealPwdTips2String;
    @BindString(R.string.set_deal_pwd_tips3)
    String setDealPwdTips3String;
    @BindString(R.string.set_deal_pwd_different)
    String setDealPwdDiffString;
    @BindString(R.string.deal_psd)
    String dealPwdString;
    private LoadingHelper mLoadingHelper;
    /**
     * Becomes true only when a non-empty random code arrives. It selects the forget-path analytics
     * names instead of the change-path ones.
     */
    private boolean isForgetSetPwd;
    /**
     * Step the checks and tips refer to: TYPE_FIRST, TYPE_SECOND for confirmation, or
     * TYPE_DIFFERENT after a mismatch.
     */
    private int currentType = TYPE_FIRST;
    private static final int TYPE_FIRST = 0, TYPE_DIFFERENT = 1, TYPE_SECOND = 2;
    private String bankId;


    /**
     * init SetDealPswActivity with params
     */
    public static Intent newIntent(BankCardInfo bankCardInfo, boolean hasPassWord) {

        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), SetDealPswActivity.class);
        intent.putExtra(KEY_BANKINFO, bankCardInfo);
        intent.putExtra(KEY_HAS_DEAL_PSW, hasPassWord);
        return intent;
    }

    /**
     * init SetDealPswActivity with params
     */
    public static Intent newIntent(String oldPassWord, String randomCode) {

        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), SetDealPswActivity.class);
        intent.putExtra(KEY_OLD_PSW, oldPassWord);
        intent.putExtra(KEY_RANDOMCODE, randomCode);
        return intent;
    }

    /**
     * init SetDealPswActivity with params
     */
    public static Intent newIntent(String oldPassWord, String randomCode, String bankId) {

        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), SetDealPswActivity.class);
        intent.putExtra(KEY_BANKID, bankId);
        intent.putExtra(KEY_OLD_PSW, oldPassWord);
        intent.putExtra(KEY_RANDOMCODE, randomCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_deal_psw);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(SetDealPswActivity.this, ContextCompat.getColor(SetDealPswActivity.this, R.color.white));

        //CP实例化
        mPresenter = new SetDealPwdPresenter(this);

        // Extras are read before initViewData shows the first step, and initViews configures the
        // password field before that step clears and focuses it.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void onDestroy() {

        if (mPresenter != null) {
            mPresenter.dispose();
        }

        super.onDestroy();
    }

    @Override
    protected void initExtraData() {

        super.initExtraData();

        bankCardInfo = (BankCardInfo) getIntent().getSerializableExtra(KEY_BANKINFO);
        mOldPsw = getIntent().getStringExtra(KEY_OLD_PSW);
        mRandomCode = getIntent().getStringExtra(KEY_RANDOMCODE);
        bankId = getIntent().getStringExtra(KEY_BANKID);
        if (!StringUtils.isEmpty(mRandomCode)) {
            isForgetSetPwd = true;
        }
        if (isForgetSetPwd) {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_forgettradepwd_settradepwd");
        } else {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_changetradepwd_settradepwd");
        }
        hasPrePwd = CheckAuthHelper.getInstance().hasTraderPWD();
    }


    @Override
    protected void initViewData() {

        super.initViewData();
        btnCf.setText(R.string.finish);
        showFirstStep();
    }

    @Override
    public void initViews() {

        super.initViews();

        btnCf.setRound();
        pwdView.setPasswordLength(6);//密码长度
        // Every text change disables the confirm button. It is only re-enabled by checkDealPwd
        // after a full entry in a later step.
        pwdView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

                //当控制按钮从可点击状态变回不可点击状态
                if (!StringUtils.isEmpty(psw)) {
                    showTips();
                }
                btnCf.setEnabled(false);
            }

            @Override
            public void onInputFinish(String psw) {

                checkDealPwd();

            }
        });

        mLoadingHelper = LoadingHelper.newInstance(this);
        mLoadingHelper.setCancellable(true);
        pwdView.requestFocusAndShowInput();
    }

    //检查重复度
    private void checkDealPwd() {
        // The weak-pattern check applies only while currentType is TYPE_FIRST. A flagged entry
        // clears the field and flashes the tip, leaving the step unchanged.
        String psw = pwdView.getPassWord();
        if (currentType == TYPE_FIRST && (StringUtils.isSame(psw) || StringUtils.isSequenceNum(psw))) {
            //简单密码
            showError();
        } else {
            // A finished first entry moves straight to confirmation, while a finished confirmation
            // only enables the button; the comparison waits for the click.
            if (mIsFirstSetPsd) {
                //第二次设置
                showPsdStatus(TYPE_SECOND);
            } else {
                //打开按钮
                btnCf.setEnabled(true);
            }
        }
    }

    /**
     * 设置交易密码
     */
    private void setDealPsw() {
        // A mismatch, or an empty first entry, keeps the user in the confirmation layout with the
        // difference message rather than going back to step one.
        if (StringUtils.isEmpty(mFirstPsd) || !mFirstPsd.equals(pwdView.getPassWord())) {
            //密码两次不相同
            showPsdStatus(TYPE_DIFFERENT);
        } else {
            // Credential priority is random code, then bank id, then bank card, then old password;
            // if none is present, nothing is sent.
            if (!StringUtils.isEmpty(mRandomCode)) {
                mPresenter.setDealPwdByRandomCode(pwdView.getPassWord(), mRandomCode);
            } else if(!StringUtils.isEmpty(bankId)){
                mPresenter.setDealPwdByBankId(pwdView.getPassWord(), bankId);
            } else if (bankCardInfo != null) {
                mPresenter.setDealPwdByBankInfo(pwdView.getPassWord(), bankCardInfo);
            } else if (!StringUtils.isEmpty(mOldPsw)) {
                mPresenter.setDealPwd(mOldPsw, pwdView.getPassWord());
            }

        }

    }

    @Override
    public void onBackPressedSupport() {

        KeyBoardUtils.getInstance().hideSoftKeyBoard(this, pwdView);
        // Back from confirmation returns to step one and discards the first entry; only back from
        // step one closes the screen.
        if (!mIsFirstSetPsd) {
            showPsdStatus(TYPE_FIRST);
        } else {
            finish();
        }
    }

    //点击完成之后的相关状态
    private void showPsdStatus(int type) {
        // currentType is set before the views change, so showTips and checkDealPwd judge later
        // input by the new step.
        currentType = type;
        if (type == TYPE_FIRST) {
            showFirstStep();
        } else if (TYPE_DIFFERENT == type) {
            showDiffState();
        } else if (TYPE_SECOND == type) {

            if (isForgetSetPwd) {
                UserEventAnalysis.onCommenEvent(this, "openpage", "page_forgettradepwd_settradepwd_again");
            } else {
                UserEventAnalysis.onCommenEvent(this, "openpage", "page_changetradepwd_settradepwd_again");
            }
            //第二次
            mFirstPsd = pwdView.getPassWord();
            // Runs only after mFirstPsd has captured the entry, because showSecondStep clears the
            // field; swapping the order would store an empty string.
            showSecondStep();
        }
    }

    //简单密码
    private void showError() {

        // Only the second tip line turns red and shakes. The step stays the same, so the user
        // simply retypes the first entry.
        titleDesTextView2.setTextColor(redColor);
        pwdView.clearPassword();
        AnimHelper.getInstance().startErrorAlerAnim(titleDesTextView2);


    }

    //显示提示
    private void showTips() {

        // Any step other than the first uses the single confirmation tip with the second line
        // hidden.
        if (currentType == TYPE_FIRST) {
            titleDesTextView1.setText(setDealPwdTips1String);
            titleDesTextView2.setText(setDealPwdTips2String);
            titleDesTextView1.setTextColor(grayColor);
            titleDesTextView2.setTextColor(grayColor);
            titleDesTextView2.setVisibility(View.VISIBLE);
        } else {
            titleDesTextView1.setText(setDealPwdTips3String);
            titleDesTextView1.setTextColor(grayColor);
            titleDesTextView2.setVisibility(View.INVISIBLE);
        }

    }

    @OnClick({R.id.imgBack, R.id.btnCf})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case com.miratia.client.userlogin.app.R.id.imgBack:

                onBackPressed();
                break;
            case com.miratia.client.userlogin.app.R.id.btnCf:
                // The event name follows the forget or change path fixed in initExtraData.
                if (isForgetSetPwd) {
                    UserEventAnalysis.onCommenEvent(this, "click", "clk_forgettradepwd_settradepwd_again_ok");
                } else {
                    UserEventAnalysis.onCommenEvent(this, "click", "clk_changetradepwd_settradepwd_again_ok");
                }
                setDealPsw();
                break;
        }
    }

    @Override
    public void showLoading() {

        mLoadingHelper.show();
    }

    @Override
    public void dismissLoading() {

        mLoadingHelper.dismiss();
    }

    @Override
    public void setDealPwdSuccess() {

        // hasPrePwd was read at startup, so the toast reflects whether a password existed before
        // this change.
        if (hasPrePwd) {
            ToastUtil.showMsg(getString(R.string.modify_success));
        } else {
            ToastUtil.showMsg(getString(R.string.set_success));
        }
        finish();
    }

    //设置第一次
    private void showFirstStep() {
        titleTextView.setText(setDealPwdString);
        titleDesTextView1.setText(setDealPwdTips1String);
        titleDesTextView2.setText(setDealPwdTips2String);
        titleDesTextView1.setTextColor(grayColor);
        titleDesTextView2.setTextColor(grayColor);
        titleDesTextView2.setVisibility(View.VISIBLE);
        // The button is hidden in step one, because the first entry advances automatically on the
        // sixth digit.
        btnCf.setVisibility(View.GONE);
        // Resets all step state, which is how going back from confirmation discards the earlier
        // entry.
        mIsFirstSetPsd = true;
        mFirstPsd = "";
        pwdView.clearPassword();
        pwdView.requestFocusAndShowInput();
    }

    //第二步更新状态
    private void showSecondStep() {
        titleTextView.setText(setDealPwdAgainString);
        titleDesTextView1.setText(setDealPwdTips3String);
        titleDesTextView1.setTextColor(grayColor);
        titleDesTextView2.setVisibility(View.INVISIBLE);
        btnCf.setVisibility(View.VISIBLE);
        // Visible but disabled until the confirmation entry is complete.
        btnCf.setEnabled(false);
        mIsFirstSetPsd = false;
        pwdView.clearPassword();
        pwdView.requestFocusAndShowInput();
    }

    //显示不同状态
    private void showDiffState() {
        // Reuses the confirmation layout, then overrides the tip with the mismatch text in red.
        // The cleared field means only the confirmation is retyped, still compared against the
        // stored first entry.
        showSecondStep();
        titleDesTextView1.setText(setDealPwdDiffString);
        titleDesTextView1.setTextColor(redColor);
        AnimHelper.getInstance().startErrorAlerAnim(titleDesTextView1);
        pwdView.requestLayout();
    }
}
