/*
 * Parameters for a fixed-investment query: fund code, product code, business type, category, query
 * type and plan type, all strings. The first four have getters and setters. type and planType are
 * set-only, so nothing in this class reads them back. Fields left unset stay null.
 */
package com.miratia.app.ifinance.share.invest;

import java.io.Serializable;

/**
 * 定投查询参数
 */
public class InvestParams implements Serializable {

    /**
     * 基金代码
     */
    private String fundCode;

    /**
     * 产品代码
     */
    private String productCode;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 类别
     */
    private String category;

    /**
     * 查询类型
     */
    private String type;

    /**
     * 计划类型
     */
    private String planType;

    public String getFundCode() {
        return fundCode;
    }

    /**
     * Stores the value unchecked; null or blank codes are kept as given.
     */
    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }
}
