/*
 * Asks the account service for the status of a mobile number and routes the result to one of the
 * BindPhoneContract.View next steps. The choice combines the response flags with the caller's own
 * isAppUser and aliLoginFlag values. The request is registered through addDisposable from
 * ThBasePresenter. Both the success and the failure callbacks hide the loading indicator shown
 * when the request starts.
 */
package com.miratia.client.userlogin.id.presenter;

import com.miratia.app.ifinance.share.account.CertAccountResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.accountRpcService.AccountManagerRpcService;
import com.miratia.client.userlogin.id.contract.BindPhoneContract;

public class BindPhonePresenter extends ThBasePresenter {


    private BindPhoneContract.View mView;

    public BindPhonePresenter(BindPhoneContract.View view) {
        mView = view;
    }

    /**
     * 账户状态判断接口
     * @param mobileNo 手机号
     */
    public void queryMobileAccountStatus(final String mobileNo, final boolean isAppUser, final boolean aliLoginFlag) {
        // The mobile number is passed to the service after the callback and is also captured as
        // final, so the success branch can hand it on to the view.
        addDisposable(AccountManagerRpcService.queryMobileAccountStatus(new RpcCallbackAdapter<CertAccountResp>() {

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(CertAccountResp resp, boolean fromCache) {
                super.onRpcSuccess(resp, fromCache);
                mView.hideLoading();
                // A null response only hides loading; no next step and no message follow.
                if (null != resp) {
                    // Routing: when appUserFlag is false the SMS code step runs. When it is true
                    // and authFlag is true, the registered alert shows. Otherwise the caller's
                    // isAppUser chooses between integration (or the Alipay error) and
                    // login-password verification. Example: appUserFlag=true, authFlag=false,
                    // isAppUser=true, aliLoginFlag=true and resp.aliLoginFlag=false leads to
                    // integrationAccount.
                    if (!resp.appUserFlag) {
                        mView.sendSMSCode(mobileNo);
                    } else {
                        if (resp.authFlag) {
                            mView.showRegisteredAlertText();
                        } else {
                            if (isAppUser){
                                // The error needs both the caller's flag and the server's flag to
                                // be true; either one alone falls through to integrationAccount
                                // with the server's retMsg.
                                if (aliLoginFlag && resp.aliLoginFlag){
                                    //已经使用支付宝登录且表单申请为支付宝登录
                                    mView.showAliLoginError();
                                }else {
                                    mView.integrationAccount(mobileNo, resp.retMsg);
                                }
                            }else{
                                mView.verifyLoginPSW(mobileNo);
                            }
                        }
                    }
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                mView.hideLoading();
                mView.showErrorAlertText(errorMsg);
            }

            // Returns false, which turns off the adapter's default toast; failure text reaches the
            // user through showErrorAlertText instead.
            @Override
            public boolean useDefaultToast() {
                return false;
            }
        }, mobileNo));
    }
}
