/*
 * Serializable parameters for requesting an SMS code: mobile number, the code checked by the
 * backend, and a businessCode taken from the BUSINESSCODE_* constants.
 */
package com.miratia.app.ifinance.share.login;

import java.io.Serializable;

public class MsgCodeParams implements Serializable {
    
    /**
     * Business codes are the strings "1" to "5"; compare them with equals.
     */
    public static final String BUSINESSCODE_REGISTER = "1";
    public static final String BUSINESSCODE_FORGETPSW = "2";
    public static final String BUSINESSCODE_BINDPHONE = "3";
    public static final String BUSINESSCODE_ACCOUNT_INTEGERATE = "4";//帐号整合
    public static final String BUSINESSCODE_ID_LOGIN = "5";
    
    public String mobileNo;
    public String verifyCode;//该参数用于后端验证
    public String businessCode;//业务类型，取值见BUSINESSCODE_*常量
    /**
     * Only setters exist; the fields are public and read directly.
     */
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }
}
