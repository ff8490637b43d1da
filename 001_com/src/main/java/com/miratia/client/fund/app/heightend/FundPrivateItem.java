/*
 * Holds one row of the private fund list: a view type that chooses how the row is drawn, and the
 * FundInfo it shows.
 */
package com.miratia.client.fund.app.heightend;

import com.miratia.app.ifinance.share.fund.FundInfo;

/**
 * 私有基金model
 */

public class FundPrivateItem {
    /**
     * Row types: 11 is a group label and 12 is a fund. The constructor accepts any int without
     * checking it.
     */
    public static final int VIEW_TYPE_LABEL = 11;  //分组标签
    public static final int VIEW_TYPE_FUND = 12;  //基金

    private int viewType;
    private FundInfo fundInfo;

    public FundPrivateItem(int viewType, FundInfo fundInfo) {
        this.viewType = viewType;
        this.fundInfo = fundInfo;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public FundInfo getFundInfo() {
        return fundInfo;
    }

    public void setFundInfo(FundInfo fundInfo) {
        this.fundInfo = fundInfo;
    }
}
