/*
 * Response describing a portfolio strategy conversion. It holds the portfolio code, effective
 * date, description, conversion status, the auto-conversion and waiting flags, the funds and
 * fund-type proportions involved, and the follow status. strategyConvertStatus is returned as the
 * raw string, to be matched against the three CONVERT_STATUS constants. autoTransFlag,
 * waitForStrategyConvert and followStatus are stored as strings, but their getters return booleans
 * that are true only for "1".
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.GzbStrategyConvertFundItem;
import com.miratia.app.ifinance.share.fund.GzbStrategyConvertFundTypeItem;

import java.io.Serializable;
import java.util.List;

/**
 * 策略转换响应对象
 */
public class GzbConversionStrategyResp extends Response implements Serializable {

    /** 策略转换状态:2-转换成功; */
    public static final String CONVERT_STATUS_FINISHED = "2";
    /** 策略转换状态:1-转换中; */
    public static final String CONVERT_STATUS_ING = "1";
    /** 策略转换状态:0-转换失败; */
    public static final String CONVERT_STATUS_FAILED = "0";

    /**组合代码*/
    public String portfolioCode;

    /** 生效日期 */
    public String conversionDate;

    /** 描述 */
    public String convertDescription;

    /** 组合状态：2-转换成功; 1-转换中; 0-转换失败; */
    public String strategyConvertStatus;

    /** 策略转换自动转换标识; 1-自动转换;0-手动转换;该字段仅用于多策略 */
    public String autoTransFlag;

    /** 策略转换标识: 1-等待转换; 0-不需要转换; */
    public String waitForStrategyConvert;

    /** 组合代码对应基金信息 */
    public List<GzbStrategyConvertFundItem> gzbStategyConvertFundItems;

    /** 组合代码对应基金种类比例情况 */
    public List<GzbStrategyConvertFundTypeItem> gzbStategyConvertFundTypeItems;

    /** 策略转换跟投状态: 1-跟投;0-非跟投;2-撤销跟投; */
    public String followStatus;

    public String getPortfolioCode() {
        return portfolioCode;
    }

    public void setPortfolioCode(String portfolioCode) {
        this.portfolioCode = portfolioCode;
    }

    public String getConversionDate() {
        return conversionDate;
    }

    public void setConversionDate(String conversionDate) {
        this.conversionDate = conversionDate;
    }

    public String getConvertDescription() {
        return convertDescription;
    }

    public void setConvertDescription(String convertDescription) {
        this.convertDescription = convertDescription;
    }

    /**
     * Returns the raw code; compare it with CONVERT_STATUS_FINISHED, CONVERT_STATUS_ING or
     * CONVERT_STATUS_FAILED using equals.
     */
    public String getStrategyConvertStatus() {
        return strategyConvertStatus;
    }

    public void setStrategyConvertStatus(String strategyConvertStatus) {
        this.strategyConvertStatus = strategyConvertStatus;
    }

    /**
     * Returns true only when the stored code is exactly "1". A value of "0", null or anything else
     * gives false, so a manual conversion and a missing flag look the same through this getter.
     */
    public boolean getAutoTransFlag() {
        return "1".equals(autoTransFlag);
    }

    public void setAutoTransFlag(String autoTransFlag) {
        this.autoTransFlag = autoTransFlag;
    }

    /**
     * Same "1" test as getAutoTransFlag: "1" gives true, while "0" and null both give false.
     */
    public boolean getWaitForStrategyConvert() {
        return "1".equals(waitForStrategyConvert);
    }

    public void setWaitForStrategyConvert(String waitForStrategyConvert) {
        this.waitForStrategyConvert = waitForStrategyConvert;
    }

    /**
     * Returns the stored list reference, which is null until set, without copying.
     */
    public List<GzbStrategyConvertFundItem> getGzbStategyConvertFundItems() {
        return gzbStategyConvertFundItems;
    }

    public void setGzbStategyConvertFundItems(List<GzbStrategyConvertFundItem> gzbStategyConvertFundItems) {
        this.gzbStategyConvertFundItems = gzbStategyConvertFundItems;
    }

    public List<GzbStrategyConvertFundTypeItem> getGzbStategyConvertFundTypeItems() {
        return gzbStategyConvertFundTypeItems;
    }

    public void setGzbStategyConvertFundTypeItems(
            List<GzbStrategyConvertFundTypeItem> gzbStategyConvertFundTypeItems) {
        this.gzbStategyConvertFundTypeItems = gzbStategyConvertFundTypeItems;
    }

    /**
     * Collapses three codes into a boolean: "1" gives true, but "0" and "2" both give false. Read
     * the public followStatus field when those two must be told apart.
     */
    public boolean getFollowStatus() {
        return "1".equals(followStatus);
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

}
