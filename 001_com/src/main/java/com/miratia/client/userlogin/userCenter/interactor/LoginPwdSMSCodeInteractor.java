/*
 * Checks an SMS verification code for the login-password flow. It packs the mobile number and code
 * into MsgCodeParams, calls UserRpcService.verifyMsgCode, passes the outcome to a
 * RegisterSMSCodeContract callback and returns the Disposable.
 */
package com.miratia.client.userlogin.userCenter.interactor;

import android.support.annotation.NonNull;

import com.miratia.app.ifinance.share.login.MsgCodeParams;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.userlogin.register.contract.RegisterSMSCodeContract;

import io.reactivex.disposables.Disposable;

public class LoginPwdSMSCodeInteractor {


    public Disposable verifyMsgCode(@NonNull RegisterSMSCodeContract.RegisterSMSCodeCallBack callBack, String mobileNo, String verifyCode){
        MsgCodeParams msgCodeParams = new MsgCodeParams();
        msgCodeParams.setMobileNo(mobileNo);
        msgCodeParams.setVerifyCode(verifyCode);
        // Business code "2" is fixed for every call from this class, while the mobile number and
        // code come straight from the caller.
        msgCodeParams.setBusinessCode("2");
    return    UserRpcService.verifyMsgCode(new RpcCallbackAdapter<StringResponse>() {

        // The default toast is switched off, and each of the other overrides runs the adapter's
        // handler first, then the matching rpcStart, rpcFail or rpcSuccess callback.
        @Override
        public boolean useDefaultToast() {
            return false;
        }

        @Override
        public void onRpcStart() {
            super.onRpcStart();
            callBack.rpcStart();
        }

        @Override
        public void onRpcFail(String response) {
            super.onRpcFail(response);
            callBack.rpcFail(response);

        }

        @Override
        public void onRpcSuccess(StringResponse response, boolean reported) {
            super.onRpcSuccess(response, reported);
            callBack.rpcSuccess(response);
        }
    }, msgCodeParams);
}
}
