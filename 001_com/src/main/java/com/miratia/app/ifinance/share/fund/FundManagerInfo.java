/*
 * Read-only profile of a fund manager: name, avatar URL, and an investment view with its own
 * title. All are strings, and the class has no setters or constructor arguments.
 */
package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;

/**
 * 基金经理信息
 */
public class FundManagerInfo implements Serializable {

    /**
     * 姓名
     */
    private String name;

    /**
     * 头像地址
     */
    private String iconURL;

    /**
     * 投资观点标题
     */
    private String investmentPointTitle;

    /**
     * 投资观点
     */
    private String investmentPoint;

    public String getName() {
        return name;
    }

    public String getIconURL() {
        return iconURL;
    }

    public String getInvestmentPointTitle() {
        return investmentPointTitle;
    }

    public String getInvestmentPoint() {
        return investmentPoint;
    }
}
