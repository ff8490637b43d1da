/*
 * Verifies the login password over RPC for the current user and turns the raw Response into either
 * a success or a failure message for a LoginPwdCheckContact callback, returning the Disposable for
 * cancellation.
 */
package com.miratia.client.userlogin.userCenter.interactor;

import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.userCenter.contract.LoginPwdCheckContact;

import io.reactivex.disposables.Disposable;

public class LoginPwdCheckInteractor {

    /**
     * 验证登录密码
     * @param loginPwd 待验证密码
     */
    public Disposable verifyPwd(String loginPwd, LoginPwdCheckContact.VerifyPwdCallBack callBack){

       // The customer token is read from UserManager each time verifyPwd runs, so getUserInfo()
       // must return the logged-in user's info at that moment.
       return  UserRpcService.verifyLoginPwd(new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcStart() {
                callBack.onRequestStart();
            }

            @Override
            public void onRpcSuccess(Response response, boolean reported) {
                // Success needs retCode "000000", and the failure text falls back from retAlert to
                // retMsg, then to "" when the response is null, as in CheckDealPwdInteractor.
                if (response != null && "000000".equals(response.retCode)) {
                    callBack.onRequestSuccess(response);
                } else if (response != null && response.retAlert != null) {
                    callBack.onRequestFail(response.retAlert);
                } else if (response != null) {
                    callBack.onRequestFail(response.retMsg);
                } else {
                    callBack.onRequestFail("");
                }
            }

            @Override
            public void onRpcFail(String response) {
                callBack.onRequestFail(response);
            }

            // False from useDefaultHandle keeps the adapter's default handling off for this
            // request.
            @Override
            public boolean useDefaultHandle() {
                return false;
            }

        },UserManager.getInstance().getUserInfo().custToken,loginPwd);
    }

}
