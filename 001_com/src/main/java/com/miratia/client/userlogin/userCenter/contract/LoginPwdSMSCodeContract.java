/*
 * View contract for the SMS-code and new-password screen: countdown text and stop, a loading pair,
 * opening the set-password step with a name, and an error alert.
 */
package com.miratia.client.userlogin.userCenter.contract;

/**
 * 登陆校验短信验证码and设置新密码 contract，目前只有界面逻辑
 */
public class LoginPwdSMSCodeContract  {
    public interface LoginPwdSMSCodeActivityView {
        void setCountDownTxt(String txt);

        void setStopCountDown();

        void showLoading();

        void disMissLoading();

        void openSetPsw(String name);

        void showErrorAlert(String message);
    }

}
