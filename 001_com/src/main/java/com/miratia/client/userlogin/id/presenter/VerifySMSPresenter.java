/*
 * Checks an SMS code for a mobile number. When the service accepts it, the presenter hands the
 * returned string and the number to the view's setupLoginPSW step. The request is built as
 * MsgCodeParams with a fixed business code; failures hide loading and show the error text.
 */
package com.miratia.client.userlogin.id.presenter;

import com.miratia.app.ifinance.share.login.MsgCodeParams;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.userlogin.id.contract.VerifySMSContract;

public class VerifySMSPresenter extends ThBasePresenter {

    private VerifySMSContract.View mView;

    public VerifySMSPresenter(VerifySMSContract.View view) {
        mView = view;
    }

    /**
     * 校验短信验证码
     */
    public void verifyMsgCode(final String mobileNo, String msgCode) {
        MsgCodeParams params = new MsgCodeParams();
        params.setMobileNo(mobileNo);
        params.setVerifyCode(msgCode);
        // The business code is fixed, so callers cannot choose another one.
        params.setBusinessCode("5");

        addDisposable(UserRpcService.verifyMsgCode(new RpcCallbackAdapter<StringResponse>() {

            // Returns false; error text is shown by onRpcFail instead of the adapter's toast.
            @Override
            public boolean useDefaultToast() {
                return false;
            }

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(StringResponse response, boolean fromCache) {
                super.onRpcSuccess(response, fromCache);
                mView.hideLoading();
                // getRetValue() is passed on unread as the second argument, which the view names
                // oriValToExp.
                mView.setupLoginPSW(mobileNo, response.getRetValue());
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                mView.hideLoading();
                mView.showErrorAlertText(errorMsg);
            }

        }, params));
    }
}
