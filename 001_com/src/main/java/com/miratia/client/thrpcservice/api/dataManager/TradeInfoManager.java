/*
 * Builds fee-estimate text and validates trade amounts for fund buy, sell and convert screens, and
 * classifies funds and products by their codes. For fee text, the public calculate overloads pick
 * a prefix and a fee label and pass them to calculateFundRateInternal, which walks a tiered
 * MarkRate list and returns a FundRateWrapper. A portfolio estimate takes one of two paths: it
 * uses the named target fund's table, or it splits the money by weight, prices each sub-fund in
 * calculateSinglePercentFundMarkRate and sums the results in calculatePercentMarkRateFinalResult.
 * The validation methods return an error text, empty when the amount passes, or a
 * CheckAmountResult, with messages loaded through the launcher application context. The four
 * special fund codes are static state shared across the process: setters store them, and getters
 * fall back to preferences while they are empty.
 */
package com.miratia.client.thrpcservice.api.dataManager;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.config.ArrivalInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.FundMarkRate;
import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.invest.EarningsInvestInfo;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.app.ifinance.share.trans.TransPreFund;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thrpcservice.api.dataManager.beans.CheckAmountResult;
import com.miratia.client.thrpcservice.api.dataManager.rateCalculate.FundRateWrapper;
import com.miratia.client.thrpcservice.api.dataManager.rateCalculate.RateCalTradeInfoWrapper;
import com.miratia.client.thrpcservice.app.R;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every member is static, so the codes stored by the setters below are shared by all callers in
 * the process.
 */
public class TradeInfoManager {
	//交易类型
	public static final int TRADE_TYPE_BUY = 0;
	public static final int TRADE_TYPE_SELL = 1;
	public static final int TRADE_TYPE_RECHARGE = 2;
	public static final int TRADE_TYPE_LOVEFUND_BUY = 5;
	public static final int TRADE_TYPE_LOVEFUND_SELL = 6;
	public static final int TRADE_TYPE_PARENTFUND_BUY = 7;
	public static final int TRADE_TYPE_PARENTFUND_SELL = 8;
	public static final int TRADE_TYPE_DIRECTED_INVEST = 9;
	public static final int TRADE_TYPE_PRIVATE_BUY = 10;
	public static final int TRADE_TYPE_PRIVATE_SELL = 11;
	public static final int TRADE_TYPE_FUND_CONVERT = 13;
	public static final int TRADE_TYPE_UNKNOWN = 14;



	/**
	 * These select which pair of FundInfo min/max fields the buy checks use; the two private-fund
	 * types force the single maximum to "0", which turns the maximum check off.
	 */
	public static final int LEGAL_TRADE_TYPE_FUND_BUY = 1;
	public static final int LEGAL_TRADE_TYPE_FUND_SUBSCRIBE = 2;
	public static final int LEGAL_TRADE_TYPE_DIRECT_INVEST = 3;
	public static final int LEGAL_TRADE_TYPE_PRIVATE_FUND_BUY = 4;
	public static final int LEGAL_TRADE_TYPE_PRIVATE_FUND_SUBSCRIBE = 5;

	public static final String TEN_THOUSAND = "10000";

	public static final String ZERO = "0";
	public static final String YEB_FUND_CODE = "000198";
	public static final String TH_WALLET_CODE = "001386";

	/**
	 * isProtfolioByProductCode treats any non-empty code that is not one of these four as a
	 * portfolio.
	 */
	public static final String PRODUCTCODE_COMMONFUND = "000000";
	public static final String PRODUCTCODE_PROFITINVEST = "20002001";
	public static final String PRODUCTCODE_SMARTDIRECTINVEST = "20000003";//智能定投
	public static final String PRODUCTCODE_SMARTDIRECTINVEST_2 = "20000009";//智能定投

	private static List<FundInfo> smartInvestFunds;

	/**
	 * Each code starts empty, and while it stays empty its getter reads the preferences on every
	 * call.
	 */
	private static String PARENTFUND_CODE = "";
	private static String LOVEFUND_CODE = "";
	private static String PENSION_PLAN_CODE = "";
	private static String EDUCATION_PLAN_CODE = "";

	/**
	 * Storing an empty value here makes getParentfundCode fall back to the preference value again.
	 */
	public static void setParentfundCode(String parentfundCode){
		PARENTFUND_CODE = parentfundCode;
	}

	public static void setLovefundCode(String lovefundCode){
		LOVEFUND_CODE = lovefundCode;
	}

	public static void setPensionPlanCode(String pensionPlanCode){
		PENSION_PLAN_CODE = pensionPlanCode;
	}

	public static void setEducationPlanCode(String educationPlanCode){
		EDUCATION_PLAN_CODE = educationPlanCode;
	}

	/**
	 * Reads preference key KEY_FUNDCODE_PARENTFUND with an empty default, so the result is "" when
	 * nothing was set or saved; the launcher application must already be available.
	 */
	public static String getParentfundCode(){
		return !StringUtils.isEmpty(PARENTFUND_CODE) ? PARENTFUND_CODE : PreferencesUtils.getString(LauncherApplicationAgent.getInstance().getApplicationContext(), "KEY_FUNDCODE_PARENTFUND","");
	}

	/**
	 * Same fallback as the parent-fund getter, using key KEY_FUNDCODE_LOVEFUND.
	 */
	public static String getLoveFundCode(){
		return !StringUtils.isEmpty(LOVEFUND_CODE) ? LOVEFUND_CODE : PreferencesUtils.getString(LauncherApplicationAgent.getInstance().getApplicationContext(), "KEY_FUNDCODE_LOVEFUND","");
	}

	/**
	 * Same fallback, using key KEY_FUNDCODE_PENSIONPLAN.
	 */
	public static String getPensionPlanCode(){
		return !StringUtils.isEmpty(PENSION_PLAN_CODE) ? PENSION_PLAN_CODE : PreferencesUtils.getString(LauncherApplicationAgent.getInstance().getApplicationContext(), "KEY_FUNDCODE_PENSIONPLAN","");
	}

	/**
	 * Same fallback, using key KEY_FUNDCODE_EDUCATIONPLAN.
	 */
	public static String getEducationPlanCode(){
		return !StringUtils.isEmpty(EDUCATION_PLAN_CODE) ? EDUCATION_PLAN_CODE : PreferencesUtils.getString(LauncherApplicationAgent.getInstance().getApplicationContext(), "KEY_FUNDCODE_EDUCATIONPLAN","");
	}

    @Deprecated
	public static boolean isThWallet(String fundCode){
		// The constant is the receiver, so a null fundCode gives false instead of throwing.
		return TH_WALLET_CODE.equals(fundCode);
	}

	public static boolean isWallet(String fundTypeCode){
		// Matches the type code against FundInfo.FUNDTYPECODE_HUOBI; a null argument gives false.
		return FundInfo.FUNDTYPECODE_HUOBI.equals(fundTypeCode);
	}

	public static boolean isPrivate(String fundType){
		// Only "1" counts as private and only "0" as public, so any other value, including null,
		// is neither.
		return "1".equals(fundType);
	}

	public static boolean isPublic(String fundType){
		return "0".equals(fundType);
	}

	public static boolean isDistribute(String dividend){
		// Only the exact string "1" counts as distributing dividends.
		return "1".equals(dividend);
	}

	@Deprecated
	public static void calculateFundRate(TextView tv, List<MarkRate> markRates, double money) {
		// Tiers are checked in list order and the first one that applies writes the TextView and
		// returns. A tier with markRateId 0 is a flat rate that applies at any amount.
		try{
			if(!ListUtils.isEmpty(markRates)){
				for(int i=0;i<markRates.size();i++){
					MarkRate markRate = markRates.get(i);
					long markRateId = markRate.getMarkRateId();
					if(markRateId == 0){
						double oldRate = Double.parseDouble(markRate.getTaRate());
						double discount = Double.parseDouble(markRate.getDiscount());
						// Flat-tier example: taRate 0.015 and discount 0.4 give newRate 0.006, so
						// the text shows 0.60%, and the fee for 1000 is 6.00 (rate times money).
						double newRate = oldRate * discount;
						String oldRateStr = PropertyInfoManager.getInstance().get2DecimalByDouble(newRate * 100);
						double charge = newRate * money;
						String chargeStr = PropertyInfoManager.getInstance().get2DecimalByDouble(charge);
						tv.setText("买入费率" + oldRateStr + "%,"+"估算费用" + chargeStr + "元");
						return;
					}
					String max = markRate.getAmountUpper();
					String min = markRate.getAmountLower();
					double maxDouble = Double.parseDouble(max);
					double minDouble = Double.parseDouble(min);
					// A band covers [lower, upper), so an amount equal to the upper bound falls
					// into the next tier.
					if(money >= minDouble && money < maxDouble){
						if(StringUtils.isEmpty(markRate.getSharetype())){
							tv.setText("未获取到费率信息");
							return;
						}
						if("0".equals(markRate.getSharetype())){
							double oldRate = Double.parseDouble(markRate.getTaRate());
							if(MathUtils.isEqualTo(oldRate, 0)){
								tv.setText("买入费率0.00%,估算费用0.00元");
								return;
							}
							double disCount = Double.parseDouble(markRate.getDiscount());
							// A proportional fee is taken out of the paid amount: 1000 at rate
							// 0.015 with no discount gives 1000 - 1000/1.015, about 14.78.
							double chargeDouble = money - (money / (1 + oldRate * disCount));
							String newRate = PropertyInfoManager.getInstance().get2DecimalByDouble(oldRate * disCount * 100);
							String oldRateStr = " " + newRate + "%,";
							StringBuffer sb = new StringBuffer();
							if(!MathUtils.isEqualTo(disCount, 1.0)){
								String discountedRate = PropertyInfoManager.getInstance().get2DecimalByDouble(oldRate * 100) + "%";
								sb.append("买入费率 ");
								sb.append(discountedRate);
								sb.append(oldRateStr);
								sb.append("估算费用");
								sb.append(PropertyInfoManager.getInstance().get2DecimalByDouble(chargeDouble));
								sb.append("元");
								SpannableString spanText = new SpannableString(sb);
								// The span starts at 5, the length of the "买入费率 " prefix, so the
								// strikethrough covers only the undiscounted rate that follows it.
								spanText.setSpan(new StrikethroughSpan(), 5, 5 + discountedRate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								tv.setText(spanText);
							}else{
								sb.append("买入费率 ");
								sb.append(oldRateStr);
								sb.append("估算费用");
								sb.append(PropertyInfoManager.getInstance().get2DecimalByDouble(chargeDouble));
								sb.append("元");
								tv.setText(sb.toString());
							}
						}else{
							// For a non-"0" share type, taRate is treated as a fixed money amount
							// and scaled by the discount, with no dependence on money.
							double oldRate = Double.parseDouble(markRate.getTaRate());
							double disCount = Double.parseDouble(markRate.getDiscount());
							double chargeDouble = disCount * oldRate;
							String charge = PropertyInfoManager.getInstance().get2DecimalByDouble(chargeDouble);
							tv.setText("估算费用" + charge + "元");
						}
						return;
					}else{
						continue;
					}
				}
			}else {
				tv.setText("未获取到费率信息");
			}
		}catch (Exception e){
			e.printStackTrace();
			tv.setText("未获取到费率信息");
		}
	}

	/**
	 * 获取预估手续费（组合）
	 */
	public static CharSequence calculatePortfolioRate(RateCalTradeInfoWrapper rateCalWrapper, List<FundMarkRate> markRateAll,
													  String productCode, String fundCode, List<TransPreFund> portfolioWeights, double money){
		// Passes an empty tail and returns only the display text from the wrapper.
		return calculatePortfolioRate(rateCalWrapper, markRateAll, productCode, fundCode, portfolioWeights, money, "").getResultCharSequence();
	}

	public static FundRateWrapper calculatePortfolioRate(RateCalTradeInfoWrapper rateCalWrapper, List<FundMarkRate> markRateAll,
														 String productCode, String fundCode, List<TransPreFund> portfolioWeights,
														 double money, String tailFix){
		// Normalizes tailFix so that it can be appended directly to the fallback texts.
		if(StringUtils.isEmpty(tailFix)) tailFix = "";
		FundRateWrapper resultWrapper = new FundRateWrapper();
		if(ListUtils.isEmpty(markRateAll)){
			resultWrapper.setResultCharSequence("未获取到费率信息" + tailFix);
			return resultWrapper;
		}
		// When a target fund code is given, the whole portfolio is priced with that fund's own
		// table; if no entry has that code, the result is the no-rate text.
		if(!TextUtils.isEmpty(fundCode)){
			for(FundMarkRate markRate : markRateAll){
				if(fundCode.equals(markRate.fundCode)){
					return calculatePortfolioTargetFundRate(rateCalWrapper, markRate.markRate, money, tailFix);
				}
			}
			resultWrapper.setResultCharSequence("未获取到费率信息" + tailFix);
			return resultWrapper;
		}

		// With no target fund, the fee is built from each weighted sub-fund's share of the money.
		resultWrapper = calculatePortfolioPercentMarkRate(rateCalWrapper, markRateAll, portfolioWeights, money, tailFix);

		return resultWrapper;
	}

	/**
	 * 获取预估手续费（组合，申购费标准按照组合目标基金标准）
	 */
	public static CharSequence calculatePortfolioTargetFundRate(RateCalTradeInfoWrapper rateCalWrapper, List<MarkRate> markRateList, double money){
		// Uses the same prefix and the "申购费" label as the standard purchase estimate; only the
		// label changes between these wrapper overloads.
		return calculateFundRateInternal(rateCalWrapper, "", markRateList, money, "预估手续费：", "申购费").getResultCharSequence();
	}

	public static FundRateWrapper calculatePortfolioTargetFundRate(RateCalTradeInfoWrapper rateCalWrapper, List<MarkRate> markRateList,
														   double money, String tailFix){
		return calculateFundRateInternal(rateCalWrapper, tailFix, markRateList, money, "预估手续费：", "申购费");
	}

	/**
	 * 获取预估手续费，使用文案参数化实现，复用方法逻辑
	 */
	public static CharSequence calculateFundRate(RateCalTradeInfoWrapper rateCalWrapper, List<MarkRate> markRateList, double money){
		// arr[0] is the prefix placed before the fee amount, and arr[1] is the fee name shown in
		// the fee-free text.
		return calculateFundRateInternal(rateCalWrapper, "", markRateList,
				money,
				"预估手续费：",
				"申购费").getResultCharSequence();
	}

	public static FundRateWrapper calculateFundRate(RateCalTradeInfoWrapper rateCalWrapper, List<MarkRate> markRateList,
													double money, String tailFix){
		return calculateFundRateInternal(rateCalWrapper, tailFix, markRateList,
				money,
				"预估手续费：",
				"申购费");
	}

	/**
	 * 预估手续费认购费用计算
	 */
	public static CharSequence calculateFundRateSubscribe(RateCalTradeInfoWrapper rateCalWrapper, List<MarkRate> markRateList, double money){
		// Same calculation, but the fee-free text names the subscription fee "认购费".
		return calculateFundRateInternal(rateCalWrapper, "", markRateList, money, "预估手续费：", "认购费").getResultCharSequence();
	}

	public static FundRateWrapper calculateFundRateSubscribe(RateCalTradeInfoWrapper rateCalWrapper, List<MarkRate> markRateList,
															 double money, String tailFix){
		return calculateFundRateInternal(rateCalWrapper, tailFix, markRateList, money, "预估手续费：", "认购费");
	}

	/**
	 * 预估手续费（定投）
	 */
	public static CharSequence calculateFundRateInvest(RateCalTradeInfoWrapper rateCalWrapper, String tailFix, List<MarkRate> markRateList, double money){
		// Takes tailFix as the second argument, unlike the other overloads, and labels the fee
		// "定投费".
		return calculateFundRateInternal(rateCalWrapper, tailFix, markRateList, money, "预估手续费：", "定投费").getResultCharSequence();
	}

	/**
	 * 计算估值定投的实际定投金额区间
	 * @param color 金额区间的文字颜色
	 */
	public static CharSequence calulateFundRateValuationInvest(EarningsInvestInfo investVersionFund, double investValue, int color){
		// Returns an empty sequence for a zero invest value or for missing or zero region bounds,
		// so callers can set it directly without a check.
		CharSequence spanText = "";
		if(MathUtils.isEqualTo(investValue, 0)){
			return spanText;
		}

		investVersionFund.getFixedMin();
		String bankFixedRateMinStr = investVersionFund.getStrategyInvestRegionMin();
		String bankFixedRateMaxStr = investVersionFund.getStrategyInvestRegionMax();
		if(StringUtils.isEmpty(bankFixedRateMinStr) || StringUtils.isEmpty(bankFixedRateMaxStr)){
			return spanText;
		}

		// The region bounds are multipliers on investValue: min 0.5 and max 1.5 with investValue
		// 1000 produce a range of 500 to 1500.
		float bankFixedRateMinD = DataConvertUtils.stringToFloat(bankFixedRateMinStr);
		float bankFixedRateMaxD = DataConvertUtils.stringToFloat(bankFixedRateMaxStr);
		if(!MathUtils.isEqualTo(investValue, 0)){
			if(!MathUtils.isEqualTo(bankFixedRateMinD, 0) && !MathUtils.isEqualTo(bankFixedRateMaxD, 0)){
				String tipReal = "实际定投金额：";
				StringBuilder sb = new StringBuilder(tipReal);
				sb.append(MathUtils.getDecimalString(bankFixedRateMinD * investValue));
				sb.append("～");
				sb.append(MathUtils.getDecimalString(bankFixedRateMaxD * investValue));
				sb.append("元");
				// The color span starts right after the "实际定投金额：" prefix and runs to the end, so
				// only the range and the unit are colored.
				spanText = SpannableStringBuilder.valueOf(sb);
				((SpannableStringBuilder)spanText).setSpan(new ForegroundColorSpan(color), tipReal.length(), spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

		}

		return spanText;
	}

	/**
	 * 计算预估费率
	 * @param markRateList 费率表
	 * @param arr 文案参数，第一个参数为手续费前缀，第二个参数为申购类型
	 */
	private static FundRateWrapper calculateFundRateInternal(RateCalTradeInfoWrapper rateCalWrapper, String tailFix, List<MarkRate> markRateList, double money,
											  String... arr){

		// Formats with at least two and at most four decimals, so 1.5 becomes "1.50" and 0.125
		// stays "0.125".
		DecimalFormat df = new DecimalFormat("0.00##");
		FundRateWrapper resultWrapper = new FundRateWrapper();

		//处理预估费率
		if(arr == null || arr.length < 2){
			resultWrapper.setResultCharSequence("");
			return resultWrapper;
		}
		if(StringUtils.isEmpty(tailFix)) tailFix = "";
		StringBuilder sb = new StringBuilder();
		// ARGB colors for the muted text and for the highlighted saving amount.
		int grayColor = Color.parseColor("#FF7A7D85");
		int redColor = Color.parseColor("#FFFF4536");
		if(ListUtils.isEmpty(markRateList)){
			resultWrapper.setResultCharSequence("未获取到费率信息" + tailFix);
			return resultWrapper;
		}

		//计算费率
		try {
			// The first tier that applies returns. A tier whose band does not contain money is
			// skipped, and if none applies the loop falls through to the no-rate text at the end.
			for (int i = 0; i < markRateList.size(); i++) {

				MarkRate markRate = markRateList.get(i);

				// The tier's own discount is kept separately, because the coin-deduct amount below
				// is priced with it even when zero-rate mode overrides the effective discount.
				double markRateDiscount = MathUtils.getDecimalDouble(markRate.getDiscount(),4);
				// In zero-rate mode with a nonzero tier discount, the effective discount becomes
				// 0, so the fee shown is 0.00 while the saving equals the full undiscounted fee.
				boolean isRateDiscountZero =  rateCalWrapper != null && rateCalWrapper.isRateZeroEnable() && !MathUtils.isEqualTo(markRateDiscount, 0d);
				double finalRateDiscount = isRateDiscountZero ? 0d: markRateDiscount;
				// If money is not above zero, the text switches to preview mode, which shows only
				// the rate and no fee.
				boolean isInputAmountGTZero = MathUtils.isGreaterThan(money, 0d);

				// markRateId 0 marks a flat tier that applies at any amount, so its band bounds
				// are never read.
				if(markRate.getMarkRateId() == 0){
					double initialRate = MathUtils.getDecimalDouble(markRate.getTaRate(),4);
					double discountRate = initialRate * finalRateDiscount;

					// 未输入金额情况下的处理逻辑
					if(!isInputAmountGTZero){
						// initalRateInfo starts with a space, and that space is inside the
						// struck-through range below.
						String initalRateInfo = " " + df.format(initialRate * 100f) + "%";
						String discountRateInfo = df.format(discountRate * 100.0);
						// Preview example: rate 0.015 with discount 0.1 gives "买入费率：折后0.15%(
						// 1.50%)", where " 1.50%" is struck through.
						if(MathUtils.isEqualTo(finalRateDiscount ,1d)){ //无折扣
							// The "定投" wording appears only when the wrapper exists and reports a
							// directed investment; otherwise the text says "买入".
							sb.append(rateCalWrapper != null && rateCalWrapper.isDirected()? "定投":"买入");
							sb.append("费率：");
							sb.append(discountRateInfo);
							sb.append("%");
							resultWrapper.setResultCharSequence(sb.toString());
							resultWrapper.setCoinDeductSaveMoney(0d);
							return resultWrapper;
						}
						else{
							sb.append(rateCalWrapper != null && rateCalWrapper.isDirected()? "定投":"买入");
							sb.append("费率：折后");
							sb.append(discountRateInfo);
							sb.append("%");
							sb.append("(");
							sb.append(initalRateInfo);
							sb.append(")");
							String result = sb.toString();
							// startIndex points just past "(", so the strikethrough covers exactly
							// the original rate text.
							int startIndex = result.indexOf("(") + 1;
							resultWrapper.setResultCharSequence(
									new SpanBuilder(result)
											.setColor(grayColor, result)
											.setStrikeThrough(startIndex, startIndex + initalRateInfo.length())
											.build());
							resultWrapper.setCoinDeductSaveMoney(0d);
							return resultWrapper;
						}
					}
					//免手续费
					if(rateCalWrapper != null && rateCalWrapper.freeFlag){
						sb.append(arr[0]).append("0.00元(免").append(arr[1]).append(")");
						resultWrapper.setResultCharSequence(sb.toString());
						resultWrapper.setCoinDeductSaveMoney(0d);
						return resultWrapper;
					}
					// Example: money 1000, rate 0.015, discount 0.4 give an effective rate of
					// 0.006 and a fee of 1000 - 1000/1.006, about 5.96.
					double finalTotalCharge = money - (money / (1 + initialRate * finalRateDiscount));
					//获取节省金额
					double saveMoney = MathUtils.sub(money - (money / (1 + initialRate)),finalTotalCharge);
					String initalRateInfo = " " + df.format(initialRate * 100f) + "%";
					String finalTotalChargeInfo = MathUtils.getDecimalString(finalTotalCharge);
					String discountRateInfo = df.format(discountRate * 100);
					String saveMoneyInfo  = MathUtils.getDecimalString(saveMoney);

					// With no discount, the text is "prefix + fee + 元(rate%)", all muted, and
					// there is nothing to deduct.
					if(MathUtils.isEqualTo(finalRateDiscount ,1d)){ //无折扣
						sb.append(arr[0]);
						sb.append(finalTotalChargeInfo).append("元");
						sb.append("(").append(discountRateInfo).append("%)");
						String tempStr = sb.toString();
						resultWrapper.setResultCharSequence(
								new SpanBuilder(tempStr)
										.setColor(grayColor, tempStr)
										.build());
						resultWrapper.setCoinDeductSaveMoney(0d);
					}
					else{
						sb.append(arr[0]);
						sb.append(finalTotalChargeInfo).append("元");
						// Produces, for example, "预估手续费：5.96元(折后0.60% 1.50%)，节省8.82元".
						sb.append("(折后").append(discountRateInfo).append("%").append(initalRateInfo).append(")，节省").append(saveMoneyInfo).append("元");
						String tempStr = sb.toString();
						int startIndex1 = tempStr.indexOf(")") + 1;
						// Because startIndex2 sits just past "省", the red span covers only the
						// saving figure.
						int startIndex2 = tempStr.indexOf("省") + 1;
						resultWrapper.setResultCharSequence(
								new SpanBuilder(tempStr)
										.setColor(grayColor, tempStr)
										.setStrikeThrough(initalRateInfo)
										.setColor(redColor, startIndex2, startIndex2 + saveMoneyInfo.length())
										.build());
						// In zero-rate mode this stores the fee at the tier's own discount, which
						// is the amount waived; otherwise it stores the discounted fee just shown.
						resultWrapper.setCoinDeductSaveMoney(isRateDiscountZero ? money - (money / (1 + initialRate * markRateDiscount)): finalTotalCharge);
					}
					return resultWrapper;

				}

				// Band bounds are read only for tiers whose markRateId is not 0.
				String max = markRate.getAmountUpper();
				String min = markRate.getAmountLower();
				double maxDouble = MathUtils.getDecimalDouble(max,4);
				double minDouble = MathUtils.getDecimalDouble(min,4);

				// The band is lower-inclusive and upper-exclusive, matching the deprecated
				// TextView version above.
				if(money >= minDouble && money < maxDouble){
					// A matching tier with no share type cannot be priced, so the method stops
					// with the no-rate text.
					if(StringUtils.isEmpty(markRate.getSharetype())){
						resultWrapper.setResultCharSequence("未获取到费率信息" + tailFix);
						return resultWrapper;
					}
					if("0".equals(markRate.getSharetype())){//比例费率

						double initialRate = MathUtils.getDecimalDouble(markRate.getTaRate(),4);
						// A zero proportional rate returns this fixed text before the preview,
						// free-flag and discount handling, and it leaves the coin-deduct amount
						// unset.
						if(MathUtils.isEqualTo(initialRate, 0d)){//费率为0时，直接显示费率
							sb.append(arr[0]).append("0.00元(0.00%)");
							//设置灰色
							SpannableString str = new SpannableString(sb);
							str.setSpan(new ForegroundColorSpan(grayColor), sb.indexOf("(") + 1,sb.indexOf("(") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							resultWrapper.setResultCharSequence(str);
							return resultWrapper;
						}

						double finalTotalCharge = money - (money / (1 + initialRate * finalRateDiscount));
						double saveMoney = MathUtils.sub(money - (money / (1 + initialRate)),finalTotalCharge);
						// Unlike the flat-tier branch, the leading space belongs to
						// discountRateInfo here, so the struck range at the parenthesis is the
						// rate without a space.
						String initalRateInfo = df.format(initialRate * 100f) + "%";
						String discountRateInfo = " " + df.format(initialRate * finalRateDiscount * 100);
						String finalTotalChargeInfo = MathUtils.getDecimalString(finalTotalCharge);
						String finalTotalSaveMoneyInfo  = MathUtils.getDecimalString(saveMoney);

						// Same preview layout as the flat tier, but built from the matching band's
						// rate.
						if(!isInputAmountGTZero){//输入金额未大于0，去掉预估金额，只保留利率
							if(MathUtils.isEqualTo(finalRateDiscount ,1d)){ //无折扣

									sb.append(rateCalWrapper != null && rateCalWrapper.isDirected()? "定投":"买入");
									sb.append("费率：");
									sb.append(discountRateInfo);
									sb.append("%");
									resultWrapper.setResultCharSequence(sb.toString());
									resultWrapper.setCoinDeductSaveMoney(0d);
								return resultWrapper;
							}
							else{
									sb.append(rateCalWrapper != null && rateCalWrapper.isDirected()? "定投":"买入");
									sb.append("费率：折后");
									sb.append(discountRateInfo);
									sb.append("%");
									sb.append("(");
									sb.append(initalRateInfo);
									sb.append(")");
									String result = sb.toString();
									int startIndex = result.indexOf("(") + 1;
									resultWrapper.setResultCharSequence(
											new SpanBuilder(result)
													.setColor(grayColor, result)
													.setStrikeThrough(startIndex, startIndex + initalRateInfo.length())
													.build());
									resultWrapper.setCoinDeductSaveMoney(0d);
								return resultWrapper;
							}

						}
						//免手续费
						if(rateCalWrapper != null && rateCalWrapper.freeFlag){
							sb.append(arr[0]).append("0.00元(免").append(arr[1]).append(")");
							resultWrapper.setResultCharSequence(sb.toString());
							resultWrapper.setCoinDeductSaveMoney(0d);
							return resultWrapper;
						}

						if(MathUtils.isEqualTo(finalRateDiscount ,1d)){ //无折扣

							// Example: 1000 at rate 0.015 with no discount gives about "14.78元(
							// 1.50%)".
							sb.append(arr[0]).append(finalTotalChargeInfo).append("元").append("(").append(discountRateInfo).append("%)");
							String tempStr = sb.toString();
							resultWrapper.setResultCharSequence(
									new SpanBuilder(tempStr)
											.setColor(grayColor, tempStr)
											.build());
							resultWrapper.setCoinDeductSaveMoney(0d);
						}
						else{
							sb.append(arr[0]).append(finalTotalChargeInfo).append("元")
									.append("(折后").append(discountRateInfo).append("%")
									.append(initalRateInfo)
									.append(")，节省").append(finalTotalSaveMoneyInfo).append("元");
							String tempStr = sb.toString();
							int startIndex1 = tempStr.indexOf(")") + 1;
							// startIndex2 again marks the start of the saving figure after "省".
							int startIndex2 = tempStr.indexOf("省") + 1;
							resultWrapper.setResultCharSequence(
									new SpanBuilder(tempStr)
											.setColor(grayColor, tempStr)
											.setStrikeThrough(initalRateInfo)
											.setColor(redColor, startIndex2, startIndex2 + finalTotalSaveMoneyInfo.length())
											.build());
							// Same rule as the flat tier: the waived fee in zero-rate mode,
							// otherwise the discounted fee.
							resultWrapper.setCoinDeductSaveMoney(isRateDiscountZero ? money - (money / (1 + initialRate * markRateDiscount)): finalTotalCharge);
						}
						return resultWrapper;

					}else{//固定费率
						// A fixed fee multiplies taRate as a money amount by the tier's own
						// discount, so zero-rate mode does not change fixed fees.
						sb.append(arr[0]).append(
								MathUtils.getDecimalString(
										Double.parseDouble(markRate.getTaRate()) * markRateDiscount , 2)
						).append("元，固定费率，不打折");
						String tempStr = sb.toString();
						resultWrapper.setResultCharSequence(
								new SpanBuilder(tempStr)
										.setColor(grayColor, tempStr)
										.build());
						// Marks the result as a fixed-amount fee; the coin-deduct value stays at
						// its default.
						resultWrapper.setFixRateMoney(true);
						return resultWrapper;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			resultWrapper.setResultCharSequence("未获取到费率信息" + tailFix);
			return resultWrapper;
		}

		// Reached when no tier is flat and no band contains money.
		resultWrapper.setResultCharSequence("未获取到费率信息" + tailFix);
		return resultWrapper;

	}

	/**
	 * 获取预估手续费（组合，百分比转化金额）
	 */
	private static FundRateWrapper calculatePortfolioPercentMarkRate(RateCalTradeInfoWrapper rateCalWrapper, List<FundMarkRate> portfolioRates,
																	 List<TransPreFund> portfolioWeights, double money){
		// Uses an empty tail for callers that do not need a suffix.
		return calculatePortfolioPercentMarkRate(rateCalWrapper, portfolioRates, portfolioWeights, money, "");
	}

	private static FundRateWrapper calculatePortfolioPercentMarkRate(RateCalTradeInfoWrapper rateCalWrapper, List<FundMarkRate> portfolioRates,
																	 List<TransPreFund> portfolioWeights, double money, String tailFix){
		List<MarkRateResult> subRateResultList = new ArrayList<>();
		// portfolioWeights must not be null. Each percent is used as a fraction of money, so 1000
		// with weights 0.6 and 0.4 prices sub-amounts of 600 and 400.
		for(TransPreFund demoSub : portfolioWeights){
			List<MarkRate> tmpMarkRate = findPortfolioSubFundMarkRate(portfolioRates, demoSub.fundCode);
			subRateResultList.add(calculateSinglePercentFundMarkRate(rateCalWrapper, tmpMarkRate, MathUtils.getDecimalDouble(demoSub.percent) * money));
		}
		// The per-fund results keep the order of the weights, and any invalid one makes the total
		// invalid.
		return calculatePercentMarkRateFinalResult(subRateResultList, tailFix);
	}

	private static List<MarkRate> findPortfolioSubFundMarkRate(List<FundMarkRate> portfolioRates, String subFundCode){
		// Returns the first entry with a matching code. Each entry's fundCode must be non-null
		// because it is the receiver of equals.
		for(FundMarkRate markRate : portfolioRates){
			if(markRate.fundCode.equals(subFundCode)){
				return markRate.markRate;
			}
		}
		// An empty list makes that sub-fund invalid, which turns the whole portfolio estimate into
		// the no-rate text.
		return Collections.emptyList();
	}

	/**
	 * Per-sub-fund outcome; all flags start false and the amounts start at 0 until a tier sets
	 * them.
	 */
	private static class MarkRateResult{
		boolean isResultValid;//是否合法
		boolean isSaveMoney;//是否节约资金
		boolean isFixRateMoney;//是否是固定费率的方式
		double markRateMoney;//手续费
		double coinDeductSaveMoney;//折后节省金额，用于股币抵扣
	}

	/**
	 * Unlike calculateFundRateInternal, this loop keeps going after a tier applies, so a later
	 * tier that also applies overwrites the fields and the flags build up across tiers.
	 */
	private static MarkRateResult calculateSinglePercentFundMarkRate(RateCalTradeInfoWrapper rateCalWrapper, List<MarkRate> markRates, double money){
		MarkRateResult markRateResult = new MarkRateResult();
		if(ListUtils.isEmpty(markRates)){
			markRateResult.isResultValid = false;
		}
		else{
			for(int i=0;i<markRates.size();i++){

				MarkRate markRate = markRates.get(i);

				// Nothing here catches exceptions, so a discount that is not numeric throws out to
				// calculatePortfolioRate's caller.
				double finalRateDiscount = Double.parseDouble(markRate.getDiscount());
				//启用零费率时，折扣置为0
				if(rateCalWrapper != null && rateCalWrapper.isRateZeroEnable()){
					finalRateDiscount = 0f;
					markRateResult.isSaveMoney = true;
				}
				// A taRate equal to "0" marks the result as fixed and cancels any saving flag set
				// just above.
				if(MathUtils.isEqualTo(markRate.getTaRate(), "0")){
					markRateResult.isFixRateMoney = true;
					markRateResult.isSaveMoney = false;
				}

				if(markRate.getMarkRateId() == 0){
					double initialRate = MathUtils.getDecimalDouble(markRate.getTaRate(),4);
					markRateResult.isResultValid = true;
					// Example for a 600 share at rate 0.015 and discount 0.4 with zero-rate mode
					// off: the fee is 600 - 600/1.006, about 3.58, and the coin-deduct value is
					// the same.
					markRateResult.markRateMoney = money - (money / (1 + initialRate * finalRateDiscount));
					// Always priced with the tier's parsed discount, so in zero-rate mode it holds
					// the fee that was waived.
					markRateResult.coinDeductSaveMoney = MathUtils.getDecimalDouble(money - (money / (1 + initialRate * Double.parseDouble(markRate.getDiscount()))));
					continue;
				}

				// The bounds are converted with stringToDouble here, whereas
				// calculateFundRateInternal uses getDecimalDouble.
				double max = DataConvertUtils.stringToDouble(markRate.getAmountUpper());
				double min = DataConvertUtils.stringToDouble(markRate.getAmountLower());

				if(money >= min && money < max){
					if(StringUtils.isEmpty(markRate.getSharetype())){
						markRateResult.isResultValid = false;
						return markRateResult;
					}
					if("0".equals(markRate.getSharetype())){ //比例费率
						double initialRate = DataConvertUtils.stringToDouble(markRate.getTaRate());
						// A zero proportional rate gives a valid zero fee and leaves
						// coinDeductSaveMoney unchanged.
						if(MathUtils.isEqualTo(initialRate, 0d)){//费率为0，不收手续费
							markRateResult.isResultValid = true;
							markRateResult.markRateMoney = 0d;
							continue;
						}
						// The fee is rounded to two decimals before it is stored, so the portfolio
						// sum adds rounded shares.
						double finalTotalCharge = MathUtils.roundDouble(money - (money / (1 + initialRate * finalRateDiscount)),2);
						markRateResult.isResultValid = true;
						markRateResult.markRateMoney = finalTotalCharge;
						if(rateCalWrapper != null && rateCalWrapper.isRateZeroEnable()){
							// In zero-rate mode the stored fee is 0, and the coin-deduct value is
							// recomputed at the tier's own discount.
							finalTotalCharge = MathUtils.roundDouble(money - (money / (1 + initialRate * Double.parseDouble(markRate.getDiscount()))),2);
						}
						markRateResult.coinDeductSaveMoney = finalTotalCharge;

					}else{//固定费率
						// A fixed fee is taRate times the discount, computed through MathUtils.mul
						// on the string forms; the coin-deduct value is left unchanged.
						double finalTotalCharge = MathUtils.mul(markRate.getTaRate() , String.valueOf(markRate.getDiscount()));
						markRateResult.isResultValid = true;
						markRateResult.isSaveMoney = false;
						markRateResult.isFixRateMoney = true;
						markRateResult.markRateMoney = finalTotalCharge;
					}
				}
			}
		}
		return markRateResult;
	}

	private static FundRateWrapper calculatePercentMarkRateFinalResult(List<MarkRateResult> subRateResultList, String tailFix){
		FundRateWrapper resultWrapper = new FundRateWrapper();

		int grayColor = Color.parseColor("#FF7A7D85");

		// isFixRateMoney starts true, so an empty result list counts as fixed with a zero total.
		double totalMarkRate = 0d;
		boolean isFixRateMoney = true;
		boolean isSaveMoney = false;//只要有一项能节约就显示出来
		double totalCoinDeductSaveMoney = 0d;

		for(MarkRateResult markRateResult : subRateResultList){
			// One invalid sub-fund stops the loop, and no partial total is reported.
			if(!markRateResult.isResultValid){
				resultWrapper.setResultCharSequence("未获取到费率信息" + tailFix);
				return resultWrapper;
			}
			//只要有一项不是固定费率的，最后显示就不是固定费率形式
			isFixRateMoney &= markRateResult.isFixRateMoney;
			//只要有一项能节约，最后的结果就显示节约金额
			isSaveMoney |= markRateResult.isSaveMoney;
			// Totals are added with MathUtils.add, not with the + operator.
			totalMarkRate = MathUtils.add(totalMarkRate, markRateResult.markRateMoney);
			totalCoinDeductSaveMoney = MathUtils.add(totalCoinDeductSaveMoney, markRateResult.coinDeductSaveMoney);
		}
		String totalMarkRateStr = MathUtils.getDecimalString(totalMarkRate) + "元";
		String rateResultStr = "预估手续费：" + totalMarkRateStr;
		if(!StringUtils.isEmpty(tailFix)){
			rateResultStr += tailFix;
		}
		resultWrapper.setResultCharSequence(
				new SpanBuilder(rateResultStr)
						.setColor(grayColor, rateResultStr)
						.build());

		if(isSaveMoney){
			// In saving mode the undeducted fee is the charged total plus the deductible total;
			// for example, zero-rate shares of 3.58 and 2.39 give 0 + 5.97.
			double noDiscountMoney = MathUtils.add(totalMarkRate, totalCoinDeductSaveMoney);
			resultWrapper.setNoCoinDeductRateMoney(noDiscountMoney);
		}
		else{
			resultWrapper.setNoCoinDeductRateMoney(totalMarkRate);
		}
		resultWrapper.setCoinDeductSaveMoney(totalCoinDeductSaveMoney);
		// Reports fixed only when every sub-fund was fixed.
		resultWrapper.setFixRateMoney(isFixRateMoney);
		return resultWrapper;
	}

	/**
	 * 获取当前金额所在区间的费率折扣文案
	 */
	public static String getMarkRateDiscount(List<MarkRate> markRateList, String amount){
		// Walks the tiers in order. A flat tier, a discount of "1.0", a missing share type or a
		// non-proportional matching tier all end the walk with an empty text.
		if(!ListUtils.isEmpty(markRateList)){
			for(MarkRate markRate : markRateList){
				if(markRate.getMarkRateId() == 0){
					return "";
				}
				if(MathUtils.isEqualTo(markRate.discount , "1.0")){
					return "";
				}
				if(StringUtils.isEmpty(markRate.getSharetype())){
					return "";
				}
				else if(MathUtils.isLessThan(amount,markRate.getAmountLower()) || MathUtils.isEqualTo(amount,markRate.getAmountUpper()) || MathUtils.isGreaterThan(amount,markRate.getAmountUpper())){//非该折扣区间
					continue;
				}
				else if(!markRate.getSharetype().equals("0")) {//非比例费率 返回空
					return "";
				}
				else if((MathUtils.isEqualTo(amount, markRate.discount))){

					return "";
				}
				else {
					// Only a proportional tier that contains the amount gets discount text.
					return getDiscountStr(markRate);
				}
			}
		}
		return "";
	}

	/**
	 * 算出折扣文案
	 */
	private static String getDiscountStr(MarkRate markRate){
		Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
		String res = "";
		// Turns the discount into a tenths value, so 0.4 becomes "4" and 0.85 becomes "8.5", using
		// the default locale's number format.
		res += NumberFormat.getInstance().format(MathUtils.mul(markRate.discount,"10"));
		String discountStrFormat = application.getString(R.string.mark_rate_discount);
		// The resource string must contain one format slot for the tenths value.
		return String.format(discountStrFormat, res);
	}


    @Deprecated
	public static String checkBuyInputAmountLegal(Context context, FundInfo fundInfo, String amount, Integer buyMax, int tradeType){
		// With no fund there are no limits, so the amount is accepted.
		if(fundInfo == null){
			return "";
		}

		String singleMinStr = "";
		String singleMaxStr = "";

		// An unknown tradeType leaves both single limits empty, so only the personal and daily
		// limits are checked.
		switch (tradeType){
			case LEGAL_TRADE_TYPE_FUND_BUY:
				singleMinStr = fundInfo.fundApplyMinAmt;
				singleMaxStr = fundInfo.applyPerMaxAmt;
				break;
			case LEGAL_TRADE_TYPE_FUND_SUBSCRIBE:
				singleMinStr = fundInfo.subscribePerMin;
				singleMaxStr = fundInfo.subscribePerMax;
				break;
			case LEGAL_TRADE_TYPE_DIRECT_INVEST:
				singleMinStr = fundInfo.fixedMin;
				singleMaxStr = fundInfo.fixedMax;
				break;
			case LEGAL_TRADE_TYPE_PRIVATE_FUND_BUY:
				singleMinStr = fundInfo.fundApplyMinAmt;
				singleMaxStr = "0";
				break;
			case LEGAL_TRADE_TYPE_PRIVATE_FUND_SUBSCRIBE:
				singleMinStr = fundInfo.subscribePerMin;
				singleMaxStr = "0";
				break;
		}
		// The daily maximum always comes from applyDayMaxAmt, whatever the trade type.
		String dayMaxStr = fundInfo.applyDayMaxAmt;

		return checkFundTradeLegal(context, singleMinStr, singleMaxStr, dayMaxStr, amount, buyMax);
	}

	private static String checkFundTradeLegal(Context context,
											  String singleMinStr,
											  String singleMaxStr,
											  String dayMaxStr,
											  String amount,
											  Integer buyMax){
		String bigErrStr = "";
		// The checks run in order: personal limit, fund daily maximum, single maximum, single
		// minimum. The first failure wins, and "" means the amount passed.
		if(buyMax != null && buyMax > 0 && MathUtils.isGreaterThan(amount, String.valueOf(buyMax))){ //个人可交易额度判断,有些个人额度为"0",表示不限制
			bigErrStr = context.getString(R.string.input_bigger_than_channel_buy_max);
		}
		else if(MathUtils.isGreaterThan(dayMaxStr, "0") && MathUtils.isGreaterThan(amount, dayMaxStr)){
			String dayLimit = MathUtils.getDynamicDecimalString(MathUtils.getDecimalDouble(dayMaxStr));
			bigErrStr = context.getString(R.string.input_bigger_than_fund_day_buy_max, dayLimit);
		}
		else if(MathUtils.isGreaterThan(singleMaxStr, "0") && MathUtils.isGreaterThan(amount, singleMaxStr)){
			bigErrStr = context.getString(R.string.input_bigger_than_fund_buy_max);
		}
        else if(MathUtils.isGreaterThan(singleMinStr, "0") && MathUtils.isLessThan(amount, singleMinStr)){
			bigErrStr = context.getString(R.string.input_less_than_fund_buy_min, MathUtils.getDecimalString(singleMinStr));
		}

        return bigErrStr;
	}

	/**
	 * 校验买入金额
	 */
	public static CheckAmountResult checkBuyInputAmount(FundInfo fundInfo, String amount, BankCardInfo selectedBankCard){
		// With a missing fund, card or amount, the result is a default CheckAmountResult, with no
		// error set here.
		if(fundInfo == null || selectedBankCard == null || StringUtils.isEmpty(amount)){
			return new CheckAmountResult();
		}

		boolean isFundModule = "1".equals(fundInfo.fundModule);
		// Uses the subscription limits when fundStatus is "1" and fundModule is not "1"; otherwise
		// it uses the purchase limits.
		return checkBuyInputAmount(fundInfo, amount, selectedBankCard, ("1".equals(fundInfo.fundStatus) && !isFundModule) ? LEGAL_TRADE_TYPE_FUND_SUBSCRIBE : LEGAL_TRADE_TYPE_FUND_BUY);
	}

	/**
	 * 校验买入金额
	 */
	public static CheckAmountResult checkBuyInputAmount(FundInfo fundInfo, String amount, BankCardInfo selectedBankCard, int tradeType){
		CheckAmountResult checkAmountResult = new CheckAmountResult();
		if(fundInfo == null || selectedBankCard == null || StringUtils.isEmpty(amount)){
			return checkAmountResult;
		}

		String singleMinStr = "";
		String singleMaxStr = "";

		switch (tradeType){
			case LEGAL_TRADE_TYPE_FUND_BUY:
				singleMinStr = fundInfo.fundApplyMinAmt;
				singleMaxStr = fundInfo.applyPerMaxAmt;
				break;
			case LEGAL_TRADE_TYPE_FUND_SUBSCRIBE:
				singleMinStr = fundInfo.subscribePerMin;
				singleMaxStr = fundInfo.subscribePerMax;
				break;
			case LEGAL_TRADE_TYPE_DIRECT_INVEST:
				singleMinStr = fundInfo.fixedMin;
				singleMaxStr = fundInfo.fixedMax;
				break;
			case LEGAL_TRADE_TYPE_PRIVATE_FUND_BUY:
				singleMinStr = fundInfo.fundApplyMinAmt;
				singleMaxStr = "0";
				break;
			case LEGAL_TRADE_TYPE_PRIVATE_FUND_SUBSCRIBE:
				singleMinStr = fundInfo.subscribePerMin;
				singleMaxStr = "0";
				break;
		}
		String availableAmount = selectedBankCard.availableAmount;
		Integer perTimeLimit = selectedBankCard.getPerTimeLimit();
		// The bank minimum defaults to "0.00", which disables the bank-minimum check below.
		String minBuySingleStr = "0.00";
		if(selectedBankCard.getMinBuySingle() != null){
			minBuySingleStr = MathUtils.getDecimalString(selectedBankCard.getMinBuySingle().doubleValue());
		}

		Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
		// A null per-time limit would throw on unboxing. Going over a positive limit returns at
		// once and sets overBankLimit.
		if(perTimeLimit > 0 && MathUtils.isGreaterThan(amount, String.valueOf(perTimeLimit))){ //个人可交易额度判断,有些个人额度为"0",表示不限制

			// Directed investments get their own wording for the channel limit.
			int errorResId = LEGAL_TRADE_TYPE_DIRECT_INVEST != tradeType ?
					R.string.input_bigger_than_channel_buy_max :
					R.string.input_bigger_than_channel_directed_invest_max;
			checkAmountResult.error = application.getString(errorResId);
			checkAmountResult.overBankLimit = true;

			return checkAmountResult;
		}

		String dayMaxStr = fundInfo.applyDayMaxAmt;
		// From here on each check assigns error without returning, so a later failing check
		// replaces an earlier message.
		if(MathUtils.isGreaterThan(dayMaxStr, "0") && MathUtils.isGreaterThan(amount, dayMaxStr)){
			String dayLimit = MathUtils.getDynamicDecimalString(MathUtils.getDecimalDouble(dayMaxStr));
			checkAmountResult.error = application.getString(R.string.input_bigger_than_fund_day_buy_max, dayLimit);
		}

        // If the amount is over both the daily and the single maximum, this single-maximum message
        // is the one kept.
        if(MathUtils.isGreaterThan(singleMaxStr, "0") && MathUtils.isGreaterThan(amount, singleMaxStr)){
			if(LEGAL_TRADE_TYPE_DIRECT_INVEST == tradeType){
				checkAmountResult.error =  application.getString(R.string.input_bigger_than_invest_max, MathUtils.getDecimalString(singleMaxStr));
			}
			else{
				checkAmountResult.error = application.getString(R.string.input_bigger_than_fund_buy_max);
			}
		}

		// The minimum, bank-minimum, balance and increment checks form one chain, and at most one
		// of them sets a message.
		if(MathUtils.isGreaterThan(singleMinStr, "0") && MathUtils.isLessThan(amount, singleMinStr)){
			if(LEGAL_TRADE_TYPE_DIRECT_INVEST == tradeType){
				checkAmountResult.error =  application.getString(R.string.input_less_than_invest_min, MathUtils.getDecimalString(singleMinStr));
			}
			else{
				checkAmountResult.error = application.getString(R.string.input_less_than_fund_buy_min, MathUtils.getDecimalString(singleMinStr));
			}
		}
		else if(MathUtils.isGreaterThan(minBuySingleStr, "0") && MathUtils.isLessThan(amount, minBuySingleStr)){
			checkAmountResult.error =  application.getString(R.string.input_less_than_bank_buy_min, MathUtils.getDecimalString(minBuySingleStr));
		}
		else if(LEGAL_TRADE_TYPE_DIRECT_INVEST != tradeType &&
				(MathUtils.isLessThan(availableAmount, amount) ||
						(MathUtils.isGreaterThan(singleMinStr, "0") && MathUtils.isLessThan(availableAmount, singleMinStr)))){
			checkAmountResult.error = application.getString(R.string.not_sufficient_funds);
		}else{
			String increasingAmount = fundInfo.increasingAmount;
			//校验递增金额
			if(!StringUtils.isEmpty(increasingAmount) &&
					(!MathUtils.isEqualTo(increasingAmount, "0") &&
							!MathUtils.isLessThan(increasingAmount, "0"))){
				double tempIncreasingDouble = MathUtils.getDecimalDouble(increasingAmount);
				double tempAmountDouble = MathUtils.getDecimalDouble(amount);
				double remainder = tempAmountDouble % tempIncreasingDouble;
				if(!MathUtils.isEqualTo(remainder,0.0)){
					checkAmountResult.error = String.format(application.getString(R.string.dont_increase_amount), MathUtils.getInTenThousandUnitsString(increasingAmount));
				}
			}
		}

		return checkAmountResult;

	}

	/**
	 * fundInfo must not be null here, because fundModule is read before the target method's null
	 * check.
	 */
	@Deprecated
	public static String checkBuyInputAmountLegal(FundInfo fundInfo,
												  String etAmount, BankCardInfo bankCard){
		boolean isFundModule = "1".equals(fundInfo.fundModule);
		return checkBuyInputAmountLegal(fundInfo, etAmount, bankCard,
				("1".equals(fundInfo.fundStatus)  && !isFundModule) ? LEGAL_TRADE_TYPE_FUND_SUBSCRIBE : LEGAL_TRADE_TYPE_FUND_BUY);
	}

    @Deprecated
	public static String checkBuyInputAmountLegal(FundInfo fundInfo, String etAmount,
												  BankCardInfo bankCard, int tradeType) {
        // With a missing fund, card or amount, the amount is accepted with "".
        if(fundInfo == null || bankCard == null || StringUtils.isEmpty(etAmount)){
            return "";
        }
		
		String string = "";
		String singleMinStr = "";
		String singleMaxStr = "";
		
		switch (tradeType){
			case LEGAL_TRADE_TYPE_FUND_BUY:
				singleMinStr = fundInfo.fundApplyMinAmt;
				singleMaxStr = fundInfo.applyPerMaxAmt;
				break;
			case LEGAL_TRADE_TYPE_FUND_SUBSCRIBE:
				singleMinStr = fundInfo.subscribePerMin;
				singleMaxStr = fundInfo.subscribePerMax;
				break;
			case LEGAL_TRADE_TYPE_DIRECT_INVEST:
				singleMinStr = fundInfo.fixedMin;
				singleMaxStr = fundInfo.fixedMax;
				break;
			case LEGAL_TRADE_TYPE_PRIVATE_FUND_BUY:
				singleMinStr = fundInfo.fundApplyMinAmt;
				singleMaxStr = "0";
				break;
			case LEGAL_TRADE_TYPE_PRIVATE_FUND_SUBSCRIBE:
				singleMinStr = fundInfo.subscribePerMin;
				singleMaxStr = "0";
				break;
		}
		String availableAmount = bankCard.availableAmount;
		Integer perTimeLimit = bankCard.getPerTimeLimit();
		String minBuySingleStr = "0.00";
		if(bankCard.getMinBuySingle() != null){
			minBuySingleStr = MathUtils.getDecimalString(bankCard.getMinBuySingle().doubleValue());
		}
		
		Application application = LauncherApplicationAgent.getInstance().getApplicationContext();

		// This older order checks the balance first, then the per-time limit, daily maximum,
		// single maximum, single minimum, bank minimum and increment, and the first failure wins.
		if(LEGAL_TRADE_TYPE_DIRECT_INVEST != tradeType &&
				(MathUtils.isLessThan(availableAmount, etAmount) ||
						(MathUtils.isGreaterThan(singleMinStr, "0") && MathUtils.isLessThan(availableAmount, singleMinStr)))){
			string = application.getString(R.string.not_sufficient_funds);
		}
		else if(perTimeLimit > 0 && MathUtils.isGreaterThan(etAmount, String.valueOf(perTimeLimit))){ //个人可交易额度判断,有些个人额度为"0",表示不限制
			string = application.getString(R.string.input_bigger_than_channel_buy_max);
		}
		else{
            String dayMaxStr = fundInfo.applyDayMaxAmt;
            if(MathUtils.isGreaterThan(dayMaxStr, "0") && MathUtils.isGreaterThan(etAmount, dayMaxStr)){
                String dayLimit = MathUtils.getDynamicDecimalString(MathUtils.getDecimalDouble(dayMaxStr));
                string = application.getString(R.string.input_bigger_than_fund_day_buy_max, dayLimit);
            }
            else if(MathUtils.isGreaterThan(singleMaxStr, "0") && MathUtils.isGreaterThan(etAmount, singleMaxStr)){
                string = application.getString(R.string.input_bigger_than_fund_buy_max);
            }
			else if(MathUtils.isGreaterThan(singleMinStr, "0") && MathUtils.isLessThan(etAmount, singleMinStr)){
				string = application.getString(R.string.input_less_than_fund_buy_min, MathUtils.getDecimalString(singleMinStr));
			}
			else if(MathUtils.isGreaterThan(minBuySingleStr, "0") && MathUtils.isLessThan(etAmount, minBuySingleStr)){
				string = application.getString(R.string.input_less_than_bank_buy_min, MathUtils.getDecimalString(minBuySingleStr));
			}
			else{
                String increasingAmount = fundInfo.increasingAmount;
                //校验递增金额
                if(StringUtils.isEmpty(increasingAmount)) return string;
                else if(MathUtils.isEqualTo(increasingAmount, "0") ||
                        MathUtils.isLessThan(increasingAmount, "0")) return string;

                double tempIncreasingDouble = MathUtils.getDecimalDouble(increasingAmount);
                double tempAmountDouble = MathUtils.getDecimalDouble(etAmount);
                // The remainder is taken on doubles, so amounts with decimals are compared to zero
                // through MathUtils.isEqualTo.
                double remainder = tempAmountDouble % tempIncreasingDouble;
                if(!MathUtils.isEqualTo(remainder,0.0)){
                    string = String.format(application.getString(R.string.dont_increase_amount), MathUtils.getInTenThousandUnitsString(increasingAmount));
                }
            }
		}
		
		return string;
	}

	/**
	 * 校验组合买入的输入值
	 */
	public static String checkPortofolioBuyInput(TransPreInfo protfolioInfo,
												 String etAmount,
												 BankCardInfo bankCard){
		// Returns "" when the portfolio, card or amount is missing.
		if(protfolioInfo == null || bankCard == null || StringUtils.isEmpty(etAmount)){
			return "";
		}

		String string = "";
		Application application = LauncherApplicationAgent.getInstance().getApplicationContext();

		String availableAmount = bankCard.availableAmount;
		String singleMinStr = protfolioInfo.portfolioApplyMinAmt;
		Integer perTimeLimit = bankCard.getPerTimeLimit();
		// The order is balance, per-time limit, portfolio minimum, then bank minimum, and the
		// first failing check decides the message.
		if(MathUtils.isLessThan(availableAmount, etAmount) ||
				(MathUtils.isGreaterThan(singleMinStr, "0") && MathUtils.isLessThan(availableAmount, singleMinStr))){
			string = application.getString(R.string.not_sufficient_funds);
		}
		else if(MathUtils.isGreaterThan(perTimeLimit.intValue(),0.0) && MathUtils.isGreaterThan(etAmount, String.valueOf(perTimeLimit))){ //个人可交易额度判断,有些个人额度为"0",表示不限制
			string = application.getString(R.string.input_bigger_than_channel_buy_max);
		}
		else if(MathUtils.isGreaterThan(singleMinStr, "0") && MathUtils.isLessThan(etAmount, singleMinStr)){
			string = application.getString(R.string.input_less_than_fund_buy_min, MathUtils.getDecimalString(singleMinStr));
		}
		else{

			// The bank minimum is read only after the earlier checks pass; its default of "0.00"
			// skips it.
			String minBuySingleStr = "0.00";
			if(bankCard.getMinBuySingle() != null){
				minBuySingleStr = MathUtils.getDecimalString(bankCard.getMinBuySingle().doubleValue());
			}

			if(MathUtils.isGreaterThan(minBuySingleStr, "0") && MathUtils.isLessThan(etAmount, minBuySingleStr)){
				string = application.getString(R.string.input_less_than_bank_buy_min, MathUtils.getDecimalString(minBuySingleStr));
			}
		}

		return string;

	}
	
	/**
	 * 组合卖出合法判断
	 */
	public static String checkPortfolioSellInput(String currentFund,
												 TransPreInfo protfolioInfo,
												 String etAmount,
												 AssetsInfo assetsInfo){

		// Returns "" when the portfolio, assets or amount is missing.
		if(protfolioInfo == null || assetsInfo == null || StringUtils.isEmpty(etAmount)) return "";

		String singleMinStr = protfolioInfo.portfolioRedeemMinAmt;
		String singleHoldMin = protfolioInfo.portfolioHoldMinVol;
		String avaliableVol = assetsInfo.getAvaliableVol();
		
		String result = "";
		Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
		// Selling exactly the available volume skips every check.
		if(MathUtils.isEqualTo(etAmount, avaliableVol)){//全部卖出时不做校验
		}
		else{
			// If the redemption minimum plus the hold minimum exceeds the available volume, no
			// partial sale fits; for example, 100 + 50 > 120 reports 120 as the amount to sell.
			if(MathUtils.isGreaterThan(MathUtils.add(singleMinStr, singleHoldMin),MathUtils.getDecimalDouble(avaliableVol))){
				String minBuyStr = MathUtils.getDecimalString(avaliableVol);
				result = application.getString(R.string.input_less_than_fund_min_sell,minBuyStr);
			}
			else if(MathUtils.isLessThan(MathUtils.sub(avaliableVol,etAmount),MathUtils.getDecimalDouble(singleHoldMin))
					&& MathUtils.isLessThan(etAmount, avaliableVol)){
				result = application.getString(R.string.input_less_than_fund_min_hold, MathUtils.getDecimalString(singleHoldMin));
			}
			else if(MathUtils.isLessThan(etAmount, singleMinStr)){
				String minBuyStr = MathUtils.getDecimalString(singleMinStr);
				result = application.getString(R.string.input_less_than_fund_min_sell,minBuyStr);
			}
		}

		return result;
	}

	public static CheckAmountResult checkConditionSellInput(FundInfo fundInfo,
													  String amount,
													  AssetsInfo assetsInfo,
													  ArrivalInfo arrivalInfo) {
		Application application = LauncherApplicationAgent.getInstance().getApplicationContext();

		CheckAmountResult result = new CheckAmountResult();

		// Selling more than the available volume gives a non-blocking warning in the secondary
		// text color, and the stricter sell checks are skipped.
		if(assetsInfo != null && MathUtils.isGreaterThan(amount,assetsInfo.avaliableVol)){
			result.error = application.getString(R.string.condition_input_over_vol);
			result.errorColor = ContextCompat.getColor(application,R.color.text_secondary);
			result.blockError = false;
			return result;
		}

		// Otherwise the error is whatever checkSellInput returns, and the other result fields keep
		// their defaults.
		result.error = checkSellInput(fundInfo,amount,assetsInfo,arrivalInfo);
		return result;
	}

	public static String checkConvertInput(FundInfo fundInfo, String etAmount){
		// Passes with "" when there is no fund or amount, when the minimum is empty or zero, or
		// when the amount is at least the minimum; for example, a minimum of 10 with 5 fails.
		if(fundInfo == null
				|| StringUtils.isEmpty(fundInfo.getConvertVolMin())
				|| StringUtils.isEmpty(etAmount)
				|| MathUtils.isEqualTo(fundInfo.getConvertVolMin(),"0")
				|| MathUtils.isEqualTo(fundInfo.getConvertVolMin(), etAmount)
				|| MathUtils.isLessThan(fundInfo.getConvertVolMin(),etAmount)){
			return "";
		}

		Application app = LauncherApplicationAgent.getInstance().getApplicationContext();
		String minBuyStr = MathUtils.getDecimalString(fundInfo.getConvertVolMin());
		return app.getString(R.string.input_less_than_fund_min_convert, minBuyStr);
	}
	
	/**
	 * 判断卖出金额是否符合限制
	 */
	public static String checkSellInput(FundInfo fundInfo,
										String etAmount,
										AssetsInfo assetsInfo,
										ArrivalInfo arrivalInfo){
		// Returns "" when the fund, assets or amount is missing.
		if(fundInfo == null || assetsInfo == null || StringUtils.isEmpty(etAmount)) return "";
		
		Application app = LauncherApplicationAgent.getInstance().getApplicationContext();
		String singleMinStr = fundInfo.fundRedeemMinVolStr;
		String singleHoldMin = fundInfo.fundHoldMinVol;
		// The wallet-type flag only switches the message wording; the limits are the same.
		boolean isYeb = PropertyInfoManager.getInstance().isHuobiByTypeCode(fundInfo.getFundTypeCode());
		String avaliableVol = assetsInfo.avaliableVol;
		//判断剩余可用余额
		if(arrivalInfo == null){
			avaliableVol = assetsInfo.avaliableVol;
		}else{
			avaliableVol = assetsInfo.availableAmtKs;
			if(MathUtils.isGreaterThan(etAmount,arrivalInfo.balance)){
				return "超过今日剩余最大可快速取现金额";
			};
		}
		
		String result = "";

		// Selling exactly the available amount skips the minimum checks.
		if(MathUtils.isEqualTo(etAmount, avaliableVol)){//全部卖出时不做校验
		}
		else{
			// Same infeasible-partial-sale rule as the portfolio check, using the fund's
			// redemption and hold minimums.
			if(MathUtils.isGreaterThan(MathUtils.add(singleMinStr, singleHoldMin),MathUtils.getDecimalDouble(avaliableVol))){
				String minBuyStr = MathUtils.getDecimalString(avaliableVol);
				result = !isYeb ? app.getString(R.string.input_less_than_fund_min_sell,minBuyStr) :
						app.getString(R.string.input_less_than_wallet_min_sell,minBuyStr);
			}
			else if(MathUtils.isLessThan(MathUtils.sub(avaliableVol,etAmount),MathUtils.getDecimalDouble(singleHoldMin))
					&& MathUtils.isLessThan(etAmount, avaliableVol)){
				result = !isYeb ? app.getString(R.string.input_less_than_fund_min_hold, MathUtils.getDecimalString(singleHoldMin)) :
						app.getString(R.string.input_less_than_wallet_min_hold, MathUtils.getDecimalString(singleHoldMin));
			}
			else if(MathUtils.isLessThan(etAmount, singleMinStr)){
				String minBuyStr = MathUtils.getDecimalString(singleMinStr);
				result = !isYeb ? app.getString(R.string.input_less_than_fund_min_sell,minBuyStr) :
						app.getString(R.string.input_less_than_wallet_min_sell,minBuyStr);
			}else if(arrivalInfo != null){
				if(MathUtils.isGreaterThan(etAmount,arrivalInfo.amount)){
					return arrivalInfo.toast;
				}
				if(MathUtils.isGreaterThan(etAmount,arrivalInfo.balance)){
					return app.getString(R.string.fast_arrvial_overdure);
				}
			}
		}

		return result;
	}
	
	/**
	 * @param minBuySingleStr 每次交易最小额度
	 * @param dayMaxStr   每日交易最大额度
	 */
	@Deprecated
	public static String getFundLimitInfo(Context context, String minBuySingleStr, String dayMaxStr) {
		String string;
		// Amounts are shown in ten-thousands, so a single minimum of 1000 shows as 0.1 and a daily
		// maximum of 500000 shows as 50.
		if (MathUtils.isGreaterThan(minBuySingleStr, "0") && MathUtils.isGreaterThan(dayMaxStr, "0")) {
			String minBuySingle = MathUtils.getDynamicDecimalString(MathUtils.getDecimalDouble(MathUtils.div(minBuySingleStr, "10000")));
			String dayMax = MathUtils.getDynamicDecimalString(MathUtils.getDecimalDouble(MathUtils.div(dayMaxStr, "10000")));
			string = context.getString(R.string.fund_limit_tip, minBuySingle, dayMax);
		} else if (MathUtils.isGreaterThan(minBuySingleStr, "0")) {
			String minBuySingle = MathUtils.getDynamicDecimalString(MathUtils.getDecimalDouble(MathUtils.div(minBuySingleStr, "10000")));
			string = context.getString(R.string.fund_limit_single, minBuySingle);
		} else if (MathUtils.isGreaterThan(dayMaxStr, "0")) {
			String dayMax = MathUtils.getDynamicDecimalString(MathUtils.getDecimalDouble(MathUtils.div(dayMaxStr, "10000")));
			string = context.getString(R.string.fund_limit_total, dayMax);
		} else {
			// With neither limit positive, the result is empty.
			string = "";
		}

		return string;
	}

	public static String getFundLimitInfo(String minBuySingleStr, String dayMaxStr) {
		Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
		String string;
		// Trace: min "1000" with dayMax null goes to the single-limit text, while min "1000" with
		// dayMax "500000" uses the combined text. A dayMax that is present but "0" still enters
		// this branch when min is not positive.
		if((dayMaxStr != null && !MathUtils.isEqualTo(dayMaxStr, "0")) || !MathUtils.isGreaterThan(minBuySingleStr, "0")){
			if(dayMaxStr != null){
				// A null or zero minimum with a daily maximum present shows only the daily total.
				if(minBuySingleStr != null && !MathUtils.isEqualTo(minBuySingleStr, "0")){
					String minBuySingle = MathUtils.getDynamicDecimalString(MathUtils.getDecimalDouble(MathUtils.div(minBuySingleStr, "10000")));
					String dayMax = MathUtils.getDynamicDecimalString(MathUtils.getDecimalDouble(MathUtils.div(dayMaxStr, "10000")));
					string = context.getString(R.string.fund_limit_tip, minBuySingle, dayMax);
				}
				else {
					String dayMax = MathUtils.getDynamicDecimalString(MathUtils.getDecimalDouble(MathUtils.div(dayMaxStr, "10000")));
					string = context.getString(R.string.fund_limit_total, dayMax);
				}
			}
			else string = "";
		}
		else{
			String minBuySingle = MathUtils.getDynamicDecimalString(MathUtils.getDecimalDouble(MathUtils.div(minBuySingleStr, "10000")));
			string = context.getString(R.string.fund_limit_single, minBuySingle);
		}
		return string;
	}

    public static String getInvestFundLimitInfo(String dayMaxStr) {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        String string;
        if (MathUtils.isGreaterThan(dayMaxStr, "0")) {
            // Converted to ten-thousands with getDecimalString; for example, 500000 becomes the
            // formatted value of 50.
            String dayLimit = MathUtils.getDecimalString(MathUtils.div(dayMaxStr, "10000"));
            string = context.getString(R.string.invest_fund_limit_info, dayLimit);
        } else {
            string = "";
        }
        return string;
    }

    /**
     * 判断交易是否为钱包类交易
     */
    public static boolean isWalletTransInfo(TransInfo trans) {
        // A null transaction is not a wallet trade.
        if(trans == null){
            return false;
        }

        return isWalletBusinessKind(trans.getBusinessKind());
    }

    public static boolean isWalletBusinessKind(String businessKind){
        // Exact match against five business-kind codes; any other value, including null, is false.
        return "w0".equals(businessKind)
                || "wr".equals(businessKind)
                || "w6".equals(businessKind)
                || "w6f".equals(businessKind)
                || "wrf".equals(businessKind);
    }

	public static boolean isProtfolioByProductCode(String productCode){
		// An empty code is never a portfolio, but any non-empty code that is not one of the four
		// listed constants counts as one.
		return !StringUtils.isEmpty(productCode) &&
				!PRODUCTCODE_COMMONFUND.equals(productCode)
				&& !PRODUCTCODE_PROFITINVEST.equals(productCode)
				&& !PRODUCTCODE_SMARTDIRECTINVEST.equals(productCode)
				&& !PRODUCTCODE_SMARTDIRECTINVEST_2.equals(productCode);
	}

	public static boolean isProfitInvestByProductCode(String productCode){
		return PRODUCTCODE_PROFITINVEST.equals(productCode);
	}

	public static boolean isSmartDirectInvestByProductCode(String productCode){
		return PRODUCTCODE_SMARTDIRECTINVEST.equals(productCode)
				|| PRODUCTCODE_SMARTDIRECTINVEST_2.equals(productCode);
	}

	public static boolean isCommonFundByProductCode(String productCode){
		// An empty product code counts as a common fund.
		return StringUtils.isEmpty(productCode) || PRODUCTCODE_COMMONFUND.equals(productCode);
	}

	/**
	 * 获取买入最小额度，取产品限制和银行卡限制中的较大值，未回传银行卡最小限额时按0处理
	 */
	public static String getFundBuyMinAmount(FundInfo fundInfo, BankCardInfo bankCardInfo){
		// Returns "" with no fund. A missing card or missing bank minimum counts as 0, so the fund
		// minimum decides; for example, a fund minimum of 10 and a bank minimum of 100 give 100.
		if(fundInfo == null ) return "";

		boolean isFundModule = "1".equals(fundInfo.fundModule);
		// Uses the same subscription-or-purchase choice as checkBuyInputAmount.
		double singleMin = ("1".equals(fundInfo.fundStatus)  && !isFundModule) ?
				MathUtils.getDecimalDouble(fundInfo.subscribePerMin) : MathUtils.getDecimalDouble(fundInfo.fundApplyMinAmt);

		double bankLimit = 0.0;
		if(bankCardInfo != null && bankCardInfo.getMinBuySingle() != null){
			bankLimit = bankCardInfo.getMinBuySingle();
		}

		double minBuyAmount = Math.max(singleMin, bankLimit);
		return MathUtils.getDecimalString(minBuyAmount);
	}

	/**
	 * 获取组合买入的最小额度
	 */
	public static String getPortfolioBuyMinAmount(TransPreInfo portfolioTradeInfo, BankCardInfo bankCardInfo){

		// Unlike the single-fund version, a missing bank card returns "" instead of using only the
		// portfolio minimum.
		if(portfolioTradeInfo == null || bankCardInfo == null) return "";

		double singleMin = MathUtils.getDecimalDouble(portfolioTradeInfo.portfolioApplyMinAmt);
		double bankLimit = 0.0;
		if(bankCardInfo != null && bankCardInfo.getMinBuySingle() != null){
			bankLimit = bankCardInfo.getMinBuySingle();
		}
		double minBuyAmount = Math.max(singleMin, bankLimit);
		return MathUtils.getDecimalString(minBuyAmount);
	}


	/**
	 * 获取基金赎回最小额度
	 */
	public static String getFundMinSellAmount(FundInfo fundInfo,
											  AssetsInfo assetsInfo,
											  boolean isHuobi){
		// A null fund gives zero minimums, but assetsInfo must not be null because its fields are
		// read directly.
		double singleHoldMin = fundInfo == null ? 0.0 : MathUtils.getDecimalDouble(fundInfo.fundHoldMinVol);
		double redeemMinAmount = fundInfo == null ? 0.0 : MathUtils.getDecimalDouble(fundInfo.fundRedeemMinVolStr);
		double avaliableAmount = 0.0;
		// isHuobi chooses availableAmtKs instead of avaliableVol as the available amount.
		if(isHuobi) {
			avaliableAmount = MathUtils.getDecimalDouble(assetsInfo.availableAmtKs);
		}else{
			avaliableAmount = MathUtils.getDecimalDouble(assetsInfo.avaliableVol);
		}

		if(MathUtils.isGreaterThan(MathUtils.add(redeemMinAmount, singleHoldMin), avaliableAmount)){
			return MathUtils.getDecimalString(redeemMinAmount);
		}
		else{
			return MathUtils.getDecimalString(redeemMinAmount);
		}
	}

	/**
	 * 获取组合基金最小卖出额度
	 */
	public static String getPortfolioMinSellAmount(TransPreInfo portfolioTradeInfo, AssetsInfo assetsInfo){
		// A null portfolio gives zero minimums; assetsInfo must not be null.
		double singleHoldMin = portfolioTradeInfo == null ? 0.0 : MathUtils.getDecimalDouble(portfolioTradeInfo.portfolioHoldMinVol);
		double redeemMinAmount = portfolioTradeInfo == null ? 0.0 : MathUtils.getDecimalDouble(portfolioTradeInfo.portfolioRedeemMinAmt);
		double avaliableAmount = MathUtils.getDecimalDouble(assetsInfo.avaliableVol);

		if(MathUtils.isGreaterThan(MathUtils.add(redeemMinAmount, singleHoldMin), avaliableAmount)){
			return MathUtils.getDecimalString(redeemMinAmount);
		}
		else{
			return MathUtils.getDecimalString(redeemMinAmount);
		}
	}

	/**
	 * 判断是否为香港基金
	 */
	public static boolean isHKFund(String fundTypeCode) {
		// An empty type code is never a Hong Kong fund; otherwise it must equal
		// FundInfo.FUNDTYPENUM_HONKONG exactly.
		if(StringUtils.isEmpty(fundTypeCode)) return false;
		return FundInfo.FUNDTYPENUM_HONKONG.equals(fundTypeCode);
	}
}
