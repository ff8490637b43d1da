/*
 * Response for preparing a plan, extending Response with the data a plan form needs. This covers
 * fund alert count and text, a minimum amount, debit date options both as a list and as a map,
 * fund details, notices and profit-buy entries. Every field is public except investDateMap, which
 * is reachable only through its accessors. Each accessor returns or stores the reference as it is,
 * without copying or checks.
 */
package com.miratia.app.ifinance.share.salary;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.FundNotice;
import com.miratia.app.ifinance.share.invest.EarningsInvestInfo;
import com.miratia.app.ifinance.share.invest.InvestDate;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PrePlanResp extends Response implements Serializable {
    /**
     * 基金提示数量
     */
    public String fundAlertNum;

    /**
     * 基金提示文本
     */
    public String fundAlertText;

    /**
     * 最低金额
     */
    public String investMinAmt;

    /**
     * 扣款日期列表
     */
    public List<InvestDate> investDateList;

    /**
     * 扣款日期映射
     */
    private Map<String, String> investDateMap;

    /**
     * 基金详情
     */
    public List<FundInfo> fundInfos;

    /**
     * 基金公告
     */
    public List<FundNotice> fundNotices;

    /**
     * 收益购定投信息列表
     */
    public List<EarningsInvestInfo> earningsInvestInfos;

    public List<FundNotice> getFundNotices() {
        return fundNotices;
    }

    public void setFundNotices(List<FundNotice> fundNotices) {
        this.fundNotices = fundNotices;
    }

    public List<FundInfo> getFundInfos() {
        return fundInfos;
    }

    public void setFundInfos(List<FundInfo> fundInfos) {
        this.fundInfos = fundInfos;
    }

    public String getFundAlertText() {
        return fundAlertText;
    }

    public void setFundAlertText(String fundAlertText) {
        this.fundAlertText = fundAlertText;
    }

    public String getFundAlertNum() {
        return fundAlertNum;
    }

    public void setFundAlertNum(String fundAlertNum) {
        this.fundAlertNum = fundAlertNum;
    }

    /**
     * investDateList and investDateMap are set separately; nothing here keeps the two in step.
     */
    public List<InvestDate> getInvestDateList() {
        return investDateList;
    }

    public void setInvestDateList(List<InvestDate> investDateList) {
        this.investDateList = investDateList;
    }

    /**
     * The minimum amount is a string, like fundAlertNum, so numeric comparison needs parsing by
     * the caller.
     */
    public String getInvestMinAmt() {
        return investMinAmt;
    }

    public void setInvestMinAmt(String investMinAmt) {
        this.investMinAmt = investMinAmt;
    }

    public List<EarningsInvestInfo> getEarningsInvestInfos() {
        return earningsInvestInfos;
    }

    public void setEarningsInvestInfos(List<EarningsInvestInfo> earningsInvestInfos) {
        this.earningsInvestInfos = earningsInvestInfos;
    }

    /**
     * Returns the map as held, not a copy, so a caller that changes it changes this response; it
     * is null until setInvestDateMap runs.
     */
    public Map<String, String> getInvestDateMap() {
        return investDateMap;
    }

    public void setInvestDateMap(Map<String, String> investDateMap) {
        this.investDateMap = investDateMap;
    }
}
