/*
 * Verifies an SMS code for a mobile number and drives a resend countdown on the view.
 * verifyMsgCode shows loading, clears it on either outcome, and on success passes the response's
 * retValue to openSetPsw. The countdown timer is built once, with the presenter, and both
 * startCountDown and stopValCountDown act on that same instance.
 */
package com.miratia.client.userlogin.register.presenter;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;

import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.userlogin.register.contract.RegisterSMSCodeContract;
import com.miratia.client.userlogin.register.interactor.RegisterSMSCodeInteractor;

public class RegisterSMSCodePresenter extends ThBasePresenter {

    /**
     * Length of the countdown in seconds; the timer multiplies it by 1000 to get milliseconds.
     */
    private static final int countDownInterval = 90;//seconds
    private RegisterSMSCodeContract.RegisterSMSCodeActivityView mView;
    private RegisterSMSCodeInteractor mInteractor;

    public RegisterSMSCodePresenter(@NonNull RegisterSMSCodeContract.RegisterSMSCodeActivityView view) {
        mView = view;
        mInteractor = new RegisterSMSCodeInteractor();
    }

    public void verifyMsgCode(String mobileNum, String smsCode){
        addDisposable(mInteractor.verifyMsgCode(new RegisterSMSCodeContract.RegisterSMSCodeCallBack() {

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
                // Only retValue from the verification response is handed on to the
                // password-setting step.
                mView.openSetPsw(response.getRetValue());
            }
        },mobileNum,smsCode));
    }

    /**
     * Runs for 90000 ms with a 1000 ms tick. The int cast binds before the division, so 89500 ms
     * left gives 89 and the label "89秒".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countDownInterval * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mView.setCountDownTxt((int)millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // The view is told to stop its countdown display before the timer is cancelled.
            mView.setStopCountDown();
            stopValCountDown();
        }
    };

    public void startCountDown() {
        countDownTimer.start();
    }

    public void stopValCountDown() {
        countDownTimer.cancel();
    }

}
