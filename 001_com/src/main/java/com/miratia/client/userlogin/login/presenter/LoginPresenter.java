/*
 * Runs the two login flows for the login screen and reports their progress and outcome back to the
 * view. Phone login hands the number and password to the interactor and passes the returned handle
 * to addDisposable, so the activity's dispose() call in onDestroy can cancel it. Alipay login goes
 * through the interactor with its own callback. A successful login of either kind stores the user,
 * binds push for that user, starts several follow-up requests, posts event id 1001 on two buses
 * and forces an analytics upload. Only after all of that does it tell the view, which then closes.
 */
package com.miratia.client.userlogin.login.presenter;

import android.support.annotation.NonNull;

import com.miratia.app.ifinance.share.resp.UserInfoResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.login.contract.LoginContract;
import com.miratia.client.userlogin.login.interactor.LoginInteractor;

/**
 * Class : LoginPresenter
 */

public class LoginPresenter extends ThBasePresenter {

    /**
     * Screen that receives loading state, errors and the final success call.
     */
    private LoginContract.LoginActivityView mActivityView;
    /**
     * Performs the login requests and push binding; the presenter only reacts to its callbacks.
     */
    private LoginInteractor mLoginInteractor;

    public LoginPresenter(@NonNull LoginContract.LoginActivityView activityView,
                          @NonNull LoginInteractor loginInteractor) {
        mActivityView = activityView;
        mLoginInteractor = loginInteractor;
    }

    /**
     * Both arguments come straight from the form fields.
     */
    public void startPhoneLogin(String phone, String psw) {
        // a masked number stands for the locally saved one
        if (StringUtils.isInsensitivityPhone(phone)) {
            phone = UserManager.getInstance().getUserInfo().getMobileNo();
        }
        // Every callback below begins with dismissLoading, so the button leaves its loading state
        // on every outcome before anything else happens.
        addDisposable(mLoginInteractor.requestPhoneLogin(new LoginContract.PhoneLoginInteractorCallBack() {
            @Override
            public void loginStart() {
                mActivityView.showLoading();
            }

            @Override
            public void loginSuccess(UserInfoResp userInfoResp, String psw) {
                mActivityView.dismissLoading();
                // The psw used here is the callback parameter, which shadows the method argument
                // of the same name. It is set before saveUserInfo so that the stored record
                // carries it.
                userInfoResp.userInfo.setPwd(psw);
                PreferencesUtils.clearHomeDialogShowedList();
                UserManager.getInstance().saveUserInfo(userInfoResp.userInfo);
                mLoginInteractor.bindPush(userInfoResp.userInfo);
                //登录成功=====触发投资计划的监听
                UserRpcService.requestIsInvestPlanData();
                //登录成功查询用户的风险承受能力
                UserRpcService.requestUserRiskLevel();
                //判断用户的身份证是否过期
                UserInfoManagerRpcService.isCertDateValid();
                // The same id goes out on both EventBusUtils and THBusinessBus, so listeners on
                // either bus hear about the login.
                EventBusUtils.post(1001);
                THBusinessBus.getInstance().post(1001);
                UserEventAnalysis.forceUpload();
                // This comes last because the view finishes itself, so all the saving and
                // follow-up requests are issued first.
                mActivityView.loginSuccess();
            }

            @Override
            public void loginFail(UserInfoResp userInfoResp) {
                mActivityView.dismissLoading();
                // A missing response gets the generic server error text from ResUtils instead of a
                // server message.
                if (userInfoResp == null) {
                    mActivityView.showErrorAlert(ResUtils.getServerErrorString(ResUtils.getApplication()));
                    return;
                }
                // A server alert takes priority and is shown as a dialog. Otherwise retMsg appears
                // inline in the alert text.
                if (userInfoResp.retAlert != null) {
                    mActivityView.showErrorDialog(userInfoResp.retAlert);
                } else {
                    mActivityView.showErrorAlert(userInfoResp.retMsg);
                }
            }

            @Override
            public void onRpcFail(String code) {
                mActivityView.dismissLoading();
                // The code string itself is shown as the alert text.
                mActivityView.showErrorAlert(code);
            }
        }, phone, psw));
    }


    public void startAliLogin() {
        // Unlike the phone flow, nothing here passes the request to addDisposable.
        mLoginInteractor.requestAliLogin(new LoginContract.AliLoginInteractorCallBack() {
            @Override
            public void aliLoginStart() {
                mActivityView.showLoading();
            }

            @Override
            public void aliLoginSuccess(UserInfoResp userInfoResp) {
                mActivityView.dismissLoading();
                // The user type is set to "1" and the info is saved through PreferencesUtils, not
                // UserManager. No password is attached, and the home dialog list is left
                // untouched.
                userInfoResp.userInfo.setUserType("1");
                PreferencesUtils.saveUserInfo(userInfoResp.userInfo);
                mLoginInteractor.bindPush(userInfoResp.userInfo);
                //登录成功=====触发投资计划的监听
                UserRpcService.requestIsInvestPlanData();
                //登录成功查询用户的风险承受能力
                UserRpcService.requestUserRiskLevel();
                //判断用户的身份证是否过期
                UserInfoManagerRpcService.isCertDateValid();
                EventBusUtils.post(1001);
                THBusinessBus.getInstance().post(1001);
                UserEventAnalysis.forceUpload();
                mActivityView.loginSuccess();
            }

            @Override
            public void aliLoginFail(String code, String msg) {
                mActivityView.dismissLoading();
                // Only msg reaches the user, as a toast. The code argument is not shown.
                mActivityView.showToast(msg);
            }

            @Override
            public void authFail() {
                mActivityView.dismissLoading();
                // Hands off to the view, which shows a fixed authorization failure toast.
                mActivityView.aliAuthFaild();
            }
        });
    }
}
