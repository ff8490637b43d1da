/*
 * Response with a single public Integer haveIcon; because the value is boxed, it may be null.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class GetUserLoveHomeResp extends Response implements Serializable {
    public Integer haveIcon;
}
