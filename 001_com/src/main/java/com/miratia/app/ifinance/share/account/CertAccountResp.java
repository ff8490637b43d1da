/*
 * Extends Response with the result of a certificate check, held in public fields. The getters and
 * setters read and write those same fields directly, so both routes see the same state.
 */
package com.miratia.app.ifinance.share.account;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
* @title: 验证证件返回内容
*/
public class CertAccountResp extends Response implements Serializable {
    /**
     * 认证标记：true：已认证；
     */
    public Boolean authFlag;
    /**
     * 标识:有该用户信息

     */
    public Boolean appUserFlag;
    /**
     * 用户编号
     */
    public String thUserId;
    /**
     * 阿里uid
     */
    public String ucId;
    /**
     * 登录密码
     */
    public String loginPwd;

    /**
     * Unlike the Boolean flags above, this primitive defaults to false and can never be null, so
     * an unset value reads as false.
     */
    public boolean aliLoginFlag;

    /**
     * Returns null until set; unboxing it in a condition without a null check throws
     * NullPointerException.
     */
    public Boolean getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(Boolean authFlag) {
        this.authFlag = authFlag;
    }

    public Boolean getAppUserFlag() {
        return appUserFlag;
    }

    public void setAppUserFlag(Boolean appUserFlag) {
        this.appUserFlag = appUserFlag;
    }

    public String getLoginPwd() {
        return loginPwd;
    }
    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }
    public String getThUserId() {
        return thUserId;
    }
    public void setThUserId(String thUserId) {
        this.thUserId = thUserId;
    }
    public String getUcId() {
        return ucId;
    }
    public void setUcId(String ucId) {
        this.ucId = ucId;
    }

    public boolean isAliLoginFlag() {
        return aliLoginFlag;
    }

    public void setAliLoginFlag(boolean aliLoginFlag) {
        this.aliLoginFlag = aliLoginFlag;
    }
}
