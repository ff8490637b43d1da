/*
 * Serializable card bean that holds display texts, a level with its explanation, a show flag, a
 * ForwardInfo target and two refresh texts. All fields are public and are also exposed through
 * getters and setters that only read or store the reference.
 */
package com.miratia.app.ifinance.share.fq;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

/**
 * 我的FQ卡片信息
 */
public class MyFqCardInfo implements Serializable {


    public String buryingPointCode;

    public String leftTxt;
    public String rightTxt;

    public String level;
    // 等级解释文案
    public String levelContext;

    /**
     * Boxed Boolean, so it can be null; getShowFlag returns it unchanged, and using a null result
     * directly as a boolean condition throws NullPointerException on unboxing.
     */
    public Boolean showFlag;

    /**
     * Held by reference, so later edits to the ForwardInfo object passed to setForwardInfo are
     * visible through this card.
     */
    public ForwardInfo forwardInfo;

    // 刷新文案
    public String refreshTxt1;
    /**
     * Paired with refreshTxt1; the two texts are set independently, and nothing links or validates
     * them.
     */
    public String refreshTxt2;


    public String getLeftTxt() {
        return leftTxt;
    }

    public void setLeftTxt(String leftTxt) {
        this.leftTxt = leftTxt;
    }

    public String getRightTxt() {
        return rightTxt;
    }

    public void setRightTxt(String rightTxt) {
        this.rightTxt = rightTxt;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelContext() {
        return levelContext;
    }

    public void setLevelContext(String levelContext) {
        this.levelContext = levelContext;
    }

    public ForwardInfo getForwardInfo() {
        return forwardInfo;
    }

    public void setForwardInfo(ForwardInfo forwardInfo) {
        this.forwardInfo = forwardInfo;
    }

    public Boolean getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(Boolean showFlag) {
        this.showFlag = showFlag;
    }

    public String getBuryingPointCode() {
        return buryingPointCode;
    }

    public void setBuryingPointCode(String buryingPointCode) {
        this.buryingPointCode = buryingPointCode;
    }

    public String getRefreshTxt1() {
        return refreshTxt1;
    }

    public void setRefreshTxt1(String refreshTxt1) {
        this.refreshTxt1 = refreshTxt1;
    }

    public String getRefreshTxt2() {
        return refreshTxt2;
    }

    public void setRefreshTxt2(String refreshTxt2) {
        this.refreshTxt2 = refreshTxt2;
    }
}
