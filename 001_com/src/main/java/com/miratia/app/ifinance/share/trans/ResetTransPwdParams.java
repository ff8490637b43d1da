/*
 * Bundles the new transaction password, a signature string and the default bank id for a password
 * reset. Each getter and setter stores and returns its value unchanged.
 */
package com.miratia.app.ifinance.share.trans;

import java.io.Serializable;

/**
 * 重置交易密码的参数
 */
public class ResetTransPwdParams implements Serializable {
    /**
     * 交易密码
     */
    public String transPassword;

    /**
     * 签名
     */
    public String randomCode;

    /**
     * 默认银行id{findBankCardResult.findBankCardVo.bankId}
     */
    public String bankId;

    public String getTransPassword() {
        return transPassword;
    }

    public void setTransPassword(String transPassword) {
        this.transPassword = transPassword;
    }

    /**
     * Holds the value documented as the signature and returns it exactly as set.
     */
    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }
}
