/*
 * Response carrying fund types as a list of plain strings. The getter and setter return and store
 * the list reference without validating or copying it.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;
import java.util.List;

public class FundTypeResp extends Response implements Serializable {

    public List<String> fundTypePairs;

    public List<String> getFundTypePairs() {
        return fundTypePairs;
    }

    public void setFundTypePairs(List<String> fundTypePairs) {
        this.fundTypePairs = fundTypePairs;
    }
}
