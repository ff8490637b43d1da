/*
 * Connects the password-check screen to the interactor. It turns the interactor's start, success
 * and failure callbacks into loading-dialog and result calls on the view. On success it saves the
 * returned user data, clears the stored security answer and posts an event.
 */
package com.miratia.client.securitylock.api.checkpsw;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.securitylock.api.gesturelock.GestureLockManager;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * 非加密手势密码设置---用户登录密码校验Presenter
 *
 */

public class CheckLoginPswPresenter {
    public CheckLoginPswPresenter(CheckLoginPswContract.CheckLoginPswActivityView mView, CheckLoginPswInteractor mInteractor) {
        this.mView = mView;
        this.mInteractor = mInteractor;
    }

    private CheckLoginPswContract.CheckLoginPswActivityView mView;
    private CheckLoginPswInteractor mInteractor;

    /**
     * investPlan is captured so it can be written into the returned UserInfo before that is saved.
     */
    public void checkLoginPsw(String mobileNo, String psw, final boolean investPlan) {
        mInteractor.checkLoginPsw(new CheckLoginPswContract.CheckLoginPswCallBack() {
            @Override
            public void checkLoginPswStart() {
                mView.showLoading();
            }

            @Override
            public void checkLoginPswSuccess(UserInfo userInfo) {
                // The view is finished before the user data is saved; those later steps do not use
                // the view.
                mView.dismissLoading();
                mView.checkLoginPswSuccess();
                userInfo.setInvestPlan(investPlan);
                UserManager.getInstance().saveUserInfo(userInfo);
                GestureLockManager.getInstance().setAnswer("");//登录成功，将安全问题答案置空

                // Posts the int 1001 through EventBusUtils for subscribers outside this screen.
                EventBusUtils.post(1001);

            }

            @Override
            public void checkLoginPswFailed() {
                mView.dismissLoading();
            }
        }, mobileNo, psw);
    }
}
