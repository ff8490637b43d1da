/*
 * Parameters for checking a bank SMS code: card number, reserved phone number, the trace number
 * and extra map returned when the code was sent, the code itself, a business code and a bank id.
 */
package com.miratia.app.ifinance.share.trans;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 银行短信验证码校验参数
 */
public class BankMsgCodeParams implements Serializable {

    /**
     * 银行卡号
     */
    public String bankCardNo;

    /**
     * 预留手机号
     */
    public String mobileNo;

    /**
     * 发送验证码时返回的流水号
     */
    public String txtraceNo;

    /**
     * 短信验证码
     */
    public String verifyCode;

    /**
     * 业务代码
     */
    public String businessCode;

    /**
     * 银行ID
     */
    private String bankId;

    /**
     * 发送验证码时返回的附加信息
     */
    public HashMap<String, String> receiveMap;

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    /**
     * Takes a HashMap rather than a Map, so callers must pass that type; the reference is stored
     * as given, not copied.
     */
    public void setReceiveMap(HashMap<String, String> receiveMap) {
        this.receiveMap = receiveMap;
    }
}
