/*
 * Describes a paged fund query: its filters, a refresh flag, and sort settings, plus constant
 * string codes for sort direction, change period, business kind and index funds. The same string
 * serves different constants: "1" is both SORT_TYPE_DESCENDING and SORT_INC_DAILY, and "5" is both
 * FUND_TYPE_INDEX and SORT_INC_YEAR. A code therefore only has meaning together with the field
 * that holds it.
 */
package com.miratia.app.ifinance.share.fund;

import com.miratia.app.ifinance.share.common.Paging;

import java.io.Serializable;

/**
 * 金鑫宝的产品信息内容
 *
 */
public class FundVO extends Paging implements Serializable{
	/**
	 * 指数型
	 */
	public static final String FUND_TYPE_INDEX = "5";
	/**
	 * 排序类型:默认
	 */
    public static final String SORT_TYPE_CANCEL = null;
    /**
	 * 排序类型:升序(从小到大，0开始)
	 */
    public static final String SORT_TYPE_ASCENDING = "0";
    /**
	 * 排序类型:降序(从大到小，1开始)
	 */
    public static final String SORT_TYPE_DESCENDING = "1";
    
    /**
   	 * 排序类型:每日涨幅
   	 */
    public static final String SORT_INC_DAILY = "1";
    /**
   	 * 排序类型:每月涨幅(4周)
   	 */
    public static final String SORT_INC_MONTHLY = "2";
    /**
   	 * 排序类型:每季涨幅（3月）
   	 */
    public static final String SORT_INC_QUARTERLY = "3";
    /**
   	 * 排序类型:每半年涨幅（6月）
   	 */
    public static final String SORT_INC_HALF_YEAR = "4";
    /**
   	 * 排序类型:每年涨幅
   	 */
    public static final String SORT_INC_YEAR = "5";
    /**
   	 * 排序类型:成立以来涨幅
   	 */
    public static final String SORT_INC_ESTABLISHMENT = "6";
    
    /**
	 * 金鑫宝全部净值
	 */
	public static final String TYPE_BUSINESS_ALL_NET_VALUE = "1";
	/**
	 * 金鑫宝指数净值
	 */
	public static final String TYPE_BUSINESS_INDEX_NET_VALUE = "2";
	/**
	 * 金鑫宝固收态
	 */
	public static final String TYPE_BUSINESS_FIXWDINCOME_NET_VALUE = "3";
	
	public String fundType;//基金类型
	/**
	 * A primitive, so it reads false until set, unlike the string fields beside it, which stay
	 * null.
	 */
	public boolean timerFlag;//是否定时刷新标志
	
	public String businessType;//业务类型（“全部净值”或“指数投资”）:
	public String indexFundType;//指数型基金分类:
	public String category1;
	public String category2[];
	public String investFlag;
	/**
	 * The SORT_INC constants supply the codes "1" through "6" for the change period, from daily up
	 * to since establishment.
	 */
	public String incType;//涨跌幅类型:
	/**
	 * SORT_TYPE_CANCEL is null, so calling SORT_TYPE_CANCEL.equals(...) throws a
	 * NullPointerException. Test for the default with == null or Objects.equals instead. Calling
	 * SORT_TYPE_ASCENDING.equals(sortSeq) stays safe even when sortSeq is null.
	 */
	public String sortSeq;//排序方式(空或0正序1逆序)
	
	public String getFundType() {
		return fundType;
	}
	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
	public String getSortSeq() {
		return sortSeq;
	}
	public void setSortSeq(String sortSeq) {
		this.sortSeq = sortSeq;
	}
	public String getIndexFundType() {
		return indexFundType;
	}
	public void setIndexFundType(String indexFundType) {
		this.indexFundType = indexFundType;
	}
	public String getIncType() {
		return incType;
	}
	public void setIncType(String incType) {
		this.incType = incType;
	}
	public boolean isTimerFlag() {
		return timerFlag;
	}
	public void setTimerFlag(boolean timerFlag) {
		this.timerFlag = timerFlag;
	}
	public String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public String getCategory1() {
		return category1;
	}
	public void setCategory1(String category1) {
		this.category1 = category1;
	}
	public String[] getCategory2() {
		return category2;
	}
	public void setCategory2(String[] category2) {
		this.category2 = category2;
	}
	public String getInvestFlag() {
		return investFlag;
	}
	public void setInvestFlag(String investFlag) {
		this.investFlag = investFlag;
	}
}
