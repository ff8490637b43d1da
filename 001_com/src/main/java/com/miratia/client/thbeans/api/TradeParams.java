/*
 * Bundles what one fund trade flow needs, such as fund details, amounts, coupon and activity ids,
 * plan settings and condition order data, so it can be passed through an Android Parcel. Callers
 * fill it through the public fields or the matching getters and setters, with businessType naming
 * the entry point from the BUSINESS_TYPE constants. writeToParcel flattens the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Two fields hold Serializable objects and travel through Java serialization inside the Parcel.
 */
package com.miratia.client.thbeans.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;

public class TradeParams implements Parcelable {

	/**
	 * Trade type codes are text because tradeType is a String; a condition sell, for instance, is
	 * stored as "8", not the number 8.
	 */
	public final static String TRADE_TYPE_BUY = "0";
	public final static String TRADE_TYPE_INVEST = "1";
	public final static String TRADE_TYPE_REDEEM = "2";
	public final static String TRADE_TYPE_FROZEN = "3";
	public final static String TRADE_TYPE_YEBAO = "4";
	public final static String TRADE_TYPE_WALLET = "5";
	public final static String TRADE_TYPE_CONDITION_BUY = "7";
	public final static String TRADE_TYPE_CONDITION_SELL = "8";

	/**
	 * Codes for businessType; each is 1000 or higher.
	 */
	public final static int BUSINESS_TYPE_COMMON_BUY = 1000; //普通基金买入
	public final static int BUSINESS_TYPE_INVEST_PLAN = 1001; //定时定额投资计划
	public final static int BUSINESS_TYPE_PRIVATE_BUY = 1003; /*私募基金购买*/
	public final static int BUSINESS_TYPE_COMMON_SUBSCRIBE = 1004; /*普通基金定投*/
	public final static int BUSINESS_TYPE_PRIVATE_SUBSCRIBE = 1005; /*私募基金定投*/
	public final static int BUSINESS_TYPE_THWALLET_RECHARGE = 1006; /*钱包充值*/
	public final static int BUSINESS_TYPE_INVEST_PLAN_PROFTI = 1007; /*复利基金定投-购买*/
	public final static int BUSINESS_TYPE_INVEST_PLAN_SMART = 1008; /*智能拐点定投-购买*/
	public final static int BUSINESS_TYPE_PORTFOLIO_BUY = 1009; /*组合买入*/
	public final static int BUSINESS_TYPE_CONDITION_BUY = 1010; /*理财助手条件买入*/
	public final static int BUSINESS_TYPE_CONDITION_SELL = 1011; /*理财助手定点卖出*/
	public final static int BUSINESS_TYPE_INVEST_PLAN_MODIFY = 1012; /*修改定投计划*/
	public final static int BUSINESS_TYPE_CONDITION_BUY_MODIFY = 1013; /*修改条件单*/

	/**
	 * Left unset it stays 0, which equals none of the BUSINESS_TYPE codes.
	 */
	public int businessType; //业务类型，所有入口统一标识

	public String fundCode;
	public String fundName;
	public String fundStatus;//是否支持定投  1 为支持   0 为不支持
	public String fundTypeCode;
	public String fundModule; //TZ 为定投，USUAL为正常
	public String fundRisk;//基金风险等级,0无风险1低风险2中风险3中高风险4高风险
	public String increaseAmount; // 基金最低定投金额


	public String portfolioFundCode;
	/**
	 * Holds one of the TRADE_TYPE codes above.
	 */
	public String tradeType;
	public String couponId;
	public String couponConfigId ; //优惠卷配置Id
	public String activityId;//红包的时候标识红包id
	public String taskId ;//红包和优惠卷序列号
	public String groupApplyAmount;//组合申购金额
	public String activityMsg;//交易活动详情

	public String investPeriods;//定投天数
	public String investCycleValue;//定投频率

	/**
	 * Pairs with ISBUYIDCODE_TRUE (1) and ISBUYIDCODE_FALSE (0), declared near the end of the
	 * class; the default 0 equals the false value.
	 */
	public int isBuyIdcode;//身份证
	public String amount; //申赎买入的金额
	public String profitRate; //收益率
	public String codeInfo; //证券代码
	/**
	 * Exposed through getInvestType and setInvestType, not through getters named after this field.
	 */
	public int timeInvestType ; //时点定投方式 0 ： 每日定投 1 ： 复利基金定投 2 ： 智能拐点定投
	public InvestPlanResult investInfo; //定投计划
	public String conditionPoint; //设置盈亏点
	public String productCode; //产品代码
	public String investPlanName; //定投计划名称

	public ConditionOrderInfo conditionOrderInfo;//条件单详情

	/**
	 * Boxed, so it starts as null rather than 0, and pairs with CHECK_RISK_C0_IGNORE (0) and
	 * CHECK_RISK_C0 (1); writeToParcel does not include it, so a copy rebuilt from a Parcel holds
	 * null here.
	 */
	public Integer needCheckC0Risk;//是否需要重复做c0风险测试  0 为否   1 为是
	public Integer getNeedCheckC0Risk() {
		return needCheckC0Risk;
	}

	public void setNeedCheckC0Risk(Integer needCheckC0Risk) {
		this.needCheckC0Risk = needCheckC0Risk;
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

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getFundCode() {
		return fundCode;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}

	public String getPortfolioFundCode() {
		return portfolioFundCode;
	}

	public void setPortfolioFundCode(String portfolioFundCode) {
		this.portfolioFundCode = portfolioFundCode;
	}

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getGroupApplyAmount() {
		return groupApplyAmount;
	}

	public void setGroupApplyAmount(String groupApplyAmount) {
		this.groupApplyAmount = groupApplyAmount;
	}

    public String getActivityMsg(){
        return activityMsg;
    }

    public String getCouponConfigId() {
		return couponConfigId;
	}

	public void setCouponConfigId(String couponConfigId) {
		this.couponConfigId = couponConfigId;
	}

	public void setActivityMsg(String activityMsg){
        this.activityMsg = activityMsg;
    }

    public int getIsBuyIdcode(){
	    return isBuyIdcode;
    }

    public void setIsBuyIdcode(int isBuyIdcode){
	    this.isBuyIdcode = isBuyIdcode;
    }

    public String getFundRisk(){
        return fundRisk;
    }

    public void setFundRisk(String fundRisk){
        this.fundRisk = fundRisk;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    @Override
	public int describeContents() {
		return 0;
	}

	public int getInvestType() {
		return timeInvestType;
	}

	public void setInvestType(int timeInvestType) {
		this.timeInvestType = timeInvestType;
	}
	public InvestPlanResult getInvestInfo() {
		return investInfo;
	}

	public void setInvestInfo(InvestPlanResult investInfo) {
		this.investInfo = investInfo;
	}
	public String getConditionPoint() {
		return conditionPoint;
	}

	public void setConditionPoint(String conditionPoint) {
		this.conditionPoint = conditionPoint;
	}
	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getInvestPlanName() {
		return investPlanName;
	}

	public void setInvestPlanName(String investPlanName) {
		this.investPlanName = investPlanName;
	}

	public ConditionOrderInfo getConditionOrderInfo() {
		return conditionOrderInfo;
	}

	public void setConditionOrderInfo(ConditionOrderInfo conditionOrderInfo) {
		this.conditionOrderInfo = conditionOrderInfo;
	}



	/**
	 * Android rebuilds Parcelable objects through this public static CREATOR field;
	 * createFromParcel hands the Parcel to the Parcel constructor, and newArray returns an array
	 * whose slots are all null.
	 */
	public static final Creator<TradeParams> CREATOR = new Creator<TradeParams>() {
		@Override
		public TradeParams createFromParcel(Parcel parcel) {
			return new TradeParams(parcel);
		}
		@Override
		public TradeParams[] newArray(int size) {
			return new TradeParams[size];
		}
	};

	/**
	 * Leaves every field at its default: null for references, 0 for int fields.
	 */
	public TradeParams(){
	}

	/**
	 * Reads fields in exactly the order and with the same read methods writeToParcel used, because
	 * a Parcel stores values without names; adding, removing or moving a field on one side only
	 * shifts every later value, e.g. readInt for isBuyIdcode would then consume part of an
	 * adjacent string.
	 */
	public TradeParams(Parcel parcel){
		businessType = parcel.readInt();
		fundCode = parcel.readString();
		fundName = parcel.readString();
		fundStatus = parcel.readString();
		fundTypeCode = parcel.readString();
		fundModule = parcel.readString();
		fundRisk = parcel.readString();
		increaseAmount = parcel.readString();
		portfolioFundCode = parcel.readString();
		tradeType = parcel.readString();
		couponId = parcel.readString();
		couponConfigId = parcel.readString();
		activityId = parcel.readString();
		taskId = parcel.readString();
		groupApplyAmount = parcel.readString();
		activityMsg = parcel.readString();
		investPeriods = parcel.readString();
		investCycleValue = parcel.readString();
		isBuyIdcode  = parcel.readInt();
		amount = parcel.readString();
		profitRate = parcel.readString();
		codeInfo = parcel.readString();
		timeInvestType = parcel.readInt();
		// readSerializable deserializes the object written by writeSerializable, or yields null if
		// null was written; the cast fails at runtime if another type sits at this position.
		investInfo = (InvestPlanResult) parcel.readSerializable();
		conditionPoint = parcel.readString();
		productCode = parcel.readString();
		investPlanName = parcel.readString();
		conditionOrderInfo = (ConditionOrderInfo) parcel.readSerializable();
	}

	/**
	 * Must mirror the Parcel constructor field by field. writeString accepts null, so unset String
	 * fields come back as null; the two writeSerializable calls run Java serialization, so those
	 * objects and everything they reference must be serializable or writing throws.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(businessType);
		parcel.writeString(fundCode);
		parcel.writeString(fundName);
		parcel.writeString(fundStatus);
		parcel.writeString(fundTypeCode);
		parcel.writeString(fundModule);
		parcel.writeString(fundRisk);
		parcel.writeString(increaseAmount);
		parcel.writeString(portfolioFundCode);
		parcel.writeString(tradeType);
		parcel.writeString(couponId);
		parcel.writeString(couponConfigId);
		parcel.writeString(activityId);
		parcel.writeString(taskId);
		parcel.writeString(groupApplyAmount);
		parcel.writeString(activityMsg);
		parcel.writeString(investPeriods);
		parcel.writeString(investCycleValue);
		parcel.writeInt(isBuyIdcode);
		parcel.writeString(amount);
		parcel.writeString(profitRate);
		parcel.writeString(codeInfo);
		parcel.writeInt(timeInvestType);
		parcel.writeSerializable(investInfo);
		parcel.writeString(conditionPoint);
		parcel.writeString(productCode);
		parcel.writeString(investPlanName);
		parcel.writeSerializable(conditionOrderInfo);
	}
	/**
	 * Values for isBuyIdcode.
	 */
	public final static int ISBUYIDCODE_TRUE = 1;
	public final static int ISBUYIDCODE_FALSE = 0;

	/**
	 * Values for needCheckC0Risk.
	 */
	public final static int CHECK_RISK_C0_IGNORE = 0;//此基金不需要进行c0风险提示测试
	public final static int CHECK_RISK_C0 = 1;//此基金需要进行c0风险提示测试



}
