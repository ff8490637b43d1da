/*
 * Holds one row of the fund list: a row kind, the fund shown and an optional valuation.
 * FundListPresenter builds plain fund rows, then one separator row with no fund, then money-fund
 * rows.
 */
package com.miratia.client.fund.api.bean;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.FundValuation;

public class FundItem{


    //基金列表公募基金
    public static final int TYPE_FUND = 222;
    //每日优选
    public static final int TYPE_FILTER_HB = 111;
    //每日优选货币基金
    public static final int TYPE_FUND_HB = 333;


    private int type;

    private FundInfo fundInfo;

    private FundValuation fundValuation;

    /**
     * Used together with the setters; a row built this way and given only a type, such as the
     * separator row, keeps a null fund.
     */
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
