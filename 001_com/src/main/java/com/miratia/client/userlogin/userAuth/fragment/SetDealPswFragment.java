package com.miratia.client.userlogin.userAuth.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.userCenter.contract.SetDealPwdContact;
import com.miratia.client.userlogin.userCenter.presenter.SetDealPwdPresenter;

/**
 * Runs the two-entry transaction-password step of the auth flow. A six-cell grid is typed once,
 * checked by the StringUtils rules, stored as mFirstPsd, then typed again; the button compares
 * both entries and, on a match, hands the password to SetDealPwdPresenter, using bank-card info or
 * a random code from userAuthControlDelegate. currentType and mIsFirstSetPsd together decide what
 * a finished entry does, and showPsdStatus is the one place that switches steps. The presenter
 * reports back through showLoading, dismissLoading and setDealPwdSuccess, which moves the delegate
 * to the next step.
 */
public class SetDealPswFragment extends BaseUserAuthFragment implements SetDealPwdContact.SetDealPwdView {

    /**
     * Values of currentType: first entry, mismatch after a second entry, and second entry.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_DIFFERENT = 1;
    public static final int TYPE_SECOND = 2;

    @BindView(R2.id.btnCf)
    THLoadingButton btnCf;
    @BindView(R2.id.pwdView)
    GridPasswordView pwdView;
    @BindView(R2.id.titleTextView)
    MiratiaTextView titleTextView;
    @BindView(R2.id.titleDesTextView1)
    ErrorAlertTextView titleDesTextView1;
    @BindView(R2.id.titleDesTextView2)
    ErrorAlertTextView titleDesTextView2;

    @BindString(R2.string.set_deal_pwd)
    String setDealPwdString;
    @BindString(R2.string.deal_psd)
    String dealPwdString;
    @BindString(R2.string.set_deal_pwd_again)
    String setDealPwdAgainString;
    @BindString(R2.string.set_deal_pwd_tips1)
    String setDealPwdTips1String;
    @BindString(R2.string.set_deal_pwd_tips2)
    String setDealPwdTips2String;
    @BindString(R2.string.set_deal_pwd_tips3)
    String setDealPwdTips3String;
    @BindString(R2.string.set_deal_pwd_different)
    String setDealPwdDiffString;

    @BindColor(R2.color.text_secondary_light)
    int grayColor;
    @BindColor(R2.color.text_primary)
    int titleColor;
    @BindColor(R2.color.primary)
    int redColor;

    /**
     * True while the first entry is expected; checkDealPwd uses it to decide whether a finished
     * entry advances to the second step or enables the button.
     */
    private boolean mIsFirstSetPsd = true;
    private int currentType = TYPE_FIRST;

    /**
     * The first entry, captured when moving to TYPE_SECOND and compared on submit; showFirstStep
     * resets it to empty, and an empty value always counts as a mismatch.
     */
    private String mFirstPsd;
    /**
     * Set once the page becomes visible; until then showFirstStep does not request focus or open
     * the keyboard.
     */
    private boolean isSupportVisible;

    private SetDealPwdPresenter mPresenter;

    public static SetDealPswFragment newInstance() {
        return new SetDealPswFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.miratia.client.userlogin.app.R.layout.fragment_auth_setdealpsw, container, false);
        ButterKnife.bind(this, view);
        // The presenter is given this fragment as its SetDealPwdView, so its loading and success
        // calls come back here.
        mPresenter = new SetDealPwdPresenter(this);
        // Order matters: views are bound above, initViews sets the grid length and listener, then
        // initViewData renders the first step.
        initExtraData();
        initViews();
        initViewData();
        // 设置交易密码页面
        UserEventAnalysis.onCommenEvent(_mActivity, "openpage", "page_auth_settradepwd");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        btnCf.setRound();
        pwdView.setPasswordLength(6);
        pwdView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String s) {
                if (!StringUtils.isEmpty(s)) {
                    showTips();
                }
                // Any edit disables the button, so only a completed entry that passes checkDealPwd
                // can enable it again.
                btnCf.setEnabled(false);
            }

            @Override
            public void onInputFinish(String s) {
                checkDealPwd();
            }
        });

    }

    @Override
    protected void initViewData() {
        super.initViewData();
        btnCf.setText(com.miratia.client.userlogin.app.R.string.next);
        showFirstStep();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isSupportVisible = true;
        pwdView.requestFocusAndShowInput();
    }

    private void checkDealPwd() {
        String psw = pwdView.getPassWord();
        // Only the first entry is screened, rejecting whatever StringUtils.isSame or isSequenceNum
        // flags; in the second or mismatch step any completed six digits are accepted and compared
        // on submit.
        if (currentType == TYPE_FIRST && (StringUtils.isSame(psw) || StringUtils.isSequenceNum(psw))) {
            showError();
        } else {
            // Still on the first entry, so store it and move to the second step; otherwise the
            // repeat is complete and submit becomes available.
            if (mIsFirstSetPsd) {//第二次设置交易密码
                showPsdStatus(TYPE_SECOND);
            } else {
                btnCf.setEnabled(true);
            }
        }
    }

    /**
     * 两次输入一致时发起设置交易密码网络请求
     */
    private void setDealPsw() {
        // Example: first entry 482913 and second 482914 lead to TYPE_DIFFERENT, which clears the
        // grid for another try while keeping mFirstPsd.
        if (StringUtils.isEmpty(mFirstPsd) || !mFirstPsd.equals(pwdView.getPassWord())) {
            showPsdStatus(TYPE_DIFFERENT);
        } else {
            // Type 0 submits with the delegate's bank-card info and sends nothing if that info is
            // null; type 1 submits with the random code; any other type sends nothing.
            if (userAuthControlDelegate.getBusinessType() == 0) {
                if (userAuthControlDelegate.getBankCardInfo() != null) {
                    mPresenter.setDealPwdByBankInfo(pwdView.getPassWord(), userAuthControlDelegate.getBankCardInfo());
                }
            } else if (userAuthControlDelegate.getBusinessType() == 1) {
                mPresenter.setDealPwdByRandomCode(pwdView.getPassWord(), userAuthControlDelegate.getRandomCode());
            }

        }
    }

    public void showPsdStatus(int type) {
        // Set before rendering so that showTips and checkDealPwd already see the new step.
        currentType = type;
        if (type == TYPE_FIRST) {
            showFirstStep();
        } else if (TYPE_DIFFERENT == type) {
            showDiffState();
        } else if (TYPE_SECOND == type) {
            // Read before showSecondStep, which clears the grid.
            mFirstPsd = pwdView.getPassWord();
            showSecondStep();
        }
    }

    private void showError() {
        // The error stays until the next non-empty edit, when showTips rewrites both tips in their
        // normal style.
        titleDesTextView2.showErrorlText(setDealPwdTips2String);
        pwdView.clearPassword();
    }

    /**
     * 显示输入提示
     */
    private void showTips() {
        // Typing on the first step restores both normal tips; in the second or mismatch step it
        // replaces any mismatch error with the repeat tip.
        if (currentType == TYPE_FIRST) {
            titleDesTextView1.showNormalText(setDealPwdTips1String);
            titleDesTextView2.showNormalText(setDealPwdTips2String);
            titleDesTextView2.setVisibility(View.VISIBLE);
        } else {
            titleDesTextView1.showNormalText(setDealPwdTips3String);
            titleDesTextView2.setVisibility(View.INVISIBLE);
        }

    }

    @OnClick(R2.id.btnCf)
    public void onViewClicked(View view) {
        // 设置交易密码页面下一步按钮点击事件
        UserEventAnalysis.onCommenEvent(_mActivity, "openpage", "clk_auth_settradepwd_next");
        setDealPsw();
    }

    @Override
    public void showLoading() {
        // Called by the presenter while the request runs; the button shows its own spinner.
        btnCf.setLoading(true);
    }

    @Override
    public void dismissLoading() {
        btnCf.setLoading(false);
    }

    /**
     * 设置交易密码成功回调，进入下一步
     */
    @Override
    public void setDealPwdSuccess() {
        // The keyboard is hidden before the delegate moves on to the next page.
        pwdView.hideInput();
        userAuthControlDelegate.showNextStep();

    }

    /**
     * 第一次设置交易密码
     */
    private void showFirstStep() {
        titleTextView.setText(new SpanBuilder(setDealPwdString)
                .setBold(setDealPwdString)
                .setColor(titleColor, dealPwdString)
                .build());
        titleDesTextView1.showNormalText(setDealPwdTips1String);
        titleDesTextView2.showNormalText(setDealPwdTips2String);
        titleDesTextView2.setVisibility(View.VISIBLE);
        // The button is hidden on the first step, because a completed first entry moves on by
        // itself.
        btnCf.setVisibility(View.GONE);
        mIsFirstSetPsd = true;
        // Clearing mFirstPsd means a restart cannot be matched against the earlier first entry.
        mFirstPsd = "";
        pwdView.clearPassword();
        // On the initial render the page is not yet visible, so onSupportVisible requests the
        // keyboard later instead.
        if (isSupportVisible) {
            pwdView.requestFocusAndShowInput();
        }
    }

    /**
     * 第二次设置交易密码
     */
    private void showSecondStep() {
        titleTextView.setText(new SpanBuilder(setDealPwdAgainString).setBold(setDealPwdAgainString).setColor(titleColor, dealPwdString).build());
        titleDesTextView1.showNormalText(setDealPwdTips3String);
        titleDesTextView2.setVisibility(View.INVISIBLE);
        btnCf.setVisibility(View.VISIBLE);
        // Disabled until checkDealPwd sees a completed repeat entry.
        btnCf.setEnabled(false);
        mIsFirstSetPsd = false;
        pwdView.clearPassword();
        pwdView.requestFocusAndShowInput();
    }

    /**
     * 交易密码不一致提示
     */
    private void showDiffState() {
        // Reuses the second-step layout without touching mFirstPsd, then puts the mismatch error
        // over the repeat tip.
        showSecondStep();
        titleDesTextView1.showErrorlText(setDealPwdDiffString);
        pwdView.requestLayout();
    }

    /**
     * The mismatch state counts as not first, just like the second step.
     */
    public boolean isFirstStep(){
        return currentType == TYPE_FIRST;
    }
}
