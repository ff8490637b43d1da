/*
 * Response with two private rate lists, one of MarkRate and one of FundMarkRate entries, each
 * reached only through its own getter and setter.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.FundMarkRate;
import com.miratia.app.ifinance.share.fund.MarkRate;

import java.io.Serializable;
import java.util.List;

public class MarkRateResp extends Response implements Serializable {

    private List<MarkRate> markRates;

    public List<MarkRate> getMarkRates() {
        return markRates;
    }

    public void setMarkRates(List<MarkRate> markRates) {
        this.markRates = markRates;
    }

    /**
     * Although it is declared after the first pair of accessors, this list is independent of
     * markRates, so setting one leaves the other untouched.
     */
    private List<FundMarkRate> fundMarkRates;

    public List<FundMarkRate> getFundMarkRates() {
        return fundMarkRates;
    }

    public void setFundMarkRates(List<FundMarkRate> fundMarkRates) {
        this.fundMarkRates = fundMarkRates;
    }

}
