/*
 * A Response subtype with an int flag. isBindTask is 0 when unset.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class CheckBuyPlanNoResp extends Response implements Serializable {
	public int isBindTask;
}
