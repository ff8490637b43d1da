/*
 * Links an Alipay account by running Alipay authorization and then passing the result through two
 * presenters in turn. A tap on the auth button starts authorization. On success, the open id and
 * auth code go to the verify presenter, whose onVerifyNext callback hands the returned token and
 * Alipay user id to the integrate presenter. The activity is the view for both presenters, so
 * loading, error, success and cancel callbacks from either arrive at the same methods. Both
 * presenters are created in onCreate and disposed in onDestroy.
 */
package com.miratia.client.userlogin.accountIntegration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.account.AccountRetResp;
import com.miratia.app.ifinance.share.account.AccountVo;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thrpcservice.api.alipayAuthor.AlipayAuthorUtils;
import com.miratia.client.thrpcservice.api.alipayAuthor.AuthResult;
import com.miratia.client.thrpcservice.api.alipayAuthor.OnAlipayAuthorListner;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.accountIntegration.contract.AccountContract;
import com.miratia.client.userlogin.accountIntegration.interactor.AccountInteractor;
import com.miratia.client.userlogin.accountIntegration.presenter.AccountIntegratePresenter;
import com.miratia.client.userlogin.accountIntegration.presenter.AccountVerifyPresenter;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;

/**
 * @description 支付宝授权绑定，变更用户信息
 */

public class AccountAlipayAuthActivity extends BaseUserActivity implements
        AccountContract.ChangeAccountView, AccountContract.VerifyAccountView {


    private LoadingHelper loadingHelper;

    private AccountVerifyPresenter verifyPresenter;

    private AccountIntegratePresenter integratePresenter;

    /**
     * Builds the intent from the application context, so the caller does not have to supply a
     * context.
     */
    public static Intent newIntent() {
        Context context = LauncherApplicationAgent.getInstance()
                .getApplicationContext();
        return new Intent(context, AccountAlipayAuthActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_alipay_auth);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);
        loadingHelper = LoadingHelper.newInstance(this);
        verifyPresenter = new AccountVerifyPresenter(new AccountInteractor(this),this);
        integratePresenter = new AccountIntegratePresenter(new AccountInteractor(this),this);
    }

    @Override
    protected void onDestroy() {
        // Both presenters were created in onCreate and are released here, before the activity
        // itself is torn down.
        verifyPresenter.dispose();
        integratePresenter.dispose();
        super.onDestroy();
    }

    @OnClick(R.id.imgBack)
    public void onBackClicked(){
        ToastUtil.showMsg(R.string.alipay_auth_cancel);
        onBackPressedSupport();
    }

    @OnClick(R.id.to_alipay_auth)
    public void onAuthClicked(){
        AlipayAuthorUtils.getInstance().auth(this, new OnAlipayAuthorListner() {
            @Override
            public void onAuthorSuccess(AuthResult authResult) {
                // A success callback with no result is treated as a failure and shows the same
                // message as onAuthorFail.
                if(authResult==null){
                    ToastUtil.showMsg(R.string.alipay_author_fail);
                }else{
                    verifyAccountInfo(authResult);
                }
            }

            @Override
            public void onAuthorFail() {
                ToastUtil.showMsg(R.string.alipay_author_fail);
            }
        });
    }

    /**
     * 支付宝授权成功后，验证并变更用户信息账户
     */
    private void verifyAccountInfo(AuthResult authResult) {
        // The open id and auth code travel in the AccountVo so that onVerifyNext can read them
        // back from the same object.
        AccountVo accountVo = new AccountVo();
        accountVo.aliOpenId = authResult.getAlipayOpenId();
        accountVo.aliAuthCode = authResult.getAuthCode();
        accountVo.entrance = "3";
        verifyPresenter.verifyAccountInfo(accountVo);
    }

    @Override
    public void showErrorAlert(String msg) {
        // Empty or null messages are dropped, so no blank toast appears.
        if (!StringUtils.isEmpty(msg))
            ToastUtil.showMsg(msg);
    }

    @Override
    public void showLoading() {
        loadingHelper.show();
    }

    @Override
    public void dismissLoading() {
        loadingHelper.dismiss();
    }

    @Override
    public void onChangePhoneSuccess() {

    }

    @Override
    public void onBindPhoneSuccess() {

    }

    @Override
    public void onBindAlipaySuccess() {
        ToastUtil.showMsg(R.string.alipay_auth_success);
        finish();
    }

    /**
     * Posts event 1074 before finishing. AccountCheckDealPswActivity finishes on that same code,
     * so a cancel here also closes that page if it is registered.
     */
    @Override
    public void onBusinessCancel() {
        ToastUtil.showMsg(R.string.alipay_auth_cancel);
        EventBusUtils.post(1074);
        finish();
    }
    @Override
    public void onVerifyNext(AccountVo accountVo, AccountRetResp accountRetResp) {
        // Second step of the link: the token and Alipay user id come from the verify response,
        // while the open id and auth code come from the AccountVo built in verifyAccountInfo.
        integratePresenter.changeRegisterInfoAlipay(accountRetResp.token,accountRetResp.aliUserId,accountVo.aliOpenId,accountVo.aliAuthCode);
    }

    @Override
    public void skipToLogout() {

    }
}
