/*
 * Holds one card's data: its type code, status, display texts, experience-cash amounts, quiz data,
 * purchase-support flags and a forward target. The card's type lives in the String lotteryType,
 * and the four predicates isInvest, isExp, isRedEnve and isDonate classify a card only by
 * comparing that string with the type constants. Status is an Integer meant to hold a STATE_
 * value. Every field is public, and the accessors just read or write the same field, so either
 * path gives the same result; no method validates or derives any value.
 */
package com.miratia.app.ifinance.share.lottery;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.common.TxtNode;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing checks that lotteryType holds one of the type codes or that lotteryStatus holds a STATE_
 * value; any string or Integer, null included, is stored as given.
 */
public class LotteryCard implements Serializable {

	/**
	 * 体验金定义：包含“110”和“140”
	 */
	public static final String EXTRA_MONEY = "110";
	/**
	 * Both isExp and isDonate match this code, so a card whose lotteryType is "140" counts as
	 * experience money and as a direct donation at the same time.
	 */
	public static final String DIRECT_DONATE_EXTRA_MONEY = "140";
	/**
	 * Together with MEET_RETURN_CASH this forms the pair that isRedEnve accepts; "120" and "130"
	 * fall under neither isExp nor isInvest.
	 */
	public static final String CASH = "120";
	public static final String MEET_RETURN_CASH = "130";
	/**
	 * This is the only code isInvest accepts; a card of this type returns false from isExp,
	 * isRedEnve and isDonate.
	 */
	public static final String CARD_DIRECTINVEST = "200";

	/**
	 * The timeline flags are Strings, unlike the int STATE_ codes, so they must be compared with
	 * equals; == on two equal Strings from different sources can be false.
	 */
	public static final String TIMELINE_UNUCOMPLETE = "0";
	public static final String TIMELINE_COMPLETED = "1";

	//红包状态
	public static final int STATE_NEW = 1;
	/**
	 * The STATE_ codes are not a contiguous range: 4 is skipped, and 12 is declared after 13, so
	 * callers should compare against the named constants instead of using ranges or ordering.
	 */
	public static final int STATE_USING = 2;
	public static final int STATE_USE_FAILURE = 3;
	public static final int STATE_COMPLETED_EXP_AND_INVEST = 5;
	public static final int STATE_EXPIRE = 6;
	public static final int STATE_WAIT_CONFIRM = 7;
	//正在体验
	public static final int STATE_EXPERIENCING = 8;
	//用户可以领奖
	public static final int STATE_REWARD_READY = 9;
	//用户已领奖，不能再重复领取
	public static final int STATE_GIVEN = 10;
	//奖励领取失败
	public static final int STATE_REWARD_FAILURE = 11;
	//奖励已失效，不能领取
	public static final int STATE_EXPIRE_EXCHANGE = 13;
	//正在计算领取金额
	public static final int STATE_REWARD_CALCULATING = 12;

	
	public Long lotteryId;//	红包 id
	public String fromUser;//	用户名
	public Long cardConfigId;//预置配置表主键id
	/**
	 * The value is compared, never parsed: the predicates below call equals on it, so extra
	 * characters such as a leading space in " 110" make every predicate return false.
	 */
	public String lotteryType;//红包类型，取值见上方类型常量
	/**
	 * Held as an Integer, so it can be null; comparing it with an int constant using == unboxes it
	 * and throws NullPointerException when unset, while
	 * Integer.valueOf(STATE_NEW).equals(lotteryStatus) simply yields false.
	 */
	public Integer lotteryStatus;//状态值，见 STATE_ 常量
	public Integer expDaysPassed;	// 体验天数	
	public Integer area;//所属板块
	public String cashText;//现金符号
	public String lotteryTitle;//活动名称
	public String subTitle;//子标题
	public String expMoneyStatusTxt;	// 体验金按钮状态文字
	public String applyMarqueeTxt;	// 使用体验金后显示内容
	public String buttonTxt;	// 立即开启
	public String buttonDescription;	// 红包开启说明
	/**
	 * The getter hands back this same list object, so changes made through it alter the card's own
	 * introduction; the same holds for timeline, lotteryDescs and the other list fields.
	 */
	public List<TxtNode> introduction;	// 金额/注意事项
	public List<TxtNode> timeline;	// 收益时间轴
	public List<String> lotteryDescs;//红包描述
	public String latestDailyIncome;	// 上月日均收益
	public String latestTotalIncome;	// 上月总收益
	public String latestIncomeDate;	// 上次结算日期
	public String investTxt;//发起投资时按钮文案
	public String detailCashTxt;//详情页金额展示文案
	
	//===============体验金使用规则及控制变量=================
	public Integer investPeriod;	// 投资期、体验期天数
	public String quotaDescription;//额度说明
	/**
	 * The amounts are boxed Doubles and may be null, so arithmetic on them needs a null check
	 * first; the text fields profit and finalMoney carry formatted values separately.
	 */
	public Double actualExperienceCash;	// 实际体验金额
	public Double maxExperienceCash;
	public Double minExperienceCash;
	public String investPerformTxt;
	public String profit;	//体验价值，例如：“体验价值2680.8元”
	public String instruction; 	// 说明，需要长按复制说明文字
	/**
	 * question and questionList are independent fields; setting one does not fill or clear the
	 * other.
	 */
	public Question question;	// 问答题内容
	public QuestionMark questionMark;//答案和答案文案
	public List<String> collapseTexts; 		// 动画收起文字
	public List<String> expandTexts;	// 动画展开文字
	public List<Question> questionList; //问题列表
	/**
	 * The three support flags hold 0 or 1 according to their notes and stay null until set, so
	 * test them with equals rather than unboxing.
	 */
	public Integer supportNormalInvest;	//是否支持收益吧普通投资买入 0不支持，1支持
	public Integer supportProfitInvest;//是否支持盈息宝买入，0不支持1支持
	public Integer supportStrategyInvest;//是否支持定投，0不支持，1支持
	public String fundCode;//领取理财金时需要购买数组组件的时候用
	public String buyPlanNo;//领取理财金时需要购买时用
	
	/**
	 * Primitive booleans default to false, so a card built without setting them reads as
	 * unavailable and as needing neither signing nor verification; the same default makes it not
	 * transferable and not a presenter.
	 */
	public boolean availableFlag; // 领取体验金后是否可以使用	
	public boolean needSignYub; //是否需要签约盈息宝
	public boolean needAuth; //是否需要验证
	
	public String unAvailableTitleText; // 彩票不可使用标题
	public String unAvailableToastText; // 彩票不可使用提示信息
	
	public String unSupportVersionText;//不支持的版本说明
	public boolean returnFinish; //判断充值返现是否返现结束
	public String qrcodeUrl;	//二维码地址
	/**
	 * Unlike the other flags this is a Boolean and has three states: true, false, or null when
	 * never set.
	 */
	public Boolean finalToastMsgForward;//最终结果提示是否要跳转
	public boolean able2Transfer;	// 是否可转赠给好友
	public String finalToastMsg;//最终结果的文案
	public boolean presenter; // 判断是不是分享用户
	public String investClaimedMoney;
	public String fundName;//领理财金基金名称
	// 体验金过期日期
	public String expiryDate;
	//使用基金标签
	public String useFundLabel;
	//理财金到期日期后面的文字介绍
	public String interestDays;
	/**
	 * Stored as text here, whereas CardAndConfigDbMapping keeps finalMoney as a Double, so moving
	 * the value between them needs explicit formatting or parsing.
	 */
	public String finalMoney;
	public ForwardInfo forwardInfo;
	/**
	 * CARD_DIRECTINVEST is the receiver of equals, so a null lotteryType gives false instead of a
	 * NullPointerException; for "200" this returns true.
	 */
	public boolean isInvest() {
		return CARD_DIRECTINVEST.equals(lotteryType);
	}
	/**
	 * True for either experience-money code: with lotteryType "140", EXTRA_MONEY.equals fails and
	 * DIRECT_DONATE_EXTRA_MONEY.equals succeeds, so the result is true.
	 */
	public boolean isExp(){
		return EXTRA_MONEY.equals(lotteryType) || DIRECT_DONATE_EXTRA_MONEY.equals(lotteryType);
	}
	/**
	 * True only for "120" or "130"; null or any other code, such as "110", gives false.
	 */
	public boolean isRedEnve(){
		return CASH.equals(lotteryType) || MEET_RETURN_CASH.equals(lotteryType);
	}
	/**
	 * Every card for which this returns true also passes isExp, because both check for "140".
	 */
	public boolean isDonate(){
		return DIRECT_DONATE_EXTRA_MONEY.equals(lotteryType) ;
	}
	public String getExpMoneyStatusTxt() {
		return expMoneyStatusTxt;
	}
	public void setExpMoneyStatusTxt(String expMoneyStatusTxt) {
		this.expMoneyStatusTxt = expMoneyStatusTxt;
	}
	public String getApplyMarqueeTxt() {
		return applyMarqueeTxt;
	}
	public void setApplyMarqueeTxt(String applyMarqueeTxt) {
		this.applyMarqueeTxt = applyMarqueeTxt;
	}
	public String getFundName() {
		return fundName;
	}
	public void setFundName(String fundName) {
		this.fundName = fundName;
	}
	public String getInvestPerformTxt() {
		return investPerformTxt;
	}
	public void setInvestPerformTxt(String investPerformTxt) {
		this.investPerformTxt = investPerformTxt;
	}
	public Integer getArea() {
		return area;
	}
	public void setArea(Integer area) {
		this.area = area;
	}
	public String getSubTitle() {
		return subTitle;
	}
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}
	public String getButtonTxt() {
		return buttonTxt;
	}
	public void setButtonTxt(String buttonTxt) {
		this.buttonTxt = buttonTxt;
	}
	public String getButtonDescription() {
		return buttonDescription;
	}
	public void setButtonDescription(String buttonDescription) {
		this.buttonDescription = buttonDescription;
	}
	public List<TxtNode> getIntroduction() {
		return introduction;
	}
	public void setIntroduction(List<TxtNode> introduction) {
		this.introduction = introduction;
	}
	public List<TxtNode> getTimeline() {
		return timeline;
	}
	public void setTimeline(List<TxtNode> timeline) {
		this.timeline = timeline;
	}
	public String getLatestDailyIncome() {
		return latestDailyIncome;
	}
	public void setLatestDailyIncome(String latestDailyIncome) {
		this.latestDailyIncome = latestDailyIncome;
	}
	public String getLatestIncomeDate() {
		return latestIncomeDate;
	}
	public void setLatestIncomeDate(String latestIncomeDate) {
		this.latestIncomeDate = latestIncomeDate;
	}
	public String getLatestTotalIncome() {
		return latestTotalIncome;
	}
	public void setLatestTotalIncome(String latestTotalIncome) {
		this.latestTotalIncome = latestTotalIncome;
	}
	public Integer getExpDaysPassed() {
		return expDaysPassed;
	}
	public void setExpDaysPassed(Integer expDaysPassed) {
		this.expDaysPassed = expDaysPassed;
	}
	public String getQuotaDescription() {
		return quotaDescription;
	}
	public void setQuotaDescription(String quotaDescription) {
		this.quotaDescription = quotaDescription;
	}
	public String getFinalToastMsg() {
		return finalToastMsg;
	}
	public void setFinalToastMsg(String finalToastMsg) {
		this.finalToastMsg = finalToastMsg;
	}
	public String getInvestClaimedMoney() {
		return investClaimedMoney;
	}
	public void setInvestClaimedMoney(String investClaimedMoney) {
		this.investClaimedMoney = investClaimedMoney;
	}
	public Long getLotteryId() {
		return lotteryId;
	}
	public void setLotteryId(Long lotteryId) {
		this.lotteryId = lotteryId;
	}
	public Long getCardConfigId() {
		return cardConfigId;
	}
	public void setCardConfigId(Long cardConfigId) {
		this.cardConfigId = cardConfigId;
	}
	public String getLotteryType() {
		return lotteryType;
	}
	/**
	 * Changing the type here changes what the four type predicates return on their next call,
	 * since they read lotteryType each time and cache nothing.
	 */
	public void setLotteryType(String lotteryType) {
		this.lotteryType = lotteryType;
	}
	public Integer getLotteryStatus() {
		return lotteryStatus;
	}
	/**
	 * Accepts any Integer, including null and values that match no STATE_ constant.
	 */
	public void setLotteryStatus(Integer lotteryStatus) {
		this.lotteryStatus = lotteryStatus;
	}
	public String getCashText() {
		return cashText;
	}
	public void setCashText(String cashText) {
		this.cashText = cashText;
	}
	/**
	 * May return null when the amount was never set, so auto-unboxing to double at the call site
	 * can throw NullPointerException.
	 */
	public Double getActualExperienceCash() {
		return actualExperienceCash;
	}
	public void setActualExperienceCash(Double actualExperienceCash) {
		this.actualExperienceCash = actualExperienceCash;
	}
	public Double getMaxExperienceCash() {
		return maxExperienceCash;
	}
	public void setMaxExperienceCash(Double maxExperienceCash) {
		this.maxExperienceCash = maxExperienceCash;
	}
	public Double getMinExperienceCash() {
		return minExperienceCash;
	}
	public void setMinExperienceCash(Double minExperienceCash) {
		this.minExperienceCash = minExperienceCash;
	}
	public String getProfit() {
		return profit;
	}
	public void setProfit(String profit) {
		this.profit = profit;
	}
	public String getLotteryTitle() {
		return lotteryTitle;
	}
	public void setLotteryTitle(String lotteryTitle) {
		this.lotteryTitle = lotteryTitle;
	}
	public List<String> getLotteryDescs() {
		return lotteryDescs;
	}
	public void setLotteryDescs(List<String> lotteryDescs) {
		this.lotteryDescs = lotteryDescs;
	}
	public String getInstruction() {
		return instruction;
	}
	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}
	public ForwardInfo getForwardInfo() {
		return forwardInfo;
	}
	public void setForwardInfo(ForwardInfo forwardInfo) {
		this.forwardInfo = forwardInfo;
	}
	public String getUnAvailableTitleText() {
		return unAvailableTitleText;
	}
	public void setUnAvailableTitleText(String unAvailableTitleText) {
		this.unAvailableTitleText = unAvailableTitleText;
	}
	public String getUnAvailableToastText() {
		return unAvailableToastText;
	}
	public void setUnAvailableToastText(String unAvailableToastText) {
		this.unAvailableToastText = unAvailableToastText;
	}
	/**
	 * Primitive boolean properties use the is prefix here, while the Boolean finalToastMsgForward
	 * below is read through getFinalToastMsgForward.
	 */
	public boolean isAvailableFlag() {
		return availableFlag;
	}
	public void setAvailableFlag(boolean availableFlag) {
		this.availableFlag = availableFlag;
	}
	public boolean isNeedSignYub() {
		return needSignYub;
	}
	public void setNeedSignYub(boolean needSignYub) {
		this.needSignYub = needSignYub;
	}
	public boolean isNeedAuth() {
		return needAuth;
	}
	public void setNeedAuth(boolean needAuth) {
		this.needAuth = needAuth;
	}
	public boolean isReturnFinish() {
		return returnFinish;
	}
	public void setReturnFinish(boolean returnFinish) {
		this.returnFinish = returnFinish;
	}
	/**
	 * Returns the single question; the list form is read through getQuestionList.
	 */
	public Question getQuestion() {
		return question;
	}
	public void setQuestion(Question question) {
		this.question = question;
	}
	public QuestionMark getQuestionMark() {
		return questionMark;
	}
	public void setQuestionMark(QuestionMark questionMark) {
		this.questionMark = questionMark;
	}
	public List<String> getCollapseTexts() {
		return collapseTexts;
	}
	public void setCollapseTexts(List<String> collapseTexts) {
		this.collapseTexts = collapseTexts;
	}
	public List<String> getExpandTexts() {
		return expandTexts;
	}
	public void setExpandTexts(List<String> expandTexts) {
		this.expandTexts = expandTexts;
	}
	/**
	 * Returns the text form of finalMoney, not a number.
	 */
	public String getFinalMoney() {
		return finalMoney;
	}
	public void setFinalMoney(String finalMoney) {
		this.finalMoney = finalMoney;
	}
	public boolean isAble2Transfer() {
		return able2Transfer;
	}
	public void setAble2Transfer(boolean able2Transfer) {
		this.able2Transfer = able2Transfer;
	}
	public String getExpiryDate() {
		return expiryDate;
	}
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
	public String getUseFundLabel() {
		return useFundLabel;
	}
	public void setUseFundLabel(String useFundLabel) {
		this.useFundLabel = useFundLabel;
	}
	public String getInterestDays() {
		return interestDays;
	}
	public void setInterestDays(String interestDays) {
		this.interestDays = interestDays;
	}
	public String getQrcodeUrl() {
		return qrcodeUrl;
	}
	public void setQrcodeUrl(String qrcodeUrl) {
		this.qrcodeUrl = qrcodeUrl;
	}
	public String getFromUser() {
		return fromUser;
	}
	public void setFromUser(String fromUser) {
		this.fromUser = fromUser;
	}
	public boolean isPresenter() {
		return presenter;
	}
	public void setPresenter(boolean presenter) {
		this.presenter = presenter;
	}
	public List<Question> getQuestionList() {
		return questionList;
	}
	public void setQuestionList(List<Question> questionList) {
		this.questionList = questionList;
	}
	public String getUnSupportVersionText() {
		return unSupportVersionText;
	}
	public void setUnSupportVersionText(String unSupportVersionText) {
		this.unSupportVersionText = unSupportVersionText;
	}
	public String getFundCode() {
		return fundCode;
	}
	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}
	public String getBuyPlanNo() {
		return buyPlanNo;
	}
	public void setBuyPlanNo(String buyPlanNo) {
		this.buyPlanNo = buyPlanNo;
	}
	/**
	 * Returns null when the flag was never set, as do the other two support getters below.
	 */
	public Integer getSupportNormalInvest() {
		return supportNormalInvest;
	}
	public void setSupportNormalInvest(Integer supportNormalInvest) {
		this.supportNormalInvest = supportNormalInvest;
	}
	public Integer getSupportProfitInvest() {
		return supportProfitInvest;
	}
	public void setSupportProfitInvest(Integer supportProfitInvest) {
		this.supportProfitInvest = supportProfitInvest;
	}
	public Integer getSupportStrategyInvest() {
		return supportStrategyInvest;
	}
	public void setSupportStrategyInvest(Integer supportStrategyInvest) {
		this.supportStrategyInvest = supportStrategyInvest;
	}
	public Integer getInvestPeriod() {
		return investPeriod;
	}
	public void setInvestPeriod(Integer investPeriod) {
		this.investPeriod = investPeriod;
	}
	public String getInvestTxt() {
		return investTxt;
	}
	public void setInvestTxt(String investTxt) {
		this.investTxt = investTxt;
	}
	/**
	 * May return null, so a condition written as if (card.getFinalToastMsgForward()) throws
	 * NullPointerException when unset; Boolean.TRUE.equals(...) treats unset as false.
	 */
	public Boolean getFinalToastMsgForward() {
		return finalToastMsgForward;
	}
	public void setFinalToastMsgForward(Boolean finalToastMsgForward) {
		this.finalToastMsgForward = finalToastMsgForward;
	}
	/**
	 * Only a getter exists for detailCashTxt, so writers set the public field directly.
	 */
	public String getDetailCashTxt() {
		return detailCashTxt;
	}
}
