/*
 * Verifies an SMS code for resetting the login password and runs the resend countdown. The timer
 * is a field whose callbacks write to mView; the constructor assigns mView before startCountDown
 * can be called, so the callbacks always find it set.
 */
package com.miratia.client.userlogin.userCenter.presenter;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;

import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.userlogin.register.contract.RegisterSMSCodeContract;
import com.miratia.client.userlogin.userCenter.contract.LoginPwdSMSCodeContract;
import com.miratia.client.userlogin.userCenter.interactor.LoginPwdSMSCodeInteractor;

/**
 * 重置登录密码的presenter
 */

public class LoginPwdSMSCodePresenter extends ThBasePresenter {

    private static final int countDownInterval = 90;
    private LoginPwdSMSCodeInteractor mInteractor;
    private LoginPwdSMSCodeContract.LoginPwdSMSCodeActivityView mView;
    /**
     * The total duration is 90 * 1000 = 90000 ms, with a tick every 1000 ms. The int cast applies
     * before the division, so a tick at 89500 ms shows "89秒".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countDownInterval*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mView.setCountDownTxt(((int)millisUntilFinished/1000) + "秒");
        }

        @Override
        public void onFinish() {
            mView.setStopCountDown();
            // Cancelling a timer that has already finished simply leaves it stopped, and
            // startCountDown can start it again.
            stopValCountDown();
        }
    };

    public LoginPwdSMSCodePresenter(@NonNull LoginPwdSMSCodeContract.LoginPwdSMSCodeActivityView view){
        mView = view;
        mInteractor = new LoginPwdSMSCodeInteractor();
    }

    public void verifyMsgCode(String userMobile,String userCode){
        // The callback type comes from the register module's contract. On success, the response's
        // return value is handed to openSetPsw for the next step.
        addDisposable(mInteractor.verifyMsgCode(new RegisterSMSCodeContract.RegisterSMSCodeCallBack(){

            @Override
            public void rpcStart() {
                mView.showLoading();
            }

            @Override
            public void rpcFail(String errorMsg) {
                mView.disMissLoading();
                mView.showErrorAlert(errorMsg);
            }

            @Override
            public void rpcSuccess(StringResponse response) {
                mView.disMissLoading();
                mView.openSetPsw(response.getRetValue());
            }
        },userMobile,userCode));
    }

    /**
     * 开始计时
     */
    public void startCountDown(){
        countDownTimer.start();
    }

    /**
     *
     * 结束计时
     */
    public void stopValCountDown(){
        countDownTimer.cancel();
    }
}
