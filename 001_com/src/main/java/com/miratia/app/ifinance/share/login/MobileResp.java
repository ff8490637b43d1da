/*
 * Serializable reply to a mobile request, adding the SMS serial number and customer name to the
 * fields inherited from Response.
 */
package com.miratia.app.ifinance.share.login;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class MobileResp extends Response implements Serializable{
    /**
     * Same serial number field as MobileLogin.verifyCodeSN.
     */
    private String verifyCodeSN;//短信流水号
    private String custName;
    public String getVerifyCodeSN() {
        return verifyCodeSN;
    }
    public void setVerifyCodeSN(String verifyCodeSN) {
        this.verifyCodeSN = verifyCodeSN;
    }
    public String getCustName() {
        return custName;
    }
    public void setCustName(String custName) {
        this.custName = custName;
    }
    
    
}
