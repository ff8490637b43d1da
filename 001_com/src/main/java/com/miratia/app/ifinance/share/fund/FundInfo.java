/*
 * Holds one fund's data for listing, detail and trading screens: identity, tags, income figures
 * for several periods, limits on buying, redeeming and regular investment, and portfolio data,
 * with most fields public Strings that have plain getters and setters. It also defines code sets
 * for statuses, categories, modules, tags and sort types; within this class only the sort-type
 * codes are used, by getIncBySortType. getRiskLeveName turns a numeric risk level into a display
 * name. Through fundInfoList an instance can also act as a group holding child FundInfo objects.
 */
package com.miratia.app.ifinance.share.fund;

import com.miratia.app.ifinance.share.trans.TransPreInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 场内查询基金信息
 *
 */
public class FundInfo implements Serializable {
    /**
     * An int, unlike most codes here, so it pairs with the Integer pdType; 99 stands for every
     * type in the new-share subscription list rather than for one real type.
     */
    public final static int PD_TYPE_ALL = 99; //新股申购列表全部类型
    /**
     * Category codes are the strings "0" to "5", with "0" meaning all categories; they are text,
     * so match them with equals, not ==.
     */
    public static final String CATEGORY_ALL = "0";
    public static final String CATEGORY_GUPIAO = "1";
    public static final String CATEGORY_GUSHOU_PLUS = "2";
    public static final String CATEGORY_GUSHOU = "3";
    public static final String CATEGORY_HUOBI = "4";
    public static final String CATEGORY_OTHER = "5";
    
	public static final String ENABLE = "1"; //有效
	//风险级别–大额申购下限（万元）：
	public static final String RISKLEVEL_HIGH = "5";
	
	/**
	 * Status codes run "0" to "6", then "9" and "a". The letter means a status cannot be parsed as
	 * a number, and "7" and "8" name no status here.
	 */
	public static final String FUNDSTATUS_TRADING = "0"; //交易中
	public static final String FUNDSTATUS_DISTRIBUTE = "1";  //配售中
	public static final String FUNDSTATUS_DISTRIBUTE_SUCCESS = "2";  //配售成功
	public static final String FUNDSTATUS_DISTRIBUTE_FAIL = "3";  //配售失败
	public static final String FUNDSTATUS_TRADE_STOP = "4";  //停牌
	public static final String FUNDSTATUS_BUY_STOP = "5";  //暂停申购
	public static final String FUNDSTATUS_SELL_STOP = "6";  //暂停赎回
	public static final String FUNDSTATUS_CLOSE = "9";  //封闭期
	public static final String FUNDSTATUS_STOP = "a";  //终止

	// 用于交易处配置的线上标签（为了区分线下的标签）
	// 用于交易处配置的线上" 配售中" 标签，用于限购基金， 新股申购基金的交易页展示
	public final static String FUND_TAG_DISTRIBUTE =  "1";
	// 用于交易处配置的线上" 已售罄" 标签，用于已经售罄的基金，售罄基金会跳出，表格中第四列预期收益的文案标签也使用这个类型
	public final static String FUND_TAG_SELL_OUT =  "2";
	// 用于交易处配置的线上" 交易中" 标签，用于常规基金的交易页展示
	public final static String FUND_TAG_TRADING =  "0";
	
	//基金信息
	/**
	 * 新股详情PE信息
	 */
	public String peFundTag;
	/**
	 * 基金pe操作信息
	 */
	public List<PEOperationTag> peOperationTags;
	/**
	 * 可用额度
	 */
	public String avaliableAmtTotal;
	/**
	 * 基金代码
	 */
	public String fundCode;
	/**
	 * 基金名称
	 */
	public String fundName;
	/**
	 * 基金描述
	 */
	public String fundDesc;
	/**
     * 基金标签，兼容以前的web（1：配售中，2：已售罄）
     */
    public String fundTag;
    /**
     * 广告标签-云游戏
     */
    public String fundTag1;
    /**
     * 广告标签-打新基金化
     */
    public String fundTag2;
    /**
     * 广告标签-强制下架
     */
    public String fundTag3;
    /**
     * 最新净值或万份收益
     */
    public String fundNetValue;
    /**
     * 日收益
     */
    public String fundDayInc;
    /**
     * 近一月收益
     */
    public String fundMonthInc;
    /**
     * 近三月收益
     */
    public String fundSeasonInc;
    /**
     * 近一年收益
     */
    public String fundYearInc;
    /**
     * 半年收益
     */
    public String fundHalfYearInc;
    /**
     * 今年收益
     */
    public String fundThisYearInc;
    /**
     * 成立至今
     */
    public String setupInc;
    /**
     * 成立以来业绩周期
     */
    private String fundIncomeUnit;
    /**
     *最大连续收益天数 
     */
    public String maxIncomeFlag;
    /**
     * 累计连续收益天数 
     */
    public String cacheLimit;
    /**
     * 基金申购人数
     */
    public String fundApplyCount;
    /**
     * 基金日期
     */
    public String fundDate;
    /**
     * 基金类型
     */
    public String fundType;
    /**
     * 基金风险水平
     */
    public String fundRiskLevel;
    /**
     * 基金基金组合编码
     */
    public String portfolioCode;
    /**
     * 基金有效标识
     */
    public String fundValidFlag;
    /**
     * 基金序号
     */
    public Short fundSeq;
    /**
     * 基金赎回最低份额  可能整型可能是小数
     */
    public Integer fundRedeemMinVol;

    /**
     * 基金赎回最低份额字符串
     */
    public String fundRedeemMinVolStr;
    
    /**
     * 基金最小申购额
     */
    public String fundApplyMinAmt;
    
    /**
     * Private, unlike most fields, so it is reached only through getFundTypeCode and
     * setFundTypeCode; fundIncomeUnit and totalAssets work the same way.
     */
    private String fundTypeCode; //基金类型代码
    /**
     * 模板类型
     */
    public String fundModule;
    /**
     * 模块名称
     */
    public String moduleName;
    /**
     *T0货币基金支持快赎标记 
     */
    public String fastRedeemFlag;
    
    /**
     * 持仓市值
     */
    public String positionValue;
    
    /**
     * 是否有持仓
     */
    public boolean holding;
    
    /**
     * 1.还款基金 0 未还款基金；
     */
    public String combineFlag;
    
    /**
     * 是否支持智能定投 0：不支持，1支持
     */
    public String smartSubFlag;
    
    /**
     * 固定周期期限
     */
    public String fixedMin;
    /**
     * Upper end of the fixed period that starts at fixedMin; both are text and are set
     * independently of each other.
     */
    public String fixedMax;
    //标记基金收益类型
  	public Integer fundIncType;
    //2.打新基金
    public Date ipoStartDate;
    /**
     * Ends the IPO window that ipoStartDate opens. java.util.Date is mutable and the getters hand
     * out this same object, so a caller that changes it changes this fund.
     */
    public Date ipoEndDate;
    /**
     * 单次可用额度
     */
    public String applyAmtTimes;
    /**
     * 推荐赎回比例
     */
    public List<String> redeemPercents;
    // 用户选择权益
    public boolean userSelected;
    /**
     * 基金组合最小申购额
     */
    public String portfolioApplyMinAmt;
    /**
     * 基金组合最小赎回份额
     */
    public String portfolioHoldMinVol;
    /**
     * 基金组合名称
     */
    public String portfolioName;
    /**
     * 基金当前收益
     */
    public String fundInc;

	// 基金组合风险等级
	public int portfolioRiskLevel;

	/**
	 * 基金申购费及申购限制
	 */
	public TransPreInfo transPreInfo;

	/**
	 * 基金申购费、赎回费及期限
	 */
	public String fundIncomeRatio;

	/**
	 * 单日单人申购上限
	 */
	public String applyPerMaxAmt;

	/**
	 * 单日单人定投上限
	 */
	public String applyDayMaxAmt;

	/**
	 * 单次加息定投-投资建议
	 */
	public String investCopywriting;

	/**
	 * 基金持仓最小份额
	 */
	public String fundHoldMinVol;

	// 冻结基金是否可买标记。1可买 0 不可买
	public int isBuyIdcode;
	// 是否为净值型定投基金
	public boolean netWorthFlag;
	// 到价提醒标签
	public boolean arrivalPriceRemindFlag;

	//设置不可见基金分类
	public String category;

	private String portfolioValidFlag;

    /**
     * T0基金唯一标识
     */
	public String fundTypeNum;

    public String convertVolMin;

    //净值型定投起投最小金额
    public String subscribePerMin;
    //净值型定投终投最大金额
    public String subscribePerMax;
    //净值型定投终投最大金额
    public String subscribeDayMax;
    //净值型定投递增金额
    public String increasingAmount;

    //收银台分类
    public String pdTypeName;
    /**
     * Integer, so it may be null, and unboxing a null into an int throws NullPointerException; 99
     * (PD_TYPE_ALL) is the all-types value.
     */
    public Integer pdType;
    /**
     * The element type is FundInfo itself, so one instance can act as a group, named by pdTypeName
     * and pdType, with its funds listed here, and the nesting can repeat.
     */
    public List<FundInfo> fundInfoList;

    //基金状态
    public String fundStatus;
    //发行份额
    public String fundTotalNav;

    /**
     * Int codes 0 and 1 split ordinary funds from special-account funds; they are plain ints, not
     * Strings like most codes in this class.
     */
    public static int NORMAL_FUND = 0; // 普通基金
    public static int PRIVATE_FUND = 1; // 专户基金

    // 查询公募基金，不包括互联网模板基金
    public static final String FUNDMODULE_FUNDPUBLIC = "0";
    /**
     * The three module query codes are "0", "NOTHB" and "1"; the middle one is a word, so module
     * values must be handled as text.
     */
    public static final String FUNDMODULE_FUNDPUBLIC_EXCEPT_HB = "NOTHB";
    public static final String FUNDMODULE_FUNDPRIVATE = "1";

    public static String FUNDTYPECODE_HUOBI = "2"; //货币基金
    public static String FUNDTYPENUM_HONKONG = "9"; //港股对应code

    /**
     * Values match the smartSubFlag doc: "1" means supported and "0" means not; a null
     * smartSubFlag equals neither.
     */
    public static final String SMART_SUB_ENABLE = "1"; //有效
    public static final String SMART_SUB_DISENABLE = "0"; //无效
    
  	//资产总览展示市值
    private String totalAssets;
  	
    /**
     * Sort-type codes "1" to "6"; getIncBySortType reads each one to choose a single income field,
     * and any other value makes it return fundInc unchanged.
     */
    public static final String DAY_INC = "1";  //近一日收益
    public static final String MONTH_INC = "2";   //近一月收益
    public static final String SEASON_INC = "3";  //近三月收益
    public static final String HALF_YEAR_INC = "4";//近半年收益
    public static final String YEAR_INC = "5";//近一年收益
    public static final String SETUP_INC = "6";//成立至今

    /**
     * Module-name codes are "1", "8", "9" and "10", a sparse set, so nothing should assume the
     * values in between exist.
     */
    public static final String MODULENAME_LOVEFUND = "1";  //心动基金

    public static final String MODULENAME_PENTION_PLAN = "8";  //首次定投计划
    
    public static final String MODULENAME_EDUCATION_PLAN = "9";  //首次定投计划
  	
  	public static final String MODULENAME_PARENTFUND = "10";  //母婴基金

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCombineFlag() {
		return combineFlag;
	}

	public void setCombineFlag(String combineFlag) {
		this.combineFlag = combineFlag;
	}

    public Integer getFundIncType() {
        return fundIncType;
    }

    public void setFundIncType(Integer fundIncType) {
        this.fundIncType = fundIncType;
    }

    public Date getIpoStartDate() {
        return ipoStartDate;
    }

    public void setIpoStartDate(Date ipoStartDate) {
        this.ipoStartDate = ipoStartDate;
    }

    public Date getIpoEndDate() {
        return ipoEndDate;
    }

    public void setIpoEndDate(Date ipoEndDate) {
        this.ipoEndDate = ipoEndDate;
    }

    public String getPeFundTag() {
        return peFundTag;
    }

    public void setPeFundTag(String peFundTag) {
        this.peFundTag = peFundTag;
    }

    public List<PEOperationTag> getPeOperationTags() {
        return peOperationTags;
    }

    public void setPeOperationTags(List<PEOperationTag> peOperationTags) {
        this.peOperationTags = peOperationTags;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getFundDesc() {
        return fundDesc;
    }

    public void setFundDesc(String fundDesc) {
        this.fundDesc = fundDesc;
    }

    public String getFundTag() {
        return fundTag;
    }

    public void setFundTag(String fundTag) {
        this.fundTag = fundTag;
    }

    public String getFundTag1() {
        return fundTag1;
    }

    public void setFundTag1(String fundTag1) {
        this.fundTag1 = fundTag1;
    }

    public String getFundTag2() {
        return fundTag2;
    }

    public void setFundTag2(String fundTag2) {
        this.fundTag2 = fundTag2;
    }

    public String getFundTag3() {
        return fundTag3;
    }

    public void setFundTag3(String fundTag3) {
        this.fundTag3 = fundTag3;
    }

    public String getFundNetValue() {
        return fundNetValue;
    }

    public void setFundNetValue(String fundNetValue) {
        this.fundNetValue = fundNetValue;
    }

    public String getFundDayInc() {
        return fundDayInc;
    }

    public void setFundDayInc(String fundDayInc) {
        this.fundDayInc = fundDayInc;
    }

    public String getFundMonthInc() {
        return fundMonthInc;
    }

    public void setFundMonthInc(String fundMonthInc) {
        this.fundMonthInc = fundMonthInc;
    }

    public String getFundSeasonInc() {
        return fundSeasonInc;
    }

    public void setFundSeasonInc(String fundSeasonInc) {
        this.fundSeasonInc = fundSeasonInc;
    }

    public String getFundHalfYearInc() {
        return fundHalfYearInc;
    }

    public void setFundHalfYearInc(String fundHalfYearInc) {
        this.fundHalfYearInc = fundHalfYearInc;
    }

    public String getFundYearInc() {
        return fundYearInc;
    }

    public void setFundYearInc(String fundYearInc) {
        this.fundYearInc = fundYearInc;
    }

    public String getFundThisYearInc() {
        return fundThisYearInc;
    }

    public void setFundThisYearInc(String fundThisYearInc) {
        this.fundThisYearInc = fundThisYearInc;
    }

    public String getSetupInc() {
        return setupInc;
    }

    public void setSetupInc(String setupInc) {
        this.setupInc = setupInc;
    }

    public String getFundApplyCount() {
        return fundApplyCount;
    }

    public void setFundApplyCount(String fundApplyCount) {
        this.fundApplyCount = fundApplyCount;
    }

    public String getFundDate() {
        return fundDate;
    }

    public void setFundDate(String fundDate) {
        this.fundDate = fundDate;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getFundRiskLevel() {
        return fundRiskLevel;
    }

    public void setFundRiskLevel(String fundRiskLevel) {
        this.fundRiskLevel = fundRiskLevel;
    }

    public String getFundValidFlag() {
        return fundValidFlag;
    }

    public void setFundValidFlag(String fundValidFlag) {
        this.fundValidFlag = fundValidFlag;
    }

    public Short getFundSeq() {
        return fundSeq;
    }

    public void setFundSeq(Short fundSeq) {
        this.fundSeq = fundSeq;
    }

    /**
     * String twin of the Integer fundRedeemMinVol, which has no accessor; only this String can
     * hold a decimal such as "0.5", which that field's doc says can occur.
     */
    public String getFundRedeemMinVolStr() {
        return fundRedeemMinVolStr;
    }

    public void setFundRedeemMinVolStr(String fundRedeemMinVolStr) {
        this.fundRedeemMinVolStr = fundRedeemMinVolStr;
    }

    public String getFundTotalNav() {
        return fundTotalNav;
    }

    public void setFundTotalNav(String fundTotalNav) {
        this.fundTotalNav = fundTotalNav;
    }

    public String getFundApplyMinAmt() {
        return fundApplyMinAmt;
    }

    public void setFundApplyMinAmt(String fundApplyMinAmt) {
        this.fundApplyMinAmt = fundApplyMinAmt;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Read-only accessor; the public field is written directly. Match the result against the
     * FUNDSTATUS_ codes with equals on the constant, which also copes with a null status.
     */
    public String getFundStatus() {
        return fundStatus;
    }

    public String getFundHoldMinVol() {
        return fundHoldMinVol;
    }

    public void setFundHoldMinVol(String fundHoldMinVol) {
        this.fundHoldMinVol = fundHoldMinVol;
    }

    public String getFundIncomeUnit() {
        return fundIncomeUnit;
    }

    public void setFundIncomeUnit(String fundIncomeUnit) {
        this.fundIncomeUnit = fundIncomeUnit;
    }

    public String getFundTypeCode() {
        return fundTypeCode;
    }

    public void setFundTypeCode(String fundTypeCode) {
        this.fundTypeCode = fundTypeCode;
    }

    public String getPortfolioCode() {
		return portfolioCode;
	}

	public void setPortfolioCode(String portfolioCode) {
		this.portfolioCode = portfolioCode;
	}

	/**
	 * getIncBySortType uses fundIncomeRatio in place of fundDayInc when it is asked for DAY_INC
	 * with useIncomeRatio true.
	 */
	public void setFundIncomeRatio(String fundIncomeRatio) {
		this.fundIncomeRatio = fundIncomeRatio;
	}

	public String getFundIncomeRatio() {
		return fundIncomeRatio;
    }

    public String getApplyAmtTimes() {
        return applyAmtTimes;
    }

    public void setApplyAmtTimes(String applyAmtTimes) {
        this.applyAmtTimes = applyAmtTimes;
    }

    /**
     * Returns the stored list itself, so edits by a caller show up in this object.
     */
    public List<String> getRedeemPercents() {
        return redeemPercents;
    }

    public void setRedeemPercents(List<String> redeemPercents) {
        this.redeemPercents = redeemPercents;
    }

    public String getPortfolioApplyMinAmt() {
        return portfolioApplyMinAmt;
    }

    public void setPortfolioApplyMinAmt(String portfolioApplyMinAmt) {
        this.portfolioApplyMinAmt = portfolioApplyMinAmt;
    }

    public String getPortfolioHoldMinVol() {
        return portfolioHoldMinVol;
    }

    public void setPortfolioHoldMinVol(String portfolioHoldMinVol) {
        this.portfolioHoldMinVol = portfolioHoldMinVol;
    }

    public String getPortfolioName() { return portfolioName; }

    public void setPortfolioName(String portfolioName) { this.portfolioName = portfolioName; }

    /**
     * getIncBySortType writes this field, so after such a call this getter returns the figure that
     * method chose.
     */
    public String getFundInc() { return fundInc; }

    public void setFundInc(String fundInc) { this.fundInc = fundInc; }

    /**
     * An int, so an unset level reads as 0, which getRiskLeveName maps to the same entry as any
     * out-of-range level.
     */
    public int getPortfolioRiskLevel() {
        return portfolioRiskLevel;
    }

    public void setPortfolioRiskLevel(int portfolioRiskLevel) {
        this.portfolioRiskLevel = portfolioRiskLevel;
    }

    public String getFundModule() {
        return fundModule;
    }

    public void setFundModule(String fundModule) {
        this.fundModule = fundModule;
    }

	public TransPreInfo getTransPreInfo() {
		return transPreInfo;
	}

	public void setTransPreInfo(TransPreInfo transPreInfo) {
		this.transPreInfo = transPreInfo;
	}

    public String getSubscribePerMin() {
        return subscribePerMin;
    }

    public void setSubscribePerMin(String subscribePerMin) {
        this.subscribePerMin = subscribePerMin;
    }

    public String getSubscribePerMax() {
        return subscribePerMax;
    }

    public void setSubscribePerMax(String subscribePerMax) {
        this.subscribePerMax = subscribePerMax;
    }

    public String getSubscribeDayMax() {
        return subscribeDayMax;
    }

    public void setSubscribeDayMax(String subscribeDayMax) {
        this.subscribeDayMax = subscribeDayMax;
    }

    /**
     * Increment for net-value regular investment; there is no setter, so the public field is set
     * directly.
     */
    public String getIncreasingAmount() {
        return increasingAmount;
    }

    /**
     * Index 0 is a placeholder used for unknown levels, so levels 1 to 5 index their names
     * directly.
     */
    private static final String[] RiskLevelNames = new String[]{"","低风险", "中低风险","中等风险","中高风险", "高风险"};
    /**
     * The bounds check against the array length lets only 0 to 5 index it. For example, 3 gives
     * 中等风险, while -1 or 6 fall through and return entry 0, the same as level 0.
     */
    public static String getRiskLeveName(int level) {
        if (level > -1 && level < RiskLevelNames.length) {
            return RiskLevelNames[level];
        }
        return  RiskLevelNames[0];
    }

    /**
     * Chooses an income field by calling equals on each constant, so a null sortType matches
     * nothing and throws nothing. The chosen value is also written into fundInc; with no match,
     * fundInc keeps its old value and that is returned. Example: "5" stores and returns
     * fundYearInc; "1" returns fundIncomeRatio if useIncomeRatio is true, else fundDayInc.
     */
    public String getIncBySortType(String sortType, boolean useIncomeRatio){
        if(SETUP_INC.equals(sortType)) { //成立以来
            fundInc = getSetupInc();
        } else if(YEAR_INC.equals(sortType)) { //年收益
            fundInc = getFundYearInc();
        } else if(HALF_YEAR_INC.equals(sortType)) { //半年收益
            fundInc = getFundHalfYearInc();
        } else if(SEASON_INC.equals(sortType)) { //季收益
            fundInc = getFundSeasonInc();
        } else if(MONTH_INC.equals(sortType)) { //月收益
            fundInc = getFundMonthInc();
        } else if(DAY_INC.equals(sortType)) { // 日收益
            fundInc = useIncomeRatio ? getFundIncomeRatio() : getFundDayInc();
        }
        return fundInc;
    }

	public String getInvestCopywriting() {
		return investCopywriting;
	}

	public void setInvestCopywriting(String investCopywriting) {
		this.investCopywriting = investCopywriting;
	}

	public String getCacheLimit() {
		return cacheLimit;
	}

	public void setCacheLimit(String cacheLimit) {
		this.cacheLimit = cacheLimit;
	}

    public Integer getPdType() {
        return pdType;
    }

    public void setPdType(Integer pdType) {
        this.pdType = pdType;
    }

    public String getPdTypeName() {
        return pdTypeName;
    }

    public void setPdTypeName(String pdTypeName) {
        this.pdTypeName = pdTypeName;
    }

    /**
     * Returns the child list itself, so callers that add funds to it change this group.
     */
    public List<FundInfo> getFundInfoList() {
        return fundInfoList;
    }

    public void setFundInfoList(List<FundInfo> fundInfoList) {
        this.fundInfoList = fundInfoList;
    }

	/**
	 * 0 means not buyable, and an int field starts at 0, so a fund whose flag was never set reads
	 * as not buyable.
	 */
	public int getIsBuyIdcode() {
		return isBuyIdcode;
	}

	public void setIsBuyIdcode(int isBuyIdcode) {
		this.isBuyIdcode = isBuyIdcode;
	}

	/**
	 * Primitive booleans start false, so netWorthFlag, arrivalPriceRemindFlag, userSelected and
	 * holding all read false until set.
	 */
	public boolean isNetWorthFlag() {
		return netWorthFlag;
	}

	public void setNetWorthFlag(boolean netWorthFlag) {
		this.netWorthFlag = netWorthFlag;
	}

	public boolean isArrivalPriceRemindFlag() {
		return arrivalPriceRemindFlag;
	}

	public void setArrivalPriceRemindFlag(boolean arrivalPriceRemindFlag) {
		this.arrivalPriceRemindFlag = arrivalPriceRemindFlag;
	}

	public boolean isUserSelected() {
		return userSelected;
	}

	public void setUserSelected(boolean userSelected) {
		this.userSelected = userSelected;
	}

	public boolean isHolding() {
		return holding;
	}

	public void setHolding(boolean holding) {
		this.holding = holding;
	}

    /**
     * Read-only accessor; the public field is written directly, and FUNDTYPENUM_HONKONG, "9", is
     * the code defined for it.
     */
    public String getFundTypeNum() {
        return fundTypeNum;
    }

    public String getConvertVolMin() {
        return convertVolMin;
    }

    public void setConvertVolMin(String convertVolMin) {
        this.convertVolMin = convertVolMin;
    }

    public String getSmartSubFlag() {
        return smartSubFlag;
    }

    public void setSmartSubFlag(String smartSubFlag) {
        this.smartSubFlag = smartSubFlag;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }
}
