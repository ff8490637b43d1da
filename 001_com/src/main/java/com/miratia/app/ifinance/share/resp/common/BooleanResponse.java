/*
 * Response carrying one boxed Boolean, which stays null until a value is set.
 */
package com.miratia.app.ifinance.share.resp.common;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
 * 返回结果为boolean类型
 */
public class BooleanResponse extends Response implements Serializable {

	public Boolean retValue;
}
