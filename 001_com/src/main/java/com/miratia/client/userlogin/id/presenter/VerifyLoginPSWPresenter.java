/*
 * Binds a certificate to a mobile number with a login password through the account service. It
 * matches SetupLoginPSWPresenter except that it takes no bank user id and sends an empty string in
 * its place. On success it posts event 1099 on both buses, then calls bindCertWithMobileSucceed
 * with the caller's mobile number and password. Failures and business errors hide loading and show
 * alert text.
 */
package com.miratia.client.userlogin.id.presenter;

import com.miratia.app.ifinance.share.account.CertAccountResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.accountRpcService.AccountManagerRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.userlogin.id.contract.VerifyLoginPSWContract;

public class VerifyLoginPSWPresenter extends ThBasePresenter {

    private VerifyLoginPSWContract.View mView;

    public VerifyLoginPSWPresenter(VerifyLoginPSWContract.View view) {
        mView = view;
    }

    /**
     * 绑定证件与手机号
     */
    public void bindCertWithMobile(String certNo, String transPwd, final String mobileNo, final String loginPassword) {
        addDisposable(AccountManagerRpcService.bindCertWithMobile(new RpcCallbackAdapter<CertAccountResp>() {

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(CertAccountResp resp, boolean fromCache) {
                super.onRpcSuccess(resp, fromCache);
                // resp is not inspected; arriving here is treated as a completed binding.
                mView.hideLoading();
                EventBusUtils.post(1099);
                THBusinessBus.getInstance().post(1099);
                // The success callback receives the captured mobileNo and loginPassword, not
                // values taken from the response.
                mView.bindCertWithMobileSucceed(mobileNo, loginPassword);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                mView.hideLoading();
                mView.showErrorAlertText(errorMsg);
            }

            @Override
            public void onBusinessError(CertAccountResp resp, int errorCode) {
                super.onBusinessError(resp, errorCode);
                mView.hideLoading();
                mView.showErrorAlertText(resp.retMsg);
            }

            @Override
            public boolean useDefaultToast() {
                return false;
            }
        }, certNo, transPwd, mobileNo, loginPassword, ""));
    }

}
