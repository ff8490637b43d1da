/*
 * A Response subtype that returns a target URL and a user contract id, both strings with plain
 * accessors.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class ContractResp extends Response implements Serializable {
    public String targetUrl;
    public String userContractId;

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getUserContractId() {
        return userContractId;
    }

    public void setUserContractId(String userContractId) {
        this.userContractId = userContractId;
    }
}
