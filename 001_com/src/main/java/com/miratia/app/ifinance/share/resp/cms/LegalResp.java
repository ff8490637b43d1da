/*
 * Response wrapping one LegalConfig, reachable both as a public field and through a plain getter
 * and setter.
 */
package com.miratia.app.ifinance.share.resp.cms;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class LegalResp extends Response implements Serializable{
    public LegalConfig legalConfig;

    public LegalConfig getLegalConfig() {
        return legalConfig;
    }

    public void setLegalConfig(LegalConfig legalConfig) {
        this.legalConfig = legalConfig;
    }
}
