/*
 * Loads the account's security settings, caches the response, and derives one flag per setting. It
 * pushes each flag to the view, together with a count of settings not yet enabled. Server data
 * covers identity, phone, Alipay and the two passwords, while the gesture and fingerprint states
 * come from local lock managers. Callers use loadSecurity to avoid querying again once a response
 * is cached, and read the flags through the getters.
 */
package com.miratia.client.userlogin.userCenter.presenter;

import com.miratia.app.ifinance.share.resp.SecurityInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.securitylock.api.fingerprint.FingerPrintManager;
import com.miratia.client.securitylock.api.gesturelock.GestureLockManager;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.userCenter.contract.ProtectionContract;
import com.miratia.client.userlogin.userCenter.interactor.ProtectionInteractor;

public class ProtectionPresenter extends ThBasePresenter {
    private ProtectionContract.View view;
    private ProtectionInteractor interactor;
    /**
     * Stays null until the first successful query made while a view is present; loadSecurity uses
     * it to decide whether to query.
     */
    private SecurityInfoResp response;
    private boolean isSetAuth;
    private boolean isBindMobileNO;
    private boolean isBindAlipay;
    private boolean isSetLoginPwd;
    private boolean isSetDealPsd;
    private boolean isSetGesture;
    private boolean isSetFingerprint;

    public ProtectionPresenter(ProtectionContract.View view, ProtectionInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    /**
     * Returns true when a response is cached. Otherwise it starts querySecurityInfo and returns
     * false, and the results arrive later through the view callbacks.
     */
    public boolean loadSecurity() {
        boolean hasData = true;
        if (response == null) {
            querySecurityInfo();
            hasData = false;
        }
        return hasData;
    }

    public boolean isSetAuth() {
        return isSetAuth;
    }

    public boolean isBindMobileNO() {
        return isBindMobileNO;
    }

    public boolean isBindAlipay() {
        return isBindAlipay;
    }

    /**
     * Lets the Alipay flag be updated locally without a new query; the cached response is not
     * changed.
     */
    public void setBindAlipay(boolean bindAlipay) {
        isBindAlipay = bindAlipay;
    }

    public boolean isSetLoginPwd() {
        return isSetLoginPwd;
    }

    public boolean isSetDealPsd() {
        return isSetDealPsd;
    }

    public boolean isSetGesture() {
        return isSetGesture;
    }

    public boolean isSetFingerprint() {
        return isSetFingerprint;
    }

    /**
     * 查询安全等级
     */
    public void querySecurityInfo() {
        UserManager userManager = UserManager.getInstance();
        UserInfo userInfo = userManager.getUserInfo();
        // Without user info, or with an empty customer token, no request is made, so no loading
        // dialog appears and the view gets no callbacks.
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getCustToken())) {
            addDisposable(interactor.querySecurityInfo(userInfo.getCustToken(), new ProtectionContract.CallBack() {
                @Override
                public void onStart() {
                    if (view != null) {
                        view.showLoadingDialog();
                    }
                }

                @Override
                public void onSuccess(SecurityInfoResp resp) {
                    if (view != null) {
                        view.dismissLoadingDialog();
                        // The response is processed only while a view exists; otherwise nothing is
                        // cached and loadSecurity will query again.
                        checkSettingStatus(resp);
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    if (view != null) {
                        view.dismissLoadingDialog();
                    }
                }
            }));
        }
    }

    /**
     * 查询认证和状态
     */
    private void checkSettingStatus(SecurityInfoResp resp) {
        if (view != null) {
            response = resp;
            // Counts the unset items among six checks. For example, identity and phone set but
            // Alipay, both passwords and gesture unset gives 4. Fingerprint is not counted.
            int score = 0;

            isSetAuth = response.isAuth();
            if (!isSetAuth) {
                score++;
            }
            view.setVerificatioinIdentity(isSetAuth);

            isBindMobileNO = response.realBindMobileFlag;
            if (!isBindMobileNO) {
                score++;
            }
            view.setBindPhone(isBindMobileNO);

            isBindAlipay = response.bindAliNoFlag;
            if (!isBindAlipay) {
                score++;
            }
            view.setBindAlipay(isBindAlipay);

            isSetLoginPwd = response.isLoginPwdFlag();
            if (!isSetLoginPwd) {
                score++;
            }
            view.setLoginPassword(isSetLoginPwd);

            isSetDealPsd = response.isTransPwdFlag();
            if (!isSetDealPsd) {
                score++;
            }
            view.setPayPassword(isSetDealPsd);

            isSetGesture = GestureLockManager.getInstance().isOpen();
            if (!isSetGesture) {
                score++;
            }
            view.setGesture(isSetGesture);

            // Fingerprint is updated after the six counted checks and before the header, and
            // through a public method that can also be called on its own.
            checkFingerPrint();
            view.setHeadStatus(response.getSecurityLevel(), score);
        }
    }

    public void checkFingerPrint() {
        if (view != null) {
            boolean isFingerprint = FingerPrintManager.getInstance().enabled();
            boolean isFingerLocked = FingerPrintManager.getInstance().isOpen();
            // This is true only when the manager reports both enabled and open. The view receives
            // both values, so it can tell the two states apart.
            isSetFingerprint = isFingerprint && isFingerLocked;
            view.setFingerprint(isFingerprint, isSetFingerprint);
        }
    }
}
