/*
 * Validates the phone number and password, then sends a login request with the MD5 of the password
 * through UserRpcService. The outcome is reported back through CheckLoginPswCallBack. Every
 * non-success outcome calls checkLoginPswFailed and shows a toast.
 */
package com.miratia.client.securitylock.api.checkpsw;

import android.app.Activity;

import com.miratia.app.ifinance.share.resp.UserInfoResp;
import com.miratia.client.securitylock.api.R;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

/**
 * 非加密手势密码设置---用户登录密码校验interactor
 *
 */

public class CheckLoginPswInteractor {
    /**
     * Used to read error strings and passed to the input checks for their toasts.
     */
    private Activity context;

    public CheckLoginPswInteractor(Activity context) {
        this.context = context;
    }

    /**
     * If either input check fails, no request is made and no callback fires; the only feedback is
     * the toast from the check. Because && short-circuits, the password is not checked when the
     * phone check fails.
     */
    public void checkLoginPsw(final CheckLoginPswContract.CheckLoginPswCallBack callBack, String phone, String psw) {
        if (UserLoginInputCheckUtils.checkUserPhone(context, phone) && UserLoginInputCheckUtils.checkUserPsw(context, psw)) {
            // Only the MD5 hash of the password is sent, never the typed text.
            String md5Psw = StringUtils.getMD5String(psw);
            UserRpcService.requestLogin(new OnRpcListner() {
                @Override
                public void onExecuteStart() {
                    if (callBack != null) {
                        callBack.checkLoginPswStart();
                    }
                }
                @Override
                public void onExecuteFinish(Object data) {
                    UserInfoResp userInfoResp = (UserInfoResp) data;
                    // Only retCode "000000" counts as success; null data or any other code falls
                    // to the else branch.
                    if (userInfoResp != null && "000000".equals(userInfoResp.retCode)) {
                        // A success code without userInfo is still treated as a failure, with the
                        // generic server error toast.
                        if (userInfoResp.userInfo != null) {
                            if (callBack != null) {
                                callBack.checkLoginPswSuccess(userInfoResp.userInfo);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.checkLoginPswFailed();
                            }
                            ToastUtil.showMsg(context.getString(R.string.sever_error));
                        }
                    } else {
                        // The server's retMsg is shown when present; otherwise the generic server
                        // error string is used.
                        if (userInfoResp != null && !StringUtils.isEmpty(userInfoResp.retMsg)) {
                            if (callBack != null) {
                                callBack.checkLoginPswFailed();
                            }
                            ToastUtil.showMsg(userInfoResp.retMsg);
                        } else {
                            if (callBack != null) {
                                callBack.checkLoginPswFailed();
                            }
                            ToastUtil.showMsg(context.getString(R.string.sever_error));
                        }
                    }
                }
            @Override
            public void onNetErrorListner () {
                if (callBack != null) {
                    callBack.checkLoginPswFailed();
                }
                ToastUtil.showMsg(context.getString(R.string.net_error));
            }
            }, phone, md5Psw, "");
        }
    }
}
