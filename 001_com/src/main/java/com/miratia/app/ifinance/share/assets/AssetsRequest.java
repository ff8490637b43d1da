/*
 * Carries the parameters of an assets query: fund code, product code, source type, sell source,
 * income type and fund type, all strings with plain accessors, beside string code constants for
 * income types, fund types and native asset pages. Nothing checks a value against those constants,
 * so any text passes through.
 */
package com.miratia.app.ifinance.share.assets;

import java.io.Serializable;

public class AssetsRequest implements Serializable {

    /**
     * Income type codes run from "1" to "4"; unlike the fund type codes below, they have no "0"
     * entry.
     */
    public static final String INCOME_TYPE_NEWS = "1";// 最新收益
    public static final String INCOME_TYPE_YEAR = "2";// 年度收益
    public static final String INCOME_TYPE_TOTAL = "3";// 累计收益
    public static final String INCOME_TYPE_HB = "4";// 货币收益

    // 基金类型判断
    public static final String FUND_TYPE_ALL = "0"; // 全部基金
    public static final String FUND_TYPE_GUPIAO = "1"; // 股票基金
    public static final String FUND_TYPE_GUSHOU_PLUS = "2";// 固收+基金
    public static final String FUND_TYPE_GUSHOU = "3"; // 固收基金
    public static final String FUND_TYPE_HB = "4"; // 货币基金
    public static final String FUND_TYPE_OTHER = "5"; // 其他基金

    /**
     * Each page key joins a LIST or DETAIL prefix and a number: "1" is the default of each, while
     * the wallet detail and the currency-fund list use "2".
     */
    public static final String NATIVE_ASSET_DEFAULT = "APP_LIST_1";
    public static final String NATIVE_ASSET_DETAIL_DEFAULT = "APP_DETAIL_1";
    public static final String NATIVE_ASSET_DETAIL_WALLET = "APP_DETAIL_2";
    public static final String NATIVE_ASSET_HUOBI = "APP_LIST_2"; // 货币基金的特殊逻辑

    public String fundCode;// 基金代码

    public String productCode;

    public String sourceType;

    public String getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    public String incomeType;

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSellSource() {
        return sellSource;
    }

    public void setSellSource(String sellSource) {
        this.sellSource = sellSource;
    }

    public String sellSource;

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String fundType;

    /**
     * Prints only fundCode, productCode and sourceType; incomeType, sellSource and fundType are
     * left out, so a logged request does not show them.
     */
    @Override
    public String toString() {
        return "AssetsRequest{" + "fundCode='" + fundCode + '\'' + ", productCode='" + productCode + '\''
                + ", sourceType='" + sourceType + '\'' + '}';
    }
}
