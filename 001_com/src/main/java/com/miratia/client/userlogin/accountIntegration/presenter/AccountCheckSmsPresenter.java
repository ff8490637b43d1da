/*
 * Runs an SMS code check screen. verifyMsgCode sends the code and SMS token through the interactor
 * and relays each stage of the RPC to the view. Separately, one 90-second CountDownTimer updates
 * the view's countdown label once per second. startCountDown and stopValCountDown start and cancel
 * that timer. When it runs out, the view is told the countdown stopped.
 */
package com.miratia.client.userlogin.accountIntegration.presenter;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;

import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.userlogin.accountIntegration.contract.AccountContract;
import com.miratia.client.userlogin.accountIntegration.interactor.AccountInteractor;

public class AccountCheckSmsPresenter extends ThBasePresenter {

    private AccountContract.CheckSmsView mView;
    private AccountInteractor mInteractor;


    //倒计时90秒
    private static final int countDownInterval = 90;

    /**
     * Built once per presenter with 90 × 1000 = 90000 ms total and a 1000 ms tick, so restarting
     * it reuses the same instance.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countDownInterval * 1000, 1000)
    {
        @Override
        public void onTick(long millisUntilFinished)
        {
            //倒计时中
            mView.setCountDownTxt((int) millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish()
        {
            //结束
            mView.setStopCountDown();
            stopValCountDown();
        }
    };

    public AccountCheckSmsPresenter(AccountInteractor mInteractor, @NonNull AccountContract.CheckSmsView mView) {
        this.mView = mView;
        this.mInteractor = mInteractor;
    }

    public void verifyMsgCode(String msgCode, String smsToken)
    {

        addDisposable(mInteractor.verifyMsgCode(msgCode, smsToken, new AccountContract.CheckSMSCallBack() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                mView.dismissLoading();
                mView.showErrorAlert(errorMsg);
            }

            @Override
            public void onRpcSuccess(StringResponse response) {
                mView.dismissLoading();
                // Only the response's retValue reaches the view, not the whole response.
                mView.checkSuccess(response.getRetValue());
            }

            // Loading is dismissed in the success and failure branches, so nothing is needed here.
            @Override
            public void onRpcComplete() {

            }
        }));

    }

    /**
     * 开始倒计时
     */
    public void startCountDown()
    {
        countDownTimer.start();
    }

    /**
     * 停止倒计时
     */
    public void stopValCountDown()
    {
        countDownTimer.cancel();
    }

}
