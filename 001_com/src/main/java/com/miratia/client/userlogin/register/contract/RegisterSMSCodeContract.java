/*
 * Pairs the SMS-code screen's view, which handles loading, errors, the countdown text and stop,
 * and opening password setup for a mobile number, with the callback that
 * RegisterSMSCodeInteractor.verifyMsgCode reports to.
 */
package com.miratia.client.userlogin.register.contract;

import com.miratia.app.ifinance.share.resp.common.StringResponse;

public class RegisterSMSCodeContract {

    public interface RegisterSMSCodeActivityView {

        void showLoading();

        void disMissLoading();

        void showErrorAlert(String msg);

        void setCountDownTxt(String txt);

        void setStopCountDown();

        void openSetPsw(String mobileNo);
    }

    public interface RegisterSMSCodeCallBack {

        void rpcStart();

        void rpcSuccess(StringResponse stringResponse);

        void rpcFail(String msg);

    }
}
