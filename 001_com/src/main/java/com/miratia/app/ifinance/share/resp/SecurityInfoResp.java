/*
 * Reply describing account security: phone binding, password flags, a binding flag and a security
 * level, each with a getter and setter.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class SecurityInfoResp extends Response implements Serializable {

    /**
     * Three string levels: "0" low, "1" medium and "2" high, matching the values noted on
     * securityLevel.
     */
    public static final String SECURITY_LOW = "0";
    public static final String SECURITY_MEDIUM = "1";
    public static final String SECURITY_HIGHT = "2";

    /**
     * All flags are primitive booleans, so an unset flag reads as false and cannot be told apart
     * from a real false.
     */
    public boolean auth; // 绑定手机号是否真实有效
    public String mobileNo; // 绑定手机号
    public boolean loginPwdFlag; // 是否设置登录密码
    public boolean transPwdFlag; // 是否设置交易密码
    public boolean realBindMobileFlag; // 真实手机号与数据库预留1手机号是否一致
    public boolean bindAliNoFlag; //钱袋宝wap版 是否绑定了支付宝账户
    /**
     * A String, not a number. Compare it with the constants using equals, and expect null if it
     * was never set.
     */
    public String securityLevel; // 安全等级 0 1 2

    public String getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(String securityLevel) {
        this.securityLevel = securityLevel;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public boolean isLoginPwdFlag() {
        return loginPwdFlag;
    }

    public void setLoginPwdFlag(boolean loginPwdFlag) {
        this.loginPwdFlag = loginPwdFlag;
    }

    public boolean isTransPwdFlag() {
        return transPwdFlag;
    }

    public void setTransPwdFlag(boolean transPwdFlag) {
        this.transPwdFlag = transPwdFlag;
    }

    public boolean isRealBindMobileFlag() {
        return realBindMobileFlag;
    }

    public void setRealBindMobileFlag(boolean realBindMobileFlag) {
        this.realBindMobileFlag = realBindMobileFlag;
    }

    /**
     * Named get rather than is, unlike the other boolean getters here. Keep the name if anything
     * looks it up by name.
     */
    public boolean getBindAliNoFlag() {
        return bindAliNoFlag;
    }

    public void setBindAliNoFlag(boolean bindAliNoFlag) {
        this.bindAliNoFlag = bindAliNoFlag;
    }
}
