/*
 * A Response subtype with one Integer flag, null when unset.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class CheckNewTaskResp extends Response implements Serializable {
	public Integer haveNewTask;
}
