/*
 * Serializable record of one fund's code, name, type, subtype, risk level and minimum buy and sell
 * amounts, all stored as Strings with plain accessors. The five RISK_TYPE constants are
 * fund-category labels. Nothing in this class compares them against its own fields.
 */
package com.miratia.client.thbeans.api;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class FundInfoBean implements Serializable {

    public static final String RISK_TYPE_GUPIAO = "股票型基金";// 股票型基金
    public static final String RISK_TYPE_ZHAIQUAN = "债券型基金";// 债券型基金
    public static final String RISK_TYPE_HUNHE = "混合型基金";// 混合型基金
    public static final String RISK_TYPE_ZHISHU = "指数型基金";// 指数型基金
    public static final String RISK_TYPE_HUOBI = "货币型基金";// 货币型基金

    //基金代码
    private String fundcode;
    //基金简称
    private String fundname;
    //基金类型
    private String fundtype;
    /**
     * Fund subtype, next to fundtype above.
     */
    private String subitemname;
    //风险等级
    private String risklevel;
    private String buymin;
    private String sellmin;

    public FundInfoBean() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public String getFundcode() {
        return fundcode;
    }

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public String getFundname() {
        return fundname;
    }

    public void setFundname(String fundname) {
        this.fundname = fundname;
    }

    public String getFundtype() {
        return fundtype;
    }

    public void setFundtype(String fundtype) {
        this.fundtype = fundtype;
    }

    public String getSubitemname() {
        return subitemname;
    }

    public void setSubitemname(String subitemname) {
        this.subitemname = subitemname;
    }

    public String getRisklevel() {
        return risklevel;
    }

    public void setRisklevel(String risklevel) {
        this.risklevel = risklevel;
    }

    public String getBuymin() {
        return buymin;
    }

    public void setBuymin(String buymin) {
        this.buymin = buymin;
    }

    public String getSellmin() {
        return sellmin;
    }

    public void setSellmin(String sellmin) {
        this.sellmin = sellmin;
    }

    /**
     * Lists every field except sellmin, so two beans that differ only in sellmin print
     * identically.
     */
    @Override
    public String toString() {
        return "FundInfoBean{" +
                "fundcode='" + fundcode + '\'' +
                ", fundname='" + fundname + '\'' +
                ", fundtype='" + fundtype + '\'' +
                ", subitemname='" + subitemname + '\'' +
                ", risklevel='" + risklevel + '\'' +
                ", buymin='" + buymin + '\'' +
                '}';
    }
}
