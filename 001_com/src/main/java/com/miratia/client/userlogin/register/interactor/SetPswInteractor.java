/*
 * Builds UserInfo requests for registration, mobile binding and password reset, and calls the
 * matching UserRpcService method for each, with the caller's RpcCallbackAdapter. It also sends
 * password updates. Every method returns the Disposable from that call. Passwords are never sent
 * as typed; they go through StringUtils.getMD5String first.
 */
package com.miratia.client.userlogin.register.interactor;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.UserInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.security.H5DESUtils;

import io.reactivex.disposables.Disposable;

public class SetPswInteractor {
    /**
     * Sends mobile number, MD5-hashed password and SMS check code; results arrive as UserInfoResp
     * on the supplied callback.
     */
    public Disposable appUserRegister(RpcCallbackAdapter<UserInfoResp> callback, String mobileNo, String psw, String msgCode) {
        UserInfo userInfo = new UserInfo();
        userInfo.setPwd(StringUtils.getMD5String(psw));
        userInfo.setMobileNo(mobileNo);
        userInfo.setCheckCode(msgCode);
        return UserRpcService.appUserRegister(callback, userInfo);
    }

    public Disposable bindMobile(RpcCallbackAdapter<Response> callback, String mobileNo, String psw,String msgCode,String custToken) {
        UserInfo userInfo = new UserInfo();
        // Unlike register and reset, the MD5 hash here is passed further through
        // H5DESUtils.encrytorStirng. The request also carries custToken.
        userInfo.setPwd(H5DESUtils.encrytorStirng(StringUtils.getMD5String(psw)));
        userInfo.setCustToken(custToken);
        userInfo.setMobileNo(mobileNo);
        userInfo.setCheckCode(msgCode);
        return UserRpcService.bindMobile(callback, userInfo);
    }

    /**
     * Same fields as appUserRegister, with only the MD5 hash on the password, but the reply is a
     * plain Response.
     */
    public Disposable resetPassword(RpcCallbackAdapter<Response> callback, String mobileNo, String psw,String msgCode) {
        UserInfo userInfo = new UserInfo();
        userInfo.setPwd(StringUtils.getMD5String(psw));
        userInfo.setMobileNo(mobileNo);
        userInfo.setCheckCode(msgCode);
        return UserRpcService.resetPassword(callback, userInfo);
    }
    public Disposable updatePwd(RpcCallbackAdapter<Response> callback, String custToken, String oldPwd,String newPwd) {
        // Needs no SMS code; custToken and the MD5 hashes of the old and new passwords go to the
        // service as separate arguments.
        return UserRpcService.updatePwd(callback, custToken, StringUtils.getMD5String(oldPwd), StringUtils.getMD5String(newPwd));
    }
}
