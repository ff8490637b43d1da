/*
 * Sends the SMS verification request and the registration request through UserRpcService, and
 * turns each reply into calls on an IRegisterPresenter. The response code picks the branch: only
 * retCode "000000" counts as success, other replies surface retMsg when it is present and the
 * server_error string otherwise, and network errors give the net_error string. A successful
 * registration also saves the user, registers the device and fires several analytics and logging
 * calls before the callback hears of it.
 */
package com.miratia.client.userlogin.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.tencent.bugly.crashreport.CrashReport;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.UserInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.userlogin.utils.OnRpcListnerCallback;
import com.miratia.client.thrpcservice.api.dataAnalysisRpcService.DataAnalysisRpcService;
import com.miratia.client.thrpcservice.api.dataManager.ReportInfoManager;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.UmengEventUtils;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.utils.UserLoginInputCheckUtils;

import java.lang.ref.WeakReference;

public class RegisterPresenter {

    /**
     * May be null; every callback checks it before use, so replies that arrive with no listener
     * are dropped silently.
     */
    private IRegisterPresenter mRegisterPresenter;

    public RegisterPresenter(IRegisterPresenter registerPresenter) {
        mRegisterPresenter = registerPresenter;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    public void requestSendSms(final Context context, String phone, String capture) {
        // The listener is wrapped in OnRpcListnerCallback; phone and capture are passed through
        // unchanged, and the other two arguments are fixed.
        UserRpcService.verifyMobileAndSendMsg(new OnRpcListnerCallback<>(new OnRpcListner<Response>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart() {
                if (mRegisterPresenter != null)
                    mRegisterPresenter.sendSmsStart();
            }

            @Override
            public void onExecuteFinish(Response result) {
                if (result != null && "000000".equals(result.retCode)) {
                    if (mRegisterPresenter != null)
                        mRegisterPresenter.sendSmsSuccess();
                } else if (result != null && "99997".equals(result.retCode)) {
                    // retCode "99997" triggers sendSmsCaptureFail and then, if retMsg is
                    // non-empty, sendSmsFail as well. For example, retMsg "x" gives two calls,
                    // while an empty retMsg gives only the first.
                    if (mRegisterPresenter != null) {
                        mRegisterPresenter.sendSmsCaptureFail();
                        if (!StringUtils.isEmpty(result.retMsg))
                            mRegisterPresenter.sendSmsFail(result.retMsg);
                    }
                } else if (result != null && !StringUtils.isEmpty(result.retMsg)) {
                    if (mRegisterPresenter != null)
                        mRegisterPresenter.sendSmsFail(result.retMsg);
                } else {
                    // Reached for a null result, or for a failing code with an empty retMsg.
                    if (mRegisterPresenter != null)
                        mRegisterPresenter.sendSmsFail(context.getString(R.string.server_error));
                }
            }

            @Override
            public void onNetErrorListner() {
                // A network failure reports the net_error string through sendSmsFail, the same
                // callback that server-side failures use.
                if (mRegisterPresenter != null)
                    mRegisterPresenter.sendSmsFail(context.getString(R.string.net_error));
            }
        }), "", phone, "0",
                capture);
    }


    /**
     * 注册
     */
    public void requestRegister(final Activity context, String psw, final String phoneNum, String smsCode) {
        // A rejected password returns before the UserInfo is built, so neither registerStart nor
        // any other callback is sent.
        boolean checkUserPsw = UserLoginInputCheckUtils.checkUserPsw(context, psw);
        if (!checkUserPsw) {
            return;
        }
        final UserInfo userInfo = new UserInfo();
        // The request carries the value from StringUtils.getMD5String, not the typed text; the
        // phone number and SMS code are set as given.
        String finalPsw = StringUtils.getMD5String(psw);
        userInfo.setPwd(finalPsw);
        userInfo.setMobileNo(phoneNum);
        userInfo.setCheckCode(smsCode);

        // This listener is raw, unlike the wrapped one above, so the result arrives as Object.
        UserRpcService.requestUserRegister(new OnRpcListner() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart() {
                if (mRegisterPresenter != null)
                    mRegisterPresenter.registerStart();
            }

            @Override
            public void onExecuteFinish(Object result) {
                // The cast holds only for a UserInfoResp or null; a null reply falls through to
                // the final server_error branch.
                UserInfoResp userInfoResp = (UserInfoResp) result;
                if (userInfoResp != null
                        && "000000".equals(userInfoResp.retCode)) {
                    // A success code without userInfo is still treated as a failure, with the
                    // server_error text.
                    if (userInfoResp.userInfo != null) {
                        // Saving the user comes first, ahead of the device binding, the risk level
                        // request and the analytics uploads that read the same userInfo.
                        PreferencesUtils.saveUserInfo(userInfoResp.userInfo);
                        bindPush(userInfoResp.userInfo);
                        UserRpcService.requestUserRiskLevel();
                        UmengEventUtils.getInstance().onEvent(context, "register_success");
                        DataAnalysisRpcService.uploadUserChannelInfoAfterLoginOrRegister(new WeakReference<>(context), userInfoResp.userInfo);
                        DataAnalysisRpcService.uploadUserDeviceInfoAfterLoginOrRegister(context, userInfoResp.userInfo.getCustToken(),"register");
                        DataAnalysisRpcService.uploadJaqInfoAfterRegisterOrLogin(new WeakReference<>(context), userInfoResp.userInfo, 0);
                        LoggerFactory.getLogContext().setUserId(String.valueOf(userInfoResp.userInfo.appUserId));
                        LoggerFactory.getLogContext().notifyClientEvent("userLogin", String.valueOf(userInfoResp.userInfo.appUserId));

                        CrashReport.setUserId(String.valueOf(userInfoResp.userInfo.appUserId));
                        ReportInfoManager.getInstance().reportEvent(context, 6);
                        EventBusUtils.post(1001);

                        // registerSuccess is called last, after all the calls above have been
                        // made, so the view reacts only once every follow-up has been issued.
                        if (mRegisterPresenter != null)
                            mRegisterPresenter.registerSuccess(userInfoResp.userInfo);
                    } else {
                        if (mRegisterPresenter != null)
                            mRegisterPresenter.registerFail(context.getString(R.string.server_error));
                    }
                } else if (userInfoResp != null && !StringUtils.isEmpty(userInfoResp.retMsg)) {
                    if (mRegisterPresenter != null)
                        mRegisterPresenter.registerFail(userInfoResp.retMsg);
                } else {
                    if (mRegisterPresenter != null)
                        mRegisterPresenter.registerFail(context.getString(R.string.server_error));
                }
            }

            @Override
            public void onNetErrorListner() {
                if (mRegisterPresenter != null)
                    mRegisterPresenter.registerFail(context.getString(R.string.net_error));
            }
        }, userInfo);
    }

    /**
     * 绑定验证信息
     */
    private void bindPush(UserInfo userInfo) {
        // Registers the device with the user's custToken and appUserId, with the latter turned
        // into a String.
        UserInfoManagerRpcService.registerDevice(userInfo.getCustToken(), String.valueOf(userInfo.getAppUserId()));
    }
}
