/*
 * Reply for a one-click buy offer. It holds a status, a show flag, a buy rate, four lines of
 * description text, agreement and explainer fields, an optional close alert and a free-service
 * flag. Every instance field has a public getter and setter. isOpen is static, so it is one value
 * for the whole class rather than one per reply.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.common.RetAlert;

import java.io.Serializable;

public class OneKeyBuyResp extends Response implements Serializable {
    /**
     * Static and not final, so setIsOpen changes the value for every caller in the same class
     * loader. It is not part of any serialized instance, since Java serialization skips static
     * fields.
     */
    public static String isOpen = "1"; //控制首页一键买入是否展示
    public String status;
    /**
     * Expected to hold SHOW_ONE_KEY_BUY ("1") or HIDE_ONE_KEY_BUY ("0"). Compare with equals,
     * since it is a String and may be null.
     */
    public String showFlag;//是否展示一键买入弹框，0:不展示，1:展示
    /**
     * A primitive double, so an unset rate reads as 0.0.
     */
    public double buyRate;
    public String applyRateDesc;//费率描述
    public String assetsRateDesc;//剩余额度描述
    public String firstLineDesc;//第一行描述
    public String secondLineDesc;//第二行描述
    public String thirdLineDesc;//第三行描述
    public String fourthLineDesc;//第四行描述
    public String serviceAgreementAddr;//协议地址
    public String whatOkb;//什么是一键买入
    public String whyOkb;//为什么是一键买入服务
    /**
     * May be null, so callers must check it before use.
     */
    public RetAlert closeOkb;//如果关闭WS返回值为空，首页关闭一键买入弹窗
    /**
     * Primitive, so an unset flag reads as false.
     */
    public boolean freeFlag;//是否免费服务

    /**
     * These two values match the 0/1 meaning noted on showFlag.
     */
    public static final String SHOW_ONE_KEY_BUY = "1";
    public static final String HIDE_ONE_KEY_BUY = "0";
    
    public String getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getBuyRate() {
        return buyRate;
    }

    public void setBuyRate(double buyRate) {
        this.buyRate = buyRate;
    }

    public String getApplyRateDesc() {
        return applyRateDesc;
    }

    public void setApplyRateDesc(String applyRateDesc) {
        this.applyRateDesc = applyRateDesc;
    }

    public String getAssetsRateDesc() {
        return assetsRateDesc;
    }

    public void setAssetsRateDesc(String assetsRateDesc) {
        this.assetsRateDesc = assetsRateDesc;
    }

    public String getFirstLineDesc() {
        return firstLineDesc;
    }

    public void setFirstLineDesc(String firstLineDesc) {
        this.firstLineDesc = firstLineDesc;
    }

    public String getSecondLineDesc() {
        return secondLineDesc;
    }

    public void setSecondLineDesc(String secondLineDesc) {
        this.secondLineDesc = secondLineDesc;
    }

    public String getThirdLineDesc() {
        return thirdLineDesc;
    }

    public void setThirdLineDesc(String thirdLineDesc) {
        this.thirdLineDesc = thirdLineDesc;
    }

    public String getFourthLineDesc() {
        return fourthLineDesc;
    }

    public void setFourthLineDesc(String fourthLineDesc) {
        this.fourthLineDesc = fourthLineDesc;
    }

    public String getServiceAgreementAddr() {
        return serviceAgreementAddr;
    }

    public void setServiceAgreementAddr(String serviceAgreementAddr) {
        this.serviceAgreementAddr = serviceAgreementAddr;
    }

    /**
     * Static accessors for isOpen. The setter's parameter shadows the field, so it assigns through
     * the class name.
     */
    public static String getIsOpen() {
        return isOpen;
    }

    public static void setIsOpen(String isOpen) {
        OneKeyBuyResp.isOpen = isOpen;
    }

    public String getWhatOkb() {
        return whatOkb;
    }

    public void setWhatOkb(String whatOkb) {
        this.whatOkb = whatOkb;
    }

    public String getWhyOkb() {
        return whyOkb;
    }

    public void setWhyOkb(String whyOkb) {
        this.whyOkb = whyOkb;
    }

    public RetAlert getCloseOkb() {
        return closeOkb;
    }

    public void setCloseOkb(RetAlert closeOkb) {
        this.closeOkb = closeOkb;
    }

    public boolean isFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(boolean freeFlag) {
        this.freeFlag = freeFlag;
    }
}
