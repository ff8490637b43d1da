/*
 * Fund-homepage result that adds a list of FundRecommend entries to FundHomepageCommonResult,
 * exposed through a plain getter and setter; the list is null until set.
 */
package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;
import java.util.List;

public class FundHomepageFundResult extends FundHomepageCommonResult implements Serializable{
    
    public List<FundRecommend> fundRecommend;

    public List<FundRecommend> getFundRecommend() {
        return fundRecommend;
    }

    public void setFundRecommend(List<FundRecommend> fundRecommend) {
        this.fundRecommend = fundRecommend;
    }

    
}
