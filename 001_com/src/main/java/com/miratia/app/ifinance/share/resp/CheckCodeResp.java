/*
 * A Response subtype that carries a string result code for a code check.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

public class CheckCodeResp extends Response {

    /**
     * Values for resultCode, compared as strings. Any other value, or null, matches none of them.
     */
    public static final String SUCCESS = "40000";
    public static final String PARAMS_ERROR = "40001";
    public static final String FAIL = "40002";

    public String resultCode;

    public String getResultCode() {
        return resultCode;
    }

}
