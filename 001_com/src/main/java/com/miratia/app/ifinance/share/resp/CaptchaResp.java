/*
 * A Response subtype whose only payload is the data string.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class CaptchaResp extends Response implements Serializable {
    public String data;
}
