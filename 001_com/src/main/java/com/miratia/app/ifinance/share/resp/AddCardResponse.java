/*
 * A serializable response for the add-bank-card step. It gives the client a target URL, a
 * parameter string to append, a callback URL and the interaction type in comType. It also carries
 * flags for an existing card and for a password, plus the backend serial of the add-card request.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class AddCardResponse extends Response implements Serializable {
    /**
     * Values for comType: 1 for the page flow and 2 for the SMS flow. comType is an Integer, so it
     * is null when the server did not set it.
     */
    public static final int COM_TYPE_PAGE = 1;
    public static final int COM_TYPE_SMS = 2;
    /**
     * 跳转或者接口请求的url
     */
    public String url;
    /**
     * 添加银行卡前必须要拼接的参数
     */
    public String dataStr;
    /**
     * 添加银行卡回调的url
     */
    public String callBackUrl;
    /**
     * 接口类型
     */
    public Integer comType;
    /**
     * 是否已添加旧卡 1为已添加（弹出框不显示提示语） 0为未添加（弹出框显示提示语）
     */
    public String hasCard;
    /**
     * 添加银行卡后台流水号
     */
    public String bankSerial;

    /**
     * Carried as a string flag with plain accessors. Its values are not defined in this class.
     */
    public String pwdFlag;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDataStr() {
        return dataStr;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public Integer getComType() {
        return comType;
    }

    public void setComType(Integer comType) {
        this.comType = comType;
    }

    public String getHasCard() {
        return hasCard;
    }

    public void setHasCard(String hasCard) {
        this.hasCard = hasCard;
    }

    public String getBankSerial() {
        return bankSerial;
    }

    public void setBankSerial(String bankSerial) {
        this.bankSerial = bankSerial;
    }

    public String getPwdFlag() {
        return pwdFlag;
    }

    public void setPwdFlag(String pwdFlag) {
        this.pwdFlag = pwdFlag;
    }

}
