/*
 * Checks a certificate number and transaction password with the account service, then either moves
 * on to phone binding or shows an error. A response with retCode "000000" passes certNo and
 * transPwd, plus the server's appUserFlag and aliLoginFlag, to bindPhone. For any other code the
 * server's retAlert dialog comes first, then its retMsg, then a generic server error. Business
 * errors go through a separate callback, where only error code 20000018 with a message opens the
 * registered dialog.
 */
package com.miratia.client.userlogin.id.presenter;

import com.miratia.app.ifinance.share.account.CertAccountResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.accountRpcService.AccountManagerRpcService;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.userlogin.id.contract.IDLoginContract;

public class IDLoginPresenter extends ThBasePresenter {

    private IDLoginContract.View mView;

    public IDLoginPresenter(IDLoginContract.View view) {
        mView = view;
    }

    /**
     * 验证用户登陆
     */
    public void login(final String certNo, final String transPwd) {
        addDisposable(AccountManagerRpcService.checkCertAccountStatus(new RpcCallbackAdapter<CertAccountResp>() {

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(CertAccountResp resp, boolean fromCache) {
                super.onRpcSuccess(resp, fromCache);
                mView.hideLoading();
                // A null success response is shown as a server error rather than ignored.
                if (null == resp) {
                    mView.showErrorAlertText(ResUtils.getServerErrorString(ResUtils.getApplication()));
                } else {
                    if ("000000".equals(resp.retCode)) {
                        // certNo and transPwd are the caller's captured values; only the two flags
                        // come from the response.
                        mView.bindPhone(certNo, transPwd, resp.appUserFlag,resp.aliLoginFlag);
                    } else {
                        if (resp.retAlert != null){
                            mView.showErrorDialog(resp.retAlert);
                        }else if(!StringUtils.isEmpty(resp.retMsg)) {
                            mView.showErrorAlertText(resp.retMsg);
                        }else{
                            mView.showErrorAlertText(ResUtils.getServerErrorString(ResUtils.getApplication()));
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

            // Other codes, or 20000018 without a message, only hide loading after the base method
            // runs.
            @Override
            public void onBusinessError(CertAccountResp resp, int errorCode) {
                super.onBusinessError(resp, errorCode);
                mView.hideLoading();
                if (20000018 == errorCode && resp != null && !StringUtils.isEmpty(resp.retMsg)) {
                    mView.showRegisteredDialog(resp.retMsg);
                }
            }

            // Returns false; failure text is shown through showErrorAlertText instead of the
            // adapter's toast.
            @Override
            public boolean useDefaultToast() {
                return false;
            }
        }, certNo, transPwd));
    }
}
