/*
 * Privacy agreement settings: whether the user has agreed, the dialog title and content, the
 * agreement URL and a toast text. All are read-only strings.
 */
package com.miratia.app.ifinance.share.resp.cms;

import java.io.Serializable;

/**
 * 法律声明(隐私协议)配置
 */
public class LegalConfig implements Serializable {

    /**
     * 是否已同意："1" 已同意
     */
    private String agreeFlag;

    /**
     * 弹窗标题
     */
    private String alertTitle;

    /**
     * 弹窗内容
     */
    private String alertContent;

    /**
     * 协议地址
     */
    private String protocolUrl;

    /**
     * 提示文案
     */
    private String toastTxt;

    /**
     * "1" means agreed; "1".equals(flag) treats null as not agreed without throwing.
     */
    public String getAgreeFlag() {
        return agreeFlag;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getAlertContent() {
        return alertContent;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public String getToastTxt() {
        return toastTxt;
    }
}
