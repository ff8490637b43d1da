/*
 * A Response subtype that wraps one CancelResult object.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.trans.CancelResult;

import java.io.Serializable;

public class CancelResp extends Response implements Serializable {

    public CancelResult cancelResult;
}
