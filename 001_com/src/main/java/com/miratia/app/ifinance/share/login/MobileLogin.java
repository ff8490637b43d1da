/*
 * Serializable request for registering or binding by mobile number, carrying phone, SMS code,
 * certificate number, password and customer name. The loginType field is a string code meant to
 * match USERTYPE_MOBILE or USERTYPE_THUSER. custToken holds the token returned by verification and
 * verifyCodeSN the SMS serial number, a field MobileResp also carries. Every field is private and
 * starts as null.
 */
package com.miratia.app.ifinance.share.login;

import java.io.Serializable;

/**
 * 手机号注册或绑定请求
 *
 */
public class MobileLogin implements Serializable {

    /**
     * Login type codes are strings, so "90" and "20" must be set as text, not numbers.
     */
    public static final String USERTYPE_MOBILE = "90";
    public static final String USERTYPE_THUSER = "20";

    private String mobileTelNo;// 手机号
    private String verifyCode;// 验证码
    private String certificateNo;// 证件号码
    private String loginType;// 90-手机用户  20-基金客户
    private String password;// 密码
    private String custName;// 用户登录名称
    
    
    private String custToken;//验证返回的custToken
    private String verifyCodeSN;//短信流水号
    public String getCustToken() {
		return custToken;
	}
	public void setCustToken(String custToken) {
		this.custToken = custToken;
	}
	public String getVerifyCodeSN() {
		return verifyCodeSN;
	}
	public void setVerifyCodeSN(String verifyCodeSN) {
		this.verifyCodeSN = verifyCodeSN;
	}

	public String getMobileTelNo() {
        return mobileTelNo;
    }

    public void setMobileTelNo(String mobileTelNo) {
        this.mobileTelNo = mobileTelNo;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * Returns the raw code; compare it with the USERTYPE_* constants using equals, not ==.
     */
    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

}
