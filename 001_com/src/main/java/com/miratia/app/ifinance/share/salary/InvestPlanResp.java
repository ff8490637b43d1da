/*
 * Carries the reply for a salary plan that exists or is paused. It holds an activity link and ads,
 * a banner, whether a plan exists, the next trade date and the plan results. It also holds period
 * and cycle codes, card use text, product code, target rate, plan number and name, and fund
 * notices. It extends Response and is extended by InvestHomeResp, which adds home page and
 * calendar data. isInvestPlan starts false, so a reply that never sets it reports no plan.
 */
package com.miratia.app.ifinance.share.salary;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.cms.BaseThAppAds;
import com.miratia.app.ifinance.share.fund.FundNotice;
import com.miratia.app.ifinance.share.homepage.common.Banner;

import java.io.Serializable;
import java.util.List;

/**
 * 薪计划 已创建/已暂停 返回对象
 */
public class InvestPlanResp extends Response implements Serializable {
    // 活动URL
    public String activityUrl;
    // 活动
    public List<BaseThAppAds> appAdsList;
    // 最大的Banner
    public Banner banner;
    // 是否已有定投计划
    public boolean isInvestPlan = false;
    // 下一次定投交易时间
    public String nextInvestDate;
    // 计划单信息 获取已有薪计划用到
    private List<InvestPlanResult> investPlanResults;
    /**
     * 定投期数: 1.无限期；2.有限期
     */
    public String investPeriods;
    /**
     * 定投周期： 1.月定投；2.周定投
     */
    public String investCycleValue;

    /**
     * 卡券使用结果
     */
    public String cardUseResultTxt;
    // 产品代码
    public String productCode;
    /**
     * 目标年化(%)
     */
    public String targetProfitRate;

    /**
     * Same name and type as InvestPlanInfo.buyPlanNo, so the number carried here fits a submit
     * object unchanged.
     */
    public String buyPlanNo;
    // 基金交易公告
    private List<FundNotice> fundNotices;

	/**
	 * Display text kept alongside the investPeriods code; the two are set separately and nothing
	 * here keeps them in step.
	 */
	public String investPeriodsText;

	public String getInvestPeriodsText() {
		return investPeriodsText;
	}

	public void setInvestPeriodsText(String investPeriodsText) {
		this.investPeriodsText = investPeriodsText;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	/**
	 * Declared between accessors but still an ordinary public field, null until setBuyPlanName
	 * runs.
	 */
	public String buyPlanName;

    public String getBuyPlanName() {
        return buyPlanName;
    }

    public void setBuyPlanName(String buyPlanName) {
        this.buyPlanName = buyPlanName;
    }

    public List<BaseThAppAds> getAppAdsList() {
        return appAdsList;
    }

    public void setAppAdsList(List<BaseThAppAds> appAdsList) {
        this.appAdsList = appAdsList;
    }

    public String getInvestPeriods() {
        return investPeriods;
    }

    public void setInvestPeriods(String investPeriods) {
        this.investPeriods = investPeriods;
    }

    public String getInvestCycleValue() {
        return investCycleValue;
    }

    public void setInvestCycleValue(String investCycleValue) {
        this.investCycleValue = investCycleValue;
    }

    public String getCardUseResultTxt() {
        return cardUseResultTxt;
    }

    public void setCardUseResultTxt(String cardUseResultTxt) {
        this.cardUseResultTxt = cardUseResultTxt;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getTargetProfitRate() {
        return targetProfitRate;
    }

    public void setTargetProfitRate(String targetProfitRate) {
        this.targetProfitRate = targetProfitRate;
    }

    /**
     * Returns the single banner object stored, or null if none was set.
     */
    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    /**
     * Reads the field isInvestPlan; with setInvestPlan this follows the JavaBeans boolean pattern,
     * so bean tools see a property named investPlan.
     */
    public boolean isInvestPlan() {
        return isInvestPlan;
    }

    public void setInvestPlan(boolean isInvestPlan) {
        this.isInvestPlan = isInvestPlan;
    }

    public String getNextInvestDate() {
        return nextInvestDate;
    }

    public void setNextInvestDate(String nextInvestDate) {
        this.nextInvestDate = nextInvestDate;
    }

    /**
     * The only outside way to read the private plan result list; it returns the stored list
     * itself, not a copy.
     */
    public List<InvestPlanResult> getInvestPlanResults() {
        return investPlanResults;
    }

    public void setInvestPlanResults(List<InvestPlanResult> investPlanResults) {
        this.investPlanResults = investPlanResults;
    }

    public String getBuyPlanNo() {
        return buyPlanNo;
    }

    public void setBuyPlanNo(String buyPlanNo) {
        this.buyPlanNo = buyPlanNo;
    }

    /**
     * fundNotices is private, so this getter and its setter are the only outside access; the
     * returned list is the stored one.
     */
    public List<FundNotice> getFundNotices() {
        return fundNotices;
    }

    public void setFundNotices(List<FundNotice> fundNotices) {
        this.fundNotices = fundNotices;
    }
}
