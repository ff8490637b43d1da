/*
 * Response that exposes one general configuration value, the customer service system URL, as a
 * public field.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class GeneralConfigResp extends Response implements Serializable {
    /** 客服系统URL */
    public String csSystemUrl;
}
