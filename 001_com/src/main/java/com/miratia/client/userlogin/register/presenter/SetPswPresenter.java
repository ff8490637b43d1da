/*
 * Runs four account calls through one interactor and turns each result into view updates:
 * register, bind mobile, reset password and change password. Each callback first calls the
 * adapter's super method, then toggles the view's loading state. For register, bind and reset,
 * success requires retCode "000000". Otherwise a null response gives a generic server error toast,
 * a non-null retAlert opens the SMS-code timeout dialog, and anything else shows retMsg. A
 * successful registration also stores the user, sets up push and the analytics and crash-reporting
 * IDs, and posts the events other screens listen for.
 */
package com.miratia.client.userlogin.register.presenter;

import android.support.annotation.NonNull;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.mpaas.mas.adapter.api.MPLogger;
import com.tencent.bugly.crashreport.CrashReport;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.UserInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.register.contract.SetPswContract;
import com.miratia.client.userlogin.register.interactor.SetPswInteractor;

public class SetPswPresenter extends ThBasePresenter {

    private SetPswContract.SetPswView mView;
    private SetPswInteractor mInteractor;

    public SetPswPresenter(@NonNull SetPswContract.SetPswView view) {
        mView = view;
        mInteractor = new SetPswInteractor();
    }

    public void appUserRegister(String mobileNum, String psw, String codeId) {
        addDisposable(mInteractor.appUserRegister(new RpcCallbackAdapter<UserInfoResp>() {

            // Set to false in register, bind and reset, but not in updatePwd. The success branch
            // below sorts the null, alert and message cases itself.
            @Override
            public boolean useDefaultHandle() {
                return false;
            }

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // This callback only clears loading; no failure text is shown from here.
                super.onRpcFail(errorMsg);
                mView.dismissLoading();
            }

            @Override
            public void onRpcSuccess(UserInfoResp resp, boolean isCache) {
                super.onRpcSuccess(resp, isCache);
                mView.dismissLoading();
                // All three parts must hold. A response with retCode "000000" but a null userInfo
                // falls through, and if it has no retAlert it ends as a retMsg toast.
                if (resp != null && "000000".equals(resp.retCode) && resp.userInfo != null) {

                    // 1.保存用户信息
                    PreferencesUtils.saveUserInfo(resp.userInfo);

                    // 2.注册推送
                    bindPush(resp.userInfo);

                    // 3.请求用户风险等级
                    UserRpcService.requestUserRiskLevel();

                    // 4.设置统计、崩溃上报用户
                    String appUserId = String.valueOf(resp.userInfo.getAppUserId());
                    // The same app user ID string is given to mobile analytics, crash reporting
                    // and the HA nick, so all three tie their events to one user.
                    MPLogger.reportUserLogin(appUserId);
                    CrashReport.setUserId(appUserId);
                    AliHaAdapter.getInstance().updateUserNick(appUserId);

                    // 5.A 通知其他页面
                    //   B 上传用户行为埋点数据
                    //   C 发送登录、注册成功标识
                    EventBusUtils.post(1064);
                    // Event 1064, posted just before this, is the id RegisterActivity handles by
                    // finishing itself.
                    UserEventAnalysis.forceUpload();
                    EventBusUtils.post(1001);
                    THBusinessBus.getInstance().post(1001);
                    mView.reportEventAfterSuccess(resp.userInfo);

                    // Called last, after storage, reporter IDs and event posts are done.
                    mView.registerSuccess();

                } else if (resp == null) {
                    // A null response carries no retMsg, so the generic server error text is
                    // loaded from the application's resources.
                    mView.showErrorToast(ResUtils.getServerErrorString(ResUtils.getApplication()));
                } else if (resp.retAlert != null) {
                    // retAlert takes precedence over retMsg when both are set.
                    mView.showSmsCodeOutTimeDialog(resp.retAlert);
                } else {
                    mView.showErrorToast(resp.retMsg);
                }
            }
        },mobileNum, psw,codeId));
    }

    /**
     * Registers this device for push using the customer token and the app user ID converted to a
     * string.
     */
    private void bindPush(UserInfo userInfo) {
        UserInfoManagerRpcService.registerDevice(userInfo.getCustToken(), String.valueOf(userInfo.getAppUserId()));
    }

    public void bindMobile(String mobileNum,String psw,String codeId,String custToken){
        addDisposable(mInteractor.bindMobile(new RpcCallbackAdapter<Response>() {

            @Override
            public boolean useDefaultHandle() {
                return false;
            }

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                mView.dismissLoading();
            }

            @Override
            public void onRpcSuccess(Response response, boolean isCache) {
                super.onRpcSuccess(response, isCache);
                mView.dismissLoading();
                // Unlike register, bind success needs no userInfo in the response; the stored user
                // is updated locally instead.
                if (response != null && "000000".equals(response.retCode)) {
                    // mobileNum and psw are this method's parameters, captured by the anonymous
                    // callback.
                    saveUserPhoneAndPwd(mobileNum,psw);
                    EventBusUtils.post(1031);
                    mView.bindMobileSuccess();
                } else if (response == null) {
                    mView.showErrorToast(ResUtils.getServerErrorString(ResUtils.getApplication()));
                } else if (response.retAlert != null) {
                    mView.showSmsCodeOutTimeDialog(response.retAlert);
                } else {
                    mView.showErrorToast(response.retMsg);
                }
            }
        },mobileNum,psw,codeId,custToken));
    }

    /**
     * Read-modify-write of the stored user. The new mobile number and the MD5 string of psw from
     * StringUtils replace the old values, so this method stores the digest rather than psw itself.
     */
    private void saveUserPhoneAndPwd(String mobileNum,String psw) {
        UserInfo userInfo = PreferencesUtils.getUserInfo();
        userInfo.setMobileNo(mobileNum);
        userInfo.setPwd(StringUtils.getMD5String(psw));
        PreferencesUtils.saveUserInfo(userInfo);
    }

    public void resetPassword(String mobileNum,String psw,String codeId){
        addDisposable(mInteractor.resetPassword(new RpcCallbackAdapter<Response>() {

            @Override
            public boolean useDefaultHandle() {
                return false;
            }

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                mView.dismissLoading();
            }

            @Override
            public void onRpcSuccess(Response response, boolean isCache) {
                super.onRpcSuccess(response, isCache);
                mView.dismissLoading();
                if (response != null && "000000".equals(response.retCode)) {
                    // The clear runs before event 1072 is posted and before the view is told of
                    // success.
                    UserManager.getInstance().clearUserInfo();
                    EventBusUtils.post(1072);
                    mView.resetPswSuccess();
                } else if (response == null) {
                    mView.showErrorToast(ResUtils.getServerErrorString(ResUtils.getApplication()));
                } else if (response.retAlert != null) {
                    mView.showSmsCodeOutTimeDialog(response.retAlert);
                } else {
                    mView.showErrorToast(response.retMsg);
                }
            }
        },mobileNum,psw, codeId));
    }

    /**
     * The customer token is read from UserManager when updatePwd is called, before the request
     * starts. useDefaultHandle is not overridden here, unlike the other three calls.
     */
    public void updatePwd(String oldPsw,String newPsw){
        addDisposable(mInteractor.updatePwd(new RpcCallbackAdapter<Response>() {

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                mView.dismissLoading();
            }

            @Override
            public void onRpcSuccess(Response response, boolean isCache) {
                super.onRpcSuccess(response, isCache);
                mView.dismissLoading();
                // Any success callback clears the user info and reports resetPswSuccess; retCode
                // is not checked on this path.
                UserManager.getInstance().clearUserInfo();
                mView.resetPswSuccess();
            }
        },UserManager.getInstance().getUserInfo().getCustToken(),oldPsw, newPsw));
    }

}
