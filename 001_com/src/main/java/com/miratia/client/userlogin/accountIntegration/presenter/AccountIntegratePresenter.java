/*
 * Binds a mobile number or an Alipay account to the current account. Each public method fills an
 * AccountVo, sends it through interactor.changeRegisterInfo and turns the callback stages into
 * view updates. On a mobile success, the cached UserInfo from UserManager is updated and saved
 * before the view is told the outcome. If the server's logoutFlag is set, both flows send the view
 * to logout instead of reporting success.
 */
package com.miratia.client.userlogin.accountIntegration.presenter;

import com.miratia.app.ifinance.share.account.AccountRetResp;
import com.miratia.app.ifinance.share.account.AccountVo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.accountIntegration.contract.AccountContract;
import com.miratia.client.userlogin.accountIntegration.interactor.AccountInteractor;

public class AccountIntegratePresenter extends ThBasePresenter {
    private AccountInteractor interactor;
    private AccountContract.ChangeAccountView view;

    public AccountIntegratePresenter(AccountInteractor interactor, AccountContract.ChangeAccountView view) {
        this.interactor = interactor;
        this.view = view;
    }

    /**
     * An empty psw leaves loginPwd unset, so only the mobile number and tokens are sent.
     */
    public void changeRegisterInfoMobile(String token, String mobileNo, String smsToken, final String psw) {
        final AccountVo accountVo = new AccountVo();
        accountVo.token = token;
        accountVo.mobileNo = mobileNo;
        accountVo.smsToken = smsToken;
        if (!StringUtils.isEmpty(psw)) {
            // The password is MD5-hashed first and the hash is then passed through
            // H5DESUtils.encrytorStirng, so the raw password is never placed in the request.
            String handledPwdMd5 = H5DESUtils.encrytorStirng(StringUtils.getMD5String(psw));
            accountVo.loginPwd = handledPwdMd5;
        }
        addDisposable(interactor.changeRegisterInfo(accountVo, true, new AccountContract.ChangeAccountInfoCallback() {
            @Override
            public void onRpcSuccess(AccountRetResp resp) {
                // This must be read before saveAccountInfo, which overwrites realBindMobileFlag
                // with "1"; read afterwards, every success would be reported as a phone change.
                String realBindMobileFlag = UserManager.getInstance().getUserInfo().realBindMobileFlag;

                saveAccountInfo(accountVo, psw);
                view.dismissLoading();
                // With logoutFlag set, the local user info has already been saved but neither
                // phone success callback runs.
                if (resp.logoutFlag) {
                    view.skipToLogout();
                } else {
                    handleIntegrateMobileSuccess(realBindMobileFlag);
                }
            }

            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcFail(String msg) {
                // No message is shown on this failure path, only the loading indicator is removed.
                view.dismissLoading();
            }

            @Override
            public void onBusinessAlertMsg(AccountRetResp resp, int code) {
                view.dismissLoading();
                view.showErrorAlert(resp.retMsg);
            }

            @Override
            public void onRpcException() {
                view.dismissLoading();
            }

            @Override
            public void onRpcComplete() {
                view.dismissLoading();
            }
        }));
    }

    /**
     * No local user info is written here. The call passes false where the mobile flow passes true.
     */
    public void changeRegisterInfoAlipay(String token, String aliUserId, String aliOpenId, String aliAuthCode) {
        final AccountVo vo = new AccountVo();
        vo.token = token;
        vo.aliUserId = aliUserId;
        vo.aliOpenId = aliOpenId;
        vo.aliAuthCode = aliAuthCode;
        addDisposable(interactor.changeRegisterInfo(vo, false, new AccountContract.ChangeAccountInfoCallback() {
            @Override
            public void onRpcSuccess(AccountRetResp resp) {
                view.dismissLoading();
                if (resp.logoutFlag) {
                    view.skipToLogout();
                } else {
                    view.onBindAlipaySuccess();
                }
            }

            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcFail(String msg) {
                view.dismissLoading();
                view.showErrorAlert(msg);
            }

            @Override
            public void onBusinessAlertMsg(AccountRetResp resp, int code) {
                // Unlike the mobile flow, this callback shows the message without dismissing
                // loading itself.
                view.showErrorAlert(resp.retMsg);
            }

            @Override
            public void onRpcException() {
                view.dismissLoading();
            }

            @Override
            public void onRpcComplete() {
                view.dismissLoading();
            }
        }));
    }

    /**
     * Only runs the update when the request carried a mobile number. It then marks a login
     * password as present and the mobile as bound ("1") before persisting.
     */
    private void saveAccountInfo(AccountVo vo, String psw) {
        if (!StringUtils.isEmpty(vo.mobileNo)) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            userInfo.mobileNo = vo.mobileNo;
            userInfo.hasLoginPwd = true;
            userInfo.realBindMobileFlag = "1";
            if (!StringUtils.isEmpty(psw)) {
                // The cached pwd is the plain MD5 hash, not the encrypted form that was sent in
                // loginPwd.
                userInfo.pwd = StringUtils.getMD5String(psw);
            }
            UserManager.getInstance().saveUserInfo(userInfo);
        }
    }

    /**
     * The flag is the value read before saving. "1" means a number was already bound, so this
     * counts as a change; null, "0" or any other value counts as a first binding.
     */
    private void handleIntegrateMobileSuccess(String realBindMobileFlag) {
        if ("1".equals(realBindMobileFlag)) {//换绑
            view.onChangePhoneSuccess();
        } else {
            view.onBindPhoneSuccess();
        }
    }
}
