/*
 * Holds the values read from an identity document, together with two user identifiers, as
 * serializable strings exposed both through public fields and through plain getters and setters.
 * The setters store values exactly as given, with no checks.
 */
package com.miratia.app.ifinance.share.auth;

import java.io.Serializable;

public class OcrVo implements Serializable {

    /**
     * Both codes are strings, so sex must be compared with equals; a null sex matches neither
     * code.
     */
    public static final String SEX_MALE = "1";

    public static final String SEX_FEMALE = "0";

    /**
     * The long-term marker for validDate is a string, so check for it with equals before treating
     * validDate as a date.
     */
    public static final String VALIDDATE_LONG = "-1";

    public String appUserId;

    public String thUserId;

    public String userName;

    // 证件号
    public String certNo;

    // 1:男 0:女
    public String sex;

    // 证件有效期，“-1”表示长期
    public String validDate;

    public String address;


    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getThUserId() {
        return thUserId;
    }

    public void setThUserId(String thUserId) {
        this.thUserId = thUserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
