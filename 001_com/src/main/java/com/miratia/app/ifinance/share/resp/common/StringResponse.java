/*
 * Response whose payload is a single string, held in the public retValue field, which also has a
 * getter.
 */
package com.miratia.app.ifinance.share.resp.common;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
 * 返回结果为String类型
 */
public class StringResponse extends Response implements Serializable {

	/**
	 * 返回值
	 */
	public String retValue;

	public String getRetValue() {
		return retValue;
	}
}
