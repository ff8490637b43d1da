/*
 * A Response subtype whose planId field has no modifier.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
 * 创建计划返回体
 *
 */
public class CreatePlanResp extends Response implements Serializable {

	/**
	 * Package-private with no accessor, so only code in this package can read or set it.
	 */
	Integer planId;
	
}
