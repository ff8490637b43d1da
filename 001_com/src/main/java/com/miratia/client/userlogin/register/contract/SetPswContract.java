/*
 * View interface for the password-setting screen. Its success methods for register, bind mobile
 * and reset password correspond by name to SetPswInteractor's appUserRegister, bindMobile and
 * resetPassword calls.
 */
package com.miratia.client.userlogin.register.contract;

import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.app.ifinance.share.user.UserInfo;

public class SetPswContract {
    public interface SetPswView {
        void showLoading();
        void dismissLoading();
        void reportEventAfterSuccess(UserInfo userInfo);//上报event成功后填充需要统计的参数
        void registerSuccess();//注册成功
        void bindMobileSuccess();//绑定成功
        void resetPswSuccess();//重置密码成功
        void showErrorToast(String msg);//Toast提示错误
        void showSmsCodeOutTimeDialog(RetAlert retAlert);//提示验证码过期dialog
    }
}
