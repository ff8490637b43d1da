/*
 * Pairs an int row kind with the fund shown in that row of the followed-funds list.
 * FundConcernsPresenter emits public rows, then money-fund rows, then private rows, and the two
 * header kinds carry a null fund.
 */
package com.miratia.client.fund.api.bean;

import com.miratia.app.ifinance.share.fund.FundInfo;

public class FundConcernsItem<T extends FundInfo> {

    public static final int TYPE_FUND_CONCERNS_PUBLIC = 1;
    public static final int TYPE_FUND_CONCERNS_MONEY_HEADER = 2;
    public static final int TYPE_FUND_CONCERNS_MONEY = 3;
    public static final int TYPE_FUND_CONCERNS_PRIVATE_HEADER = 4;
    public static final int TYPE_FUND_CONCERNS_PRIVATE = 5;

    private int type;
    private T fundInfo;

    public FundConcernsItem(int type, T fundInfo) {
        this.type = type;
        this.fundInfo = fundInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getFundInfo() {
        return fundInfo;
    }

    public void setFundInfo(T fundInfo) {
        this.fundInfo = fundInfo;
    }
}
