/*
 * Carries the filters for a paged fund list request on top of the paging state Paging holds: sort
 * type, fund module, index-fund type, invest flag and two category levels. Fields are public and
 * mirrored by getters and setters, so callers may use either route.
 */
package com.miratia.app.ifinance.share.fund;

import com.miratia.app.ifinance.share.common.Paging;

import java.io.Serializable;

public class FundListParam extends Paging implements Serializable{
    
    public String sortType;
    public String fundModule;
    public String indexFundType;
    public String investFlag;
    public String category1;
    public String[] category2;

    /**
     * Leaves every filter null, so callers set only the ones they need.
     */
    public FundListParam() {
    }

    /**
     * Sets the six filters but not the inherited paging state, which must be set separately. The
     * category2 array is stored by reference, so later changes to the caller's array show up here.
     */
    public FundListParam(String sortType, String fundModule, String indexFundType, String investFlag, String category1, String[] category2) {
        this.sortType = sortType;
        this.fundModule = fundModule;
        this.indexFundType = indexFundType;
        this.investFlag = investFlag;
        this.category1 = category1;
        this.category2 = category2;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getFundModule() {
        return fundModule;
    }

    public void setFundModule(String fundModule) {
        this.fundModule = fundModule;
    }

    public String getIndexFundType() {
        return indexFundType;
    }

    public void setIndexFundType(String indexFundType) {
        this.indexFundType = indexFundType;
    }

    public String getInvestFlag() {
        return investFlag;
    }

    public void setInvestFlag(String investFlag) {
        this.investFlag = investFlag;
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
}
