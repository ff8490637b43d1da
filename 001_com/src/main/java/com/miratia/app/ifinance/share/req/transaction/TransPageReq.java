/*
 * A serializable paging query for a transaction list. Callers fill in string codes for category,
 * product type, transaction type and time range, plus a page number and size. The public constants
 * give the accepted code values. The same code may mean different things in different groups: "0"
 * is "all" for category, time type and transaction type, and "0" is also the first product type.
 */
package com.miratia.app.ifinance.share.req.transaction;

import java.io.Serializable;

public class TransPageReq implements Serializable {
    /**
     * Category codes for the category field. CATEGORY_ALL is "0", and the others run from "1" to
     * "5".
     */
    public static final String CATEGORY_ALL = "0";
    public static final String CATEGORY_FUND = "1";
    public static final String CATEGORY_FIXED_INCOME_PLUS = "2";
    public static final String CATEGORY_FIXED_INCOME = "3";
    public static final String CATEGORY_CURRENCY = "4";
    public static final String CATEGORY_OTHER = "5";
    /**
     * Page numbers start at 1 rather than 0, so the first request sends pageNum = PAGE_START.
     */
    public static final int PAGE_START = 1;
    /**
     * Default page size for transaction lists. With PAGE_START at 1 and 20 per page, the second
     * page covers records 21 to 40.
     */
    public static final int PAGESIZE_TRANS = 20;
    /**
     * Time-range codes for timeType, from "0" (no limit) up to "4" (year).
     */
    public static final String TIME_TYPE_ALL = "0";
    public static final String TIME_TYPE_MONTH = "1";
    public static final String TIME_TYPE_QUARTER = "2";
    public static final String TIME_TYPE_HALFOFYEAR = "3";
    public static final String TIME_TYPE_YEAR = "4";
    /**
     * Transaction-type codes for transType, running "0" to "10" as strings. Compare them with
     * equals, not ==.
     */
    public static final String TRANS_TYPE_ALL = "0";
    public static final String TRANS_TYPE_DEPOSIT = "1";
    public static final String TRANS_TYPE_TAKE_OUT = "2";
    public static final String TRANS_TYPE_APPLY = "3";
    public static final String TRANS_TYPE_TREDEEM = "4";
    public static final String TRANS_TYPE_FIX_INVESTMENT = "5";
    public static final String TRANS_TYPE_WALLET_APPLY = "6";
    public static final String TRANS_TYPE_WALLET_REDEEM = "7";
    public static final String TRANS_TYPE_RED_ENVELOP = "8";
    public static final String TRANS_TYPE_CONVERT = "9";
    public static final String TRANS_TYPE_DIVIDEND = "10";
    /** 余额宝 **/
    public static final String TYPE_YEB = "0";
    /** 基金理财 **/
    public static final String TYPE_JJLC = "2";
    /** 组合投资 **/
    public static final String TYPE_ZHTZ = "4";
    /** 活期宝 **/
    public static final String TYPE_HQB = "6";
    /** 活期宝其他基金 **/
    public static final String TYPE_HQB_OTHER = "7";
    /** 高端定制 **/
    public static final String TYPE_HIGH_INVEST = "8";

    /**
     * Every field is null until set. The reference-typed pageNum and pageSize therefore show "not
     * sent" as null rather than 0.
     */
    public String category;
    public Integer pageNum;
    public Integer pageSize;
    public String type;
    public String transType;
    public String timeType;
    public String fundCode;
    public String portfolioCode;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * From here only setters are declared for pageSize, type, transType, timeType, fundCode and
     * portfolioCode. Those values are read through the public fields.
     */
    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public void setPortfolioCode(String portfolioCode) {
        this.portfolioCode = portfolioCode;
    }

}
