/*
 * Mutable holder that pairs a fund's FundInfo with an integer type and an optional FundValuation.
 * The two-argument constructor sets type and info only, so the valuation stays null until
 * setFundValuation is called.
 */
package com.miratia.client.fund.app.common.bean;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.FundValuation;

public class FundItem {
    private int type;
    private FundInfo fundInfo;
    private FundValuation fundValuation;


    public FundItem() {
    }

    public FundItem(int type, FundInfo fundInfo) {
        this.type = type;
        this.fundInfo = fundInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FundInfo getFundInfo() {
        return fundInfo;
    }

    public void setFundInfo(FundInfo fundInfo) {
        this.fundInfo = fundInfo;
    }

    public FundValuation getFundValuation() {
        return fundValuation;
    }

    public void setFundValuation(FundValuation fundValuation) {
        this.fundValuation = fundValuation;
    }

}
